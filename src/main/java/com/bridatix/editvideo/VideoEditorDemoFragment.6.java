/*
 * Hosts the clip-editing screen: an LSOEditPlayer previews the project while the presenter owns
 * the layers that every menu action reads or changes. Playback progress from the player drives the
 * timeline scroll view and the current-time label, and reaching 100 percent pauses both playback
 * and any open voice recording. A fixed, position-indexed clip menu (green screen, filters, speed,
 * beauty, opacity, delete, reverse, crop, rotate, mirror and so on) routes each tap to the
 * presenter's current layer or opens a dialog or popup for it. Most paths return early when the
 * presenter is null, so nothing here touches layers before the presenter exists.
 */
package com.bridatix.editvideo;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.VideoBeautyDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.popup.QuitEditPopupWindow;
import com.bridatix.editvideo.popup.VariableSpeedPopupwindow;
import com.bridatix.editvideo.popup.VoiceRecordingPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.self.OnBridaTixSimpleListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.lansosdk.videoeditor.LanSoEditor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 视频编辑
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {

    /**
     * Created lazily on the first beauty tap and reused, so each later tap only reloads the
     * current layer's level.
     */
    VideoBeautyDialog beautyDialog;

    ClipAdapter clipAdapter;

    List<ClipBean> clipList;

    ImageView deleteFrame;

    /**
     * Preview player; play and pause check it for null, but the timing and seek helpers assume it
     * is already set.
     */
    LSOEditPlayer editPlayer;

    EditIconManager iconManager;

    /**
     * Cleared just before the media selector is opened from clip menu item 1 with request code
     * 1998.
     */
    private boolean isAddVideo;

    /**
     * Rebound to the player and current layer after each rotation so its overlay follows the new
     * orientation.
     */
    LSOLayerTouchView layerTouchView;

    QuitEditPopupWindow quitEditPopupWindow;

    RecyclerView recycleViewClip;
    RelativeLayout rlClip;
    RecyclerView rvVideoOperate;
    ImageView saveFrame;
    CustomHorizontalScrollView scrollView;
    /**
     * Its strip count decides whether deletion is allowed, and it converts a clip index into a
     * scroll offset.
     */
    ThumbnailsManager thumbnailsManager;
    TextView tvTimeCurrent;
    TextView tvTimeTotal;
    ImageView vPlay;

    VariableSpeedPopupwindow variableSpeedPopupwindow;

    VideoNoTransparentDialog videoNoTransparentDialog;

    VoiceRecordingPopupWindow voiceRecordingPopupWindow;

    /**
     * Builds a fresh popup on every call, sized to the scroll view's current height; before layout
     * getHeight() returns 0, so call this only once the view is measured.
     */
    private void initVoiceRecordingPopupWindow() {


        int measuredHeight = scrollView.getHeight();

        {

            View view = getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null);
            voiceRecordingPopupWindow =
                    new VoiceRecordingPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, measuredHeight, mActivity);
        }
        voiceRecordingPopupWindow.cancelEnable(true);
        // With no presenter the popup stays built but gets no listener and is never shown.
        if (isPresenterNull()) return;


        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String audioPath, long startTimeUs) {

                // A path that fails this check is rejected with a toast and nothing reaches the
                // presenter.
                if (!FileUtil.dirIfNotExist(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }

                //判断是否为支持的格式
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);

                    return;
                }


                // Placement uses the popup's getStartTime(), not the callback's startTimeUs; a
                // null audio layer in the result means the presenter refused it, which the toast
                // puts down to recording at the very end.
                if (presenter.addAudioLayer(audioPath, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string.jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                    return;

                }

            }
        });

        // Shown anchored to the operation bar so it covers the bottom of the screen.
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);

    }


    private void initQuitEditPopupWindow() {

        // When a global request handler is registered, exit is handed to it and no popup appears;
        // its callback saves the draft and posts the same what code as the confirm button.
        if (LanSoEditor.bridaTixRequest != null) {
            LanSoEditor.bridaTixRequest.onVideoEditExit(mActivity, new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    saveToDraftBox();
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);

                }

            });

            return;
        }

        // Built once and reused; the click listeners below are set again on every call, replacing
        // the previous ones.
        if (quitEditPopupWindow == null) {

            View view = getLayoutInflater().inflate(R.layout.popupwindow_quit_edit, null);
            quitEditPopupWindow =
                    new QuitEditPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, mActivity);
            // Outside taps do not dismiss it, so the user must pick confirm or cancel.
            quitEditPopupWindow.cancelEnable(false);
        }

        quitEditPopupWindow.quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                quitEditPopupWindow.dismiss();
                // The draft is saved before the 1104 message is posted, so whatever handles that
                // message sees the saved state.
                saveToDraftBox();
                message = mHandler.obtainMessage();
                message.what = 1104;
                mHandler.sendMessage(message);

            }
        });
        quitEditPopupWindow.quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitEditPopupWindow.dismiss();

            }
        });

        // Avoids showing the same window twice when the quit action repeats while it is open.
        if (!quitEditPopupWindow.isShowing()) {
            quitEditPopupWindow.setBottomPopup(rvVideoOperate);
        }
    }


    /**
     * Preview starts first, then the error and progress listeners are attached.
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {

        editPlayer.startPreview(true);

        //错误监听
        editPlayer.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int i) {

                // Any SDK error hides the loading indicator, if one is present, and shows a
                // generic failure dialog.
                if (loadingUtil != null)
                    loadingUtil.dismiss();
                DemoUtil.showDialog(mActivity, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));

            }
        });


        editPlayer.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
            @Override
            public void onBridaTixSDKPlayProgress(long l, int i) {

                // The first argument is the play time, formatted with the same helper used for
                // microsecond values elsewhere; the second is a percentage that scrollToTime
                // checks for completion.
                scrollToTime(l, i);
                tvTimeCurrent.setText(TimeUtil.generateTime(l));
            }
        });


    }


    private void refreshTime() {
        if (isPresenterNull()) return;

        // Layer info is refreshed first so the total duration reflects the latest clip list.
        presenter.updateVideoInfo();

        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));


    }


    public void play() {

        // Starting playback closes the clip panel, hides the frame save and delete buttons and
        // clears the thumbnail selection.
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();

        if (editPlayer != null)
            startPlayback();

    }


    public void pause() {
        if (editPlayer != null)
            pausePlayback();
    }


    private void startPlayback() {

        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);


    }

    private void pausePlayback() {
        editPlayer.pause();

        vPlay.setImageResource(R.drawable.ic_video_play);
    }

    /**
     * Seeks to the cut start of layer 0, the project start, then resets the scroll view and
     * pauses.
     */
    public void backToVideoStart() {
        if (isPresenterNull()) return;

        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();//scrollView回到最左边
        pause();

    }


    /**
     * 计算当前scrollview 应该滚动的距离
     *
     * @param timeUs
     * @return
     */
    private int getScrollLengthByTime(long timeUs) {
        // Returns -1 without a presenter, which places the scroll one pixel before the minimum.
        if (isPresenterNull()) return -1;

        // The time's fraction of the total duration is scaled onto the scrollable span, e.g.
        // 2,500,000 of 10,000,000 µs with max minus min equal to 800 gives 0.25 × 800 = 200.
        return (int) ((timeUs * 1d / presenter.getTotalDurationUs()) * ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1f));
    }


    /**
     * 滚动到指定时间
     */
    private void scrollToTime(long timeUs, int progess) {

        int scrollX = getScrollLengthByTime(timeUs);
        // The computed length is relative, so the minimum scroll distance is added to get an
        // absolute X.
        scrollView.setScrollX((int) (scrollX + scrollView.getMinScrollDistance()));

        // Progress 100 counts as end of playback: the player pauses and an open recording popup
        // stops recording with it.
        if (progess == 100) {
            pause();

            if (voiceRecordingPopupWindow != null && voiceRecordingPopupWindow.isShowing())
                voiceRecordingPopupWindow.pauseRecord();
        }


    }

    /**
     * Sets up a horizontal, non-nested clip menu list, then fills the menu data and attaches the
     * click handling.
     */
    private void initClipRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        /**
         * 设置RecyclerView的大小是否能被适配
         */
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(linearLayoutManager);

        /**
         * 如果设为false，表示关闭嵌套滚动
         */
        recycleViewClip.setNestedScrollingEnabled(false);

        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        // One entry per menu title, paired with the icon at the same index, all editable at first;
        // the icon array must be at least as long as the title array.
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            clipList.add(new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()[i], true));
        }
    }

    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this listener instance, so it persists across taps and goes back to 90
            // whenever initClipAdapter installs a new listener.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipBean clipBean = clipAdapter.getItem(position);

                // Menu positions are fixed indices matching the icon manager's order;
                // refreshClipAdapterItem uses the same indices to enable or disable items.
                switch (position) {
                    case 0://绿幕

                        if (isPresenterNull()) return;

                        // Toggles green-screen keying on the current layer, always enabling it at
                        // level 10.
                        if (presenter.getCurrentLayer().isGreenMatting()) {
                            presenter.getCurrentLayer().cancelGreenMatting();
                        } else {
                            presenter.getCurrentLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            presenter.getCurrentLayer().setGreenMattingLevel(10);
                        }


                        break;

                    case 1:
                        isAddVideo = false;

                        jumpToSelectorAc(1, 1998);
                        break;

                    case 2://滤镜
                        if (isPresenterNull()) return;
                        initFilterDialog(presenter.getCurrentConnectLayer());
                        break;

                    case 3://调节
                        if (isPresenterNull()) return;
                        initVideoAdjustDialog(presenter.getCurrentConnectLayer());

                        break;

                    case 4://变速

                        // Created once and bound to the player; later taps only show it again.
                        if (variableSpeedPopupwindow == null) {
                            View view1 = getLayoutInflater().inflate(R.layout.dialog_variable_speed, null);
                            variableSpeedPopupwindow =
                                    new VariableSpeedPopupwindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, mActivity, editPlayer);
                        }
                        variableSpeedPopupwindow.cancelEnable(true);

                        variableSpeedPopupwindow.setBottomPopup(rvVideoOperate);


                        break;

                    case 5: //音量

                        if (isPresenterNull()) return;
                        initVolumeDialog(presenter.getCurrentConnectLayer());
                        break;

                    case 6://美颜


                        // The dialog is built before the presenter check, so it may exist even
                        // when the tap returns early.
                        if (beautyDialog == null)
                            beautyDialog = new VideoBeautyDialog(mActivity, true, R.layout.dialog_video_beauty);


                        if (isPresenterNull()) return;

                        beautyDialog.setBottom();
                        beautyDialog.show();
                        // The dialog and slider are loaded from the layer's stored level, and that
                        // level is written back to the layer before any dragging.
                        beautyDialog.beauty = presenter.getCurrentLayer().getBeautyLevel();
                        beautyDialog.seekBarSpeed.setProgressValue(beautyDialog.beauty);
                        presenter.getCurrentLayer().setBeautyLevel(beautyDialog.beauty);

                        beautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
                                // Beauty changes apply live on every slider move; nothing extra
                                // happens when dragging ends.
                                presenter.getCurrentLayer().setBeautyLevel(progress);
                            }

                            @Override
                            public void onChangeEnd(float progress) {

                            }

                            @Override
                            public void onChangeStart(float progress) {

                            }
                        });
                        break;


                    case 7://不透明度
                        if (isPresenterNull()) return;
                        initVideoNoTransparentDialog(presenter.getCurrentConnectLayer());
                        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {

                                // Opacity changes apply live while dragging; a key frame at the
                                // player's current time is recorded only when the drag ends.
                                presenter.getCurrentLayer().setOpacityPercent(progress);
                            }

                            @Override
                            public void onChangeEnd(float progress) {

                                presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                            }

                            @Override
                            public void onChangeStart(float progress) {

                            }
                        });


                        break;

                    case 8://删除

                        // The last remaining clip can never be deleted; refreshClipAdapterItem
                        // also disables this item when one layer is left.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {

                            rlClip.setVisibility(View.GONE);

                            if (isPresenterNull()) return;

                            int index = presenter.deleteConnectLayer();
                            // Clamps the returned index to the last layer, e.g. with 2 layers left
                            // an index of 2 becomes 1.
                            if (index >= presenter.getConnectLayersSize())
                                index = presenter.getConnectLayersSize() - 1;

                            int toScroll = (int) thumbnailsManager.getScrollDistanceByIndex(index);

                            // Subtracts half the screen width minus 20 so the selected clip lands
                            // near the screen center, e.g. 1080 px wide gives 520.
                            scrollView.setScrollX(toScroll - (MeasureUtil.getScreenWidth(mActivity) / 2 - 20));

                            presenter.setCurrentVideoIndex(index);

                            refreshClipAdapterItem(false);

                        }

                        break;

                    case 9://倒放

                        if (isPresenterNull()) return;

                        // Bitmap concat layers are not reversed, matching the disabled reverse
                        // item for those layers.
                        if (presenter.getCurrentLayer().isConcatBitmapLayer()) return;

                        presenter.reverseVideo(!presenter.getCurrentLayer().isVideoReverse());

                        // Playback pauses after a reverse so the preview does not keep running on
                        // the changed clip.
                        pause();


                        break;

                    case 10://裁剪
                        if (isPresenterNull()) return;
                        initCropPopupWindow(presenter.getCurrentConnectLayer());
                        break;


                    case 11://动画
                        if (isPresenterNull()) return;
                        initAnimationPopupWindow(presenter.getCurrentConnectLayer());
                        break;

                    case 12://旋转
                        if (isPresenterNull()) return;
                        // Sets an absolute angle, not an increment: taps give 90, 180, 270, 360,
                        // then 90 again, since 360 resets to 0 before adding 90.
                        presenter.getCurrentLayer().setRotation(angle);
                        if (angle == 360) angle = 0;
                        angle = angle + 90;
                        layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                        break;

                    case 13://水平翻转

                        if (isPresenterNull()) return;

                        // Horizontal mirror toggles on the current state; the vertical case below
                        // works the same way on the Y axis.
                        if (presenter.getCurrentLayer().isMirrorX())

                        {
                            presenter.getCurrentLayer().cancelLayerMirror();

                        } else {
                            presenter.getCurrentLayer().setLayerMirror(true, false);
                        }

                        break;

                    case 14://垂直翻转
                        if (isPresenterNull()) return;


                        if (presenter.getCurrentLayer().isMirrorY()) {
                            presenter.getCurrentLayer().cancelLayerMirror();

                        } else {
                            presenter.getCurrentLayer().setLayerMirror(false, true);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Recomputes which menu items are enabled: delete needs more than one layer, and speed,
     * volume, reverse and crop are turned off for bitmap concat layers.
     */
    private void refreshClipAdapterItem(boolean isItemChange) {
        if (isPresenterNull()) return;

        if (presenter.getConnectLayersSize() <= 1) {

            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }

        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
            /**
             * 图片图层不支持变速，音量，倒放，裁剪
             */
            clipList.get(4).setEdit(false);
            clipList.get(5).setEdit(false);
            clipList.get(9).setEdit(false);
            clipList.get(10).setEdit(false);
        } else {
            clipList.get(4).setEdit(true);
            clipList.get(5).setEdit(true);
            clipList.get(9).setEdit(true);
            clipList.get(10).setEdit(true);
        }

        // On a current-item change the adapter data is replaced and the click listener installed
        // again, which also resets the rotation angle to 90.
        if (isItemChange) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        // Always redraws the menu so the enabled flags set above show at once.
        clipAdapter.notifyDataSetChanged();

    }


}
