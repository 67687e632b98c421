/*
 * Renders styled text to a bitmap for text layers: content, text colour and alpha, an outline
 * (border colour and width), a background colour and a shadow. loadTextInfo takes the style from a
 * TextInfo and getTextInfo gives it back. getTextBitmapAsync renders on a background thread and
 * reports there; getTextBitmap returns the last rendering (rendering once if there is none).
 */
package com.bridatix.common.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bridatix.common.bean.TextInfo;

public class CustomText {
    /**
     * Starts as an empty TextInfo; loadTextInfo replaces the object, while the setters change it
     * in place, and getTextBitmapAsync uses the object's identity to tell whether its result is
     * still current.
     */
    private TextInfo info = new TextInfo("");
    /**
     * Last rendering; loadTextInfo clears it, getTextBitmap and a still-current async render fill
     * it.
     */
    private volatile Bitmap textBitmap;

    public interface OnCreateBitmapListener {
        void onSuccess(Bitmap bitmap);

        void onError();
    }

    public void loadTextInfo(TextInfo textInfo) {
        // A null TextInfo is ignored and the present style is kept.
        if (textInfo == null) return;
        synchronized (this) {
            // Stores a copy, so later changes to the caller's object do not reach this one; the
            // new object also makes a pending async render of the old style skip caching its
            // bitmap.
            info = copy(textInfo);
            textBitmap = null;
        }
    }

    /**
     * A copy of the present content and style.
     */
    public TextInfo getTextInfo() {
        return copy(info);
    }

    /**
     * Only these thirteen values are carried over into the new TextInfo.
     */
    private static TextInfo copy(TextInfo from) {
        TextInfo to = new TextInfo(from.getContent());
        to.setBackgroundColor(from.getBackgroundColor());
        to.setTextColor(from.getTextColor());
        to.setBorderColor(from.getBorderColor());
        to.setShadowColor(from.getShadowColor());
        to.setWhiteBorderWidth(from.getWhiteBorderWidth());
        to.setTextSize(from.getTextSize());
        to.setNormalStrokeWidth(from.getNormalStrokeWidth());
        to.setBorderStrokeWidth(from.getBorderStrokeWidth());
        to.setTextAlpha(from.getTextAlpha());
        to.setShadowRadius(from.getShadowRadius());
        to.setShadowDx(from.getShadowDx());
        to.setShadowDy(from.getShadowDy());
        return to;
    }

    public String getContent() {
        // A null content is reported as an empty string.
        return info.getContent() == null ? "" : info.getContent();
    }

    public void setContent(String content) {
        info.setContent(content);
    }

    public void setTextColor(int color) {
        info.setTextColor(color);
    }

    /**
     * 0 draws no outline.
     */
    public void setBorderColor(int color) {
        info.setBorderColor(color);
    }

    public float getBorderStrokeWidth() {
        return info.getBorderStrokeWidth();
    }

    public void setBorderStrokeWidth(float width) {
        info.setBorderStrokeWidth(width);
    }

    public void setBackgroundColor(int color) {
        info.setBackgroundColor(color);
    }

    public void setShadowColor(int color) {
        info.setShadowColor(color);
    }

    public int getTextAlpha() {
        return info.getTextAlpha();
    }

    public void setTextAlpha(int alpha) {
        // Clamped to 0..255, e.g. 300 is stored as 255 and -5 as 0.
        info.setTextAlpha(Math.max(0, Math.min(255, alpha)));
    }

    public Bitmap getTextBitmap() {
        if (textBitmap == null) {
            // Renders synchronously on the calling thread when nothing is cached.
            textBitmap = render(copy(info));
        }
        return textBitmap;
    }

    public void getTextBitmapAsync(OnCreateBitmapListener listener) {
        final TextInfo source = info;
        // Keeps the present object for the identity check and renders a copy taken now, so edits
        // made while rendering do not reach this bitmap.
        final TextInfo snapshot = copy(source);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                Bitmap bitmap = render(snapshot);
                synchronized (CustomText.this) {
                    // Caches only if loadTextInfo has not replaced the style since the call;
                    // otherwise the bitmap still reaches the listener but is not kept.
                    if (info == source) textBitmap = bitmap;
                }
                // An exception thrown by onSuccess itself is caught as well and leads to onError.
                listener.onSuccess(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError();
            }
        });
    }

    /**
     * Draws the outline pass (with the shadow) and then the fill over it, centred on as many lines
     * as the content has, on the background colour.
     */
    private static Bitmap render(TextInfo info) {
        // An empty content is rendered as one space, so the layout has a line and the bitmap has a
        // height.
        String content = info.getContent() == null || info.getContent().isEmpty() ? " " : info.getContent();
        // The outline width counts only when a border colour is set.
        float stroke = info.getBorderColor() != 0 ? info.getBorderStrokeWidth() : 0;
        TextPaint fill = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fill.setTextSize(info.getTextSize());
        fill.setColor(info.getTextColor());
        fill.setAlpha(info.getTextAlpha());
        // At least 1 px, because Bitmap.createBitmap rejects a zero width; e.g. lines measuring
        // 20.3 and 41.7 give 42.
        int width = 1;
        for (String line : content.split("\n")) {
            width = Math.max(width, (int) Math.ceil(fill.measureText(line)));
        }
        // Room on every side for the outline, the larger shadow offset and the blur; e.g. stroke
        // 4, dx 2, dy -3 and radius 5 give 4 + 3 + 5 = 12, so the bitmap grows by 24 each way.
        int pad = (int) Math.ceil(stroke + Math.max(Math.abs(info.getShadowDx()), Math.abs(info.getShadowDy())) + info.getShadowRadius());
        // The layout is exactly as wide as the widest line, so ALIGN_CENTER centres the shorter
        // lines; its height sets the bitmap's height.
        StaticLayout fillLayout = new StaticLayout(content, fill, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false);
        Bitmap bitmap = Bitmap.createBitmap(width + pad * 2, fillLayout.getHeight() + pad * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (info.getBackgroundColor() != 0) {
            // The background takes its red, green and blue from the background colour but its
            // alpha from the text alpha.
            canvas.drawARGB(info.getTextAlpha(), Color.red(info.getBackgroundColor()), Color.green(info.getBackgroundColor()), Color.blue(info.getBackgroundColor()));
        }
        // Shifts drawing by the padding so the outline and shadow are not cut at the edges.
        canvas.translate(pad, pad);
        if (stroke > 0 || info.getShadowColor() != 0) {
            // Copies the fill paint's size and alpha; with no border colour the stroke is 0 and
            // the text colour is used, so a shadow alone draws a text-coloured copy that carries
            // the shadow under the fill.
            TextPaint outline = new TextPaint(fill);
            outline.setStyle(Paint.Style.FILL_AND_STROKE);
            outline.setStrokeWidth(stroke);
            outline.setColor(info.getBorderColor() != 0 ? info.getBorderColor() : info.getTextColor());
            outline.setAlpha(info.getTextAlpha());
            if (info.getShadowColor() != 0) {
                outline.setShadowLayer(info.getShadowRadius(), info.getShadowDx(), info.getShadowDy(), info.getShadowColor());
            }
            // Same content and width as the fill layout, so the outline glyphs line up with the
            // fill glyphs.
            new StaticLayout(content, outline, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false).draw(canvas);
        }
        // The fill is drawn last, so it covers the inner half of the outline stroke.
        fillLayout.draw(canvas);
        return bitmap;
    }
}
