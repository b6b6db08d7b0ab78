/*
 * Main-thread handler for LoadAppsTask's result. On message 0 it builds the list from
 * shuffledApps, but only if that list is non-empty. Any other code, such as 99 after a failed
 * load, is ignored.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
    final ExitActivity activity;

    ExitHandler(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.shuffledApps.size() > 0) {
                    activity.populateList(activity.shuffledApps);
                }
                break;
        }
    }
}
