/*
 * Spaces the items of a grid RecyclerView so that every column gets the same total horizontal
 * inset. It assumes each item fills one span and items are placed row by row.
 */
package com.solravio.jtg.app.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;
    private boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Edges included: with 3 columns and space 30, columns get left/right insets of 30/10,
            // 20/20 and 10/30. Each pair sums to 40, so the columns are equal width and every gap
            // is 30. Only the first row gets a top inset, and every item gets a bottom inset.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;

            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges: with 3 columns and space 30, the insets are 0/20, 10/10 and 20/0. The
            // outer sides stay flush, inner gaps are 30, and rows after the first get a top gap.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
