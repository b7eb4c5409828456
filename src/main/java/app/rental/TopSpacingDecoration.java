package app.rental;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        // The position stays -1 for a view with no holder or no owning RecyclerView, and such
        // views also get the negative offset.
        int position = -1;
        if (viewHolder != null) {
            RecyclerView recyclerView = viewHolder.mOwnerRecyclerView;
            position = recyclerView != null ? recyclerView.G(viewHolder) : -1;
        }
        // Every item except the first is pulled up over the previous one
        if (position != 0) {
            // Item offsets are in pixels, not dp, so the overlap shrinks visually on denser
            // screens.
            outRect.set(0, -40, 0, 0);
        }
    }
}
