/*
 * Positive-button handler of FastCallsFragment's delete-all confirmation. It empties the store
 * first, then reloads the adapter from it, redraws and clears the selection, so the grid matches
 * the empty store before the widget is refreshed.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.content.DialogInterface;

import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

class DeleteAllListener implements DialogInterface.OnClickListener
{
    final FastCallsFragment fragment;

    DeleteAllListener(FastCallsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //delete all items
        fragment.contactStore.deleteAll();
        //update grid adapter
        fragment.adapter.reloadContacts();
        fragment.adapter.refreshView();
        fragment.adapter.clearSelection();
        //refresh widget if necessary
        WidgetRefresher.refresh(fragment.getContext());
    }
}
