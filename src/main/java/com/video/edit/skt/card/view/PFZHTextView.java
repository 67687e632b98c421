/*
 * Text view for names on the card screens: bold face, one line, cut off with an ellipsis at the
 * end.
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PFZHTextView extends AppCompatTextView {
    public PFZHTextView(Context context) {
        this(context, null);
    }

    public PFZHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
