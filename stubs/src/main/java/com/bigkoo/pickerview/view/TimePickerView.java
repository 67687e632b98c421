/*
 * Stand-in for the Android-PickerView library: a date/time picker in a dialog, built in code. A
 * title bar (cancel, title, confirm) sits over one wheel for each shown field; the day wheel
 * follows the month's length, and every wheel keeps inside the range. Confirming passes the
 * chosen time to the OnTimeSelectListener. With isDialog the dialog is centred, otherwise it is
 * at the bottom of the screen.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // With no range set, this stub spans 100 years either side of the current date, unlike the
        // library, whose default years run from 1900 to 2100.
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearsFrom(-100);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearsFrom(100);
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        clampSelected();
    }

    private static Calendar yearsFrom(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        clampSelected();
        if (dialog != null) refreshWheels();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        refreshWheels();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private Dialog createDialog() {
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(options.titleBgColor);
        int barPadding = (int) (12 * density);
        TextView cancel = button(context, options.cancelText, options.cancelColor, barPadding);
        TextView submit = button(context, options.submitText, options.submitColor, barPadding);
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(-2, -2);
        left.addRule(RelativeLayout.ALIGN_PARENT_START);
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(-2, -2);
        right.addRule(RelativeLayout.ALIGN_PARENT_END);
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(-2, -2);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(cancel, left);
        titleBar.addView(title, center);
        titleBar.addView(submit, right);
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, (int) (44 * density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // NumberPicker has taken a text size and color only since API 29, so on older devices
            // the wheels keep the platform's default text, unlike the library, whose wheels always
            // apply contentTextSize and textColorCenter.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize, context.getResources().getDisplayMetrics()));
                wheel.setTextColor(options.textColorCenter);
            }
            wheel.setTranslationX(options.textXOffset[i]);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // The day is kept, shortened to the length of the new month.
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, newVal);
                }
                clampSelected();
                refreshWheels();
            });
            wheels[i] = wheel;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1);
            wheelRow.addView(wheel, lp);
            if (options.centerLabel && options.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(options.labels[i]);
                label.setTextColor(options.textColorCenter);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                wheelRow.addView(label, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(-1, -2));

        // This stub opens a Dialog in both modes, unlike the library, which, when isDialog is
        // false, adds the picker to the activity's decor view instead of opening a window.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(options.bgColor));
            if (!options.dialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), v);
            dialog.dismiss();
        });
        return dialog;
    }

    private static TextView button(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void clampSelected() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else if (sameUpTo(start, i)) {
                min = start.get(field);
            }
            if (field != Calendar.YEAR && sameUpTo(end, i)) max = end.get(field);
            int offset = field == Calendar.MONTH ? 1 : 0;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            if (!options.centerLabel && options.labels[i] != null) {
                String[] values = new String[max - min + 1];
                for (int v = min; v <= max; v++) values[v - min] = (v + offset) + options.labels[i];
                wheel.setDisplayedValues(values);
            }
            wheel.setValue(selected.get(field) + offset);
        }
    }

    /** True when the selected time and bound agree in every field above field index i. */
    private boolean sameUpTo(Calendar bound, int i) {
        for (int f = 0; f < i; f++) {
            if (selected.get(FIELDS[f]) != bound.get(FIELDS[f])) return false;
        }
        return true;
    }
}
