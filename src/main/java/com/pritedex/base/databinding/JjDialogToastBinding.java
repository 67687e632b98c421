/*
 * Wraps the toast dialog layout, a LinearLayout root with a single dtText TextView, created
 * through inflate or bind.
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

public final class JjDialogToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dtText;

    /**
     * Only bind reaches this, and only after dtText has been checked as non-null.
     */
    private JjDialogToastBinding(@NonNull LinearLayout rootView, @NonNull TextView dtText) {
        this.rootView = rootView;
        this.dtText = dtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false, so root is the layout's LinearLayout rather than
        // parent. addView attaches it afterwards if asked.
        View root = inflater.inflate(R.layout.jj_dialog_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogToastBinding bind(@NonNull View rootView) {
        // With one required child, no labeled block is needed. The single lookup either succeeds
        // or throws at once with the resource name of dt_text.
        int id = R.id.dt_text;
        TextView dtText = ViewBindings.findChildViewById(rootView, id);
        if (dtText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with ClassCastException if the root is not a LinearLayout.
        return new JjDialogToastBinding((LinearLayout) rootView, dtText);
    }
}
