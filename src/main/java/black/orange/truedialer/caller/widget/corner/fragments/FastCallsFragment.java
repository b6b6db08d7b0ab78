/*
 * Shows the saved speed-call contacts as a grid of photo tiles, with multi-select delete,
 * delete-all, a settings dialog and picking a tile's picture from the gallery or camera.
 * onCreateView binds views, builds the SpeedCallDatabase and PhotoGridAdapter, then
 * applyPreferences sets column count and background transparency from SharedPreferences. The
 * package-visible fields contactStore, adapter, preferences and settingsDialog are shared with the
 * listener classes, which act on the store, adapter and widget. The adapter reloads when the page
 * becomes visible and saves when it is hidden, or paused while visible.
 */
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
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SettingsDialog;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallTouchCallback;

import java.io.IOException;

public class FastCallsFragment extends Fragment
{
    /**
     * Created in bindViews; used here and by DeleteAllListener and DeleteSelectedListener.
     */
    SpeedCallDatabase contactStore;
    boolean allPermissionsGranted;
    boolean visibleFlag;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FloatingActionButton deleteFab;
    /**
     * Created in bindViews and null before onCreateView, which setUserVisibleHint checks for.
     */
    PhotoGridAdapter adapter;
    /**
     * Assigned in onCreateView and again in applyPreferences; SettingsSaveListener writes through
     * it.
     */
    SharedPreferences preferences;
    int[] pendingPermissions;
    private LinearLayout previewContainer;
    /**
     * One dialog instance serves every settings click, so SettingsSaveListener reads the same seek
     * bar and spinner the user changed.
     */
    SettingsDialog settingsDialog;
    private ImageButton settingsButton;

    public FastCallsFragment()
    {
    }

    void applyPreferences()
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // With nothing saved the grid gets 3 columns and transparency 50; the contains check and
        // the getInt default give the same fallback.
        int numColumns = preferences.contains(PrefKeys.numColumns) ? preferences.getInt(PrefKeys.numColumns, 3) : 3;
        int levelTransparency = preferences.contains(PrefKeys.transparencyLevel) ? preferences.getInt(PrefKeys.transparencyLevel, 50) : 50;

        //apply transparency level
        previewContainer.setBackgroundColor(BitmapUtils.transparencyToColor(levelTransparency));
        //apply num columns
        layoutManager = new GridLayoutManager(getContext(), numColumns);
        // Each call builds a new layout manager, and setting it makes the RecyclerView lay out its
        // tiles again, which is why the picture results call this method too.
        recyclerView.setLayoutManager(layoutManager);
    }

    private void confirmDeleteAll()
    {
        // Counts stored contacts, not shown tiles, to choose between a confirmation dialog and a
        // toast.
        if (contactStore.getAllContacts().size() > 0)
        {
            // Cancel only closes the dialog; the positive button hands off to DeleteAllListener.
            new AlertDialog.Builder(getContext()).setMessage(R.string.orange_delete_all_confirm_message)
                    .setNegativeButton(R.string.orange_cancel, new DismissListener(this))
                    .setPositiveButton(R.string.orange_delet_all_btn, new DeleteAllListener(this))
                    .show();
        }
        else
        {
            Toast.makeText(getContext(), R.string.orange_delete_all_renouncment_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fastcalls_fragment, container, false);
        setHasOptionsMenu(true);
        // Read before bindViews; applyPreferences reads it again.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        bindViews(root);
        // Must follow bindViews, which creates previewContainer and recyclerView; it replaces the
        // two-column layout manager set there.
        applyPreferences();

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The tile that started the picture pick is looked up by the adapter's pending position
        // before either branch runs.
        Contact selectedContact = adapter.getContact(adapter.getPendingPosition());
        switch (requestCode)
        {
            case RequestCodes.galleryPhotoRequest:
                if (resultCode == android.app.Activity.RESULT_OK)
                {
                    try
                    {
                        //load bitmap from gallery intent
                        Uri imageUri = data.getData();
                        // Decodes at the 500 request size, then crops the center to 500 by 500 and
                        // cuts a circle before storing PNG bytes.
                        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getContext(), imageUri, RequestCodes.imageSizeRequest);
                        bitmap = BitmapUtils.centerCrop(bitmap, RequestCodes.imageSizeRequest, RequestCodes.imageSizeRequest);
                        bitmap = BitmapUtils.cropCircle(bitmap);
                        // The photo URI is cleared so only the new image data stays set on the
                        // contact.
                        selectedContact.setPhoto(null);
                        // Changes stay on the in-memory contact; nothing here writes to
                        // contactStore.
                        selectedContact.setImageData(BitmapUtils.toPngBytes(bitmap));
                        selectedContact.setFromGallery(1);
                        applyPreferences();

                    } catch (IOException e)
                    {
                        Toast.makeText(getContext(), "Picture Not Found", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;
            case RequestCodes.cameraPhotoRequest:
                if (resultCode == android.app.Activity.RESULT_OK)
                {
                    try
                    {
                        // The camera branch reads the picture location from the PHOTO_URI
                        // preference, not the result intent; a missing value makes Uri.parse
                        // throw, which the broad catch turns into the toast.
                        Uri imageUri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("PHOTO_URI", null));
                        Bitmap photo = BitmapUtils.decodeSampledBitmap(getContext(), imageUri, RequestCodes.imageSizeRequest);
                        photo = BitmapUtils.centerCrop(photo, RequestCodes.imageSizeRequest,
                                RequestCodes.imageSizeRequest);
                        photo = BitmapUtils.cropCircle(photo);

                        // Unlike the gallery branch, any photo URI already on the contact is left
                        // as it is.
                        selectedContact.setImageData(BitmapUtils.toPngBytes(photo));
                        selectedContact.setFromGallery(1);
                        applyPreferences();

                    } catch (Exception e)
                    {
                        Toast.makeText(getContext(), "Picture Not Found", Toast.LENGTH_SHORT).show();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId())
        {
            case R.id.action_delete_all:
                // Asks for confirmation first, or shows a toast when nothing is stored.
                confirmDeleteAll();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    public void bindViews(View root)
    {
        previewContainer = (LinearLayout) root.findViewById(R.id.preview_container);
        recyclerView = (RecyclerView) root.findViewById(R.id.fastcalls_recycler_view);
        deleteFab = (FloatingActionButton) root.findViewById(R.id.fab_delete);
        // The store is built before the adapter; the listeners reach both through this fragment.
        contactStore = new SpeedCallDatabase(getActivity());
        settingsDialog = new SettingsDialog(getContext());
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the delete button so it can update it from the selection; updateFab
        // is called once here to match the initial selection.
        adapter = new PhotoGridAdapter(getActivity(), this, deleteFab);
        adapter.updateFab(adapter.getSelectedContacts());
        //attach gesture helper to the recycler view
        new ItemTouchHelper(new SpeedCallTouchCallback(adapter)).attachToRecyclerView(recyclerView);
        // Touch gestures on tiles go through the ItemTouchHelper above to SpeedCallTouchCallback,
        // which holds this same adapter.
        recyclerView.setAdapter(adapter);
        deleteFab.setOnClickListener(new DeleteSelectedListener(this));
        settingsButton = (ImageButton) root.findViewById(R.id.btn_settings);
        // The listener reaches settingsDialog and preferences through this fragment.
        settingsButton.setOnClickListener(new SettingsClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This can be called before onCreateView, while adapter is still null, so both branches
        // check it.
        if (visible && adapter != null)
        {
            // Becoming visible reloads from storage, drops any earlier selection and redraws,
            // picking up changes made while hidden.
            adapter.reloadContacts();
            adapter.clearSelection();
            adapter.refreshView();
        }
        else if (!visible && adapter != null)
        {
            // Becoming hidden saves the adapter's contacts.
            adapter.saveContacts();
        }
    }

    @Override
    public void onPause() {
        // Saves only while the page is visible to the user, then calls the super method.
        if (getUserVisibleHint())
        {
            // A hidden page already saved in setUserVisibleHint, so saving again here is skipped.
            adapter.saveContacts();
        }
        super.onPause();
    }
}
