/*
 * Gives typed access to the item_display_image layout, a LinearLayout that wraps one image.
 * inflate builds the tree and passes it to bind. bind requires the image child to exist before it
 * creates the binding, and otherwise throws with the missing view's resource name.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemDisplayImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found as a descendant of the root, so the ID image must sit on a child of the LinearLayout
     * and not on the LinearLayout itself.
     */
    @NonNull
    public final ImageView image;

    private ItemDisplayImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with parent for layout params but not attached. The explicit
        // addView then attaches it, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_display_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDisplayImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup, so a null result leaves it ready for the error message
            // after the block.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast comes after the image lookup. A missing image is reported first, and a
            // non-LinearLayout root fails only afterwards.
            return new ItemDisplayImageBinding((LinearLayout) rootView, image);
        }
        // Reached only when the image lookup returned null. The resource name makes the exception
        // name the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
