/*
 * Shows one EditCustomText on a canvas and lets the user move, rotate and scale it by touch.
 * Setters forward style changes to that object and redraw. onDraw centres the text on its first
 * draw and passes the ratio of composition size to view size. onTouchEvent picks a mode on press:
 * drag inside the text box, rotate and scale from the zoom handle around the text centre, or
 * rotate and scale with two fingers that both land inside the box. Hit tests use the box turned by
 * the text's total angle, checked with a ray-crossing test.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lansosdk.edit.bean.EditCustomText;
import com.lansosdk.edit.bean.EditTextInfo;

public class EditArbitraryTextView extends View {
    /**
     * Holds all text, style and placement state; this view only forwards to it, draws it and turns
     * gestures into move and zoom calls.
     */
    EditCustomText editCustomText = new EditCustomText();

    public EditArbitraryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditArbitraryTextView(Context context) {
        super(context);
        init();
    }

    public EditArbitraryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setContent(String content) {
        if (editCustomText != null) {
            editCustomText.setContent(content);
            invalidate();
        }
    }

    public void setTextColor(int color) {
        if (editCustomText != null) {
            editCustomText.setTextColor(color);
            invalidate();
        }
    }

    public void setTextAplha(int aplha) {
        if (editCustomText != null) {
            editCustomText.setTextAlpha(aplha);
            invalidate();
        }
    }

    public void setBorderColor(int color) {
        if (editCustomText != null) {
            editCustomText.setBorderColor(color);
            invalidate();
        }
    }

    public void setBorderWidth(float borderWidth) {
        if (editCustomText != null) {
            editCustomText.setBorderStrokeWidth(borderWidth);
            invalidate();
        }
    }

    public void setBackGroundColor(int color) {
        if (editCustomText != null) {
            editCustomText.setBackgroundColor(color);
            invalidate();
        }
    }

    public void setShadowColor(int color) {
        if (editCustomText != null) {
            editCustomText.setShadowColor(color);
            invalidate();
        }
    }

    public void reset() {
        if (editCustomText != null) {
            editCustomText.reset();
            invalidate();
        }
    }

    public EditTextInfo getTextInfo() {
        if (editCustomText != null) {
            return editCustomText.getTextInfo();
        } else {
            return null;
        }

    }


    public void loadTextInfo(EditTextInfo textInfo) {
        if (textInfo == null) {
            return;
        }
        editCustomText.loadTextInfo(textInfo);
        invalidate();
    }

    public static final int TEXT_MOVE = 1;
    public static final int TEXT_ROTATE_SCALE = 3;

    public static final int TEXT_ZOOM = 4;
    /**
     * Current gesture mode; it is static, so every instance of this view shares one mode.
     */
    public static int TEXT_ACTION;
    public static final int TEXT_NONE = 5;


    private int lastX;
    private int lastY;
    private int distanceX;
    private int distanceY;
    private float angle;
    /**
     * Baselines for incremental gestures: each move compares angle and finger distance with these,
     * then stores the new ones.
     */
    private float lastAngle = -1;
    private float scaleRatio = 1;
    private float lastSpace = -1;
    private float space = -1;

    private void init() {

    }


    float compWidth, compHeight;

    /**
     * A zero width or height is ignored and the previous size is kept.
     */
    public void setCompSize(float compWidth, float compHeight) {
        if (compWidth == 0 || compHeight == 0) {
            return;
        }
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A centre with either coordinate at 0 counts as unset and is moved to the view centre,
        // e.g. (540, 960) for a 1080x1920 view.
        if (editCustomText.getCenterY() == 0 || editCustomText.getCenterX() == 0) {
            editCustomText.setCenter(getWidth() / 2, getHeight() / 2);
        }
        // A 1920 px wide composition in a 960 px wide view gives a ratio of 2.0; before
        // setCompSize is called both ratios are 0.
        editCustomText.setConversionRatio(compWidth * 1.0f / getWidth(), compHeight * 1.0f / getHeight());
        editCustomText.showText(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                // The zoom handle is tested before the text box, so a press where both overlap
                // starts rotate-and-scale instead of a move.
                if (clickHelpBoxRect(lastX, lastY, editCustomText.getZoomRectF(), editCustomText.getTotalAngle())) {
                    TEXT_ACTION = TEXT_ZOOM;
                    lastAngle = getDegree(editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY(), event.getX(), event.getY());
                    lastSpace = getSpacing(editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY(), event.getX(), event.getY());
                } else if (clickHelpBoxRect(lastX, lastY, editCustomText.getTextRectF(), editCustomText.getTotalAngle())) {
                    TEXT_ACTION = TEXT_MOVE;
                }
                break;
            case MotionEvent.ACTION_UP:
                release();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; the finger left down does nothing
                // until a new press.
                TEXT_ACTION = TEXT_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    if (TEXT_ACTION == TEXT_MOVE) {
                        // Deltas are taken from the previous move, not from the press, and
                        // lastX/lastY are updated at once, so each event moves the text by a small
                        // step.
                        distanceX = (int) (event.getX() - lastX);
                        distanceY = (int) (event.getY() - lastY);
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        editCustomText.move(distanceX, distanceY);
                        invalidate();
                    }
                } else if (event.getPointerCount() == 2) {
                    if (TEXT_ACTION == TEXT_ROTATE_SCALE) {
                        angle = getDegree(event) - lastAngle;
                        lastAngle = getDegree(event);
                        space = getSpacing(event);
                        //四舍五入
                        scaleRatio = (float) (Math.round((space / lastSpace) * 100)) * 1.0f / 100;
                        editCustomText.zoom(angle, scaleRatio);
                        lastSpace = lastSpace * scaleRatio;
                        invalidate();
                    }
                }
                // Checked after the pointer-count branch, so a handle drag keeps working even if a
                // second finger goes down.
                if (TEXT_ACTION == TEXT_ZOOM) {
                    angle = getDegree(editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY(), event.getX(), event.getY()) - lastAngle;
                    lastAngle = getDegree(editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY(), event.getX(), event.getY());
                    space = getSpacing(editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY(), event.getX(), event.getY());
                    // Distance from the text centre to the finger, over the last one: moving from
                    // 100 px to 150 px away gives 1.5 for this step.
                    scaleRatio = space / lastSpace;
                    scaleRatio = (float) (Math.round(scaleRatio * 100)) * 1.0f / 100;
                    lastSpace = lastSpace * scaleRatio;
                    editCustomText.zoom(angle, scaleRatio);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Two-finger rotate and scale starts only when no handle drag is running and
                    // both first and second pointers land inside the turned text box.
                    if (TEXT_ACTION != TEXT_ZOOM) {
                        if (clickHelpBoxRect(event.getX(0), event.getY(0), editCustomText.getTextRectF(), editCustomText.getTotalAngle())) {

                            if (clickHelpBoxRect(event.getX(1), event.getY(1), editCustomText.getTextRectF(), editCustomText.getTotalAngle())) {
                                TEXT_ACTION = TEXT_ROTATE_SCALE;
                                lastAngle = getDegree(event);
                                lastSpace = getSpacing(event);
                            }
                        }
                    }
                }
                break;
            default:
                // Any other action, such as cancel, drops the gesture state.
                release();
        }
        return true;
    }

    private void release() {
        lastX = lastY = distanceX = distanceY = 0;
        angle = 0;
        TEXT_ACTION = TEXT_NONE;
    }

    /**
     * Builds the view's drawing cache and returns a bitmap made from it, or null when no cache
     * could be built.
     */
    public Bitmap getCacheBitmapFromView() {
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        final Bitmap drawingCache = getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    public Bitmap getTextBitmap() {
        return editCustomText.getTextBitmap();
    }

    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees, in -180..180, of the vector from the second pointer to the first.
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        return (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
    }

    /**
     * Angle in degrees of the vector from the finger to the point (x, y); the handle drag passes
     * the text centre here.
     */
    private float getDegree(float x, float y, float eventX, float eventY) {
        double delta_x = (x - eventX);
        double delta_y = (y - eventY);
        return (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
    }

    private float getSpacing(float x, float y, float eventX, float eventY) {
        double difX = x - eventX;
        double difY = y - eventY;
        return (float) Math.sqrt(difX * difX + difY * difY);
    }


    /**
     * 点击区域是否在旋转矩形内
     */
    public boolean clickHelpBoxRect(float mDistX, float mDistY, RectF rectF, float totalAngle) {
        // A null or empty box is never hit; with no rotation a plain contains check is enough.
        if (rectF == null || rectF.isEmpty()) {
            return false;
        }
        boolean isClick = false;
        if (totalAngle != 0) {
            Matrix matrix = new Matrix();
            // The corners are turned around the text box centre even when the box tested is the
            // zoom handle, so the handle follows the text's rotation.
            matrix.setRotate(totalAngle, editCustomText.getTextRectF().centerX(), editCustomText.getTextRectF().centerY());
            PointF otherMPointf = new PointF(mDistX, mDistY);
            PointF pointf1 = getMapPoints(matrix, rectF.left, rectF.top);
            PointF pointf2 = getMapPoints(matrix, rectF.right, rectF.top);
            PointF pointf3 = getMapPoints(matrix, rectF.left, rectF.bottom);
            PointF pointf4 = getMapPoints(matrix, rectF.right, rectF.bottom);
            isClick = pointInRect(otherMPointf, pointf1, pointf2, pointf3, pointf4);
        } else {
            isClick = rectF.contains(mDistX, mDistY);
        }
        return isClick;
    }

    private PointF getMapPoints(Matrix matrix, float x, float y) {
        float[] dst = {x, y};
        matrix.mapPoints(dst);
        return new PointF(dst[0], dst[1]);
    }


    private boolean pointInRect(PointF point, PointF a, PointF b, PointF c, PointF d) {
        // The order a, c, d, b walks the corners top-left, bottom-left, bottom-right, top-right
        // around the edge, so no edge is a diagonal.
        PointF[] points = {a, c, d, b};
        int cross = 0;
        for (int i = 0, count = points.length; i < count; i++) {
            PointF a2 = points[i];
            PointF b2 = points[(i + 1) % count];
            // Horizontal edges are skipped, and edges whose y span misses the point cannot meet a
            // horizontal ray from it.
            if (a2.y == b2.y) {
                continue;
            }
            if (point.y < Math.min(a2.y, b2.y)) {
                continue;
            }
            if (point.y > Math.max(a2.y, b2.y)) {
                continue;
            }
            // x where the edge crosses the point's height; only crossings to the right of the
            // point count.
            double x = (double) (point.y - a2.y) * (double) (b2.x - a2.x) / (double) (b2.y - a2.y) + (double) a2.x;
            if (x > point.x) {
                cross++;
            }
        }
        // An odd count means the point is inside: for a point at the centre of an upright square
        // only the right edge lies to its right, giving 1.
        if ((cross % 2) == 1) {
            return true;
        } else {
            return false;
        }
    }

}
