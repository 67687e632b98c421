/*
 * Binds the service screen layout, rooted in a ConstraintLayout, to typed references for three
 * image views, a frame container and four Guideline views. inflate inflates
 * R.layout.activity_service and always ends in bind, which finds every child by ID before the
 * private constructor runs, so a returned instance never carries null fields. A layout missing any
 * of the eight IDs makes bind throw instead of returning.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * Instances exist only through bind, so every field is resolved once and never reassigned.
 */
public final class ActivityServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    /**
     * The Guideline fields are looked up like any other child view, so the layout must contain all
     * four even though guidelines act only as constraint anchors.
     */
    @NonNull
    public final Guideline bottom;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Guideline left;

    @NonNull
    public final Guideline right;

    @NonNull
    public final Guideline top;

    @NonNull
    public final ImageView wx;

    private ActivityServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
            @NonNull Guideline bottom, @NonNull FrameLayout fl, @NonNull ImageView image,
            @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
            @NonNull ImageView wx) {
        this.rootView = rootView;
        this.bg = bg;
        this.bottom = bottom;
        this.fl = fl;
        this.image = image;
        this.left = left;
        this.right = right;
        this.top = top;
        this.wx = wx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order bg, bottom, fl, image, left, right, top, wx, and the first null
        // exits the block; if both image and wx are missing, only image is reported.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bottom;
            Guideline bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.left;
            Guideline left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            Guideline right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.top;
            Guideline top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.wx;
            ImageView wx = ViewBindings.findChildViewById(rootView, id);
            if (wx == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new ActivityServiceBinding((ConstraintLayout) rootView, bg, bottom, fl, image,
                    left, right, top, wx);
        }
        // The message carries the resource name of the ID that failed, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
