/*
 * Binds the layout used for choosing a media directory: a LinearLayout root containing one
 * MyRecyclerView with id cmdp_list. The inflate overloads create the layout, optionally attach it,
 * and pass the new root to bind. bind checks that the list view exists before building the
 * binding.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.MyRecyclerView;

public final class JjPopChooseMediaDirBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyRecyclerView cmdpList;

    private JjPopChooseMediaDirBinding(@NonNull LinearLayout rootView,
                                       @NonNull MyRecyclerView cmdpList) {
        this.rootView = rootView;
        this.cmdpList = cmdpList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjPopChooseMediaDirBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the returned root has no parent
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjPopChooseMediaDirBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so parent.addView below is the only
        // place the root joins parent, and that call requires parent to be non-null.
        View root = inflater.inflate(R.layout.jj_pop_choose_media_dir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjPopChooseMediaDirBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // Only cmdp_list is required; when it is missing, the error below names that id.
        missingId: {
            id = R.id.cmdp_list;
            MyRecyclerView cmdpList = ViewBindings.findChildViewById(rootView, id);
            if (cmdpList == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new JjPopChooseMediaDirBinding((LinearLayout) rootView, cmdpList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
