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

    private ViewNoDataBinding(FrameLayout frameLayout, TextView textView, ImageView imageView, TextView textView2, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.viewNoDataDescTv = textView;
        this.viewNoDataIv = imageView;
        this.viewNoDataResetBt = textView2;
        this.viewNoDataRootback = frameLayout2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewNoDataBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ViewNoDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached, so viewGroup only supplies layout parameters; when z is true,
        // viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.view_no_data, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewNoDataBinding bind(View view) {
        // i is updated before each lookup, so the exception reports the id that failed, for
        // example R.id.view_no_data_iv when the description text exists but the image does not.
        int i = R.id.view_no_data_desc_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.view_no_data_desc_tv);
        if (textView != null) {
            i = R.id.view_no_data_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.view_no_data_iv);
            if (imageView != null) {
                i = R.id.view_no_data_resetBt;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.view_no_data_resetBt);
                if (textView2 != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    return new ViewNoDataBinding(frameLayout, textView, imageView, textView2, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
