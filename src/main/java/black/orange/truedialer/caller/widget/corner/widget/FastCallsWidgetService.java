package black.orange.truedialer.caller.widget.corner.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Feeds the widget's grid from the fast-calls store.
 */
public class FastCallsWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new FastCallsViewsFactory(getApplicationContext());
    }
}
