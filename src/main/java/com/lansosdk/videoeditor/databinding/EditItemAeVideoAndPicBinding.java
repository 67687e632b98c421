/*
 * Collects the four views of one AE video-and-picture item into public final fields: a selection
 * label, a cover image, a relative-layout container and a duration label. The caller inflates
 * through inflate or hands an existing root to bind, and bind builds the instance only when every
 * view is found. Because lookups stop at the first miss, at most one missing view is reported per
 * call.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_ae_video_and_pic.xml
 * <p>
 * The root view is {@link android.widget.LinearLayout}.
 */
public final class EditItemAeVideoAndPicBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * Result View - aeVideoSelected
     */
   public final TextView aeVideoSelected;

    /**
     * Result View - ivCoverPic
     */
   public final ImageView ivCoverPic;

    /**
     * Result View - rlParent
     */
   public final RelativeLayout rlParent;

    /**
     * Result View - tvDur
     */
   public final TextView tvDur;

    /**
     * Reached only from bind, after all four lookups returned non-null views.
     */
    private EditItemAeVideoAndPicBinding(LinearLayout rootView, TextView aeVideoSelected,
                                         ImageView ivCoverPic, RelativeLayout rlParent, TextView tvDur) {
        this.rootView = rootView;
        this.aeVideoSelected = aeVideoSelected;
        this.ivCoverPic = ivCoverPic;
        this.rlParent = rlParent;
        this.tvDur = tvDur;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditItemAeVideoAndPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemAeVideoAndPicBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only for layout params. The root is never attached during
        // inflation, and is added to the parent just below when asked.
        View root = inflater.inflate(R.layout.edit_item_ae_video_and_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemAeVideoAndPicBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out to the error path with id still set to the view that was
        // not found.
        missingId: {
            id = R.id.ae_video_selected;
            TextView aeVideoSelected = ViewBindings.findChildViewById(rootView, id);
            if (aeVideoSelected == null) {
                break missingId;
            }

            id = R.id.iv_cover_pic;
            ImageView ivCoverPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverPic == null) {
                break missingId;
            }

            id = R.id.rl_parent;
            RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
            if (rlParent == null) {
                break missingId;
            }

            id = R.id.tv_dur;
            TextView tvDur = ViewBindings.findChildViewById(rootView, id);
            if (tvDur == null) {
                break missingId;
            }

            // Assumes the bound root is a LinearLayout. Any other root class throws
            // ClassCastException here, after all lookups succeeded.
            return new EditItemAeVideoAndPicBinding((LinearLayout) rootView, aeVideoSelected,
                    ivCoverPic, rlParent, tvDur);
        }
        // Example: if ae_video_selected and iv_cover_pic are found but rl_parent is not, id equals
        // R.id.rl_parent, tv_dur is never searched, and the message names rl_parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
