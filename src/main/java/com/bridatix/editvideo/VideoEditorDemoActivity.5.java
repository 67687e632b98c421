/*
 * Hosts the video editing screen: an LSOEditPlayer renders the preview, an LSOLayerTouchView over
 * it lets the user select, move, scale, rotate and delete layers, and thumbnail and timeline
 * managers mirror which clip or layer is chosen. Layer lists, durations and keyframes live in the
 * presenter; this activity forwards touch and playback events to it and updates popups and guide
 * lines. Setup is asynchronous: initEditPlayer registers player listeners, then onCreateAsync
 * calls init, which sizes the overlay and runs the remaining setup before the preview starts.
 * Property changes made during a drag are recorded in hasPropertyChange and become an automatic
 * keyframe when the finger lifts.
 */
package com.bridatix.editvideo;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pritedex.base.util.UIHelper;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.io.IOException;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View{

    /**
     * Static, so it is shared by every instance of this activity; when it holds a non-zero width
     * and height, initEditPlayer creates the player at that size instead of the default.
     */
    private static DraftBox  draftBox;

    LSOEditPlayer editPlayer;      //显示预览的view
    LSOLayerTouchView layerTouchView;  //图层Touch的view.
    MosaicView2 mosaicView;       //马赛克view.

    LSOLayer textLayer;

    ImageView saveFrame;

    TextView rotationAngle;
    RelativeLayout centerHorizontal;
    RelativeLayout centerVertical;

    /**
     * True once the vibration for the vertical centre line has fired; moving out of the 5 px zone
     * resets it to false. Because it starts true, the first entry into the zone does not vibrate
     * until the layer has left it once.
     */
    private boolean hasCenterVibrate = true;
    /**
     * Same once-per-entry vibration flag as hasCenterVibrate, but for the horizontal centre zone.
     */
    private boolean hasHorizontalVibrate = true;

    /**
     * Set by move, scale and rotate events from both the overlay and the player; onLayerTouchUp
     * uses it to decide whether to add an automatic keyframe, then clears it.
     */
    boolean hasPropertyChange = false;

    TextView tvTimeCurrent;

    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;

    RelativeLayout rlClip;

    SubmenuPopupWindow submenuWindow;

    LinearLayout textStyleEditContainer; //字幕弹窗的容器

    TextStylePopupWindow textStylePopupWindow;

    /**
     * Vibration flag for snapping to a multiple of 90 degrees; it is reset to false on leaving the
     * 1 degree zone and set back to true on touch up.
     */
    private boolean hasVibrate = true;

    CustomHorizontalScrollView scrollView;


    /**
     * 初始化监听, 并设置手动保存关键帧的按钮
     */
    private void initCompositionManager() {

        // With no presenter, neither the listeners nor the save button handler are installed, so
        // the button then does nothing.
        if (isPresenterNull()) {
            return;
        }

        presenter.initListener();

        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPresenterNull()) {
                    return;
                }
                // Stores a keyframe at the player's current position, independent of whether
                // anything was dragged.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());

            }
        });
    }

    /**
     * Converts a scroll distance into a playback time and seeks there; it acts only while paused,
     * and negative distances are ignored.
     */
    public void distanceTransTimeAndSeekTo(float dis) {
        if (editPlayer == null || editPlayer.isPlaying()) {
            return;
        }
        if (scrollView == null || tvTimeCurrent == null) {
            return;
        }
        if (dis >= 0) {

            // Position of the distance between the minimum and maximum scroll distance; e.g. min
            // 100, max 1100 and dis 600 give 0.5.
            float proportion = (dis - scrollView.getMinScrollDistance()) * 1.0f / ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
            if (proportion > 1) {
                proportion = 1;
            } else if (proportion < 0) {
                proportion = 0;
            }

            // The clamped proportion scales the total duration: 0.5 of 10,000,000 us seeks to
            // 5,000,000 us and shows that time.
            long allTime = (long) (presenter.getTotalDurationUs() * proportion);
            editPlayer.seekToTimeUs(allTime);
            tvTimeCurrent.setText(TimeUtil.generateTime(allTime));
        }

    }

    /**
     * 重置LayerTouchView，以使LayerTouchView的尺寸大小与真实的预览画面一致
     */
    private void resetLayerTouchView(){
        ViewGroup.LayoutParams params = layerTouchView.getLayoutParams();
        // Layout params are set only when they differ from the player's view size, so calls that
        // change nothing do not trigger a new layout.
        if(params.height != editPlayer.getViewHeight() || params.width != editPlayer.getViewWidth()){
            params.height = editPlayer.getViewHeight();
            params.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(params);
        }
    }

    /**
     * 初始化LSOLayerTouchView, 并设置图层选中的监听,比如在运行时，我们点击了某一画中画，则需要弹出对画中画属性编辑的菜单.
     */
    private void initLayerTouchView(){
        if(layerTouchView != null){
            layerTouchView.setDisableSelectLine(false);
            layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {

                /**
                 * 在预览画面上, 直接点图层选中.
                 */
                @Override
                public void onLayerSelected(ILayerInterface layerInterface) {
                    LSOLayer layer = (LSOLayer) layerInterface;
                    // Layers tagged "effect" can't be selected from the preview.
                    if ("effect".equalsIgnoreCase(layer.getTag())) {
                        return;
                    }
                    selectLayer(layer);
                }

                @Override
                public void onLayerMove(ILayerInterface layerInterface,float scaleX,float scaleY) {
                    hasPropertyChange = true;
                    // Distance from the layer position reported by the overlay to the player's
                    // centre; e.g. width 1080 gives centre 540, so x 537 gives offset 3.
                    float offsetX = editPlayer.getWidth() / 2 - scaleX;
                    float offsetY = editPlayer.getHeight() / 2 - scaleY;
                    if (Math.abs(offsetX) < 5) {
                        if (!hasHorizontalVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasHorizontalVibrate = true;
                            }
                        }
                        // Inside the 5 px zone the layer is shifted by the offset so it sits
                        // exactly on the centre, and the guide line is shown.
                        layerTouchView.updatePos(offsetX, 0);
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (hasHorizontalVibrate) {
                            hasHorizontalVibrate = false;
                        }
                    }
                    // Same snapping for the vertical axis, using the player height and the
                    // centreVertical guide.
                    if (Math.abs(offsetY) < 5) {
                        if (!hasCenterVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasCenterVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(0, offsetY);
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        if (hasCenterVibrate) {
                            hasCenterVibrate = false;
                        }
                    }
                }

                @Override
                public void onLayerScaleRotate(ILayerInterface layerInterface,float scaleX,float scaleY, float rotateValue) {
                    hasPropertyChange = true;
                    if (rotationAngle.getVisibility() == View.GONE) {
                        rotationAngle.setVisibility(View.VISIBLE);
                    }
                    // Shows the absolute angle modulo 360, cut down to one decimal: -372.46 gives
                    // -12.46, then 12.46, then floor(124.6)/10, so 12.4°.
                    rotationAngle.setText(((float) (Math.floor(Math.abs(rotateValue % 360) * 10) * 1.0 / 10)) + "°");
                    // Number of whole 90 degree steps in the angle, used to find the two nearest
                    // multiples of 90.
                    int temp = (int) Math.abs(rotateValue / 90);
                    // 与最近的90度整数倍角度之间的偏差
                    float offsetAngle;
                    if (rotateValue < 0) {
                        offsetAngle = Math.max(rotateValue + temp * -90, -90 * (temp + 1) - rotateValue);
                    } else {
                        // For positive angles, the smaller distance to the multiple below or
                        // above; e.g. 179.4 gives min(89.4, 0.6) = 0.6. Negative angles take the
                        // larger of two negative candidates instead.
                        offsetAngle = Math.min(rotateValue - temp * 90, 90 * (temp + 1) - rotateValue);
                    }
                    // Within 1 degree the layer snaps: vibration fires once per entry, then the
                    // sign of the correction is chosen by which direction lands on a multiple of
                    // 90.
                    if (Math.abs(offsetAngle) < 1) {
                        if (!hasVibrate){
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null){
                                vibrator.vibrate(200);
                                hasVibrate = true;
                            }
                        }
                        // 179.4 with offset 0.6 gives (179.4 + 0.6 + 90) % 90 == 0, so it rotates
                        // by +0.6 to 180; 90.3 with offset 0.3 fails here and rotates by -0.3 to
                        // 90 in the next branch.
                        if ((rotateValue + offsetAngle + 90) % 90 == 0){
                            layerTouchView.updateRotate(offsetAngle);
                        } else if ((rotateValue - offsetAngle + 90) % 90 == 0){
                            layerTouchView.updateRotate(-offsetAngle);
                        }
                    } else {
                        if (hasVibrate){
                            hasVibrate = false;
                        }
                    }

                    // The guide lines are only shown here on an exact centre match; they are
                    // hidden again in onLayerTouchUp.
                    if (editPlayer.getWidth()/ 2f == layerInterface.getCenterPositionInView().x){
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    }

                    if (editPlayer.getHeight() / 2f == layerInterface.getCenterPositionInView().y){
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    }
                }


                /**
                 * 删除图层.LSOLayer是预览中层, 删除时刻删除LSOLayer.
                 * 最后一段主轴视频不能被删除.
                 */
                @Override
                public void onLayerDeleted(ILayerInterface layerInterface) {
                    LSOLayer layer = (LSOLayer) layerInterface;
                    UIHelper.showLog("删除图层", layer);
                    // 未设置标签的图层为主轴视频片段
                    if ("".equalsIgnoreCase(layer.getTag())) {
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter.getConnectLayersSize() == 1) {
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int index = presenter.findConnectLSOLayer(layer);
                            if (index != -1) {
                                presenter.deleteConnectLayer(index);
                            }
                        }
                    }
                    else{
                        // Tagged layers are looked up among the added layers and deleted only if
                        // the presenter knows them.
                        TotalLayer addedLSOLayer = presenter.findAddedLSOLayer(layer);
                        if (addedLSOLayer != null){
                            presenter.deleteAddedLayer(addedLSOLayer);
                        }
                    }
                    // After a delete, every selection and editing surface is closed and the
                    // overlay drops its layers, so nothing remains bound to the removed layer.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null){
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null){
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE){
                        rlClip.setVisibility(View.GONE);
                    }
                    if (textStyleEditContainer != null) {
                        hideSubtitleEditPopup();
                    }
                    layerTouchView.clearAllLayers();
                }

                @Override
                public void onTouchOutSide() {
                    // Tapping outside any layer clears the timeline selections and closes popups
                    // and the clip panel, but leaves the subtitle editor and overlay layers as
                    // they are.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null){
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null){
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE){
                        rlClip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLayerTouchUp() {
                    // Only a gesture that changed a property creates an automatic keyframe at the
                    // current time; if the presenter is missing, the flag stays set.
                    if (hasPropertyChange) {
                        // 根据当前时刻自动设置关键帧
                        if (isPresenterNull()) {
                            return;
                        }
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
                            // The rotation label stays visible for 2000 ms after release before it
                            // is hidden.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rotationAngle.setVisibility(View.GONE);
                                }
                            }, 2000);
                        }
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        hasVibrate = true;
                    }
                }

                @Override
                public void onLayerMirror(ILayerInterface ilayer) {

                }
            });
        }
    }

    /**
     * 根据传递过来的LSOAsset素材列表，进行创建预览
     */
    private void initEditPlayer(List<LSOAsset> videoList) {
        // The overlay is bound to the player before creation so touches can be mapped onto the
        // preview.
        layerTouchView.setTouchPlayer(editPlayer);
        editPlayer.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long videoDurationUs) {

                if (isPresenterNull()) {
                    return;
                }

                // A duration change refreshes the time display and redraws the timeline labels
                // from the presenter's clip start times.
                refreshTime();
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
        editPlayer.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long currentTimeUs) {

                // 每帧渲染前同步进度与关键帧
                if (isPresenterNull()) {
                    return;
                }

                // Runs before every frame: it updates the presenter's current position, then
                // applies values at that time, then looks up the keyframe there.
                presenter.autoChangeCurrentPosition(currentTimeUs);
                presenter.setValueAtTimeUs(currentTimeUs);
                presenter.findKeyFrame( currentTimeUs);
            }
        });
        editPlayer.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {
            @Override
            public void onLayerTouchDown(LSOLayer lsoLayer) {

            }

            @Override
            public void onLayerTouchMove(LSOLayer lsoLayer, float v, float v1) {

                // Touch moves and scales reported by the player also count as property changes for
                // the next automatic keyframe.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchScale(LSOLayer lsoLayer, float v, float v1) {

                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer lsoLayer, float v) {

            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer lsoLayer, float v, float v1, float v2) {

            }

            @Override
            public void onLayerTouchUp() {

            }
        });

        // The draft size is used only when both dimensions are non-zero; otherwise the player
        // picks its own size. Both branches run the same init callback.
        if(VideoEditorDemoActivity.draftBox != null &&
                VideoEditorDemoActivity.draftBox.getWidth() != 0 &&
                VideoEditorDemoActivity.draftBox.getHeight() != 0){

            editPlayer.onCreateAsync(videoList,VideoEditorDemoActivity.draftBox.getWidth(),VideoEditorDemoActivity.draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        // Any failure during setup, including the IOException or
                        // LSOFileNotSupportException declared by init, is logged and shown as an
                        // error toast.
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });

        }else{
            editPlayer.onCreateAsync(videoList, new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
        }

    }

    /**
     * Called once the player has been created, so the player's size is known; the overlay is
     * resized first so later setup works on the final layout.
     */
    private void init() throws IOException, LSOFileNotSupportException {

        resetLayerTouchView();

        // The mosaic view gets the player's size, centred, and starts hidden.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(params1);

        // The player's own touch events are switched off with setDisableTouchEvent(true).
        editPlayer.setDisableTouchEvent(true);

        initCompositionManager();

        initTimeView();
        initCustomHorizontalScrollView();
        initVideo();
        // The preview starts last, after listeners, timeline views and video setup are in place.
        startPreview();
    }

    /**
     * 选中图层
     * @param layer LSOLayer
     */
    private void selectLayer(LSOLayer layer){

        // Null or untagged layers take the main-track path; a clip the presenter can't find shows
        // a toast.
        if (layer == null || layer.getTag().isEmpty()){// 未设置标签的图层, 对应主轴视频片段
            int index = presenter.findConnectLSOLayer(layer);
            if (index == -1){
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add_video),true);

            }else {
                layerTouchView.setLayer(editPlayer,layer);
                // Picking the clip whose thumbnail is already checked only rebinds the overlay and
                // does not reopen the clip panel.
                if (thumbnailsManager.getCheckedIndex() == index)
                    return;
                thumbnailsManager.checkThumbnailsStrip(index);
                refreshClipAdapterItem(true);
                rlClip.setVisibility(View.VISIBLE);
                if (submenuWindow != null){
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null){
                    textStylePopupWindow.dismiss();
                }
            }
            return;
        }

        if (isPresenterNull() ) {
            return;
        }

        // Tagged layers must be known to the presenter and have a timeline position, or a toast
        // explains why selection fails.
        TotalLayer totalLSOLayer = presenter.findAddedLSOLayer(layer);
        if (totalLSOLayer == null){
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add),true);
            return;
        }
        int tempIndex = presenter.findAddedLSOLayerPosition(layer);
        if (tempIndex == -1){
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft),true);
            return;
        }

        // Selecting an added layer clears the main-track thumbnail check so only one timeline
        // selection is shown.
        thumbnailsManager.cancelCheck();
        timeLinesManager.setCheckBodyByIndex(tempIndex,true);

        String titleNameStr = "";
        // Each tag opens its own editor: stickers and watermarks open the settings popup with a
        // title, subtitles open the text editor with the layer's TextInfo, and picture-in-picture
        // opens the clip panel. Other tags check the timeline but attach nothing to the overlay.
        if (layer.getTag().equals("sticker")){
            titleNameStr = getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker);
            initSettingPopupWindow(titleNameStr, "sticker", totalLSOLayer);
            layerTouchView.setLayer(editPlayer,layer);
        } else if (layer.getTag().equals("water_mark")){
            titleNameStr = getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark);
            initSettingPopupWindow(titleNameStr,"water_mark",totalLSOLayer);
            layerTouchView.setLayer(editPlayer,layer);
        } else if (layer.getTag().equals("subtitle")){

            // The selected subtitle layer is stored in textLayer, and its user object is cast to
            // TextInfo to fill the editor.
            textLayer = totalLSOLayer.getLsoLayer();
            showSubtitleEditPopup((TextInfo) totalLSOLayer.getLsoLayer().getUserObject());
            layerTouchView.setLayer(editPlayer,layer);
        }
        else if (layer.getTag().equals("pip")){
            if (submenuWindow != null){
                submenuWindow.dismiss();
            }
            if (textStylePopupWindow != null){
                textStylePopupWindow.dismiss();
            }
            refreshPipClipAdapterItem(totalLSOLayer);
            rlClip.setVisibility(View.VISIBLE);
            layerTouchView.setLayer(editPlayer,layer);
        }
    }

}
