/*
 * Binds the small loading view the same way as its big counterpart but with the
 * jj_loading_view_small layout. The layout is inflated directly into the given parent, and that
 * parent is kept as root. bind then requires a RotateImageView with id loading_view among the
 * root's children.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.RotateImageView;

public final class JjLoadingViewSmallBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RotateImageView loadingView;

    private JjLoadingViewSmallBinding(@NonNull View rootView, @NonNull RotateImageView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JjLoadingViewSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no flag attaches the result to parent, so after
        // this call parent already contains loading_view and can be bound.
        inflater.inflate(R.layout.jj_loading_view_small, parent);
        return bind(parent);
    }

    @NonNull
    public static JjLoadingViewSmallBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            id = R.id.loading_view;
            RotateImageView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View type is accepted as long as the child
            // lookup succeeds.
            return new JjLoadingViewSmallBinding(rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
