/*
 * Binds the drag-touch-select item layout, whose FrameLayout root holds a cut label, a selection
 * view and a thumbnail image. Instances come only from bind, reached directly or through either
 * inflate overload. bind fails with NullPointerException on the first required view it cannot
 * find, and that view's resource name goes into the message.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_drag_touch_select.xml
 * <p>
 * The root view is {@link android.widget.FrameLayout}.
 */
public final class EditItemDragTouchSelectBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final FrameLayout rootView;

    /**
     * Result View - dragVideoCut
     */
   public final TextView dragVideoCut;

    /**
     * Result View - dragVideoSelect
     */
   public final View dragVideoSelect;

    /**
     * Result View - dragVideoThumb
     */
   public final ImageView dragVideoThumb;

    private EditItemDragTouchSelectBinding(FrameLayout rootView, TextView dragVideoCut,
                                           View dragVideoSelect, ImageView dragVideoThumb) {
        this.rootView = rootView;
        this.dragVideoCut = dragVideoCut;
        this.dragVideoSelect = dragVideoSelect;
        this.dragVideoThumb = dragVideoThumb;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root's layout params are not resolved
     * against any container.
     */
    public static EditItemDragTouchSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemDragTouchSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflation never attaches the view. A true attachToParent adds it afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.edit_item_drag_touch_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemDragTouchSelectBinding bind(View rootView) {
        int id;
        // The id variable outlives the block, so after any break it identifies the lookup that
        // came back null.
        missingId: {
            id = R.id.dragVideoCut;
            TextView dragVideoCut = ViewBindings.findChildViewById(rootView, id);
            if (dragVideoCut == null) {
                break missingId;
            }

            id = R.id.dragVideoSelect;
            // Typed as plain View, so any view class carrying this id satisfies the lookup.
            View dragVideoSelect = ViewBindings.findChildViewById(rootView, id);
            if (dragVideoSelect == null) {
                break missingId;
            }

            id = R.id.dragVideoThumb;
            ImageView dragVideoThumb = ViewBindings.findChildViewById(rootView, id);
            if (dragVideoThumb == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new EditItemDragTouchSelectBinding((FrameLayout) rootView, dragVideoCut,
                    dragVideoSelect, dragVideoThumb);
        }
        // Turns the numeric id into its "package:id/name" resource name for the error. For
        // example, a missing dragVideoThumb is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
