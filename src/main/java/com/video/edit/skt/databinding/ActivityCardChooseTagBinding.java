/*
 * Binds R.layout.activity_card_choose_tag, a LinearLayout root holding a TextView, a RecyclerView,
 * a FlowLayout and a plain View, all of them required. inflate creates the tree and passes it to
 * bind. bind resolves the four ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.FlowLayout;
import com.video.edit.skt.R;

public final class ActivityCardChooseTagBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; the four public fields refer to views inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView CardChooseTagActivityAddTag;

    @NonNull
    public final RecyclerView CardChooseTagActivityRv;

    @NonNull
    public final FlowLayout CardChooseTagActivityShelfFlow;

    /**
     * A plain View looked up under R.id.view_bar, so any widget type with that id satisfies it.
     */
    @NonNull
    public final View viewBar;

    /**
     * Private, so instances are built only by bind once all four views are found.
     */
    private ActivityCardChooseTagBinding(@NonNull LinearLayout rootView,
            @NonNull TextView CardChooseTagActivityAddTag, @NonNull RecyclerView CardChooseTagActivityRv,
            @NonNull FlowLayout CardChooseTagActivityShelfFlow, @NonNull View viewBar) {
        this.rootView = rootView;
        this.CardChooseTagActivityAddTag = CardChooseTagActivityAddTag;
        this.CardChooseTagActivityRv = CardChooseTagActivityRv;
        this.CardChooseTagActivityShelfFlow = CardChooseTagActivityShelfFlow;
        this.viewBar = viewBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardChooseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so parent only provides layout params; the conditional
        // addView below does the attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_card_choose_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardChooseTagBinding bind(@NonNull View rootView) {
        // Set before each lookup; for example, if CardChooseTagActivityRv is absent,
        // R.id.CardChooseTagActivityRv remains in id when the block is left.
        int id;
        // The lookups stop at the first null, so later views are never searched once one is
        // missing.
        missingId: {
            id = R.id.CardChooseTagActivityAddTag;
            TextView CardChooseTagActivityAddTag = ViewBindings.findChildViewById(rootView, id);
            if (CardChooseTagActivityAddTag == null) {
                break missingId;
            }

            id = R.id.CardChooseTagActivityRv;
            RecyclerView CardChooseTagActivityRv = ViewBindings.findChildViewById(rootView, id);
            if (CardChooseTagActivityRv == null) {
                break missingId;
            }

            id = R.id.CardChooseTagActivityShelfFlow;
            FlowLayout CardChooseTagActivityShelfFlow = ViewBindings.findChildViewById(rootView, id);
            if (CardChooseTagActivityShelfFlow == null) {
                break missingId;
            }

            id = R.id.view_bar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            // Built only after all four lookups succeed; casting the root to LinearLayout throws
            // ClassCastException if the layout root is another type.
            return new ActivityCardChooseTagBinding((LinearLayout) rootView, CardChooseTagActivityAddTag,
                    CardChooseTagActivityRv, CardChooseTagActivityShelfFlow, viewBar);
        }
        // Resolves the failing id to its resource name and reports it in the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
