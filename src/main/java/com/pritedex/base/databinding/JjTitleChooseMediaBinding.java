/*
 * Binds the title bar of the media chooser: a LinearLayout root with a left image, an ensure text,
 * a directory selector made of a layout, icon and name, and a tips text. inflate creates the bar
 * and forwards its root to bind. bind looks up all six children in a fixed order and constructs
 * the binding only when every one is found. The fields are final and fixed at bind time.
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

public final class JjTitleChooseMediaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tcmBtnEnsure;

    @NonNull
    public final ImageView tcmBtnLeft;

    @NonNull
    public final ImageView tcmChooseDirIcon;

    /**
     * Each field is found by searching the root's children and their descendants, so a view can
     * sit at any depth below the root and still be bound directly.
     */
    @NonNull
    public final LinearLayout tcmChooseDirLayout;

    @NonNull
    public final TextView tcmChooseDirName;

    @NonNull
    public final TextView tcmTips;

    private JjTitleChooseMediaBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tcmBtnEnsure, @NonNull ImageView tcmBtnLeft,
                                      @NonNull ImageView tcmChooseDirIcon,
                                      @NonNull LinearLayout tcmChooseDirLayout,
                                      @NonNull TextView tcmChooseDirName, @NonNull TextView tcmTips) {
        this.rootView = rootView;
        this.tcmBtnEnsure = tcmBtnEnsure;
        this.tcmBtnLeft = tcmBtnLeft;
        this.tcmChooseDirIcon = tcmChooseDirIcon;
        this.tcmChooseDirLayout = tcmChooseDirLayout;
        this.tcmChooseDirName = tcmChooseDirName;
        this.tcmTips = tcmTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjTitleChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjTitleChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by the guarded addView, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jj_title_choose_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjTitleChooseMediaBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // Lookups run in declaration order: ensure, left, icon, layout, name, tips. If both
        // tcm_btn_left and tcm_tips were missing, id would still hold tcm_btn_left at the break,
        // so only that one is reported.
        missingId: {
            id = R.id.tcm_btn_ensure;
            TextView tcmBtnEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tcmBtnEnsure == null) {
                break missingId;
            }

            id = R.id.tcm_btn_left;
            ImageView tcmBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (tcmBtnLeft == null) {
                break missingId;
            }

            id = R.id.tcm_choose_dir_icon;
            ImageView tcmChooseDirIcon = ViewBindings.findChildViewById(rootView, id);
            if (tcmChooseDirIcon == null) {
                break missingId;
            }

            id = R.id.tcm_choose_dir_layout;
            LinearLayout tcmChooseDirLayout = ViewBindings.findChildViewById(rootView, id);
            if (tcmChooseDirLayout == null) {
                break missingId;
            }

            id = R.id.tcm_choose_dir_name;
            TextView tcmChooseDirName = ViewBindings.findChildViewById(rootView, id);
            if (tcmChooseDirName == null) {
                break missingId;
            }

            id = R.id.tcm_tips;
            TextView tcmTips = ViewBindings.findChildViewById(rootView, id);
            if (tcmTips == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout; a different root type throws
            // ClassCastException after all lookups succeed.
            return new JjTitleChooseMediaBinding((LinearLayout) rootView, tcmBtnEnsure, tcmBtnLeft,
                    tcmChooseDirIcon, tcmChooseDirLayout, tcmChooseDirName, tcmTips);
        }
        // The numeric id is converted to its resource name, so the message reads Missing required
        // view with ID: followed by the package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
