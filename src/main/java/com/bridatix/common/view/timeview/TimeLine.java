/*
 * One row of the time lines: the element it stands for (a TotalLayer), its type and the bar that
 * spans the element's time. A selected bar shows a handle at each end for trimming; a long-pressed
 * bar is drawn lighter while it is dragged.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bridatix.common.bean.TotalLayer;

/**
 * Holds one row's element, its type and a mutable bar rectangle that TimeLinesManager places and
 * TimeLineView's gestures trim or move in place. The checkBody and longPress flags are set from
 * outside; they only change how draw paints the bar and whether the two handle hit tests answer.
 * Colour is fixed once from the type, so a row never changes colour after it is built.
 */
public class TimeLine {
    private final TotalLayer totalLayer;
    private final String type;
    /**
     * Final and handed out by getBody, so the manager and the view edit this same rectangle in
     * place; draw and the hit tests read whatever it holds at that moment.
     */
    private final RectF body = new RectF();
    private final int color;
    private boolean checkBody;
    private boolean longPress;

    public TimeLine(TotalLayer totalLayer, String type) {
        this.totalLayer = totalLayer;
        this.type = type;
        // A null type is mapped to "" first, because switching on a null String throws
        // NullPointerException; it then takes the default colour, like any unknown type.
        switch (type == null ? "" : type) {
            case "audio":
                color = 0xff6f389f;
                break;
            case "pip":
                color = 0xff3d5afe;
                break;
            case "subtitle":
                color = 0xff31b070;
                break;
            case "sticker":
                color = 0xffe7cb2a;
                break;
            case "water_mark":
                color = 0xff398fde;
                break;
            case "effect":
                color = 0xfff15d8a;
                break;
            default:
                color = 0xff8aa420;
                break;
        }
    }

    public TotalLayer getTotalLayer() {
        return totalLayer;
    }

    public String getType() {
        return type;
    }

    public RectF getBody() {
        return body;
    }

    public boolean isCheckBody() {
        return checkBody;
    }

    public void setCheckBody(boolean checkBody) {
        this.checkBody = checkBody;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    /**
     * The left handle's hit area runs from controlWidth outside the bar to half of it inside, over
     * the bar's full height, and only while the row is selected; with left 100 and controlWidth 30
     * it covers x 70 to 115.
     */
    boolean inLeftControl(float x, float y, float controlWidth) {
        return checkBody && y >= body.top && y <= body.bottom && x >= body.left - controlWidth && x <= body.left + controlWidth / 2;
    }

    /**
     * Mirror of the left handle: with right 400 and controlWidth 30 the area covers x 385 to 430.
     */
    boolean inRightControl(float x, float y, float controlWidth) {
        return checkBody && y >= body.top && y <= body.bottom && x >= body.right - controlWidth / 2 && x <= body.right + controlWidth;
    }

    void draw(Canvas canvas, Paint paint, float controlWidth, float textSize) {
        paint.setStyle(Paint.Style.FILL);
        // Keeps the RGB and swaps the alpha byte for 0xaa, so 0xff31b070 becomes 0xaa31b070 while
        // the bar is long-pressed.
        paint.setColor(longPress ? (color & 0x00ffffff) | 0xaa000000 : color);
        canvas.drawRoundRect(body, 6, 6, paint);
        String text = totalLayer.getDescription();
        if (text != null && !text.isEmpty()) {
            canvas.save();
            // The clip keeps a long description inside the bar; restore removes it before the
            // handles are drawn outside the bar.
            canvas.clipRect(body);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            // The text starts half a handle width in, and adding a third of the text size to the
            // centre puts the baseline roughly mid-bar.
            canvas.drawText(text, body.left + controlWidth / 2, body.centerY() + textSize / 3, paint);
            canvas.restore();
        }
        if (checkBody) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            canvas.drawRect(body, paint);
            paint.setStyle(Paint.Style.FILL);
            // The handles sit just outside the bar, matching the hit areas that reach controlWidth
            // beyond each end.
            canvas.drawRoundRect(body.left - controlWidth, body.top, body.left, body.bottom, 4, 4, paint);
            canvas.drawRoundRect(body.right, body.top, body.right + controlWidth, body.bottom, 4, 4, paint);
        }
    }
}
