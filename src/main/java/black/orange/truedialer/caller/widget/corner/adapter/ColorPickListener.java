/*
 * Reacts to a colour chosen in the picker for one saved contact: it stores the colour, rebuilds
 * the contact's avatar, redraws that grid cell, writes the whole list back through the
 * PhotoGridAdapter and refreshes the widget. Cancelling changes nothing.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import a.a.a.ColorPicker;

import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

class ColorPickListener implements ColorPicker.OnChooseColorListener {

    final PhotoGridAdapter adapter;
    private final Contact contact;
    private final PhotoViewHolder viewHolder;

    ColorPickListener(PhotoGridAdapter adapterRef, Contact contactRef, PhotoViewHolder holderRef) {
        adapter = adapterRef;
        contact = contactRef;
        viewHolder = holderRef;
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onChooseColor(int position, int color) {
        // Color is set first, since updatePhoto builds the avatar from it.
        contact.setColor(color);
        BitmapUtils.updatePhoto(contact);
        // The holder's current adapter position is used, so the right cell redraws even if items
        // moved while the picker was open.
        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        adapter.saveContacts();
        WidgetRefresher.refresh(adapter.context);
    }
}
