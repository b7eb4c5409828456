package app.rental;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is -1 for a view with no holder, and such views also get the negative
        // offset.
        int position = parent.getChildAdapterPosition(view);
        // Every item except the first is pulled up over the previous one
        if (position != 0) {
            // Item offsets are in pixels, not dp, so the overlap shrinks visually on denser
            // screens.
            outRect.set(0, -40, 0, 0);
        }
    }
}
