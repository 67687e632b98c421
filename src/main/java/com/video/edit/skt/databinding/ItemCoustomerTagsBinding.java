/*
 * Gives typed access to the views of the item_coustomer_tags layout, a CardView that holds one
 * title label. Both inflate overloads end in bind, which looks up the textTitle child and wraps it
 * together with the CardView root. Once built, the binding never changes its fields.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemCoustomerTagsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied root to CardView, so a layout whose root is
     * another class fails there with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textTitle;

    private ItemCoustomerTagsBinding(@NonNull CardView rootView, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoustomerTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoustomerTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. The view is
        // attached by hand below, so that bind still receives the item root and not the parent.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_coustomer_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoustomerTagsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run inside this labeled block. A missing child breaks out while id still
        // holds the failed ID, and the code after the block turns that ID into the error.
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemCoustomerTagsBinding((CardView) rootView, textTitle);
        }
        // Only reached through a break, so id always names a view that was looked up and found
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
