/*
 * Connects the thumbnail strip, the timeline rows, the horizontal scroll view, the editing player
 * and the touch-editing overlay, and turns their drag, click and scroll callbacks into presenter
 * calls. Pixel distances become microseconds at one second per Constant.PERBITMAP_SIZE pixels. A
 * selected thumbnail strip and a selected timeline exclude each other, because each selection
 * clears the other. initTimeView creates timeLinesManager, and the scroll view's limit callbacks
 * use it, so initTimeView has to run before those callbacks fire. Cover picking keeps
 * lastThumbMediaBean so that each new cover replaces the earlier cover layer.
 */
package com.bridatix.editvideo;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLine;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.lansosdk.videoeditor.LanSoEditor;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑界面
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {

    /**
     * 显示视频和图片等缩略图
     */
    ThumbnailsView thumbnailsView;
    /**
     * 编辑画面的控件
     */
    LSOLayerTouchView layerTouchView;
    /**
     * 对视频添加的动效特效封面等横向滚动的控件
     */
    CustomHorizontalScrollView scrollView;
    /**
     * 显示视频或图片的控件
     */
    LSOEditPlayer editPlayer;
    /**
     * 时间轴布局View
     */
    TimeLineView timeLineView;

    /**
     * Panel shown when a main-track strip or a picture-in-picture timeline is selected, and hidden
     * again on cancel or on any other timeline click.
     */
    RelativeLayout rlClip;
    /**
     * Hidden whenever rlClip is revealed by a strip selection.
     */
    LinearLayout llSound;
    RecyclerView rvVideoOperate;
    /**
     * Shown on strip selection only when the current connect layer has no key frame; every cancel
     * or timeline click hides it, together with deleteFrame.
     */
    ImageView saveFrame;
    ImageView deleteFrame;

    /**
     * Created in initTimeView; its total width follows the thumbnail strip's total width, minus 10
     * pixels after each width change.
     */
    TimeLinesManager timeLinesManager;


    /**
     * 转场动效的弹出窗口
     */
    TransitionPopupWindow transitionPopupWindow;

    /**
     * 主菜单操作类型对应的子菜单弹窗
     */
    SubmenuPopupWindow submenuWindow;


    /**
     * 编辑文字和贴纸,特效等具体样式的弹窗
     */
    TextStylePopupWindow textStylePopupWindow;
    /**
     * 属性调整弹窗
     */
    AdjustAttributePopupWindow adjustAttributePopupWindow;

    /**
     * Cover picture most recently inserted; its path is compared with the last connect layer so
     * that picking a new cover deletes the earlier one first.
     */
    private MediaBean lastThumbMediaBean;



    /**
     * 缩略图控件的管理类
     */
    ThumbnailsManager thumbnailsManager;








    /**
     * Builds both managers and registers every callback; thumbnailsManager must exist first
     * because the timeline's starting width comes from it.
     */
    private void initTimeView() {
        thumbnailsManager = new ThumbnailsManager(this, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);
        //设置时间线布局View的管理类
        timeLinesManager = new TimeLinesManager(timeLineView);
        // Initial width is taken unchanged; later updates through onTotalWidthChange subtract 10
        // pixels to match the scroll view.
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        UIHelper.showLog("时间轴长度", thumbnailsManager.getTotalWidth());
        timeLineView.setTimeLinesManager(timeLinesManager);
        //对缩略图管理类设置选中回调，取消选中回调方法
        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(final int position) {
                // Clears any timeline selection, so that only the strip selection stays active.
                timeLinesManager.clearCheck();
                if (isPresenterNull()){
                    return;
                }
                // The presenter records the selected position first, so getCurrentLayer on the
                // next line returns that strip's layer for the touch overlay.
                presenter.setCheckLayer(position);
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                refreshClipAdapterItem(true);
                // The key-frame buttons are reset only when the panel goes from hidden to shown;
                // reselecting while the panel is open leaves them as they are.
                if (rlClip.getVisibility()==View.GONE){
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    // A layer with key frames looks up the frame at the player's current time; a
                    // layer without key frames shows save and hides delete.
                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()){
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    }else{
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }
                if (submenuWindow!=null){
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow!=null){
                    textStylePopupWindow.dismiss();
                }
                // Playback is paused on every strip selection, after the popups for the previous
                // timeline are dismissed.
                pause();

            }

            @Override
            public void onCancelChecked(int position) {
                // Cancelling a strip hides the panel and both key-frame buttons, and detaches
                // every layer from the touch overlay.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });
        //过渡图标点击回调
        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(final int videoPosition) {
                // The popup is built once, on the first click, with a height equal to the scroll
                // view plus the operation list; later clicks reuse it.
                if (transitionPopupWindow == null) {
                    View transitionView = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    int transHeight = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(transitionView, ViewGroup.LayoutParams.MATCH_PARENT, transHeight, VideoEditorDemoActivity.this);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);
                // The listener is replaced on each click, so its callbacks always act on the
                // videoPosition of the latest click.
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String transitionType, int transitionIndex, long transitionDuration) {
                        // Transition index 0 removes the strip's transition mark; any other index
                        // marks it with the chosen duration.
                        if (transitionIndex!=0){
                            thumbnailsManager.setTransitionStatus(videoPosition, transitionDuration);
                        }else{
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        }

                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A zero duration is ignored, and a new duration is applied only to a
                        // strip that already has a transition; the list element is cast to
                        // ThumbnailStrip to ask this.
                        if (duration!=0){
                            if(((ThumbnailStrip) thumbnailsManager.getThumbnailStrips().get(videoPosition)).isHasTransition()){
                                thumbnailsManager.setTransitionStatus(videoPosition, duration);
                            }
                        }

                    }
                });
            }
        });
        //过渡时间变化回调
        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int position, long duration) {
                if (isPresenterNull()){
                    return;
                }
                // Duration changes that come from the strip itself are passed to the presenter
                // with the flag false.
                presenter.setChangeTransitionDuration(position,duration,false);
            }
        });


        //控件中间的图片拖动时的回调，用来更新对应layer的时间位置
        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            // Left, right and prepare drag events are not handled here; only their End variants
            // update times.
            @Override
            public void onLeftChange(int position, float maxDis, float minDis) {
            }

            @Override
            public void onRightChange(int leftPosition, float maxDis, float minDis) {
            }

            @Override
            public void onPrepare(int position) {
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean isInit) {
                // The scroll view and the timeline get the same width, 10 pixels less than the
                // strips; the first layout also resets the minimum scroll to 0.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (isInit) {
                    scrollView.setMinScrollDistance(0);
                }
            }

            @Override
            public void onLeftChangeEnd(int index, float xDistance, boolean isEnd) {
                // A drag of zero pixels changes nothing and returns before touching the presenter.
                if (xDistance == 0) {
                    return;
                }
                if (isPresenterNull()){
                    return;
                }
                //被裁剪开始时间戳
                long oldStartUs = presenter.getCutStarTimeUs();
                //被裁剪结束时间戳
                long oldEndUs = presenter.getCutEndTimeUs();
                // A -1 from either getter is only logged; the method goes on and uses the value in
                // the arithmetic below.
                if (oldStartUs == -1 || oldEndUs == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Dragging exactly PERBITMAP_SIZE pixels gives 1,000,000 µs. A positive xDistance
                // moves the cut start later by that amount, and the layer's duration is reduced by
                // the same amount.
                long deltaUs = (long) (xDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long startTimeUs = oldStartUs + deltaUs;
                //设置不执行滚动,第一帧位置不能小于分隔符
                scrollView.setMinScrollOffsetDistance(xDistance, index == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                // Intermediate drag events only move scroll limits and redraw the time text; the
                // cut and the timeline offsets are applied once, at drag end.
                if (isEnd) {
                    long newDuration = presenter.getDuration() - deltaUs;
                    // A start that would fall below zero is clamped to 0, but newDuration still
                    // subtracts the full delta.
                    presenter.setCutoffLayerDuration(startTimeUs < 0 ? 0 : startTimeUs, oldEndUs, newDuration);
                    //缩略图拖动结束了才更新
                    timeLinesManager.updateTimeLineStartTimeMapStrip(xDistance, index == 0);
                }
            }

            @Override
            public void onRightChangeEnd(int index, float xDistance, boolean isEnd) {
                if (xDistance == 0) {
                    return;
                }
                if (isPresenterNull()){
                    return;
                }
                //被裁剪开始时间戳
                long oldStartUs = presenter.getCutStarTimeUs();
                //被裁剪结束时间戳
                long oldEndUs = presenter.getCutEndTimeUs();
                if (oldStartUs == -1 || oldEndUs == -1) {
                    Log.e(" Langsong Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Same pixel-to-time conversion as the left side, added to the end instead. For
                // example, dragging -PERBITMAP_SIZE/2 pixels gives -500,000 µs, so both the end
                // time and the duration shrink by half a second.
                long deltaTimeUs = (long) (xDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long endTimeUs = oldEndUs + deltaTimeUs;
                scrollView.setMaxScrollOffsetDistance(xDistance);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (isEnd) {
                    long newDuration = presenter.getDuration() + deltaTimeUs;
                    presenter.setCutoffLayerDuration(oldStartUs, endTimeUs, newDuration);
                    //缩略图拖动结束了才更新
                    timeLinesManager.updateTimeLineStartTimeMapStrip(xDistance,false);
                }
            }
        });

        //初始化左右的距离
        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float leftDistance, float rightDistance) {
                // Distances are truncated to int; the right one loses 10 pixels, the same offset
                // applied to the total width.
                scrollView.setMinScrollDistance((int) leftDistance);
                scrollView.setMaxScrollDistance((int) rightDistance - 10);
            }
        });


        /************ 开始初始化时间轴相关的回调接口 ***************/
        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                // A timeline click first clears strip selection, the clip panel, the key-frame
                // buttons and the overlay, and only then handles the timeline's own type.
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                // Types not listed here get only the clearing above; effect and audio open
                // settings but do not bind the touch overlay.
                switch (timeLine.getType()) {
                    case "sticker"://贴纸
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "pip"://画中画
                        if (submenuWindow != null) {
                            submenuWindow.dismiss();
                        }
                        if (textStylePopupWindow != null) {
                            textStylePopupWindow.dismiss();
                        }
                        // Picture-in-picture opens no settings popup: it closes the open popups,
                        // marks the layer selected and reuses the clip panel with the key-frame
                        // buttons hidden.
                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);

                        break;
                    case "subtitle"://字幕
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle), "subtitle", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "water_mark"://水印
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "effect"://特效
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title), "effect", timeLine.getTotalLayer());
                        break;
                    case "audio"://音效
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music), "audio", timeLine.getTotalLayer());
                        break;
                }
            }

            @Override
            public void onCancelChecked(TimeLine timeLine) {
                // The attribute popup is dismissed in every case. A non-null timeline also closes
                // the menus, while a null one cancels the strip selection instead.
                if (adjustAttributePopupWindow != null && adjustAttributePopupWindow.isShowing()) {
                    adjustAttributePopupWindow.dismiss();
                }
                if (timeLine != null) {
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                } else {
                    thumbnailsManager.cancelCheck();
                }
                rlClip.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });
        timeLinesManager.setOnTimeLineLongClickListener(new TimeLinesManager.OnTimeLineLongClickListener() {
            @Override
            public void onLongClickTimeLine(TimeLine timeLine) {
            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {

            }

            @Override
            public void onSuccessChange(TimeLine timeLine, float minSecond, float maxSecond) {
                //秒转换为微秒
                if (isPresenterNull()){
                    return;
                }
                // Only the new start is sent, converted from seconds to microseconds; for example,
                // 1.5 s becomes 1,500,000 µs.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), (long) (minSecond * 1000 * 1000));
            }
        });
        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {
            @Override
            public void onChangeStop(TimeLine timeLine, float oldStartSecond, float oldEndSecond, float startSecond, float endSecond) {
                //秒转换为微秒
                long duration = (long) ((oldEndSecond - oldStartSecond) * 1000 * 1000);
                if (isPresenterNull()){
                    return;
                }
                // Sends the old start and duration together with the new start and end, all in
                // microseconds, with the flag false.
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(), (long) (oldStartSecond * 1000 * 1000), duration, (long) (startSecond * 1000 * 1000), (long) (endSecond * 1000 * 1000), false);
            }

            @Override
            public void onDelete(TimeLine timeLine, int index) {
                if (isPresenterNull()){
                    return;
                }
                // Removes the layer behind the deleted timeline; the timeline index is not used.
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }

            @Override
            public void onChangeTimeLine(TimeLine timeLine) {
                // Only logs the change; no state is updated here.
                UIHelper.showLog("时间轴变化");
                UIHelper.showLog(timeLine.getTotalLayer());
            }
        });


    }






    /**
     * 初始化横向滚动布局的回调
     */
    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollXYListener(new CustomHorizontalScrollView.OnScrollXYListener() {
            @Override
            public void onScroll(int l, int t) {
                // Every horizontal scroll offset is converted into a time and the player seeks to
                // it, so the preview follows the scroll position.
                distanceTransTimeAndSeekTo(l);
            }
        });

        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                // A touch-driven scroll pauses the player only while it is playing.
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });
        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {//限制时间线ui位置
            @Override
            public void onMinLimitChange(float maxScrollDistance, boolean firstFrameMinScroll) {
                // Limits are shifted by half the screen width to match the timeline's coordinates;
                // for example, on a 1080-pixel screen a distance of 200 becomes 740.
                int minDistance = (int) (maxScrollDistance + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyLeftLimit(minDistance, firstFrameMinScroll);
            }

            @Override
            public void onMaxLimitChange(float maxScrollDistance) {
                int maxDis = (int) (maxScrollDistance + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyRightLimit(maxDis);
            }
        });

        scrollView.getAddCoverView().setOnClickListener(view -> {
            // Cover picking needs bridaTixRequest to be set and at least one connect layer;
            // otherwise the click does nothing.
            if (LanSoEditor.bridaTixRequest==null){
                return;
            }
            List<ConnectLayer> connectLayers = presenter.getConnectLayers();
            if (connectLayers==null||connectLayers.size()==0){
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            // Collects the paths of every connect layer, in order, as the frames the chooser
            // offers.
            for (ConnectLayer connectLayer : connectLayers) {
                paths.add(connectLayer.getPath());
            }
            LanSoEditor.bridaTixRequest.onChooseThumb(VideoEditorDemoActivity.this, paths, new OnListener<Bitmap>() {
                @Override
                public void onListen(Bitmap bitmap) {
                    // A null bitmap from the chooser leaves the cover icon and the layers
                    // unchanged.
                    if (bitmap==null){
                        return;
                    }
                    scrollView.setAddCoverViewIcon(bitmap);
                    if (lastThumbMediaBean!=null){
                        List<ConnectLayer> conFresh = presenter.getConnectLayers();
                        // The earlier cover layer is deleted only while it is still the last
                        // connect layer with the same path, so repeated picks do not stack up
                        // covers.
                        if (conFresh!=null&&conFresh.size()>0&&conFresh.get(conFresh.size()-1).getPath().equals(lastThumbMediaBean.path)){
                            presenter.deleteConnectLayer(conFresh.size()-1);
                        }
                    }
                    List<MediaBean> list = new ArrayList<>();
                    MediaBean mediaBean = new MediaBean();
                    // The new layer's path is the file the scroll view reports for the cover, not
                    // the chooser's bitmap itself.
                    mediaBean.path = scrollView.getCoverFilePath();
                    list.add(mediaBean);
                    lastThumbMediaBean = mediaBean;
                    insertPicture(list,true,false,new OnListener<List<LSOLayer>>() {
                        @Override
                        public void onListen(final List<LSOLayer> lsoLayers) {
                            // When the insert returns layers, the last one is given a display
                            // duration of 100 milliseconds, converted to microseconds.
                            if (lsoLayers!=null&&lsoLayers.size()>0){
                                lsoLayers.get(lsoLayers.size()-1).setDisplayDurationUs(UIHelper.timeMs2Us(100L));
                            }
                        }
                    });
                }
            });
        });
    }

}
