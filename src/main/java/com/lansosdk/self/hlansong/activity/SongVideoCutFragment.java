/*
 * Lets the user choose a time range and crop region of one video, then hands both to LSEditor to
 * cut, convert to GIF, play in reverse or mirror. initUI probes the file with MediaInfo, builds a
 * RangeSeekBarForVideo over its duration, starts a BridaTixVideoSysController player in the view
 * group, and fills a horizontal thumbnail list with frames taken by MediaMetadataRetriever.
 * Seek-bar drags and thumbnail scrolls both rewrite leftProgress and rightProgress, shifted by
 * scrollPos, and seek the player there. A 100 ms loop rewinds playback to leftProgress once it
 * passes rightProgress. setVideoPath, setBridaTixVideoCutType and setCutSize must run before
 * initUI, which reads the fields they set.
 */
package com.lansosdk.self.hlansong.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.box.ExtractVideoFrame;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.LSEditor;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.tools.adapter.VideoEditAdapter;
import com.lansosdk.self.tools.base.BridaTixMyBaseFragment;
import com.lansosdk.self.tools.bean.BridaTixVideoEditInfo;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.listener.OnGetImgListener;
import com.lansosdk.self.tools.listener.OnMyVideoStatusListener;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.self.tools.utils.EditSpacingItemDecoration;
import com.lansosdk.self.tools.utils.BridaTixUtils;
import com.lansosdk.self.tools.video.BridaTixVideoSysController;
import com.lansosdk.self.tools.view.RangeSeekBarForVideo;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.BridatixFragmentCutBinding;
import com.lansosdk.videoeditor.databinding.BridatixIncludeControlBinding;

import java.io.File;

public class SongVideoCutFragment extends BridaTixMyBaseFragment {
    /**
     * Used both as the thumbnail count and as the divisor of the seek area width, so each
     * thumbnail covers one tenth of (screen width - 70dp).
     */
    private static final int MAX_COUNT_RANGE = 10;//seekBar的区域内一共有多少张图片
    /**
     * Passed to the seek bar as its smallest allowed gap between the two thumbs, in milliseconds.
     */
    private static final long MIN_CUT_DURATION = 5 * 1000L;//最小剪辑时间5s
    /**
     * Total output canvas; initPlay divides it among the puzzle clips to get
     * outputSingleVideoWidth and outputSingleVideoHeight.
     */
    private static final int outputVideoWidth = 720;
    private static final int outputVideoHeight = 1280;
    private BridatixFragmentCutBinding binding;

    private BridatixIncludeControlBinding bottomB;
    private TaskDelayBManager taskDelayBManager;
    private RangeSeekBarForVideo seekBar;
    private BridaTixVideoSysController sysCon;
    /**
     * Duration in ms from MediaInfo; onPrepare replaces it if the player reports a different
     * total, and the seek bar is then rebuilt.
     */
    private long videoDurationMs;
    private int videoWidth;
    private int videoHeight;
    private MediaMergeData localVideos;
    private String videoPath;
    private BridaTixVideoCutType bridaTixVideoCutType;
    /**
     * Millisecond offset produced by scrolling the thumbnail list; it is added to the seek bar's
     * selected values to get leftProgress and rightProgress.
     */
    private long scrollPos = 0;
    /**
     * Zero means no limit; it only changes the selection label and the check in doVideoToGif.
     */
    private long maxDuration = 0;
    private int extractW;
    private int extractH;
    private VideoEditAdapter videoEditAdapter;
    /**
     * Milliseconds per pixel of the seek area, set in initSeekBar and used to turn thumbnail
     * scroll pixels into scrollPos.
     */
    private float averageMsPx;
    /**
     * Start at 1 and are replaced in initPlay; getTrimmerCoordinateBean derives the default crop
     * aspect from them.
     */
    private int outputSingleVideoWidth = 1;
    private int outputSingleVideoHeight = 1;
    /**
     * Selected range in ms. rightProgress stays 0 until the user drags or scrolls, and 0 makes
     * startTimer skip looping and lets doCutVideo skip cutting.
     */
    private long leftProgress;
    private long rightProgress;
    private int videoViewGroupWidth;
    private int videoViewGroupHeight;
    /**
     * Stays -1 unless setVideoPath(MediaMergeData, int) chose a clip; it is stored into the crop
     * bean through setVideoSize.
     */
    private int position = -1;
    private LSEditor lsEditor;
    private OnListener2<Integer, Integer> onViewGroupSizeEnsureListener;
    /**
     * Used as the output size in initPlay's default branch; -1 remains when setCutSize was called
     * without a ratio.
     */
    private int aspectRatioX = -1;
    private int aspectRatioY = -1;
    /**
     * Scroll value at the last accepted move; onScrolled compares against it to ignore moves
     * smaller than the touch slop.
     */
    private int lastScrollX;
    private boolean isOverScaledTouchSlop;

    @Override
    public void initData() {

    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bridatix_fragment_cut;
    }

    @Override
    public void initUI() {
        // The layout's first child under controller holds the play button, seek bar, time labels
        // and thumbnail list.
        binding = BridatixFragmentCutBinding.bind(getContentView());
        bottomB = BridatixIncludeControlBinding.bind(binding.controller.getChildAt(0));
        MediaInfo mMediaInfo = new MediaInfo(videoPath);
        // If the file cannot be probed, the user is told to choose another video and the activity
        // is closed; no player or list is built.
        boolean info = mMediaInfo.prepare();
        if (info) {
            videoWidth = mMediaInfo.getWidth();
            videoHeight = mMediaInfo.getHeight();
            // vDuration is taken as seconds and multiplied by 1000, so a 12.5 s clip gives 12500
            // ms.
            videoDurationMs = (long) (mMediaInfo.vDuration * 1000);
            mMediaInfo.release();
            // The seek bar comes first because initSeekBar sets averageMsPx and the labels that
            // the player callbacks and scroll listener use.
            initSeekBar();
            initPlay(true);
            initPicRecyclerView();
            if (onViewGroupSizeEnsureListener != null) {
                // The draw listener can fire many times; the zero checks report the size only
                // once, and not at all if setVideoViewGroupSize already supplied one.
                UIHelper.getViewDrawListen(binding.avtVideoViewGroup, () -> {
                    if (videoViewGroupWidth == 0 || videoViewGroupHeight == 0) {
                        final int viewWidth = binding.avtVideoViewGroup.getWidth();
                        final int viewHeight = binding.avtVideoViewGroup.getHeight();
                        if (viewWidth != 0 && viewHeight != 0) {
                            videoViewGroupWidth = viewWidth;
                            videoViewGroupHeight = viewHeight;
                            onViewGroupSizeEnsureListener.onListen(viewWidth, viewHeight);
                        }
                    }
                });
            }
        } else {
            UIHelper.showToastShort("视频异常，请更换其他视频");
            mActivity.finish();
        }
        // The no-double-click listener toggles playback, creating a player first if none exists.
        bottomB.avtPlayState.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doStartOrPause();
            }
        });
    }

    public void setOnViewGroupSizeEnsureListener(OnListener2<Integer, Integer> onViewGroupSizeEnsureListener) {
        this.onViewGroupSizeEnsureListener = onViewGroupSizeEnsureListener;
    }

    /**
     * Values are only forwarded when they change; before initPlay has made a controller they are
     * stored without being applied.
     */
    public void setVideoViewGroupSize(int width, int height) {
        if (videoViewGroupWidth != width || videoViewGroupHeight != height) {
            videoViewGroupWidth = width;
            videoViewGroupHeight = height;
            if (sysCon != null) {
                sysCon.setVideoViewGroupSize(width, height);
            }
        }
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        HLanSoEditor.instance().showLog(videoPath);
    }

    public void setBridaTixVideoCutType(BridaTixVideoCutType bridaTixVideoCutType) {
        this.bridaTixVideoCutType = bridaTixVideoCutType;
    }

    public void setCutSize(long maxDuration) {
        // -1 for both ratios sends initPlay's default branch to -1 output sizes.
        setCutSize(maxDuration, -1, -1);
    }

    public void setCutSize(long maxDuration, int ratioX, int ratioY) {
        this.maxDuration = maxDuration;
        aspectRatioX = ratioX;
        aspectRatioY = ratioY;
    }

    public void setVideoPath(MediaMergeData localVideos, int position) {
        this.localVideos = localVideos;
        this.position = position;
        // Takes the clip at position from the merge list, so position must be within that list.
        videoPath = localVideos.getMediaMergeListInfos().get(position).getMediaPath();
    }

    // 初始化图片列表
    private void initPicRecyclerView() {
        // Item width equals the seek area width split into ten; e.g. a 1080 px screen at density 3
        // gives (1080 - 210) / 10 = 87 px.
        videoEditAdapter = new VideoEditAdapter(mActivity, (UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70)) / MAX_COUNT_RANGE);
        bottomB.avtThumbRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        bottomB.avtThumbRv.addOnScrollListener(mOnScrollListener);
        // The 35dp spacing on each side matches the 70dp removed from the screen width, so the ten
        // items line up with the seek bar.
        bottomB.avtThumbRv.addItemDecoration(new EditSpacingItemDecoration(UIHelper.dip2px(mActivity, 35), MAX_COUNT_RANGE));
        bottomB.avtThumbRv.setAdapter(videoEditAdapter);

        // 延迟提取帧
        new TaskDelayBManager() {
            @Override
            public void onListen(Long time) {
                startGetFrames();
            }
        }.delay(1);
    }

    // 视频seekBar初始化
    private void initSeekBar() {
        seekBar = new RangeSeekBarForVideo(getActivity());
        seekBar.setAbsoluteMinValuePrim(0);
        // The whole video is selected at first; leftProgress and rightProgress are reset to 0
        // below, so an untouched selection counts as "no range".
        seekBar.setAbsoluteMaxValuePrim(videoDurationMs);
        seekBar.setSelectedMinValue(0);
        seekBar.setSelectedMaxValue(videoDurationMs);
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        bottomB.avtSeekBarLayout.removeAllViews();
        bottomB.avtSeekBarLayout.addView(seekBar);
        int seekW = UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70);
        // E.g. a 60000 ms video over 870 px gives about 68.97 ms per pixel.
        averageMsPx = (videoDurationMs * 1.0f) / (seekW) * 1.0f;//每像素对应的毫秒数
        leftProgress = 0;
        rightProgress = 0;
        bottomB.avtRightTime.setText(BridaTixUtils.convertSecondsToTime(videoDurationMs / 1000));
        // With a limit the label shows the selected seconds, or "at most N seconds" when the
        // selection is longer; e.g. max 15000 over a 60000 ms video shows the 15-second limit.
        if (maxDuration != 0) {
            bottomB.avtSelectTime.setText(maxDuration / 1000 >= (videoDurationMs - leftProgress) / 1000 ? "已选择 " + (videoDurationMs - leftProgress) / 1000 + " 秒" : "最多选择" + maxDuration / 1000 + "秒");
        } else {
            bottomB.avtSelectTime.setText("已选择 " + (videoDurationMs - leftProgress) / 1000 + " 秒");
        }
    }

    private void doStartOrPause() {
        // With no player, one is built and set to play as soon as it is prepared; otherwise the
        // button pauses while playing and starts in every other case.
        if (sysCon == null || sysCon.getMediaPlayer() == null) {
            initPlay(true);
        } else if (sysCon.isPrepared() && sysCon.isPlaying()) {
            videoPause();
        } else {
            videoStart();
        }
    }

    //视频播放器初始化
    private void initPlay(boolean play) {
        // Skips building a player while the activity is gone or closing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Splits the 720x1280 canvas per layout; e.g. puzzle_UpDown with 2 clips gives 720x640 and
        // puzzle_quarter gives 360x640. The split types need localVideos to be set.
        switch (bridaTixVideoCutType) {
            case puzzle_concatenated:
                outputSingleVideoWidth = outputVideoWidth;
                outputSingleVideoHeight = outputVideoHeight;
                break;
            case puzzle_UpDown:
                outputSingleVideoWidth = outputVideoWidth;
                outputSingleVideoHeight = outputVideoHeight / localVideos.getMediaMergeListInfos().size();
                break;
            case puzzle_LeftRight:
                outputSingleVideoWidth = outputVideoWidth / localVideos.getMediaMergeListInfos().size();
                outputSingleVideoHeight = outputVideoHeight;
                break;
            case puzzle_quarter:
                outputSingleVideoWidth = outputVideoWidth / 2;
                outputSingleVideoHeight = outputVideoHeight / 2;
                break;
            default:
                outputSingleVideoWidth = aspectRatioX;
                outputSingleVideoHeight = aspectRatioY;
                break;
        }
        // A new controller is made on every call; sysCon then always points at the latest one.
        if (sysCon != null) {
            sysCon.doRelease();
        }
        sysCon = new BridaTixVideoSysController(mActivity, binding.avtVideoViewGroup);
        sysCon.setVideoInfo(videoPath, videoWidth, videoHeight, outputSingleVideoWidth, outputSingleVideoHeight);
        sysCon.doPrepare(videoPath, null);
        sysCon.setShowPauseUI(false);
        // When a seek completes, the loop timer and playback restart, so every videoSeekTo also
        // resumes playing.
        sysCon.setOnVideoSeekListener(() -> {
            startTimer();
            if (sysCon != null) {
                sysCon.doStart();
            }
        });
        sysCon.addOnMyVideoStatusListener(new OnMyVideoStatusListener() {
            @Override
            public void onPrepare(int vw, int vh, int total_ms) {
                // The player's duration wins over MediaInfo's; rebuilding the seek bar also resets
                // leftProgress and rightProgress to 0.
                if (videoDurationMs != total_ms) {
                    videoDurationMs = total_ms;
                    initSeekBar();
                }
                sysCon.setVoice(1);
                // play is false when the timer's error path rebuilds the player, so that rebuild
                // stays paused.
                if (play) {
                    videoStart();
                }
            }

            @Override
            public void onBufferListen(boolean isBuffering) {
            }

            @Override
            public void onStart() {//设置播放/暂停为暂停
                bottomB.avtPlayState.setImageResource(R.drawable.caijian_zanting);
            }

            @Override
            public void onPause() {//pause导致的停止，设置播放/暂停为播放图标
                bottomB.avtPlayState.setImageResource(R.drawable.caijian_bofang);
            }

            @Override
            public void onCompleted(MediaPlayer mediaPlayer) {
                bottomB.avtPlayState.setImageResource(R.drawable.caijian_bofang);
            }

            @Override
            public void onError(MediaPlayer player, String msg) {
            }
        });
    }

    // 底部展示缩略图列表滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Pauses only when the last onScrolled saw movement past the touch slop, so small
            // touches do not stop playback.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (isOverScaledTouchSlop) {
                    if (sysCon != null && sysCon.isPlaying()) {
                        videoPause();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = getScrollXDistance();
            // Small moves return early without updating lastScrollX, so they add up until they
            // pass the slop.
            if (Math.abs(lastScrollX - scrollX) < ViewConfiguration.get(mActivity).getScaledTouchSlop()) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            // At rest the first item sits 35dp from the edge, so getScrollXDistance returns -35dp
            // and the offset is 0.
            if (scrollX == -UIHelper.dip2px(mActivity, 35)) {
                scrollPos = 0;
                leftProgress = seekBar.getSelectedMinValue();
                rightProgress = seekBar.getSelectedMaxValue();
            } else {
                if (sysCon != null && sysCon.isPlaying()) {
                    videoPause();
                }
                // E.g. at density 3 (35dp = 105 px), a scrollX of -5 means 100 px scrolled, giving
                // about 100 * 68.97 = 6897 ms of offset.
                scrollPos = (long) (averageMsPx * (UIHelper.dip2px(mActivity, 35) + scrollX));
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                videoSeekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * Estimates the list's horizontal scroll in pixels from the first visible item's index and
     * left edge, assuming all items share its width; returns 0 when no layout manager or item view
     * is available.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) bottomB.avtThumbRv.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            return 0;
        }
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    private final RangeSeekBarForVideo.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBarForVideo.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBarForVideo bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBarForVideo.Thumb m) {
            // Seek-bar values are relative to the visible window, so scrollPos is added to get
            // positions in the video.
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            switch (action) {
                // Touch down pauses, move previews the frame under the dragged thumb, and release
                // seeks back to the range start and refreshes the labels.
                case MotionEvent.ACTION_DOWN:
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (sysCon != null) {
                        videoSeekTo((int) (m == RangeSeekBarForVideo.Thumb.MIN ? leftProgress : rightProgress));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    videoSeekTo((int) leftProgress);
                    bottomB.avtLeftTime.setText(BridaTixUtils.convertSecondsToTime(leftProgress / 1000));
                    bottomB.avtRightTime.setText(BridaTixUtils.convertSecondsToTime(rightProgress / 1000));
                    if (maxDuration != 0) {
                        // Same label rule as initSeekBar, applied to the chosen range in whole
                        // seconds.
                        bottomB.avtSelectTime.setText(maxDuration / 1000 >= (rightProgress - leftProgress) / 1000 ? "已选择 " + (rightProgress - leftProgress) / 1000 + " 秒" : "最多选择" + maxDuration / 1000 + "秒");
                    } else {
                        bottomB.avtSelectTime.setText("已选择 " + (rightProgress - leftProgress) / 1000 + " 秒");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 播放视频
    public void videoStart() {
        if (sysCon != null) {
            // A nonzero start is reached by seeking, and the seek listener then starts playback;
            // at 0 the player starts directly.
            if (leftProgress > 0) {
                videoSeekTo((int) leftProgress);
            } else {
                sysCon.doStart();
                bottomB.avtPlayState.setImageResource(R.drawable.caijian_zanting);
            }
            // Starts the 100 ms loop that sends playback back to leftProgress at the range end.
            startTimer();
        }
    }

    // seek播放器到设置的地方
    private void videoSeekTo(int pos) {
        if (sysCon != null) {
            try {
                sysCon.doSeekTo(pos);
                // The icon is posted to show the pause image because the seek listener resumes
                // playback.
                bottomB.avtPlayState.postDelayed(() -> bottomB.avtPlayState.setImageResource(R.drawable.caijian_zanting), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 暂停，按钮，设置图片，释放timer
    public void videoPause() {
        // Does nothing unless the player is playing, and in that case also stops the loop timer.
        if (sysCon != null && sysCon.isPlaying()) {
            sysCon.doPause();
            bottomB.avtPlayState.setImageResource(R.drawable.caijian_bofang);
            releaseTimer();
        }
    }

    private void startGetFrames() {
        // Thumbnail size matches the list item width and a 55dp height.
        extractW = (UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70)) / MAX_COUNT_RANGE;
        extractH = UIHelper.dip2px(mActivity, 55);
        // 按总时长均匀提取 MAX_COUNT_RANGE 帧
        shootVideoThumbInBackground(mActivity, Uri.parse(videoPath), MAX_COUNT_RANGE, 0, videoDurationMs, new OnGetImgListener() {
            @Override
            public void onExtractBitmap(Bitmap bitmap, long timeMs) {

                // 保存图片到本地
                String path = BridaTixUtils.saveImageToSDForEdit(BridaTixUtils.scaleImage(bitmap, extractW, extractH), getDestinationPath(), System.currentTimeMillis() + "_" + timeMs + ".jpeg");

                // 在主线程中添加数据
                bottomB.avtPlayState.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoEditAdapter.addItemVideoInfo(new BridaTixVideoEditInfo(path, timeMs));
                    }
                }, 1);
            }

            @Override
            public void onCompleted(ExtractVideoFrame evf) {
                // After the last frame, the whole list is refreshed once.
                bottomB.avtPlayState.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoEditAdapter.notifyDataSetChanged();
                    }
                }, 1);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    // 获取图像帧
    public void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPositionMs, final long endPositionMs, final OnGetImgListener callBack) {

        try {
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, videoUri);
                final long interval = (endPositionMs - startPositionMs) / (totalThumbsCount - 1);
                for (long i = 0; i < totalThumbsCount; ++i) {
                    long frameTime = startPositionMs + interval * i;
                    Bitmap frame = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    try {
                        frame = Bitmap.createScaledBitmap(frame, extractW, extractH, false);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    callBack.onExtractBitmap(frame, frameTime);
                }
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        callBack.onCompleted(null);
    }

    /**
     * Creates the cache directory if missing and returns its path for saving thumbnails.
     */
    private String getDestinationPath() {
        File mediaStorageDir = new File(HLanSoEditor.instance().getBridaTixRequest().getBridaTixCacheDir());
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return HLanSoEditor.instance().getBridaTixRequest().getBridaTixCacheDir();
    }

    /**
     * Cancels any running loop first so only one checks playback. Every 100 ms it seeks back to
     * leftProgress once the position reaches rightProgress; on an exception it stops and rebuilds
     * the player without autoplay.
     */
    private void startTimer() {
        releaseTimer();
        taskDelayBManager = new TaskDelayBManager(){

            @Override
            public void onListen(Long time) {
                try {
                    if (sysCon == null || sysCon.getMediaPlayer() == null) {
                        return;
                    }
                    if (rightProgress != 0 && sysCon.getMediaPlayer().getCurrentPosition() >= rightProgress) {
                        videoSeekTo((int) leftProgress);
                    }
                } catch (Exception e) {
                    releaseTimer();
                    new TaskDelayManager(){

                        @Override
                        public void onListen(Long time) {
                            initPlay(false);
                        }
                    }.start();
                }
            }
        };
        taskDelayBManager.loop(100);
    }

    /**
     * Safe to call repeatedly; the field is cleared after cancelling.
     */
    public void releaseTimer() {
        if (taskDelayBManager != null) {
            taskDelayBManager.cancel();
            taskDelayBManager = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Releases the player, detaches the scroll listener and stops the loop; onDestroy calls it.
     */
    public void release() {
        if (sysCon != null) {
            sysCon.doRelease();
        }
        bottomB.avtThumbRv.removeOnScrollListener(mOnScrollListener);
        releaseTimer();
    }

    /**
     * Cancels only the most recent LSEditor job; without one it does nothing.
     */
    public void doCancel() {
        if (lsEditor != null) {
            HLanSoEditor.instance().showLog("执行取消 lsEditor.doCancel");
            lsEditor.doCancel();
            HLanSoEditor.instance().showLog("执行取消 lsEditor.doCancel1");
        }
    }

    /**
     * Returns null without a player. A crop the user drew on the controller is used as is;
     * otherwise a centred crop with the output aspect ratio is derived from the full frame.
     */
    public TrimmerCoordinateBean getTrimmerCoordinateBean() {
        if (sysCon == null) {
            HLanSoEditor.instance().showLog("getTrimmerCoordinateBean mediaInfo == null || videoController == null");
            return null;
        }
        final TrimmerCoordinateBean coordinateData = sysCon.getCoordinateData();
        if (coordinateData == null) {
            HLanSoEditor.instance().showLog("getTrimmerCoordinateBean videoController.getCoordinateData() == null");
            return null;
        }
        if (coordinateData.getCropW() != 0 && coordinateData.getCropH() != 0) {
            coordinateData.setVideoSize(position, videoWidth, videoHeight);
            return coordinateData;
        } else {
            // E.g. a 1920x1080 video with 720x1280 output: 1.78 > 0.5625, so the else branch keeps
            // full height 1080, width 1080 * 0.5625 = 607.5 and x = (1920 - 607.5) / 2 = 656.25,
            // giving (656, 0, 607, 1080).
            final float ratioForOutputVideo = (outputSingleVideoWidth * 1f) / (outputSingleVideoHeight * 1f);
            final float ratioForSelectRect = (videoWidth * 1f) / (videoHeight * 1f);
            float croppedW, croppedH;
            float x, y;
            // A video no wider than the output keeps its full width and is cut top and bottom; a
            // wider one keeps full height and is cut at the sides.
            if (ratioForSelectRect <= ratioForOutputVideo) {
                x = 0f;
                croppedW = (videoWidth - x);
                croppedH = croppedW / ratioForOutputVideo;
                y = videoHeight / 2.0f - croppedH / 2.0f;
            } else {
                y = 0f;
                croppedH = (videoHeight - y);
                croppedW = croppedH * ratioForOutputVideo;
                x = videoWidth / 2.0f - croppedW / 2.0f;
            }
            final TrimmerCoordinateBean autoCropInfo = new TrimmerCoordinateBean((int) x, (int) y, (int) croppedW, (int) croppedH);
            autoCropInfo.setVideoSize(position, videoWidth, videoHeight);
            return autoCropInfo;
        }
    }

    /**
     * 用户裁剪自定义区域
     */
    public void doCutVideoForCustomVideoArea(boolean addWatermark, OnListener<String> onListener) {
        doCutVideo(addWatermark, onListener, null, null);
    }

    public void doCutVideo(boolean addWatermark, OnListener<String> onListener, OnListener<Integer> onProgressListener, OnListener<String> onErrorListener) {
        final TrimmerCoordinateBean trimmerCoordinateBean = getTrimmerCoordinateBean();
        // Without a crop bean and with no range chosen, the original path is returned, or the
        // result screen opens directly: the image result for customVideoGif and the video result
        // for every other type.
        if (trimmerCoordinateBean == null && rightProgress == 0) {
            HLanSoEditor.instance().showLog("doCutVideo 无需执行裁剪");
            if (onListener != null) {
                onListener.onListen(videoPath);
            } else {
                if (bridaTixVideoCutType == BridaTixVideoCutType.customVideoGif) {
                    HLanSoEditor.instance().getBridaTixRequest().jumpToImageResult(mActivity, videoPath, BridaTixVideoCutType.customVideoGif);
                } else {
                    HLanSoEditor.instance().getBridaTixRequest().jumpToVideoResult(mActivity, videoPath, videoPath, bridaTixVideoCutType);
                }
            }
            return;
        }
        // Watermark is turned off when either crop side is under 360 px.
        if (trimmerCoordinateBean != null) {
            if (trimmerCoordinateBean.getCropW() < 360) {
                addWatermark = false;
            }
            if (trimmerCoordinateBean.getCropH() < 360) {
                addWatermark = false;
            }
        }
        HLanSoEditor.instance().showLog("doCutVideo leftProgress = " + leftProgress + "," + "rightProgress = " + rightProgress + "," + "trimmerCoordinateBean = " + trimmerCoordinateBean);
        // Each job gets a new LSEditor, kept in lsEditor so doCancel can stop it.
        lsEditor = new LSEditor(mActivity, bridaTixVideoCutType);
        lsEditor.setCutVideo(videoPath, trimmerCoordinateBean, leftProgress, rightProgress);
        if (!addWatermark) {
            lsEditor.addWaterLogo(false);
        }
        lsEditor.setOnProgressListener(onProgressListener);
        lsEditor.setOnErrorListener(onErrorListener);
        lsEditor.setOnFinishListener(onListener);
        lsEditor.doCutVideo();
    }

    /**
     * Passes the current crop and range to a new LSEditor and runs reverse playback on the source
     * path.
     */
    public void doBackPlay() {
        lsEditor = new LSEditor(mActivity, bridaTixVideoCutType);
        lsEditor.setCutVideo(videoPath, getTrimmerCoordinateBean(), leftProgress, rightProgress);
        lsEditor.doBackPlay(videoPath);
    }

    /**
     * 视频转为gif功能
     */
    public void doVideoToGif() {
        // Compared in whole seconds; e.g. max 15000 ms with a 15999 ms range gives 15 < 15, which
        // is allowed.
        if (maxDuration != 0 && maxDuration / 1000 < (rightProgress - leftProgress) / 1000) {
            UIHelper.showToastLong("最多选择" + maxDuration / 1000 + "秒");
            return;
        }
        lsEditor = new LSEditor(mActivity, bridaTixVideoCutType);
        lsEditor.setCutVideo(videoPath, getTrimmerCoordinateBean(), leftProgress, rightProgress);
        lsEditor.doVideoToGif(videoPath);
    }

    /**
     * Type 0 doubles the crop height for top-bottom mirroring, any other type doubles the width
     * for left-right; the watermark logo is off, and the last argument is true for non-VIP users.
     */
    public void doMirrorVideo(int type) {
        final TrimmerCoordinateBean trimmerCoordinateBean = getTrimmerCoordinateBean();
        if (trimmerCoordinateBean != null) {
            if (type == 0) {
                trimmerCoordinateBean.setCropH(trimmerCoordinateBean.getCropH() * 2);
            } else {
                trimmerCoordinateBean.setCropW(trimmerCoordinateBean.getCropW() * 2);
            }
        }
        HLanSoEditor.instance().getBridaTixRequest().staticsVideoMirroring(type == 0 ? "上下镜像" : "左右镜像");
        lsEditor = new LSEditor(mActivity, bridaTixVideoCutType);
        lsEditor.setCutVideo(videoPath, trimmerCoordinateBean, leftProgress, rightProgress);
        lsEditor.addWaterLogo(false);
        lsEditor.doMirrorVideo(videoPath, type, !HLanSoEditor.instance().getBridaTixRequest().isVip());
    }

}
