/*
 * Opens the photo popup menu for one saved contact when its edit icon is clicked, anchoring the
 * menu to the clicked view and passing along the contact and holder captured at bind time.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.view.View;

import black.orange.truedialer.caller.widget.corner.model.Contact;

class EditClickListener implements View.OnClickListener {

    final PhotoGridAdapter adapter;
    private final Contact contact;
    private final PhotoViewHolder viewHolder;

    EditClickListener(PhotoGridAdapter adapterRef, Contact contactRef, PhotoViewHolder holderRef) {
        adapter = adapterRef;
        contact = contactRef;
        viewHolder = holderRef;
    }

    @Override
    public void onClick(View v) {
        adapter.showPhotoMenu(v, contact, viewHolder);
    }
}
