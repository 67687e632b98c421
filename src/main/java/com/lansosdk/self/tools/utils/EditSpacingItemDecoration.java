/*
 * Adds horizontal spacing to a thumbnail strip: space before the first item, and space after the
 * last item only when the strip holds more than ten thumbnails. Every other item gets no offset,
 * and vertical offsets are never set.
 */
package com.lansosdk.self.tools.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int thumbnailsCount;

    public EditSpacingItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets left space even when the strip has only one item.
        if (childAdapterPosition==0){
            outRect.left = space;
            outRect.right = 0;
        } else {
            int itemCount = thumbnailsCount ;
            // The last index comes from the count given at construction, not from the adapter.
            // With 12 thumbnails only position 11 gets right space; with 10 or fewer, no item
            // does.
            if (thumbnailsCount>10 &&childAdapterPosition == itemCount-1) {
                outRect.left = 0;
                outRect.right = space;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
