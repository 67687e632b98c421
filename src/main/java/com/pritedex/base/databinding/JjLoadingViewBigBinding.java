/*
 * Binds the big loading view, whose layout is inflated straight into a caller-supplied parent
 * rather than into a root of its own. There is no parentless overload: inflate adds the views to
 * parent and then binds parent itself. getRoot therefore returns that container, and loadingView
 * is found among its children.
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

public final class JjLoadingViewBigBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RotateImageView loadingView;

    private JjLoadingViewBigBinding(@NonNull View rootView, @NonNull RotateImageView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JjLoadingViewBigBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // The parent is mandatory because it becomes the binding's root; a null parent fails here
        // with a NullPointerException named parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent immediately, which is
        // why bind is given parent rather than the return value.
        inflater.inflate(R.layout.jj_loading_view_big, parent);
        return bind(parent);
    }

    @NonNull
    public static JjLoadingViewBigBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            id = R.id.loading_view;
            RotateImageView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new JjLoadingViewBigBinding(rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
