/*
 * Tests how the splash handles its permission answers. Each test gets a freshly set-up splash
 * whose request is already pending. answer checks that request and replies with one result for
 * every permission. Granting leads to Home after a delay. A denial shows a dialog when a rationale
 * is due and a toast when none is.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    /**
     * Order matters: answer compares the requested array to this one as lists.
     */
    private static final String[] PERMS = {CALL_PHONE, READ_CONTACTS, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA};

    /**
     * JUnit builds a new instance per test, so each test starts with its own splash that has
     * already made its request.
     */
    private final Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();

    /** Answers the pending request with every permission set to result. */
    private PermissionsRequest answer(int result) {
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(request.requestedPermissions));
        int[] results = new int[PERMS.length];
        Arrays.fill(results, result);
        // Clears intents started before the answer, so later checks see only what the answer
        // caused.
        shadowOf(splash).clearNextStartedActivities();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void grantedStartsHomeThreeSecondsAfterTheAdFails() {
        answer(PackageManager.PERMISSION_GRANTED);
        // Nothing has started after 2 seconds, but Home has by 4, which places the start between
        // the two.
        idleFor(2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(2);
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedWithRationaleShowsDialogWhoseOkAsksAgainAndCancelFinishes() {
        // A rationale for CAMERA alone is enough to get the dialog instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PermissionsRequest first = answer(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK must issue a new request object rather than leave the first one as the latest.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        answer(PackageManager.PERMISSION_DENIED);
        // The second denial shows a new dialog; its cancel button must finish the splash.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedWithoutRationaleToastsAndShowsNoDialog() {
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
