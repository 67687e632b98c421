/*
 * Extends EditCommonLayer with per-clip editing state for one layer in a list: background blur,
 * color or image, a single applied effect, a transition, and keyframes. Keyframes are kept in four
 * lines (position, opacity, rotation, scale) that share one index. setKeyFrame samples the layer's
 * current values into all four lines, and getValueAtTimeUs writes the lines' values for a time
 * back onto the layer. findKeyFrame tracks entering and leaving a keyframe's range and notifies a
 * listener. removeKeyFrame deletes the same index from each line, so the four lines must stay the
 * same length.
 */
package com.lansosdk.edit.manager;

import android.graphics.Bitmap;

import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.edit.widget.EditLSCoordinatePointLine;
import com.lansosdk.edit.widget.EditLSOpacityLine;
import com.lansosdk.edit.widget.EditLSRotationLine;
import com.lansosdk.edit.widget.EditLSScaleValueLine;

import java.util.ArrayList;
import java.util.List;

public class EditConnectLayer  extends EditCommonLayer{
    /**
     * Keyframe lines sharing one index space; the constructor gives each the layer's display
     * duration, and gives the scale line the layer width and height too.
     */
    public EditLSCoordinatePointLine lsCoordinatePointLine = new EditLSCoordinatePointLine();
    public EditLSOpacityLine lsOpacityLine = new EditLSOpacityLine();
    public EditLSRotationLine lsRotationLine = new EditLSRotationLine();
    public EditLSScaleValueLine lsScaleValueLine = new EditLSScaleValueLine();

    private int thumbnailsWidth = 0;//编辑模块的, 缩略图的宽度.有可能一张.有可能多张.
    private long transitionDuration = 0;
    /**
     * Width for one second of thumbnails; getThumbnailsWidth scales it by the clip duration.
     */
    private int preThumbnailWidth = 192;//预览图的缩略尺寸.
    private int position;   //该副本layer在List列表中的位置
    private float blurLevel = 0.0f;//视频背景虚化的程度.
    private int backgroundColor;   //视频背景的颜色.
    private String backgroundPath = ""; //视频背景图片的路径
    private Bitmap backgroundBitmap;
    private LSOEffect tempLsoEffect;    //该层当前应用的特效对象.

    boolean hasKeyFrame = false;    //代表有关键帧,
    /**
     * Time of the keyframe last found by findKeyFrame; deleteAllKeyFrame resets it to 0.
     */
    private long lastTimeUs = 0;
    boolean inKeyFrame = false;  //代表正在某个关键帧识别区间中

    /**
     * Same object passed to the superclass, kept here so this class can call layer methods
     * directly.
     */
    private LSOLayer lsoConcatVideoLayer;
    public EditConnectLayer(LSOLayer lsoLayer, int position) {
        super(lsoLayer);
        this.lsoConcatVideoLayer = lsoLayer;
        this.lsCoordinatePointLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
        this.lsOpacityLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
        this.lsRotationLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
        this.lsScaleValueLine.setVideoDuration(lsoLayer.getDisplayDurationUs());
        this.lsScaleValueLine.setWidth(lsoLayer.getLayerWidth());
        this.lsScaleValueLine.setHeight(lsoLayer.getLayerHeight());
        this.position = position;
    }

    public float getBlurLevel() {
        return blurLevel;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBlurLevel(float blurLevel) {
        this.blurLevel = blurLevel;
        lsoConcatVideoLayer.setBackGroundBlurLevel(blurLevel);
    }

    public void setBackgroundPath(String backgroundPath) {
        // An empty path is ignored and the previous background state is left as it was. Any other
        // path replaces the bitmap and color, and the color is set to -1, the same value
        // cancelBackground uses.
        if (!"".equals(backgroundPath)) {
            this.backgroundPath = backgroundPath;
            this.backgroundBitmap = null;
            this.backgroundColor = -1;
            try {
                // Failures from the layer are only printed; the fields already hold the new path.
                lsoConcatVideoLayer.setBackGroundBitmap(backgroundPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundBitmap = null;
        this.backgroundPath = "";
        lsoConcatVideoLayer.setBackGroundColor(backgroundColor);
    }

    /**
     * Clears only the recorded background fields; no call is made on the layer.
     */
    public void cancelBackground() {
        this.backgroundColor = -1;
        this.backgroundPath = "";
        this.backgroundBitmap = null;
    }

    public int getThumbnailsWidth() {
        // Each whole second adds preThumbnailWidth, and each further tenth of a second adds a
        // tenth of it; any remainder below 100 ms is dropped. For 2,350,000 µs: wcount is 2 and
        // w2count is 3, so the width is 2*192 + 3*19.2 = 441.6, cast to 441.
        thumbnailsWidth = 0;
        int wcount = (int)(getDuration() /1000/1000);
        int w2count = (int)((getDuration()-wcount*1000L*1000)/ 100/1000);
        thumbnailsWidth = (int) (thumbnailsWidth + wcount * (preThumbnailWidth) + w2count * (preThumbnailWidth * 1.0f / 10.0f));
        return thumbnailsWidth;
    }


    public LSOEffect getTempLsoEffect() {
        return tempLsoEffect;
    }



    public void setTempLsoEffect(LSOEffect lsoEffect) {
        this.tempLsoEffect = lsoEffect;
    }

    public int setLsoEffect(String effectPath, long applyTime) {
        // Requires a non-empty path and a positive time, and returns 1 when the effect was added
        // and played, -1 otherwise. The previous effect is removed first, so only one effect stays
        // on the layer. If the new add fails, tempLsoEffect becomes null.
        if(!"".equals(effectPath)&&applyTime>0){
            if(tempLsoEffect!=null){
                lsoConcatVideoLayer.removeEffect(tempLsoEffect);
            }
            tempLsoEffect = lsoConcatVideoLayer.addEffectAtCompTimeUs(effectPath,applyTime);
            if(tempLsoEffect == null){
                return -1;
            }else {
                lsoConcatVideoLayer.playEffect(tempLsoEffect);
                return 1;
            }
        }
        return -1;
    }

    public void removeEffect(){
        if(tempLsoEffect!=null){
            lsoConcatVideoLayer.removeEffect(tempLsoEffect);
            tempLsoEffect = null;
        }
    }




    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTransitionDuration(long duration) {
        this.transitionDuration = duration;
    }

    public long getTransitionDuration() {
        return transitionDuration;
    }

    public void setTransition(String maskPath, long durationUs) {
        if (lsoConcatVideoLayer == null) return;

        // Recording the duration lets changeTransitionDuration tell that a transition is set;
        // playTransition then replays it with the new mask and length.
        transitionDuration = durationUs;
        lsoConcatVideoLayer.setTransitionMaskPath(maskPath);
        lsoConcatVideoLayer.setTransitionDurationUs(durationUs);
        lsoConcatVideoLayer.playTransition();
    }

    public void changeTransitionDuration(long durationUs) {
        if (lsoConcatVideoLayer == null) return;

        // A zero duration means no transition is set, either the initial value or after
        // cancelTransition, so the call is ignored.
        if (transitionDuration != 0) {
            transitionDuration = durationUs;
            lsoConcatVideoLayer.setTransitionDurationUs(durationUs);
            lsoConcatVideoLayer.playTransition();
        }
    }

    public void cancelTransition() {
        if (lsoConcatVideoLayer == null) return;

        lsoConcatVideoLayer.cancelTransition();
        transitionDuration = 0;
    }




    /**
     * Times of all keyframes, taken from the position line in its list order.
     */
    public List<Long> getKeyFrameTimePoints(){
        List<Long> times = new ArrayList<>();
        for(int i=0; i<lsCoordinatePointLine.getCoordinatePointList().size(); i++){
            times.add(lsCoordinatePointLine.getCoordinatePointList().get(i).atTimeUs);
        }
        return times;
    }

    public void setKeyFrame(long timeUS){
        // Only the position line's add result decides whether listeners are told and the in-range
        // state is updated; the other three lines are written either way.
        boolean addFlag = lsCoordinatePointLine.addCoordinatePointAtTime(lsoConcatVideoLayer.getPositionX(),
                lsoConcatVideoLayer.getPositionY(),
                timeUS);
        lsOpacityLine.addOpacityValueAtTimeUs(lsoConcatVideoLayer.getOpacityPercent(), timeUS);

        lsRotationLine.addRotationValueAtTime(lsoConcatVideoLayer.getRotation(), timeUS);
        lsScaleValueLine.addScaleValuePointAtTime(lsoConcatVideoLayer.getScaleWidth(), lsoConcatVideoLayer.getScaleHeight(), timeUS);
        if(lsCoordinatePointLine.getCoordinatePointList().size()!=0){
            hasKeyFrame = true;
        }

        if(addFlag){
            // onKeyFrameListener is called without a null check, so it must be set before a
            // keyframe is added. findKeyFrame then marks the new point as entered and notifies the
            // pass listener.
            onKeyFrameListener.OnKeyFrameAdd(lsCoordinatePointLine.findCoordinatePoint(timeUS), position, timeUS);
            findKeyFrame(timeUS);
        }
    }

    public void getValueAtTimeUs(long timeUs){
        float[] point =lsCoordinatePointLine.getCoordinatePointAtTimeUs(timeUs);
        float opacity = lsOpacityLine.getOpacityValueAtTimeUs(timeUs);
        float rotate = lsRotationLine.getRotationValueAtTimeUs(timeUs);
        float scaleValueW = lsScaleValueLine.getScaleWidth(timeUs);
        float scaleValueH = lsScaleValueLine.getScaleHeight(timeUs);
        // Each line reports a missing value differently: a null point, -1 for opacity or rotation,
        // and a non-positive scale. Only the values present are applied, and scale is applied when
        // either side is positive.
        if(point != null){
            lsoConcatVideoLayer.setPosition(point[0], point[1]);
        }
        if(opacity != -1){
            lsoConcatVideoLayer.setOpacityPercent(opacity);
        }

        if(rotate != -1){
            lsoConcatVideoLayer.setTouchRotateAngle(rotate);
            lsoConcatVideoLayer.setRotation(rotate);
        }

        if(scaleValueW>0 || scaleValueH>0){
            lsoConcatVideoLayer.setScaledValue(scaleValueW, scaleValueH);
        }
    }

    public boolean isHasKeyFrame(){
        return hasKeyFrame;
    }

    /**
     * Returns the index of the keyframe whose range contains timeUs, or -1. The pass listener
     * fires only on a change: true with the index when entering a range, and false with -1 when
     * leaving. Repeated calls inside one range send nothing.
     */
    public int findKeyFrame(long timeUs){
        int i=-1;
        boolean hasFlag =false;
        // With no keyframes, the in-range state is reset without a listener call.
        if(!hasKeyFrame){
            inKeyFrame = false;
            return i;
        }
        i = lsCoordinatePointLine.findCoordinatePoint(timeUs);
        if(i!=-1){
            lastTimeUs =lsCoordinatePointLine.getCoordinatePointList().get(i).atTimeUs;
            hasFlag = true;
        }

        if(hasFlag){    //查询到了
            if(!inKeyFrame){
                inKeyFrame = true;
                if(onPassKeyFrameListener!=null){
                    onPassKeyFrameListener.OnPassKeyFrame(true,i, position);
                }
            }
        }

        if(!hasFlag){
            if(inKeyFrame){
                inKeyFrame = false;
                if(onPassKeyFrameListener!=null){
                    onPassKeyFrameListener.OnPassKeyFrame(false,i, position);
                }

            }
        }
        return i;
    }

    public void removeKeyFrame(int i){
        // The key frame listener is called here without a null check. A -1 or out-of-range index removes
        // nothing, but the empty check below still runs.
        if(hasKeyFrame) {
            if(i!=-1){
                if(lsCoordinatePointLine.getCoordinatePointList().size()>i) {
                    onKeyFrameListener.OnKeyFrameDelete(i, position,  lsCoordinatePointLine.getCoordinatePointList().get(i).atTimeUs);
                    lsCoordinatePointLine.removePointAtTime(i);
                    lsOpacityLine.removePointAtTime(i);
                    lsRotationLine.removePointAtTime(i);
                    lsScaleValueLine.removePointAtTime(i);
                    if(onPassKeyFrameListener!=null){
                        onPassKeyFrameListener.OnPassKeyFrame(false,-1,-1);
                    }
                    inKeyFrame = false;
                }
            }
        }
        // Once the last keyframe is gone, the layer goes back to rotation 0, opacity 1, its
        // original scale and the centre position.
        if(lsCoordinatePointLine.getCoordinatePointList().size()==0){
            hasKeyFrame = false;
            lsoConcatVideoLayer.setRotation(0f);
            lsoConcatVideoLayer.setOpacityPercent(1f);
            lsoConcatVideoLayer.resetScaleSize();
            lsoConcatVideoLayer.setTouchRotateAngle(0f);
            lsoConcatVideoLayer.setPosition(LSOLayerPosition.CENTER);
        }
    }

    public void updateKeyFrame(){
        // Passes the duration from getDuration to all four lines so they are updated together.
        lsCoordinatePointLine.update(getDuration());
        lsOpacityLine.update(getDuration());
        lsRotationLine.update(getDuration());
        lsScaleValueLine.update(getDuration());
    }

    /**
     * Clears every line and both flags, then resets the layer the same way removeKeyFrame does
     * after its last point, without any listener call.
     */
    public void deleteAllKeyFrame(){
        lsCoordinatePointLine.removeAllPoint();
        lsScaleValueLine.removeAllPoint();
        lsRotationLine.removeAllPoint();
        lsOpacityLine.removeAllPoint();
        hasKeyFrame = false;
        inKeyFrame = false;
        lastTimeUs = 0;
        lsoConcatVideoLayer.setRotation(0f);
        lsoConcatVideoLayer.setOpacityPercent(1f);
        lsoConcatVideoLayer.resetScaleSize();
        lsoConcatVideoLayer.setPosition(LSOLayerPosition.CENTER);
        lsoConcatVideoLayer.setTouchRotateAngle(0f);
    }

    private OnPassKeyFrameListener onPassKeyFrameListener; //进入和退出关键帧区间监听函数
    public void setOnPassKeyFrameListener(OnPassKeyFrameListener onPassKeyFrameListener){
        this.onPassKeyFrameListener = onPassKeyFrameListener;
    }

    /**
     * isPass is true on entering a keyframe range and false on leaving or after a removal;
     * removeKeyFrame passes -1 for both i and position.
     */
    public interface OnPassKeyFrameListener{
        void OnPassKeyFrame(boolean isPass,int i, int position);
    }

    private OnKeyFrameListener onKeyFrameListener; //加入和删除关键帧监听函数
    public void setOnKeyFrameListener(OnKeyFrameListener onKeyFrameListener){
        this.onKeyFrameListener = onKeyFrameListener;
    }

    /**
     * Receives additions from setKeyFrame and deletions from removeKeyFrame, with the point index,
     * list position and keyframe time.
     */
    public interface OnKeyFrameListener{
        void OnKeyFrameAdd(int i, int position, long timeUs);
        void OnKeyFrameDelete(int i,int position, long timeUs);
    }

}
