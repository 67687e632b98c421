/*
 * Wraps the message dialog layout: a LinearLayout root plus the dmBtnEnsure, dmText and dmTitle
 * texts and the dmContentLayout and dmTitleLayout containers. Views flow one way, from inflate to
 * bind to the private constructor. Nothing changes after construction, since every field is final.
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

public final class JjDialogMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a view that bind has already
     * checked, so it is never null while the binding exists.
     */
    @NonNull
    public final TextView dmBtnEnsure;

    @NonNull
    public final LinearLayout dmContentLayout;

    @NonNull
    public final TextView dmText;

    @NonNull
    public final TextView dmTitle;

    @NonNull
    public final LinearLayout dmTitleLayout;

    private JjDialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView dmBtnEnsure,
            @NonNull LinearLayout dmContentLayout, @NonNull TextView dmText,
            @NonNull TextView dmTitle, @NonNull LinearLayout dmTitleLayout) {
        this.rootView = rootView;
        this.dmBtnEnsure = dmBtnEnsure;
        this.dmContentLayout = dmContentLayout;
        this.dmText = dmText;
        this.dmTitle = dmTitle;
        this.dmTitleLayout = dmTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root. Use the three-argument form with a parent when the root
        // needs that container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the layout root itself. The
        // optional addView then places that root in parent.
        View root = inflater.inflate(R.layout.jj_dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogMessageBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Five lookups are checked in the order dm_btn_ensure, dm_content_layout, dm_text,
        // dm_title, dm_title_layout. The id variable always names the last one tried, so after a
        // break it identifies the missing view.
        missingId: {
            id = R.id.dm_btn_ensure;
            TextView dmBtnEnsure = ViewBindings.findChildViewById(rootView, id);
            if (dmBtnEnsure == null) {
                break missingId;
            }

            id = R.id.dm_content_layout;
            LinearLayout dmContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (dmContentLayout == null) {
                break missingId;
            }

            id = R.id.dm_text;
            TextView dmText = ViewBindings.findChildViewById(rootView, id);
            if (dmText == null) {
                break missingId;
            }

            id = R.id.dm_title;
            TextView dmTitle = ViewBindings.findChildViewById(rootView, id);
            if (dmTitle == null) {
                break missingId;
            }

            id = R.id.dm_title_layout;
            LinearLayout dmTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (dmTitleLayout == null) {
                break missingId;
            }

            return new JjDialogMessageBinding((LinearLayout) rootView, dmBtnEnsure, dmContentLayout,
                    dmText, dmTitle, dmTitleLayout);
        }
        // Reached only through a break. A layout missing only dm_title yields a message ending in
        // the resource name of dm_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
