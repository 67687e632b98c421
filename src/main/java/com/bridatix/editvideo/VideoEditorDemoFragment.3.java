/*
 * Hosts the video editor's timeline area: a strip of clip thumbnails, timelines for added layers
 * (picture-in-picture, audio, subtitle, effect, watermark, sticker) and a horizontal scroll view
 * that drives playback position. The init methods wire listeners that turn gestures into presenter
 * calls, converting pixel distances to microseconds at one Constant.PERBITMAP_SIZE of width per
 * second. Selecting a clip and selecting a timeline cancel each other, and each resets the clip
 * panel and the layer touch view. Scrolling while paused seeks editPlayer to the same fraction of
 * the total duration. The presenter owns the layers; most callbacks return early when it is null.
 */
package com.bridatix.editvideo;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;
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
import com.bridatix.editvideo.popup.TransitionAABBCC;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.LSOLog;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;

/**
 * Acts as the View side of EditVideoContract; the fields are views and popups shared by all the
 * listeners below, so each must be assigned before the matching init method runs.
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    RecyclerView rvVideoOperate;
    LinearLayout llSound;
    ImageView saveFrame;
    ImageView deleteFrame;
    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;

    /**
     * Owns the clip thumbnail strips and reports selection, trimming, transition and width changes
     * through the listeners set in initTimeView.
     */
    ThumbnailsManager thumbnailsManager;

    /**
     * Manages the added-layer timelines; its total width is kept equal to the thumbnail width so
     * both rows share one horizontal scale.
     */
    TimeLinesManager timeLinesManager;
    CustomHorizontalScrollView scrollView;
    TimeLineView timeLineView;
    ThumbnailsView thumbnailsView;
    TransitionPopupWindow transitionPopupWindow;

    TextView tvTimeCurrent;
    SubmenuPopupWindow submenuWindow;
    TextStylePopupWindow textStylePopupWindow;
    RelativeLayout rlClip;

    /**
     * The managers must be created first because every listener below captures them; the timeline
     * width is copied from the thumbnail manager at creation and is updated later through
     * onTotalWidthChange.
     */
    private void initTimeView() {
        thumbnailsManager = new ThumbnailsManager(mActivity, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);

        timeLinesManager = new TimeLinesManager(timeLineView);
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        timeLineView.setTimeLinesManager(timeLinesManager);

        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(int position) {
                // Clears any timeline selection first so that only one clip or one timeline is
                // selected at a time.
                timeLinesManager.clearCheck();
                if (isPresenterNull()) {
                    return;
                }
                presenter.setCheckLayer(position);
                // Binds the newly checked layer to the touch view so it can be manipulated on the
                // preview.
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                // 刷新剪辑的adapter item
                refreshClipAdapterItem(true);

                // The panel switch runs only on the first selection; re-checking another clip
                // while the panel is open keeps the current key-frame button state.
                if (rlClip.getVisibility() == View.GONE) {
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    //判断是否动画关键帧
                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()) {
                        // For layers with key frames, lookup at the current player time is left to
                        // the layer; otherwise only the save button is offered.
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    } else {
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }

                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                // Playback is paused after selection so the player stays at the position being
                // edited.
                pause();
            }

            @Override
            public void onCancelChecked(int position) {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });

        // Transition listener for this helper passes animationTag to the thumbnail manager; the
        // per-clip popup further down uses the clicked clip position instead.
        TransitionAABBCC transitionAABBCC = new TransitionAABBCC(mActivity, this);
        transitionAABBCC.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
            @Override
            public void onTransitionClick(String animationPath, int animationTag, long duration) {
                if (animationTag != 0) {
                    thumbnailsManager.setTransitionStatus(animationTag, duration);
                } else {
                    thumbnailsManager.removeTransitionStatus(animationTag);

                }
            }

            @Override
            public void onDurationChange(long duration) {

            }
        });
        // Runs once, 500 ms later on this thread's looper, after the strips exist; with n strips
        // it visits the n - 1 junctions, e.g. three strips give positions 0 and 1, then calls
        // extracted().
        new Handler().postDelayed(() -> {
            if (thumbnailsManager.thumbnailStrips.size() > 1) {
                for (int i = 0; i < thumbnailsManager.thumbnailStrips.size() - 1; i++) {
                    transitionAABBCC.setPosition(i);
                }
            }

            extracted();
        }, 500);

        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(int videoPosition) {
                // Created lazily on the first icon click and reused afterwards; its height is the
                // scroll view plus the operation list, measured only now that layout has finished.
                if (transitionPopupWindow == null) {
                    View view1 = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    // 获取高度,装载完混合后的布局才能获取到
                    int height = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                            height, mActivity);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);
                // The listener is replaced on every click so that videoPosition refers to the clip
                // whose icon was pressed last.
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String animationPath, int animationTag, long duration) {
                        if (animationTag != 0) {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        } else {
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        }
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A duration change only updates strips that already have a transition;
                        // zero durations are ignored.
                        if (duration != 0) {
                            if (((ThumbnailStrip) thumbnailsManager.getThumbnailStrips().get(videoPosition)).isHasTransition()) {
                                thumbnailsManager.setTransitionStatus(videoPosition, duration);
                            }
                        }

                    }
                });
            }
        });

        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int position, long duration) {
                if (isPresenterNull()) {
                    return;
                }
                // Passes the trimmed transition duration for the clip to the presenter; the final
                // false is forwarded unchanged.
                presenter.setChangeTransitionDuration(position, duration, false);
            }
        });

        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onPrepare(int position) {
            }

            @Override
            public void onLeftChange(int position, float leftDistance, float leftIncrDistance) {

            }

            @Override
            public void onLeftChangeEnd(int position, float leftDistance, boolean refreshTimeLineCover) {
                // A zero distance means the left edge did not move, so nothing is recalculated.
                if (leftDistance == 0) {
                    return;
                }
                if (isPresenterNull()) {
                    return;
                }
                long startTimeUs = presenter.getCutStarTimeUs();
                long endTimeUS = presenter.getCutEndTimeUs();
                if (startTimeUs == -1 || endTimeUS == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Pixels become microseconds at one Constant.PERBITMAP_SIZE per second: a drag of
                // 2.5 times that width gives 2,500,000 µs added to the cut start.
                long offsetUs = (long) (leftDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long startTime = startTimeUs + offsetUs;
                // The scroll limit moves with the trimmed edge; the second argument marks whether
                // the first clip was trimmed.
                scrollView.setMinScrollOffsetDistance(leftDistance, position == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (refreshTimeLineCover) {
                    long durationUs = presenter.getDuration() - offsetUs;
                    // The new start is clamped at zero and the duration shrinks by the same
                    // offset, so trimming 2,500,000 µs from a 10,000,000 µs clip leaves 7,500,000
                    // µs.
                    presenter.setCutoffLayerDuration(startTime >= 0 ? startTime : 0, endTimeUS, durationUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(leftDistance, position == 0);
                }
            }


            @Override
            public void onRightChange(int position, float rightDistance, float rightIncrDistance) {

            }

            @Override
            public void onRightChangeEnd(int position, float rightDistance, boolean refreshTimeLineCover) {
                if (rightDistance == 0) {
                    return;
                }
                 if (isPresenterNull()) {
                    return;
                }
                long startTimeUs = presenter.getCutStarTimeUs();
                long endTimeUS = presenter.getCutEndTimeUs();

                if (startTimeUs == -1 || endTimeUS == -1) {
                    Log.e(" Langsong Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Same pixel-to-microsecond conversion as the left edge; the offset is added to
                // the cut end and to the duration.
                long offsetUs = (long) (rightDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long endTime = endTimeUS + offsetUs;
                scrollView.setMaxScrollOffsetDistance(rightDistance);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());

                // Layer duration and timeline positions are only rewritten when the manager asks
                // for a cover refresh; otherwise just the scroll limits and time text change.
                if (refreshTimeLineCover) {
                    long durationUs = offsetUs + presenter.getDuration();
                    presenter.setCutoffLayerDuration(startTimeUs, endTime, durationUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(rightDistance, false);
                }
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean updateTimeView) {
                // The scroll view and the timeline manager get the same reduced width so their
                // extents stay aligned.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (updateTimeView) {
                    // When asked to update the time view, the left scroll limit is reset to the
                    // start.
                    scrollView.setMinScrollDistance(0);
                }
            }
        });


        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float minDistance, float maxDistance) {
                // Restores both scroll limits after the strips reset their trim distances; the
                // maximum gets the same reduction as the total width.
                scrollView.setMinScrollDistance((int) minDistance);
                scrollView.setMaxScrollDistance((int) maxDistance - 10);
            }
        });

        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                // Clicking a timeline cancels the clip selection and hides the clip panel and
                // key-frame buttons before the type-specific setup.
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                // The timeline type string selects the editor; only "pip" reuses the clip panel,
                // while the other types open a settings popup with a matching title.
                switch (timeLine.getType()) {
                    case "pip":
                        if (submenuWindow != null) {
                            submenuWindow.dismiss();
                        }
                        if (textStylePopupWindow != null) {
                            textStylePopupWindow.dismiss();
                        }

                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        // The picture-in-picture layer is marked selected and bound to the touch
                        // view so it can be moved on the preview.
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());

                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        break;
                    case "audio":
                        // Audio and effect layers are not bound to the touch view; they have
                        // nothing to move on the preview.
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music), "audio", timeLine.getTotalLayer());
                        break;
                    case "subtitle":
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle), "subtitle", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "effect":
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title), "effect", timeLine.getTotalLayer());
                        break;
                    case "water_mark":
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "sticker":
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                }
            }

            @Override
            public void onCancelChecked(TimeLine timeLine) {
                //点击其他地方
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
            public void onSuccessChange(TimeLine timeLine, float startTime, float otherTime) {
                if (isPresenterNull()) {
                    return;
                }
                // The timeline reports its new start in seconds; it is converted to microseconds
                // within the composition.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), (long) (startTime * 1000 * 1000));
            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {

            }
        });

        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {
            @Override
            public void onChangeTimeLine(TimeLine timeLine) {

            }

            @Override
            public void onChangeStop(TimeLine timeLine, float startTime, float endTime,
                                     float cutoffStartTime, float cutoffEndTime) {
                // Seconds are turned into microseconds, e.g. start 1.5 and end 4.0 give a duration
                // of 2,500,000 µs; the cut-off times are converted the same way.
                long durationUs = (long) ((endTime - startTime) * 1000 * 1000);
                if (isPresenterNull()) {
                    return;
                }
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(),
                        (long) (startTime * 1000 * 1000),
                        durationUs,
                        (long) (cutoffStartTime * 1000 * 1000),
                        (long) (cutoffEndTime * 1000 * 1000),
                        false);
            }

            @Override
            public void onDelete(TimeLine timeLine, int position) {
                if (isPresenterNull()) {
                    return;
                }
                // Removing the layer is left to the presenter; the timeline view is handled by its
                // own manager.
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }
        });
        System.out.println("1111");
    }


    /**
     * Links the scroll view to playback: scroll offsets become seeks, touching the view pauses
     * playback, and scroll limits are passed on to the timelines.
     */
    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollXYListener(new CustomHorizontalScrollView.OnScrollXYListener() {
            @Override
            public void onScroll(int l, int t) {
                // Every scroll offset is turned into a seek; distanceTransTimeAndSeekTo does
                // nothing while the player is playing.
                distanceTransTimeAndSeekTo(l);
            }
        });

        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });

        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMinLimitChange(float minLimit, boolean isPrepare) {
                // Half the screen width is added before passing the limit on, moving it from
                // scroll coordinates into timeline coordinates; the right limit is shifted the
                // same way.
                minLimit += MeasureUtil.getScreenWidth(mActivity) / 2;

                timeLinesManager.setEntiretyLeftLimit((int) minLimit, isPrepare);
            }

            @Override
            public void onMaxLimitChange(float maxLimit) {
                maxLimit += MeasureUtil.getScreenWidth(mActivity) / 2;

                timeLinesManager.setEntiretyRightLimit((int) maxLimit);
            }
        });
        scrollView.hideAddCoverView();
    }

    /**
     * presenter.initListener must run before the save button is wired; without a presenter neither
     * happens.
     */
    private void initCompositionManager() {
        if (isPresenterNull()) {
            return;
        }
        presenter.initListener();
        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPresenterNull()) {
                    return;
                }
                // A key frame is recorded on the current layer at the player's current time.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());
            }
        });
    }

    /**
     * 滚动距离转换时间，播放到滚动到的时间
     *
     * @param scrollDistance 滚动距离
     */
    public void distanceTransTimeAndSeekTo(float scrollDistance) {
        // Only acts while paused and when the views exist; negative distances are ignored.
        if (editPlayer != null && !editPlayer.isPlaying() && scrollView != null && tvTimeCurrent != null) {
            if (scrollDistance < 0) {
                return;
            }
            //滑动到的位置所对的时间
            float scrollScala = (scrollDistance - scrollView.getMinScrollDistance()) * 1.0f / ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
            // Distances past either limit are clamped, so seeks never leave the 0 to 1 range.
            if (scrollScala > 1.0F) {
                scrollScala = 1.0f;
            } else if (scrollScala < 0.0F) {
                scrollScala = 0.0f;
            }
            // The fraction scales the total duration: 0.25 of 20,000,000 µs seeks to 5,000,000 µs,
            // which is also shown as the current time.
            long mSeekTime = (long) (scrollScala * presenter.getTotalDurationUs());
            editPlayer.seekToTimeUs(mSeekTime);

            tvTimeCurrent.setText(TimeUtil.generateTime(mSeekTime));
        }

    }

}
