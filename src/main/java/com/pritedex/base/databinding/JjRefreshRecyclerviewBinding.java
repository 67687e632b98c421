/*
 * Wraps a layout whose RelativeLayout root is the only view exposed; bind performs no child
 * lookups, so the binding just holds the root.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritedex.base.R;

public final class JjRefreshRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private JjRefreshRecyclerviewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout; only the addView call below does, and that call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.jj_refresh_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjRefreshRecyclerviewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named rootView. Any non-null
        // RelativeLayout root is accepted, since no child id is checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JjRefreshRecyclerviewBinding((RelativeLayout) rootView);
    }
}
