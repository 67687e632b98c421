/*
 * Binds the single-picker dialog layout: a RelativeLayout root with the dspCancel and dspEnsure
 * texts, one PickerView dspPicker and a line1 view. It uses the same line1 ID as the
 * calendar-choice binding, but it looks that ID up only within its own root.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.PickerView;

public final class JjDialogSinglePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dspCancel;

    @NonNull
    public final TextView dspEnsure;

    @NonNull
    public final PickerView dspPicker;

    /**
     * Declared as a plain View, so any view class under line1 is accepted without a cast failure.
     */
    @NonNull
    public final View line1;

    private JjDialogSinglePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dspCancel, @NonNull TextView dspEnsure,
            @NonNull PickerView dspPicker, @NonNull View line1) {
        this.rootView = rootView;
        this.dspCancel = dspCancel;
        this.dspEnsure = dspEnsure;
        this.dspPicker = dspPicker;
        this.line1 = line1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it only for layout params. The root returned
        // here is the RelativeLayout that bind casts.
        View root = inflater.inflate(R.layout.jj_dialog_single_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogSinglePickerBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Four lookups run in the order dsp_cancel, dsp_ensure, dsp_picker, line1. If only the
        // picker is missing, the first two succeed and the error names dsp_picker.
        missingId: {
            id = R.id.dsp_cancel;
            TextView dspCancel = ViewBindings.findChildViewById(rootView, id);
            if (dspCancel == null) {
                break missingId;
            }

            id = R.id.dsp_ensure;
            TextView dspEnsure = ViewBindings.findChildViewById(rootView, id);
            if (dspEnsure == null) {
                break missingId;
            }

            id = R.id.dsp_picker;
            PickerView dspPicker = ViewBindings.findChildViewById(rootView, id);
            if (dspPicker == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout passes every lookup yet fails here with
            // ClassCastException.
            return new JjDialogSinglePickerBinding((RelativeLayout) rootView, dspCancel, dspEnsure,
                    dspPicker, line1);
        }
        // Builds the message from the resource name of the id that was current when the break
        // happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
