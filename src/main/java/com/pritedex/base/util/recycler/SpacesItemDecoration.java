/*
 * Adds a space (in dp) after every item but the last: to the right in a horizontal list, below in
 * a vertical one.
 */
package com.pritedex.base.util.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.util.UIHelper;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final float spaceDp;

    public SpacesItemDecoration(float spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return;
        }
        int space = UIHelper.dip2px(view.getContext(), spaceDp);
        if (UIHelper.isRecyclerViewHOrientation(parent)) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
