/*
 * Builds the placeholder a list shows instead of rows: type 1 for a failed load, any other type
 * (the card screens use 3) for "no data". The message replaces the default text when not empty;
 * the listener, when given, makes the placeholder clickable (e.g. to reload).
 */
package com.video.edit.skt.card.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

public class DataStatusViewUtils {
    public static final int TYPE_ERROR = 1;

    public static View getView(Activity activity, int type, String msg, View.OnClickListener listener) {
        return getView(activity, type, msg, Color.TRANSPARENT, listener);
    }

    public static View getView(Activity activity, int type, String msg, int bgColor, View.OnClickListener listener) {
        android.content.Context context = activity != null ? activity : Utils.getApp();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(bgColor);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * dp)));
        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(msg)) {
            text.setText(msg);
        } else {
            text.setText(type == TYPE_ERROR ? "加载失败，请稍后重试" : "暂无数据");
        }
        root.addView(text);
        if (listener != null) root.setOnClickListener(listener);
        return root;
    }
}
