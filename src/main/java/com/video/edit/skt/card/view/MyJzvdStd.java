/*
 * The video player of the card's video screen: JiaoZi's standard player, kept as its own type so
 * the layout and the screen name it.
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
