/*
 * Binds a layout consisting of a RelativeLayout root and a MyRecyclerView with id recyclerView.
 * Callers inflate it through either overload, which sends the new root to bind. bind fails with a
 * NullPointerException naming the id when the list view is absent.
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
import com.pritedex.base.widget.MyRecyclerView;

public final class JjRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyRecyclerView recyclerView;

    private JjRecyclerviewBinding(@NonNull RelativeLayout rootView,
                                  @NonNull MyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a container; the caller must add
        // getRoot() to a parent to display it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are resolved against parent when one is given, while attaching happens
        // only through the addView call guarded by attachToParent.
        View root = inflater.inflate(R.layout.jj_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjRecyclerviewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a layout with another root type throws
            // ClassCastException here.
            return new JjRecyclerviewBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
