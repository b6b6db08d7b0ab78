/*
 * Drives the app from its launcher activity through home to the exit screen, the way a phone
 * would. It prints the visible texts of each screen it reaches and saves a PNG of that screen. run
 * seeds the contacts provider and starts the app-list HTTP server. It then answers the splash's
 * permission request and advances the main looper so the splash's delayed start fires. From there,
 * next picks up the intent each screen started and start builds that activity. show and printTexts
 * record each screen. The server has to be running before the exit URL is built from its bound
 * port.
 */
package black.orange.truedialer.caller.widget.corner.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appexit.AppExitServer;
import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.activity.Splashscreen;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric as a phone would, from its launcher activity: grants the
 * permissions it asks for, holds a few contacts, starts each activity that the app starts and
 * runs the main looper. Each screen's texts are printed and its picture saved in target/screens.
 * The exit screen asks the local app-list server (stubs/server) for its list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back from
        // getAddress when the exit URL is built below.
        HttpServer server = AppExitServer.start(Paths.get("stubs/server/apps.tsv"), 0);
        // Two rows share id "1", so one contact carries two numbers; PhoneContacts re-sorts all
        // rows by display name after each add.
        PhoneContacts.add("1", "Anna Smith", "+44 20 7946 0001");
        PhoneContacts.add("1", "Anna Smith", "+44 7700 900002");
        PhoneContacts.add("2", "Ben Carter", "+44 20 7946 0003");
        PhoneContacts.add("3", "Chloe Davis", "+44 20 7946 0004");
        // The provider must be registered before the splash starts, so the app's contact queries
        // already reach these rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);

        Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        show("splash", splash);
        // If the splash asked for nothing, the result is null and the grant step is skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Granted: " + Arrays.toString(request.requestedPermissions));
            // Both steps are needed: granting on the application makes later permission checks
            // pass, while the callback below is what drives the splash's own handling of the
            // answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Advances the looper clock by four seconds so the splash's delayed work runs;
        // SplashscreenTest expects Home to start between two and four seconds after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Activity home = start(next(splash), null);
        show("home", home);
        // Back on home starts the exit screen, which next then reads from home's started intents.
        home.onBackPressed();

        Activity exit = start(next(home), "http://127.0.0.1:" + server.getAddress().getPort() + "/corner/appexit/appexit.php");
        ListView apps = (ListView) exit.findViewById(R.id.listView_exit);
        // Polls at most 100 times, 100 ms apart (about ten seconds), until the list has rows. Each
        // round idles the looper so results posted from other threads reach the adapter. If the
        // list is still empty afterwards, the screen is recorded empty.
        for (int i = 0; i < 100 && apps.getCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the icons come in on the image loader's threads
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        show("exit", exit);
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Returns the started intents one at a time in the order they were started, consuming each
     * one.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity of the intent; exitUrl, when given, is set on it before onCreate. */
    private static Activity start(Intent intent, String exitUrl) throws Exception {
        // The class comes from the intent's component name; asSubclass throws if that class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (exitUrl != null) {
            // getDeclaredField looks only at the class itself, not its superclasses. The value is
            // set on the instance the controller made, before setup runs onCreate.
            Field field = type.getDeclaredField("exitUrl");
            field.setAccessible(true);
            field.set(controller.get(), exitUrl);
        }
        controller.setup();
        // Idles once more so work posted during create and resume is done before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use and simply returns false once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor's visibility, so a hidden subtree is skipped as a
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; children are visited depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
