/*
 * Wraps the loading-failure layout, whose root is a LinearLayout, as a binding; inflate creates
 * the layout and hands its root to bind, which checks no children.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritedex.base.R;

public final class JjLoadingFailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both, so this layout
     * has no separate child view to look up.
     */
    @NonNull
    public final LinearLayout view;

    private JjLoadingFailLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jj_loading_fail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjLoadingFailLayoutBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here. Since no child ids are checked, any LinearLayout root
        // is accepted, and a different root type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JjLoadingFailLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
