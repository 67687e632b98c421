/*
 * Binds a layout whose root LinearLayout is the only view exposed, so no child is looked up. The
 * inflate overloads create the layout, optionally add it to the parent, and pass it to bind.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.edit.skt.R;

import java.util.Objects;

public final class ViewHeader18dpBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewHeader18dpBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewHeader18dpBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewHeader18dpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_header_18dp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewHeader18dpBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is "rootView"; a
        // non-null root that is not a LinearLayout fails at the cast instead.
        Objects.requireNonNull(view, "rootView");
        return new ViewHeader18dpBinding((LinearLayout) view);
    }

}
