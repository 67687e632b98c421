/*
 * Builds a bottom sheet with chat, SMS and cancel actions for one contact, and every action
 * dismisses the sheet first. The SMS action opens a second sheet that either hands the phone
 * number to the system SMS composer or just closes. The phone and imId values decide when a toast
 * is shown instead.
 */
package com.video.edit.skt.card.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.edit.skt.R;

public class ShowBottomSendMessageDialog {
    public static void show(final Activity context, String title, final String phone, final String imId, String subtitle) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_send_message, null);
        // Full width, wrapped height and pinned to the bottom with no side margins; the second
        // sheet below repeats the same setup.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        contentView.setLayoutParams(layoutParams);
        final BottomSheetDialog alertDialog = new BottomSheetDialog(context);

        alertDialog.setContentView(contentView);
        // 打开聊天
        TextView sendTextMessage = (TextView) contentView.findViewById(R.id.sendChatMsgTv);
        sendTextMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // StringUtils.isEmpty treats null and zero length alike, and either one shows a
                // toast.
                if (StringUtils.isEmpty(imId)){
                    ToastUtils.showShort("该用户为服务号用户，该功能只适用于小程序用户");
                }
            }
        });
        // 发送短信
        TextView sendMessage = (TextView) contentView.findViewById(R.id.sendMessageTv);
        // Greyed out up front so a missing phone shows before the tap, which then only shows a
        // toast and returns.
        if (StringUtils.isEmpty(phone)) {
            sendMessage.setTextColor(Color.GRAY);
        }
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("该用户未授权电话，无法联系");
                    return;
                }
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_send_message_choose, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                contentView.setLayoutParams(layoutParams);
                // Shadows the outer sheet, so the two listeners below close this second sheet; the
                // first one is already dismissed above.
                final BottomSheetDialog alertDialog = new BottomSheetDialog(context);

                alertDialog.setContentView(contentView);

                contentView.findViewById(R.id.dialog_bottom_send_message_choose_sendDiy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the phone
                        // number, and the empty sms_body extra leaves the message for the user to
                        // write.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                        intent.putExtra("sms_body", "");//传递短信内容
                        context.startActivity(intent);
                    }
                });

                contentView.findViewById(R.id.dialog_bottom_send_message_chooseDis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
        // 取消
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Shown only after all three actions have their listeners.
        alertDialog.show();
    }
}
