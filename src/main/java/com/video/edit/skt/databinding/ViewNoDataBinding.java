/*
 * Binds an empty-state layout: a description text, an image and a reset text view inside a root
 * FrameLayout. bind looks up the three children in order and throws naming the first missing id;
 * inflate creates the layout and defers to bind.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ViewNoDataBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView viewNoDataDescTv;

    public final ImageView viewNoDataIv;

    public final TextView viewNoDataResetBt;

    /**
     * Refers to the same object as rootView; bind passes the root for both, so no separate view is
     * looked up for this field.
     */
    public final FrameLayout viewNoDataRootback;

    private ViewNoDataBinding(FrameLayout rootView, TextView viewNoDataDescTv, ImageView viewNoDataIv, TextView viewNoDataResetBt, FrameLayout viewNoDataRootback) {
        this.rootView = rootView;
        this.viewNoDataDescTv = viewNoDataDescTv;
        this.viewNoDataIv = viewNoDataIv;
        this.viewNoDataResetBt = viewNoDataResetBt;
        this.viewNoDataRootback = viewNoDataRootback;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewNoDataBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNoDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so viewGroup only supplies layout parameters; when attachToParent is
        // true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.view_no_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewNoDataBinding bind(View view) {
        // id is updated before each lookup, so the exception reports the id that failed, for
        // example R.id.view_no_data_iv when the description text exists but the image does not.
        int id = R.id.view_no_data_desc_tv;
        TextView viewNoDataDescTv = (TextView) ViewBindings.findChildViewById(view, R.id.view_no_data_desc_tv);
        if (viewNoDataDescTv != null) {
            id = R.id.view_no_data_iv;
            ImageView viewNoDataIv = (ImageView) ViewBindings.findChildViewById(view, R.id.view_no_data_iv);
            if (viewNoDataIv != null) {
                id = R.id.view_no_data_resetBt;
                TextView viewNoDataResetBt = (TextView) ViewBindings.findChildViewById(view, R.id.view_no_data_resetBt);
                if (viewNoDataResetBt != null) {
                    FrameLayout viewNoDataRootback = (FrameLayout) view;
                    return new ViewNoDataBinding(viewNoDataRootback, viewNoDataDescTv, viewNoDataIv, viewNoDataResetBt, viewNoDataRootback);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
