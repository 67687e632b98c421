/*
 * Binds the R.layout.activity_article_new layout: it inflates the layout or takes an existing
 * root, then puts twelve required child views into public final fields. inflate hands the tree to
 * bind. bind looks each view up in a fixed order and builds the binding only when all are found.
 * The first missing view stops binding with a NullPointerException that carries its resource name.
 * The root must be a LinearLayout, and it is cast only after every lookup succeeds.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityArticleNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final Button btnSelectSure;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ConstraintLayout llSearch;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final MagicIndicator magicIndicator5;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final TextView searchBt;

    @NonNull
    public final EditText searchEt;

    /**
     * A plain View looked up under R.id.view_bar, the one snake_case id in this layout, unlike the
     * camel-case ids of the other fields.
     */
    @NonNull
    public final View viewBar;

    /**
     * Only bind calls this, after confirming that every view is present.
     */
    private ActivityArticleNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull Button btnSelectSure, @NonNull Button btnSure, @NonNull ImageView imageBack,
            @NonNull ImageView ivSearch, @NonNull ConstraintLayout llSearch, @NonNull ViewPager mViewPager,
            @NonNull MagicIndicator magicIndicator5, @NonNull RelativeLayout rlTool, @NonNull TextView searchBt,
            @NonNull EditText searchEt, @NonNull View viewBar) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnSelectSure = btnSelectSure;
        this.btnSure = btnSure;
        this.imageBack = imageBack;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.mViewPager = mViewPager;
        this.magicIndicator5 = magicIndicator5;
        this.rlTool = rlTool;
        this.searchBt = searchBt;
        this.searchEt = searchEt;
        this.viewBar = viewBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when the caller asked to attach, so the inflater uses parent only for
        // layout params and the addView below attaches the view exactly once.
        View root = inflater.inflate(R.layout.activity_article_new, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        // Lookups run in field order and the first null leaves the block; for example, if backIv
        // is found but btnSelectSure is not, id holds R.id.btnSelectSure when the error is built.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.btnSelectSure;
            Button btnSelectSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectSure == null) {
                break missingId;
            }

            id = R.id.btnSure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.llSearch;
            ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.magicIndicator5;
            MagicIndicator magicIndicator5 = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator5 == null) {
                break missingId;
            }

            id = R.id.rlTool;
            RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.searchBt;
            TextView searchBt = ViewBindings.findChildViewById(rootView, id);
            if (searchBt == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.view_bar;
            // Typed as View, so any widget with this id matches; this lookup fails only when the
            // id is absent from the tree.
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            // The LinearLayout cast can still throw ClassCastException if the root is another
            // ViewGroup, even though all the children were found.
            return new ActivityArticleNewBinding((LinearLayout) rootView, backIv, btnSelectSure, btnSure, imageBack,
                    ivSearch, llSearch, mViewPager, magicIndicator5, rlTool, searchBt, searchEt, viewBar);
        }
        // Resolves the stored id to its resource name, which the exception message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
