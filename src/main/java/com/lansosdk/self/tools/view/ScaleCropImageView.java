/*
 * Image view whose picture can be moved with one finger and zoomed with two inside a focus frame
 * (a rectangle or a circle of setFocusWidth x setFocusHeight, centred in the view). A new picture
 * starts scaled to cover the frame. Outside a frame smaller than the view the view is dimmed. The
 * touch listener hears true when a finger goes down and false when the last one lifts.
 */
package com.lansosdk.self.tools.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritedex.base.jk.OnListener;

import java.io.File;

/**
 * One Matrix field holds the picture's placement: fitToFocus rebuilds it from scratch, touch moves
 * compose onto it with post operations, and setImageMatrix hands it to ImageView after each
 * change.
 */
public class ScaleCropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Shared by both passes of onDraw, so style, colour and stroke are set again before each pass
     * rather than kept from the last frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Style focusStyle = Style.RECTANGLE;
    /**
     * Zero or negative means the frame takes the whole view width; a value wider than the view is
     * clamped to it in getFocusRect.
     */
    private int focusWidth;
    private int focusHeight;
    private OnBitmapSaveCompleteListener onBitmapSaveCompleteListener;
    private OnListener<Boolean> onDoTouchListener;

    /**
     * Last position of pointer index 0, in view coordinates; each move translates by the
     * difference from here, so the picture follows the finger without jumping.
     */
    private float lastX, lastY;
    /**
     * Finger spread at the previous pinch step; 0 means there is no baseline yet, and the pinch
     * branch then records a spread without scaling.
     */
    private float lastDistance;

    public ScaleCropImageView(Context context) {
        this(context, null);
    }

    public ScaleCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView applies the image matrix only in MATRIX scale type, so without this the drag,
        // pinch and fitToFocus placement would have no effect.
        setScaleType(ScaleType.MATRIX);
    }

    public void setFocusStyle(Style focusStyle) {
        this.focusStyle = focusStyle;
        invalidate();
    }

    /**
     * Only redraws the overlay; the picture keeps its current matrix until the next setImageBitmap
     * or size change calls fitToFocus.
     */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        invalidate();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.onBitmapSaveCompleteListener = listener;
    }

    public void setOnDoTouchListener(OnListener<Boolean> onDoTouchListener) {
        this.onDoTouchListener = onDoTouchListener;
    }

    /**
     * Returns the bitmap turned by degrees clockwise; 0 degrees or a null bitmap returns it as is.
     */
    public Bitmap rotate(Bitmap bitmap, int degrees) {
        // The modulo check also catches 360, -360 and 720, so no new bitmap is made for a full
        // turn.
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.setRotate(degrees);
        // The result is a new bitmap sized to the rotated shape, so 90 degrees on a 400x300 bitmap
        // gives 300x400; the last argument turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * Example: a 1080x1920 view with focusWidth 800 and focusHeight 0 gives w 800 and h 1920, so
     * the rect is (140, 0, 940, 1920).
     */
    private RectF getFocusRect() {
        float w = focusWidth > 0 ? Math.min(focusWidth, getWidth()) : getWidth();
        float h = focusHeight > 0 ? Math.min(focusHeight, getHeight()) : getHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Called after super so getDrawable already returns the new picture.
        fitToFocus();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the view is 0x0 and fitToFocus returns early, so this is where a
        // picture set earlier first gets placed; any later size change also throws away the user's
        // pan and zoom.
        fitToFocus();
    }

    /**
     * Scales the picture to cover the focus frame and centres it there.
     */
    private void fitToFocus() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) return;
        int dw = getDrawable().getIntrinsicWidth();
        int dh = getDrawable().getIntrinsicHeight();
        // Some drawables, such as colour drawables, report -1 for their intrinsic size, and there
        // is then no picture size to scale from.
        if (dw <= 0 || dh <= 0) return;
        RectF focus = getFocusRect();
        // Taking the larger ratio covers the frame. Example: an 800x800 frame and a 1000x500
        // picture give 0.8 and 1.6; 1.6 makes it 1600x800, so its height fills the frame and its
        // width overflows.
        float scale = Math.max(focus.width() / dw, focus.height() / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        // Moves the scaled picture's centre onto the frame's centre; in the example it shifts left
        // by 400 past the frame centre, 1600 / 2 minus 800 / 2.
        matrix.postTranslate(focus.centerX() - dw * scale / 2, focus.centerY() - dh * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn first so the dimming and outline land on top of it.
        super.onDraw(canvas);
        RectF focus = getFocusRect();
        // A rectangle over the whole view leaves nothing to mark, and the picture stays clean
        // when the view is drawn into a bitmap.
        if (focusStyle == Style.RECTANGLE && focus.width() >= getWidth() && focus.height() >= getHeight()) return;
        Path outside = new Path();
        // With EVEN_ODD the area inside the second shape is covered twice and is left unfilled, so
        // only the part outside the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            // The radius comes from the shorter side, so the circle fits inside a non-square
            // frame.
            outside.addCircle(focus.centerX(), focus.centerY(), Math.min(focus.width(), focus.height()) / 2, Path.Direction.CW);
        } else {
            outside.addRect(focus, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        // A translucent black, so the picture still shows through the dimmed area.
        paint.setColor(0x88000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        if (focusStyle == Style.CIRCLE) {
            canvas.drawCircle(focus.centerX(), focus.centerY(), Math.min(focus.width(), focus.height()) / 2, paint);
        } else {
            canvas.drawRect(focus, paint);
        }
    }

    /**
     * Reads pointer indices 0 and 1, so it needs at least two pointers; both callers check
     * getPointerCount first.
     */
    private static float distance(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to move, so touches get default handling and the
        // listener is not told.
        if (getDrawable() == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (onDoTouchListener != null) onDoTouchListener.onListen(true);
                // Claiming DOWN is what makes the view receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = distance(event);
                    // Skips the step right after a pointer lifts, when lastDistance is 0, which
                    // also keeps the division away from zero.
                    if (lastDistance > 0 && d > 0) {
                        float px = (event.getX(0) + event.getX(1)) / 2;
                        float py = (event.getY(0) + event.getY(1)) / 2;
                        // Scales around the midpoint of the two fingers; a spread going from 200
                        // to 250 px scales by 1.25, so the point under the fingers stays put.
                        matrix.postScale(d / lastDistance, d / lastDistance, px, py);
                    }
                    lastDistance = d;
                } else {
                    // getX() reads pointer index 0, so a single finger drags by its own movement
                    // since the last event.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                // Also updated during a pinch, so lifting to one finger resumes dragging from the
                // current position.
                lastX = event.getX();
                lastY = event.getY();
                setImageMatrix(matrix);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen keeps moving the picture from where it is.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                // Clearing the baseline stops a later pinch from scaling against a spread that
                // ended here.
                lastDistance = 0;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onDoTouchListener != null) onDoTouchListener.onListen(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Told where a saved crop went.
     */
    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }
}
