/*
 * Builds every placed widget from two saved settings, column count and transparency, and turns
 * taps on a cell into a phone call. onUpdate attaches FastCallsWidgetService as the grid's adapter
 * and sets a single broadcast template aimed back at this class. onReceive catches that broadcast,
 * fills a tel: uri from the cell's extra and starts the call. It then hands everything, including
 * the call action, to the base class.
 */
package black.orange.truedialer.caller.widget.corner.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.constants.PrefKeys;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;

/**
 * Home-screen widget: a grid of the stored fast calls; tapping one calls its number.
 */
public class FastCallsWidget extends AppWidgetProvider {

    /**
     * 2 and 4 columns have their own layouts; any other value, including the default of 3, falls
     * back to the classic layout.
     */
    static int layoutFor(int numColumns) {
        switch (numColumns) {
            case 2:
                return R.layout.widget_layout_2column;
            case 4:
                return R.layout.widget_layout_4column;
            default:
                return R.layout.widget_layout_classic;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int layout = layoutFor(prefs.getInt(PrefKeys.numColumns, 3));
        // The transparency level defaults to 50; BitmapUtils turns it into the background color.
        int background = BitmapUtils.transparencyToColor(prefs.getInt(PrefKeys.transparencyLevel, 50));
        Intent callIntent = new Intent(context, FastCallsWidget.class).setAction(ActionConstants.callAction);
        // Request code 0 with FLAG_UPDATE_CURRENT means one PendingIntent is shared by all widgets
        // and updated in place on each call.
        PendingIntent callTemplate = PendingIntent.getBroadcast(context, 0, callIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        for (int widgetId : widgetIds) {
            Intent serviceIntent = new Intent(context, FastCallsWidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // a distinct uri per widget, so each gets its own factory
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), layout);
            // setBackgroundColor is invoked by name on widget_root when the host applies the
            // views.
            views.setInt(R.id.widget_root, "setBackgroundColor", background);
            views.setRemoteAdapter(R.id.fast_calls_grid, serviceIntent);
            // The host shows empty_view while the grid has no rows.
            views.setEmptyView(R.id.fast_calls_grid, R.id.empty_view);
            views.setPendingIntentTemplate(R.id.fast_calls_grid, callTemplate);
            manager.updateAppWidget(widgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActionConstants.callAction.equals(intent.getAction())) {
            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + intent.getStringExtra(ActionConstants.extraItem)));
            call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is required because the call is started from a receiver's context, not an
            // activity.
            context.startActivity(call);
        }
        // Always delegates, so the base class still routes update broadcasts to onUpdate.
        super.onReceive(context, intent);
    }
}
