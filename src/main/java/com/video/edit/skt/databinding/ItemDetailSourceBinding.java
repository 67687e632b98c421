/*
 * Gives typed access to the item_detail_source layout, a LinearLayout row with two
 * ConstraintLayout sections, a day part and an info part, plus images, text labels and line
 * markers. inflate builds the tree and hands it to bind. bind resolves thirteen children in a set
 * order and throws on the first one missing. The constructor runs only once all of them are found,
 * so every public field is non-null.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemDetailSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * contentCenterIv, contentLine000 and contentLine01 are all ImageView. Only their IDs tell
     * them apart, so the order of the constructor arguments matters.
     */
    @NonNull
    public final ImageView contentCenterIv;

    @NonNull
    public final ImageView contentLine000;

    @NonNull
    public final ImageView contentLine01;

    @NonNull
    public final TextView contentTextTime;

    @NonNull
    public final TextView contentTextTitle;

    @NonNull
    public final ImageView dayCenterIv;

    /**
     * Declared ImageView here, while ItemCustomerBinding holds a view of the same ID name as plain
     * View. Each binding takes its type from its own layout.
     */
    @NonNull
    public final ImageView dayLine00;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView textDay;

    @NonNull
    public final TextView tvSub;

    /**
     * A child LinearLayout found by lookup, not the root. findChildViewById does not match the
     * root itself.
     */
    @NonNull
    public final LinearLayout view00;

    /**
     * viewDay and viewInfo share the ConstraintLayout type and sit next to each other in the
     * argument list. Swapping them would compile but mix up the two sections.
     */
    @NonNull
    public final ConstraintLayout viewDay;

    @NonNull
    public final ConstraintLayout viewInfo;

    private ItemDetailSourceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView contentCenterIv, @NonNull ImageView contentLine000,
            @NonNull ImageView contentLine01, @NonNull TextView contentTextTime,
            @NonNull TextView contentTextTitle, @NonNull ImageView dayCenterIv,
            @NonNull ImageView dayLine00, @NonNull ImageView ivHead, @NonNull TextView textDay,
            @NonNull TextView tvSub, @NonNull LinearLayout view00,
            @NonNull ConstraintLayout viewDay, @NonNull ConstraintLayout viewInfo) {
        this.rootView = rootView;
        this.contentCenterIv = contentCenterIv;
        this.contentLine000 = contentLine000;
        this.contentLine01 = contentLine01;
        this.contentTextTime = contentTextTime;
        this.contentTextTitle = contentTextTitle;
        this.dayCenterIv = dayCenterIv;
        this.dayLine00 = dayLine00;
        this.ivHead = ivHead;
        this.textDay = textDay;
        this.tvSub = tvSub;
        this.view00 = view00;
        this.viewDay = viewDay;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the view correct layout params without attaching it.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_detail_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailSourceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run from content_center_iv down to viewInfo. For example, if only
            // viewInfo is missing, the first twelve views are found and then discarded. The block
            // exits on the thirteenth check, and the error names viewInfo.
            id = R.id.content_center_iv;
            ImageView contentCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (contentCenterIv == null) {
                break missingId;
            }

            id = R.id.content_line000;
            ImageView contentLine000 = ViewBindings.findChildViewById(rootView, id);
            if (contentLine000 == null) {
                break missingId;
            }

            id = R.id.content_line01;
            ImageView contentLine01 = ViewBindings.findChildViewById(rootView, id);
            if (contentLine01 == null) {
                break missingId;
            }

            id = R.id.content_textTime;
            TextView contentTextTime = ViewBindings.findChildViewById(rootView, id);
            if (contentTextTime == null) {
                break missingId;
            }

            id = R.id.content_textTitle;
            TextView contentTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTextTitle == null) {
                break missingId;
            }

            id = R.id.day_center_iv;
            ImageView dayCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (dayCenterIv == null) {
                break missingId;
            }

            id = R.id.day_line00;
            ImageView dayLine00 = ViewBindings.findChildViewById(rootView, id);
            if (dayLine00 == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.textDay;
            TextView textDay = ViewBindings.findChildViewById(rootView, id);
            if (textDay == null) {
                break missingId;
            }

            id = R.id.tvSub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.view00;
            LinearLayout view00 = ViewBindings.findChildViewById(rootView, id);
            if (view00 == null) {
                break missingId;
            }

            id = R.id.viewDay;
            ConstraintLayout viewDay = ViewBindings.findChildViewById(rootView, id);
            if (viewDay == null) {
                break missingId;
            }

            id = R.id.viewInfo;
            ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups succeed. So a missing
            // child is reported before a wrong root class.
            return new ItemDetailSourceBinding((LinearLayout) rootView, contentCenterIv,
                    contentLine000, contentLine01, contentTextTime, contentTextTitle, dayCenterIv,
                    dayLine00, ivHead, textDay, tvSub, view00, viewDay, viewInfo);
        }
        // id holds the first failed ID. Its resource name goes into the NullPointerException, and
        // no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
