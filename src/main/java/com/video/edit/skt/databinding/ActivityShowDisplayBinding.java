/*
 * Binds the show-display screen, a RelativeLayout root, to nineteen child views: image buttons,
 * text labels, nested RelativeLayout sections, an empty-state LinearLayout, a RecyclerView and a
 * bar view. inflate inflates R.layout.activity_show_display and passes the root to bind, which
 * must resolve every ID before the private constructor runs. Apart from recyclerView, whose ID
 * comes from com.bridatix.common.R, all IDs come from this package's R class. A returned binding
 * therefore never holds a null field, and any missing child makes bind throw with that child's
 * resource name.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * Every field is final and set only by the private constructor, so one binding always refers to
 * the single view tree given to bind.
 */
public final class ActivityShowDisplayBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which narrows the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAddPic;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChooseAll;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Typed as the AndroidX RecyclerView, so the view with this ID must be that class or a
     * subclass.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvChooseAll;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvManage;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTip;

    /**
     * Typed as plain View, so any view type carrying view_bar satisfies bind.
     */
    @NonNull
    public final View viewBar;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private ActivityShowDisplayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAddPic, @NonNull ImageView ivBack, @NonNull ImageView ivChooseAll,
            @NonNull ImageView ivTip, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlTip,
            @NonNull RelativeLayout rlTool, @NonNull TextView tvAdd,
            @NonNull TextView tvAlbumName, @NonNull TextView tvChooseAll,
            @NonNull TextView tvCount, @NonNull TextView tvDelete, @NonNull TextView tvManage,
            @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull View viewBar) {
        this.rootView = rootView;
        this.ivAddPic = ivAddPic;
        this.ivBack = ivBack;
        this.ivChooseAll = ivChooseAll;
        this.ivTip = ivTip;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.rlName = rlName;
        this.rlTip = rlTip;
        this.rlTool = rlTool;
        this.tvAdd = tvAdd;
        this.tvAlbumName = tvAlbumName;
        this.tvChooseAll = tvChooseAll;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
        this.tvManage = tvManage;
        this.tvSure = tvSure;
        this.tvTip = tvTip;
        this.viewBar = viewBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller gets a detached root and must attach it
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attachment happens in the
        // addView below, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_show_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowDisplayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in constructor order starting at ivAddPic, and the first null exits the
        // block; if tvAdd and tvTip are both missing, id holds R.id.tvAdd and only that one is
        // reported.
        missingId: {
            id = R.id.ivAddPic;
            ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPic == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivChooseAll;
            ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseAll == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // This ID is read from com.bridatix.common.R, unlike the other lookups, so the layout
            // must use that same resource ID for its RecyclerView or bind fails here.
            id = com.bridatix.common.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlName;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rlTip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.rlTool;
            RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvAlbumName;
            TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tvChooseAll;
            TextView tvChooseAll = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAll == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvManage;
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Every other ID in this method is camelCase, but this one is view_bar, and it is
            // mapped to the camelCase field viewBar.
            id = R.id.view_bar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            // The root cast to RelativeLayout throws ClassCastException if bind is given a view of
            // another type.
            return new ActivityShowDisplayBinding((RelativeLayout) rootView, ivAddPic, ivBack,
                    ivChooseAll, ivTip, llEmpty, recyclerView, rlBottom, rlName, rlTip, rlTool,
                    tvAdd, tvAlbumName, tvChooseAll, tvCount, tvDelete, tvManage, tvSure, tvTip,
                    viewBar);
        }
        // Reaching this line means the labeled block was left early, so id always holds the ID of
        // a child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
