/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a MyRecyclerView. inflate creates the
 * layout and forwards its root to bind, which requires rr_recyclerView among the root's children
 * and then builds the binding. The rrSwipeRefreshLayout field is not looked up by id; it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.MyRecyclerView;

public final class JjRecyclerWithRefreshBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final MyRecyclerView rrRecyclerView;

    @NonNull
    public final SwipeRefreshLayout rrSwipeRefreshLayout;

    private JjRecyclerWithRefreshBinding(@NonNull SwipeRefreshLayout rootView,
                                         @NonNull MyRecyclerView rrRecyclerView, @NonNull SwipeRefreshLayout rrSwipeRefreshLayout) {
        this.rootView = rootView;
        this.rrRecyclerView = rrRecyclerView;
        this.rrSwipeRefreshLayout = rrSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjRecyclerWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjRecyclerWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below; parent, when non-null, only supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.jj_recycler_with_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjRecyclerWithRefreshBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // A break means rr_recyclerView is absent, and the thrown message then names that id.
        missingId: {
            id = R.id.rr_recyclerView;
            MyRecyclerView rrRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rrRecyclerView == null) {
                break missingId;
            }

            // The root doubles as the refresh layout, so this cast, not a lookup, supplies it; a
            // root of another type throws ClassCastException here.
            SwipeRefreshLayout rrSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new JjRecyclerWithRefreshBinding((SwipeRefreshLayout) rootView, rrRecyclerView,
                    rrSwipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
