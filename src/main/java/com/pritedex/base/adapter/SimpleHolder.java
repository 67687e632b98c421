/*
 * Looks up a child of itemView by id and acts on it. Images are loaded through GlideUtil, while
 * text, visibility, selection and click listeners are set directly. The setDefaultImage overloads
 * chain to the six-argument form, filling in animation on, show animation on and R.drawable.trans
 * as the default image. Every call repeats findViewById, so no child views are cached.
 */
package com.pritedex.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.glide.GlideUtil;

public class SimpleHolder extends RecyclerView.ViewHolder {

    public SimpleHolder(View itemView) {
        super(itemView);
    }

    public void setDefaultImage(Object fragment, String url, @IdRes int imageId) {
        setDefaultImage(fragment, url, imageId, true);
    }

    public void setDefaultImageNoAnim(Object fragment, String url, @IdRes int imageId) {
        setDefaultImage(fragment, url, imageId, false);
    }

    public void setDefaultImage(Object fragment, String url, @IdRes int imageId, boolean isOpenAnim) {
        setDefaultImage(fragment, url, imageId, isOpenAnim, true);
    }

    public void setDefaultImage(Object fragment, String url, @IdRes int imageId, boolean isOpenAnim, boolean isOpenShowAnim) {
        setDefaultImage(fragment, url, imageId, R.drawable.trans, isOpenAnim, isOpenShowAnim);
    }

    public void setDefaultImage(Object fragment, String url, @IdRes int imageId, @DrawableRes int defaultImage, boolean isOpenAnim, boolean isOpenShowAnim) {
        // Unlike setText, there is no null check, so imageId must exist in this row's layout.
        ImageView view = itemView.findViewById(imageId);
        GlideUtil.instance().setDefaultImage(fragment, url, view, defaultImage, isOpenAnim, isOpenShowAnim, null);
    }

    public void setConnerImage(Object fragment, String url, @IdRes int imageId, int borderWidthDp, int borderSide) {
        ImageView view = itemView.findViewById(imageId);
        GlideUtil.instance().setConnerImage(fragment, url, view, borderWidthDp, borderSide);
    }

    public void setCircleImage(Object fragment, String url, @IdRes int imageId, int borderWidthDp) {
        ImageView view = itemView.findViewById(imageId);
        GlideUtil.instance().setCircleImage(fragment, url, view, borderWidthDp);
    }

    /**
     * viewId may name any view; visible takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setViewVisible(@IdRes int viewId, int visible) {
        View view = itemView.findViewById(viewId);
        view.setVisibility(visible);
    }

    public void setViewSelected(@IdRes int viewId, boolean selected) {
        View view = itemView.findViewById(viewId);
        view.setSelected(selected);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        TextView view = itemView.findViewById(viewId);
        // A missing TextView is skipped silently; this is the only helper that tolerates an id
        // absent from the row.
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    public void setViewClick(@IdRes int viewId, View.OnClickListener listener) {
        View view = itemView.findViewById(viewId);
        view.setOnClickListener(listener);
    }
}
