/*
 * Runs the full video editing screen. It loads the chosen clips into an LSOEditPlayer preview and
 * shows them on a scrolling thumbnail strip, with extra timeline tracks for added layers. Taps on
 * the menus open dialogs and popups that change the current clip or an added layer. The static
 * EditCompositionManager owns every layer, and this activity passes playback time, scroll position
 * and selection between it, the EditThumbnailsManager strip and the EditTimeLinesManager tracks,
 * at one thumbnail width per second. Startup runs initData, then doInitView on the UI thread, then
 * the preview's create callback, which builds the manager, loads the clips and wires the timeline
 * in that order.
 */
package com.lansosdk.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.app.APP;
import com.pritedex.base.dialog.ProgressDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.choose.ChooseParam;
import com.pritedex.base.util.choose.JJChooseMediaActivity;
import com.pritedex.base.util.choose.JJChooseMediaInfo;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;
import com.lansosdk.box.OnLanSongSDKUserSelectedLayerListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.edit.adapter.EditMyClipAdapter;
import com.lansosdk.edit.adapter.EditMyVideoOperateAdapter;
import com.lansosdk.edit.adapter.EditNotchAdapter;
import com.lansosdk.edit.base.EditMyBaseActivity;
import com.lansosdk.edit.bean.EditClipBean;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.bean.EditTextInfo;
import com.lansosdk.edit.bean.EditVideoOperateBean;
import com.lansosdk.edit.bean.EditWordsBean;
import com.lansosdk.edit.dialog.EditBackgroundDialog;
import com.lansosdk.edit.dialog.EditFilterDialog;
import com.lansosdk.edit.dialog.EditMosaicDialog;
import com.lansosdk.edit.dialog.EditVideoAdjustDialog;
import com.lansosdk.edit.dialog.EditVideoBeautyDialog;
import com.lansosdk.edit.dialog.EditVideoNoTransparentDialog;
import com.lansosdk.edit.dialog.EditVideoSizeRatioDialog;
import com.lansosdk.edit.dialog.EditVolumeDialog;
import com.lansosdk.edit.jk.EditScrollViewListenerNew;
import com.lansosdk.edit.manager.EditCompositionManager;
import com.lansosdk.edit.manager.EditConnectLayer;
import com.lansosdk.edit.manager.EditThumbnailsManager;
import com.lansosdk.edit.manager.EditTimeLinesManager;
import com.lansosdk.edit.popwindow.EditAdjustAttributePopupWindow;
import com.lansosdk.edit.popwindow.EditCropPopupWindow;
import com.lansosdk.edit.popwindow.EditExportPopupWindow;
import com.lansosdk.edit.popwindow.EditQuitEditPopupWindow;
import com.lansosdk.edit.popwindow.EditSubmenuPopupWindow;
import com.lansosdk.edit.popwindow.EditSubtitleEditPopupWindow;
import com.lansosdk.edit.popwindow.EditSubtitlePopupWindow;
import com.lansosdk.edit.popwindow.EditTextStylePopupWindow;
import com.lansosdk.edit.popwindow.EditVariableSpeedPopupwindow;
import com.lansosdk.edit.type.EditVideoType;
import com.lansosdk.edit.utils.EditFileManager;
import com.lansosdk.edit.utils.EditLoadingUtil;
import com.lansosdk.edit.utils.EditMeasureUtil;
import com.lansosdk.edit.utils.EditTextPictureFactory;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.edit.utils.EditUIUtils;
import com.lansosdk.edit.widget.CustomHorizontalScrollView;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditMosaicView2;
import com.lansosdk.edit.widget.EditTimeLine;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.activity.SpacesItemDecorationLR;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.self.tools.event.BridaTixEventObject;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditActivityVideoOperateBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditVideoOperateActivity extends EditMyBaseActivity {

    EditMyVideoOperateAdapter mVideoOperateAdapter;//适配器
    /**
     * Clips waiting to be loaded. The list is filled from localMediaLoader's selection and the
     * merge data, turned into preview assets in doInitView and cleared by initVideo once loading
     * has started. Later add and replace picks are appended to it.
     */
    List<EditMediaEntityBean> mSelectedList;

    /**
     * Static, so other classes reach it through getCompositionManager. It is created in
     * initCompositionManager once the preview exists and set back to null in onDestroy, so callers
     * get null before creation and after the screen is gone.
     */
    private static EditCompositionManager editCompositionManager;
    private EditActivityVideoOperateBinding binding;

    /**
     * Decides what a picked video does. True appends it (doAddVideo), false replaces the current
     * clip (the replace item of the clip menu). onActivityResult reads the same flag for results
     * coming back from other screens.
     */
    private boolean isAddVideo;

    private MediaMergeData mediaMergeData;

    List<EditVideoOperateBean> mVideoOperateBeanList;

    /**
     * Set to false on every resume and read only for the log line in the progress dialog's cancel
     * callback.
     */
    private boolean isEnd;
    private ProgressDialog progressDialog;

    EditSubmenuPopupWindow editSubmenuPopupWindow;

    EditVolumeDialog editVolumeDialog;
    EditVideoSizeRatioDialog editVideoSizeRatioDialog;
    EditMosaicDialog editMosaicDialog;

    EditExportPopupWindow editExportPopupWindow;
    EditVariableSpeedPopupwindow editVariableSpeedPopupwindow;


    EditVideoAdjustDialog editVideoAdjustDialog;
    EditFilterDialog editFilterDialog;
    EditVideoNoTransparentDialog editVideoNoTransparentDialog;

    EditVideoBeautyDialog editVideoBeautyDialog;
    /**
     * Items of the main clip action menu. They are rebuilt by initRvData and given back to the
     * adapter by refreshClipAdapterItem.
     */
    List<EditClipBean> clipList = new ArrayList<>();
    /**
     * Items of the picture-in-picture action menu, a subset of the clip titles chosen in
     * initRvData.
     */
    List<EditClipBean> pipList = new ArrayList<>();
    EditQuitEditPopupWindow editQuitEditPopupWindow;

    EditSubtitlePopupWindow editSubtitlePopupWindow;
    EditSubtitleEditPopupWindow editSubtitleEditPopupWindow;

    EditCropPopupWindow editCropPopupWindow;
    EditBackgroundDialog editBackgroundDialog;
    EditAdjustAttributePopupWindow editAdjustAttributePopupWindow;

    EditTimeLinesManager timeLinesManager;
    EditThumbnailsManager thumbnailsManager;

    /**
     * Set by any move, scale or rotate touch on a preview layer and cleared on touch up. When it
     * is set at touch up, one automatic key frame is written, so a plain tap that changes nothing
     * adds none.
     */
    boolean hasPropertyChange = false;

    public String mWavPath;

    private long mShowFrameIntervalMs;
    LSOAudioLayer lsoAudioLayer;

    String animationPath;

    /**
     * Wall-clock time in ms taken when clip loading starts. initVideo's completion callback
     * subtracts it to log how long loading took.
     */
    private long startTimeMs;//开始时间
    /**
     * The watermark bitmap layer added just before export. resetWater removes it again once the
     * export completes.
     */
    private LSOLayer waterLsoLayer;


    /**
     * @param activity
     * @param mediaMergeData 即将合成的视频数据.
     */
    public static void launch(FragmentActivity activity, MediaMergeData mediaMergeData) {
        // Any exception thrown while building or starting the intent is caught and only printed,
        // so the calling screen stays up.
        try {
            Intent intent = new Intent(activity, EditVideoOperateActivity.class);
            intent.putExtra("mediaMergeData", mediaMergeData);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared manager. The result is null before the preview's create callback has run
     * and after onDestroy.
     */
    public static EditCompositionManager getCompositionManager() {
        return editCompositionManager;
    }

    /**
     * Removes the watermark layer asynchronously when one was added. The field keeps its reference
     * afterwards.
     */
    public void resetWater() {
        if (waterLsoLayer != null) {
            binding.preview.removeLayerAsync(waterLsoLayer);
        }
    }

    /**
     * Adds the watermark only when asked. The bitmap is requested for the composition's input
     * width, placed at the bottom-left from time 0 and looped over the whole video, and the
     * listener runs after it is added. When isAddWater is false the listener runs at once. When
     * the bitmap comes back null the listener is not called, so the following doSave step does not
     * start, and a toast says so.
     */
    public void doAddWater(boolean isAddWater, OnSimpleListener simpleListener) {
        if (isAddWater) {
            HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(binding.preview.getInputCompWidth(), bitmap -> {
                if (bitmap != null) {
                    waterLsoLayer = binding.preview.addBitmapLayer(bitmap, 0L);
                    waterLsoLayer.setPosition(LSOLayerPosition.LEFT_BOTTOM);
                    waterLsoLayer.setLooping(true);
                    if (simpleListener != null) {
                        simpleListener.onListen();
                    }
                } else {
                    UIHelper.showToastShort("水印加载失败");
                }
            });
        } else {
            if (simpleListener != null) {
                simpleListener.onListen();
            }
        }
    }

    /**
     * No popup is shown here. The loading message is set and the listener is called straight away
     * with TYPE_ORIGINAL, so every export from doExport uses that type.
     */
    public void getExportPopupWindow(OnListener<LSOExportType> onListener) {
        if (loadingUtil != null) {
            loadingUtil.setMessage("导出中,请稍后...");
        }
        if (onListener != null) {
            onListener.onListen(LSOExportType.TYPE_ORIGINAL);
        }

    }

    public EditMosaicView2 getMosaicView() {
        return binding.mosaicView;
    }

    public RecyclerView getRvVideoOperate() {
        return binding.rvVideoOperate;
    }

    public LSOEditPlayer getEditPlayer() {
        return binding.preview;
    }


    @Override
    public void getIntentData() {
        // mediaMergeData is null when the launching intent has no such extra, and initData checks
        // for that. mSelectedList takes whatever localMediaLoader.getSelects returns, and initData
        // appends to it.
        mediaMergeData = (MediaMergeData) getIntent().getSerializableExtra("mediaMergeData");
        mSelectedList = localMediaLoader.getSelects();
    }


    /**
     * Feeds the pending clips to the manager as connected layers. The progress text shows the
     * three counters the manager reports. On completion the wait dialog opened in initData and the
     * loading view are closed and the preview starts. Nothing happens when no clips are pending.
     */
    private void initVideo() throws IOException, LSOFileNotSupportException {
        if (mSelectedList != null && mSelectedList.size() > 0) {
            try {
                loadingUtil.setMessage("增加素材, 进度:");
                startTimeMs = System.currentTimeMillis();
                editCompositionManager.EditConnectLayer(mSelectedList, new EditCompositionManager.OnConnectVideoListener() {
                    @Override
                    public void onProgress(int totalCount, int pos, int curPosition) {
                        loadingUtil.setMessage("增加素材, 进度:" + totalCount + "(" + pos + "/" + curPosition + ")");
                    }

                    @Override
                    public void onComplete(List<LSOLayer> layers) {
                        HLanSoEditor.instance().getBridaTixRequest().hideWaitDialog(mActivity);
                        // Logs the load time in seconds, cut to two decimals. For example, 1234 ms
                        // gives 1.234 × 100 = 123.4, which is cast to 123 and becomes 1.23.
                        UIHelper.showLog("极速加载, 时间: " + (int) ((System.currentTimeMillis() - startTimeMs) / 1000f * 100.0f) / 100.0f
                                + " (秒)");
                        loadingUtil.dismiss();
                        binding.preview.startPreview(true);
                        updateVideoInfo();
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
                HLanSoEditor.instance().getBridaTixRequest().hideWaitDialog(mActivity);
                UIHelper.showToastShort("添加失败");
            }
            // The list is cleared whether or not the call succeeded. Later picks in doAddVideo are
            // appended to what is left in it.
            mSelectedList.clear();
        }
    }

    //时间轴初始化
    private void initTimeView() {
        // The strip is given half the screen width. The same half-screen offset is added below
        // whenever a scroll distance becomes a track limit or a track position.
        thumbnailsManager = new EditThumbnailsManager(EditMeasureUtil.getScreenWidth(mActivity) / 2, binding.thumbnailsView);
        thumbnailsManager.startTop = 10;
        thumbnailsManager.setContext(mActivity);
        binding.thumbnailsView.setTimeLinesManager(thumbnailsManager);
        // The tracks take the strip's total width, so a track x position and a strip x position
        // stand for the same time.
        timeLinesManager = new EditTimeLinesManager(binding.timeLineView);
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        binding.timeLineView.setTimeLinesManager(timeLinesManager);
        // Tapping a strip selects that clip. Track checks are cleared, the manager selects the
        // layer, the clip menu is refreshed and shown if it was hidden (with the add key frame
        // button), the submenu is closed and playback pauses.
        thumbnailsManager.setOnCheckedThumbnailStripListener(new EditThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(int position) {
                timeLinesManager.clearCheck();
                editCompositionManager.checkLayer(position);
                refreshClipAdapterItem(true);
                if (binding.rlClip.getVisibility() == View.GONE) {
                    binding.rlClip.setVisibility(View.VISIBLE);
                    binding.llSound.setVisibility(View.GONE);
                    binding.addKeyFrame.setVisibility(View.VISIBLE);
                    binding.deleteKeyFrame.setVisibility(View.GONE);
                }
                if (editSubmenuPopupWindow != null && editSubmenuPopupWindow.isShowing()) {
                    editSubmenuPopupWindow.dismiss();
                }
                pause();
            }

            @Override
            public void onCancelChecked(int position) {
                editCompositionManager.unselectedAllLayer();
                binding.rlClip.setVisibility(View.GONE);
                binding.addKeyFrame.setVisibility(View.GONE);
                binding.deleteKeyFrame.setVisibility(View.GONE);
            }
        });
        thumbnailsManager.setOnLimitChangeListener(new EditThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onLeftChangeEnd(float totalDistance, boolean isCreateBitmap) {
                UIHelper.showLog("  左裁剪   totalDistance ----- >  ", totalDistance);
                // A zero distance means the handle did not move, so nothing is recut or
                // rescrolled.
                if (totalDistance == 0)
                    return;
                long starTimeUs = editCompositionManager.getCurrentLayer().getCutStartTimeUs();
                long endTimeUs = editCompositionManager.getCurrentLayer().getCutEndTimeUs();
                UIHelper.showLog("  getCutStartTimeUs()     ", starTimeUs, "   getCutEndTimeUs()  ", endTimeUs);
                long cutOffStartTime = (long) (starTimeUs + (totalDistance * 1.0f / (float) thumbnailsManager.getPerBitmapSize()) * 1000.0f * 1000.0f);
                if (isCreateBitmap) {
                    UIHelper.showLog("  左裁剪   cutOffStartTime ----- >  ", cutOffStartTime, "    endTimeUs ------ >  ", endTimeUs);
                    editCompositionManager.cutoffLayerDuration(cutOffStartTime < 0 ? 0 : cutOffStartTime, endTimeUs);
                    UIHelper.showLog("  ------------------------------------ END -----------------------------------  ");
                }
                // Marks a trim as pending. onDurationChanged clears the flag when the preview
                // reports the new length.
                editCompositionManager.setCutoffVideo(true);
                // The scroll view's lower limit moves by the trimmed width, and the track map is
                // refreshed from that limit plus half the screen.
                binding.horizontalScrollview.setMinScrollOffsetDistance((int) totalDistance, true);
                timeLinesManager.updateTimeLineMapStrip(binding.horizontalScrollview.getMinScrollDistance() + EditMeasureUtil.getScreenWidth(getApplicationContext()) / 2);
            }

            @Override
            public void onRightChangeEnd(float totalDistance, boolean isCreateBitmap) {
                if (totalDistance == 0)
                    return;
                UIHelper.showLog("  右裁剪   totalDistance ----- >  ", totalDistance);
                long starTimeUs = editCompositionManager.getCurrentLayer().getCutStartTimeUs();
                long endTimeUs = editCompositionManager.getCurrentLayer().getCutEndTimeUs();
                long cutOffEndTime = (long) (endTimeUs + (totalDistance * 1.0f / (float) thumbnailsManager.getPerBitmapSize()) * 1000.0f * 1000.0f);
                UIHelper.showLog("  getCutStartTimeUs()     ", starTimeUs, "   getCutEndTimeUs()    ", endTimeUs);
                if (isCreateBitmap) {
                    UIHelper.showLog("  右裁剪   startTimeUs ------>   ", starTimeUs, "    cutOffEndTime ------>   ", cutOffEndTime);
                    editCompositionManager.cutoffLayerDuration(starTimeUs, cutOffEndTime);
                    UIHelper.showLog("  ------------------------------------ END -----------------------------------  ");
                }
                editCompositionManager.setCutoffVideo(true);
                binding.horizontalScrollview.setMaxScrollOffsetDistance((int) totalDistance);
                timeLinesManager.updateTimeLineMapStrip(binding.horizontalScrollview.getMinScrollDistance() + EditMeasureUtil.getScreenWidth(getApplicationContext()) / 2);
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean isCreateBitmap) {
                binding.horizontalScrollview.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (isCreateBitmap)
                    binding.horizontalScrollview.setMinScrollDistance(0);
            }

            @Override
            public void onRightChange(float rightMoveXDistance, float rightTotalChange) {

            }

            @Override
            public void onPrepare(int prepareTimeLineWidth) {
            }

            @Override
            public void onLeftChange(float leftMoveXDistance, float leftTotalChange) {
            }
        });
        thumbnailsManager.setOnResetDistanceListener(new EditThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float minScrollDistance, float maxScrollDistance) {
                // Copies the strip's recomputed limits onto the scroll view.
                binding.horizontalScrollview.setMinScrollDistance((int) minScrollDistance);
                binding.horizontalScrollview.setMaxScrollDistance((int) maxScrollDistance - 10);
            }
        });
        timeLinesManager.setOnTimeLineClickListener(new EditTimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(EditTimeLine timeLine) {
                thumbnailsManager.cancelCheck();
                editCompositionManager.unLockAllLayer();
                editCompositionManager.unselectedAllLayer();
                binding.rlClip.setVisibility(View.GONE);
                binding.addKeyFrame.setVisibility(View.GONE);
                binding.deleteKeyFrame.setVisibility(View.GONE);
                switch (timeLine.getType()) {
                    case "subtitle_list":
                        initSettingPopupWindow("文字", "subtitle_list", timeLine.getTotalLayer());
                        break;
                    case "audio":
                        initSettingPopupWindow("音乐", "audio", timeLine.getTotalLayer());
                        break;
                    case "water_mark":
                        initSettingPopupWindow("水印", "water_mark", timeLine.getTotalLayer());
                        break;
                    case "subtitle":
                        initSettingPopupWindow("文字", "subtitle", timeLine.getTotalLayer());
                        break;
                    // Picture-in-picture tracks use the clip menu instead of the submenu. The menu
                    // is refilled with pip actions bound to this layer, and the layer is selected
                    // in the preview when it exists.
                    case "pip":
                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        if (timeLine.getTotalLayer().getLsoLayer() != null) {
                            timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        }
                        binding.rlClip.setVisibility(View.VISIBLE);
                        binding.addKeyFrame.setVisibility(View.GONE);
                        binding.deleteKeyFrame.setVisibility(View.GONE);
                        break;
                    case "sticker":
                        initSettingPopupWindow("贴纸", "sticker", timeLine.getTotalLayer());
                        break;
                }
            }

            @Override
            public void onCancelChecked(EditTimeLine oldCheckTimeLine) {
                if (editAdjustAttributePopupWindow != null && editAdjustAttributePopupWindow.isShowing()) {
                    editAdjustAttributePopupWindow.dismiss();
                }

                if (editSubmenuPopupWindow != null && editSubmenuPopupWindow.isShowing()) {
                    editSubmenuPopupWindow.dismiss();
                }
                if (oldCheckTimeLine.getTotalLayer().getLsoLayer() != null) {
                    oldCheckTimeLine.getTotalLayer().getLsoLayer().setSelected(false);
                }
                binding.rlClip.setVisibility(View.GONE);
            }

        });
        timeLinesManager.setOnTimeLineLongClickListener(new EditTimeLinesManager.OnTimeLineLongClickListener() {
            @Override
            public void onLongClickStop(EditTimeLine timeLine) {
            }

            @Override
            public void onLongClickTimeLine(EditTimeLine timeLine) {

            }

            @Override
            public void onSuccessChange(EditTimeLine changeTimeLine, float offsetTime) {
                UIHelper.showLog("   onSuccessChange    timeLine  ", changeTimeLine, "  offsetTime  ", offsetTime);
                editCompositionManager.setOffsetDuration(changeTimeLine.getTotalLayer(), (long) (offsetTime * 1000.0f * 1000));
            }
        });
        timeLinesManager.setOnTimeLineChangeListener(new EditTimeLinesManager.OnTimeLineChangeListener() {
            @Override
            public void onChangeStop(EditTimeLine changeTimeLine, float mStartTime, float mEndTime) {
                long timeOffsetUs = (long) ((mEndTime - mStartTime) * 1000.0f * 1000.0f);
                UIHelper.showLog("   onChangeStop   start  Time ", mStartTime, "  duration  ", timeOffsetUs);
                editCompositionManager.setDuration(changeTimeLine.getTotalLayer(), (long) (mStartTime * 1000.0f * 1000.0f), timeOffsetUs, false);
                UIHelper.showLog(" timeLine.getTotalLayer()  start time  ", changeTimeLine.getTotalLayer().getStartTime(), "  duration   ", changeTimeLine.getTotalLayer().getDurationTime());
            }

            @Override
            public void onDelete(EditTimeLine deleteTimeLine, int position) {
                // Deleting a track removes its layer from the manager.
                editCompositionManager.deleteAddedLayer(deleteTimeLine.getTotalLayer());
            }

            @Override
            public void onChangeTimeLine(EditTimeLine currentTimeLine) {
            }
        });

    }

    /**
     * Maps a time to a scroll length inside the playable range: timeUs divided by the total
     * duration, times the max minus min scroll distance. Example: 2.5 s of 10 s with a 1000 px
     * range gives 250 px. Callers add the min distance themselves.
     */
    private int getScrollLengthByTime(long timeUs) {
        long totalDurationUs = editCompositionManager.getTotalDurationUs();
        return (int) (((timeUs * 1.0 / totalDurationUs)) * (binding.horizontalScrollview.getMaxScrollDistance() - binding.horizontalScrollview.getMinScrollDistance()) * 1.0f);
    }

    private void initCustomHorizontalScrollView() {
        // Every scroll change asks for a seek, but distanceTransTimeAndSeekTo ignores it while the
        // preview plays. So the scrolling done by scrollToTime during playback does not seek back.
        binding.horizontalScrollview.setScrollViewListener(new EditScrollViewListenerNew() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                float velocityX = x;
                distanceTransTimeAndSeekTo(velocityX);
            }
        });
        // A user drag on the strip pauses playback, so the following scroll changes turn into
        // seeks.
        binding.horizontalScrollview.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                if (binding.preview.isPlaying()) {
                    pause();
                }
            }
        });
        binding.horizontalScrollview.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMinLimitChange(float distance, boolean isCreateBitmap) {
                // The limit is handed to the tracks shifted by half the screen, the same offset
                // the strip starts with.
                int entiretyLeftLimit = (int) (distance + EditMeasureUtil.getScreenWidth(mActivity) / 2);
                timeLinesManager.setEntiretyLeftLimit(entiretyLeftLimit, isCreateBitmap);
            }

            @Override
            public void onMaxLimitChange(float distance) {
                int entiretyRightLimit = (int) (distance + EditMeasureUtil.getScreenWidth(mActivity) / 2);
                timeLinesManager.setEntiretyRightLimit(entiretyRightLimit);
            }
        });
        binding.horizontalScrollview.hideAddCoverView();
    }

    /**
     * Turns a scroll x into a seek. The position between the min and max distances becomes a
     * fraction clamped to 0..1, which then scales the total duration. Example: with min 540, max
     * 1540 and x 790 the fraction is 0.25, so a 10 s video seeks to 2.5 s and the label shows that
     * time. It runs only while paused and ignores a negative x.
     */
    public void distanceTransTimeAndSeekTo(float velocityX) {
        if (binding.preview != null && !binding.preview.isPlaying() && binding.horizontalScrollview != null) {
            if (binding.tvTimeCurrent != null) {
                if (velocityX >= 0.0f) {
                    float value = (velocityX - binding.horizontalScrollview.getMinScrollDistance()) * 1.0f / ((binding.horizontalScrollview.getMaxScrollDistance() - binding.horizontalScrollview.getMinScrollDistance()) * 1.0f);
                    if (value > 1.0f) {
                        value = 1.0f;
                    } else if (value < 0.0f) {
                        value = 0.0f;
                    }
                    Long seekTime = (long) (value * editCompositionManager.getTotalDurationUs());
                    binding.preview.seekToTimeUs((long) (value * editCompositionManager.getTotalDurationUs()));
                    binding.tvTimeCurrent.setText(EditTimeUtil.generateTime(seekTime));
                }
            }
        }
    }

    /**
     * Creates the shared manager on the preview and connects its events to the strip, the tracks
     * and the key frame buttons. It must run before initVideo, which loads the clips through this
     * manager.
     */
    private void initCompositionManager() {
        editCompositionManager = new EditCompositionManager(binding.preview);
        editCompositionManager.setOnCurrentLayerChangeListener(new EditCompositionManager.OnCurrentLayerChangeListener() {
            @Override
            public void onCurrentLayerChange(int oldPosition, int newPosition, boolean isInit) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlClip.setVisibility(View.GONE);
                        binding.addKeyFrame.setVisibility(View.GONE);
                        binding.deleteKeyFrame.setVisibility(View.GONE);
                        thumbnailsManager.cancelCheck();
                    }
                });
                editCompositionManager.getLayerByIndex(newPosition).setSelected(false);
                if (newPosition < oldPosition && isInit) {
                    float scrollDistanceByIndex = thumbnailsManager.getScrollDistanceByIndex(oldPosition);
                    if (scrollDistanceByIndex != -1) {
                        binding.horizontalScrollview.setScrollX((int) scrollDistanceByIndex);
                    }
                }
            }
        });
        editCompositionManager.setOnKeyFrameListener(new EditConnectLayer.OnKeyFrameListener() {
            @Override
            public void OnKeyFrameAdd(int videoIndex, int keyFrameIndex, long mTime) {
                // A new key frame is marked on the strip at the current scroll position.
                thumbnailsManager.addKeyFrame(keyFrameIndex, binding.horizontalScrollview.getScrollX());
            }

            @Override
            public void OnKeyFrameDelete(int videoIndex, int keyFrameIndex, long mTime) {
                thumbnailsManager.deleteKeyFrame(keyFrameIndex);
            }
        });
        editCompositionManager.setOnPassKeyFrameListener(new EditConnectLayer.OnPassKeyFrameListener() {
            @Override
            public void OnPassKeyFrame(boolean isInKeyFrame, int keyFrameIndex, int videoIndex) {
                if (isInKeyFrame) {
                    thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.rlClip.getVisibility() == View.VISIBLE) {
                                binding.deleteKeyFrame.setVisibility(View.VISIBLE);
                                binding.deleteKeyFrame.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        editCompositionManager.removeKeyFrame(keyFrameIndex);
                                        editCompositionManager.setValueAtTimeUs(binding.preview.getCurrentTimeUs());
                                    }
                                });
                                binding.addKeyFrame.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.rlClip.getVisibility() == View.VISIBLE) {
                                binding.deleteKeyFrame.setVisibility(View.GONE);
                                binding.addKeyFrame.setVisibility(View.VISIBLE);
                                thumbnailsManager.setInKeyFrameStatus(videoIndex, -1);
                            }
                        }
                    });
                }
            }
        });
        editCompositionManager.setOnConnectVideoEventListener(new EditCompositionManager.OnConnectVideoEventListener() {
            @Override
            public void onAddVideo(int[] layers) {
                for (int i = 0; i < layers.length; i++) {
                    int index = layers[i];
                    EditConnectLayer connectLayer = editCompositionManager.getConnectLayer(index);
                    if (connectLayer == null)
                        return;
                    thumbnailsManager.addThumbnailStrips(connectLayer.getThumbnailsWidth(), thumbnailsManager.getPerBitmapSize(), index);
                    connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                        @Override
                        public void onThumbnailBitmap(Bitmap bitmap) {
                            thumbnailsManager.addBitMapToThumbnailStrip(bitmap, index);
                        }

                        @Override
                        public void onCompleted(boolean hasThumbnailBitmap) {

                        }
                    });
                }
            }

            @Override
            public void onDeleteVideo(int index) {
                thumbnailsManager.deleteThumbnailStrip(index);
            }

            @Override
            public void onReplaceVideo(int index) {
                // A replaced clip gets its strip rebuilt at the new width and refilled with fresh
                // thumbnails.
                EditConnectLayer connectLayer = editCompositionManager.getConnectLayer(index);
                if (connectLayer == null)
                    return;
                thumbnailsManager.replaceThumbnailStrip(index, connectLayer.getThumbnailsWidth(), thumbnailsManager.getTotalHeight());
                connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                    @Override
                    public void onThumbnailBitmap(Bitmap bitmap) {
                        thumbnailsManager.addBitMapToThumbnailStrip(bitmap, index);
                    }

                    @Override
                    public void onCompleted(boolean hasThumbnailBitmap) {

                    }
                });
            }
        });
        editCompositionManager.setOnAddedLayerListener(new EditCompositionManager.OnAddedLayerListener() {
            @Override
            public void onAddLayer(EditTotalLayer totalLayer, String type) {
                float x = UIHelper.getScreenWidth(mActivity) / 2.0f + binding.horizontalScrollview.getMinScrollDistance();
                int startSecond = (int) (totalLayer.getStartTime() / 1000 / 1000);
                int mod = (int) (((totalLayer.getStartTime() - startSecond * 1000 * 1000) / 100 / 1000));
                x = x + startSecond * thumbnailsManager.getPerBitmapSize() + mod * (thumbnailsManager.getPerBitmapSize() * 1.0f / 10);
                timeLinesManager.addTimeLine(totalLayer, thumbnailsManager.getPerBitmapSize(), x, type);
            }

            @Override
            public void onDeleteAddedLayer(EditTotalLayer totalLayer) {
                timeLinesManager.deleteTimeLine(totalLayer);
            }
        });
        binding.addKeyFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds a key frame by hand at the preview's current time.
                editCompositionManager.setKeyFrameManual(binding.preview.getCurrentTimeUs());
            }
        });
    }

    @Override
    protected void initHandler(Message msg) {
        switch (msg.what) {
            case 101:
                Map<Long, Bitmap> map = new HashMap<>();
                List<EditWordsBean> list = (List<EditWordsBean>) msg.obj;
                initSubtitleEditPopupWindow(list);
                editSubtitleEditPopupWindow.setOnSubtitleEditListener(new EditSubtitleEditPopupWindow.OnSubtitleEditListener() {

                    @Override
                    public void OnConfirm(int textColor) {
                        for (int i = 0; i < list.size(); i++) {
                            float width = list.get(i).edTime / editCompositionManager.getTotalDurationUs() * thumbnailsManager.getTotalWidth();
                            list.get(i).width = width;
                            if (!TextUtils.isEmpty(list.get(i).words.toString())) {
                                EditTextPictureFactory textPictureFactory = new EditTextPictureFactory();
                                if (textColor != 0) {
                                    textPictureFactory.setTextColor(textColor);
                                }
                                textPictureFactory.setWidth(binding.preview.getCompWidth());
                                Bitmap bitmap = textPictureFactory.textAsBitmap(list.get(i).words.toString());
                                float startTime = list.get(i).bgTime;
                                map.put((long) startTime, bitmap);
                            }
                        }
                        backToVideoStart();
                    }

                    @Override
                    public void OnCancel() {
                        editSubtitleEditPopupWindow.dismiss();
                    }
                });
                break;
        }
    }


    //UI初始化
    public void doInitView() {
        EditNotchAdapter.getHasNotch();
        loadingUtil = new EditLoadingUtil(mActivity);
        List<LSOAsset> mMediaAssets = new ArrayList<>();

        try {
            for (int i = 0; i < mSelectedList.size(); i++) {
                mMediaAssets.add(new LSOAsset(mSelectedList.get(i).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToastShort("视频加载失败.请查看打印信息");
            return;
        }

        if (mMediaAssets.isEmpty()) {
            UIHelper.showToastShort("视频加载失败.请查看打印信息");
            return;
        }
        // Handles taps on the preview. A layer with an empty tag is treated as a main clip and
        // checks its strip. A tagged layer is looked up among the added layers and opens the
        // matching editor, with a toast when the manager or the tracks do not know it.
        binding.preview.setOnUserSelectedLayerListener(new OnLanSongSDKUserSelectedLayerListener() {
            @Override
            public void onSelected(LSOLayer selectedLayer) {
                if (selectedLayer == null || selectedLayer.getTag().isEmpty()) {
                    int index = editCompositionManager.findConnectLSOLayer(selectedLayer);
                    if (index == -1) {
                        UIHelper.showToastShort("当前视频缩略图不存在");
                        return;
                    }
                    thumbnailsManager.checkThumbnailsStrip(index);
                    refreshClipAdapterItem(true);
                    binding.rlClip.setVisibility(View.VISIBLE);
                    binding.addKeyFrame.setVisibility(View.VISIBLE);
                    binding.deleteKeyFrame.setVisibility(View.GONE);
                    if (editSubmenuPopupWindow != null && editSubmenuPopupWindow.isShowing()) {
                        editSubmenuPopupWindow.dismiss();
                    }
                } else {
                    EditTotalLayer addedLayer = editCompositionManager.findAddedLSOLayer(selectedLayer);
                    if (addedLayer == null) {
                        UIHelper.showToastShort("当前选中的效果未被添加");
                        return;
                    }
                    int position = editCompositionManager.findAddedLSOLayerPosition(selectedLayer);
                    if (position == -1) {
                        UIHelper.showToastShort("当前选中的效果没有添加时间轴");
                        return;
                    }
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.setCheckBodyByIndex(position, true);
                    if (selectedLayer.getTag().equals("sticker")) {
                        initSettingPopupWindow("贴纸", "sticker", addedLayer);
                    } else if (selectedLayer.getTag().equals("water_mark")) {
                        initSettingPopupWindow("水印", "water_mark", addedLayer);
                    } else if (selectedLayer.getTag().equals("subtitle")) {
                        // A subtitle layer is hidden while it is edited. The text editor is shown
                        // over it, loaded with the layer's stored EditTextInfo, and the style
                        // popup opens for that layer.
                        selectedLayer.setVisibility(false);
                        binding.arbitraryTextView.setVisibility(View.VISIBLE);
                        if (selectedLayer.getUserObject() != null) {
                            if (selectedLayer.getUserObject() instanceof EditTextInfo) {
                                EditTextInfo textInfo = (EditTextInfo) selectedLayer.getUserObject();
                                binding.arbitraryTextView.loadTextInfo(textInfo);
                                changeTextStyle(selectedLayer);
                            }
                        }
                    } else if (!selectedLayer.getTag().equals("subtitle_list") && selectedLayer.getTag().equals("pip")) {
                        if (editSubmenuPopupWindow != null && editSubmenuPopupWindow.isShowing()) {
                            editSubmenuPopupWindow.dismiss();
                        }
                        refreshPipClipAdapterItem(addedLayer);
                        binding.rlClip.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onCancel() {
                // On cancel, the current clip layer is made visible again and the submenu is
                // closed.
                editCompositionManager.getCurrentLayer().setVisibility(true);
                if (editSubmenuPopupWindow != null && editSubmenuPopupWindow.isShowing()) {
                    editSubmenuPopupWindow.dismiss();
                }
            }
        });
        binding.preview.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long durationUs) {

                // A duration change ends any trim started by the strip handles, then the time
                // labels are refreshed.
                if (editCompositionManager.isCutoffVideo()) {
                    editCompositionManager.setCutoffVideo(false);
                }
                refreshTime();
            }
        });
        binding.preview.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long presentationTimeUs) {
                // Before each frame is drawn, its time goes to the manager three times: to follow
                // the current clip, to set values at that time and to look for a key frame.
                editCompositionManager.autoChangeCurrentPosition(presentationTimeUs);
                editCompositionManager.setValueAtTimeUs(presentationTimeUs);
                editCompositionManager.findKeyFrame(presentationTimeUs);
            }
        });
        binding.preview.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {
            @Override
            public void onLayerTouchDown(LSOLayer layer) {

            }

            @Override
            public void onLayerTouchUp() {
                // On touch up, one automatic key frame is written if the touch changed the layer.
                // A visible rotation label is hidden 2 s later.
                if (hasPropertyChange) {
                    editCompositionManager.setKeyFrameAuto(binding.preview.getCurrentTimeUs());
                    hasPropertyChange = false;
                    if (binding.videoRotationTv.getVisibility() == View.VISIBLE) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.videoRotationTv.setVisibility(View.GONE);
                            }
                        }, 2000);
                    }
                }
            }

            @Override
            public void onLayerTouchMove(LSOLayer layer, float x, float y) {
                // Any move, scale or rotate marks the layer as changed for the next touch up.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchScale(LSOLayer layer, float scaleX, float scaleY) {
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer layer, float angle) {
                // While rotating, the label shows the angle in whole degrees. When the label is
                // already visible, all pending callbacks on mHandler are removed, which cancels a
                // hide scheduled by an earlier touch up.
                hasPropertyChange = true;
                if (binding.videoRotationTv.getVisibility() == View.GONE) {
                    binding.videoRotationTv.setVisibility(View.VISIBLE);
                } else {
                    mHandler.removeCallbacksAndMessages(null);
                }
                binding.videoRotationTv.setText((int) angle + "°");
            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer layer, float angleX, float angleY, float angleZ) {

            }
        });
        binding.preview.onCreateAsync(mMediaAssets, new OnCreateListener() {
            @Override
            public void onCreate() {
                // Runs once the preview has its size. The text editor and the mosaic overlay are
                // sized to the preview and hidden, then setup runs in a fixed order: the manager,
                // the clips, the preview listeners, the strip and the scroll view. Any exception
                // shows one toast and skips the remaining steps.
                try {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(binding.preview.getWidth(), binding.preview.getHeight(), Gravity.CENTER);
                    binding.arbitraryTextView.setLayoutParams(layoutParams);
                    binding.arbitraryTextView.setVisibility(View.GONE);
                    binding.arbitraryTextView.reset();
                    binding.arbitraryTextView.setCompSize(binding.preview.getCompWidth(), binding.preview.getCompHeight());
                    RelativeLayout.LayoutParams boardParams = new RelativeLayout.LayoutParams(binding.preview.getWidth(), binding.preview.getHeight());
                    boardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    binding.mosaicView.setVisibility(View.GONE);
                    binding.mosaicView.setLayoutParams(boardParams);
                    initCompositionManager();
                    initVideo();
                    startPreview();
                    initTimeView();
                    initCustomHorizontalScrollView();
                } catch (Exception e) {
                    e.printStackTrace();
                    UIHelper.showToastShort("加载素材错误");
                }
            }
        });

        // Menu items pair mTitles with mIcon by index, so the titles array must not be longer than
        // mIcon's seven entries.
        mTitles = getResources().getStringArray(R.array.edit_VideoOperateActivity_titles);
        clipTitles = getResources().getStringArray(R.array.edit_dialog_ClipDialog_titles);
        mVideoOperateBeanList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mVideoOperateBeanList.add(new EditVideoOperateBean(mIcon[i], mTitles[i]));
        }
        mVideoOperateAdapter = new EditMyVideoOperateAdapter(mVideoOperateBeanList);
        UIHelper.initRecyclerViewH(mActivity, binding.rvVideoOperate);
        binding.rvVideoOperate.addItemDecoration(new SpacesItemDecorationLR(5));
        binding.rvVideoOperate.setAdapter(mVideoOperateAdapter);  //设置适配器
        mVideoOperateAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer integer) {
                // Dispatch is by title text, so a title with no matching case does nothing.
                switch (mTitles[integer]) {
                    case "剪辑":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑");
                        doAllEdit();
                        break;
                    case "画中画":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("画中画");
                        // Picture-in-picture: the chosen video is added asynchronously as an extra
                        // layer and gets a pip track at the current playhead, which is the scroll
                        // x plus half the screen.
                        JJChooseMediaActivity.launch(mActivity, new ChooseParam()
                                .setChooseType(1)
                                .setOnSingleSelectCallback(new OnListener<JJChooseMediaInfo>() {
                                    @Override
                                    public void onListen(JJChooseMediaInfo jjChooseMediaInfo) {
                                        UIHelper.showLog("edit : jjChooseMediaInfo.getPath() : " + jjChooseMediaInfo.getPath());
                                        EditMediaEntityBean mediaEntity = new EditMediaEntityBean(jjChooseMediaInfo.getPath(), "video");
                                        if (!EditFileManager.isExists(mediaEntity.path)) {
                                            UIHelper.showToastShort(" 选择的素材文件不存在 ");
                                        }
                                        try {
                                            editCompositionManager.addVideoLayerAsync(mediaEntity, new EditCompositionManager.OnAddedLayerAsyncListener() {
                                                @Override
                                                public void onAddComplete(List<EditTotalLayer> addedLayers) {
                                                    hideProgressDialog();
                                                    float x = binding.horizontalScrollview.getScrollX() + EditMeasureUtil.getScreenWidth(getApplicationContext()) / 2;
                                                    for (int i = 0; i < addedLayers.size(); i++) {
                                                        timeLinesManager.addTimeLine(addedLayers.get(i), thumbnailsManager.getPerBitmapSize(), x, "pip");
                                                    }
                                                }

                                                @Override
                                                public void onProgress(int i, int j, int total) {

                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            UIHelper.showToastShort("添加失败");
                                        }
                                    }
                                }));

                        break;
                    case "声音":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("声音");
                        binding.llSound.setVisibility(View.VISIBLE);
                        binding.rlClip.setVisibility(View.GONE);
                        binding.addKeyFrame.setVisibility(View.GONE);
                        binding.deleteKeyFrame.setVisibility(View.GONE);
                        break;
                    case "加水印":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("加水印");
                        JJChooseMediaActivity.launch(mActivity, new ChooseParam()
                                .setChooseType(0)
                                .setOnSingleSelectCallback(new OnListener<JJChooseMediaInfo>() {
                                    @Override
                                    public void onListen(JJChooseMediaInfo jjChooseMediaInfo) {
                                        UIHelper.showLog("edit : jjChooseMediaInfo.getPath() : " + jjChooseMediaInfo.getPath());
                                        EditMediaEntityBean mediaEntity = new EditMediaEntityBean(jjChooseMediaInfo.getPath(), "image");
                                        if (!EditFileManager.isExists(mediaEntity.path)) {
                                            UIHelper.showToastShort(" 选择的素材文件不存在 ");
                                        }
                                        // A null result from addBitmapLayer is reported to the
                                        // user as trying to add at the very end.
                                        if (editCompositionManager.addBitmapLayer(mediaEntity.path, "water_mark", "水印") == null) {
                                            UIHelper.showToastShort(" 添加失败 , 不能在结尾处直接添加哦 ");
                                        }
                                    }
                                }));
                        break;
                    case "文字":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("文字");
                        initSubtitlePopupWindow();
                        break;
                    case "画布":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("画布");
                        // The background dialog is created once and reused. Each opening rebinds
                        // the picture picker and the blur slider. The slider is given 0 and the
                        // current clip's blur level, and every change is applied to this clip or,
                        // when isApplyAll, to all clips.
                        if (editBackgroundDialog == null) {
                            editBackgroundDialog = new EditBackgroundDialog(mActivity, true, R.layout.edit_dialog_background);
                        }
                        editBackgroundDialog.setChoosePicOnClick(new OnSimpleListener() {
                            @Override
                            public void onListen() {
                                JJChooseMediaActivity.launch(mActivity, new ChooseParam()
                                        .setChooseType(0)
                                        .setOnSingleSelectCallback(new OnListener<JJChooseMediaInfo>() {
                                            @Override
                                            public void onListen(JJChooseMediaInfo jjChooseMediaInfo) {
                                                UIHelper.showLog("edit : jjChooseMediaInfo.getPath() : " + jjChooseMediaInfo.getPath());
                                                UIHelper.showToastShort("添加成功");
                                                editBackgroundDialog.setBackgroundBitmap2Album(jjChooseMediaInfo.getPath(), binding.preview);
                                            }
                                        }));
                            }
                        });
                        editBackgroundDialog.setBottom();
                        editBackgroundDialog.show();
                        float level = editCompositionManager.getCurrentConnectLayer().getBlurLevel();
                        editBackgroundDialog.indicatorSeekBar.setRangeValue(0, level);
                        editBackgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                            @Override
                            public void onProgressChange(float currentValue) {
                                editCompositionManager.setVirtualBackground(currentValue, editBackgroundDialog.isApplyAll());
                            }

                            @Override
                            public void onChangeEnd(float currentValue) {

                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }
                        });
                        break;
                    case "马赛克":
                        if (editMosaicDialog == null) {
                            editMosaicDialog = new EditMosaicDialog(mActivity, true, R.layout.edit_dialog_mosaic, 1);
                        }
                        editMosaicDialog.setOnMosaicClickListener(new EditMosaicDialog.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int position, float pixelWidth) {
                                // Only choice position 1 adds a mosaic rectangle, with the chosen
                                // pixel width.
                                if (position == 1) {
                                    editCompositionManager.getCurrentLayer().addMosaicRect().setPixelWidth(pixelWidth);
                                }
                            }
                        });
                        editMosaicDialog.setBottom();
                        editMosaicDialog.show();
                        setMosaicViewSize();
                        break;
                    case "比例":
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("比例");
                        // A new ratio dialog is built on every tap. The chosen LSORatioType is
                        // applied to the whole composition.
                        editVideoSizeRatioDialog = new EditVideoSizeRatioDialog(mActivity, false, R.layout.edit_dialog_proportion);
                        editVideoSizeRatioDialog.setBottom();
                        editVideoSizeRatioDialog.show();
                        editVideoSizeRatioDialog.setOnCheckVideoRatioListener(new EditVideoSizeRatioDialog.OnCheckVideoRatioListener() {
                            @Override
                            public void onCheckRatio(float widthRadio, float heightRadio, LSORatioType ratioType) {
                                editCompositionManager.setVideoSizeRatio(ratioType);
                            }
                        });
                        break;
                }
            }
        });
        binding.vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles between play and pause, depending on the preview's state.
                if (binding.preview.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });
        initRv();
    }

    /**
     * Opens clip editing. The manager picks a clip, track checks are cleared, the clip menu is
     * refreshed and shown, and the strip at the manager's current position is checked.
     */
    private void doAllEdit() {
        editCompositionManager.autoCheckLayer(true);
        timeLinesManager.clearCheck();
        refreshClipAdapterItem(true);
        binding.rlClip.setVisibility(View.VISIBLE);
        binding.addKeyFrame.setVisibility(View.VISIBLE);
        binding.deleteKeyFrame.setVisibility(View.GONE);
        thumbnailsManager.checkThumbnailsStrip(editCompositionManager.getCurrentPosition());
    }

    /**
     * Enables the current clip's mosaic rectangle and sizes the drawing overlay to the preview
     * before showing it. Each move reports x, y, width and height, which become an LSORect for
     * that rectangle.
     */
    private void setMosaicViewSize() {
        editCompositionManager.getCurrentLayer().addMosaicRect().setEnable(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.mosaicView.getLayoutParams();
        params.width = binding.preview.getWidth();
        params.height = binding.preview.getHeight();
        binding.mosaicView.setLayoutParams(params);
        binding.mosaicView.setVisibility(View.VISIBLE);
        binding.mosaicView.setOnMoveListener(new EditMosaicView2.onMoveListener() {
            @Override
            public void onMove(float x, float y, float w, float h) {
                LSORect rect = new LSORect(x, y, w, h);
                editCompositionManager.getCurrentLayer().addMosaicRect().setMosaicRect(rect);
            }
        });
    }

    /**
     * The subtitle popup is built once, at the menu bar's height, and reused. Each opening rebinds
     * text creation to changeTextStyle(String).
     */
    private void initSubtitlePopupWindow() {
        if (editSubtitlePopupWindow == null) {
            int screenHeight = binding.rvVideoOperate.getHeight();
            View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_subtitle, null);
            editSubtitlePopupWindow = new EditSubtitlePopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, mActivity);
            editSubtitlePopupWindow.cancelEnable(false);
        }
        editSubtitlePopupWindow.setBottomPopup(binding.rvVideoOperate);
        editSubtitlePopupWindow.setOnCreateSubtitleListener(new EditSubtitlePopupWindow.OnCreateSubtitleListener() {
            @Override
            public void OnCreateSubtitle(String text) {
                changeTextStyle(text);
            }
        });
    }

    /**
     * Text of the subtitle being created. It is set when creation starts and set to null on
     * cancel.
     */
    String subtitle;
    public boolean styleChanging = false;
    /**
     * The text layer made by the last confirmed new subtitle, selected right after it is added.
     */
    LSOLayer subTitleBitmapLayer;

    /**
     * Creates a new subtitle. All layers are deselected and locked, the text editor is shown with
     * the text, and a style popup opens under the menu bar. Style changes alter only the editor.
     * On confirm, the editor's bitmap and text info become a new text layer. A null result leaves
     * the editor open and shows a toast.
     */
    private void changeTextStyle(String text) {
        styleChanging = true;
        subtitle = text;
        editCompositionManager.unselectedAllLayer();
        editCompositionManager.lockAllLayer();
        binding.arbitraryTextView.setVisibility(View.VISIBLE);
        binding.arbitraryTextView.loadTextInfo(new EditTextInfo(text));
        // The popup height is the strip height plus twice 70 dp.
        int height = binding.horizontalScrollview.getHeight() + EditMeasureUtil.dip2px(mActivity, 70) * 2;
        View view = getLayoutInflater().inflate(R.layout.edit_popupwindow_text_style, null);
        EditTextStylePopupWindow editTextStylePopupWindow = new EditTextStylePopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, height, mActivity);
        editTextStylePopupWindow.cancelEnable(false, false);
        editTextStylePopupWindow.setBottomPopup(binding.rvVideoOperate);
        editTextStylePopupWindow.setContent(text);
        editTextStylePopupWindow.setOnTextChangeListener(new EditTextStylePopupWindow.OnTextChangeListener() {
            @Override
            public void OnTextColorChange(int textColor) {
                binding.arbitraryTextView.setTextColor(textColor);
            }

            @Override
            public void OnTextColorAlphaChange(float alpha) {
                // Alpha arrives as 0..1 and is scaled to 0..255, so 0.5 gives 127.
                binding.arbitraryTextView.setTextAplha((int) (alpha * 255));
            }

            @Override
            public void OnBorderColorChange(int borderColor) {
                binding.arbitraryTextView.setBorderColor(borderColor);
            }

            @Override
            public void OnBorderSizeChange(float borderWidth) {
                // The border slider value is multiplied by 15, so 0.4 gives a width of 6.
                binding.arbitraryTextView.setBorderWidth(borderWidth * 15);
            }

            @Override
            public void OnBackgroundColorChange(int backgroundColor) {
                binding.arbitraryTextView.setBackGroundColor(backgroundColor);
            }

            @Override
            public void OnShadowColorChange(int shadowColor) {
                binding.arbitraryTextView.setShadowColor(shadowColor);
            }

            @Override
            public void OnContentChange(String content) {
                // Empty text shows the placeholder instead, so the editor is never blank.
                if (content.isEmpty())
                    binding.arbitraryTextView.setContent("输入文字");
                else
                    binding.arbitraryTextView.setContent(content);
            }
        });
        editTextStylePopupWindow.setOnConfirmListener(new EditTextStylePopupWindow.OnConfirmListener() {
            @Override
            public void OnConfirm() {
                Bitmap bitmap = binding.arbitraryTextView.getTextBitmap();
                subTitleBitmapLayer = editCompositionManager.addTextLayer(bitmap, binding.arbitraryTextView.getTextInfo());
                if (subTitleBitmapLayer == null) {
                    UIHelper.showToastShort("添加字幕失败,不能在结尾处直接添加哦");
                    return;
                }
                binding.arbitraryTextView.setVisibility(View.GONE);
                binding.arbitraryTextView.reset();
                subTitleBitmapLayer.setSelected(true);
            }

            @Override
            public void OnCancel() {
                // Cancel resets and hides the editor, selects the preview and clears the pending
                // text.
                binding.arbitraryTextView.reset();
                binding.arbitraryTextView.setVisibility(View.GONE);
                binding.preview.setSelected(true);
                subtitle = null;
            }
        });
    }

    /**
     * Edits an existing subtitle layer with the same style popup, shown without a close control.
     * On confirm, the new text info is stored for the layer, the editor's bitmap replaces the
     * layer's, and the layer is shown again. Cancel does nothing, so the layer hidden in
     * onSelected stays hidden.
     */
    private void changeTextStyle(LSOLayer bitmapLayer) {
        editCompositionManager.unselectedAllLayer();
        editCompositionManager.lockAllLayer();
        int height = binding.horizontalScrollview.getHeight() + EditMeasureUtil.dip2px(mActivity, 70) * 2;
        View view = getLayoutInflater().inflate(R.layout.edit_popupwindow_text_style, null);
        EditTextStylePopupWindow editTextStylePopupWindow = new EditTextStylePopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, height, mActivity);
        editTextStylePopupWindow.cancelEnable(false, false);
        editTextStylePopupWindow.setBottomPopup(binding.rvVideoOperate);
        editTextStylePopupWindow.hasClose(false);
        editTextStylePopupWindow.setOnTextChangeListener(new EditTextStylePopupWindow.OnTextChangeListener() {
            @Override
            public void OnTextColorChange(int textColor) {
                binding.arbitraryTextView.setTextColor(textColor);
            }

            @Override
            public void OnTextColorAlphaChange(float alpha) {
                binding.arbitraryTextView.setTextAplha((int) (alpha * 255));
            }

            @Override
            public void OnBorderColorChange(int borderColor) {
                binding.arbitraryTextView.setBorderColor(borderColor);
            }

            @Override
            public void OnBorderSizeChange(float borderWidth) {
                binding.arbitraryTextView.setBorderWidth(borderWidth * 15);
            }

            @Override
            public void OnBackgroundColorChange(int backgroundColor) {
                binding.arbitraryTextView.setBackGroundColor(backgroundColor);
            }

            @Override
            public void OnShadowColorChange(int shadowColor) {
                binding.arbitraryTextView.setShadowColor(shadowColor);
            }

            @Override
            public void OnContentChange(String content) {
                if (content.isEmpty())
                    binding.arbitraryTextView.setContent("输入文字");
                else
                    binding.arbitraryTextView.setContent(content);
            }
        });
        editTextStylePopupWindow.setOnConfirmListener(new EditTextStylePopupWindow.OnConfirmListener() {
            @Override
            public void OnConfirm() {
                editCompositionManager.loadTextInfo(bitmapLayer, binding.arbitraryTextView.getTextInfo());
                bitmapLayer.switchBitmapWithRecycle(binding.arbitraryTextView.getTextBitmap(), true);
                bitmapLayer.setVisibility(true);
                binding.arbitraryTextView.setVisibility(View.GONE);
                binding.arbitraryTextView.reset();
            }

            @Override
            public void OnCancel() {
            }
        });
    }

    /**
     * Opens the second-level menu for an added layer. The adjust popup is created first because
     * the submenu is handed it. The submenu is built once; every call sets the title, layer and
     * type, and shows it only if it is hidden. A null layer gives a toast instead.
     */
    private void initSettingPopupWindow(String settingTitle, String menuType, EditTotalLayer temTotalLayer) {
        initAdjustAttributePopupWindowNoShow();
        if (temTotalLayer == null) {
            UIHelper.showToastShort("无法打开二级菜单");
            return;
        }
        if (editSubmenuPopupWindow == null) {
            int screenHeight = binding.rvVideoOperate.getHeight();
            View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_setting, null);
            editSubmenuPopupWindow = new EditSubmenuPopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight, mActivity);
            editSubmenuPopupWindow.cancelEnable(false);
        }
        editSubmenuPopupWindow.setAdjustAttributePopupWindow(editAdjustAttributePopupWindow);
        editSubmenuPopupWindow.setSettingTitle(settingTitle);
        editSubmenuPopupWindow.setTotalLayer(temTotalLayer);
        editSubmenuPopupWindow.setMenuType(menuType);
        if (!editSubmenuPopupWindow.isShowing()) {
            editSubmenuPopupWindow.setBottomPopup(binding.rvVideoOperate);
        }
        // The operation listener is attached only once, checked through the delete listener
        // getter, so reopening does not stack listeners.
        if (editSubmenuPopupWindow.getOnSubmenuDeleteListener() == null) {
            editSubmenuPopupWindow.setOnSubmenuOperationListener(new EditSubmenuPopupWindow.OnSubmenuOperationListener() {
                @Override
                public void onDeleteLayer(EditTotalLayer temLayer) {
                    int position = editCompositionManager.findTotalLayerPosition(temLayer);
                    if (position == -1) {
                        UIHelper.showToastShort("删除失败");
                        return;
                    }
                    editCompositionManager.deleteAddedLayer(temLayer);
                }

                @Override
                public void onDurationChange(EditTotalLayer temLayer, long startTime, long duration, boolean reverse) {
                    int position = editCompositionManager.findTotalLayerPosition(temLayer);
                    if (position == -1 || position >= timeLinesManager.getTimeLines().size()) {
                        UIHelper.showToastShort("修改时长失败");
                        return;
                    } else {
                        long correctDuration = duration;
                        if ((startTime + duration) > editCompositionManager.getTotalDurationUs()) {
                            correctDuration = editCompositionManager.getTotalDurationUs() - startTime;
                        }
                        editCompositionManager.setDuration(temLayer, startTime, correctDuration, reverse);
                    }
                }
            });
        }
        // The back button is rebound on every call. It clears the track check and closes the menu.
        editSubmenuPopupWindow.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeLinesManager.clearCheck();
                editSubmenuPopupWindow.dismiss();
            }
        });
    }

    /**
     * Built once. Its height is the strip plus the time row, measured on the first call.
     */
    private void initAdjustAttributePopupWindowNoShow() {
        if (editAdjustAttributePopupWindow == null) {
            int screenHeight = binding.horizontalScrollview.getHeight() + binding.rlTime.getHeight();
            View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_adjust_attribute, null);
            editAdjustAttributePopupWindow = new EditAdjustAttributePopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight, this);
            editAdjustAttributePopupWindow.cancelEnable(false);
        }
    }

    /**
     * Reused across calls, full screen. Every call hands it the new word list and shows it.
     */
    private void initSubtitleEditPopupWindow(List<EditWordsBean> list) {
        if (editSubtitleEditPopupWindow == null) {
            View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_subtitle_edit, null);
            editSubtitleEditPopupWindow = new EditSubtitleEditPopupWindow(viewContent,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    this);
            editSubtitleEditPopupWindow.cancelEnable(false);
        }
        editSubtitleEditPopupWindow.setBeanList(list);
        editSubtitleEditPopupWindow.setBottomPopup(binding.rvVideoOperate);
    }

    /**
     * A new crop popup is made on every call. The container is hidden while it is showing and made
     * visible again on dismiss.
     */
    private void initCropPopupWindow(LSOLayer lsoLayer) {
        View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_crop, null);
        editCropPopupWindow = new EditCropPopupWindow(viewContent,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                mActivity);
        editCropPopupWindow.setLsoLayer(lsoLayer);
        editCropPopupWindow.cancelEnable(false);
        editCropPopupWindow.setClippingBottomPopup(binding.rvVideoOperate, 0);
        binding.bridatixContainerRl.setVisibility(View.GONE);
        editCropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                binding.bridatixContainerRl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing if the preview is already running. The error listener closes the loading view
     * and shows a toast. The progress listener moves the strip and the time label, and at progress
     * 100 the label reads 0.
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {
        if (binding.preview.isRunning()) return;
        binding.preview.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int errorCode) {
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }
                resetWater();
                UIHelper.showToastShort("视频合成预览失败,请查看打印信息.");
            }
        });
        binding.preview.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
            @Override
            public void onBridaTixSDKPlayProgress(long timeUs, int progress) {
                scrollToTime(timeUs, progress);
                binding.tvTimeCurrent.setText(EditTimeUtil.generateTime(timeUs));
                if (progress == 100) {//播放结束
                    binding.tvTimeCurrent.setText(EditTimeUtil.generateTime(0));
                }
            }
        });
    }

    /**
     * Called after every duration change. It refreshes the manager's info, then the total and
     * current time labels from the preview.
     */
    private void refreshTime() {
        editCompositionManager.updateInfo();
        binding.tvTimeTotal.setText(" / " + EditTimeUtil.generateTime(binding.preview.getDurationUs()));
        binding.tvTimeCurrent.setText(EditTimeUtil.generateTime(binding.preview.getCurrentTimeUs()));
    }

    private void updateVideoInfo() {
        editCompositionManager.getConnectLayers().size();
    }

    /**
     * Last scroll length set by scrollToTime. It is reset to 0 when playback ends.
     */
    int oldXX;

    /**
     * Clears all selection UI before starting, so no clip or layer stays checked during playback.
     */
    public void play() {
        binding.rlClip.setVisibility(View.GONE);
        binding.addKeyFrame.setVisibility(View.GONE);
        binding.deleteKeyFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
        editCompositionManager.unselectedAllLayer();
        if (binding.preview == null) {
            return;
        }
        startPlayback();
    }

    public void pause() {
        if (binding.preview == null)
            return;
        pausePlayback();
    }

    private void startPlayback() {
        binding.preview.start();
        binding.vPlay.setImageResource(R.drawable.caijian_zanting);
    }

    private void pausePlayback() {
        binding.preview.pause();
        binding.vPlay.setImageResource(R.drawable.caijian_bofang);
    }

    /**
     * Seeks to the first clip's cut start, so a trimmed head is skipped. It then scrolls to the
     * min distance and pauses.
     */
    public void backToVideoStart() {
        long cutStartTime = editCompositionManager.getLayerByIndex(0).getCutStartTimeUs();
        binding.preview.seekToTimeUs(cutStartTime);
        binding.horizontalScrollview.scrollToMinScrollDistance();
        pause();
    }

    /**
     * Follows playback by scrolling to the min distance plus the time's share of the range. At
     * progress 100 it goes back to the start and, 100 ms later, seeks there again and shows the
     * play icon.
     */
    private void scrollToTime(long timeUS, int progress) {
        int length = getScrollLengthByTime(timeUS);
        binding.horizontalScrollview.setScrollX(length + binding.horizontalScrollview.getMinScrollDistance());
        if (progress == 100) {
            backToVideoStart();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.preview.seekToTimeUs(editCompositionManager.getLayerByIndex(0).getCutStartTimeUs());
                    binding.vPlay.setImageResource(R.drawable.caijian_bofang);
                    oldXX = 0;
                }
            }, 100);
        } else {
            oldXX = length;
        }
    }

    /**
     * Opens the audio picker with a result code of 2004. onActivityResult adds the audio when
     * request 1666 comes back with that code.
     */
    private void doMusic() {
        Intent intent = new Intent(mActivity, EditSelectorAudioResActivity.class);
        intent.putExtra("result_code", 2004);
        startActivityForResult(intent, 1666);
    }

    /**
     * Leaves the sound panel and shows the operation menu again.
     */
    private void doSoundReturn() {
        binding.llSound.setVisibility(View.GONE);
        binding.rvVideoOperate.setVisibility(View.VISIBLE);
    }

    /**
     * Sets add mode, then opens the video chooser. mSelectedList is cleared, the pick is added to
     * it and the list is connected, unless isAddVideo is false by the time the callback runs, in
     * which case the pick replaces the current clip.
     */
    private void doAddVideo() {
        isAddVideo = true;
        JJChooseMediaActivity.launch(mActivity, new ChooseParam()
                .setChooseType(1)
                .setOnSingleSelectCallback(new OnListener<JJChooseMediaInfo>() {
                    @Override
                    public void onListen(JJChooseMediaInfo jjChooseMediaInfo) {
                        UIHelper.showLog("edit : jjChooseMediaInfo.getPath() : " + jjChooseMediaInfo.getPath());
                        EditMediaEntityBean mediaEntity = new EditMediaEntityBean(jjChooseMediaInfo.getPath(), "video");
                        mSelectedList.clear();
                        mSelectedList.add(mediaEntity);
                        if (isAddVideo) {
                            addVideo(mSelectedList);
                        } else {
                            replaceVideo(mediaEntity);
                        }
                    }
                }));
    }

    //导出
    private void doExport() {
        // Runs the export chain. The request object reports whether a watermark is needed,
        // getExportPopupWindow picks the export type, doAddWater adds the watermark if needed and
        // doSave starts the export. Each step runs from the previous step's callback.
        HLanSoEditor.instance().getBridaTixRequest().staticEdit("导出");
        HLanSoEditor.instance().getBridaTixRequest().doExport(mActivity, EditVideoType.customVideo, new OnListener<Boolean>() {
            @Override
            public void onListen(Boolean isAddWater) {
                EditVideoOperateActivity.this.getExportPopupWindow(new OnListener<LSOExportType>() {
                    @Override
                    public void onListen(LSOExportType exportType) {
                        doAddWater(isAddWater, new OnSimpleListener() {
                            @Override
                            public void onListen() {
                                doSave(exportType);
                            }
                        });
                    }
                });
            }
        });

    }

    //退出
    private void doFinish() {
        // Shows the quit popup, built once. cancelEnable is set only when it is built, so
        // whichever of doFinish or onKeyUp builds it first decides that setting.
        if (editQuitEditPopupWindow == null) {
            View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_quit_edit, null);
            editQuitEditPopupWindow = new EditQuitEditPopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, mActivity);
            editQuitEditPopupWindow.cancelEnable(false);
        }
        if (!editQuitEditPopupWindow.isShowing()) {
            editQuitEditPopupWindow.setBottomPopup(binding.rvVideoOperate);
        }
    }

    //返回  取消选中
    private void doReturn() {
        // Clears every selection: the clip menu, the key frame buttons, the layer selection, the
        // strip check and the track check.
        binding.rlClip.setVisibility(View.GONE);
        binding.addKeyFrame.setVisibility(View.GONE);
        binding.deleteKeyFrame.setVisibility(View.GONE);
        editCompositionManager.unselectedAllLayer();
        thumbnailsManager.cancelCheck();
        timeLinesManager.clearCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoSuccess(BridaTixEventObject.OnCustomVideoEditSuccessClose event) {
        if (mActivity != null && !mActivity.isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Both listeners are set before startExport. Progress shows the percent. On completion, the
     * loading view closes and the watermark is removed; when the file exists, the result screen
     * opens, otherwise a toast is shown.
     */
    private void doSave(LSOExportType exportType) {
        binding.preview.setOnExportProgressListener(new OnLanSongSDKExportProgressListener() {
            @Override
            public void onBridaTixSDKExportProgress(long timeUs, int percent) {
                if (loadingUtil != null) {
                    loadingUtil.setMessage("  " + percent + "%  导出中,请稍后...");
                }
            }
        });
        binding.preview.setOnExportCompletedListener(new OnLanSongSDKExportCompletedListener() {
            @Override
            public void onBridaTixSDKExportCompleted(String dstVideo) {
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }
                resetWater();
                if (FileUtil.isFileExist(dstVideo)) {
                    HLanSoEditor.instance().getBridaTixRequest().jumpToVideoResult(mActivity, dstVideo, dstVideo, BridaTixVideoCutType.customVideoAreaNeedWater);
                } else {
                    UIHelper.showToastShort("导出的视频不存在,请联系我们");
                }
            }
        });
        binding.preview.startExport(exportType);
    }


    EditMyClipAdapter clipAdapter;
    String[] mTitles = {};
    /**
     * Icons for the operation menu, matched by index to the titles array loaded from resources.
     */
    int[] mIcon = {
            R.drawable.icon_operate_cut,
            R.drawable.icon_operate_text,
            R.drawable.icon_operate_audio,
            R.drawable.icon_water_marker,
            R.drawable.ic_operate_hua_z_hua,

            R.drawable.icon_operate_ratio,
            R.drawable.icon_operate_background,
    };
    String[] clipTitles = {};
    /**
     * Icons for the clip actions, matched by index to clipTitles. initRvData picks from both
     * arrays by the same index.
     */
    int[] mClipIcon = {
            R.drawable.icon_t_zhuanchang,
            R.drawable.icon_t_lujing,
            R.drawable.icon_t_tiaose,
            R.drawable.icon_t_biansu,
            R.drawable.icon_t_yinliang,
            R.drawable.icon_t_meiyan,
            R.drawable.icon_t_toumingdu,
            R.drawable.icon_t_shanchu,
            R.drawable.icon_t_daoxu,
            R.drawable.icon_t_caijian,
            R.drawable.icon_t_xuanzhuan,
            R.drawable.icon_t_zuoyou,
            R.drawable.icon_t_shangxia,
    };

    /**
     * Sets up the horizontal clip menu, fills clipList and pipList, then binds the main clip
     * actions.
     */
    private void initRv() {
        binding.rvClip.setNestedScrollingEnabled(false);
        UIHelper.initRecyclerViewH(mActivity, binding.rvClip);
        binding.rvClip.addItemDecoration(new SpacesItemDecorationLR(20));
        clipAdapter = new EditMyClipAdapter(mActivity, clipList);
        binding.rvClip.setAdapter(clipAdapter);  //设置适配器
        initRvData();
        initClipAdapter();
    }

    /**
     * Binds the main clip actions by adapter position. Each listener keeps its own rotation angle,
     * so a new listener made by refreshClipAdapterItem starts again at 90.
     */
    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new OnListener<Integer>() {

            // Rotation cycles through 90, 180, 270 and 360. After 360 is set the counter wraps to
            // 0, and adding 90 gives 90 for the next tap.
            int angle = 90;

            @Override
            public void onListen(Integer integer) {
                switch (integer) {
                    case 0://替换
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_替换");
                        isAddVideo = false;
                        JJChooseMediaActivity.launch(mActivity, new ChooseParam()
                                .setChooseType(1)
                                .setOnSingleSelectCallback(new OnListener<JJChooseMediaInfo>() {
                                    @Override
                                    public void onListen(JJChooseMediaInfo jjChooseMediaInfo) {
                                        UIHelper.showLog("edit : jjChooseMediaInfo.getPath() : " + jjChooseMediaInfo.getPath());
                                        EditMediaEntityBean mediaEntity = new EditMediaEntityBean(jjChooseMediaInfo.getPath(), "video");
                                        mSelectedList.add(mediaEntity);
                                        if (isAddVideo) {
                                            addVideo(mSelectedList);
                                        } else {
                                            replaceVideo(mediaEntity);
                                        }
                                    }
                                }));
                        break;
                    case 1://滤镜
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_滤镜");
                        if (editFilterDialog == null) {
                            editFilterDialog = new EditFilterDialog(mActivity, true, R.layout.edit_dialog_filter);
                        }
                        editFilterDialog.setmVideoLayer(editCompositionManager.getCurrentLayer());
                        editFilterDialog.setBottom();
                        editFilterDialog.show();
                        break;
                    case 2://调色
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_调色");
                        if (editVideoAdjustDialog == null) {
                            editVideoAdjustDialog = new EditVideoAdjustDialog(mActivity, true, R.layout.edit_dialog_video_adjust);
                        }
                        editVideoAdjustDialog.setmVideoLayer(editCompositionManager.getCurrentLayer());
                        editVideoAdjustDialog.setBottom();
                        editVideoAdjustDialog.show();
                        break;
                    case 3://音量
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_音量");
                        if (editVolumeDialog == null) {
                            editVolumeDialog = new EditVolumeDialog(mActivity, true, R.layout.edit_dialog_volume);
                        }
                        editVolumeDialog.setBottom();
                        editVolumeDialog.show();
                        // The volume at opening is kept so that close can restore it. The slider
                        // writes only on release, and confirm keeps whatever was last written.
                        float former = editCompositionManager.getCurrentLayer().getAudioVolume();
                        editVolumeDialog.seekBarSpeed.setCurrentValue(former);
                        editVolumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {

                            @Override
                            public void onChangeEnd(float currentValue) {
                                editCompositionManager.getCurrentLayer().setAudioVolume(currentValue);
                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }

                            @Override
                            public void onProgressChange(float currentValue) {

                            }
                        });
                        editVolumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editVolumeDialog.dismiss();
                                editCompositionManager.getCurrentLayer().setAudioVolume(former);
                            }
                        });
                        editVolumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editVolumeDialog.dismiss();
                            }
                        });
                        break;
                    case 4://美颜
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_美颜");
                        if (editVideoBeautyDialog == null) {
                            editVideoBeautyDialog = new EditVideoBeautyDialog(mActivity, true, R.layout.edit_dialog_video_beauty);
                        }
                        editVideoBeautyDialog.setBottom();
                        editVideoBeautyDialog.show();
                        // The beauty dialog starts from the clip's current level and writes that
                        // level straight back. Slider moves then apply live.
                        editVideoBeautyDialog.beauty = editCompositionManager.getCurrentLayer().getBeautyLevel();
                        editVideoBeautyDialog.seekBarSpeed.setCurrentValue(editVideoBeautyDialog.beauty);
                        editCompositionManager.getCurrentLayer().setBeautyLevel(editVideoBeautyDialog.beauty);
                        editVideoBeautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                            @Override
                            public void onProgressChange(float currentValue) {
                                editCompositionManager.getCurrentLayer().setBeautyLevel(currentValue);
                            }

                            @Override
                            public void onChangeEnd(float currentValue) {
                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }
                        });
                        break;
                    case 5://透明度
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_透明度");
                        if (editVideoNoTransparentDialog == null) {
                            editVideoNoTransparentDialog = new EditVideoNoTransparentDialog(mActivity, true, R.layout.edit_dialog_video_no_transparent);
                        }
                        // The dialog's start value is read from the clip before it shows. Changes
                        // apply live, and on release an automatic key frame records the value at
                        // the current time.
                        editVideoNoTransparentDialog.percent = editCompositionManager.getCurrentLayer().getOpacityPercent();
                        editVideoNoTransparentDialog.setBottom();
                        editVideoNoTransparentDialog.show();
                        editVideoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                            @Override
                            public void onProgressChange(float currentValue) {
                                editCompositionManager.getCurrentLayer().setOpacityPercent(currentValue);
                            }

                            @Override
                            public void onChangeEnd(float currentValue) {
                                editCompositionManager.setKeyFrameAuto(binding.preview.getCurrentTimeUs());
                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }
                        });
                        break;
                    case 6://删除
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_删除");
                        // Deleting needs at least two strips, so the last clip cannot be removed.
                        // The clip's path is unselected in the loader before deleteCurrentLayer,
                        // while getCurrentPosition still points at it. Afterwards the manager
                        // picks another clip and the menu is refreshed without replacing its data.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {
                            binding.rlClip.setVisibility(View.GONE);
                            localMediaLoader.cancelSelected(editCompositionManager.getPaths().get(editCompositionManager.getCurrentPosition()));
                            editCompositionManager.deleteCurrentLayer();
                            editCompositionManager.autoCheckLayer(false);
                            updateVideoInfo();
                            refreshClipAdapterItem(false);
                        }
                        break;
                    case 7://倒序
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_倒序");
                        // A layer whose getLayerType() returns 3 is left as it is.
                        if (editCompositionManager.getCurrentLayer().getLayerType() == 3) {
                            return;
                        }
                        // Reverse toggles. A reversed clip is turned back (false), otherwise it is
                        // reversed (true). Both ways show the percent and flip the clip's
                        // thumbnails when done. Playback pauses right after the request is made.
                        if (editCompositionManager.getCurrentLayer().isVideoReverse()) {
                            editCompositionManager.reverseVideo(false, new EditCompositionManager.OnReverseVideoProgressListener() {
                                @Override
                                public void onProgress(int percent) {
                                    loadingUtil.setMessage(" 倒序中," + percent + "%");
                                }

                                @Override
                                public void onCompleted(boolean success) {
                                    loadingUtil.dismiss();
                                    thumbnailsManager.reverseThumbnails(editCompositionManager.getCurrentPosition());
                                }
                            });
                        } else {
                            editCompositionManager.reverseVideo(true, new EditCompositionManager.OnReverseVideoProgressListener() {
                                @Override
                                public void onProgress(int percent) {
                                    loadingUtil.setMessage(" 倒序中," + percent + "%");
                                }

                                @Override
                                public void onCompleted(boolean success) {
                                    loadingUtil.dismiss();
                                    thumbnailsManager.reverseThumbnails(editCompositionManager.getCurrentPosition());
                                }
                            });
                        }
                        pause();
                        break;
                    case 8://裁切
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_裁切");
                        initCropPopupWindow(editCompositionManager.getCurrentLayer());
                        break;
                    case 9://旋转
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_旋转");
                        editCompositionManager.getCurrentLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;

                        break;
                    case 10://左右翻转
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_左右翻转");
                        // Mirroring toggles per axis. The first tap mirrors the clip and the
                        // second calls cancelLayerMirror.
                        if (editCompositionManager.getCurrentLayer().isMirrorX()) {
                            editCompositionManager.getCurrentLayer().cancelLayerMirror();
                        } else {
                            editCompositionManager.getCurrentLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 11://垂直翻转
                        HLanSoEditor.instance().getBridaTixRequest().staticEdit("剪辑_垂直翻转");
                        if (editCompositionManager.getCurrentLayer().isMirrorY()) {
                            editCompositionManager.getCurrentLayer().cancelLayerMirror();
                        } else {
                            editCompositionManager.getCurrentLayer().setLayerMirror(false, true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets which clip actions are enabled. Positions follow clipList, which lacks title index 3,
     * so position 3 holds clipTitles[4], 6 holds [7] and 7 holds [8]. With one clip, position 6 is
     * turned off. For bitmap clips, positions 3, 6 and 7 are off. With isDataChange, the adapter
     * gets clipList back in place of the pip items and the main actions are rebound.
     */
    private void refreshClipAdapterItem(boolean isDataChange) {
        if (editCompositionManager.getConnectLayers().size() <= 1) {
            clipList.get(6).setEdit(false);
        } else {
            clipList.get(6).setEdit(true);
        }

        if (editCompositionManager.getCurrentLayer().isConcatBitmapLayer()) {
            clipList.get(3).setEdit(false);
            clipList.get(6).setEdit(false);
            clipList.get(7).setEdit(false);
        } else {
            clipList.get(3).setEdit(true);
            clipList.get(6).setEdit(editCompositionManager.getConnectLayers().size() > 1);
            clipList.get(7).setEdit(true);
        }
        if (isDataChange) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * Binds pip actions for one layer. Positions follow pipList, not the main list, and each
     * listener keeps its own rotation counter.
     */
    private void initPipClipAdapter(EditTotalLayer pipLayer) {
        clipAdapter.setOnItemClickListener(new OnListener<Integer>() {

            int angle = 90;

            @Override
            public void onListen(Integer integer) {
                switch (integer) {
                    case 0://滤镜
                        if (editFilterDialog == null) {
                            editFilterDialog = new EditFilterDialog(mActivity, true, R.layout.edit_dialog_filter);
                        }
                        editFilterDialog.setmVideoLayer(pipLayer.getLsoLayer());
                        editFilterDialog.setBottom();
                        editFilterDialog.show();
                        break;
                    case 1://调色
                        if (editVideoAdjustDialog == null) {
                            editVideoAdjustDialog = new EditVideoAdjustDialog(mActivity, true, R.layout.edit_dialog_video_adjust);
                        }
                        editVideoAdjustDialog.setmVideoLayer(pipLayer.getLsoLayer());
                        editVideoAdjustDialog.setBottom();
                        editVideoAdjustDialog.show();
                        break;
                    case 2://音量
                        if (editVolumeDialog == null) {
                            editVolumeDialog = new EditVolumeDialog(mActivity, true, R.layout.edit_dialog_volume);
                        }
                        editVolumeDialog.setBottom();
                        editVolumeDialog.show();
                        float former = pipLayer.getLsoLayer().getAudioVolume();
                        editVolumeDialog.seekBarSpeed.setCurrentValue(former);
                        editVolumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {

                            @Override
                            public void onChangeEnd(float currentValue) {
                                pipLayer.getLsoLayer().setAudioVolume(currentValue);
                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }

                            @Override
                            public void onProgressChange(float currentValue) {

                            }
                        });
                        editVolumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editVolumeDialog.dismiss();
                                pipLayer.getLsoLayer().setAudioVolume(former);
                            }
                        });
                        editVolumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editVolumeDialog.dismiss();
                            }
                        });
                        break;
                    case 3://透明度
                        if (editVideoNoTransparentDialog == null) {
                            editVideoNoTransparentDialog = new EditVideoNoTransparentDialog(mActivity, true, R.layout.edit_dialog_video_no_transparent);
                        }
                        editVideoNoTransparentDialog.percent = pipLayer.getLsoLayer().getOpacityPercent();
                        editVideoNoTransparentDialog.setBottom();
                        editVideoNoTransparentDialog.show();
                        editVideoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.onProgressListener() {
                            @Override
                            public void onProgressChange(float currentValue) {
                                pipLayer.getLsoLayer().setOpacityPercent(currentValue);
                            }

                            @Override
                            public void onChangeEnd(float currentValue) {

                            }

                            @Override
                            public void onChangeStart(float currentValue) {

                            }
                        });
                        break;
                    case 4://删除
                        // The path is read from the added-layer list at the found position and
                        // unselected in the loader before the layer and its track are removed.
                        int position = editCompositionManager.findTotalLayerPosition(pipLayer);
                        if (position == -1) {
                            UIHelper.showToastShort("删除失败");
                            return;
                        }
                        localMediaLoader.cancelSelected(editCompositionManager.getAddedLayers().get(position).getPath());
                        editCompositionManager.deleteAddedLayer(pipLayer);
                        timeLinesManager.deleteTimeLine(pipLayer);
                        binding.rlClip.setVisibility(View.GONE);
                        break;
                    case 5://裁切
                        initCropPopupWindow(pipLayer.getLsoLayer());
                        break;
                    case 6://旋转
                        pipLayer.getLsoLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        break;
                    case 7://左右翻转
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 8://垂直翻转
                        if (pipLayer.getLsoLayer().isMirrorY()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(false, true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Switches the menu to the pip items and binds them to the given layer.
     */
    private void refreshPipClipAdapterItem(EditTotalLayer pipLayer) {
        clipAdapter.replaceData(pipList);
        initPipClipAdapter(pipLayer);
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * clipList takes every clip title except index 3, so from index 4 on each item sits one
     * position lower. pipList takes indices 1, 2, 4, 6, 7, 9, 10, 11 and 12 in that order,
     * matching cases 0 to 8 of the pip listener.
     */
    private void initRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
        for (int i = 0; i < clipTitles.length; i++) {
            if (i != 3) {
                clipList.add(new EditClipBean(mClipIcon[i], clipTitles[i], true));
            }
        }
        pipList.add(new EditClipBean(mClipIcon[1], clipTitles[1], true));
        pipList.add(new EditClipBean(mClipIcon[2], clipTitles[2], true));
        pipList.add(new EditClipBean(mClipIcon[4], clipTitles[4], true));
        pipList.add(new EditClipBean(mClipIcon[6], clipTitles[6], true));
        pipList.add(new EditClipBean(mClipIcon[7], clipTitles[7], true));
        pipList.add(new EditClipBean(mClipIcon[9], clipTitles[9], true));
        pipList.add(new EditClipBean(mClipIcon[10], clipTitles[10], true));
        pipList.add(new EditClipBean(mClipIcon[11], clipTitles[11], true));
        pipList.add(new EditClipBean(mClipIcon[12], clipTitles[12], true));
    }

    /**
     * The dialog is built once, with text from the first call's value and counters. Later calls
     * pass only the action and show the same dialog again.
     */
    public void showProgressDialog(String value, int action, int pos, int total) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.newInstance(value + " ... (" + pos + "/" + total + ")")
                    .setOnCancelListener(new OnSimpleListener() {
                        @Override
                        public void onListen() {
                            UIHelper.showToastShort("取消合成");
                            UIHelper.showLog("isEnd : " + isEnd);
                            if (!isEnd) {
                            }
                        }
                    });
        }
        progressDialog.showProgressDialog(action);
        progressDialog.show(mActivity);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Appends the given clips, which reach the strip through onAddVideo. Right after the call, the
     * selection UI is cleared. A thrown failure is only printed.
     */
    private void addVideo(List<EditMediaEntityBean> mediaPaths) {
        try {
            editCompositionManager.EditConnectLayer(mediaPaths, new EditCompositionManager.OnConnectVideoListener() {
                @Override
                public void onProgress(int totalCount, int pos, int curPosition) {
                }

                @Override
                public void onComplete(List<LSOLayer> layers) {
                    hideProgressDialog();
                    updateVideoInfo();
                }
            });
            binding.rlClip.setVisibility(View.GONE);
            binding.addKeyFrame.setVisibility(View.GONE);
            binding.deleteKeyFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
            editCompositionManager.unselectedAllLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current clip, showing progress in the dialog, then clears the selection UI. A
     * thrown failure shows a toast.
     */
    private void replaceVideo(EditMediaEntityBean mediaEntity) {
        try {
            editCompositionManager.replaceVideoLayer(mediaEntity, new EditCompositionManager.OnConnectVideoListener() {
                @Override
                public void onProgress(int totalCount, int pos, int curPosition) {
                    showProgressDialog("替换资源中", totalCount, pos, curPosition);
                }

                @Override
                public void onComplete(List<LSOLayer> layers) {
                    hideProgressDialog();
                    updateVideoInfo();
                }
            });
            binding.rlClip.setVisibility(View.GONE);
            binding.addKeyFrame.setVisibility(View.GONE);
            binding.deleteKeyFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
            editCompositionManager.unselectedAllLayer();
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToastShort("替换资源失败");
        }
    }

    /**
     * Adds picture clips, showing progress in the dialog.
     */
    private void insertPicture(List<EditMediaEntityBean> mediaPaths) {
        try {
            editCompositionManager.EditConnectLayer(mediaPaths, new EditCompositionManager.OnConnectVideoListener() {
                @Override
                public void onProgress(int totalCount, int pos, int curPosition) {
                    showProgressDialog("添加图片资源中", totalCount, pos, curPosition);
                }

                @Override
                public void onComplete(List<LSOLayer> layers) {
                    hideProgressDialog();
                    updateVideoInfo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToastShort("添加图片资源失败");
        }
    }

    /**
     * Adds the first pick's audio as a music layer after checking that the file exists and that
     * its format is supported. The layer label joins a prefix and the file name. A null result
     * shows a toast.
     */
    private void addAudioByVideo(List<EditMediaEntityBean> mediaPaths) {
        String temVideoPath = mediaPaths.get(0).path;
        if (!FileUtil.isFileExist(temVideoPath)) {
            UIHelper.showToastShort("音频文件不存在");
        } else if (!EditUIUtils.supportAudioFormat(temVideoPath)) {
            UIHelper.showToastShort("只支持格式mp3,mp4,wav,m4a");
        } else {
            String audioName = "音乐：来自  " + mediaPaths.get(0).name;
            if (editCompositionManager.addAudioLayer(temVideoPath, audioName) == null) {
                UIHelper.showToastShort("添加失败, 不能在结尾处直接添加哦 ");
            }
        }
    }

    /*
      功能描述：主要是处理控件的返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result here uses request 1666, and the result code picks the action. 1998 adds or
        // replaces clips according to isAddVideo, sending images to insertPicture. 1999 adds a pip
        // layer with a track at the playhead. 2000 adds a watermark. 2002 sets the background
        // picture. 2004 adds audio.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1666 && resultCode == 1998) {
            List<EditMediaEntityBean> temSelects = localMediaLoader.getSelects();
            if (temSelects != null && temSelects.size() > 0) {
                if (isAddVideo) {
                    if (temSelects.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(temSelects);
                    } else {
                        addVideo(temSelects);
                    }
                } else {
                    replaceVideo(temSelects.get(0));
                }
            }
        } else if (requestCode == 1666 && resultCode == 1999) {
            List<EditMediaEntityBean> temSelects = localMediaLoader.getSelects();
            if (temSelects.size() == 0) return;
            String path = temSelects.get(0).path;
            if (!EditFileManager.isExists(path)) {
                UIHelper.showToastShort(" 选择的素材文件不存在 ");
            }
            try {
                editCompositionManager.addVideoLayerAsync(temSelects.get(0), new EditCompositionManager.OnAddedLayerAsyncListener() {

                    @Override
                    public void onProgress(int totalCount, int pos, int curPosition) {
                    }

                    @Override
                    public void onAddComplete(List<EditTotalLayer> addedLayers) {
                        hideProgressDialog();
                        float x = binding.horizontalScrollview.getScrollX() + EditMeasureUtil.getScreenWidth(getApplicationContext()) / 2;
                        for (int i = 0; i < addedLayers.size(); i++) {
                            timeLinesManager.addTimeLine(addedLayers.get(i), thumbnailsManager.getPerBitmapSize(), x, "pip");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1666 && resultCode == 2000) {
            List<EditMediaEntityBean> temSelects = localMediaLoader.getSelects();
            if (temSelects.size() == 0) return;
            String temImagePath = temSelects.get(0).path;
            if (!EditFileManager.isExists(temImagePath)) {
                UIHelper.showToastShort(" 选择的素材文件不存在 ");
            }
            if (editCompositionManager.addBitmapLayer(temImagePath, "water_mark", "水印") == null) {
                UIHelper.showToastShort(" 添加失败 , 不能在结尾处直接添加哦 ");
            }
        } else if (requestCode == 1666 && resultCode == 2002) {
            List<EditMediaEntityBean> temSelects = localMediaLoader.getSelects();
            if (temSelects.size() == 0) return;
            String temImagePath = temSelects.get(0).path;
            // editBackgroundDialog exists only after the canvas item has been opened at least
            // once.
            editBackgroundDialog.setBackgroundBitmap2Album(temImagePath, binding.preview);
        } else if (requestCode == 1666 && resultCode == 2004) {
            List<EditMediaEntityBean> mTemSelectPathList = new ArrayList<>();
            // The picks are copied before cancelSelected runs, and the copy is what
            // addAudioByVideo reads.
            mTemSelectPathList.addAll(localMediaLoader.getSelects());
            if (mTemSelectPathList.size() == 0) return;
            localMediaLoader.cancelSelected();
            addAudioByVideo(mTemSelectPathList);
        }
    }

    @Override
    protected void onResume() {
        // The preview resumes asynchronously and is paused once ready, so the screen always comes
        // back paused. An exception there shows a toast and pauses.
        super.onResume();
        isEnd = false;
        if (binding.preview != null) {
            binding.preview.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (binding.preview.isPlaying()) {
                            binding.preview.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHelper.showToastShort("加载素材错误");
                        pause();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview pauses along with the activity.
        binding.preview.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the preview, cleans up the shared manager and sets it to null, then cancels
        // every selection in the loader.
        super.onDestroy();
        binding.preview.onDestroy();
        if (editCompositionManager != null) {
            editCompositionManager.clean();
            editCompositionManager = null;
        }
        localMediaLoader.cancelAllSelected();
    }


    @Override
    public void initUI() {
        // Binds the views, pads the container for the status bar when the title includes it, and
        // wires the top bar and sound buttons through OnClickNoDoubleListener.
        binding = EditActivityVideoOperateBinding.bind(getContentView());
        if (APP.isTitleContainStatusBar()) {
            binding.eavoContainer.setPadding(0, APP.getStatusBarHeight(), 0, 0);
        }
        immersionBarChange(false);

        binding.ivReturn.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doReturn();
            }
        });
        binding.ivFinish.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doFinish();
            }
        });
        binding.tvExport.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doExport();
            }
        });
        binding.ivSoundReturn.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doSoundReturn();
            }
        });
        binding.llMusic.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doMusic();
            }
        });
        binding.ivAddVideo.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doAddVideo();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the wait dialog. A background task appends each merge entry's path to
        // mSelectedList as a video, then doInitView runs on the UI thread. initVideo closes the
        // wait dialog on completion or failure.
        HLanSoEditor.instance().getBridaTixRequest().showWaitDialog(mActivity);
        new TaskManager<Boolean>() {
            @Override
            public Boolean runOnBackgroundThread() {
                if (mediaMergeData != null) {
                    for (MediaMergeListInfo info : mediaMergeData.getMediaMergeListInfos()) {
                        mSelectedList.add(new EditMediaEntityBean(info.getMediaPath(), "video"));
                    }
                }
                return true;
            }

            @Override
            public void runOnUIThread(Boolean aBoolean) {
                doInitView();
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_activity_video_operate;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key opens the quit popup, built once, and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (editQuitEditPopupWindow == null) {
                View viewContent = getLayoutInflater().inflate(R.layout.edit_popupwindow_quit_edit, null);
                editQuitEditPopupWindow = new EditQuitEditPopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, mActivity);
                editQuitEditPopupWindow.cancelEnable(true);
            }
            if (!editQuitEditPopupWindow.isShowing()) {
                editQuitEditPopupWindow.setBottomPopup(binding.rvVideoOperate);
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean isShowTitle() {
        // This screen has no title bar.
        return false;
    }
}
