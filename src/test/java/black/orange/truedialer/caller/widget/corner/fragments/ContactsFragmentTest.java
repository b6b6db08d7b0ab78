/*
 * Robolectric tests that drive the contacts tab of Home against a fake contacts provider, which
 * givePhoneContacts fills before every test. Each test first opens Home, through openHomeGranted
 * or, to test the permission prompts, through bare openHome. It then reads cards with text, taps
 * them with tap, types into the toolbar's search view with search, or answers the recorded
 * permission request with answer. The assertions cover how rows are merged into cards, search
 * filtering, what a tap writes to SpeedCallDatabase, the rate link and how denied permissions are
 * handled.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.activity.Home;
import black.orange.truedialer.caller.widget.corner.host.PhoneContacts;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Home home;
    private RecyclerView grid;

    @Before
    public void givePhoneContacts() {
        // ROWS is static, so it is cleared here; without that, rows added by earlier tests would
        // pile up and change every count below.
        PhoneContacts.ROWS.clear();
        // Two rows share key "1" with different numbers, so the grid should show one card for Anna
        // that reads "2 numbers".
        PhoneContacts.add("1", "Anna Smith", "111");
        PhoneContacts.add("1", "Anna Smith", "222");
        PhoneContacts.add("2", "Ben Carter", "333");
        PhoneContacts.add("3", "Chloe Davis", "444");
        // The provider must be registered before Home is built, so that the activity's contacts
        // query reaches these rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    private void openHome() {
        // setup() takes the activity through create, start and resume, so the grid is already
        // bound when this returns.
        home = Robolectric.buildActivity(Home.class).setup().get();
        grid = (RecyclerView) home.findViewById(R.id.contacts_recycler_view);
    }

    private void openHomeGranted() {
        // Both permissions are granted before the activity exists, so Home finds them held and
        // loads the grid without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        openHome();
    }

    private String text(int position, int id) {
        // A RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null; the 2000px height leaves room for
        // every card.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void tap(int position) {
        // The text is read only for its layout side effect, so that the holder exists before the
        // click.
        text(position, R.id.contact_name);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void search(String query) {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        ((SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search))).setQuery(query, false);
    }

    /** Answers the request as the system does, which also lets the activity ask again. */
    private void answer(ShadowActivity.PermissionsRequest request, int... results) {
        ReflectionHelpers.setField(home, "mHasCurrentPermissionsRequest", false);
        // The results go straight to the callback; calling answer with no results passes an empty
        // array, which is how a cancelled request arrives.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private List<Contact> stored() {
        // A fresh helper on the same application reads whatever the activity wrote to the
        // database.
        return new SpeedCallDatabase(app).getAllContacts();
    }

    @Test
    public void listsOneCardPerPersonWithItsNumbers() {
        openHomeGranted();

        // Four provider rows have three distinct keys, so there are three cards.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Anna Smith", text(0, R.id.contact_name));
        // A card with several numbers shows a count, while Ben's single-number card below shows
        // the number itself.
        assertEquals("2 numbers", text(0, R.id.telephone_number));
        assertEquals("333", text(1, R.id.telephone_number));
    }

    @Test
    public void searchMatchesThePrefixOfAnyWordAndRefreshKeepsIt() {
        openHomeGranted();

        // Matching ignores case and looks at the start of each word: "CAR" hits the second word of
        // "Ben Carter", and "s" hits "Smith" but not the final s of "Davis".
        search("CAR");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Ben Carter", text(0, R.id.contact_name));
        search("s");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Anna Smith", text(0, R.id.contact_name));

        // Refresh reloads the contacts but keeps the current query, so only Anna remains.
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        assertEquals(1, grid.getAdapter().getItemCount());
        search("");
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void tapStoresTheNumberOnceAndAsksWhichOfSeveral() {
        openHomeGranted();

        // Ben has one number, so a tap stores it at once; the second tap finds it already stored.
        tap(1);
        assertEquals("Ben Carter added to fast calls", ShadowToast.getTextOfLatestToast());
        tap(1);
        assertEquals("This number is already in fast calls", ShadowToast.getTextOfLatestToast());

        // Anna has two numbers, so a tap opens a dialog listing them instead of storing one.
        tap(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView numbers = (ListView) dialog.findViewById(R.id.list_of_numbers);
        assertEquals(2, numbers.getCount());
        // Position 1 in the list is "222", the second of Anna's provider rows.
        numbers.performItemClick(null, 1, 1);

        List<Contact> stored = stored();
        // Rows come back in insertion order: Ben's number first, then the number chosen for Anna.
        assertEquals(2, stored.size());
        assertEquals("333", stored.get(0).getPhoneNumber());
        assertEquals("222", stored.get(1).getPhoneNumber());
        assertNotNull(stored.get(1).getImageData());
    }

    @Test
    public void rateOpensTheMarketPage() {
        openHomeGranted();

        shadowOf(home).clickMenuItem(R.id.action_rate);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void deniedPermissionsAreExplainedAndAskedAgainOneByOne() {
        openHome();
        // Without grants, Home asks for both permissions in one request, in this order, and leaves
        // the grid without an adapter.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[1]);
        assertNull(grid.getAdapter());

        // Setting the rationale flag for CALL_PHONE is what makes Home show an explanation dialog
        // after the denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        // answer only invokes the callback, so the shadow grant is what lets Home load contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        answer(request, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals(3, grid.getAdapter().getItemCount());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Contacts and phone permissions are needed to list and call your contacts",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work is posted to the main looper, so the looper has to run before the new
        // request is recorded.
        ShadowLooper.idleMainLooper();

        request = shadowOf(home).getLastRequestedPermission();
        // The second request asks only for the permission that is still missing.
        assertEquals(1, request.requestedPermissions.length);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // A second denial gives a toast and opens the app's settings page, addressed by a package:
        // URI.
        answer(request, PackageManager.PERMISSION_DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelledRequestThenSearchAndRefreshLeaveTheGridEmpty() {
        openHome();
        // The request is cancelled with no results, so contacts are never loaded.
        answer(shadowOf(home).getLastRequestedPermission());

        // Neither search nor refresh creates an adapter or a dialog while contacts are unreadable.
        search("a");
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        assertNull(grid.getAdapter());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
