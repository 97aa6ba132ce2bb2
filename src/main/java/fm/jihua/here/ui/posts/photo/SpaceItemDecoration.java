/*
 * Item decoration that adds a fixed gap before every item except the first, so space appears only
 * between neighbours.
 */
package fm.jihua.here.ui.posts.photo;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between neighbouring items of a list laid out in orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int orientation;

    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets no offset. With 3 items and space 8, the list gains 16 pixels in
        // total.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
