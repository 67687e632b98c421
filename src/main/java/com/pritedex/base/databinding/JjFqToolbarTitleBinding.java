/*
 * Wraps the jj_fq_toolbar_title layout. Its LinearLayout root has no child views that need
 * binding, so an instance holds only that root.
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

public final class JjFqToolbarTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private JjFqToolbarTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjFqToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjFqToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the root itself, which bind wraps.
        View root = inflater.inflate(R.layout.jj_fq_toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjFqToolbarTitleBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check left is on rootView itself, and a null is
        // reported by the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException unless the layout root is a LinearLayout.
        return new JjFqToolbarTitleBinding((LinearLayout) rootView);
    }
}
