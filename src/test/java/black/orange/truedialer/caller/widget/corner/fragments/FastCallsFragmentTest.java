/*
 * Robolectric tests for the fast calls tab. openFastCallsTab inserts three entries through store,
 * then opens Home on its second page through the tabSelect extra. Tests click cards, the delete
 * button and menu items, drag cards with SpeedCallTouchCallback and change the settings dialog.
 * They check the outcome both in the grid and through the test's own SpeedCallDatabase. The
 * controller is kept so that a test can pause the activity.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.activity.Home;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallTouchCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastCallsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A separate helper on the same application, used to seed entries and to read back what the
     * activity wrote.
     */
    private final SpeedCallDatabase store = new SpeedCallDatabase(app);
    private ActivityController<Home> controller;
    private Home home;
    private RecyclerView grid;

    @Before
    public void openFastCallsTab() {
        // Permissions are granted first so that Home does not stop to ask for them.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.CALL_PHONE);
        // The entries are inserted before the activity is built, so the first load lists Anna, Ben
        // and Chloe in that order.
        for (String name : new String[]{"Anna", "Ben", "Chloe"}) {
            store(name);
        }
        controller = Robolectric.buildActivity(Home.class, new Intent(app, Home.class).putExtra(ActionConstants.tabSelect, 1)).setup();
        home = controller.get();
        grid = (RecyclerView) home.findViewById(R.id.fastcalls_recycler_view);
    }

    private void store(String name) {
        Contact contact = new Contact();
        contact.setName(name);
        // The number is "0", then the name's length, then its first letter, so "Anna" gives "04A"
        // and "Dan" gives "03D"; the four names give four different numbers, which matters because
        // a repeated number is stored only once.
        contact.setPhoneNumber("0" + name.length() + name.charAt(0));
        contact.setColor(0xFF3F51B5);
        store.insertContact(contact);
    }

    private View card(int position) {
        // Measure and layout make the RecyclerView create its view holders, without which the
        // lookup below returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // getAllContacts returns a raw List, hence the cast.
        for (Object contact : store.getAllContacts()) {
            names.add(((Contact) contact).getName());
        }
        return names;
    }

    private void showPage(int page) {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(page);
    }

    @Test
    public void showsTheStoredCallsAndReloadsWhenShownAgain() {
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Anna", ((TextView) card(0).findViewById(R.id.contact_name_delete)).getText().toString());
        // With no saved settings, the preview background uses transparency level 50.
        assertEquals(BitmapUtils.transparencyToColor(50),
                ((ColorDrawable) home.findViewById(R.id.preview_container).getBackground()).getColor());

        // Going to page 0 and back makes the tab reload from the database, so Dan, inserted while
        // it was hidden, appears as a fourth card.
        showPage(0);
        store("Dan");
        showPage(1);

        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void deletesTheSelectedCalls() {
        FloatingActionButton fab = (FloatingActionButton) home.findViewById(R.id.fab_delete);
        // With no card selected, the delete button only shows a toast.
        fab.performClick();
        assertEquals("Nothing is selected", ShadowToast.getTextOfLatestToast());

        // A card click selects it, which swaps in the checked icon and shows the delete button.
        card(1).performClick();
        assertEquals(R.drawable.ic_check_box, shadowOf(((ImageView) card(1).findViewById(R.id.check_box)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, fab.getVisibility());
        // This deletes Ben, the card at position 1, from both the grid and the database.
        fab.performClick();

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(List.of("Anna", "Chloe"), names());
    }

    @Test
    public void deleteAllAsksFirstAndToastsWhenEmpty() {
        shadowOf(home).clickMenuItem(R.id.action_delete_all);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete all fast calls?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's work is posted, so the looper runs before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(names().isEmpty());
        // Once the store is empty, delete-all shows a toast instead of a dialog.
        shadowOf(home).clickMenuItem(R.id.action_delete_all);
        assertEquals("There are no fast calls to delete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsTheOrderOfADrag() {
        // The callback is given the grid's own adapter, so moves act on the cards shown; the cast
        // expects that adapter to be a PhotoGridAdapter.
        SpeedCallTouchCallback drag = new SpeedCallTouchCallback((black.orange.truedialer.caller.widget.corner.adapter.PhotoGridAdapter) grid.getAdapter());
        card(0);
        // Moves Anna from position 0 to 2.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        // The order is read from the database only after pause, which is where the test expects
        // the dragged order to have been saved.
        controller.pause();

        assertEquals(List.of("Ben", "Chloe", "Anna"), names());
    }

    @Test
    public void settingsAreSavedAndApplied() {
        home.findViewById(R.id.btn_settings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.transparency_level)).setProgress(80);
        assertEquals("80", ((TextView) dialog.findViewById(R.id.transparency_pref_value)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.num_columns_value)).setSelection(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("NUM_COLUMNS", 0));
        // The saved column count is applied to the open grid's layout manager, not only stored.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(BitmapUtils.transparencyToColor(80),
                ((ColorDrawable) home.findViewById(R.id.preview_container).getBackground()).getColor());
    }
}
