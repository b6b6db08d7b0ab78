/*
 * Robolectric tests for the fast calls home-screen widget: its provider applies the saved
 * settings, its service factory lists stored entries, and a tap intent received by FastCallsWidget
 * starts a call.
 */
package black.orange.truedialer.caller.widget.corner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.constants.PrefKeys;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class FastCallsWidgetTest {

    private final Application ctx = RuntimeEnvironment.getApplication();

    private static Contact contact(String name, String phone) {
        Contact c = new Contact();
        c.setName(name);
        c.setPhoneNumber(phone);
        return c;
    }

    @Test
    public void widgetFollowsSettingsAndRefreshes() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(ctx));
        // Creates a widget with the classic layout, which runs the provider's update for the new
        // id.
        int id = manager.createWidget(FastCallsWidget.class, R.layout.widget_layout_classic);
        View root = manager.getViewFor(id).findViewById(R.id.widget_root);
        // With no saved settings, the background uses transparency level 50.
        assertEquals(BitmapUtils.transparencyToColor(50), ((ColorDrawable) root.getBackground()).getColor());

        // commit() writes synchronously, so updateSettings reads the new column count.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(PrefKeys.numColumns, 2).commit();
        WidgetRefresher.updateSettings(ctx);
        GridView grid = manager.getViewFor(id).findViewById(R.id.fast_calls_grid);
        int size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        // GridView works out its column count during measure, so it is measured at an exact 600px
        // before being read.
        grid.measure(size, size);
        assertEquals(2, grid.getNumColumns());

        // Only checked to complete without throwing.
        WidgetRefresher.refresh(ctx);
    }

    @Test
    public void factoryShowsStoredContacts() {
        SpeedCallDatabase db = new SpeedCallDatabase(ctx);
        Contact anna = contact("Anna", "111");
        // Anna gets PNG image bytes and Ben none, so the first card should show a photo.
        anna.setImageData(BitmapUtils.toPngBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        db.insertContact(anna);
        db.insertContact(contact("Ben", "222"));

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(FastCallsWidgetService.class)
                .onGetViewFactory(new Intent(ctx, FastCallsWidgetService.class));
        // The factory loads entries only in onDataSetChanged, so the count is read after calling
        // it.
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        // The RemoteViews are applied to a real view so that its text and image can be inspected.
        View first = factory.getViewAt(0).apply(ctx, new FrameLayout(ctx));
        assertEquals("Anna", ((TextView) first.findViewById(R.id.widget_contact_name)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.widget_photo)).getDrawable());

        // After the deletion, a second onDataSetChanged reloads the database and the count drops
        // to 1.
        db.deleteContact(anna);
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
    }

    @Test
    public void tapCallsTheNumber() {
        Intent tap = new Intent(ActionConstants.callAction).putExtra(ActionConstants.extraItem, "+44 20 7946 0001");
        new FastCallsWidget().onReceive(ctx, tap);
        Intent call = shadowOf(ctx).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number from the extra goes into a tel: URI unchanged, spaces included.
        assertEquals(Uri.parse("tel:+44 20 7946 0001"), call.getData());
    }
}
