package black.orange.truedialer.caller.widget.corner.speeddial;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.g;
import android.support.v7.widget.a.m;
import android.support.v7.widget.fa;

import black.orange.truedialer.caller.widget.corner.adapter.PhotoGridAdapter;

public class SpeedCallTouchCallback extends m {
    PhotoGridAdapter adapter;

    public SpeedCallTouchCallback(PhotoGridAdapter adapter) {
        // Drag directions 3 are up and down; swipe directions 12 are left and right, though swipes
        // do nothing.
        super(3, 12);
        this.adapter = adapter;
    }

    @Override
    public int a(RecyclerView recyclerView, fa viewHolder) {
        // 51 allows dragging in all four directions and disables swiping.
        return g.b(51, 0);
    }

    @Override
    public boolean b(RecyclerView recyclerView, fa viewHolder, fa target) {
        // Moves the item in the adapter on every hover over a target, so the adapter's order
        // follows the drag live.
        this.adapter.moveItem(viewHolder.f(), target.f());
        return true;
    }

    @Override
    public void a(fa viewHolder, int direction) {
    }

    @Override
    public void a(RecyclerView recyclerView, fa viewHolder, int fromPos, fa target, int toPos, int x, int y) {
        super.a(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }
}
