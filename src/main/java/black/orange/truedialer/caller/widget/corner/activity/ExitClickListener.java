/*
 * Click listener for the exit screen's yes button; it finishes ExitActivity.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ExitActivity activity;

    public ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
