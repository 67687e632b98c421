/*
 * Keeps an ordered list of EditThumbnailStrip clips laid out left to right in an
 * EditThumbnailsView, along with their total size, the current selection, and transition and trim
 * state. Adding, replacing or deleting a strip first adjusts totalWidth and notifies
 * OnLimitChangeListener. It then calls reset() to place strips at evenly spaced base positions,
 * and resetThumbnailStrip() to shift them for overlaps and report the result through
 * OnResetDistanceListener. Trim gestures go through clipLeft/clipRight, which clamp each delta,
 * move the neighbouring strips and accumulate the distance until stopClipLeft/stopClipRight. The
 * view calls the draw methods: unselected strips first, then the selected one, then transition and
 * keyframe icons, which need setContext to have been called.
 */
package com.lansosdk.edit.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.edit.widget.EditThumbnailStrip;
import com.lansosdk.edit.widget.EditThumbnailsView;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 剪辑视频的 管理类
 */

public class EditThumbnailsManager {


    //开始绘制的初始位置
    public int startX = 0;
    /**
     * Vertical offset given to every newly created strip through offsetThumbnailRectF; horizontal
     * placement is redone later by reset().
     */
    public int startTop=20;

    //剪辑视频 缩略图总宽度 和高度
    private int totalWidth = 0;
    /**
     * Only ever raised to the tallest strip added; deleting a strip never lowers it, only
     * deleteAllBitmapList zeroes it.
     */
    private int totalHeight = 0;

    /**
     * Gap added after every strip, both in totalWidth and in reset() layout; two strips 576 and
     * 384 wide give totalWidth 576+10+384+10 = 980.
     */
    private int spaceX = 10;

    /**
     * List order is timeline order, and the list index is the clip index passed to every listener
     * callback.
     */
    private List<EditThumbnailStrip> thumbnailStrips = new ArrayList<>();

    /**
     * Kept in step with checkedIndex by checkThumbnailsStrip, cancelCheck, deleteThumbnailStrip
     * and addThumbnailStrips2; false goes with checkedIndex -1.
     */
    private boolean hasOneCheck = false;
    private int checkedIndex = -1;

    /**
     * Needed by addKeyFrame for the screen width and by drawKeyFrame/drawTransitionIcon to decode
     * icon resources, so it must be set before those run.
     */
    private Context context;
    private EditThumbnailsView editThumbnailsView;

    /**
     * All listeners are optional; every callback site checks for null first.
     */
    private OnCheckedThumbnailStripListener onCheckedThumbnailStripListener;
    private OnLimitChangeListener onLimitChangeListener;
    private OnTransitionIconClickListener onTransitionIconClickListener;
    private OnResetDistanceListener onResetDistanceListener;


    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * startX becomes the left edge of the first strip in reset(); later strips follow it with
     * spaceX gaps.
     */
    public EditThumbnailsManager(int startX, EditThumbnailsView editThumbnailsView) {
        this.startX = startX;
        this.editThumbnailsView = editThumbnailsView;
    }
    /**
     * Width in pixels of one thumbnail, also used as the time scale: one second of transition
     * equals perBitmapSize pixels in setTransitionStatus and adjustTransitionDuration. Overwritten
     * by addThumbnailStrips2 and zeroed by deleteAllBitmapList.
     */
    private int perBitmapSize=192;//默认缩略图尺寸


    /**
     * @return 是否有选中
     */
    public boolean isHasOneCheck() {
        return hasOneCheck;
    }

    /**
     * @return 选中的 缩略图  返回-1为未选中
     */
    public int getCheckedIndex() {
        return checkedIndex;
    }


    public int getPerBitmapSize(){
        return perBitmapSize;
    }

    /**
     * @return 剪辑所有视频图片的总宽度
     */
    public int getTotalWidth() {
        return totalWidth;
    }

    /**
     * @return 剪辑所有图片的总高度
     */
    public int getTotalHeight() {
        return totalHeight;
    }


    /**
     * 根据下标
     * 返回对应视频的X轴坐标
     * @param index
     * @return 未找到时返回-1
     */
    public float getScrollDistanceByIndex(int index)
    {
        // Sentinel returned for a null list or an out-of-range index.
        float scrollDistance=-1;
        if(null!=thumbnailStrips && index>=0 && index<thumbnailStrips.size())
        {
            // Uses the dst rectangle, so the value reflects trims and overlap shifts, not the
            // untrimmed source position.
            scrollDistance=thumbnailStrips.get(index).getThumbnailDstRectF().left;
        }
        return scrollDistance;
    }


    /**
     * Replaces the accumulated width without notifying onLimitChangeListener or relaying strips.
     */
    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    /**
     * 剪辑缩略图 条 集合
     */
    public List<EditThumbnailStrip> getThumbnailStrips() {
        return thumbnailStrips;
    }

    /**
     * Sums the visible (dst) widths plus one spaceX per strip, e.g. dst widths 400 and 300 give
     * 700 + 2*10 = 720; returns -1 when there are no strips.
     */
    public float getCutTotalWidth() {
        if (thumbnailStrips == null || thumbnailStrips.size() == 0) {
            return -1;
        }
        float width = 0;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            width += thumbnailStrips.get(i).getThumbnailDstRectF().width();
        }
        return width + thumbnailStrips.size() * spaceX;
    }

    /**
     * 获取指定的{@link EditThumbnailStrip} <br>
     * 如果未选中     则返回 null
     */
    public EditThumbnailStrip getThumbnailStripByIndex(int index) {
        // Only -1 maps to null; any other index is passed straight to List.get, which throws when
        // it is out of range.
        EditThumbnailStrip strip = null;
        if (index != -1) {
            strip = thumbnailStrips.get(index);
        }
        return strip;
    }

    /**
     * 清空指定参数 以及的所有缩略图条
     */
    public void deleteAllBitmapList() {
        // Also zeroes perBitmapSize, so it stays 0 until addThumbnailStrips2 runs again; no
        // listener is notified and the view is not redrawn.
        if (thumbnailStrips.size() != 0) {
            thumbnailStrips.clear();
        }
        totalHeight = 0;
        totalWidth = 0;
        perBitmapSize = 0;
        hasOneCheck = false;
        checkedIndex = -1;
    }

    /**
     * 在指定位置添加指定大小的缩略图条
     */
    public void addThumbnailStrips(float width, float height, int index) {
        // Non-positive sizes are silently ignored; index must lie in 0..size as required by
        // List.add.
        if (width > 0 && height > 0) {
            EditThumbnailStrip thumbnailStrip = new EditThumbnailStrip(width, height);
            thumbnailStrip.offsetThumbnailRectF(startX, startTop);
            thumbnailStrips.add(index, thumbnailStrip);
            // Mirrors the subtraction in deleteThumbnailStrip, which removes width plus spaceX.
            totalWidth += width + spaceX;
            if (totalHeight < height) {
                totalHeight = (int) height;
            }
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onTotalWidthChange(totalWidth,false);
            }
            // Layout is requested because totalWidth and totalHeight changed, and the view sizes
            // itself from them.
            editThumbnailsView.requestLayout();
            // Inserting in the middle moves every later strip, so all positions are recomputed,
            // not just the new one.
            adjustThumbnailsStripsLocation();
        }
    }


    /**
     * 添加一张转换好的bitmap对象到指定的 缩略图条 中
     */
    public void addBitMapToThumbnailStrip(Bitmap bitmap, int index) {
        // Out-of-range indexes and null bitmaps are ignored; only a redraw is requested because
        // the strip's size is already fixed.
        if (bitmap != null && index >= 0 && index < thumbnailStrips.size()) {
            thumbnailStrips.get(index).addBitmapToThumbnailStrip(bitmap);
            editThumbnailsView.invalidate();
        }
    }

    /**
     * 调整位置
     */
    public void adjustThumbnailsStripsLocation(){
        // reset() puts strips at their spaced base positions, then resetThumbnailStrip() applies
        // overlap shifts on top; the reverse order would lose the shifts.
        reset();
        resetThumbnailStrip();
    }

    /**
     * 替换指定位置的 缩略图条
     */
    public void replaceThumbnailStrip(int index, float width, float height) {
        if (thumbnailStrips != null && index >= 0 && index < thumbnailStrips.size()) {

            //首先获取该条的宽度
            int itemWidth = (int) (width - thumbnailStrips.get(index).getWidthSize());

            //计算剪辑的位置
            totalWidth = totalWidth + itemWidth;
            if (onLimitChangeListener != null) {
                // The boolean passed to onTotalWidthChange is true only when the first strip
                // changes.
                if (index == 0) {
                    //缩略图TOTAL宽度发生变化 不替换当前条 修改右侧滑动条位置
                    onLimitChangeListener.onTotalWidthChange(totalWidth,true);
                }else {
                    onLimitChangeListener.onTotalWidthChange(totalWidth,false);
                }
            }
            // Must run before set() so it reads the old strip's transition flags and clears the
            // links held by its neighbours.
            thumbnailsChangeCancelTransition(index);
            EditThumbnailStrip mThumbnailStrip = new EditThumbnailStrip(width, height);
            mThumbnailStrip.offsetThumbnailRectF(startX, startTop);
            thumbnailStrips.set(index, mThumbnailStrip);
            reset();
            resetThumbnailStrip();
        }
    }

    /**
     * 替换指定位置的 bitmap对象
     */
    public void replaceThumbnailStrip2(List<Bitmap> bitmaps, int index) {
        if (thumbnailStrips == null || thumbnailStrips.size() == 0) {
            return;
        }
        // index is not range-checked here; a bad index throws from List.get.
        EditThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
        EditThumbnailStrip newThumbnailStrip = new EditThumbnailStrip(bitmaps);
        // Horizontal offset 0 is only temporary, since reset() below moves every strip to its
        // spaced position.
        newThumbnailStrip.offsetThumbnailRectF(0, startTop);
        // Difference in full (untrimmed) widths, truncated to int before being added to
        // totalWidth.
        int i = (int) (newThumbnailStrip.getWidthSize() - thumbnailStrip.getWidthSize());
        totalWidth = totalWidth + i;
        if (onLimitChangeListener != null) {
            if (index == 0) {
                //缩略图TOTAL宽度发生变化 不替换当前条 修改右侧滑动条位置
                onLimitChangeListener.onTotalWidthChange(totalWidth,true);
            }else {
                onLimitChangeListener.onTotalWidthChange(totalWidth,false);
            }

        }

        thumbnailsChangeCancelTransition(index);
        thumbnailStrips.set(index, newThumbnailStrip);
        reset();
        resetThumbnailStrip();
        // Requested after relaying because the new strip may have a different width.
        editThumbnailsView.requestLayout();
    }



    /**
     * Appends one strip per bitmap list without clearing existing strips, so totalWidth keeps
     * accumulating. The first inner list must hold at least one bitmap.
     */
    public void addThumbnailStrips2(List<List<Bitmap>> list) {
        if (list != null && list.size() != 0) {
            hasOneCheck = false;
            checkedIndex = -1;
            // The thumbnail size is taken from the width of the first bitmap only.
            perBitmapSize = list.get(0).get(0).getWidth();
             for (int i = 0; i < list.size(); i++) {
                EditThumbnailStrip thumbnailStrip = new EditThumbnailStrip(list.get(i));
                if (thumbnailStrips != null) {
                    totalWidth += thumbnailStrip.getWidthSize() + spaceX;
                    thumbnailStrip.offsetThumbnailRectF(startX, startTop);
                    thumbnailStrips.add(thumbnailStrip);
                    if (totalHeight < thumbnailStrip.getHeightSize()) {
                        totalHeight = (int) thumbnailStrip.getHeightSize();
                    }
                }
            }
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onTotalWidthChange(totalWidth,false);
            }
            reset();
            resetThumbnailStrip();
            editThumbnailsView.requestLayout();
        }
    }

    /**
     * 移除指定下标的缩略图条
     */
    public void deleteThumbnailStrip(int index) {
        // Selection is cleared whichever strip is removed, and onCancelChecked is not called.
        if (thumbnailStrips != null && index >= 0 && index < thumbnailStrips.size()) {
            //由于移除了一条缩略图 TOTAL宽度发生变化 如果移除的是 当前被选中的缩略图条 ，添加一个下标重置 回调
            if (checkedIndex != -1 && checkedIndex < thumbnailStrips.size()) {
                thumbnailStrips.get(checkedIndex).setChecked(false);
            }
            checkedIndex = -1;
            hasOneCheck = false;
            // Removes the strip's full width plus its gap, matching what
            // addThumbnailStrips/addThumbnailStrips2 added.
            totalWidth = (int) (totalWidth - (thumbnailStrips.get(index).getWidthSize() + spaceX));
            if (onLimitChangeListener != null) {
                if (index == 0) {
                    //缩略图TOTAL宽度发生变化 不删除当前条 修改右侧滑动条位置
                    onLimitChangeListener.onTotalWidthChange(totalWidth,true);
                }else {
                    onLimitChangeListener.onTotalWidthChange(totalWidth,false);
                }
            }
            //重置转场状态，如果有转场情况
            thumbnailsChangeCancelTransition(index);
            // After removal, later strips shift down one index; the relayout below places them at
            // their new positions.
            thumbnailStrips.remove(index);
            editThumbnailsView.requestLayout();
            reset();
            resetThumbnailStrip();
        }
    }

    //===============改变图片位置 进行逆转

    /**
     * 逆转指定位置的缩略图条
     *
     * @param index 指定的缩略图条下标
     */
    public void reverseThumbnails(int index) {
        // Reverses the strip's bitmap list in place, so only the drawing order changes; widths and
        // positions stay the same.
        if (index > -1 && index < thumbnailStrips.size()) {
            Collections.reverse(thumbnailStrips.get(index).getThumbnail());
            editThumbnailsView.invalidate();
        }
    }

    /**
     * 重新规范各个缩略图条之间的距离
     */
    private void reset() {
        // The local startX hides the field: the first strip goes to the field value and the
        // running x starts from that strip's source right edge, so it already includes the left
        // offset. Later strips add only their source width plus spaceX, which ignores trims.
        if (thumbnailStrips != null) {
            int startX = 0;
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                if (i == 0) {
                    thumbnailStrips.get(i).offsetToThumbnailRectF(this.startX);
                    startX += thumbnailStrips.get(i).getThumbnailSrcRectF().right + spaceX;
                } else {
                    thumbnailStrips.get(i).offsetToThumbnailRectF(startX);
                    startX += thumbnailStrips.get(i).getThumbnailSrcRectF().width() + spaceX;
                }
            }
        }
    }

    /**
     * 重设各个缩略图条重叠部分的距离<br>
     * 当剪辑缩略图条重叠出现大面积间距时 调用
     */
    public void resetThumbnailStrip() {
        // The local totalWidth hides the field, which this method never changes. A single strip
        // reports its left distance and its dst width plus spaceX plus that left distance.
        if (thumbnailStrips!=null){
            if (thumbnailStrips.size()==1){
                float lastWidth = thumbnailStrips.get(0).getLeftDistance();
                float totalWidth=thumbnailStrips.get(0).getThumbnailDstRectF().width()+spaceX+lastWidth;
                if (onResetDistanceListener!=null){
                    onResetDistanceListener.onRest(lastWidth,totalWidth);
                }
            }else {
                // lastWidth sums the left distances of every overlapping strip. totalWidth sums
                // source widths plus gaps, plus right distances, minus transition distances.
                float lastWidth = 0;
                float totalWidth = 0;
                //多条缩略图会出现的问题
                // 1.出现转场状态   2.出现剪切情况
                //已知每张缩略图的宽度 但是不知道起点位置
                for (int i = 0; i < thumbnailStrips.size(); i++) {
                    /* 1.原始情况*/
                    totalWidth += thumbnailStrips.get(i).getThumbnailSrcRectF().width() + spaceX;
                    // A strip counts as overlapping when it is trimmed, is the target of a
                    // transition, or starts a transition.
                    if (thumbnailStrips.get(i).isHasCutOff()
                            || thumbnailStrips.get(i).isTransitionNext()
                            || thumbnailStrips.get(i).isHasTransition()) {//出现重叠的情况
                        /**
                         * 先计算出重叠需要增加的数值，然后再计算 之后的位置总数
                         */
                        if (i == 0) {
                            //如果第一个缩略图出现重叠
                            lastWidth += thumbnailStrips.get(i).getLeftDistance();
                            // Example: source width 576, right distance 192, transition 96 adds
                            // 576+10 then +192-96 to totalWidth.
                            totalWidth += thumbnailStrips.get(i).getRightDistance();
                            if (thumbnailStrips.get(i).isHasTransition()) {
                                totalWidth -= thumbnailStrips.get(i).getTransitionDistance();
                            }
                            for (int k = i + 1; k < thumbnailStrips.size(); k++) {
                                // Every later strip is moved by the right distance minus the
                                // transition overlap.
                                thumbnailStrips.get(k).changeStartX(thumbnailStrips.get(i).getRightDistance() - thumbnailStrips.get(i).getTransitionDistance());
                            }
                        } else if (i == thumbnailStrips.size() - 1) {
                            //如果最后一个缩略图出现重叠
                            lastWidth += thumbnailStrips.get(i).getLeftDistance();
                            totalWidth += thumbnailStrips.get(i).getRightDistance();
                            if (thumbnailStrips.get(i).isHasTransition()) {
                                totalWidth -= thumbnailStrips.get(i).getTransitionDistance();
                            }
                            //调整下标为 0 到 thumbnailStrips.size() - 1的所有位置
                            for (int k = 0; k < thumbnailStrips.size() - 1; k++) {
                                // Only earlier strips move, by the last strip's left distance,
                                // because nothing follows it.
                                thumbnailStrips.get(k).changeStartX(thumbnailStrips.get(i).getLeftDistance());
                            }
                        } else if (i > 0 && i < thumbnailStrips.size()) {
                            //中间缩略图 出现重叠
                            lastWidth += thumbnailStrips.get(i).getLeftDistance();
                            totalWidth += thumbnailStrips.get(i).getRightDistance();
                            //判断是否为存在转场的缩略图
                            if (thumbnailStrips.get(i).isHasTransition()) {
                                totalWidth -= thumbnailStrips.get(i).getTransitionDistance();
                            }
                            //调整下标为 0 到 i 的所有位置
                            for (int k = i; k > 0; k--) {
                                // Walks down from i, moving every earlier strip by this strip's
                                // left distance.
                                thumbnailStrips.get(k - 1).changeStartX(thumbnailStrips.get(i).getLeftDistance());
                            }
                            //调整下标为 i+1  到  thumbnailStrips.size() -1 的所有位置
                            for (int k = i; k < thumbnailStrips.size() - 1; k++) {
                                // Moves every later strip by the right distance minus the
                                // transition overlap, the same shift used for the first strip.
                                thumbnailStrips.get(k + 1).changeStartX(thumbnailStrips.get(i).getRightDistance() - thumbnailStrips.get(i).getTransitionDistance());
                            }
                        }
                    }
                }
                // Both sums are reported even when no strip overlaps, e.g. lastWidth 0.
                if (onResetDistanceListener!=null){
                    onResetDistanceListener.onRest(lastWidth,totalWidth);
                }
            }
        }

    }

    //=================关键帧

    /**
     * 添加一个关键帧
     *
     * @param index     指定缩略图条
     * @param scrollX   List滑动的X轴距离
     */
    public void addKeyFrame(int index, int scrollX) {
        // The keyframe goes at the screen centre in content coordinates: scrollX 300 on a 1080 px
        // screen gives 300 + 540 = 840.
        if (index != -1 && index < thumbnailStrips.size()) {
            //关键帧位置为 滑动距离加上半个屏幕宽度
            int width = scrollX + EditMeasureUtil.getScreenWidth(context) / 2;
            thumbnailStrips.get(index).addKeyFrame(width);
            editThumbnailsView.invalidate();
        }
    }

    /**
     * Decoded lazily in drawKeyFrame and reused on every later draw.
     */
    Bitmap keyFrameIn;

    Bitmap keyFrameOut;

    /**
     * 设置好关键帧的 指定状态
     *
     * @param index    指定缩略图条
     * @param position 当前处于左脚标位置or右脚标位置
     */
    public void setInKeyFrameStatus(int index, int position) {
        // position is passed to the strip unchanged; invalid indexes are ignored.
        if (index != -1 && index < thumbnailStrips.size()) {
            thumbnailStrips.get(index).showKeyFrameInStatus(position);
            editThumbnailsView.invalidate();
        }
    }

    /**
     * 删除指定缩略图条上的关键帧
     *
     * @param index 指定缩略图条
     */
    public void deleteKeyFrame(int index) {
        // Removes one keyframe chosen by the strip itself; the manager passes no position.
        if (index != -1 && index < thumbnailStrips.size()) {
            thumbnailStrips.get(index).deleteKeyFrame();
            editThumbnailsView.invalidate();
        }
    }

    /**
     * 删除指定缩略图条上的 所有关键帧
     */
    public void deleteVideoAllKeyFrame(int index) {
        // Same effect as deleteKeyFrameByIndex, but this one also requests a redraw.
        if (index != -1 && index < thumbnailStrips.size()) {
            thumbnailStrips.get(index).deleteAllKeyFrame();
            editThumbnailsView.invalidate();
        }
    }


    /**
     * 绘制关键帧的ICON
     *
     * @param canvas 画布
     * @param paint  画笔
     */
    public void drawKeyFrame(Canvas canvas, Paint paint) {
        // If either icon is missing both are decoded again, so context must already be set.
        if (keyFrameIn == null || keyFrameOut == null) {
            keyFrameOut = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_out_key_frame);
            keyFrameIn = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_in_key_frame);
        }
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                thumbnailStrips.get(i).drawKeyFramesIcon(canvas, paint, keyFrameIn, keyFrameOut);
            }
        }
    }

    /**
     * 删除指定缩略图条上的 所有关键帧
     */
    public void deleteKeyFrameByIndex(int index) {
        // Does not invalidate; the caller must redraw to show the change.
        if (index != -1 && index < thumbnailStrips.size()) {
            thumbnailStrips.get(index).deleteAllKeyFrame();
        }
    }
    //=================================

    /**
     * 绘制没有 选中的缩略图
     *
     * @param canvas
     * @param paint
     */
    public void drawThumbnailStrip(Canvas canvas, Paint paint) {
        // Selected strips are skipped here so drawThumbnailChecked can paint them afterwards on
        // top of their neighbours. The view must call the two in that order.
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                if (thumbnailStrips.get(i).isChecked()) {
                    //如果是选中的缩略图条 不绘制
                    continue;
                }
                thumbnailStrips.get(i).drawThumbnailStrip(canvas, paint);
            }
        }
    }

    /**
     * 绘制选中的缩略图
     *
     * @param canvas
     * @param paint
     */
    public void drawThumbnailChecked(Canvas canvas, Paint paint) {
        // The selected strip is drawn together with its check decoration, which a plain strip draw
        // does not include.
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                if (thumbnailStrips.get(i).isChecked()) {
                    thumbnailStrips.get(i).drawThumbnailStrip(canvas, paint);
                    thumbnailStrips.get(i).drawCheckStatus(canvas, paint);
                }
            }
        }
    }

    //==============adjust  Transition Icon
    Bitmap noTransitionIcon;
    Bitmap hasTransitionIcon;

    /**
     * 绘制转场状态icon
     *
     * @param canvas
     * @param paint
     */
    public void drawTransitionIcon(Canvas canvas, Paint paint) {
        // One icon sits between strip i and strip i+1, so the last strip never gets one. Both
        // icons are decoded once and reused.
        if (thumbnailStrips.size() != 0) {
            if (noTransitionIcon == null || hasTransitionIcon == null) {
                noTransitionIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_add_transition);
                hasTransitionIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_transition);
            }
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                if (i >= 0 && i < (thumbnailStrips.size() - 1)) {
                    // Next to a selected strip, the icon is not drawn and the strip's transition
                    // rectangle is emptied instead.
                    if (thumbnailStrips.get(i).isChecked()
                            || thumbnailStrips.get(i + 1).isChecked()) {
                        thumbnailStrips.get(i).setTransitionRectFEmpty();
                        continue;
                    }
                    // The icon shows whether a transition exists: hasTransitionIcon when set,
                    // noTransitionIcon otherwise.
                    if (thumbnailStrips.get(i).isHasTransition()) {
                        thumbnailStrips.get(i).drawTransitionIcon(canvas, paint, hasTransitionIcon);
                    } else {
                        thumbnailStrips.get(i).drawTransitionIcon(canvas, paint, noTransitionIcon);
                    }
                }
            }
        }
    }


    /**
     * 设置指定下标的缩略图条，转场是否存在<br>
     *
     * @param index    指定缩略图条
     * @param status   是否存在转场
     * @param timeUs   转场时长，单位:微秒
     */
    public void setTransitionStatus(int index, boolean status, long timeUs) {
        // A transition needs a following strip, so the last index and any out-of-range index are
        // ignored.
        if (index < 0 || index >= (thumbnailStrips.size() - 1)) return;

        EditThumbnailStrip strip=thumbnailStrips.get(index);
        EditThumbnailStrip nextStrip=thumbnailStrips.get(index+1);

        if ( status ) {
            // Converts microseconds to pixels: 500000 µs with perBitmapSize 192 gives 0.5 * 192 =
            // 96 px.
            float tempDuration = timeUs * 1F / 1000 / 1000 * perBitmapSize;

            float move=0;
              //已经存在转场状态
             if (strip.isHasTransition()) {
                // Shift by the change in overlap: old 96 px and new 144 px give move -48, pulling
                // later strips 48 px further left.
                move=  strip.getTransitionDistance() - tempDuration;
                for (int i = index + 1; i < thumbnailStrips.size(); i++) {
                  thumbnailStrips.get(i).changeStartX(move);
                }
                 strip.setTransitionDistance(tempDuration);
                 nextStrip.setTransitionNextDistance(tempDuration);
                if (onLimitChangeListener!=null){
                    onLimitChangeListener.onRightChangeEnd(move,false);
                }
                editThumbnailsView.invalidate();
            } else {//如果不存在转场
                // First transition on this pair: later strips move left by the full distance so
                // the next strip overlaps this one.
                strip.setHasTransition( true);
                strip.setTransitionDistance(tempDuration);
                nextStrip.setTransitionNext( true);
                nextStrip.setTransitionNextDistance(tempDuration);
                for (int i = index + 1; i < thumbnailStrips.size(); i++) {
                    thumbnailStrips.get(i).changeStartX(-tempDuration);
                }
                if (onLimitChangeListener!=null){
                    // Reported through onRightChangeEnd with showHint false, the same callback
                    // used when a right-trim gesture ends.
                    onLimitChangeListener.onRightChangeEnd(-tempDuration,false);
                }
                editThumbnailsView.invalidate();
            }
        } else {
            //如果取消转场
            removeTransitionStatus(index);
        }
    }

    /**
     * 移除指定下标的 转场状态
     * @param index     转场指定下标
     */
    private void removeTransitionStatus(int index) {
        // The distance is read before being zeroed, because it is needed to move later strips back
        // right and undo the shift made by setTransitionStatus.
        float distance = thumbnailStrips.get(index).getTransitionDistance();
        thumbnailStrips.get(index).setTransitionDistance(0);
        thumbnailStrips.get(index).setTransitionDuration(0L);
        thumbnailStrips.get(index).setHasTransition(false);
        // The next strip is cleared only if it exists; the guard allows index to be the last
        // strip.
        if ((index + 1) < thumbnailStrips.size()) {
            thumbnailStrips.get(index + 1).setTransitionNextDistance(0);
            thumbnailStrips.get(index + 1).setTransitionDuration(0L);
            thumbnailStrips.get(index + 1).setTransitionNext(false);
        }
        for (int k = index + 1; k < thumbnailStrips.size(); k++) {
            thumbnailStrips.get(k).changeStartX(distance);
        }
        if (onLimitChangeListener!=null){
            onLimitChangeListener.onRightChangeEnd(distance,false);
        }
        editThumbnailsView.invalidate();
    }

    /**
     * 缩略图条被替换或移除时 取消与其相邻缩略图条的转场状态
     *
     * @param oldIndex 被替换或移除的缩略图条下标
     */
    private void thumbnailsChangeCancelTransition(int oldIndex) {
        // Only clears the transition links on the neighbours of the strip being replaced or
        // removed. Positions are not changed here; the callers run reset() and
        // resetThumbnailStrip() afterwards.
        if (thumbnailStrips.get(oldIndex).isHasTransition()) {
            //如果取消的 缩略图条已经存在转场状态
            if ((oldIndex + 1) < thumbnailStrips.size()) {
                if (thumbnailStrips.get(oldIndex + 1).isTransitionNext()) {
                    thumbnailStrips.get(oldIndex + 1).setTransitionNext(false);
                    thumbnailStrips.get(oldIndex + 1).setTransitionNextDistance(0);
                    thumbnailStrips.get(oldIndex + 1).setTransitionDuration(0L);
                }
            } else {
                // Reached when a strip flagged with a transition has no following strip; state is
                // left as is.
                Log.e("  deleteThumbnail ", " 移除转场状态失败 请检查索引值 : " + oldIndex);
            }
        }
        // Strip is the target of a transition, so the previous strip's transition is cleared.
        if (thumbnailStrips.get(oldIndex).isTransitionNext()) {
            //如果取消的 缩略图条 是被转场的缩略图条
            if ((oldIndex - 1) >= 0) {
                if (thumbnailStrips.get(oldIndex - 1).isHasTransition()) {
                    thumbnailStrips.get(oldIndex - 1).setHasTransition(false);
                    thumbnailStrips.get(oldIndex - 1).setTransitionDistance(0);
                    thumbnailStrips.get(oldIndex - 1).setTransitionDuration(0L);
                }
            } else {
                Log.e("  deleteThumbnail ", " 移除转场状态失败 请检查索引值 : " + oldIndex);
            }
        }

    }


    /**
     * 单次剪辑过程中 左右两侧累计的剪辑距离
     */
    private float onceDistanceLeft = 0;
    private float onceDistanceRight = 0;
    private float lastThumbnailsDstWidth;

    /**
     * 通过调整 距离 来限制转场的时间
     */
    private void adjustTransitionDuration(int index) {
        // Runs only while the strip is narrower than six thumbnails. A transition may then use at
        // most half of (width - 0.2 thumbnail). With perBitmapSize 192 and width 800 that is (800
        // - 38.4) / 2 = 380.8 px; a longer transition is reported as 380.8 / 192 ≈ 1.98 s.
        if (index < 0 || index >= thumbnailStrips.size()) return;
        int currWidth = (int) thumbnailStrips.get(index).getThumbnailDstRectF().width();
        // Wide strips return without checking, so trims that leave at least six thumbnails never
        // trigger a duration change.
        if (currWidth < perBitmapSize * 6) {
            if (index > 0) {
                //判断当前缩略图是否为 被转场
                if (thumbnailStrips.get(index).isTransitionNext()) {
                    // For an incoming transition, the limit comes from this strip's width
                    // and is compared with its transition-next distance.
                    float tempWidth = (thumbnailStrips.get(index).getThumbnailDstRectF().width() - perBitmapSize * 0.2F) / 2;
                    if (tempWidth < thumbnailStrips.get(index).getTransitionNextDistance()) {
                        float duration = (tempWidth / perBitmapSize);
                        if (onTransitionDurationChangeListener != null) {
                            onTransitionDurationChangeListener.onTransitionChange(index - 1, duration);
                        }
                    }
                }
            }
            // An outgoing transition is limited by this strip's own width.
            if ((index >= 0) && (thumbnailStrips.get(index).isHasTransition())) {
                float tempWidth = (thumbnailStrips.get(index).getThumbnailDstRectF().width() - perBitmapSize * 0.2F) / 2;
                if (tempWidth < thumbnailStrips.get(index).getTransitionDistance()) {
                    float duration = (tempWidth / perBitmapSize);
                    if (onTransitionDurationChangeListener != null) {
                        onTransitionDurationChangeListener.onTransitionChange(index, duration);
                    }
                }
            }
        }
    }


    /**
     * 确定指定坐标点位，是否存在剪辑缩略图条中<br>
     * touchDown or touchUp 的坐标点位
     *
     * @param x X轴坐标
     * @param y Y轴坐标
     * @return index=返回存在的剪辑状态, return -1=未找到对应缩略图
     */
    public int whetherInThumbnailStrip(float x, float y) {
        // The first strip whose area contains the point wins, so overlapping strips resolve to the
        // lower index.
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                if (thumbnailStrips.get(i).inThumbnailStrip(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 确定指定坐标，是否存在当前选中的<br>
     * 当前选中的剪辑缩略图的 左侧按钮中
     *
     * @param x x坐标
     * @param y y坐标
     * @return 位于当前选中的剪辑缩略图条的 左侧按钮中
     */
    public boolean whetherCheckedThumbnailLeftBtn(float x, float y) {
        // Only the selected strip's handle is tested; a hit starts a new gesture by zeroing the
        // left accumulator.
        if (thumbnailStrips.size() != 0 && checkedIndex != -1) {
            boolean whether = thumbnailStrips.get(checkedIndex).whetherThumbnailLeftBtn(x, y);
            if (whether) {
                onceDistanceLeft = 0;
            }
            return whether;
        }
        return false;
    }

    /**
     * 确定指定坐标，是否存在当前选中的<br>
     * 当前选中的剪辑缩略图的 右侧按钮中
     *
     * @param x x坐标
     * @param y y坐标
     * @return 位于当前选中的剪辑缩略图条的 右侧按钮中
     */
    public boolean whetherCheckedThumbnailRightBtn(float x, float y) {
        if (thumbnailStrips.size() != 0 && checkedIndex != -1) {

            // A hit on the right handle starts a new right-trim gesture, matching the left case.
            boolean whether = thumbnailStrips.get(checkedIndex).whetherThumbnailRightBtn(x, y);
            if (whether) {
                onceDistanceRight = 0;
            }
            return whether;
        }
        return false;
    }


    /**
     * 确定指定坐标，是否存在转场按钮区域内<br>
     *
     * @param x x坐标
     * @param y y坐标
     * @return index=返回存在的 转场按钮状态, return -1=未找到对应转场按钮
     */
    public int whetherThumbnailTransition(float x, float y) {
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                // Returns the index of the strip that owns the icon, i.e. the left side of the
                // pair.
                if (thumbnailStrips.get(i).whetherThumbnailTransition(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * 准备剪切
     */
    public void prepareClip() {
        // Without a selection nothing is reported.
        if (checkedIndex < 0) return;
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onPrepare(checkedIndex);
        }
    }

    /**
     * 修改当前选中缩略图条的左侧剪辑进度
     *
     * @param x x轴坐标
     */
    public void clipLeft(float x) {
        // With no selection checkedIndex is -1 and the overload returns at once.
        clipLeft(x, checkedIndex);
    }

    /**
     * 修改当前选中缩略图条的右侧剪辑进度
     *
     * @param x x轴坐标
     */
    public void clipRight(float x) {
        clipRight(x, checkedIndex);
    }

    /**
     * 修改左侧剪辑进度<br>
     * 剪辑后最小宽度为 3 张缩略图 (存在转场时再加上转场距离)
     *
     * @param x     x轴坐标
     * @param index 指定下标的缩略图条
     */
    public void clipLeft(float x, int index) {
        // x is a delta: positive moves the left edge right (trims more), negative restores
        // footage. The edge never goes past the source left, and the width never drops below
        // minWidth.
        if (x == 0) return;
        if (index == -1) return;
        EditThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
        RectF dstRectF = thumbnailStrip.getThumbnailDstRectF();
        RectF srcRectF = thumbnailStrip.getThumbnailSrcRectF();

        float minWidth;
        if (!thumbnailStrip.isHasTransition() && !thumbnailStrip.isTransitionNext()) {
            // Minimum of three thumbnails, e.g. 3 * 192 = 576 px.
            minWidth = perBitmapSize * 3;
        } else {
            //可能出现两者同时存在转场状态 查找最大值
            float transition = Math.max(thumbnailStrip.getTransitionDistance(), thumbnailStrip.getTransitionNextDistance());
            minWidth = transition + perBitmapSize * 3;
        }
        // Already fully restored or already at minimum width in the requested direction, so
        // nothing to do.
        if (dstRectF.left == srcRectF.left && x <= 0) return;
        if ((dstRectF.left + minWidth) == dstRectF.right && x >= 0) return;
        // Clamp so the left edge cannot move left of the untrimmed start.
        if ((dstRectF.left + x) < srcRectF.left) {
            x = srcRectF.left - dstRectF.left;
        }
        // Example: perBitmapSize 192, dst 100..900, x 300 leaves 500 < 576, so x becomes 900 - 576
        // - 100 = 224.
        if ((dstRectF.width() - x) < minWidth) {
            x = dstRectF.right - minWidth - dstRectF.left;
        }
        if (x == 0) return;
        if (lastThumbnailsDstWidth == 0) {
            lastThumbnailsDstWidth = dstRectF.width();
        }
        thumbnailStrip.clipLeft(x);
        if (index >= 1 && index <= (thumbnailStrips.size() - 1)) {
            // Every strip before the trimmed one moves by the same x, keeping the gap to the
            // trimmed left edge.
            for (int i = index; i > 0; i--) {
                thumbnailStrips.get(i - 1).changeStartX(x);
            }
        }
        // The running total lets onLeftChange report progress and stopClipLeft report the whole
        // gesture.
        onceDistanceLeft += x;
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onLeftChange(x, (onceDistanceLeft * 1F) / lastThumbnailsDstWidth);  //修改剪辑 改变剪切时的 miniature实时改变
        }
        // Re-checks transition lengths, since narrowing the strip may leave too little room for
        // them.
        adjustTransitionDuration(index);
    }

    /**
     * 修改右侧剪辑进度<br>
     * 剪辑后最小宽度为 1 张缩略图 (存在转场时再加上转场距离)
     *
     * @param x     右侧剪辑过程中x轴 实时坐标
     * @param index 指定下标的缩略图条
     */
    public void clipRight(float x, int index) {
        // Positive x extends the right edge toward the source end, negative trims it. The edge
        // never goes past the source right, and the width never drops below minWidth.
        if (x == 0) return;
        if (index == -1) return;
        EditThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
        RectF dstRectF = thumbnailStrip.getThumbnailDstRectF();
        RectF srcRectF = thumbnailStrip.getThumbnailSrcRectF();
        float minWidth;
        if (!thumbnailStrip.isHasTransition() && !thumbnailStrip.isTransitionNext()) {
            minWidth = perBitmapSize * 1.0F;
        } else {
            //可能出现两者同时存在转场状态 查找最大值
            float transition = Math.max(thumbnailStrip.getTransitionDistance(), thumbnailStrip.getTransitionNextDistance());
            minWidth = transition + perBitmapSize * 1.0F;
        }

        if (dstRectF.right == srcRectF.right && x >= 0) return;
        // TODO 剪切距离的最小值 考虑 过度视频的 过度状态
        if ((dstRectF.right - minWidth) == dstRectF.left && x <= 0) return;
        // Clamp so the right edge cannot pass the untrimmed end.
        if ((dstRectF.right + x) > srcRectF.right) {
            x = srcRectF.right - dstRectF.right;
        }
        // Example: perBitmapSize 192, dst 100..500, x -300 leaves 100 < 192, so x becomes 100 +
        // 192 - 500 = -208.
        if ((dstRectF.width() + x) < minWidth) {
            x = (dstRectF.left + minWidth) - dstRectF.right;
        }
        if (x == 0) return;
        if (lastThumbnailsDstWidth == 0) {
            lastThumbnailsDstWidth = dstRectF.width();
        }
        thumbnailStrip.clipRight(x);
        if (index >= 0 && index < (thumbnailStrips.size() - 1)) {
            // Every later strip moves by the same x, following the trimmed right edge.
            for (int i = index; i < thumbnailStrips.size() - 1; i++) {
                thumbnailStrips.get(i + 1).changeStartX(x);
            }
        }
        onceDistanceRight += x;
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onRightChange(x, (onceDistanceRight * 1F) / lastThumbnailsDstWidth);  //修改剪辑 改变剪切时的 miniature实时改变
        }
        adjustTransitionDuration(index);
    }

    /**
     * 结束剪辑左侧滑动条
     */
    public void stopClipLeft(boolean showHint) {
        if (onLimitChangeListener != null) {
            // The accumulators are reset only when a listener is set; otherwise the next handle
            // touch zeroes them.
            onLimitChangeListener.onLeftChangeEnd(onceDistanceLeft,showHint);
            onceDistanceLeft = 0;
            lastThumbnailsDstWidth = 0;
        }

    }

    /**
     * 结束剪辑右侧滑动条
     */
    public void stopClipRight(boolean showHint) {
        if (onLimitChangeListener != null) {
            // Reports the whole right-trim distance of the gesture, then starts over from zero.
            onLimitChangeListener.onRightChangeEnd(onceDistanceRight,showHint);
            onceDistanceRight = 0;
            lastThumbnailsDstWidth = 0;
        }
    }

    //===============check and regCheckThumbnailsStrip

    /**
     * 选中指定缩略图条<br>
     * 如果该缩略图条已被选中 则取消选中
     *
     * @param index index
     */
    public void checkThumbnailsStrip(int index) {
        // Toggles: a second tap on the selected strip deselects it. Any previously selected strip
        // is deselected first, with its own callback.
        if (index == -1 || index >= thumbnailStrips.size()) return;
        //判断是否已存在 选中
        if (index != checkedIndex && checkedIndex != -1 ) {
            thumbnailStrips.get(checkedIndex).setChecked(false);
            //取消选中时
            if (onCheckedThumbnailStripListener != null) {
                // Called for the old index before the new one is handled.
                onCheckedThumbnailStripListener.onCancelChecked(checkedIndex);
            }
        }
        if (thumbnailStrips.get(index).isChecked()) {
            //触发取消选中
            if (onCheckedThumbnailStripListener != null) {
                // Listeners run before the strip's checked flag changes, so isCheck still shows
                // the old state inside the callback.
                onCheckedThumbnailStripListener.onCancelChecked(index);
            }
            thumbnailStrips.get(index).setChecked(false);
            checkedIndex = -1;
            hasOneCheck = false;
        }else {
            if (onCheckedThumbnailStripListener!=null){
                onCheckedThumbnailStripListener.onChecked(index);
            }
            thumbnailStrips.get(index).setChecked(true);
            checkedIndex = index;
            hasOneCheck = true;
        }
        editThumbnailsView.invalidate();
    }


    /**
     * 取消掉选中的剪辑缩略图条
     */
    public void cancelCheck() {
        // TODO Attention:判断条件合法化检查
        if (thumbnailStrips.size() != 0) {
            // On an empty list nothing changes, including checkedIndex.
            checkedIndex = -1;
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                // Every checked strip is cleared and reported, not just checkedIndex, so stray
                // flags are cleaned too.
                if (thumbnailStrips.get(i).isChecked() && thumbnailStrips.get(i).isChecked()) {
                    thumbnailStrips.get(i).setChecked(false);
                    if (onCheckedThumbnailStripListener != null) {
                        //取消选中时
                        onCheckedThumbnailStripListener.onCancelChecked(i);
                    }
                }
            }
            hasOneCheck=false;
            editThumbnailsView.invalidate();
        }
    }


    /**
     * 指定下标 是否处于选中状态
     */
    public boolean isCheck(int index) {
        // Out-of-range or -1 indexes give false instead of throwing.
        if (thumbnailStrips.size() != 0 && index != -1 && index < thumbnailStrips.size()) {
            return thumbnailStrips.get(index).isChecked();
        }
        return false;
    }


    //=========transition


    /**
     * 点击转场按钮  触发监听事件
     * //TODO Attention:判断条件合法化检查
     *
     * @param index index 点击了缩略图的下标
     */
    public void clickTransition(int index) {
        // The index is forwarded unchanged; whetherThumbnailTransition returns -1 on a miss, and
        // that value passes through as well.
        if (onTransitionIconClickListener != null) {
            onTransitionIconClickListener.onTransitionClick(index);
        }
    }


    //=========设置监听===========================================================

    /**
     * 设置取消选中监听器
     */
    public void setOnCheckedThumbnailStripListener(OnCheckedThumbnailStripListener onCheckedThumbnailStripListener) {
        // Receives selection changes from checkThumbnailsStrip and cancelCheck.
        this.onCheckedThumbnailStripListener = onCheckedThumbnailStripListener;
    }

    /**
     * 设置面板变化监听器
     */
    public void setOnLimitChangeListener(OnLimitChangeListener onLimitChangeListener) {
        // Receives width, trim and transition-shift callbacks; without it trim accumulators are
        // not reset by stopClipLeft/stopClipRight.
        this.onLimitChangeListener = onLimitChangeListener;
    }


    /**
     * 设置点击转场按钮监听器
     */
    public void setOnTransitionIconClickListener(OnTransitionIconClickListener onTransitionIconClickListener) {
        // Notified by clickTransition with the index of the left strip of the pair.
        this.onTransitionIconClickListener = onTransitionIconClickListener;
    }

    /**
     * 转场时间调整监听器
     */
    private OnTransitionDurationChangeListener onTransitionDurationChangeListener;

    public void setOnTransitionDurationChangeListener(OnTransitionDurationChangeListener onTransitionDurationChangeListener) {
        this.onTransitionDurationChangeListener = onTransitionDurationChangeListener;
    }

    /**
     * Receives the sums computed in resetThumbnailStrip after every relayout.
     */
    public void setOnResetDistanceListener(OnResetDistanceListener onResetDistanceListener) {
        this.onResetDistanceListener = onResetDistanceListener;
    }

    /**
     * startPosition gets the summed left distances (lastWidth) and totalWidth the overlap-adjusted
     * width from resetThumbnailStrip.
     */
    public interface OnResetDistanceListener{
    /**
     * 重置起始偏移量 回调
     */
        void onRest(float startPosition, float totalWidth);
    }
    /**
     * For a tap that moves the selection, onCancelChecked for the old index fires before onChecked
     * for the new one.
     */
    public interface OnCheckedThumbnailStripListener {

        /**
         * 选中监听器
         */
        void onChecked(int index);

        /**
         * 取消选中监听器
         */
        void onCancelChecked(int index);
    }

    /**
     * duration is the allowed pixel length divided by perBitmapSize, so 192 px at 192 px per
     * thumbnail is 1 s.
     */
    public interface OnTransitionDurationChangeListener {
        /**
         * 转场时间调整监听器
         *
         * @param index    index
         * @param duration 调整到的时间,单位:s
         */
        void onTransitionChange(int index, float duration);
    }

    /**
     * onRightChangeEnd is also called by transition changes with showHint false.
     * onTotalWidthChange's flag is true only when strip 0 was replaced or deleted.
     */
    public interface OnLimitChangeListener {
        /**
         * 剪辑左滑动条 改变监听器
         */
        void onLeftChange(float scrollDistance, float duration);

        /**
         * 结束剪辑左滑动条 改变监听器
         */
        void onLeftChangeEnd(float scrollDistance,boolean showHint);

        /**
         * 准备剪辑 左右滑块
         */
        void onPrepare(int checkedIndex);

        /**
         * 剪辑右滑动条 改变监听器
         */
        void onRightChange(float scrollDistance, float duration);

        /**
         * 结束剪辑右滑动条 改变监听器
         */
        void onRightChangeEnd(float scrollDistance,boolean showHint);


        /**
         * 剪辑缩略图 TOTAL宽度发生变化
         */
        void onTotalWidthChange(int width,boolean last);
    }

    /**
     * Fired only through clickTransition, with whatever index the caller passes.
     */
    public interface OnTransitionIconClickListener {
        /**
         * 点击转场icon触发事件监听器
         *
         * @param index index
         */
        void onTransitionClick(int index);
    }



}
