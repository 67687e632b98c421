/*
 * Binds the waiting dialog layout, whose LinearLayout root carries one ImageView, loadingIv. Both
 * inflate overloads end in bind.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjDialogWaitingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once from the lookup in bind, so it is never null after construction.
     */
    @NonNull
    public final ImageView loadingIv;

    private JjDialogWaitingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingIv) {
        this.rootView = rootView;
        this.loadingIv = loadingIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here affects only the root's layout params, because attachment is done by
        // the addView below.
        View root = inflater.inflate(R.layout.jj_dialog_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogWaitingBinding bind(@NonNull View rootView) {
        // Searched below rootView. If it is absent, the exception names loading_iv by its resource
        // name instead of its integer value.
        int id = R.id.loading_iv;
        ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
        if (loadingIv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or the cast throws.
        return new JjDialogWaitingBinding((LinearLayout) rootView, loadingIv);
    }
}
