/*
 * Lets the user reorder speed-dial grid items by dragging, passing each step to
 * PhotoGridAdapter.moveItem; swiping is turned off.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.helper.ItemTouchHelper.SimpleCallback;
import android.support.v7.widget.RecyclerView.ViewHolder;

import black.orange.truedialer.caller.widget.corner.adapter.PhotoGridAdapter;

public class SpeedCallTouchCallback extends SimpleCallback {
    PhotoGridAdapter adapter;

    public SpeedCallTouchCallback(PhotoGridAdapter adapter) {
        // 3 is UP|DOWN for drag and 12 is LEFT|RIGHT for swipe, but getMovementFlags below
        // overrides these.
        super(3, 12);
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // 51 is UP|DOWN|START|END, so items drag in all four grid directions; swipe flags of 0
        // mean onSwiped is not reached.
        return ItemTouchHelper.Callback.makeMovementFlags(51, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took place, so it goes on to call onMoved;
        // moveItem gets the positions from before the move.
        this.adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, int fromPos, ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }
}
