/*
 * Tests the exit screen against the local app-list server. start runs a fresh server and gives the
 * activity its URL before onCreate. The first test waits for the list to fill, then taps rows. An
 * app installed with a launcher activity is opened, while an uninstalled one only produces a
 * toast. It then checks that the yes button finishes the screen. The second test removes the
 * active network and expects the connect dialog instead.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import appexit.AppExitServer;
import black.orange.truedialer.caller.widget.corner.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * Kept in a field so stopServer can shut it down even when an assertion fails.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private ExitActivity start() throws Exception {
        server = AppExitServer.start(Paths.get("stubs/server/apps.tsv"), 0);
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class);
        // Set on the instance before setup, so onCreate already loads from the local server's
        // bound port.
        controller.get().exitUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/corner/appexit/appexit.php";
        return controller.setup().get();
    }

    private static String label(ListView list, int position) {
        // Builds a fresh row with a null convertView and reads its app-name label.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.exit_page_appname)).getText().toString();
    }

    @Test
    public void listsOtherAppsAndOpensTappedOnes() throws Exception {
        ExitActivity exit = start();
        ListView list = exit.findViewById(R.id.listView_exit);
        // Polls at most 100 times, 50 ms apart, until the adapter exists and has rows, idling the
        // looper each round.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Set<String> names = new HashSet<>();
        List<String> pkgs = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(label(list, i));
            // shuffledApps lines up with list positions, so pkgs.indexOf maps a package to its
            // row.
            pkgs.add(exit.shuffledApps.get(i).getPackageName());
        }
        // Compared as a set because the row order is shuffled.
        assertEquals(Set.of("Notes Pad", "Weather Now", "Pocket Torch"), names);

        // Installs the package with a MAIN/LAUNCHER activity, so the launch intent built for the
        // tapped app resolves to that component.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.pockettorch";
        ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(exit.getPackageManager()).installPackage(info);
        shadowOf(exit.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(exit.getPackageManager()).addIntentFilterForActivity(main, filter);
        list.performItemClick(null, pkgs.indexOf(info.packageName), 0);
        assertEquals(main, shadowOf(exit).getNextStartedActivity().getComponent());

        list.performItemClick(null, pkgs.indexOf("com.example.notespad"), 0);
        // The package was never installed, so nothing starts and only the toast appears.
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals("This App is not installed ", ShadowToast.getTextOfLatestToast());

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void withoutNetworkAsksToConnect() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so start should show the dialog rather than
        // load the list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Connect Internet !!!!", shadowOf(dialog).getMessage().toString());
    }
}
