/*
 * Binds the calendar-choice dialog layout: a RelativeLayout root holding the dccCancel and
 * dccEnsure texts, year, month and day PickerViews, and a line1 view. Both inflate overloads build
 * the view tree and pass it to bind. bind is the only route to the private constructor, so any
 * instance it returns has every field set.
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

public final class JjDialogChooseCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dccCancel;

    @NonNull
    public final PickerView dccDay;

    @NonNull
    public final TextView dccEnsure;

    @NonNull
    public final PickerView dccMonth;

    @NonNull
    public final PickerView dccYear;

    @NonNull
    public final View line1;

    private JjDialogChooseCalendarBinding(@NonNull RelativeLayout rootView, @NonNull TextView dccCancel,
            @NonNull PickerView dccDay, @NonNull TextView dccEnsure, @NonNull PickerView dccMonth,
            @NonNull PickerView dccYear, @NonNull View line1) {
        this.rootView = rootView;
        this.dccCancel = dccCancel;
        this.dccDay = dccDay;
        this.dccEnsure = dccEnsure;
        this.dccMonth = dccMonth;
        this.dccYear = dccYear;
        this.line1 = line1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjDialogChooseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjDialogChooseCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // left to addView below, so with attachToParent true the root is added exactly once.
        View root = inflater.inflate(R.layout.jj_dialog_choose_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjDialogChooseCalendarBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break here skips the constructor and reaches the throw, with id still holding the
        // lookup that failed. If dcc_day and dcc_month are both absent, dcc_day is reported
        // because it is checked first.
        missingId: {
            id = R.id.dcc_cancel;
            TextView dccCancel = ViewBindings.findChildViewById(rootView, id);
            if (dccCancel == null) {
                break missingId;
            }

            id = R.id.dcc_day;
            PickerView dccDay = ViewBindings.findChildViewById(rootView, id);
            if (dccDay == null) {
                break missingId;
            }

            id = R.id.dcc_ensure;
            TextView dccEnsure = ViewBindings.findChildViewById(rootView, id);
            if (dccEnsure == null) {
                break missingId;
            }

            id = R.id.dcc_month;
            PickerView dccMonth = ViewBindings.findChildViewById(rootView, id);
            if (dccMonth == null) {
                break missingId;
            }

            id = R.id.dcc_year;
            PickerView dccYear = ViewBindings.findChildViewById(rootView, id);
            if (dccYear == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the passed root is a RelativeLayout.
            return new JjDialogChooseCalendarBinding((RelativeLayout) rootView, dccCancel, dccDay,
                    dccEnsure, dccMonth, dccYear, line1);
        }
        // getResourceName yields the package:type/entry form, so the message names the view
        // instead of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
