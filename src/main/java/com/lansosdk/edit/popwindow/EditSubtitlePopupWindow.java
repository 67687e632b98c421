/*
 * Provides the popup for adding a subtitle by hand. Its create row opens a text input dialog, and
 * its back button dismisses the popup. Text confirmed in the dialog is passed to
 * OnCreateSubtitleListener only when it is not empty, and the popup stays open so that more
 * subtitles can be added.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.utils.KeyBoardUtil;
import com.lansosdk.videoeditor.R;

/**
 * 手动创建字幕弹窗
 */
public class EditSubtitlePopupWindow extends EditBasePopupWindow {

    private OnCreateSubtitleListener onCreateSubtitleListener;

    private LinearLayout createSubtitle;
    private ImageView back;
    /**
     * Holds the text from the last confirmed dialog.
     */
    String result = "";

    public EditSubtitlePopupWindow(View contentView, int width, int height, Activity context) {
        super(contentView, width, height, context);

        createSubtitle = contentView.findViewById(R.id.create_subtitle_ll);
        back = contentView.findViewById(R.id.iv_subtitle_return);

        createSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputTextDialog();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds a new input dialog on every tap, so no text carries over from a previous one.
     */
    private void inputTextDialog() {
        final MyAlertInputDialog myAlertInputDialog = new MyAlertInputDialog(activity)
                .builder()
                .setTitle("请输入")
                .setEditText("点击输入");
        final EditText contentEditText = myAlertInputDialog.getContentEditText();
        myAlertInputDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before dismissing, while the input field is still attached.
                KeyBoardUtil.closeKeyBoard(contentEditText, activity);
                myAlertInputDialog.dismiss();
                result = myAlertInputDialog.getResult();
                // Empty input is dropped without notifying the listener.
                if (!TextUtils.isEmpty(result)) {
                    onCreateSubtitleListener.OnCreateSubtitle(result);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeyBoard(contentEditText, activity);
                myAlertInputDialog.dismiss();
            }
        });
        myAlertInputDialog.show();
        // The keyboard is shown only after show(), once the input field is on screen.
        KeyBoardUtil.showSoftInputFromWindow(activity, contentEditText);

    }

    /**
     * Must be set before a subtitle is confirmed, since the confirm handler calls it without a
     * null check.
     */
    public void setOnCreateSubtitleListener(OnCreateSubtitleListener onCreateSubtitleListener) {
        this.onCreateSubtitleListener = onCreateSubtitleListener;
    }

    public interface OnCreateSubtitleListener {
        void OnCreateSubtitle(String content);
    }
}
