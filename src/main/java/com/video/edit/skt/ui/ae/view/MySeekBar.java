/*
 * A seek bar that behaves exactly like AppCompatSeekBar but also carries the NoInterceptTouchView
 * type, so code that tests for that interface can single it out.
 */
package com.video.edit.skt.ui.ae.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.pritedex.base.jk.NoInterceptTouchView;

public class MySeekBar extends AppCompatSeekBar implements NoInterceptTouchView {
    public MySeekBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so it must stay for the bar to be declared in
     * XML.
     */
    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
