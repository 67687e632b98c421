/*
 * Gives typed access to the item_custom_select_dialog layout, a FrameLayout that holds an image
 * and an index label. inflate builds the view tree and passes it to bind. bind resolves the two
 * children in a fixed order and throws on the first one that is absent. The container field and
 * getRoot return the same FrameLayout, so callers can use either one.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemCustomSelectDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView. bind takes it by casting the root, not by looking up a child,
     * so no separate view is searched for it.
     */
    @NonNull
    public final FrameLayout icsdContainer;

    @NonNull
    public final ImageView icsdImage;

    @NonNull
    public final TextView icsdIndex;

    private ItemCustomSelectDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout icsdContainer, @NonNull ImageView icsdImage,
            @NonNull TextView icsdIndex) {
        this.rootView = rootView;
        this.icsdContainer = icsdContainer;
        this.icsdImage = icsdImage;
        this.icsdIndex = icsdIndex;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the view from the parent's layout
        // params without attaching it. When attachToParent is true, parent must be non-null for
        // the addView call.
        View root = inflater.inflate(R.layout.item_custom_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            FrameLayout icsdContainer = (FrameLayout) rootView;

            // The children are checked image first, then index. If both are missing, the error
            // names icsd_image, because the block exits at the first failure and id is never moved
            // on to icsd_index.
            id = R.id.icsd_image;
            ImageView icsdImage = ViewBindings.findChildViewById(rootView, id);
            if (icsdImage == null) {
                break missingId;
            }

            id = R.id.icsd_index;
            TextView icsdIndex = ViewBindings.findChildViewById(rootView, id);
            if (icsdIndex == null) {
                break missingId;
            }

            return new ItemCustomSelectDialogBinding((FrameLayout) rootView, icsdContainer,
                    icsdImage, icsdIndex);
        }
        // The resource name of the last ID tried goes into a NullPointerException. No partially
        // filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
