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
    private ViewLoadMoreBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.loadMoreLoadEndView = frameLayout2;
        this.loadMoreLoadFailView = frameLayout3;
        this.loadMoreLoadingView = linearLayout;
        this.loadingProgress = progressBar;
        this.loadingText = textView;
        this.tvPrompt = textView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLoadMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup, if given, is used only for layout parameters during inflation; attaching happens
     * through addView when z is true, which needs a non-null viewGroup.
     */
    public static ViewLoadMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_load_more, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewLoadMoreBinding bind(View view) {
        // i tracks the id of the current lookup. For example, if the three containers are found
        // but loading_progress is missing, i equals R.id.loading_progress when control reaches the
        // throw, and the message names it.
        int i = R.id.load_more_load_end_view;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.load_more_load_end_view);
        if (frameLayout != null) {
            i = R.id.load_more_load_fail_view;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.load_more_load_fail_view);
            if (frameLayout2 != null) {
                i = R.id.load_more_loading_view;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.load_more_loading_view);
                if (linearLayout != null) {
                    i = R.id.loading_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress);
                    if (progressBar != null) {
                        i = R.id.loading_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.loading_text);
                        if (textView != null) {
                            i = R.id.tv_prompt;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_prompt);
                            if (textView2 != null) {
                                // The root view itself is cast to FrameLayout; only the six
                                // children were checked for null above.
                                return new ViewLoadMoreBinding((FrameLayout) view, frameLayout, frameLayout2, linearLayout, progressBar, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
