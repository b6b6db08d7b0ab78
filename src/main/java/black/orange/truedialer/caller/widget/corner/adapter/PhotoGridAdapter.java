/*
 * Backs the grid of saved speed-call contacts with a list loaded from SpeedCallDatabase and lets
 * the user select, reorder and edit them. Taps go to SelectToggleListener, which keeps
 * selectedContacts and the floating button in step; the edit icon opens a popup handled by
 * PhotoMenuListener, which records pendingPosition and then changes the colour, resets the photo,
 * or starts the gallery or camera through the owning fragment. Moves and removals stay in the
 * in-memory list until saveContacts rewrites the whole store and refreshes the widget.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.RequestCodes;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SettingsDialog;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;
import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {

    public List contacts;

    Context context;
    public SpeedCallDatabase contactStore;
    /**
     * Set by PhotoMenuListener before any menu action runs and exposed through getPendingPosition,
     * since gallery and camera results come back later through the fragment.
     */
    int pendingPosition;
    private Fragment fragment;
    /**
     * Contacts the user has ticked, kept in step with each contact's own selected flag by
     * SelectToggleListener.
     */
    public List selectedContacts = new ArrayList();
    private FloatingActionButton fab;

    public PhotoGridAdapter(Context context, Fragment fragment, FloatingActionButton fab) {
        contactStore = new SpeedCallDatabase(context);
        // A LinkedList copy, so moves and removals here do not touch the list the store returned.
        contacts = new LinkedList(contactStore.getAllContacts());

        this.context = context;
        this.fragment = fragment;
        this.fab = fab;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public PhotoViewHolder createPreviewViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_preview_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPreviewViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPreviewViewHolder((PhotoViewHolder) holder, position);
    }

    public void bindPreviewViewHolder(final PhotoViewHolder holder, int position) {
        final Contact contact = getContact(position);
        holder.bind(contact);
        // Listeners are recreated on every bind so they capture the contact this holder now shows.
        holder.setListener(new SelectToggleListener(this, contact, holder));
        holder.editButton.setOnClickListener(new EditClickListener(this, contact, holder));
    }

    void showPhotoMenu(View view, Contact contact, final PhotoViewHolder holder) {
        PopupMenu menu = new PopupMenu(context, view);
        menu.inflate(R.menu.menu_edit_photo);
        menu.setOnMenuItemClickListener(new PhotoMenuListener(this, holder, contact));

        // Which menu item is disabled depends on whether the contact has a photo
        if (contact.getPhoto() == null && contact.getFromGallery() != 1)
            menu.getMenu().getItem(3).setEnabled(false);
        else menu.getMenu().getItem(0).setEnabled(false);
        menu.show();

    }

    void resetPhoto(Contact contact, PhotoViewHolder holder) {
        contact.setPhoto(null);
        contact.setFromGallery(0);
        // Only a contact without a colour gets a plain letter drawable here; a coloured one is
        // left to updatePhoto.
        if (contact.getColor() == 0) {
            contact.setDrawable(BitmapUtils.getLetterDrawable(contact.getName()));
        }
        BitmapUtils.updatePhoto(contact);
        notifyItemChanged(holder.getAdapterPosition());
        // The reset is stored at once, unlike moves and removals, which wait for saveContacts.
        saveContacts();
        WidgetRefresher.refresh(context);
    }

    public void removeContact(Contact contact) {
        // The index is taken before removal. Only the list changes; the store keeps the contact
        // until saveContacts runs.
        int index = contacts.indexOf(contact);
        contacts.remove(contact);
        // The range change makes the cells from index on rebind, so their listeners capture the
        // contact now at each position.
        notifyItemRangeChanged(index, this.contacts.size());
        notifyItemRemoved(index);

    }

    public void updateFab(List contacts) {
        if (fab != null) {
            if (contacts.size() == 0) {
                fab.hide();
            } else fab.show();
        }
    }

    void changeColor(Contact contact, PhotoViewHolder holder) {
        SettingsDialog dialog = new SettingsDialog(context);
        dialog.showColorPicker(contact, new ColorPickListener(this, contact, holder));
    }

    /**
     * Gives null when the image file could not be made, which launchCamera checks.
     */
    private static Uri createImageUri() {

        File image = createImageFile();
        return image == null ? null : Uri.fromFile(image);
    }

    private static File createImageFile() {

        File appDirectory = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                ), "FastCallsWidget"
        );
        File newFile = null;
        // Returns null when the directory cannot be made; launchCamera then starts no camera.
        if (!appDirectory.exists() && !appDirectory.mkdirs()) {
            Log.d("FastCallsWidget", "failed to create directory");
        } else {

            // The name comes from the current time in milliseconds, such as IMG_123456.jpg for a
            // time of 123456, so photos taken in different milliseconds get distinct files.
            newFile = new File(
                    appDirectory.getPath() +
                            File.separator +
                            "IMG_" +
                            System.currentTimeMillis() +
                            ".jpg");

        }
        return newFile;
    }

    public List getSelectedContacts() {
        return selectedContacts;
    }

    public void clearSelection() {
        // Only the list is cleared; the contacts' own selected flags are left as they are.
        selectedContacts.clear();
        updateFab(selectedContacts);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The item is read before removal so it can be put back at toPosition in the shortened
        // list; moving 0 to 2 in [A, B, C] gives [B, C, A].
        Contact item = getContact(fromPosition);
        contacts.remove(fromPosition);
        contacts.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public Contact getContact(int position) {
        return (Contact) contacts.get(position);
    }

    public void saveContacts() {
        // The store is emptied and refilled in list order, so the saved order follows any moves.
        contactStore.deleteAll();
        for (Object o : contacts) {
            Contact c = (Contact) o;
            contactStore.insertContact(c);
        }
        WidgetRefresher.refresh(context);
    }

    public void refreshView() {
        notifyDataSetChanged();
    }

    public void reloadContacts() {
        // Sends no change notice; refreshView must be called for the grid to redraw.
        contacts = new LinkedList(contactStore.getAllContacts());
    }

    public void pickFromGallery() {
        // From API 23 reading storage is a runtime permission; when it is missing this call only
        // requests it with photoPermissionRequest and opens no picker.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RequestCodes.photoPermissionRequest);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), RequestCodes.galleryPhotoRequest);
            }
        } else {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(
                    Intent.createChooser(i, "Select Picture"),
                    RequestCodes.galleryPhotoRequest);
        }

    }

    public void takePhoto() {
        // Below API 23 the camera starts at once. Otherwise a missing camera permission alone is
        // requested with code 600, missing storage-write alone with cameraPermissionRequest, both
        // together with 600, and only when both are granted does the camera start.
        if (Build.VERSION.SDK_INT < 23) launchCamera();
        else if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 600);

        } else if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestCodes.cameraPermissionRequest);

        } else if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 600);

        } else launchCamera();
    }

    public void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri u = createImageUri();
        if (u == null) return;
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        // The output location is stored under PHOTO_URI in the default shared preferences before
        // the camera starts, so it remains available after this call returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PHOTO_URI", String.valueOf(u)).apply();
        fragment.startActivityForResult(takePictureIntent, RequestCodes.cameraPhotoRequest);
    }

    public int getPendingPosition() {
        return pendingPosition;
    }
}
