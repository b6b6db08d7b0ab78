/*
 * Serves the widget grid's cells from SpeedCallDatabase. The list is loaded only in
 * onDataSetChanged. getCount and getViewAt read that in-memory copy by position, and each cell
 * carries its number as a fill-in extra that FastCallsWidget's call template completes.
 */
package black.orange.truedialer.caller.widget.corner.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One widget cell per stored fast call: its photo or picture and its name; a tap hands its number
 * to the widget's call template.
 */
class FastCallsViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    /**
     * Starts empty, so getCount is 0 until onDataSetChanged has run.
     */
    private List contacts = new ArrayList();

    FastCallsViewsFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Replaces the whole list on each call; WidgetRefresher.refresh triggers this through
        // notifyAppWidgetViewDataChanged.
        contacts = new SpeedCallDatabase(context).getAllContacts();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Contact contact = (Contact) contacts.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.grid_contact_widget_item);
        views.setTextViewText(R.id.widget_contact_name, contact.getName());
        // The photo uri wins over stored image data; with neither set, the cell keeps whatever
        // image its layout gives it.
        if (contact.getPhoto() != null) {
            views.setImageViewUri(R.id.widget_photo, Uri.parse(contact.getPhoto()));
        } else if (contact.getImageData() != null) {
            views.setImageViewBitmap(R.id.widget_photo, BitmapUtils.decodeBytes(contact.getImageData()));
        }
        // Only the number travels with the tap; it is merged into the template set in
        // FastCallsWidget, whose onReceive reads extraItem.
        views.setOnClickFillInIntent(R.id.grid_contact_widget_layout, new Intent().putExtra(ActionConstants.extraItem, contact.getPhoneNumber()));
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and are declared unstable, so the host cannot match cells across
        // reloads.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
