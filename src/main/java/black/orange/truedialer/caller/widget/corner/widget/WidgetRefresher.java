package black.orange.truedialer.caller.widget.corner.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import black.orange.truedialer.caller.widget.corner.R;

/**
 * Brings the home-screen widgets in step with the store and the settings.
 */
public class WidgetRefresher {

    private static int[] widgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, FastCallsWidget.class));
    }

    // the grids read the store again
    public static void refresh(Context context) {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetIds(context), R.id.fast_calls_grid);
    }

    // the widgets are built again with the new columns and transparency
    public static void updateSettings(Context context) {
        new FastCallsWidget().onUpdate(context, AppWidgetManager.getInstance(context), widgetIds(context));
    }
}
