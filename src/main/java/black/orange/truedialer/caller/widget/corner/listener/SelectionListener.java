package black.orange.truedialer.caller.widget.corner.listener;

import android.view.View;

/**
 * Told of a tap on a grid cell, with the cell's adapter position.
 */
public interface SelectionListener {
    void onSelect(View view, int position, boolean longClick);
}
