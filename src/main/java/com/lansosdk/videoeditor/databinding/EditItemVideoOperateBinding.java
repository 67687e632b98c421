/*
 * Gives typed access to one video-operation item: an icon, a LinearLayout container and a name
 * label inside a FrameLayout root. The inflate overloads and bind form one path that ends in the
 * private constructor, so a returned binding always has all three views. A missing view stops
 * binding with a NullPointerException naming that view.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_video_operate.xml
 * <p>
 * The root view is {@link android.widget.FrameLayout}.
 */
public final class EditItemVideoOperateBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final FrameLayout rootView;

    /**
     * Result View - ivOperateIc
     */
   public final ImageView ivOperateIc;

    /**
     * Result View - llOperate
     */
   public final LinearLayout llOperate;

    /**
     * Result View - tvOperateName
     */
   public final TextView tvOperateName;

    /**
     * Private; bind calls it only after the three lookups returned non-null views.
     */
    private EditItemVideoOperateBinding(FrameLayout rootView, ImageView ivOperateIc,
                                        LinearLayout llOperate, TextView tvOperateName) {
        this.rootView = rootView;
        this.ivOperateIc = ivOperateIc;
        this.llOperate = llOperate;
        this.tvOperateName = tvOperateName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EditItemVideoOperateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemVideoOperateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The root is inflated unattached so the parent only provides layout params, then added
        // explicitly below when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_item_video_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemVideoOperateBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the break path reports exactly the first view
        // not found.
        missingId: {
            id = R.id.iv_operate_ic;
            ImageView ivOperateIc = ViewBindings.findChildViewById(rootView, id);
            if (ivOperateIc == null) {
                break missingId;
            }

            id = R.id.ll_operate;
            LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
            if (llOperate == null) {
                break missingId;
            }

            id = R.id.tv_operate_name;
            TextView tvOperateName = ViewBindings.findChildViewById(rootView, id);
            if (tvOperateName == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another root class throws ClassCastException.
            return new EditItemVideoOperateBinding((FrameLayout) rootView, ivOperateIc, llOperate,
                    tvOperateName);
        }
        // Example: a missing ll_operate leaves id as R.id.ll_operate, the tv_operate_name lookup
        // never runs, and the message ends with ":id/ll_operate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
