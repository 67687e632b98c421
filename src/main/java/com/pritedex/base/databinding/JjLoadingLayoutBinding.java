/*
 * Binds the loading layout, a FrameLayout root holding one required image view. inflate builds the
 * layout without attaching it by default, and bind looks up loading_iv among the root's children
 * before creating the binding.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView loadingIv;

    private JjLoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingIv) {
        this.rootView = rootView;
        this.loadingIv = loadingIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params come from that container, while the false
        // flag defers attaching to the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jj_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjLoadingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // With a single lookup, a break can only mean loading_iv is absent, and the error then
        // names that id.
        missingId: {
            id = R.id.loading_iv;
            ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }

            // Casting here requires the root to be a FrameLayout; otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new JjLoadingLayoutBinding((FrameLayout) rootView, loadingIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
