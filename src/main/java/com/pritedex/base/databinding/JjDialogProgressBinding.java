/*
 * Binds the progress dialog layout: a LinearLayout root with a CircleProgressView and a
 * dpProgressTips text. Either inflate overload feeds its new tree into bind, which checks the two
 * children and then builds the instance or throws.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.CircleProgressView;

public final class JjDialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleProgressView, so a layout that declares dp_progress_round_bar as another view
     * class fails in bind with ClassCastException.
     */
    @NonNull
    public final CircleProgressView dpProgressRoundBar;

    @NonNull
    public final TextView dpProgressTips;

    private JjDialogProgressBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressView dpProgressRoundBar, @NonNull TextView dpProgressTips) {
        this.rootView = rootView;
        this.dpProgressRoundBar = dpProgressRoundBar;
        this.dpProgressTips = dpProgressTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the returned root is always the layout's own LinearLayout, which
        // bind requires.
        View root = inflater.inflate(R.layout.jj_dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogProgressBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The bar is looked up before the tips text, so when both are absent the error names
        // dp_progress_round_bar.
        missingId: {
            id = R.id.dp_progress_round_bar;
            CircleProgressView dpProgressRoundBar = ViewBindings.findChildViewById(rootView, id);
            if (dpProgressRoundBar == null) {
                break missingId;
            }

            id = R.id.dp_progress_tips;
            TextView dpProgressTips = ViewBindings.findChildViewById(rootView, id);
            if (dpProgressTips == null) {
                break missingId;
            }

            return new JjDialogProgressBinding((LinearLayout) rootView, dpProgressRoundBar,
                    dpProgressTips);
        }
        // Turns the integer ID into its resource name for the exception message. This runs only
        // after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
