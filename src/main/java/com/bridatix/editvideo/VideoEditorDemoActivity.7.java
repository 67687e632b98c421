/*
 * Runs a video editing screen. It starts an LSOEditPlayer preview, keeps a horizontal thumbnail
 * timeline and the time labels in step with playback, and turns taps in a bottom menu of clip
 * operations into changes on the layer the presenter reports as current. Every path that uses the
 * presenter first calls isPresenterNull and returns early, so without a presenter those actions do
 * nothing. Popups and dialogs are created on first use and reused afterwards. Playback time maps
 * linearly onto the scroll range between the scroll view's minimum and maximum distances, and
 * reaching 100 percent progress pauses both playback and any open voice recording popup.
 */
package com.bridatix.editvideo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseActivity;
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

// 短视频编辑相关例子
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    /**
     * Supplies the clip menu as two parallel arrays, icons and titles; initClipRvData reads both
     * at the same index, so the icon array must be at least as long as the title array.
     */
    EditIconManager iconManager;

    ImageView vPlay;
    TextView tvTimeCurrent, tvTimeTotal;
    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    ThumbnailsManager thumbnailsManager;

    RecyclerView recycleViewClip;
    /**
     * Both lists hold the same ClipBean objects: pipList is filled by copying the references out
     * of clipList, not by creating new beans.
     */
    List<ClipBean> clipList, pipList;
    ClipAdapter clipAdapter;
    CustomHorizontalScrollView scrollView;

    RelativeLayout rlClip;
    ImageView saveFrame, deleteFrame;

    RecyclerView rvVideoOperate;

    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    QuitEditPopupWindow quitEditPopupWindow;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VideoNoTransparentDialog videoNoTransparentDialog;
    VideoBeautyDialog beautyDialog;
    /**
     * Set to false when the replace item opens the media selector; nothing in this class sets it
     * to true.
     */
    private boolean isAddVideo;

    /**
     * Sizes the recording popup to the scroll view's current height, so it must run after layout
     * has measured the timeline; before that, getHeight returns 0.
     */
    private void initVoiceRecordingPopupWindow() {
        int height = scrollView.getHeight();
        voiceRecordingPopupWindow = new VoiceRecordingPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null), ViewGroup.LayoutParams.MATCH_PARENT,
                height, this);
        voiceRecordingPopupWindow.cancelEnable(true);

        // The popup is still built when the presenter is missing, but it then gets no added-audio
        // listener and is not shown by this method.
        if (isPresenterNull()) {
            return;
        }
        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String audioPath, long audioStartTime) {
                boolean result = FileUtil.dirIfNotExist(audioPath);
                if (!result) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                if (presenter.addAudioLayer(audioPath, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string
                        .jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                }
            }
        });
        // Anchors the popup to the operations list at the bottom of the screen.
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);
    }

    /**
     * When LanSoEditor.bridaTixRequest is set, exit handling is handed to it and the quit popup is
     * never built. Both branches save to the draft box first and then post message 1104 to
     * mHandler.
     */
    private void initQuitEditPopupWindow() {
        // 进行套壳的时候,替换点击回调方法
        if (LanSoEditor.bridaTixRequest != null) {
            LanSoEditor.bridaTixRequest.onVideoEditExit(this, new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    saveToDraftBox();//保存到草稿箱,可以换成自己的逻辑
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);
                }
            });
        } else {
            // Created only on the first call; later calls reuse the same popup and only rebind its
            // two button listeners.
            if (quitEditPopupWindow == null) {
                quitEditPopupWindow = new QuitEditPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_quit_edit, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT, this);
                quitEditPopupWindow.cancelEnable(false);
            }

            quitEditPopupWindow.quit_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitEditPopupWindow.dismiss();
                    saveToDraftBox();
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);

                }
            });

            quitEditPopupWindow.quit_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitEditPopupWindow.dismiss();
                }
            });

            // A repeat call while the popup is already visible only rebinds the listeners without
            // showing it again.
            if (!quitEditPopupWindow.isShowing()) {
                quitEditPopupWindow.setBottomPopup(rvVideoOperate);
            }
        }
    }

    /**
     * Starts the preview before registering the error and progress listeners; any exception from
     * the player propagates to the caller.
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {
        editPlayer.startPreview(true);

        editPlayer.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int errTyp) {
                // loadingUtil may be unset when the error arrives, so it is dismissed only if
                // present, before the failure dialog appears.
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }
                DemoUtil.showDialog(VideoEditorDemoActivity.this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));
            }
        });

        editPlayer.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {

            @Override
            public void onBridaTixSDKPlayProgress(long currentTimeUs, int precent) {
                // Each progress tick moves the timeline and updates the current-time label;
                // precent is passed through so scrollToTime can detect the end at 100.
                scrollToTime(currentTimeUs, precent);
                tvTimeCurrent.setText(TimeUtil.generateTime(currentTimeUs));
            }
        });
    }

    private void refreshTime() {
        if (isPresenterNull()) {
            return;
        }
        // Video info is refreshed first so that the total duration read next reflects the latest
        // edits.
        presenter.updateVideoInfo();
        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));
    }

    /**
     * Hides the clip panel and frame buttons and clears the thumbnail selection even when there is
     * no player, so the screen leaves clip editing either way.
     */
    public void play() {
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
        if (editPlayer != null) {
            startPlayback();
        }
    }

    public void pause() {
        if (editPlayer != null) {
            pausePlayback();
        }
    }


    /**
     * Callers check editPlayer for null; these helpers assume it is set and keep the play button
     * icon in step with the player state.
     */
    private void startPlayback() {
        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);
    }

    private void pausePlayback() {
        editPlayer.pause();
        vPlay.setImageResource(R.drawable.ic_video_play);
    }


    public void backToVideoStart() {
        if (isPresenterNull()) {
            return;
        }
        // Seeks to the cut start of the layer at index 0 and resets the timeline to its leftmost
        // position before pausing.
        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();
        pause();
    }

    /**
     * Maps a time in microseconds onto the usable scroll range by proportion. For a total of
     * 10,000,000 us, a position of 2,500,000 us and a range of 800 pixels (max minus min), it
     * yields 0.25 × 800 = 200. Returns -1 when there is no presenter.
     */
    private int getScrollLengthByTime(long currentPosition) {
        if (isPresenterNull()) {
            return -1;
        }
        return (int) (((currentPosition * 1.0) / presenter.getTotalDurationUs()) * (1.0f * (scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance())));
    }

    /**
     * 滑动到指定时间
     */
    private void scrollToTime(long currentTime, int progress) {
        int scrollLength = getScrollLengthByTime(currentTime);
        // The result is offset by the minimum scroll distance, so 200 in a range starting at 100
        // scrolls to 300. A -1 from a missing presenter lands one pixel before the start.
        scrollView.setScrollX((int) (scrollLength + scrollView.getMinScrollDistance()));
        if (progress == 100) {
            // 播放结束时进度为 100
            pause();
            // 自动暂停录音弹窗
            if (voiceRecordingPopupWindow != null && voiceRecordingPopupWindow.isShowing()) {
                voiceRecordingPopupWindow.pauseRecord();
            }
        }
    }

    /**
     * Sets up a horizontal strip of clip operations with nested scrolling turned off, then fills
     * the menu data and binds the click handler.
     */
    private void initClipRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(linearLayoutManager);
        recycleViewClip.setNestedScrollingEnabled(false);
        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
        // Builds one enabled bean per title, pairing it with the icon at the same index.
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            ClipBean bean = new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()
                    [i], true);
            clipList.add(bean);
        }

        pipList.addAll(clipList);
    }


    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Kept in the listener instance so that successive rotate taps advance through 90,
            // 180, 270 and 360, then back to 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipBean bean = clipAdapter.getItem(position);
                // Items are dispatched by their title text, so the titles from iconManager must
                // match these strings exactly; an unmatched title does nothing.
                switch (bean.getTitleName()) {
                    case "滤镜":
                        if (isPresenterNull()) {
                            return;
                        }
                        initFilterDialog(presenter.getCurrentConnectLayer());
                        break;
                    case "美颜":
                        // The beauty dialog is created before the presenter check, so it exists
                        // even when the action then returns.
                        if (beautyDialog == null) {
                            beautyDialog = new VideoBeautyDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_video_beauty);
                        }
                        if (isPresenterNull()) {
                            return;
                        }
                        beautyDialog.setBottom();
                        beautyDialog.show();
                        // Loads the layer's current beauty level into the dialog and slider and
                        // writes it straight back, then applies every later slider change to the
                        // layer as it moves.
                        beautyDialog.beauty = presenter.getCurrentLayer().getBeautyLevel();
                        beautyDialog.seekBarSpeed.setProgressValue(beautyDialog.beauty);

                        presenter.getCurrentLayer().setBeautyLevel(beautyDialog.beauty);
                        beautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float curValue) {
                                // presenter.getCurrentLayer() is read on each change, so if the
                                // current layer changes while the dialog is open, the new layer
                                // receives the value.
                                presenter.getCurrentLayer().setBeautyLevel(curValue);
                            }

                            @Override
                            public void onChangeStart(float curValue) {

                            }

                            @Override
                            public void onChangeEnd(float curValue) {

                            }
                        });
                        break;
                    case "变速":
                        // Built once with the player, which is passed so the speed popup can act
                        // on it directly.
                        if (variableSpeedPopupwindow == null) {
                            View view1 = getLayoutInflater().inflate(R.layout.dialog_variable_speed, null);
                            variableSpeedPopupwindow = new VariableSpeedPopupwindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    VideoEditorDemoActivity.this, editPlayer);
                        }
                        variableSpeedPopupwindow.cancelEnable(true);
                        variableSpeedPopupwindow.setBottomPopup(rvVideoOperate);
                        break;
                    case "旋转":

                        if (isPresenterNull()) {
                            return;
                        }

                        // Applies the absolute angle, then advances it. After 360 the counter is
                        // reset to 0 before 90 is added, so the cycle restarts. The touch view is
                        // then rebound to the player and the current layer.
                        presenter.getCurrentLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                        break;
                    case "裁切":
                        if (isPresenterNull()) {
                            return;
                        }
                        initCropPopupWindow(presenter.getCurrentConnectLayer());
                        break;
                    case "替换":
                        isAddVideo = false;
                        // Opens the selector to pick a replacement, passing 1 and 1998 unchanged.
                        jumpToSelectorAc(1, 1998);
                        break;
                    case "音量":
                        if (isPresenterNull()) {
                            return;
                        }
                        initVolumeDialog(presenter.getCurrentConnectLayer());
                        break;
                    case "动画":
                        if (isPresenterNull()) {
                            return;
                        }
                        initAnimationPopupWindow(presenter.getCurrentConnectLayer());
                        break;
                    case "倒序":
                        if (isPresenterNull()) {
                            return;
                        }
                        // Layers built from concatenated bitmaps are left untouched; for other
                        // layers the reverse flag is toggled and playback is paused.
                        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
                            return;
                        }
                        presenter.reverseVideo(!presenter.getCurrentLayer().isVideoReverse());
                        pause();
                        break;
                    case "左右翻转":
                        if (isPresenterNull()) {
                            return;
                        }

                        // Toggles horizontal mirroring: an X-mirrored layer has its mirroring
                        // cancelled, otherwise it is mirrored on X only.
                        if (presenter.getCurrentLayer().isMirrorX()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(true, false);
                        }
                        break;
                    case "垂直翻转":
                        if (isPresenterNull()) {
                            return;
                        }

                        // Same toggle for the vertical axis, keyed on isMirrorY.
                        if (presenter.getCurrentLayer().isMirrorY()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(false, true);
                        }
                        break;
                    case "删除":
                        // Deletion runs only while more than one thumbnail strip exists, so the
                        // last remaining clip cannot be removed.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {
                            rlClip.setVisibility(View.GONE);
                            if (isPresenterNull()) {
                                return;
                            }

                            int index = presenter.deleteConnectLayer();
                            // When the deleted clip was the last one, the returned index equals
                            // the new size and is clamped to the final clip. The timeline then
                            // scrolls so that clip's start lands 20 pixels left of the screen
                            // centre: on a 1080-pixel-wide screen, the scroll is its distance
                            // minus (540 - 20) = 520.
                            if (index >= presenter.getConnectLayersSize()) {
                                index = presenter.getConnectLayersSize() - 1;
                            }
                            int distance = (int) thumbnailsManager.getScrollDistanceByIndex(index);
                            scrollView.setScrollX(distance - (MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2 - 20));
                            presenter.setCurrentVideoIndex(index);
                            refreshClipAdapterItem(false);
                        }

                        break;
                    case "透明度":
                        if (isPresenterNull()) {
                            return;
                        }

                        initVideoNoTransparentDialog(presenter.getCurrentConnectLayer());

                        // Opacity follows the slider live, and a key frame is recorded at the
                        // player's current time only when the drag ends.
                        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float curValue) {
                                presenter.getCurrentLayer().setOpacityPercent(curValue);
                            }

                            @Override
                            public void onChangeStart(float curValue) {

                            }

                            @Override
                            public void onChangeEnd(float curValue) {
                                presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                            }
                        });
                        break;
                    case "绿幕":
                        if (isPresenterNull()) {
                            return;
                        }
                        // Toggles green-screen matting; when turning it on, the matting type is
                        // set before the strength of 10.
                        if (presenter.getCurrentLayer().isGreenMatting()) {
                            presenter.getCurrentLayer().cancelGreenMatting();
                        } else {
                            presenter.getCurrentLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            // 设置绿幕强度
                            presenter.getCurrentLayer().setGreenMattingLevel(10);
                        }
                        break;
                    case "调色":
                        if (isPresenterNull()) {
                            return;
                        }
                        initVideoAdjustDialog(presenter.getCurrentConnectLayer());
                        break;
                }
            }
        });
    }

}
