/*
 * Shows an editor for a variable-speed curve. A preset picked by mIndex is read from a JSON asset
 * into speed nodes. Each node becomes a point on an EditCurveView and a draggable marker view, and
 * a chain of ObjectAnimators slides a progress view across the curve, timed by the composition's
 * total duration. initView must run before any animation call, because it fills points,
 * animDurList and animatorList. playAnim, pauseAnim and stopAnim then index animatorList through
 * currentAnimIndex, which the animator listeners keep current, while drags change the shared
 * points list and redraw the curve.
 */
package com.lansosdk.edit.popwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.bean.EditSpeedBean;
import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.edit.utils.EditUIUtils;
import com.lansosdk.edit.widget.EditCurveView;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//自定义曲线变速 编辑 弹窗
public class EditVarSpeedCurveEditPopupWindow extends EditBasePopupWindow {
    /**
     * X position, in pixels, that the progress view is moved to after a drag or after a tap on the
     * parent layout.
     */
    float mAddX;
    int mHeight;
    int mWidth;
    /**
     * Screen height minus 330 dp, in pixels; subtracted from the raw touch Y to turn it into curve
     * coordinates.
     */
    int mBlankHeight;
    /**
     * Y of the curve's middle line, where speed 1 sits; it is half of the 200 dp mHeight.
     */
    int mHalfHeight;
    String mJsonPath;
    /**
     * Half of the 20 dp marker size, in pixels; twice this value is the minimum gap kept between
     * neighbouring points.
     */
    int radius;

    int mIndex;
    private ImageView close, confirm;
    private View vAnimProgress;
    private RelativeLayout rlParent;

    /**
     * mIndex picks the JSON preset in initView; mCompositionView may be null, which the touch
     * handler checks before pausing it.
     */
    public EditVarSpeedCurveEditPopupWindow(View view, int width, int height, Activity activity, int mIndex, LSOEditPlayer mCompositionView) {
        super(view, width, height, activity);
        this.mCompositionView = mCompositionView;
        this.mIndex = mIndex;
        rlParent = view.findViewById(R.id.rl_parent);
        editCurveView = view.findViewById(R.id.speed_view);
        close = view.findViewById(R.id.var_speed_curve_iv_close);
        confirm = view.findViewById(R.id.var_speed_curve_iv_confirm);
        vAnimProgress = view.findViewById(R.id.view_anim_progress);
        rlParent = view.findViewById(R.id.rl_parent);
        close.setOnClickListener(view1 -> {
            dismiss();
        });
        confirm.setOnClickListener(view1 -> {
            for (int i = 0; i < points.size(); i++) {
                PointF pointF = points.get(i);
                Log.e("xxxx", "" + points.get(i).x);
                Log.e("yyyy", "" + points.get(i).y);
                int y;
                // Takes the distance from the middle line whichever side the point is on; with
                // mHalfHeight 300, both y 450 and y 150 give 150.
                if (pointF.y >= mHalfHeight) {
                    y = (int) pointF.y - mHalfHeight;
                } else {
                    y = mHalfHeight - (int) pointF.y;
                }

                // The cast applies to pointF.x before the multiply, so x 512.7 with mWidth 1000
                // gives 512*100/1000 = 51.
                int x = (int) pointF.x * 100 / mWidth;

                long totalDurationUs = EditVideoOperateActivity.getCompositionManager().getTotalDurationUs();
            }
            dismiss();
        });
    }

    /**
     * Index of the segment animator that last started, set by the listeners; pauseAnim and
     * playAnim act on this segment.
     */
    int currentAnimIndex;
    /**
     * Holds one animator per pair of neighbouring points, so its size is the point count minus
     * one.
     */
    List<ObjectAnimator> animatorList = new ArrayList<>();
    /**
     * Segment durations in milliseconds; index i covers the move from point i to point i+1.
     */
    List<Long> animDurList = new ArrayList<>();
    private EditCurveView editCurveView;
    /**
     * Curve points in view pixels, shared by the curve view, the markers (by tag index) and
     * initAnim.
     */
    public List<PointF> points = new ArrayList<>();
    List<EditSpeedBean> speedBeanList = new ArrayList<>();
    public String jsonData;
    LSOEditPlayer mCompositionView;
    /**
     * Set when a drag pauses the playing player, so the release starts it again.
     */
    private boolean resumeOnRelease;

    public void loadAndShow(View view) {
        initView();
        setBottomPopup(view);
    }

    public void initView() {
        // All sizes are in pixels; mWidth is the screen width less 40 dp, so a node of 100 maps to
        // the right edge of the curve area.
        radius = EditMeasureUtil.dip2px(activity, 10);
        mHeight = EditMeasureUtil.dip2px(activity, 200);
        mHalfHeight = EditMeasureUtil.dip2px(activity, 200) / 2;
        mWidth = EditMeasureUtil.getScreenWidth(activity) - (EditMeasureUtil.dip2px(activity, 20 + 20));
        mBlankHeight = EditMeasureUtil.getScreenHeight(activity) - EditMeasureUtil.dip2px(activity, 330);

        // Only indices 2 to 6 choose a file; any other value leaves mJsonPath null.
        if (mIndex == 2) {
            mJsonPath = "SpeedJson/speed_mengtaiqi.json";
        } else if (mIndex == 3) {
            mJsonPath = "SpeedJson/speed_hero_moment.json";
        } else if (mIndex == 4) {
            mJsonPath = "SpeedJson/speed_jump.json";
        } else if (mIndex == 5) {
            mJsonPath = "SpeedJson/speed_flash_in.json";
        } else if (mIndex == 6) {
            mJsonPath = "SpeedJson/speed_flash_out.json";
        }
        jsonData = EditUIUtils.getJson(mJsonPath, activity);
        JSONArray jsonArray = null;
        try {
            // Each entry of "data" gives an id, a speed and a node position from 0 to 100; node
            // becomes 0 when missing, because optInt is used.
            jsonArray = new JSONObject(jsonData).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                EditSpeedBean editSpeedBean = new EditSpeedBean();
                editSpeedBean.id = object.getInt("id");
                editSpeedBean.speed = object.getDouble("speed");
                editSpeedBean.node = object.optInt("node");
                Log.e("node", "" + editSpeedBean.node);
                Log.e("id", "" + editSpeedBean.id);
                speedBeanList.add(editSpeedBean);

                PointF p = new PointF();
                // Uses integer arithmetic: node 25 with mWidth 1000 gives x 250.
                p.x = editSpeedBean.node * (mWidth) / 100; //node总长度100, 屏幕宽度mWidth     x坐标
                // Speeds up to 1 go below the middle line, so speed 0.5 gives 1.5*mHalfHeight;
                // speeds above 1 rise from the middle line to the top at speed 10, so speed 2
                // gives 8/9 of mHalfHeight.
                if (editSpeedBean.speed <= 1) {
                    p.y = (float) (mHalfHeight + (1 - editSpeedBean.speed) * mHalfHeight);
                } else {
                    p.y = (float) ((10 - editSpeedBean.speed) / 9 * mHalfHeight);
                }
                points.add(p);
                // The first node opens no segment. Each later node adds the time from the previous
                // node as its share of the total, converted from microseconds to milliseconds: a
                // total of 10,000,000 µs with nodes 20 and 50 gives 10,000,000*30/1000/100 = 3000
                // ms.
                if (i != 0) {
                    if (i == 1) {
                        animDurList.add(EditVideoOperateActivity.getCompositionManager().getTotalDurationUs() * editSpeedBean.node / 1000 / 100);
                    } else {
                        animDurList.add(EditVideoOperateActivity.getCompositionManager().getTotalDurationUs() * (editSpeedBean.node - speedBeanList.get(i - 1).node) / 1000 / 100);
                    }

                }
            }
            // Runs only when parsing succeeds; after a JSONException no animators exist, but the
            // points added before the failure are still drawn.
            initAnim(jsonArray.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editCurveView.updatePoint(points);

        for (int i = 0; i < points.size(); i++) {
            int x = (int) points.get(i).x;
            int y = (int) points.get(i).y;
            // Each marker is a 20 dp square; the left margin puts its centre at the point's x plus
            // 20 dp within the parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(EditMeasureUtil.dip2px(activity, 20), EditMeasureUtil.dip2px(activity, 20));
            View mPixelPoint = new View(activity);
            mPixelPoint.setBackground(activity.getResources().getDrawable(R.drawable.edit_shape_pixel_bg));
            // The last marker is pinned to the parent's end edge instead of to its computed x.
            if (i == points.size() - 1) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(0, y, EditMeasureUtil.dip2px(activity, 10), 0);
            } else {
                layoutParams.setMargins(x - radius + EditMeasureUtil.dip2px(activity, 20), y, 0, 0);

            }
            mPixelPoint.setLayoutParams(layoutParams);
            // The tag carries the point index, so the listener knows which entry of points to
            // move.
            mPixelPoint.setTag(i);
            rlParent.addView(mPixelPoint);
            mPixelPoint.setOnTouchListener((v, event) -> {
                int position = (int) v.getTag();
                // Raw screen coordinates are shifted into curve coordinates by fixed offsets built
                // from radius and mBlankHeight.
                float x1 = event.getRawX() - (radius * 2);
                float y1 = event.getRawY() - mBlankHeight - (radius * 6);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Dragging ends the progress animation and pauses the player, so that the
                        // progress view follows the finger instead.
                        stopAnim();
                        if (mCompositionView != null && mCompositionView.isPlaying()) {
                            mCompositionView.pause();
                            resumeOnRelease = true;
                        }
                        Log.e("x", "" + x1);
                        Log.e("y", "" + y1);
                        int movePointX = (int) x1;
                        int movePointY = (int) y1;
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mPixelPoint.getLayoutParams();

                        // Clamps Y to the range 0 to mHeight, so a drag above the curve pins the
                        // point to the top.
                        if (movePointY <= 0) {
                            points.get(position).y = 0;
                        } else if (movePointY >= mHeight) {
                            points.get(position).y = mHeight;
                        } else {
                            points.get(position).y = movePointY;
                        }

                        // The two end points move only vertically; their x values stay as they
                        // were.
                        if (position == 0 || position == points.size() - 1) {
                            if (position == points.size() - 1) {
                                layoutParams1.setMargins(0, (int) points.get(position).y, EditMeasureUtil.dip2px(activity, 10), 0);
                                mAddX = points.get(position).x + radius * 2;
                            } else {
                                layoutParams1.setMargins(layoutParams1.getMarginStart(), (int) points.get(position).y, 0, 0);
                                mAddX = points.get(position).x + radius * 2;
                            }
                        } else {
                            // A middle point keeps at least radius*2 from each neighbour: with
                            // radius 30 and a left neighbour at x 100, dragging to 120 sets x to
                            // 160.
                            if (points.get(position - 1).x + radius * 2 > movePointX) { //位移越过左侧点的最小间距,pixel设置在左侧点的位置上
                                points.get(position).x = points.get(position - 1).x + radius * 2;
                                layoutParams1.setMargins((int) points.get(position - 1).x + radius * 3, (int) points.get(position).y, 0, 0);
                                mAddX = (int) points.get(position - 1).x + radius * 3;
                            } else if (movePointX + radius * 2 > points.get(position + 1).x) {
                                points.get(position).x = points.get(position + 1).x - radius * 2;
                                layoutParams1.setMargins((int) points.get(position + 1).x - radius, (int) points.get(position).y, 0, 0);
                                mAddX = (int) points.get(position + 1).x - radius;
                            } else {
                                points.get(position).x = x1;
                                layoutParams1.setMargins(radius + movePointX, (int) points.get(position).y, 0, 0);
                                mAddX = movePointX + radius * 2;
                            }
                        }

                        // Redraws the curve from the same points list, so the change shows at
                        // once.
                        editCurveView.updatePoint(points);
                        mPixelPoint.setLayoutParams(layoutParams1);
                        rlParent.invalidate();
                        vAnimProgress.setX(mAddX);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing restarts the progress from the first segment, and the end of
                        // each segment starts the next one; a player the drag paused plays again
                        // from the start, in step with it.
                        long totalUs = EditVideoOperateActivity.getCompositionManager().getTotalDurationUs();
                        for (int k = 0; k < animatorList.size(); k++) {
                            animatorList.get(k).setFloatValues(points.get(k).x, points.get(k + 1).x);
                            animatorList.get(k).setDuration((long) (totalUs * (points.get(k + 1).x - points.get(k).x) / mWidth / 1000));
                        }
                        animatorList.get(0).start();
                        if (mCompositionView != null && resumeOnRelease) {
                            resumeOnRelease = false;
                            mCompositionView.seekToTimeUs(0);
                            mCompositionView.start();
                        }
                        break;
                }
                return true;
            });
        }
        rlParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the empty area moves the progress view to the touch X; returning false
                // leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mAddX = event.getX();
                    vAnimProgress.setX(mAddX);
                }
                return false;
            }
        });
    }


    /**
     * Play time within the current segment, saved by pauseAnim.
     */
    private long mCurrentAnimPlayTime;

    /**
     * start() begins the segment from zero, so the saved time is applied afterwards to resume from
     * it.
     */
    public void playAnim() {
        animatorList.get(currentAnimIndex).start();
        animatorList.get(currentAnimIndex).setCurrentPlayTime(mCurrentAnimPlayTime);
    }

    public void pauseAnim() {
        mCurrentAnimPlayTime = animatorList.get(currentAnimIndex).getCurrentPlayTime();
        animatorList.get(currentAnimIndex).pause();
    }

    /**
     * end() jumps each running segment to its final value and runs its end listeners.
     */
    public void stopAnim() {
        for (int i = 0; i < animatorList.size(); i++) {
            if (animatorList.get(i).isRunning()) {
                animatorList.get(i).end();
            }
        }
    }

    /**
     * Each animator moves the translationX of vAnimProgress between the x values the points hold
     * at this moment, with linear timing taken from animDurList.
     */
    private void initAnim(int size) {
        for (int i = 0; i < size - 1; i++) {
            ObjectAnimator progressAnim = ObjectAnimator.ofFloat(vAnimProgress, "translationX", points.get(i).x, points.get(i + 1).x);
            progressAnim.setDuration(animDurList.get(i));
            progressAnim.setRepeatCount(0);
            progressAnim.setInterpolator(new LinearInterpolator());
            animatorList.add(progressAnim);
        }

        for (int i = 0; i < animatorList.size(); i++) {
            // Copies i into a final local, so each listener captures its own segment number.
            int index = i;
            animatorList.get(i).addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    currentAnimIndex = index;
                    Log.e("开始动画", "" + currentAnimIndex);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Chains the segments: the end of one starts the next, and after the last the
                    // progress view is put back at radius*2.
                    if (index + 1 < animatorList.size()) {
                        animatorList.get(index + 1).start();
                        currentAnimIndex = index + 1;
                    } else if (index == animatorList.size() - 1) {
                        vAnimProgress.setX(radius * 2);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    Log.e("暂停动画", "" + currentAnimIndex);
                }
            });
        }
    }
}
