/*
 * Binds each AppInfo in the list to a row that shows its icon and name, and plays an entrance
 * animation on every row it returns. Rows are recycled through a view holder kept in the row's
 * tag. The holder in use is also written to the activity's viewHolder field, so the activity and
 * adapter share that one slot. The animation direction comes from comparing each position with the
 * one bound before it.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;

import java.util.ArrayList;

class AppAdapter extends ArrayAdapter {
    final ExitActivity activity;
    ArrayList items = new ArrayList();
    Context context;
    int layoutRes;
    int animRes;
    /**
     * Position of the last row bound. It starts at -1 so that binding position 0 counts as moving
     * down the list.
     */
    int lastPosition;

    public AppAdapter(ExitActivity activity, Context context, int layoutResourceID, ArrayList data) {
        super(context, layoutResourceID, data);
        this.activity = activity;
        this.layoutRes = layoutResourceID;
        this.context = context;
        this.items = data;
        animRes = 1;
        lastPosition = -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        animRes = position;
        animRes++;
        View row = convertView;
        if (row == null) {
            // The context given to the constructor must be an Activity, or this cast fails when
            // the first row is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);
            activity.viewHolder = new AppViewHolder();
            activity.viewHolder.icon = (ImageView) row.findViewById(R.id.exit_page_appicon);
            activity.viewHolder.name = (TextView) row.findViewById(R.id.exit_page_appname);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups in
            // the else branch.
            row.setTag(activity.viewHolder);
        } else {
            activity.viewHolder = (AppViewHolder) row.getTag();
        }
        AppInfo app = (AppInfo) items.get(position);
        // The icon field holds an image URI, which the activity's shared image loader fetches and
        // sets on the view asynchronously.
        activity.imageLoader.displayImage(app.getIcon(), activity.viewHolder.icon);
        activity.viewHolder.name.setText(app.getAppName());
        activity.viewHolder.name.setTextSize(18);
        // slide up when scrolling down, down when scrolling up
        if (position > lastPosition) {
            animRes = R.anim.up_from_bottom;
        } else {
            animRes = R.anim.down_from_top;
        }
        lastPosition = position;
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), animRes);
        row.startAnimation(animation);
        return row;
    }
}
