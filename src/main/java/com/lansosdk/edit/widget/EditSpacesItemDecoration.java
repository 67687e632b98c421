/*
 * Adds the same fixed spacing on all four sides of every RecyclerView item.
 */
package com.lansosdk.edit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditSpacesItemDecoration extends RecyclerView.ItemDecoration {

   private int space;

    public EditSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own space, so the gap between them is twice the value.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top  = space;
    }
}
