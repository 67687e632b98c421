/*
 * Wraps one selected-resource item, rooted in a RelativeLayout, exposing a count label, a delete
 * image, a duration label and a picture image. Callers either inflate the layout or pass an
 * already-inflated root to bind, and both routes share the same lookup and validation. The
 * resulting object keeps references only; it holds no other state and never re-queries the
 * hierarchy.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_selected_res.xml
 * <p>
 * The root view is {@link android.widget.RelativeLayout}.
 */
public final class EditItemSelectedResBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * Result View - selectedCountTv
     */
   public final TextView selectedCountTv;

    /**
     * Result View - selectedDeleteImg
     */
   public final ImageView selectedDeleteImg;

    /**
     * Result View - selectedDurTv
     */
   public final TextView selectedDurTv;

    /**
     * Result View - selectedPicImg
     */
   public final ImageView selectedPicImg;

    /**
     * Private; the only caller is bind, which guarantees none of the four views is null.
     */
    private EditItemSelectedResBinding(RelativeLayout rootView, TextView selectedCountTv,
                                       ImageView selectedDeleteImg, TextView selectedDurTv,
                                       ImageView selectedPicImg) {
        this.rootView = rootView;
        this.selectedCountTv = selectedCountTv;
        this.selectedDeleteImg = selectedDeleteImg;
        this.selectedDurTv = selectedDurTv;
        this.selectedPicImg = selectedPicImg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller decides where the root goes.
     */
    public static EditItemSelectedResBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemSelectedResBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root; the explicit addView below
        // does it when attachToParent is true, so a null parent then throws.
        View root = inflater.inflate(R.layout.edit_item_selected_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemSelectedResBinding bind(View rootView) {
        int id;
        // All four lookups share this block. The first null breaks out with id naming that view,
        // and later views are not searched.
        missingId: {
            id = R.id.selected_count_tv;
            TextView selectedCountTv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountTv == null) {
                break missingId;
            }

            id = R.id.selected_delete_img;
            ImageView selectedDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (selectedDeleteImg == null) {
                break missingId;
            }

            id = R.id.selected_dur_tv;
            TextView selectedDurTv = ViewBindings.findChildViewById(rootView, id);
            if (selectedDurTv == null) {
                break missingId;
            }

            // findChildViewById casts its result to the declared type. A view with this id that is
            // not an ImageView raises ClassCastException instead of taking the missing-view path.
            id = R.id.selected_pic_img;
            ImageView selectedPicImg = ViewBindings.findChildViewById(rootView, id);
            if (selectedPicImg == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws here.
            return new EditItemSelectedResBinding((RelativeLayout) rootView, selectedCountTv,
                    selectedDeleteImg, selectedDurTv, selectedPicImg);
        }
        // Example: if selected_dur_tv is missing, id holds R.id.selected_dur_tv and the
        // NullPointerException message ends with ":id/selected_dur_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
