/*
 * Binds the item_dialog_subscribe layout, whose whole content is a single SuperTextView root. bind
 * needs no child lookups, so it either returns a binding or fails on a null or wrongly typed root.
 * The tv field and getRoot return the same object.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

import java.util.Objects;

public final class ItemDialogSubscribeBinding implements ViewBinding {
    @NonNull
    private final SuperTextView rootView;

    /**
     * The same instance as rootView. Setting text or style through tv also changes the view that
     * getRoot returns.
     */
    @NonNull
    public final SuperTextView tv;

    private ItemDialogSubscribeBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_dialog_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogSubscribeBinding bind(@NonNull View rootView) {
        // This explicit check takes the place of a missing-ID check, since there are no children
        // to look up. A null root throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a SuperTextView fails here with ClassCastException.
        SuperTextView superTextView = (SuperTextView) rootView;

        return new ItemDialogSubscribeBinding((SuperTextView) rootView, superTextView);
    }
}
