/*
 * Runs a video-cut screen for either one video or a list of videos to be joined into a puzzle,
 * with one SongVideoCutFragment per video. A caller first calls a launch method, which clears and
 * fills static fields and starts the activity, and may then set static result listeners;
 * doBeforeCreate moves all of these into instance fields and clears the statics. initUI calls
 * showFragment(0), which builds every fragment on first use and then shows one and hides the rest.
 * The next button goes through doNext, which is guarded by isRunning and picks the action from the
 * BridaTixVideoCutType extra: a checked, one-by-one puzzle cut, or a single-video action on the
 * fragment tagged 100.
 */
package com.lansosdk.self.hlansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pritedex.base.app.APP;
import com.pritedex.base.dialog.ProgressDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.LSUtils;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.self.tools.base.BridaTixMyBaseActivity;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.event.BridaTixEventObject;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.BridatixActivityCutBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the container-size listener for puzzle fragments, and passes every reported size on
 * to all fragments.
 */
public class SongVideoCutActivity extends BridaTixMyBaseActivity implements OnListener2<Integer, Integer> {

    /**
     * Static hand-off slots between a launch call and the new instance; they are read and cleared
     * in doBeforeCreate.
     */
    private static MediaMergeData localVideos;
    private static OnListener<String> onResultListener;
    private static OnListener<MediaMergeData> onMulEditFinishListener;
    /**
     * Per-instance copies taken in doBeforeCreate, so a later launch that clears the statics does
     * not touch this screen's callbacks or data.
     */
    private OnListener<String> onResultListenerPrivate;
    private OnListener<MediaMergeData> onMulEditFinishListenerPrivate;
    private MediaMergeData localVideosPrivate;
    /**
     * Fragments keyed by each list entry's tag in puzzle mode, or by the fixed key 100 for a
     * single video; it stays null until the first showFragment call.
     */
    private HashMap<Integer, SongVideoCutFragment> fragmentMap;
    private BridaTixVideoCutType bridaTixVideoCutType;
    /**
     * Starts at -1 so the first showFragment(0) is never skipped by the same-position check.
     */
    private int mCurrentPosition = -1;
    private BridatixActivityCutBinding binding;

    /**
     * 单个视频裁剪
     *
     * @param activity  上下文
     * @param videoPath 视频地址
     */
    public static void launch(Activity activity, String videoPath) {
        // Passes -1 for both ratios and 0 for the maximum duration, the same values initFragment
        // falls back to when those extras are missing.
        launch(activity, videoPath, -1, -1, 0, BridaTixVideoCutType.nulls);
    }

    /**
     * 单个视频裁剪
     *
     * @param activity      上下文
     * @param videoPath     视频地址
     * @param maxDuration   最长时长
     * @param videoType     视频类型
     */
    public static void launch(Activity activity, String videoPath, long maxDuration, BridaTixVideoCutType videoType) {
        launch(activity, videoPath, -1, -1, maxDuration, videoType);
    }

    /**
     * 单个视频裁剪
     *
     * @param activity    上下文
     * @param videoPath   视频地址
     * @param widthRatio  目标宽比例
     * @param heightRatio 目标高比例
     * @param maxDuration 最长时长
     * @param videoType   视频类型
     */
    public static void launch(Activity activity, String videoPath, int widthRatio, int heightRatio, long maxDuration, BridaTixVideoCutType videoType) {
        launch(activity, videoPath, null, widthRatio, heightRatio, maxDuration, videoType);
    }

    /**
     * 单个视频裁剪
     *
     * @param activity    上下文
     * @param videoPath   视频地址
     * @param uri         视频uri，可为null
     * @param widthRatio  目标宽比例
     * @param heightRatio 目标高比例
     * @param maxDuration 最长时长
     * @param videoType   视频类型
     */
    public static void launch(Activity activity, String videoPath, Uri uri, int widthRatio, int heightRatio, long maxDuration, BridaTixVideoCutType videoType) {
        // Launches if either the file path exists or the content uri resolves, so a null path with
        // a valid uri is accepted.
        if (FileUtil.isFileExist(videoPath) || LSUtils.isContentUriExists(activity, uri)) {
            // Clears leftovers from any earlier launch, so setOnResultListener must be called
            // after launch, before the new activity runs doBeforeCreate.
            localVideos = null;
            onResultListener = null;
            onMulEditFinishListener = null;
            Intent intent = new Intent(activity, SongVideoCutActivity.class);
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("maxDuration", maxDuration);
            intent.putExtra("aspectRatioX", widthRatio);
            intent.putExtra("aspectRatioY", heightRatio);
            // The uri extra is only written when one is given.
            if (uri != null) {
                intent.putExtra("uri", uri.toString());
            }
            intent.putExtra("bridaTixVideoCutType", videoType);
            activity.startActivity(intent);
        } else {
            UIHelper.showToastShort("视频文件不存在");
        }
    }

    /**
     * 多个视频裁剪
     *
     * @param activity  上下文
     * @param videoInfo 视频信息实体
     */
    public static void launch(FragmentActivity activity, MediaMergeData videoInfo) {
        // Leftover statics are cleared even when nothing is started; an empty or null entry list
        // starts no screen and shows no message.
        localVideos = null;
        onResultListener = null;
        onMulEditFinishListener = null;
        if (videoInfo.getMediaMergeListInfos() != null && videoInfo.getMediaMergeListInfos().size() != 0) {
            // The data object goes through a static field rather than the intent, so
            // doBeforeCreate can take the same instance that the puzzle cut later writes output
            // paths into.
            localVideos = videoInfo;
            Intent intent = new Intent(activity, SongVideoCutActivity.class);
            intent.putExtra("bridaTixVideoCutType", videoInfo.getBridaTixVideoCutType());
            activity.startActivity(intent);
        }
    }

    /**
     * 单个视频裁剪
     *
     * @param onListener 结果回调
     */
    public static void setOnResultListener(OnListener<String> onListener) {
        // Only takes effect if called after launch, because launch resets this field to null.
        onResultListener = onListener;
    }

    /**
     * 多个视频编辑
     *
     * @param onListener 结果回调
     */
    public static void setOnMulResultListener(OnListener<MediaMergeData> onListener) {
        onMulEditFinishListener = onListener;
    }

    @Override
    protected void doBeforeCreate() {
        super.doBeforeCreate();
        // Copy first, then clear, so the statics never keep a listener or data object after this
        // screen has taken them.
        onResultListenerPrivate = onResultListener;
        onMulEditFinishListenerPrivate = onMulEditFinishListener;
        localVideosPrivate = localVideos;
        localVideos = null;
        onResultListener = null;
        onMulEditFinishListener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bridatix_activity_cut;
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        binding = BridatixActivityCutBinding.bind(getContentView());
        if (APP.isTitleContainStatusBar()) {
            binding.avtTitleLayout.setPadding(0, APP.getStatusBarHeight(), 0, 0);
        }
        // Must be read before showFragment, which uses the type to decide whether to look up tags
        // from the video list.
        bridaTixVideoCutType = (BridaTixVideoCutType) getIntent().getSerializableExtra("bridaTixVideoCutType");
        // The first call also creates and adds every fragment in the same transaction.
        showFragment(0);
        binding.avtBtnLeft.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                finish();
            }
        });
        binding.avtBtnNext.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doNext();
            }
        });
    }

    private void initRecyclerView() {
        // Item clicks switch the visible fragment by list position; showFragment turns that
        // position into a tag.
        UIHelper.initRecyclerViewH(mActivity, binding.recyclerView);
        binding.recyclerView.addItemDecoration(new SpacesItemDecorationLR(15));
        PuzzleVideoSelectAdapter selectAdapter = new PuzzleVideoSelectAdapter(localVideosPrivate.getMediaMergeListInfos(), mActivity);
        selectAdapter.setOnItemClickListener(position -> showFragment(position));
        binding.recyclerView.setAdapter(selectAdapter);
    }

    private void initFragment(FragmentTransaction transaction) {
        // Creating the map here makes this run once, on the first showFragment call.
        fragmentMap = new HashMap<>();
        if (localVideosPrivate != null) {
            for (int i = 0; i < localVideosPrivate.getMediaMergeListInfos().size(); i++) {
                int tag = localVideosPrivate.getMediaMergeListInfos().get(i).getTag();
                SongVideoCutFragment fragment = new SongVideoCutFragment();
                // Only puzzle fragments register this activity for container-size reports; the
                // single-video fragment does not.
                fragment.setOnViewGroupSizeEnsureListener(this);
                fragment.setVideoPath(localVideosPrivate, i);
                fragment.setBridaTixVideoCutType(bridaTixVideoCutType);
                // The entry's tag, as a string, is the fragment manager tag and, as an int, the
                // map key, so tags must be unique or later fragments replace earlier ones in the
                // map.
                transaction.add(R.id.main_frameLayout, fragment, String.valueOf(tag));
                fragmentMap.put(tag, fragment);
            }
            // The picker list only makes sense with two or more videos; one video hides it and
            // never builds the adapter.
            if (fragmentMap.size() < 2) {
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                initRecyclerView();
            }
        } else {
            // Single-video mode: the settings come from the intent extras written by launch.
            Intent intent = getIntent();
            String videoPath = intent.getStringExtra("videoPath");
            long maxDuration = intent.getLongExtra("maxDuration", 0);
            int aspectRatioX = intent.getIntExtra("aspectRatioX", -1);
            int aspectRatioY = intent.getIntExtra("aspectRatioY", -1);
            SongVideoCutFragment fragment = new SongVideoCutFragment();
            fragment.setVideoPath(videoPath);
            fragment.setBridaTixVideoCutType(bridaTixVideoCutType);
            fragment.setCutSize(maxDuration, aspectRatioX, aspectRatioY);
            // Fixed tag 100 is what showFragment and the single-video actions use to find this
            // fragment.
            transaction.add(R.id.main_frameLayout, fragment, "100");
            fragmentMap.put(100, fragment);
        }
    }

    private void showFragment(int position) {
        // Tapping the already-shown position does nothing, which also prevents restarting
        // playback.
        if (mCurrentPosition == position) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragmentMap == null) {
            initFragment(transaction);
        }
        mCurrentPosition = position;
        // Single mode always targets tag 100; puzzle mode maps the list position to that entry's
        // tag, for example position 1 with tag 7 shows the fragment keyed 7.
        int tag = 100;
        if (BridaTixVideoCutType.isPuzzleType(bridaTixVideoCutType)) {
            tag = localVideosPrivate.getMediaMergeListInfos().get(position).getTag();
        }
        for (int key : fragmentMap.keySet()) {
            SongVideoCutFragment fragment = fragmentMap.get(key);
            if (fragment != null) {
                if (key == tag) {
                    // Fragment lifecycle methods are called directly so playback starts on the
                    // shown fragment and stops on every hidden one.
                    fragment.onResume();
                    fragment.videoStart();
                    transaction.show(fragment);
                } else {
                    fragment.onPause();
                    fragment.videoPause();
                    transaction.hide(fragment);
                }
            }
        }
        // After state has been saved a plain commit throws, so the state-loss variant is used
        // then.
        if (isSaveInstanceState()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Cursor over the video list for the recursive puzzle cut; it is reset to 0 on finish or
     * cancel.
     */
    private int index = 0;
    private ProgressDialog progressDialog;
    /**
     * 拼图视频裁剪
     */
    private void doPuzzleCut() {
        // Each call cuts the video at index and, on success, calls itself again with index + 1
        // until the list is exhausted.
        if (index < localVideosPrivate.getMediaMergeListInfos().size()) {
            if (progressDialog == null) {
                // The dialog is created once with a maximum of 100 per fragment, for example 3
                // videos give 300.
                progressDialog = ProgressDialog.newInstance("裁剪中...", fragmentMap.size() * 100).setOnCancelListener(() -> {
                    HLanSoEditor.instance().showLog("裁剪取消 " + index);
                    UIHelper.showToastShort("裁剪取消");
                    // Cancel resets the cursor and cancels every fragment, so a later tap on next
                    // starts again from the first video.
                    index = 0;
                    for (int key : fragmentMap.keySet()) {
                        SongVideoCutFragment fragment = fragmentMap.get(key);
                        if (fragment != null) {
                            fragment.doCancel();
                        }
                    }
                    isRunning = false;
                });
            }
            progressDialog.show(mActivity);
            // The fragment is found through the entry's tag, the same key used in initFragment.
            SongVideoCutFragment fragment = fragmentMap.get(localVideosPrivate.getMediaMergeListInfos().get(index).getTag());
            if (fragment != null) {
                // On success the cut file path replaces the entry's media path, so listeners later
                // receive the list pointing at the cut files.
                fragment.doCutVideo(false, cutPath -> {
                    HLanSoEditor.instance().showLog("单个裁剪完成 " + index);
                    localVideosPrivate.getMediaMergeListInfos().get(index).setMediaPath(cutPath);
                    index++;
                    doPuzzleCut();
                }, progress -> {
                    HLanSoEditor.instance().showLog(index + "裁剪进度 " + progress);
                    progressDialog.showProgressDialog(progress, index, "裁剪中...");
                }, errorMessage -> {
                    HLanSoEditor.instance().showLog("裁剪异常 " + index);
                    // Only a non-empty error message cancels all fragments, closes the dialog and
                    // clears isRunning.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        UIHelper.showToastShort("第" + (index + 1) + "个视频尺寸不符，请重新选择");
                        for (int key : fragmentMap.keySet()) {
                            SongVideoCutFragment fragment1 = fragmentMap.get(key);
                            if (fragment1 != null) {
                                fragment1.doCancel();
                            }
                        }
                        progressDialog.dismiss();
                        isRunning = false;
                    }
                });
            } else {
                // An entry with no fragment is skipped and the loop continues with the next one.
                index++;
                doPuzzleCut();
            }
        } else {
            // All entries are done: the string listener gets an empty string, the list listener
            // gets the updated data, and the screen closes.
            index = 0;
            isRunning = false;
            if (onResultListenerPrivate != null) {
                onResultListenerPrivate.onListen("");
            }
            if (onMulEditFinishListenerPrivate != null) {
                onMulEditFinishListenerPrivate.onListen(localVideosPrivate);
            }
            finish();
        }
    }

    /**
     * 视频倒放
     */
    private void doBackPlay() {
        // Single-video actions always act on the fragment stored under key 100.
        SongVideoCutFragment fragment = fragmentMap.get(100);
        if (fragment != null) {
            fragment.doBackPlay();
        }
        isRunning = false;
    }

    /**
     * 裁剪视频区域
     *
     * @param isAddWatermark 是否添加水印
     */
    private void doCutVideoArea(boolean isAddWatermark) {
        SongVideoCutFragment fragment = fragmentMap.get(100);
        if (fragment != null) {
            // A result callback is passed only when some listener exists; without one the fragment
            // is called with null and this screen stays open.
            if (onResultListenerPrivate != null || onMulEditFinishListenerPrivate != null) {
                fragment.doCutVideoForCustomVideoArea(isAddWatermark, cutPath -> {
                    if (onResultListenerPrivate != null) {
                        onResultListenerPrivate.onListen(cutPath);
                    }
                    if (onMulEditFinishListenerPrivate != null) {
                        onMulEditFinishListenerPrivate.onListen(localVideosPrivate);
                    }
                    // Closing happens inside the callback, after both listeners have been told.
                    finish();
                });
            } else {
                fragment.doCutVideoForCustomVideoArea(isAddWatermark, null);
            }
        }
        // isRunning is cleared as soon as the fragment call returns, not when the callback fires.
        isRunning = false;
    }

    /**
     * 视频镜像
     *
     * @param modelType 镜像方向：0 上下，1 左右
     */
    private void doMirrorVideo(int modelType) {
        SongVideoCutFragment fragment = fragmentMap.get(100);
        if (fragment != null) {
            fragment.doMirrorVideo(modelType);
        }
        isRunning = false;
    }

    /**
     * 视频转GIF
     */
    private void doVideoToGif() {
        SongVideoCutFragment fragment = fragmentMap.get(100);
        if (fragment != null) {
            fragment.doVideoToGif();
        }
        isRunning = false;
    }

    /**
     * 视频镜像，上下 还是左右
     */
    private void chooseMirrorVOrH() {
        // List positions match doMirrorVideo's modelType: 0 is top-bottom and 1 is left-right.
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add("上下镜像");
        imagePaths.add("左右镜像");
        HLanSoEditor.instance().getBridaTixRequest().showWheelDialog(mActivity, "选择方向", imagePaths, 0, new OnListener<Integer>() {
            @Override
            public void onListen(Integer position) {
                doMirrorVideo(position);
            }
        });
    }

    /**
     * Re-entry guard for doNext; every action path clears it, and the mirror path clears it only
     * after a direction is chosen.
     */
    private boolean isRunning = false;

    /**
     * 下一步
     */
    private void doNext() {
        // Blocks double starts while a cut or check is still going on.
        if (isRunning) return;
        isRunning = true;
        // Every fragment's playback is paused before any processing starts.
        for (int key : fragmentMap.keySet()) {
            SongVideoCutFragment fragment = fragmentMap.get(key);
            if (fragment != null) {
                fragment.videoPause();
            }
        }
        if (BridaTixVideoCutType.isPuzzleType(bridaTixVideoCutType)) {//是拼图
            // Puzzle mode first checks the crop sizes on a background thread and only starts the
            // cut when all of them pass.
            checkCutEnable(this::doPuzzleCut);
        } else {
            switch (bridaTixVideoCutType) {
                case customVideoBackPlay://视频倒放
                    doBackPlay();
                    break;
                case customVideoAreaNoWater://裁剪视频区域无水印
                    doCutVideoArea(false);
                    break;
                case customVideoAreaNeedWater://裁剪视频区域带水印
                    doCutVideoArea(true);
                    break;
                case customVideoMirror://视频镜像
                    chooseMirrorVOrH();
                    break;
                case customVideoGif://视频转GIF
                    doVideoToGif();
                    break;
                // Any other type falls back to an area cut without a watermark.
                default:
                    doCutVideoArea(false);
                    isRunning = false;
                    break;
            }
        }
    }

    /**
     * 检查裁剪宽高
     */
    private void checkCutEnable(OnSimpleListener onCutEnableListener) {
        // The size checks run on a background thread, and the result is handled on the UI thread.
        new TaskManager<Boolean>() {
            @Override
            public Boolean runOnBackgroundThread() {
                for (int key : fragmentMap.keySet()) {
                    SongVideoCutFragment fragment = fragmentMap.get(key);
                    if (fragment != null) {
                        TrimmerCoordinateBean trimmerCoordinateBean = fragment.getTrimmerCoordinateBean();
                        // A fragment with no coordinates yet is skipped, and the remaining
                        // fragments are still checked.
                        if (trimmerCoordinateBean == null) continue;
                        int width = get16(trimmerCoordinateBean.getCropW());
                        int height = get16(trimmerCoordinateBean.getCropH());
                        // size is the number of videos, which sets how much of the puzzle canvas
                        // each one gets.
                        int size = localVideosPrivate.getMediaMergeListInfos().size();
                        if (localVideosPrivate.getBridaTixVideoCutType() == BridaTixVideoCutType.puzzle_UpDown) {//上下
                            // Top-bottom puzzles split the height: a 720-high video among 3 gives
                            // 720 / 3 = 240, which passes the 176 minimum.
                            if (get16(trimmerCoordinateBean.getVideoWidth()) < 144 || get16(trimmerCoordinateBean.getVideoHeight()) / size < 176) {
                                UIHelper.showToastLong("第" + (trimmerCoordinateBean.getPosition() + 1) + "个视频不符合要求，请重新选择");
                                return false;
                            }
                        } else if (localVideosPrivate.getBridaTixVideoCutType() == BridaTixVideoCutType.puzzle_LeftRight) {//左右
                            // Left-right puzzles split the width by the number of videos; the
                            // height must reach 176 on its own.
                            if (get16(trimmerCoordinateBean.getVideoHeight()) < 176 || get16(trimmerCoordinateBean.getVideoWidth() / size) < 144) {
                                UIHelper.showToastLong("第" + (trimmerCoordinateBean.getPosition() + 1) + "个视频不符合要求，请重新选择");
                                return false;
                            }
                        } else if (localVideosPrivate.getBridaTixVideoCutType() == BridaTixVideoCutType.puzzle_quarter) {//四宫格
                            // Quarter grids halve both sides, for example 640 x 480 gives 320 x
                            // 240, which passes both minimums.
                            if (get16(trimmerCoordinateBean.getVideoHeight() / 2) < 176 || get16(trimmerCoordinateBean.getVideoWidth() / 2) < 144) {
                                UIHelper.showToastLong("第" + (trimmerCoordinateBean.getPosition() + 1) + "个视频不符合要求，请重新选择");
                                return false;
                            }
                        }
                        // The rounded crop must be at least 144 wide and 176 high, and at most
                        // 2160 wide and 4096 high; the first failing fragment stops the check.
                        if (width < 144 || height < 176) {
                            UIHelper.showToastLong("第" + (trimmerCoordinateBean.getPosition() + 1) + "个视频尺寸选择太小，请重新选择");
                            return false;
                        }
                        if (width > 2160 || height > 4096) {
                            UIHelper.showToastLong("第" + (trimmerCoordinateBean.getPosition() + 1) + "个视频尺寸选择太大，请重新选择");
                            return false;
                        }
                    }
                }
                return true;
            }

            @Override
            public void runOnUIThread(Boolean enable) {
                // A null result counts as failure, which clears isRunning so next can be tapped
                // again.
                if (enable != null && enable) {
                    onCutEnableListener.onListen();
                } else {
                    isRunning = false;
                }
            }
        }.start();
    }

    /**
     * 将尺寸调整为16的倍数：余数不小于8时向上取，否则向下取到较小的倍数
     */
    private int get16(int size) {
        // Examples: 160 stays 160; 152 has remainder 8, so (9 + 1) * 16 = 160; 150 has remainder
        // 6, so 9 * 16 = 144.
        int remainder = size % 16;
        if (remainder == 0) return size;
        if (remainder >= 8) {
            return (size / 16 + 1) * 16;
        } else {
            return (size / 16) * 16;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each fragment is told to release when the activity is destroyed.
        for (int key : fragmentMap.keySet()) {
            SongVideoCutFragment fragment = fragmentMap.get(key);
            if (fragment != null) {
                fragment.release();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (int key : fragmentMap.keySet()) {
            SongVideoCutFragment fragment = fragmentMap.get(key);
            if (fragment != null) {
                // Playback of every fragment is paused whenever the activity leaves the
                // foreground.
                fragment.videoPause();
            }
        }
    }

    /**
     * Close events from the video or image edit screens close this screen with no exit animation,
     * unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoSuccessClose(BridaTixEventObject.OnCustomVideoEditSuccessClose closeEvent) {
        if (mActivity != null && !mActivity.isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoSuccessClose(BridaTixEventObject.OnCustomImageEditSuccessClose closeEvent) {
        if (mActivity != null && !mActivity.isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onListen(Integer width, Integer height) {
        for (int key : fragmentMap.keySet()) {
            SongVideoCutFragment fragment = fragmentMap.get(key);
            if (fragment != null) {
                fragment.setVideoViewGroupSize(width, height);
            }
        }
    }
}
