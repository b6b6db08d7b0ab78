/*
 * Toggles selection of one saved contact on a plain click, keeping its selected flag and its
 * membership in the adapter's selectedContacts in step, then redraws the cell and shows or hides
 * the floating button. Long presses do nothing here, and the contact captured at bind is used
 * rather than the position argument.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.view.View;

import black.orange.truedialer.caller.widget.corner.listener.SelectionListener;
import black.orange.truedialer.caller.widget.corner.model.Contact;

class SelectToggleListener implements SelectionListener {

    final PhotoGridAdapter adapter;
    private final Contact contact;
    private final PhotoViewHolder viewHolder;

    SelectToggleListener(PhotoGridAdapter adapterRef, Contact contactRef, PhotoViewHolder holderRef) {
        adapter = adapterRef;
        contact = contactRef;
        viewHolder = holderRef;
    }

    @Override
    public void onSelect(View view, int position, boolean longClick) {
        if (!longClick) {
            if (contact.isSelected()) {
                contact.setSelected(false);
                adapter.selectedContacts.remove(contact);
            } else {
                contact.setSelected(true);
                adapter.selectedContacts.add(contact);
            }
            adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            adapter.updateFab(adapter.selectedContacts);
        }
    }
}
