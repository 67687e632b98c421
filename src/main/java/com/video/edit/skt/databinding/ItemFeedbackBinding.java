/*
 * Gives typed access to the item_feedback layout, a LinearLayout holding two text labels, text and
 * time. inflate creates the view tree and forwards it to bind. bind looks up text first and then
 * time, and stops at the first one missing. It builds the binding only when both are present.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * text and time are both TextView and sit next to each other in the constructor. Their order
     * in the call from bind decides which field gets which view.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.text = text;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, parent must be
        // non-null, because the addView below is the only attach step.
        View root = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is text, then time. If both are missing, the error names text,
            // because the block exits before id is changed to time.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups pass, so a missing label is
            // reported first and a wrong root class only afterwards.
            return new ItemFeedbackBinding((LinearLayout) rootView, text, time);
        }
        // Reached only by a break, so id always holds the one lookup that returned null. Its
        // resource name goes into the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
