/*
 * Lets the user pick a time range and, optionally, a crop area from one video, previews the
 * selection, and passes the path of the resulting file to a caller callback. A static launch call
 * stores the callbacks and puts the path, length limit, aspect ratio and crop flag in the Intent.
 * initUI reads them, probes the file with MediaInfo, and then sets up the range seek bar, the
 * thumbnail strip and the player in that order, because the bar and the strip both need
 * videoDurationMs. The seek bar and the strip's scroll offset together set leftTimeMs and
 * rightTimeMs. The player previews that range, and doCutVideo later hands it to LSEditor along
 * with the crop rectangle taken from the player's chosen area.
 */
package com.video.edit.skt.ui.ae;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.video.JJMediaPlayerV2;
import com.pritedex.base.vb.VbActivity;
import com.lansosdk.box.ExtractVideoFrame;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.LSEditor;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.listener.OnGetImgListener;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.self.tools.utils.EditSpacingItemDecoration;
import com.lansosdk.self.tools.utils.BridaTixUtils;
import com.lansosdk.self.tools.view.RangeSeekBarForVideo;
import com.lansosdk.videoeditor.MediaInfo;
import com.video.edit.skt.R;
import com.video.edit.skt.databinding.ActivityVideoCutBinding;
import com.video.edit.skt.ui.ae.adapter.VideoThumbEditAdapter;
import com.video.edit.skt.ui.ae.util.MusicUtil;
import com.video.edit.skt.util.UIUtil;
import com.video.edit.skt.util.video.MyVideoController;

public class VideoCutActivity extends VbActivity<ActivityVideoCutBinding> {

    /**
     * Length of the video in milliseconds, set once in initUI from MediaInfo; every range, scale
     * and label computation is bounded by it.
     */
    private long videoDurationMs;

    /**
     * Number of thumbnail slots in the strip; the strip width minus 70 dp is divided by it to size
     * each slot.
     */
    private static final int MAX_COUNT_RANGE = 10;

    // 结束
    private static OnListener<String> onResultListener;
    /**
     * Callbacks pass through static fields because an Intent cannot carry them; initUI moves them
     * into the instance fields below.
     */
    private static OnListener<String> onResultErrorListener;

    private OnListener<String> onResultListenerPrivate;
    private OnListener<String> onResultErrorListenerPrivate;

    /**
     * Passed to the seek bar as the shortest span that can be selected, in milliseconds.
     */
    private static long MIN_CUT_DURATION = 5000L;// 最小剪辑时间5s

    private String videoPath;

    private int videoWidth, videoHeight;
    private MyVideoController videoController;
    private VideoThumbEditAdapter videoEditAdapter;
    /**
     * Milliseconds per pixel of the strip, used to turn the strip's horizontal scroll into a time
     * offset.
     */
    private float averageMsPx;//每像素代表的毫秒数
    /**
     * Width-to-height ratio passed to the player's crop view; it is -1 when the Intent does not
     * carry it.
     */
    private float cropScaleWidthOfHeight;
    /**
     * Time offset in milliseconds from scrolling the thumbnail strip; it is added to both seek bar
     * values to get leftTimeMs and rightTimeMs.
     */
    private long scrollPos = 0;
    /**
     * Selected start and end in video milliseconds; doCutVideo treats a rightTimeMs of 0 the same
     * as the full length.
     */
    private long leftTimeMs, rightTimeMs;
    /**
     * Upper limit for the selection in milliseconds; 0 means no limit, and the value only changes
     * the label text.
     */
    private long maxDuration = 0L;
    private boolean isShowCrop = true;

    /**
     * Shorthand that keeps the crop view on and leaves any error callback stored earlier in place.
     */
    public static void launch(FragmentActivity mActivity, String videoPath, long maxDuration, float cropScaleWidthOfHeight, OnListener<String> onCompleted) {
        launch(mActivity, videoPath, maxDuration, cropScaleWidthOfHeight, onCompleted, null, true);
    }

    public static void launch(FragmentActivity mActivity, String videoPath, long maxDuration, float cropScaleWidthOfHeight, OnListener<String> onCompleted, OnListener<String> onError) {
        launch(mActivity, videoPath, maxDuration, cropScaleWidthOfHeight, onCompleted, onError, true);
    }


    /**
     * cropScaleWidthOfHeight 裁剪的宽高比例
     */
    public static void launch(FragmentActivity mActivity, String videoPath, long maxDuration, float cropScaleWidthOfHeight, OnListener<String> onCompleted, OnListener<String> onError, boolean isShowCrop) {
        // Stored statically before startActivity so that initUI of the new instance can pick it
        // up; a null onError leaves the previous error callback untouched.
        VideoCutActivity.onResultListener = onCompleted;
        if (onError != null) {
            VideoCutActivity.onResultErrorListener = onError;
        }
        Intent intent = new Intent(mActivity, VideoCutActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("maxDuration", maxDuration);
        intent.putExtra("cropScaleWidthOfHeight", cropScaleWidthOfHeight);// 裁剪的宽高比例
        intent.putExtra("isShowCrop", isShowCrop);
        mActivity.startActivity(intent);
    }

    /**
     * Variant that sets only the completion callback and leaves the static error callback as it
     * is.
     */
    public static void launch(FragmentActivity mActivity, String videoPath, long maxDuration, float cropScaleWidthOfHeight, OnListener<String> onCompleted, boolean isShowCrop) {
        VideoCutActivity.onResultListener = onCompleted;
        Intent intent = new Intent(mActivity, VideoCutActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("maxDuration", maxDuration);
        intent.putExtra("cropScaleWidthOfHeight", cropScaleWidthOfHeight);// 裁剪的宽高比例
        intent.putExtra("isShowCrop", isShowCrop);
        mActivity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        maxDuration = intent.getLongExtra("maxDuration", 0);
        isShowCrop = intent.getBooleanExtra("isShowCrop", true);
        cropScaleWidthOfHeight = intent.getFloatExtra("cropScaleWidthOfHeight", -1f);
        // The static callbacks are copied and the statics cleared, so only this instance delivers
        // them and a later launch starts fresh.
        onResultListenerPrivate = onResultListener;
        onResultListener = null;
        if (onResultErrorListener != null) {
            onResultErrorListenerPrivate = onResultErrorListener;
            onResultErrorListener = null;
        }

        mTitle.setTitleText("裁剪");
        mTitle.setLeftButtonBack(R.mipmap.icon_back);
        mTitle.setRightTextButtonText("完成");
        mTitle.getTitleView().findViewById(R.id.title_right_text).setBackgroundResource(R.drawable.s_btn);
        mTitle.getTitleView().findViewById(R.id.title_right_text).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doComplete(false);
            }
        });

        // The file is probed before any view is built; if prepare fails, the activity shows a
        // toast and closes without creating the player.
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            videoWidth = info.getWidth();
            videoHeight = info.getHeight();
            // vDuration is scaled by 1000 into milliseconds, so 12.5 becomes 12500.
            videoDurationMs = (long) (info.vDuration * 1000f);
            info.release();
            // Order matters: initSeekBar computes averageMsPx and the start times before the strip
            // and the player use them.
            initSeekBar();
            initPicRecyclerView();
            initPlay();
        } else {
            UIHelper.showToastShort("视频异常，请更换其他视频");
            mActivity.finish();
        }

        b.avtPlayState.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                onPlayClick();
            }
        });
    }

    private void initPicRecyclerView() {
        // Example: a 1080 px screen at density 3 gives (1080 - 210) / 10 = 87 px per thumbnail;
        // startGetFrames uses the same width for the extracted frames.
        int thumbWidth = (UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70)) / MAX_COUNT_RANGE;
        videoEditAdapter = new VideoThumbEditAdapter(mActivity, thumbWidth);
        b.avtThumbRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        b.avtThumbRv.addOnScrollListener(mOnScrollListener);
        // The 35 dp spacing matches the 35 dp that onScrolled adds back to the scroll distance.
        b.avtThumbRv.addItemDecoration(new EditSpacingItemDecoration(UIHelper.dip2px(mActivity, 35), MAX_COUNT_RANGE));
        b.avtThumbRv.setAdapter(videoEditAdapter);
    }

    private void initSeekBar() {
        b.avtSeekBar.setAbsoluteMinValuePrim(0.0);
        // The bar's values are in video milliseconds and span the whole file.
        b.avtSeekBar.setAbsoluteMaxValuePrim(videoDurationMs);
        b.avtSeekBar.setSelectedMinValue(0L);
        b.avtSeekBar.setSelectedMaxValue(videoDurationMs);
        b.avtSeekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪时间
        b.avtSeekBar.setNotifyWhileDragging(true);
        b.avtSeekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);

        int skipWidth = UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70);
        // Example: a 30000 ms video over an 870 px strip gives about 34.5 ms per pixel.
        averageMsPx = videoDurationMs * 1f / skipWidth * 1.0f;//每像素代表多少毫秒
        leftTimeMs = 0;
        // With the crop view shown, rightTimeMs starts at 0, so doCutVideo counts an untouched
        // selection as the full length; otherwise it starts at the full length.
        rightTimeMs = isShowCrop ? 0 : videoDurationMs;

        b.avtRightTime.setText(MusicUtil.timeMsToStr(videoDurationMs));
        if (maxDuration != 0L) {
            // With a limit, the label shows the selected whole seconds when they fit and the limit
            // otherwise; for example, maxDuration 15000 on a 20000 ms video shows 最多选择15秒.
            b.avtSelectTime.setText(maxDuration / 1000 >= videoDurationMs / 1000 - leftTimeMs / 1000 ? "已选择 " + (videoDurationMs / 1000 - leftTimeMs / 1000) + " 秒" : "最多选择" + maxDuration / 1000 + "秒");
        } else {
            b.avtSelectTime.setText("已选择 " + (videoDurationMs / 1000 - leftTimeMs / 1000) + " 秒");
        }
    }

    /**
     * Pauses playback first and then cuts without force, so an untouched selection passes the
     * original path back to the caller.
     */
    private void doComplete(Boolean isGoPublish) {
        // 点击完成
        if (videoController != null && videoController.isPlaying()) {
            videoController.doPause();
        }
        doCutVideoArea(false);
    }

    /**
     * Without a completion callback the cut still runs but nothing is reported. With one, success
     * forwards the output path and finishes the activity, while failure only reports the message
     * and keeps the screen open.
     */
    private void doCutVideoArea(boolean force) {
        //模拟圈选区域,进行裁剪视频
        if (null == onResultListenerPrivate) {
            doCutVideoForCustomVideoArea(force, null, null);
        } else {
            doCutVideoForCustomVideoArea(force, msg -> {
                if (onResultListenerPrivate != null) {
                    onResultListenerPrivate.onListen(msg);
                }
                finish();
            }, msg -> {
                if (onResultErrorListenerPrivate != null) {
                    onResultErrorListenerPrivate.onListen(msg);
                }
            });
        }
    }

    /**
     * Rebuilds the player if it was never built or has no MediaPlayer; otherwise toggles between
     * pause and start.
     */
    private void onPlayClick() {
        if (videoController == null || videoController.getMediaPlayer() == null) {
            initPlay();
            return;
        }

        if (videoController.isPrepared() && videoController.isPlaying()) {
            videoController.doPause();
        } else {
            videoController.doStart();
        }
    }

    /**
     * Returns early once the activity is finishing. Thumbnail extraction waits for the player's
     * prepared callback, so the strip fills only after the player is prepared.
     */
    private void initPlay() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        videoController = new MyVideoController(mActivity, b.avtVideoViewGroup);
        videoController.setScaleType(JJMediaPlayerV2.ScaleType.fitCenter);
        videoController.setShouldCrop(isShowCrop, cropScaleWidthOfHeight);
        videoController.setPauseViewEnable(false);
        videoController.setLoop(false);//播放完后不循环
        videoController.setShowMask(false);
        videoController.setOnPlayingStatusChangeListener(isPlaying -> {
            if (isPlaying) {
                b.avtPlayState.setImageResource(R.drawable.caijian_zanting);
            } else {
                b.avtPlayState.setImageResource(R.drawable.caijian_bofang);
            }
        });
        videoController.setOnPreparedListener(mp -> startGetFrames());
        videoController.doPrepare(videoPath);
        videoController.doStart();
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        /**
         * The state of RecyclerView is not scrolling.
         */
        private static final int SCROLL_STATE_IDLE = 0;
        // True while the last onScrolled moved past the touch slop; only then does a change in
        // scroll state pause playback.
        private boolean isOverScaledTouchSlop;
        // Scroll distance at the last movement that passed the slop, so small moves add up until
        // together they exceed it.
        private int lastScrollX;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the preview restarts from the new start, with playback limited
            // to the selected range.
            if (newState == SCROLL_STATE_IDLE) {
                if (videoController != null) {
                    videoController.seekTo(leftTimeMs);
                    videoController.setPlayRange(leftTimeMs, rightTimeMs);
                    videoController.doStart();
                }
            } else { //滑动过程中停止视频预览
                if (isOverScaledTouchSlop && videoController != null && videoController.isPlaying()) {
                    videoController.doPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = getScrollXDistance();

            // 滑动距离小于系统触摸阈值时不处理
            if (Math.abs(lastScrollX - scrollX) < ViewConfiguration.get(mActivity).getScaledTouchSlop()) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            // At the strip's starting position the distance equals minus the 35 dp spacing, and
            // the offset resets to 0, so leftTimeMs and rightTimeMs are the seek bar's own values.
            if (scrollX == -UIHelper.dip2px(mActivity, 35)) {
                scrollPos = 0L;
                leftTimeMs = b.avtSeekBar.getSelectedMinValue();
                rightTimeMs = b.avtSeekBar.getSelectedMaxValue();
            } else {
                // The 35 dp spacing is added back so the offset is measured from the strip start;
                // for example, scrollX 0 with 105 px spacing at 34.5 ms/px gives about 3620 ms.
                scrollPos = (long) (averageMsPx * (UIHelper.dip2px(mActivity, 35) + scrollX));
                leftTimeMs = b.avtSeekBar.getSelectedMinValue() + scrollPos;
                rightTimeMs = b.avtSeekBar.getSelectedMaxValue() + scrollPos;
                if (videoController != null) {
                    if (videoController.isPlaying()) {
                        videoController.doPause();
                    }
                    videoController.seekTo(leftTimeMs);
                }
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * 水平滑动了多少px
     */
    private int getScrollXDistance() {
        // Assumes all items are the same width: the distance is the width of the items before the
        // first visible one, minus that item's left edge; for example, position 3, width 87 and
        // left -20 give 281 px. Returns 0 when there is no layout manager or no visible child.
        LinearLayoutManager layoutManager = (LinearLayoutManager) b.avtThumbRv.getLayoutManager();
        if (null == layoutManager) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (null == firstVisibleChildView) {
            return 0;
        }
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    private final RangeSeekBarForVideo.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBarForVideo.OnRangeSeekBarChangeListener() {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBarForVideo bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBarForVideo.Thumb pressedThumb) {
            // Seek bar values are relative to the visible strip, so the scroll offset is added to
            // get positions in the video.
            leftTimeMs = minValue + scrollPos;
            rightTimeMs = maxValue + scrollPos;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (videoController != null) {
                        videoController.doPause();
                    }
                    break;
                // On release, the player previews the new range and the time labels and selection
                // text are refreshed; the labels update only here, not while dragging.
                case MotionEvent.ACTION_UP:
                    if (videoController != null) {
                        videoController.seekTo(leftTimeMs);
                        videoController.setPlayRange(leftTimeMs, rightTimeMs);
                        videoController.doStart();
                    }

                    b.avtLeftTime.setText(BridaTixUtils.convertSecondsToTime(leftTimeMs / 1000));
                    b.avtRightTime.setText(BridaTixUtils.convertSecondsToTime(rightTimeMs / 1000));
                    if (maxDuration != 0L) {
                        b.avtSelectTime.setText(maxDuration / 1000 >= rightTimeMs / 1000 - leftTimeMs / 1000 ? "已选择 " + (rightTimeMs / 1000 - leftTimeMs / 1000) + " 秒" : "最多选择" + maxDuration / 1000 + "秒");
                    } else {
                        b.avtSelectTime.setText("已选择 " + (rightTimeMs / 1000 - leftTimeMs / 1000) + " 秒");
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (videoController != null) {
                        // While dragging, the frame shown follows whichever thumb is pressed.
                        videoController.seekTo(pressedThumb == RangeSeekBarForVideo.Thumb.MIN ? leftTimeMs : rightTimeMs);
                    }
                }
                default:
                    break;
            }
        }
    };

    private void startGetFrames() {
        // Same width as the thumbnail slots in initPicRecyclerView, with a height of 55 dp.
        int w = (UIHelper.getScreenWidth(mActivity) - UIHelper.dip2px(mActivity, 70)) / MAX_COUNT_RANGE;
        int h = UIHelper.dip2px(mActivity, 55);

        // Requests MAX_COUNT_RANGE frames spread from 0 to videoDurationMs; each bitmap is
        // appended to the adapter as it arrives, and the list is refreshed once extraction
        // completes.
        UIUtil.INSTANCE.getVideoThumbList(mActivity, Uri.parse(videoPath), MAX_COUNT_RANGE, 0, videoDurationMs, w, h, new OnGetImgListener() {
            @Override
            public void onExtractBitmap(Bitmap bitmap, long index) {
                if (null != videoEditAdapter) {
                    videoEditAdapter.addBitmap(bitmap);
                }
            }

            @Override
            public void onError(String err) {
                UIHelper.showToastShort(err);
            }

            @Override
            public void onCompleted(ExtractVideoFrame videoFrame) {
                if (videoEditAdapter != null) {
                    videoEditAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and the adapter and detaches the scroll listener; the adapter is set
        // to null so that frame callbacks arriving later skip it.
        if (videoController != null) {
            videoController.doRelease();
        }
        if (videoEditAdapter != null) {
            videoEditAdapter.release();
            videoEditAdapter = null;
        }
        b.avtThumbRv.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoController != null && videoController.isPlaying()) {
            videoController.doPause();
        }
    }

    /********************************************************************************************************************/
    private LSEditor lsEditor;

    /**
     * 取消剪辑
     */
    public void doCancel() {
        // Cancels only the latest editor created by doCutVideo; does nothing before a cut has
        // started.
        if (lsEditor != null) {
            HLanSoEditor.instance().showLog("执行取消 lsEditor.doCancel");
            lsEditor.doCancel();
            HLanSoEditor.instance().showLog("执行取消 lsEditor.doCancel1");
        }
    }

    /*剪切区域坐标*/
    public TrimmerCoordinateBean getTrimmerCoordinateBean() {
        // Returns null when the player or its chosen area is missing, and callers treat that as no
        // area crop.
        if (null == videoController) {
            HLanSoEditor.instance().showLog("getTrimmerCoordinateBean mediaInfo == null || videoController == null");
            return null;
        }
        float[] viewLocation = videoController.getChooseAreaResult();
        if (viewLocation == null) {
            HLanSoEditor.instance().showLog("getTrimmerCoordinateBean videoController.getCoordinateData() == null");
            return null;
        }
        // The chosen area is read as fractions of the frame (left, top, right, bottom) and scaled
        // here to video pixels; for example, {0.1, 0.2, 0.6, 0.7} on 1920x1080 gives x 192, y 216,
        // width 960 and height 540.
        int x = (int) (viewLocation[0] * videoWidth);
        int y = (int) (viewLocation[1] * videoHeight);
        int width = (int) ((viewLocation[2] - viewLocation[0]) * videoWidth);
        int height = (int) ((viewLocation[3] - viewLocation[1]) * videoHeight);

        TrimmerCoordinateBean trimmerCoordinateBean = new TrimmerCoordinateBean(x, y, width, height);
        trimmerCoordinateBean.setVideoSize(0, videoWidth, videoHeight);
        return trimmerCoordinateBean;
    }

    /*
        //剪切出自定义区域视频,和切割时间
    */
    public void doCutVideoForCustomVideoArea(boolean force, OnListener<String> onResult, OnListener<String> onResultError) {
        doCutVideo(force, onResult, null, onResultError);
    }

    private boolean isCutArea() {
        TrimmerCoordinateBean trimmerCoordinateBean = getTrimmerCoordinateBean();
        if (trimmerCoordinateBean == null) {
            return false;
        }
        // An area counts as a crop only when both its width and height are non-zero.
        return !(0 == trimmerCoordinateBean.getCropW() || 0 == trimmerCoordinateBean.getCropH());
    }

    /**
     * Previous progress value from the editor, shared across all cuts made by this activity.
     */
    private int lastEProgress;

    public void doCutVideo(boolean force, OnListener<String> onResult, OnListener<Integer> onProgress, OnListener<String> onError) {
        TrimmerCoordinateBean trimmerCoordinateBean = getTrimmerCoordinateBean();
        // There is nothing to do when there is no area crop and the range covers the whole video;
        // forced calls warn the user, and other calls pass back the original path unchanged.
        if (!isCutArea() && (rightTimeMs == 0 || videoDurationMs == rightTimeMs) && leftTimeMs == 0) {
            if (force) {
                UIHelper.showToastShort("当前没有裁剪，请先进行区域或时长裁剪");
                return;
            } else {
                HLanSoEditor.instance().showLog("doCutVideo 无需执行裁剪");
                if (onResult != null) {
                    onResult.onListen(videoPath);
                }
                return;
            }
        }
        // The watermark follows force and is dropped when either crop side is under 360 px.
        boolean addWaterLogo = force;
        //裁剪宽度或高度小于360时不添加水印
        if (trimmerCoordinateBean != null) {
            if (trimmerCoordinateBean.getCropW() < 360 || trimmerCoordinateBean.getCropH() < 360) {
                addWaterLogo = false;
            }
        }

        HLanSoEditor.instance().showLog("doCutVideo leftTimeMs = " + leftTimeMs + ",rightTimeMs = " + rightTimeMs + ",trimmerCoordinateBean = " + trimmerCoordinateBean);
        lsEditor = new LSEditor(mActivity, BridaTixVideoCutType.customVideoAreaNoWater);
        lsEditor.setCutVideo(videoPath, trimmerCoordinateBean, leftTimeMs, rightTimeMs);
        lsEditor.addWaterLogo(addWaterLogo);
        lsEditor.setOnErrorListener(onError);
        lsEditor.setOnFinishListener(onResult);
        lsEditor.setOnProgressListener(progress -> {
            // A progress value of 102 is reported to onError as a failure only when it differs
            // from the previous value, so repeated 102 values report once.
            if (progress == 102 && lastEProgress != progress) {
                if (onError != null) onError.onListen("裁剪失败");
            }
            lastEProgress = progress;
            if (onProgress != null) {
                onProgress.onListen(progress);
            }
        });
        lsEditor.setShowDefaultProgress(true);
        lsEditor.doCutVideo();
    }
    /********************************************************************************************************************/

}
