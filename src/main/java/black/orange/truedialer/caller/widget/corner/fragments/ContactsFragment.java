/*
 * Shows the phone's contacts in a two-column grid with name search, after asking for the contacts
 * and call permissions where the platform requires them. onCreateView leads through bindViews to
 * setupContacts, which either starts a permission request or loads rows through loadContacts and
 * attaches a new ContactGridAdapter. The permission callback re-runs setupContacts once reading is
 * granted, and it keeps the raw results in grantResults for PermissionDialogListener.
 * contactsAdapter stays null until contacts are loaded, and the search and refresh handlers return
 * early in that case. Search narrows contacts into filteredContacts, which then replaces the
 * adapter's list.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.adapter.ContactGridAdapter;
import black.orange.truedialer.caller.widget.corner.constants.RequestCodes;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SettingsDialog;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallGroups;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Bundle key under which refreshContacts parks the layout manager's scroll state while the
     * adapter redraws.
     */
    public static final String recyclerScrollPositionKey = "black.orange.truedialer.caller.widget.corner.RECYCLER_SCROLL_POSITION";
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SearchView searchView;

    /**
     * Last non-empty permission results; PermissionDialogListener reads index 0 as contacts and
     * index 1 as calls, the order used by the combined request.
     */
    int[] grantResults;
    boolean readContactsGranted;
    boolean callPhoneGranted;
    private ContactGridAdapter contactsAdapter;
    /**
     * Full grouped list from loadContacts; filtering always starts from this list, never from an
     * earlier filter result.
     */
    private List contacts;
    private List filteredContacts;

    public ContactsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.contacts_fragment, container, false);
        setHasOptionsMenu(true);

        bindViews(root);

        return root;
    }

    public void bindViews(View root)
    {
        recyclerView = (RecyclerView) root.findViewById(R.id.contacts_recycler_view);

        // Held as a LinearLayoutManager, which GridLayoutManager extends; fixed at two columns
        // here.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Runs after setLayoutManager because setupContacts may attach the adapter straight away.
        setupContacts();
    }

    public List loadContacts()
    {
        List contacts = new ArrayList();
        // Phone data rows come one per number, so a contact with a home and a mobile number
        // becomes two Contact entries with the same key; the null projection returns every column.
        Cursor contactCursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // A null cursor skips the loop, so an empty list is grouped and returned.
        if (contactCursor != null) {
            while(contactCursor.moveToNext())
            {
                Contact contact = new Contact();
                String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String contactName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phone = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String photoUri = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

                contact.setKey(contactId);
                contact.setName(contactName);
                contact.setPhoneNumber(phone);
                contact.setColor(BitmapUtils.getDefaultColor());
                //if contact has photo, set it
                if (photoUri != null)
                {
                    contact.setPhoto(photoUri);
                }
                //otherwise set a generated photo according to contacts name
                else
                {
                    // The letter drawable uses the default color set just above, so each entry has
                    // either a photo URI or a drawable.
                    contact.setDrawable(BitmapUtils.getLetterDrawable(contactName, contact.getColor()));
                }
                contacts.add(contact);
            }
            // Closed only after the loop has read every row.
            contactCursor.close();
        }
        // The rows are read by display name in ascending order, but groupContacts decides the final
        // order that gets returned.
        return SpeedCallGroups.groupContacts(contacts);
    }

    /**
     * Either asks for permissions and returns with no adapter, or loads contacts and replaces the
     * adapter; it runs again from the permission callbacks, so each successful pass builds a fresh
     * list and adapter.
     */
    private void setupContacts()
    {
        //if build version is 'M' or above make permission checks
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            //request contacts and call permissions if read contacts is not granted
            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            {
                // Only READ_CONTACTS is checked, but CALL_PHONE is asked for alongside it; the
                // answer arrives in onRequestPermissionsResult with this code, and contactsAdapter
                // stays null until then.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, RequestCodes.bothPermissionsRequest);
            }
            else
            {
                contacts = loadContacts();

                contactsAdapter = new ContactGridAdapter(contacts, getActivity());
                recyclerView.setAdapter(contactsAdapter);
            }
        } else
        {
            // Below Android M permissions are granted at install, so contacts load directly.
            contacts = loadContacts();

            contactsAdapter = new ContactGridAdapter(contacts, getActivity());
            recyclerView.setAdapter(contactsAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result carrying the combined permission code re-runs setup; every other code goes to
        // the default handling.
        if (requestCode == RequestCodes.bothPermissionsRequest)
        {
            setupContacts();
        } else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //a cancelled request returns empty results: nothing was answered
        if (grantResults.length == 0)
        {
            return;
        }
        //save permission grant results
        this.grantResults = grantResults;

        PermissionDialogListener listener = null;

        switch (requestCode)
        {
            //if permissions are granted -> setup contacts, change global flags
            case RequestCodes.bothPermissionsRequest:
                // Results follow the request order: index 0 is READ_CONTACTS, index 1 is
                // CALL_PHONE.
                readContactsGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                callPhoneGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                //if contacts can be read -> setup contacts
                if (readContactsGranted)
                {
                    // Runs even when CALL_PHONE was refused, so the grid shows contacts without
                    // calling rights.
                    setupContacts();
                }
                //if user declines to grant either permission
                if (!(readContactsGranted && callPhoneGranted) && (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) || shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)))
                {
                    //explain and offer to grant again
                    listener = new PermissionDialogListener(this);
                    // Example: contacts granted and calls refused, with the rationale flag set,
                    // gives this dialog; when the system reports no rationale for either
                    // permission, as after a permanent refusal, nothing is shown.
                    SettingsDialog.showMessageDialog(getContext(), R.string.orange_permissions_dialog, listener);
                }
                break;
            case RequestCodes.readContactsPermissionRequest:
                // Single-permission requests come from PermissionDialogListener, so the one answer
                // sits at index 0.
                readContactsGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (readContactsGranted)
                {
                    setupContacts();
                } else
                {
                    //show info message for denied user
                    SettingsDialog.openAppSettings(getContext(), R.string.orange_permissions_toast);
                }
                break;
            case RequestCodes.callPhonePermissionRequest:
                callPhoneGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (callPhoneGranted)
                {
                    setupContacts();
                } else
                {
                    //show info message for denied user
                    SettingsDialog.openAppSettings(getContext(), R.string.orange_permissions_toast);
                }
                break;
            // Unknown request codes also send the user towards app settings.
            default:
                //show info message for denied user
                SettingsDialog.openAppSettings(getContext(), R.string.orange_permissions_toast);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        //init search view
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // The fragment itself receives each keystroke; refreshContacts later reads this view's
        // current query.
        searchView.setOnQueryTextListener(this);
    }

    private List filterContacts(List<Contact> contacts, String query)
    {
        // Both query and names are lowercased, so matching ignores case.
        query = query.toLowerCase();
        final List filteredContactList = new ArrayList();

        // Example: query "sm" against "Anna Smith" splits into anna and smith; smith starts with
        // sm, so the contact is kept. An empty query matches every word, so all contacts pass.
        for (Contact contact : contacts)
        {
            //get contact name
            final String contactName = contact.getName().toLowerCase();
            //split contact name by blanks to match last names
            String[] names = contactName.split(" ");
            //iterate through all names, if any name starts with filter -> add contact to filtered list
            for (String name : names)
            {
                //if any word of full name starts with the filter
                if (name.startsWith(query))
                {
                    //add contact to result, break loop
                    filteredContactList.add(contact);
                    // Stopping at the first matching word adds a contact at most once.
                    break;
                }
            }
        }

        return filteredContactList;
    }

    private void refreshContacts()
    {
        //nothing is listed before the contacts permission is granted
        if (contactsAdapter == null)
        {
            return;
        }
        //re-apply the current search filter
        if (searchView.getQuery() != null)
        {
            // Re-filtering hands the current matches to the adapter before the redraw.
            onQueryTextChange(searchView.getQuery().toString());
        }

        Bundle bundle = new Bundle();
        // Scroll state is saved before the redraw and restored after it, so refreshing keeps the
        // grid where the user left it.
        bundle.putParcelable(recyclerScrollPositionKey, recyclerView.getLayoutManager().onSaveInstanceState());
        for (Contact contact : (List<Contact>)contacts)
        {
            // Entries still lacking a drawable get one from the one-argument overload, which is
            // not given the contact's color.
            if (contact.getDrawable() == null)
            {
                contact.setDrawable(BitmapUtils.getLetterDrawable(contact.getName()));
            }
        }
        contactsAdapter.refreshView();
        recyclerView.getLayoutManager().onRestoreInstanceState(bundle.getParcelable(recyclerScrollPositionKey));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_refresh:
                refreshContacts();
                break;
            case R.id.action_rate:
                //go to play market for rate
                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no app handles the store scheme, ActivityNotFoundException falls through to
                // opening the same page in a browser.
                try
                {
                    startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e)
                {
                    //if play market is not available, go to web version
                    startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }
                break;
            default:
                // Items not handled here go to the default handling, whose return value is passed
                // back.
                handled = super.onOptionsItemSelected(item);
                break;
        }


        return handled;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default behaviour; filtering already
        // happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        //nothing is listed before the contacts permission is granted
        if (contactsAdapter == null)
        {
            return true;
        }
        try {
            // Always filters the full list, so deleting characters widens the result again.
            filteredContacts = filterContacts(contacts, query);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        // Runs even after a caught exception, passing whatever filteredContacts held before.
        contactsAdapter.updateContacts(filteredContacts);

        return true;
    }
}
