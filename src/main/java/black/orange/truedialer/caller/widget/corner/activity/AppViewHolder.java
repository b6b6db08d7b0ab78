/*
 * Caches a list row's icon and name views so that a recycled row needs no new view lookups.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    ImageView icon;
    TextView name;
}
