package black.orange.truedialer.caller.widget.corner.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.adapter.PhotoGridAdapter;
import black.orange.truedialer.caller.widget.corner.constants.PrefKeys;
import black.orange.truedialer.caller.widget.corner.constants.RequestCodes;
import black.orange.truedialer.caller.widget.corner.models.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SettingsDialog;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallTouchCallback;

import java.io.FileNotFoundException;

/**
 * Speed-dial grid. It supports multi-select delete, swipe and drag gestures, and has a preview
 * whose column count and background transparency come from preferences.
 */
public class FastCallsFragment extends Fragment
{
    SpeedCallDatabase selection;
    boolean allPermissionsGranted;
    boolean visibleFlag;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FloatingActionButton deleteFab;
    PhotoGridAdapter adapter;
    SharedPreferences preferences;
    int[] pendingPermissions;
    private LinearLayout previewContainer;
    SettingsDialog settingsDialog;
    private ImageButton settingsButton;

    public FastCallsFragment()
    {
    }

    void applyPreferences()
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(q());
        // Defaults are 3 columns and transparency level 50 when nothing has been saved yet.
        int numColumns = preferences.contains(PrefKeys.numColumns) ? preferences.getInt(PrefKeys.numColumns, 3) : 3;
        int levelTransparency = preferences.contains(PrefKeys.transparencyLevel) ? preferences.getInt(PrefKeys.transparencyLevel, 50) : 50;

        //apply transparency level
        previewContainer.setBackgroundColor(BitmapUtils.transparencyColor(levelTransparency));
        //apply num columns
        layoutManager = new GridLayoutManager(q(), numColumns);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void confirmDeleteAll()
    {
        if (selection.getAll().size() > 0)
        {
            new AlertDialog.Builder(q()).b(R.string.orange_delete_all_confirm_message)
                    .c(R.string.orange_cancel, new DismissListener(this))
                    .a(R.string.orange_delet_all_btn, new DeleteAllListener(this))
                    .c();
        }
        else
        {
            Toast.makeText(q(), R.string.orange_delete_all_renouncment_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fastcalls_fragment, container, false);
        f(true);
        preferences = PreferenceManager.getDefaultSharedPreferences(q());

        bindViews(root);
        applyPreferences();

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the contact before the request code is checked, so any result arriving here needs
        // a valid pending position in the adapter.
        Contact selectedContact = adapter.getContact(adapter.getPendingPosition());
        switch (requestCode)
        {
            case RequestCodes.galleryPhotoRequest:
                if (resultCode == android.app.Activity.RESULT_OK)
                {
                    try
                    {
                        // The photo URI is cleared so the new gallery bitmap takes over from the
                        // contact's system photo.
                        selectedContact.setPhotoUri(null);
                        //load bitmap from gallery intent
                        Uri imageUri = data.getData();
                        // The image is loaded, scaled to a 500 by 500 square and cropped to a
                        // circle; photo type 1 marks it as a custom image.
                        Bitmap bitmap = BitmapUtils.loadBitmap(q(), imageUri, RequestCodes.imageSizeRequest);
                        bitmap = BitmapUtils.scaleBitmap(bitmap, RequestCodes.imageSizeRequest, RequestCodes.imageSizeRequest);
                        bitmap = BitmapUtils.cropCircle(bitmap);
                        selectedContact.setPhoto(bitmap);
                        selectedContact.setPhotoType(1);
                        applyPreferences();

                    } catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case RequestCodes.cameraPhotoRequest:
                if (resultCode == android.app.Activity.RESULT_OK)
                {
                    try
                    {
                        // The camera result carries no data here, so the image URI is read from
                        // the PHOTO_URI preference. Any failure, including that key being absent,
                        // ends in the toast below.
                        Uri imageUri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(q()).getString("PHOTO_URI", null));
                        Bitmap photo = BitmapUtils.loadBitmap(q(), imageUri, RequestCodes.imageSizeRequest);
                        photo = BitmapUtils.scaleBitmap(photo, RequestCodes.imageSizeRequest,
                                RequestCodes.imageSizeRequest);
                        photo = BitmapUtils.cropCircle(photo);

                        selectedContact.setPhoto(photo);
                        selectedContact.setPhotoType(1);
                        applyPreferences();

                    } catch (Exception e)
                    {
                        Toast.makeText(q(), "Picture Not Found", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fastcalls, menu);
    }

    @Override
    public boolean a(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId())
        {
            case R.id.action_delete_all:
                confirmDeleteAll();
                break;
            default:
                handled = super.a(item);
                break;
        }

        return handled;
    }

    public void bindViews(View root)
    {
        previewContainer = (LinearLayout) root.findViewById(R.id.preview_container);
        recyclerView = (RecyclerView) root.findViewById(R.id.fastcalls_recycler_view);
        deleteFab = (FloatingActionButton) root.findViewById(R.id.fab_delete);
        // The database and settings dialog are created before the listeners that read them through
        // this fragment.
        selection = new SpeedCallDatabase(r());
        settingsDialog = new SettingsDialog(q());
        layoutManager = new GridLayoutManager(r(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoGridAdapter(r(), this, deleteFab);
        // Sets the delete button state from the current selection before any user action.
        adapter.updateFab(adapter.getSelectedContacts());
        //attach gesture helper to the recycler view
        new ItemTouchHelper(new SpeedCallTouchCallback(adapter)).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        deleteFab.setOnClickListener(new DeleteSelectedListener(this));
        settingsButton = (ImageButton) root.findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Becoming visible reloads from storage and drops any selection; becoming hidden saves the
     * adapter's contacts.
     */
    @Override
    public void h(boolean visible) {
        super.h(visible);
        if (visible && adapter != null)
        {
            adapter.reloadContacts();
            adapter.clearSelection();
            adapter.refreshView();
        }
        else if (!visible && adapter != null)
        {
            adapter.saveContacts();
        }
    }

    @Override
    public void i() {
        // Saves only when the method H returns true, then calls the super method.
        if (H())
        {
            adapter.saveContacts();
        }
        super.i();
    }
}
