/*
 * Background task that runs ExitActivity.fetchApps, copies the result into shuffledApps in random
 * order, and posts message 0 to the activity's handler so the list is built on the main thread.
 * Any exception sends message 99 instead.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class LoadAppsTask extends AsyncTask<Void, Void, Void> {
    final ExitActivity activity;

    LoadAppsTask(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        try {
            activity.fetchApps();
            // An empty fetch skips the shuffle, leaving shuffledApps empty, and the handler then
            // builds no list.
            if (activity.apps.size() > 0) {
                // shuffle the fetched apps by picking distinct random indices
                Random rand = new Random();
                activity.shuffledApps = new ArrayList<>(activity.apps.size());
                activity.randomIndices = new ArrayList<>(activity.apps.size());
                int i = 0;
                // Draws indices in 0..size-1 and keeps only unseen ones, so each app appears
                // exactly once. Example with 3 apps: draws 2, 2, 0, 1 keep 2, 0, 1, giving
                // apps[2], apps[0], apps[1].
                while (i < activity.apps.size()) {
                    int r = rand.nextInt(activity.apps.size());
                    if (activity.randomIndices.contains(r)) {
                        if (activity.randomIndices.contains(r)) {
                            continue;
                        }
                    } else {
                        activity.randomIndices.add(r);
                        AppInfo app = activity.apps.get(r);
                        activity.shuffledApps.add(app);
                        i++;
                    }
                }
            }
            // The handler belongs to the main thread, so handleMessage runs there even though this
            // send comes from the worker.
            activity.handler.sendMessage(activity.handler.obtainMessage(0));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void results) {
        super.onPostExecute(results);
    }
}
