/*
 * Binds a page layout that shows a PhotoView inside a RelativeLayout root. The inflate overloads
 * create the page and pass its root to bind. bind looks up rela_viewpager_photoView among the
 * root's children and builds the binding only when it is found.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

import uk.co.senab.photoview.PhotoView;

public final class JjRelaViewpagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView relaViewpagerPhotoView;

    private JjRelaViewpagerBinding(@NonNull RelativeLayout rootView,
                                   @NonNull PhotoView relaViewpagerPhotoView) {
        this.rootView = rootView;
        this.relaViewpagerPhotoView = relaViewpagerPhotoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjRelaViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the page detached, so whoever hosts it must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjRelaViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; if attachToParent is true the root is added
        // below, which fails when parent is null.
        View root = inflater.inflate(R.layout.jj_rela_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjRelaViewpagerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // The single required lookup is rela_viewpager_photoView; if it is absent, the break leads
        // to an error naming that id.
        missingId: {
            id = R.id.rela_viewpager_photoView;
            PhotoView relaViewpagerPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (relaViewpagerPhotoView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new JjRelaViewpagerBinding((RelativeLayout) rootView, relaViewpagerPhotoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
