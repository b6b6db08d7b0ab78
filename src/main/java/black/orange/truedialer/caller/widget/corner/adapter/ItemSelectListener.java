/*
 * Records the tapped contact as the adapter's selectedContact on both click and long press; only a
 * plain click goes on to onContactClicked, which may add it to the store. The contact is looked up
 * by the position the holder reports.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.view.View;

import black.orange.truedialer.caller.widget.corner.listener.SelectionListener;
import black.orange.truedialer.caller.widget.corner.model.Contact;

class ItemSelectListener implements SelectionListener {

    final ContactGridAdapter adapter;

    ItemSelectListener(ContactGridAdapter adapterRef) {
        adapter = adapterRef;
    }

    @Override
    public void onSelect(View view, int position, boolean longClick) {
        adapter.selectedContact  = (Contact) adapter.contacts.get(position);
        if (!longClick) {
            adapter.onContactClicked(adapter.selectedContact);
        }
    }
}
