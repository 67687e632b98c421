/*
 * Models one timeline bar: a body rectangle with a left and a right control rectangle, which can
 * be resized, dragged and drawn onto a caller's Canvas. The control rectangles track the body
 * edges, so setControlSize must run before any resize or move. Horizontal limits and
 * startTop/endBottom clamp movement. setType chooses the body colors and, for audio, caps the
 * width. showBody parses those colors, so a known type must be set before drawing. The attached
 * EditTotalLayer supplies the label text.
 */
package com.lansosdk.edit.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class EditTimeLine {

    /**
     * These are the vertical bounds for row moves. startTop is fixed here, and endBottom comes
     * from the caller.
     */
    private int startTop = 10;
    private int endBottom = 0;
    private boolean checkBody = false;
    /**
     * Pixel bounds for resizing, where maxBodyWidth -1 means no maximum.
     */
    private int minBodyWidth = 10;
    private int maxBodyWidth = -1;

    private int controlWidth = 0;
    private float bodyBorderWidth = 0;
    /**
     * Limits are stored shifted inward by spaceX, and 0 means no limit. With limit 100 and spaceX
     * 8, leftLimit stores 108 and getLeftLimit returns 100. setSpaceX must therefore come first.
     */
    private int leftLimit = 0;
    private int rightLimit = 0;
    private RectF body, leftControl, rightControl;
    private boolean clipEnable = true;
    private EditTotalLayer editTotalLayer;
    private String type;
    private int spaceX = 0;
    private int spaceY = 0;
    private boolean longPress = false;
    private String bodyColor = "";
    private String bodyLongPressColor = "";

    public EditTimeLine(int lT, int t, int rB, int b) {
        body = new RectF(lT, t, rB, b);
        // Both controls start zero-width on the body edges until setControlSize replaces them.
        leftControl = new RectF(lT + 0, t - 0, lT, b + 0);
        rightControl = new RectF(rB, t - 0, rB + 0, b + 0);
    }

    public EditTimeLine(RectF bodyRect) {
        // Only the body is copied, so the controls stay null until setControlSize.
        body = new RectF(bodyRect.left, bodyRect.top, bodyRect.right, bodyRect.bottom);
    }

    public boolean isClipEnable() {
        return clipEnable;
    }

    public void setClipEnable(boolean clipEnable) {
        this.clipEnable = clipEnable;
    }

    /**
     * Each control sits outside the body, controlWidth wide and extended vertically by
     * borderWidth. For body 100..300 × 20..80, width 16 and border 2, the left control is 84..100
     * × 18..82 and the right is 300..316 × 18..82.
     */
    public void setControlSize(int width, int borderWidth) {
        this.controlWidth = width;
        this.bodyBorderWidth = borderWidth;
        float lT1 = body.left - controlWidth;
        float t1 = body.top - bodyBorderWidth;
        float rB1 = body.left;
        float b1 = body.bottom + bodyBorderWidth;
        float lT2 = body.right;
        float t2 = body.top - bodyBorderWidth;
        float rB2 = body.right + controlWidth;
        float b2 = body.bottom + bodyBorderWidth;
        leftControl = new RectF(lT1, t1, rB1, b1);
        rightControl = new RectF(lT2, t2, rB2, b2);
    }

    public void setSpaceX(int spaceX) {
        this.spaceX = spaceX;
    }

    public void setSpaceY(int spaceY) {
        this.spaceY = spaceY;
    }

    public RectF getBody() {
        return body;
    }

    public RectF getLeftControl() {
        return leftControl;
    }

    public RectF getRightControl() {
        return rightControl;
    }

    public void setLeftLimit(int limit) {
        this.leftLimit = limit + spaceX;
    }

    public void setRightLimit(int limit) {
        this.rightLimit = limit - spaceX;
    }

    public int getLeftLimit() {
        return leftLimit - spaceX;
    }

    public int getRightLimit() {
        return rightLimit + spaceX;
    }

    public boolean isCheckBody() {
        return checkBody;
    }

    public void setCheckBody(boolean checkBody) {
        this.checkBody = checkBody;
    }


    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public int getEndBottom() {
        return endBottom;
    }


    public void setEndBottom(int endBottom) {
        this.endBottom = endBottom;
    }


    public void setType(String type) {
        this.type = type;
        switch (type) {
            case "audio":
                bodyColor = "#FF6f389f";
                bodyLongPressColor = "#CC66389f";
                // For audio, the current body width becomes the maximum, so this must be called
                // once the body has its full size.
                maxBodyWidth = (int) body.width();
                break;
            case "pip":
                bodyColor = "#3d5afe";
                bodyLongPressColor = "#5c6bc0";
                break;
            case "subtitle":
                bodyColor = "#CC00FF00";
                bodyLongPressColor = "#FF31b070";
                break;
            case "subtitle_list":
                bodyColor = "#FF00FF00";
                bodyLongPressColor = "#CC31b070";
                break;
            case "sticker":
                bodyColor = "#FFFFFF00";
                bodyLongPressColor = "#CCFFD700";
                break;
            case "water_mark":
                bodyColor = "#FF0000FF";
                bodyLongPressColor = "#CC398fde";
                break;
        }
    }

    public String getType() {
        return type;
    }

    public EditTotalLayer getTotalLayer() {
        return editTotalLayer;
    }

    public void setTotalLayer(EditTotalLayer editTotalLayer) {
        this.editTotalLayer = editTotalLayer;
    }

    public boolean whetherInBodyRectF(float x, float y) {
        return body.contains(x, y);
    }

    public boolean whetherInLeftRectF(float x, float y) {
        return leftControl.contains(x, y);
    }

    public boolean whetherInRightRectF(float x, float y) {
        return rightControl.contains(x, y);
    }

    /**
     * Checks run in order, and the first match ends the call: disabled, left limit, minimum width,
     * maximum width, already at maximum. Otherwise the edge moves by distanceX. The left control
     * is always moved to stay flush with body.left.
     */
    public void offsetLeft(float distanceX) {
        if (!clipEnable) {
            return;
        }
        if (leftLimit != 0 && (body.left + distanceX) < leftLimit) {
            // Pins the edge to the stored limit. With body.left 120, leftLimit 108 and distanceX
            // -20, body.left becomes 108.
            float dX = leftLimit - body.left;
            body.left += dX;
            leftControl.offsetTo(leftLimit - controlWidth, leftControl.top);
            return;
        }
        if (body.width() - distanceX <= minBodyWidth) {
            body.left = (body.right - minBodyWidth);
            leftControl.offsetTo(body.left - controlWidth, leftControl.top);
            return;
        }
        if (maxBodyWidth != -1 && distanceX < 0 &&
                (body.width() - distanceX) > maxBodyWidth) {
            body.left = (int) (body.right - maxBodyWidth);
            leftControl.offsetTo(body.left - controlWidth, leftControl.top);
            return;
        }
        if ((int) body.width() == maxBodyWidth && distanceX < 0) {
            return;
        }
        body.left += distanceX;
        leftControl.offsetTo(body.left - controlWidth, leftControl.top);
    }

    /**
     * Mirrors offsetLeft for the right edge, and the right control follows body.right.
     */
    public void offsetRight(float distanceX) {
        if (!clipEnable) {
            return;
        }
        if (rightLimit != 0 && (body.right + distanceX) > rightLimit) {
            float dX = rightLimit - body.right;
            body.right += dX;
            rightControl.offsetTo(body.right, rightControl.top);
            return;
        }
        // With body 100..300, minBodyWidth 10 and distanceX -195, the width would become 5, so
        // right is pinned at 110.
        if (body.width() + distanceX <= minBodyWidth) {
            body.right = body.left + (minBodyWidth);
            rightControl.offsetTo(body.right, rightControl.top);
            return;
        }
        if (maxBodyWidth != -1 && distanceX > 0 &&
                (body.width() + distanceX) > maxBodyWidth) {
            body.right = (int) (body.left + maxBodyWidth);
            rightControl.offsetTo(body.right, rightControl.top);
            return;
        }
        if ((int) body.width() == maxBodyWidth && distanceX > 0) {
            return;
        }
        body.right += distanceX;
        rightControl.offsetTo(body.right, rightControl.top);
    }

    /**
     * Sets the edge directly without limits. The call does nothing if the body or the control is
     * empty, as with the zero-width controls from the first constructor.
     */
    public void offsetLeftTo(float newLeft) {
        if (body.isEmpty() || leftControl.isEmpty()) {
            return;
        }
        body.left = newLeft;
        leftControl.offsetTo(newLeft - controlWidth, leftControl.top);

    }

    public void offsetRightTo(float newRight) {
        if (body.isEmpty() || rightControl.isEmpty()) {
            return;
        }
        body.right = newRight;
        rightControl.offsetTo(newRight, rightControl.top);
    }

    /**
     * Moves the whole bar horizontally within the limits while keeping its width. The vertical
     * step is then delegated, and its result says whether the bar changed rows.
     */
    public boolean offsetAll(float dX, float dY) {
        if (rightLimit != 0 && (body.right + dX) > rightLimit) {
            // Past the right limit, the body is placed so its right edge equals rightLimit.
            body.offsetTo(rightLimit - body.width(), body.top);
            leftControl.offsetTo(body.left - controlWidth, leftControl.top);
            rightControl.offsetTo(body.right, rightControl.top);
            return offsetAllY(dY);
        }
        if (leftLimit != 0 && (body.left + dX) < leftLimit) {
            body.offsetTo(leftLimit, body.top);
        } else {
            body.offset(dX, 0);
        }
        leftControl.offsetTo(body.left - controlWidth, leftControl.top);
        rightControl.offsetTo(body.right, rightControl.top);
        return offsetAllY(dY);
    }

    /**
     * Vertical moves happen in whole rows, only when |dY| is at least the body height. One row is
     * the height plus spaceY. With height 40, spaceY 10, top 110 and dY -45, top becomes 60. Moves
     * are clamped to startTop above and endBottom below.
     */
    private boolean offsetAllY(float dY) {
        if (Math.abs(dY) >= body.height()) {
            if (dY < 0) {
                if ((body.top - body.height() - spaceY) <= startTop) {
                    boolean moved = body.top != startTop;
                    body.offsetTo(body.left, startTop);
                    // The controls keep their x and are re-aligned bodyBorderWidth above the new
                    // body top.
                    leftControl.offsetTo(leftControl.left, body.top - bodyBorderWidth);
                    rightControl.offsetTo(rightControl.left, body.top - bodyBorderWidth);
                    return moved;
                }
                body.offsetTo(body.left, (body.top - body.height() - spaceY));
                leftControl.offsetTo(leftControl.left, body.top - bodyBorderWidth);
                rightControl.offsetTo(rightControl.left, body.top - bodyBorderWidth);
                return true;
            } else if (dY > 0) {
                if ((body.bottom + body.height() + spaceY) >= endBottom) {
                    body.offsetTo(body.left, (endBottom - spaceY - body.height()));
                    leftControl.offsetTo(leftControl.left, body.top - bodyBorderWidth);
                    rightControl.offsetTo(rightControl.left, body.top - bodyBorderWidth);
                    return true;
                }
                body.offsetTo(body.left, (body.top + body.height() + spaceY));
                leftControl.offsetTo(leftControl.left, body.top - bodyBorderWidth);
                rightControl.offsetTo(rightControl.left, body.top - bodyBorderWidth);
                return true;
            }
        }
        return false;
    }

    /**
     * Places the body directly with no limit checks and realigns both controls to it.
     */
    public void offsetAllTo(float newLeft, float newTop) {
        body.offsetTo(newLeft, newTop);
        leftControl.offsetTo(body.left - controlWidth, body.top - bodyBorderWidth);
        rightControl.offsetTo(body.right, body.top - bodyBorderWidth);
    }

    public void showControl(Canvas canvas, Paint paint) {
        // When checked, the handles are drawn white, with two lines joining them along the top and
        // bottom borders. Otherwise they are drawn transparent.
        if (checkBody) {
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(leftControl, 5, 5, paint);
            canvas.drawRoundRect(rightControl, 5, 5, paint);
            paint.setStrokeWidth(bodyBorderWidth);
            canvas.drawLine(leftControl.right - bodyBorderWidth, leftControl.top + bodyBorderWidth,
                    rightControl.left + bodyBorderWidth, rightControl.top + bodyBorderWidth, paint);
            canvas.drawLine(leftControl.right - bodyBorderWidth, leftControl.bottom - bodyBorderWidth,
                    rightControl.left + bodyBorderWidth, rightControl.bottom - bodyBorderWidth, paint);
        } else {
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRoundRect(leftControl, 5, 5, paint);
            canvas.drawRoundRect(rightControl, 5, 5, paint);
        }
    }

    /**
     * Chooses the long-press color while longPress is set. Both colors are parsed on every draw.
     */
    public void showBody(Canvas canvas, Paint paint) {
        if (longPress) {
            paint.setColor(Color.parseColor(bodyLongPressColor));
            canvas.drawRoundRect(body, 5, 5, paint);
        } else {
            paint.setColor(Color.parseColor(bodyColor));
            canvas.drawRoundRect(body, 5, 5, paint);
        }
    }

    /**
     * The call is skipped for an empty body or a width under 10 px.
     */
    public void updateBody(float left, float right) {
        if (body.isEmpty()) {
            return;
        }
        if (Math.abs(left - right) < 10) {
            return;
        }
        body.left = left;
        body.right = right;
        leftControl.offsetTo(body.left - controlWidth, leftControl.top);
        rightControl.offsetTo(body.right, rightControl.top);
    }

    /**
     * Draws the layer description in 30 px black text, clipped to the body, with the baseline one
     * font height below the top. save/restore remove the clip, but paint.reset clears the caller's
     * Paint settings.
     */
    public void showTimeLineInfo(Canvas canvas, Paint paint) {
        if (body.isEmpty()) {
            return;
        }
        canvas.save();
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        paint.setColor(Color.BLACK);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float p = fm.bottom - fm.top;
        canvas.clipRect(body);
        canvas.drawText(editTotalLayer.getDescription(), body.left, body.top + p, paint);
        paint.reset();
        canvas.restore();
    }

}
