/*
 * Binds the fragment_home_article_item layout, a LinearLayout root holding an image and four text
 * views, into one object with non-null fields. The inflate overloads build the tree and pass it to
 * bind. bind checks the five child ids in order and throws, naming the first absent one. The root
 * itself doubles as viewItem, so that field and getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentHomeArticleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvCountShare;

    @NonNull
    public final TextView tvCountView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewItem;

    private FragmentHomeArticleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPic, @NonNull TextView tvCountShare, @NonNull TextView tvCountView,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull LinearLayout viewItem) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvCountShare = tvCountShare;
        this.tvCountView = tvCountView;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewItem = viewItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; attaching happens just through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.fragment_home_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeArticleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order; if tv_time and tv_title are both absent, the error
            // names tv_time, because the block breaks at the first null.
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_countShare;
            TextView tvCountShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCountShare == null) {
                break missingId;
            }

            id = R.id.tv_countView;
            TextView tvCountView = ViewBindings.findChildViewById(rootView, id);
            if (tvCountView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // No null check here: the cast can only throw ClassCastException, which escapes bind
            // instead of producing the missing-view message.
            LinearLayout viewItem = (LinearLayout) rootView;

            return new FragmentHomeArticleItemBinding((LinearLayout) rootView, ivPic, tvCountShare,
                    tvCountView, tvTime, tvTitle, viewItem);
        }
        // id still holds the failing lookup's id, which getResourceName turns into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
