/*
 * Even spacing for a grid of spanCount columns: rowSpacing between rows and columnSpacing between
 * columns (pixels); with includeEdge the same spacing also runs along the outer edges.
 */
package com.video.edit.skt.card.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public DividerGridItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For a view that is being removed this returns RecyclerView.NO_POSITION (-1), and the
        // early return below leaves outRect untouched.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        // The column is worked out from the position, which assumes every item takes exactly one
        // column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and columnSpacing 30: columns 0, 1 and 2 get left/right
            // 30/10, 20/20 and 10/30, so each inner gap is 10+20=30 and each outer edge is 30.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            // Only the first row gets top spacing, while every row gets bottom spacing, so each
            // gap between rows equals rowSpacing.
            if (position < spanCount) outRect.top = rowSpacing;
            outRect.bottom = rowSpacing;
        } else {
            // Same example without edges: left/right are 0/20, 10/10 and 20/0, so inner gaps are
            // still 30 and the outer edges are 0.
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            // Every row except the first gets top spacing, which puts rowSpacing between rows and
            // nothing at the top or bottom edge.
            if (position >= spanCount) outRect.top = rowSpacing;
        }
    }
}
