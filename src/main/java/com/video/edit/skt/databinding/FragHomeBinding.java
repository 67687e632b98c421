/*
 * Wraps the root of the frag_home layout, which has no id-bearing child views, so bind only checks
 * that the root is non-null and casts it to ConstraintLayout. Both inflate overloads build the
 * tree and funnel into bind.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.edit.skt.R;

import java.util.Objects;

public final class FragHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params; attaching happens by hand below,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new FragHomeBinding((ConstraintLayout) rootView);
    }
}
