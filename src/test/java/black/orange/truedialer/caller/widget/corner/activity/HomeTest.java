/*
 * Tests Home's tabs and back behavior under Robolectric. Before each test, phone and contact
 * permissions are granted and the contacts provider is registered with no rows. start builds Home
 * with the given intent. The tests then check the default and extra-selected pages and what back
 * press starts.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.host.PhoneContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void grantContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE, READ_CONTACTS);
        // ROWS is a shared static list, so it is emptied here to keep rows added elsewhere out of
        // these tests.
        PhoneContacts.ROWS.clear();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    private static Home start(Intent intent) {
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    @Test
    public void showsAddAndFastCallsTabsOnFirstPage() {
        // A null intent lets Robolectric supply a default one, which carries no tabSelect extra.
        Home home = start(null);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.main_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Add", tabs.getTabAt(0).getText().toString());
        assertEquals("Fast calls", tabs.getTabAt(1).getText().toString());
        // Without the extra, both the pager and the tab bar sit on page 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void tabSelectExtraOpensSecondPage() {
        // tabSelect 1 must move both the pager and the selected tab to the second page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class)
                .putExtra(ActionConstants.tabSelect, 1);
        Home home = start(intent);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1, ((TabLayout) home.findViewById(R.id.main_tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void backWithoutAdOpensExitScreenAndFinishes() {
        Home home = start(null);
        home.onBackPressed();
        // Back press must start ExitActivity and finish Home in the same step.
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
