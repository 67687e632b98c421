/*
 * Text tool: "add text" asks for the words in a small input dialog and hands them to the
 * listener, which turns them into a text layer.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

/**
 * Holds no text state; each tap on "add text" opens a new dialog.
 */
public class SubtitlePopupWindow extends BasePopupWindow {
    private OnCreateSubtitleListener onCreateSubtitleListener;

    public interface OnCreateSubtitleListener {
        void OnCreateSubtitle(String text);
    }

    public SubtitlePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        View create = contentView.findViewById(R.id.create_subtitle_ll);
        // The create row opens the input dialog; the layout may lack it, so the view is checked
        // for null.
        if (create != null) create.setOnClickListener(v -> inputText());
        View back = contentView.findViewById(R.id.iv_subtitle_return);
        if (back != null) back.setOnClickListener(v -> dismiss());
    }

    private void inputText() {
        // A new EditText is made for each dialog, so earlier input never shows again.
        EditText input = new EditText(activity);
        input.setHint("点击输入");
        new AlertDialog.Builder(activity)
                .setTitle("请输入")
                .setView(input)
                .setPositiveButton("确认", (dialog, which) -> {
                    String text = input.getText().toString();
                    // Blank or whitespace-only input is ignored, but accepted text goes to the
                    // listener as typed, spaces included; the dialog closes on either button.
                    if (!TextUtils.isEmpty(text.trim()) && onCreateSubtitleListener != null) {
                        onCreateSubtitleListener.OnCreateSubtitle(text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Without a listener, confirmed text is dropped.
     */
    public void setOnCreateSubtitleListener(OnCreateSubtitleListener onCreateSubtitleListener) {
        this.onCreateSubtitleListener = onCreateSubtitleListener;
    }
}
