/*
 * Holds the views of the ensure dialog layout: a LinearLayout root with the deBtnLeft, deBtnRight,
 * deText and deTitle texts, and the deContentLayout and deTitleLayout containers. A caller either
 * inflates through an inflate overload or hands an existing tree to bind. Both paths end in bind,
 * which fills all six fields or throws, so callers never need null checks on them.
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

public final class JjDialogEnsureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deBtnLeft;

    @NonNull
    public final TextView deBtnRight;

    @NonNull
    public final LinearLayout deContentLayout;

    @NonNull
    public final TextView deText;

    @NonNull
    public final TextView deTitle;

    @NonNull
    public final LinearLayout deTitleLayout;

    /**
     * Private, so bind is the single place that decides whether a tree is complete enough to wrap.
     */
    private JjDialogEnsureBinding(@NonNull LinearLayout rootView, @NonNull TextView deBtnLeft,
            @NonNull TextView deBtnRight, @NonNull LinearLayout deContentLayout,
            @NonNull TextView deText, @NonNull TextView deTitle,
            @NonNull LinearLayout deTitleLayout) {
        this.rootView = rootView;
        this.deBtnLeft = deBtnLeft;
        this.deBtnRight = deBtnRight;
        this.deContentLayout = deContentLayout;
        this.deText = deText;
        this.deTitle = deTitle;
        this.deTitleLayout = deTitleLayout;
    }

    /**
     * Returns the exact view that was passed to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogEnsureBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is left unattached, with no
        // layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogEnsureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jj_dialog_ensure, parent, false);
        // Attachment happens here rather than in the inflater call so that bind always receives
        // the layout's own root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogEnsureBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in declaration order, from de_btn_left through de_title_layout, and the
        // first null breaks out. If only de_text and de_title are missing, the message names
        // de_text.
        missingId: {
            id = R.id.de_btn_left;
            TextView deBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (deBtnLeft == null) {
                break missingId;
            }

            id = R.id.de_btn_right;
            TextView deBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (deBtnRight == null) {
                break missingId;
            }

            id = R.id.de_content_layout;
            LinearLayout deContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (deContentLayout == null) {
                break missingId;
            }

            id = R.id.de_text;
            TextView deText = ViewBindings.findChildViewById(rootView, id);
            if (deText == null) {
                break missingId;
            }

            id = R.id.de_title;
            TextView deTitle = ViewBindings.findChildViewById(rootView, id);
            if (deTitle == null) {
                break missingId;
            }

            id = R.id.de_title_layout;
            LinearLayout deTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (deTitleLayout == null) {
                break missingId;
            }

            // All six views were found, so the constructor gets only non-null arguments. A root
            // other than a LinearLayout fails the cast with ClassCastException.
            return new JjDialogEnsureBinding((LinearLayout) rootView, deBtnLeft, deBtnRight,
                    deContentLayout, deText, deTitle, deTitleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
