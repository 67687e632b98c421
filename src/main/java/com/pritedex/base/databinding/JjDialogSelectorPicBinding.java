/*
 * Exposes the picture-selector dialog layout as typed fields under a LinearLayout root. These are
 * three Buttons, dialogBottomBtnAlum, dialogBottomBtnCamera and dialogBottomBtnCancel, plus the
 * llOp LinearLayout. Creation always passes through bind, which either returns a fully populated
 * instance or throws, so callers can use the fields without null checks.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjDialogSelectorPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogBottomBtnAlum;

    @NonNull
    public final Button dialogBottomBtnCamera;

    @NonNull
    public final Button dialogBottomBtnCancel;

    /**
     * llOp is held as a LinearLayout. The root is also a LinearLayout, but it is kept private and
     * reached through getRoot.
     */
    @NonNull
    public final LinearLayout llOp;

    private JjDialogSelectorPicBinding(@NonNull LinearLayout rootView,
            @NonNull Button dialogBottomBtnAlum, @NonNull Button dialogBottomBtnCamera,
            @NonNull Button dialogBottomBtnCancel, @NonNull LinearLayout llOp) {
        this.rootView = rootView;
        this.dialogBottomBtnAlum = dialogBottomBtnAlum;
        this.dialogBottomBtnCamera = dialogBottomBtnCamera;
        this.dialogBottomBtnCancel = dialogBottomBtnCancel;
        this.llOp = llOp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogSelectorPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogSelectorPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jj_dialog_selector_pic, parent, false);
        // Guarded by attachToParent, so the root joins parent only on request and only after
        // inflation has finished.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogSelectorPicBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Checks run in the order album button, camera button, cancel button, then llOp. The first
        // absent view ends the block, and its id goes into the error.
        missingId: {
            id = R.id.dialog_bottom_btn_alum;
            Button dialogBottomBtnAlum = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomBtnAlum == null) {
                break missingId;
            }

            id = R.id.dialog_bottom_btn_camera;
            Button dialogBottomBtnCamera = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomBtnCamera == null) {
                break missingId;
            }

            id = R.id.dialog_bottom_btn_cancel;
            Button dialogBottomBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomBtnCancel == null) {
                break missingId;
            }

            id = R.id.llOp;
            LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
            if (llOp == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. Each result was assigned to a Button or
            // LinearLayout variable, so a wrong view class in the layout would already have failed
            // with ClassCastException.
            return new JjDialogSelectorPicBinding((LinearLayout) rootView, dialogBottomBtnAlum,
                    dialogBottomBtnCamera, dialogBottomBtnCancel, llOp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
