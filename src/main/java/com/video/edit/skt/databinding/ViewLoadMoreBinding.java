/*
 * Binds a load-more layout whose root FrameLayout holds container views for the end, fail and
 * loading states, plus a progress bar and two texts. bind resolves all six children by id and only
 * then builds the object, so callers reach them through the public fields without further lookups.
 * inflate creates the layout, optionally attaches it, and defers to bind.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ViewLoadMoreBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout loadMoreLoadEndView;

    public final FrameLayout loadMoreLoadFailView;

    public final LinearLayout loadMoreLoadingView;

    public final ProgressBar loadingProgress;

    public final TextView loadingText;

    public final TextView tvPrompt;

    /**
     * Argument order matters: two FrameLayouts and two TextViews share a type, so swapping them in
     * the call from bind would compile yet wire the wrong views.
     */
    private ViewLoadMoreBinding(FrameLayout rootView, FrameLayout loadMoreLoadEndView, FrameLayout loadMoreLoadFailView, LinearLayout loadMoreLoadingView, ProgressBar loadingProgress, TextView loadingText, TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLoadMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup, if given, is used only for layout parameters during inflation; attaching happens
     * through addView when attachToParent is true, which needs a non-null viewGroup.
     */
    public static ViewLoadMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_load_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewLoadMoreBinding bind(View view) {
        // id tracks the id of the current lookup. For example, if the three containers are found
        // but loading_progress is missing, id equals R.id.loading_progress when control reaches the
        // throw, and the message names it.
        int id = R.id.load_more_load_end_view;
        FrameLayout loadMoreLoadEndView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.load_more_load_end_view);
        if (loadMoreLoadEndView != null) {
            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.load_more_load_fail_view);
            if (loadMoreLoadFailView != null) {
                id = R.id.load_more_loading_view;
                LinearLayout loadMoreLoadingView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.load_more_loading_view);
                if (loadMoreLoadingView != null) {
                    id = R.id.loading_progress;
                    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress);
                    if (loadingProgress != null) {
                        id = R.id.loading_text;
                        TextView loadingText = (TextView) ViewBindings.findChildViewById(view, R.id.loading_text);
                        if (loadingText != null) {
                            id = R.id.tv_prompt;
                            TextView tvPrompt = (TextView) ViewBindings.findChildViewById(view, R.id.tv_prompt);
                            if (tvPrompt != null) {
                                // The root view itself is cast to FrameLayout; only the six
                                // children were checked for null above.
                                return new ViewLoadMoreBinding((FrameLayout) view, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
