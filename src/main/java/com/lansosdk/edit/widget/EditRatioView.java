/*
 * Draws a selectable aspect-ratio tile: a dark rounded rectangle shaped to the given width:height
 * ratio, with a label and an optional icon centred inside it. setRatio and setContent reset the
 * layout flags and request a new measure. onMeasure sizes the view from the available width and
 * places contentRectF and a centred iconRectF. On the first draw after a reset, onDraw builds
 * textRectF and, once icons are set, shifts the icon and text apart: vertically for tall ratios,
 * horizontally for wide ones. setCheck only switches the label colour between red and white.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pritedex.base.util.UIHelper;

public class EditRatioView extends View {

    private RectF contentRectF = new RectF();
    private RectF iconRectF = new RectF();
    private RectF textRectF;
    private int iconWidth = 36;
    private int textSize = 25;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 宽边比例
     */
    private float widthRatio;
    /**
     * 高边比例
     */
    private float heightRatio;

    private String content;

    private Bitmap checkIcon;
    private Bitmap noCheckIcon;

    private boolean isCheck = false;

    /**
     * When true, the next draw may build textRectF; cleared by that draw and by setCheck.
     */
    private boolean isFirst = true;

    /**
     * Guards the one-time icon/text offset so repeated draws don't keep moving the rectangles.
     */
    private boolean hasOffset = false;

    private Context mContext;

    public EditRatioView(Context context) {
        super(context);
        init(context);
    }

    public EditRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    /**
     * Icons are scaled to the iconWidth in effect at call time, 36 before any measure, so calling
     * this after layout picks up the size-based width.
     */
    public void setIcon(Bitmap checkIcon, Bitmap noCheckIcon) {
        if (checkIcon != null)
            this.checkIcon = scaleImage(checkIcon, iconWidth, iconWidth);
        if (noCheckIcon != null)
            this.noCheckIcon = scaleImage(noCheckIcon, iconWidth, iconWidth);
        invalidate();
    }

    /**
     * 缩放bitmap
     *
     * @param origin 需要缩放的图片
     * @param newWidth 缩放之后的宽度
     * @param newHeight 缩放之后的高度
     * @return 缩放完的图片
     */
    public  Bitmap scaleImage(Bitmap origin, double newWidth, double newHeight) {
        // Scales by separate x and y factors, so a non-square source is stretched to exactly
        // newWidth by newHeight.
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 设置比例
     *
     * @param widthRatio  宽边比例
     * @param heightRatio 高边比例
     */
    public void setRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        isFirst = true;
        hasOffset = false;
        requestLayout();
    }

    public void setContent(String content) {
        this.content = content;
        isFirst = true;
        hasOffset = false;
        requestLayout();
    }

    public void setCheck(boolean check) {
        isFirst = false;
        isCheck = check;
        invalidate();
    }

    public boolean isCheck() {
        return isCheck;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Wide ratio: the view stays width by width and the content is a bottom strip, e.g. width
        // 300 at 16:9 gives scale 18.75, strip height 168.75, top 131.25; iconWidth and textSize
        // are left unchanged here.
        if (widthRatio > heightRatio) {
            float scale = (float) width / widthRatio;
            float x = scale * heightRatio;
            UIHelper.showLog(" size  ", width);
            setMeasuredDimension(width, width);
            contentRectF.left = 0;
            contentRectF.top = width - x;
            contentRectF.right = width;
            contentRectF.bottom = width;
        } else if (widthRatio < heightRatio) {
            // Tall ratio: height equals the available width and the width shrinks, e.g. 300 at
            // 9:16 gives width 168.75, iconWidth 60, textSize 50.
            height = width;
            float scale = (float) height / heightRatio;
            float newWidth = scale * widthRatio;
            setMeasuredDimension((int) newWidth, height);
            contentRectF.left = 0;
            contentRectF.top = 0;
            contentRectF.right = newWidth;
            contentRectF.bottom = height;
            iconWidth = (int) (height * 0.2f);
            textSize = (int) (height * 1.0f / 6);
        } else {
            // Equal ratios, including both still zero before setRatio, give a full square.
            setMeasuredDimension(width, width);
            contentRectF.left = 0;
            contentRectF.top = 0;
            contentRectF.right = width;
            contentRectF.bottom = width;
            iconWidth = (int) (width * 0.2f);
            textSize = (int) (width * 1.0f / 6);
        }

        // iconWidth / 2 is integer division, so an odd width centres the icon half a pixel off.
        iconRectF.left = contentRectF.centerX() - iconWidth / 2;
        iconRectF.top = contentRectF.centerY() - iconWidth / 2;
        iconRectF.right = contentRectF.centerX() + iconWidth / 2;
        iconRectF.bottom = contentRectF.centerY() + iconWidth / 2;
        hasOffset = false;
        textRectF = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#FF1B1B1B"));
        canvas.drawRoundRect(contentRectF, 10, 10, paint);

        // Label size is a fixed 12dp; the textSize computed in onMeasure is not used here, and
        // content must be set before the first draw.
        paint.setTextSize(UIHelper.dip2px(mContext, 12.0f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        float textWidth = paint.measureText(content);
        float textBottom = fm.bottom;
        if (isFirst || textRectF == null) {
            if (textRectF == null || textRectF.isEmpty()) {
                // The rectangle is widened by half the text width on each side, so its centre
                // matches the content centre while its height equals the font's line height.
                textRectF = new RectF(contentRectF.left - textWidth / 2, contentRectF.centerY() - textHeight / 2, contentRectF.right + textWidth / 2,
                        contentRectF.centerY() + textHeight / 2);
            }
            isFirst = false;
        }

        if (widthRatio < heightRatio) {
            // 竖屏
            if (checkIcon != null && noCheckIcon != null && !hasOffset) {
                iconRectF.offset(0, -iconWidth / 2);
                textRectF.offset(0, iconWidth / 2);
                hasOffset = true;
            }
        } else if (widthRatio > heightRatio) {
            if (checkIcon != null && noCheckIcon != null && !hasOffset) {
                // Moves the icon left and the text right by the same amount, so the two sit side
                // by side around the content centre.
                iconRectF.offset(-(iconWidth / 2 + (textWidth - iconRectF.width()) / 2), 0);
                textRectF.offset(iconWidth / 2 + (textWidth - iconRectF.width()) / 2, 0);
                hasOffset = true;
            }
        }

        if (isCheck)
            paint.setColor(Color.RED);
        else
            paint.setColor(Color.WHITE);

        // The baseline is raised by fm.bottom so the text's lowest descent lands on
        // textRectF.bottom.
        canvas.drawText(content, textRectF.centerX() - textWidth / 2, textRectF.bottom - textBottom, paint);

        // Only the unchecked icon is drawn; the check state is shown through the text colour
        // alone.
        if (noCheckIcon != null) {
            canvas.drawBitmap(noCheckIcon, iconRectF.left, iconRectF.top, paint);
        }
    }
}
