/*
 * Draws and drives a touch-editable timeline strip whose data, geometry and drawing all live in an
 * EditTimeLinesManager supplied from outside. Measuring derives a row body height from the view
 * height, then pushes it, the handle size and the horizontal drag limits back into the manager.
 * Drawing is handed to the manager. Touch events run a small state machine kept in fields. A press
 * on a timeline arms a delayed long press, and a press on a handle of the selected timeline starts
 * trimming. Release either reports the finished drag or treats a short, still touch as a click
 * that toggles selection.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lansosdk.edit.manager.EditTimeLinesManager;
import com.lansosdk.edit.utils.EditMeasureUtil;

public class EditTimeLineView extends View {
    // 触摸移动的判定阈值,也用于控制条尺寸的计算
    private static final int TOUCH_SLOP = 20;

    private EditTimeLinesManager editTimeLinesManager;

    /**
     * X of the last processed event; each move applies only the change since this value, so it
     * must be updated after every applied offset.
     */
    float lastX = 0;
    private Paint paint = new Paint();
    private boolean rightCheck, leftCheck;

    /**
     * Index of the timeline hit on the down event, or -1 when the press missed every timeline; the
     * long-press runnable and the release logic both read it.
     */
    int calculatePosition = -1;

    float firstDownX = 0;
    float firstDownY = 0;

    /**
     * Cleared once a long press has fired or the finger has moved too far; reset on up and cancel.
     */
    boolean canLongPress = true;
    /**
     * Static, so one flag is shared by all instances of this view; it is true from the long press
     * firing until the gesture ends, and it makes move events drag the whole timeline.
     */
    public static boolean longPressCheck;
    /**
     * Time of the down event, compared on release against a 200 ms click limit.
     */
    long downTime;


    public EditTimeLineView(Context context) {
        super(context);
    }

    public EditTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setTimeLinesManager(EditTimeLinesManager editTimeLinesManager) {
        this.editTimeLinesManager = editTimeLinesManager;
        // Measurement depends on the manager, so a new layout pass is requested.
        requestLayout();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // Without a manager the default size from super stands.
        if(null==editTimeLinesManager){
            return;
        }
        final int height =MeasureSpec.getSize(heightMeasureSpec);
        final int width =MeasureSpec.getSize(widthMeasureSpec);

        // Four body rows share the height after a 10 px margin and three gaps; for height 850 and
        // spaceY 20 this gives (850 − 10 − 60) / 4 = 195.
        final int bodyHeight =(int)((height-10-editTimeLinesManager.spaceY*3)*1.0f/4f);

        editTimeLinesManager.setBodyHeight(bodyHeight);
        //这里是控制条的尺寸
        editTimeLinesManager.setControlSize(bodyHeight-TOUCH_SLOP, 5);

        // The measured height is the larger of the view height and the manager's total height, and
        // the manager's total is raised to match when it was smaller.
        if(editTimeLinesManager.getTotalHeight()<height){
            editTimeLinesManager.setTotalHeight(height);
            // One extra screen width is added so half a screen of padding sits on each side of the
            // content.
            setMeasuredDimension(editTimeLinesManager.getTotalWidth()+ EditMeasureUtil.getScreenWidth(getContext()),
                    height);
        }else{
            setMeasuredDimension(editTimeLinesManager.getTotalWidth()+ EditMeasureUtil.getScreenWidth(getContext()),
                    editTimeLinesManager.getTotalHeight());
        }
        // 移动时候的边界值,整体
        editTimeLinesManager.setEntiretyLeftLimit(EditMeasureUtil.getScreenWidth(getContext()) / 2, false);
        // The drag limits mirror that padding: content may move between half a screen from the
        // left and its total width plus half a screen.
        editTimeLinesManager.setEntiretyRightLimit(editTimeLinesManager.getTotalWidth() + EditMeasureUtil.getScreenWidth(getContext()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editTimeLinesManager == null) {
            return;
        }

        //绘制时间线.
        editTimeLinesManager.drawTimeLines(canvas,paint);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editTimeLinesManager == null) {
            // Returning false without a manager means later events of this gesture are not
            // delivered.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //可以直接转换为int类型.
                final float downX =(int) event.getX();
                final float downY =(int) event.getY();
                downTime = System.currentTimeMillis();
                firstDownX = downX;
                firstDownY = downY;
                // Returns the index of the hit timeline, or -1.
                calculatePosition = editTimeLinesManager.whetherInTimeLines(downX, downY);

                if(calculatePosition!=-1){
                    // Armed only when a timeline was hit; lifting the finger or hitting a handle
                    // before the system long-press timeout removes it.
                    postDelayed(mLongPressRunnable,ViewConfiguration.getLongPressTimeout());
                }
                
                // 判断移动或者改变起始点区域
                if (editTimeLinesManager.isHasOneRectFCheck()&&editTimeLinesManager.getCheckTimeLineByPosition().isCheckBody()) {
                    //当前选中的位置.
                    if (editTimeLinesManager.whetherInLeftControlByIndex(downX, downY, editTimeLinesManager.getCheckRectFPosition())) {
                        // Handles are tested only on the selected timeline whose body is checked.
                        // A handle hit cancels the pending long press and stops the parent from
                        // intercepting, so scrolling cannot steal the trim drag.
                        leftCheck = true;
                        rightCheck = false;
                        removeCallbacks(mLongPressRunnable);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // 判断改变 结束点区域
                    if (editTimeLinesManager.whetherInRightControlByIndex(downX, downY, editTimeLinesManager.getCheckRectFPosition())) {
                        // Tested after the left handle, so a point inside both handles ends as a
                        // right-handle trim.
                        rightCheck = true;
                        leftCheck = false;
                        removeCallbacks(mLongPressRunnable);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                // The pending long press is removed here once either axis moved at least
                // TOUCH_SLOP.
                if(canLongPress&&(Math.abs(firstDownX-event.getX())>= TOUCH_SLOP||Math.abs(firstDownY-event.getY())>= TOUCH_SLOP)){
                    canLongPress = false;
                    removeCallbacks(mLongPressRunnable);
                }

                if (longPressCheck) {
                    float offsetX = event.getX() - lastX;
                    // Vertical offset is measured from firstDownY, which moves forward only when
                    // offsetALl returns true, so vertical motion builds up until the manager
                    // accepts it. Horizontal motion is applied as per-event deltas.
                    float offsetY = event.getY() - firstDownY;
                    if(calculatePosition!=-1){
                        if (editTimeLinesManager.offsetALl(offsetX, offsetY)){
                            firstDownY = event.getY();
                        }
                        invalidate();
                    }else {
                        // A long press with no hit timeline is dropped rather than moving
                        // anything.
                        longPressCheck = false;
                    }
                    lastX = (int) event.getX();
                }
                if (leftCheck) {
                    // Trim deltas are truncated to whole pixels; moving from lastX 100 to 103.7
                    // gives moveX 3, and lastX becomes 103.
                    final int moveX = (int) (event.getX() - lastX);
                    editTimeLinesManager.offsetLeft(moveX);
                    lastX = (int) event.getX();
                    invalidate();
                }
                if (rightCheck) {
                    final int moveX = (int) (event.getX() - lastX);
                    editTimeLinesManager.offsetRight(moveX);
                    lastX = (int) event.getX();
                    invalidate();
                }
                break;
            // Cancel ends a trim or long-press drag as release does, but does no click handling.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                final float upX = event.getX();
                final float upY = event.getY();
                final float moveXForClick = Math.abs(upX - firstDownX);
                final float moveYForClick = Math.abs(upY - firstDownY);
                //如果有任何一个move动作,那么就回调结束的监听.
                if (rightCheck || leftCheck || longPressCheck) {
                    // A trim end reports the current timeline with its start and end times; a
                    // long-press end reports the timeline at the manager's long-press index.
                    if (rightCheck || leftCheck) {
                        if (editTimeLinesManager.getOnTimeLineChangeListener() != null) {
                            //回调改变监听..
                            editTimeLinesManager.getOnTimeLineChangeListener().onChangeStop(
                                    //当前选中的timeLine
                                    editTimeLinesManager.getCurrentTimeLine(),
                                    //该timeLine选取的startTime
                                    editTimeLinesManager.getTimeLineStartTime(), editTimeLinesManager.getTimeLineEndTime());
                        }
                    }
                    if (longPressCheck) {
                        if (editTimeLinesManager.getOnTimeLineLongClickListener() != null) {
                            editTimeLinesManager.getOnTimeLineLongClickListener().onLongClickStop(
                                    editTimeLinesManager.getTimeLine(editTimeLinesManager.getLongpressIndex()));
                        }
                    }
                    //更新上次被选中的timeLine的Limit值.
                    int currentPosition = editTimeLinesManager.getCheckRectFPosition();
                    // The limit is refreshed for the selected timeline, or for the pressed one
                    // when nothing is selected, which is the case after a long press because it
                    // clears the selection.
                    if(currentPosition!=-1){
                        editTimeLinesManager.updateLimit(currentPosition);
                    }else if(calculatePosition!=-1){
                        editTimeLinesManager.updateLimit(calculatePosition);
                    }

                }
                final long currentClickTime = System.currentTimeMillis();
                // A click needs under 200 ms from down to up, less than TOUCH_SLOP movement on
                // each axis, and no handle trim.
                int position = calculatePosition;
                //判断是不是一个点击事件
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && (currentClickTime - downTime) < 200
                        && moveXForClick < TOUCH_SLOP
                        && moveYForClick < TOUCH_SLOP
                        && !leftCheck
                        && !rightCheck) {
                    // The release must land inside the same timeline that was pressed; a tap
                    // anywhere else, including empty space, clears the selection.
                    if (position != -1
                            && editTimeLinesManager.whetherInTimeLinesByIndex(upX, upY, position)) {
                        // Tapping an unselected timeline selects it and reports a click; tapping
                        // the selected one reports the cancel before the selection is cleared.
                        if (!editTimeLinesManager.getTimeLine(position).isCheckBody()) {
                            editTimeLinesManager.setCheckBodyByIndex(position, true);

                            if (editTimeLinesManager.getOnTimeLineClickListener() != null) {
                                editTimeLinesManager.getOnTimeLineClickListener()
                                        .onClickTimeLine(editTimeLinesManager.getTimeLine(position));
                            }
                        } else {
                            if (editTimeLinesManager.getOnTimeLineClickListener() != null) {
                                editTimeLinesManager.getOnTimeLineClickListener()
                                        .onCancelChecked(editTimeLinesManager.getTimeLine(position));
                            }
                            editTimeLinesManager.clearCheck();
                        }
                    } else{
                        editTimeLinesManager.clearCheck();
                    }
                }
                // Removed again on every release so a pending long press cannot fire after the
                // finger is lifted.
                removeCallbacks(mLongPressRunnable);
                editTimeLinesManager.cleanLongPress();

                canLongPress = true;
                longPressCheck = false;
                leftCheck = false;
                rightCheck = false;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Runs after the long-press timeout unless removed first, and switches the gesture into
     * whole-timeline dragging.
     */
    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            editTimeLinesManager.longpressStatus(calculatePosition);
            // 发生了长按动作，禁止父类拦截动作。也就是禁止滑动了
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
            leftCheck = false;
            rightCheck = false;
            // The selection is dropped so handle trimming cannot start during the long-press drag,
            // and clearing canLongPress keeps the long press from arming again.
            editTimeLinesManager.clearCheck();
            longPressCheck = true;
            canLongPress = false;
        }
    };
}
