/*
 * Binds the photo chooser title bar, a LinearLayout root with a back image, a TipView ensure
 * button and a title text. inflate creates the bar and hands its root to bind, which requires all
 * three children before constructing the binding.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.TipView;

public final class JjTitleChoosePhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tcpBtnBack;

    @NonNull
    public final TipView tcpBtnEnsure;

    @NonNull
    public final TextView tcpTitle;

    private JjTitleChoosePhotoBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView tcpBtnBack, @NonNull TipView tcpBtnEnsure,
                                      @NonNull TextView tcpTitle) {
        this.rootView = rootView;
        this.tcpBtnBack = tcpBtnBack;
        this.tcpBtnEnsure = tcpBtnEnsure;
        this.tcpTitle = tcpTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjTitleChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached bar; the caller adds getRoot() wherever it should appear.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjTitleChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jj_title_choose_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjTitleChoosePhotoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // The checks stop at the first missing id among tcp_btn_back, tcp_btn_ensure and
        // tcp_title, in that order, and the error names only that one.
        missingId: {
            id = R.id.tcp_btn_back;
            ImageView tcpBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (tcpBtnBack == null) {
                break missingId;
            }

            id = R.id.tcp_btn_ensure;
            // The view under tcp_btn_ensure must be a TipView; findChildViewById returns it
            // through a generic type, so a view of another class fails with ClassCastException at
            // this assignment.
            TipView tcpBtnEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tcpBtnEnsure == null) {
                break missingId;
            }

            id = R.id.tcp_title;
            TextView tcpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tcpTitle == null) {
                break missingId;
            }

            return new JjTitleChoosePhotoBinding((LinearLayout) rootView, tcpBtnBack, tcpBtnEnsure,
                    tcpTitle);
        }
        // getResourceName resolves the failing id to its full resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
