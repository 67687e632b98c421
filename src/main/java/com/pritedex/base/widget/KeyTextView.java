/*
 * Draws a string one character at a time on the canvas, wrapping lines by itself, coloring (and
 * optionally bolding) the first occurrence of each given key, and reporting which character a tap
 * landed on. setText splits the text into per-character Text items and key Range spans and then
 * requests layout and redraw. onMeasure runs the same wrapping loop to size the view. onDraw
 * repeats it and records each character's x, y and width. onTouchEvent hit-tests a tap against
 * those recorded boxes, so it only works after a draw. The two wrapping loops must stay identical,
 * or the measured height will not match the drawn lines.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个特别的TextView
 * 可以设置关键词
 * 可以设置关键词颜色
 * 关键词可以自己点击
 */
public class KeyTextView extends AppCompatTextView {

    //文字大小
    private float textSize;
    //文字间距
    private float lineSpacingExtra;
    //文字颜色
    private int textColor = 0xFF333333;
    //关键词颜色
    private int keyColor;
    //关键词是否加粗
    private boolean isKeyBold;

    //关键词索引范围集合
    private final List<Range> keyIndexRangeList = new ArrayList<>();
    //文字集合
    private final List<Text> textList = new ArrayList<>();
    //画笔
    private Paint paint;
    //系统触摸距离
    private int mTouchSlop;
    //文字
    private String text;
    //文字y轴偏移
    private float offY;

    //按下X
    private float downX;
    //按下Y
    private float downY;

    public KeyTextView(Context context) {
        super(context);
        init(context, null);
    }

    public KeyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public KeyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads text, color, size and spacing from XML. A size or spacing of 0, whether unset or set
     * to 0, falls back to the dp14 and dp4 dimensions.
     */
    private void init(Context context, AttributeSet attrs) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyTextView);
            text = typedArray.getString(R.styleable.KeyTextView_android_text);
            textColor = typedArray.getColor(R.styleable.KeyTextView_android_textColor, textColor);
            textSize = typedArray.getDimension(R.styleable.KeyTextView_android_textSize, textSize);
            lineSpacingExtra = typedArray.getDimension(R.styleable.KeyTextView_android_lineSpacingExtra, lineSpacingExtra);

            typedArray.recycle();
        }

        if (textSize == 0) {
            textSize = UIHelper.getDimePx(context, R.dimen.dp14);
        }

        if (lineSpacingExtra == 0) {
            lineSpacingExtra = UIHelper.getDimePx(context, R.dimen.dp4);
        }

        // offY is extra bottom room below the last baseline, about a fifth of the text size (40px
        // text gives 8px). It is fixed here, so it does not follow later changes to textSize.
        offY = textSize / 5;

        // Uses the view's own TextPaint so measureText agrees with the size drawn.
        paint = getPaint();
        paint.setTextSize(textSize);

        // Being clickable lets super.onTouchEvent consume ACTION_DOWN, so ACTION_UP is still
        // delivered and tap handling can run.
        setClickable(true);

        setText(text, 0, new String[]{});

    }

    /**
     * Replaces the text and drops any keys set earlier.
     */
    public void setText(String text) {
        this.text = text;

        setText(text, 0, new String[]{});
    }

    /**
     * 设置文字和颜色
     * 关键词可以不设置颜色
     *
     * @param keyColor 关键词的颜色
     * @param keys     关键词
     */
    public void setText(String text, int keyColor, String... keys) {
        setText(text, keyColor, false, keys);
    }

    /**
     * 设置文字和颜色
     * 关键词可以不设置颜色
     *
     * @param keyColor 关键词的颜色
     * @param keys     关键词
     */
    public void setText(int keyColor, String... keys) {
        // Reuses the current text, so only the key color and spans change.
        setText(text, keyColor, false, keys);
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * 设置文字和颜色
     * 关键词可以不设置颜色
     *
     * @param keyColor   关键词的颜色
     * @param isKeyBold  关键词是否加粗
     * @param keys       关键词
     */
    public void setText(String text, int keyColor, boolean isKeyBold, String... keys) {
        // All state is reset on each call, so previous keys never carry over to new text.
        this.keyColor = keyColor;
        this.isKeyBold = isKeyBold;
        this.text = text;

        keyIndexRangeList.clear();
        textList.clear();

        if (TextUtils.isEmpty(text)) {
            invalidate();
            return;
        }

        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                // Only the first occurrence of each key is marked. The range's position in
                // keyIndexRangeList becomes keyIndex, so a key not found shifts later keys down:
                // with keys {"x","b"} and text "abc", "b" gets keyIndex 0. An empty key gives
                // range (0,0), which matches no character.
                int startIndex = text.indexOf(key);

                if (startIndex >= 0) {
                    keyIndexRangeList.add(new Range(startIndex, startIndex + key.length()));
                }
            }
        }

        // 将文字逐字拆分
        String[] strArray = new String[text.length()];
        for (int index = 0; index < strArray.length; index++) {
            strArray[index] = String.valueOf(text.charAt(index));

            // Each Text keeps its character index so a tap can be reported against the original
            // string.
            Text item = new Text(strArray[index], index);

            textList.add(item);
        }

        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no text, nothing is drawn, and the Text boxes stay empty for hit-testing.
        if(textList == null || textList.size() == 0) {
            UIHelper.showLog(this,"onDraw textList null");
            return;
        }

        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        // 该X值为文字左下角的起始值
        float lastX = paddingLeft;
        // 该Y值为文字左下角的起始值
        float lastY = paddingTop + textSize;

        for (Text text : textList) {
            String str = text.str;

            // 需要换行
            if (str.equals("\n")) {
                lastX = paddingLeft;
                lastY += textSize + lineSpacingExtra;
                continue;
            }

            float measureWidth = paint.measureText(str);
            // Wraps before any character that would cross the right padding. With width 300,
            // padding 10 and 40px glyphs, seven fit (10 + 7×40 = 290), and the eighth goes to a
            // new line.
            if (lastX + measureWidth > width - paddingRight) {
                lastX = paddingLeft;
                lastY += textSize + lineSpacingExtra;
            }

            // Paint state is reset per character because the shared paint keeps key color or bold
            // from the previous glyph.
            paint.setColor(textColor);
            paint.setFakeBoldText(false);

            // 判断文字是否是关键字
            text.isKey = false;

            if (keyIndexRangeList.size() > 0) {
                // If ranges overlap, the first matching range in the list decides the color and
                // keyIndex.
                for (int kIndex = 0; kIndex < keyIndexRangeList.size(); kIndex++) {
                    Range range = keyIndexRangeList.get(kIndex);
                    if (text.index >= range.start && text.index < range.end) {
                        // 设置关键字的画笔属性
                        paint.setColor(keyColor);

                        if (isKeyBold) {
                            paint.setFakeBoldText(true);
                        }

                        text.isKey = true;
                        text.keyIndex = kIndex;
                        break;
                    }
                }
            }

            // These positions are what onTouchEvent tests taps against.
            text.x = lastX;
            text.y = lastY;
            text.width = measureWidth;

            canvas.drawText(str, lastX, lastY, paint);
            lastX += measureWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that its measurement remains when this method returns early.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if(textList == null || textList.size() == 0) {
            // Empty text collapses the view to zero height.
            UIHelper.setViewHeight(this,0);

            UIHelper.showLog(this,"onMeasure stop because text null");
            return;
        }

        //宽度为0时直接返回
        if (width == 0) {
            UIHelper.showLog(this,"onMeasure stop because width = 0");
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        boolean isTextOneLine = true;
        float lastWidth = paddingLeft;
        // Height accumulates as paddingTop + textSize + (lines − 1)×(textSize + lineSpacingExtra).
        float lastHeight = paddingTop + textSize;

        for (Text text : textList) {
            String str = text.str;

            // 需要换行
            if (str.equals("\n")) {
                isTextOneLine = false;

                lastWidth = paddingLeft;
                lastHeight += textSize + lineSpacingExtra;
                continue;
            }

            float measureWidth = paint.measureText(str);
            if (lastWidth + measureWidth > width - paddingRight) {
                isTextOneLine = false;

                lastWidth = paddingLeft;
                lastHeight += textSize + lineSpacingExtra;
            }

            lastWidth += measureWidth;
        }

        //需要算上底部padding值
        int measureHeight = (int) (lastHeight + paddingBottom + offY);

        // Under wrap_content a single line shrinks to its text width. Wrapped text or an exact
        // width takes the full spec width, which onDraw then uses as getWidth.
        if (widthMode == MeasureSpec.AT_MOST) {
            if (isTextOneLine) {
                setMeasuredDimension((int) Math.ceil(lastWidth + paddingRight), measureHeight);
            } else {
                setMeasuredDimension(width, measureHeight);
            }
        } else {
            setMeasuredDimension(width, measureHeight);
        }
    }


    /**
     * Character span of one key, end exclusive.
     */
    private static class Range {

        int start;
        int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * One character plus its last drawn box; x, y and width stay 0 until onDraw runs.
     */
    private static class Text {

        String str;
        int index;

        boolean isKey;
        int keyIndex;

        float x;
        float y;
        float width;

        public Text(String str, int index) {
            this.str = str;
            this.index = index;
        }
    }

    /**
     * Shadows View.OnClickListener: the setter below overloads View's and stores this callback
     * instead of wiring a normal click.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * 点击事件
         * @param isKeyClick 是否是关键字点击
         * @param index 文字点击的索引
         * @param keyIndex 关键字索引
         */
        void onClick(boolean isKeyClick, int index, int keyIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // Counts as a tap only when the finger moved less than the system touch slop on
                // both axes.
                if (Math.abs(downX - upX) < mTouchSlop && Math.abs(downY - upY) < mTouchSlop) {
                    boolean isClick = false;

                    for (Text text : textList) {
                        // The hit box runs from the line's top (baseline − textSize) to the
                        // baseline, widened by half the line spacing on each side. With 42px text,
                        // 12px spacing and baseline 100, y must lie in (52, 106).
                        if (upX >= text.x && upX <= (text.x + text.width) && upY > text.y - textSize - lineSpacingExtra / 2 && upY < (text.y + lineSpacingExtra / 2)) {
                            //回调接口
                            if (onClickListener != null) {
                                onClickListener.onClick(text.isKey, text.index, text.keyIndex);
                            }

                            UIHelper.showLog(this,"onTouchEvent click " + text.str);

                            isClick = true;
                            break;
                        }
                    }

                    // A tap outside every character still fires, with isKeyClick false and both
                    // indices 0.
                    if (!isClick) {
                        if (onClickListener != null) {
                            onClickListener.onClick(false, 0, 0);
                        }
                    }
                }
                break;
        }

        // Always passes the event to super, which handles press state and the standard click.
        return super.onTouchEvent(event);
    }
}
