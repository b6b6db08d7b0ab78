package black.orange.truedialer.caller.widget.corner.fragments;

import android.view.View;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

import java.util.List;

/**
 * Deletes every selected speed-dial contact from both the grid and the database, then refreshes
 * the widget.
 */
class DeleteSelectedListener implements View.OnClickListener
{
    final FastCallsFragment fragment;

    DeleteSelectedListener(FastCallsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //get selected items from the adapter
        List selectedItems = fragment.adapter.getSelectedContacts();
        //if anything is selected delete all selected items
        if (selectedItems.size() > 0)
        {
            //iterate through selected items
            for (Contact contact : (List<Contact>)selectedItems)
            {
                //remove item from view
                fragment.adapter.removeContact(contact);
                //remove item from memory
                fragment.contactStore.deleteContact(contact);
            }
            //update view model
            fragment.adapter.clearSelection();
            //refresh widget if necessary
            WidgetRefresher.refresh(fragment.getContext());
        }
        //if nothing is selected
        else
        {
            Toast.makeText(fragment.getActivity(), R.string.orange_nothing_is_chosen, Toast.LENGTH_SHORT).show();
        }
    }
}
