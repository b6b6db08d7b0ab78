/*
 * Dispatches the photo popup's choices for one contact to PhotoGridAdapter: change colour, pick
 * from the gallery, take a photo or remove the photo.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.model.Contact;

class PhotoMenuListener implements PopupMenu.OnMenuItemClickListener {

    final PhotoGridAdapter adapter;
    private final PhotoViewHolder viewHolder;
    private final Contact contact;

    PhotoMenuListener(PhotoGridAdapter adapterRef, PhotoViewHolder holderRef, Contact contactRef) {
        adapter = adapterRef;
        viewHolder = holderRef;
        contact = contactRef;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Recorded before every choice, so gallery and camera results, which arrive after this
        // returns, can be matched to this cell.
        adapter.pendingPosition = viewHolder.getAdapterPosition();
        switch (item.getItemId()) {
            case R.id.change_color:
                adapter.changeColor(contact, viewHolder);
                return true;

            case R.id.from_gallery:
                adapter.pickFromGallery();
                return true;
            case R.id.take_photo:
                adapter.takePhoto();
                return true;
            case R.id.remove_photo:
                adapter.resetPhoto(contact, viewHolder);
                return true;

            default:
                // False leaves unknown items unhandled by this listener.
                return false;
        }
    }
}
