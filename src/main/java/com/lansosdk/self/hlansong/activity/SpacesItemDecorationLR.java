/*
 * Gives every item in a RecyclerView the same left and right spacing, and none above or below.
 */
package com.lansosdk.self.hlansong.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecorationLR extends RecyclerView.ItemDecoration {
	
	private int space;

	public SpacesItemDecorationLR(int space) {
		this.space=space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The space is added on both sides, so two neighbouring items end up twice the space
		// apart.
		outRect.left = space;
		outRect.right = space;
	}

}
