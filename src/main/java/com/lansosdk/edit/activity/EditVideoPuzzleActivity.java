/*
 * Drives a video-merge editing screen built around one preview view. The clip paths from the
 * intent's MediaMergeData are added to the selected-media list on a background thread. The UI
 * thread then builds a horizontal, draggable strip of clips and creates the preview
 * asynchronously. Once the preview is ready, an EditCompositionManager connects the clips and
 * playback starts. Drags, taps and the cut-and-replace flow keep mediaMergeData, the adapter and
 * mSelectedList in the same order. Saving optionally adds a watermark layer, exports the preview,
 * and opens the result screen.
 */
package com.lansosdk.edit.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.dialog.ProgressDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKPlayCompletedListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.edit.adapter.EditDragTouchSelectAdapter;
import com.lansosdk.edit.adapter.EditNotchAdapter;
import com.lansosdk.edit.base.EditMyBaseActivity;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.jk.EditOnDoubleClickListener;
import com.lansosdk.edit.manager.EditCompositionManager;
import com.lansosdk.edit.type.EditVideoType;
import com.lansosdk.edit.utils.EditLoadingUtil;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.edit.utils.EditUIUtils;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.activity.SpacesItemDecorationLR;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.self.tools.event.BridaTixEventObject;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditActivityVideoEditorBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频拼图编辑
 */
public class EditVideoPuzzleActivity extends EditMyBaseActivity {

    /**
     * Bound in initUI from the content view; every view access below goes through it, so initUI
     * must run before any playback or strip method.
     */
    private EditActivityVideoEditorBinding binding;

    /**
     * Static, so it is shared by all instances of this activity. It is created only when the
     * preview's onCreate callback fires, and onDestroy cleans it and sets it back to null; play(),
     * the tap handlers and the render-frame listener use it without a check.
     */
    private static EditCompositionManager editCompositionManager;
    /**
     * Created lazily on the first showProgressDialog call and reused afterwards, so its title text
     * comes from that first call only.
     */
    private ProgressDialog progressDialog;

    private SwipeRecyclerView puzzleSwipe;
    private EditDragTouchSelectAdapter dragTouchAdapter;
    private long    startTimeMs;
    private boolean isEnd;

    /**
     * Set by doAddWater just before an export and removed again by resetWater once the exported
     * file exists.
     */
    private LSOLayer waterLsoLayer; // 水印layer

    private MediaMergeData   mediaMergeData;
    /**
     * Lets a drag vibrate once: it is cleared after the first vibration and set again when the
     * drag returns to idle.
     */
    private boolean          isVibrate      = true;
    /**
     * Index of the highlighted clip in the strip; taps, drags and "play all" update it.
     */
    private int              currentPlay    = 0;
    /**
     * Starts as localMediaLoader's selection (see getIntentData). initData appends the merge
     * clips, doInitView turns each entry into an LSOAsset, and initVideo clears the list after
     * connecting.
     */
    List<EditMediaEntityBean> mSelectedList; // 选择的本地资源

    /**
     * The data is read back with getSerializableExtra under the same "mediaMergeData" key, so the
     * key strings must match.
     */
    public static void launch(FragmentActivity fragment, MediaMergeData data) {
        Intent intent = new Intent(fragment, EditVideoPuzzleActivity.class);
        intent.putExtra("mediaMergeData", data);
        fragment.startActivity(intent);
    }

    @Override
    public void initData() {
        // This wait dialog stays up until initVideo hides it, either when connecting completes or
        // when connecting fails.
        HLanSoEditor.instance().getBridaTixRequest().showWaitDialog(mActivity);
        // Only the list is built off the UI thread. The strip must be built before doInitView,
        // because initVideo's completion callback writes to tvTimeTotal and tvTimeCurrent, which
        // addBottomItemPuzzle assigns.
        new TaskManager<Boolean>() {
            @Override
            public Boolean runOnBackgroundThread() {
                // With no merge data, nothing is appended, so the preview is built only from what
                // localMediaLoader already supplied. Each clip is tagged "video".
                if (mediaMergeData != null) {
                    for (MediaMergeListInfo mediaPath : mediaMergeData.getMediaMergeListInfos()) {
                        mSelectedList.add(new EditMediaEntityBean(mediaPath.getMediaPath(), "video"));
                    }
                }
                // The result value is ignored by runOnUIThread.
                return true;
            }

            @Override
            public void runOnUIThread(Boolean result) {
                addBottomItemPuzzle();
                doInitView();
            }
        }.start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_activity_video_editor;
    }

    @Override
    public void initUI() {
        binding = EditActivityVideoEditorBinding.bind(getContentView());
        mTitle.setTitleText("编辑");
        mTitle.setLeftButtonBack(R.mipmap.icon_back);
        mTitle.setRightTextButtonText("完成");
        // The right title text serves as the "Done" button. It gets the small-button background
        // and a listener that ignores rapid double taps.
        View viewById = mTitle.getTitleView().findViewById(R.id.title_right_text);
        viewById.setBackground(getResources().getDrawable(R.drawable.s_btn_small));
        // Playback is paused first so the preview is idle while the export options are shown.
        viewById.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // 完成
                pause();
                doSave();
            }
        });

        // Tapping the preview block toggles playback based on isPlaying(); initVideo also triggers
        // this listener through performClick.
        binding.eaveBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.eavePreview.isPlaying()) {
                    pause();
                    binding.eavePlayIcon.setVisibility(View.VISIBLE);
                } else {

                    play();
                    binding.eavePlayIcon.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 添加拼图view
     */
    private void addBottomItemPuzzle() {
        // The layout is inflated without attaching it to a parent, so it can be added at the end
        // with weighted layout params.
        View addView1 = LayoutInflater.from(mActivity).inflate(R.layout.edit_include_bottom_puzzle, binding.eaveVideoEditBottomLayout, false);
        // Kept in fields because the playback, duration and tap callbacks update these labels.
        tvTimeCurrent = addView1.findViewById(R.id.eave_time_current);
        tvTimeTotal = addView1.findViewById(R.id.eave_time_total);

        TextView play = addView1.findViewById(R.id.playAll);
        // The tag is passed to onBottomItemClick as the switch key, so it must equal the case
        // string there.
        play.setTag("播放全部");
        play.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                String tag = (String) v.getTag();
                onBottomItemClick(tag);
            }
        });

        // Long-press drag is left off here, so drags only start through whatever the adapter or
        // the library starts explicitly.
        puzzleSwipe = addView1.findViewById(R.id.puzzleSwipe);
        // 设置是否可以被长按拖动(默认没有打开)
        puzzleSwipe.setLongPressDragEnabled(false);
        // 设置是否自动加载更多
        puzzleSwipe.setAutoLoadMore(false);
        // 横向布局管理器
        puzzleSwipe.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // 监听拖拽，更新UI。
        puzzleSwipe.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Each move step swaps the same two positions in three places: the merge info
                // list, the adapter display and mSelectedList. For example, dragging from 2 to 1
                // swaps entries 2 and 1 in each, so the lists stay in step.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // 更新底部数据
                Collections.swap(mediaMergeData.getMediaMergeListInfos(), fromPosition, toPosition);
                // 通知Item发生了移动
                dragTouchAdapter.notifyItemMoved(fromPosition, toPosition);

                // 更新当前播放位置
                int newIndex = dragTouchAdapter.changeMap(fromPosition, toPosition);
                // changeMap reports where the highlighted item ended up after the swap, and
                // currentPlay follows it.
                currentPlay = newIndex;

                // 更新选择的资源顺序
                if (mSelectedList.size() > Math.max(fromPosition, toPosition)) {
                    Collections.swap(mSelectedList, fromPosition, toPosition);
                }
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不会换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // 拖拽状态改变时回调
        puzzleSwipe.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any change of drag state pauses playback, so the preview does not run while
                // clips are being reordered.
                pause();
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    if (isVibrate) {
                        // Vibrates for 100 ms only at the start of a drag, while isVibrate is
                        // still true.
                        Vibrator vib = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
                        vib.vibrate(100);   // 震动
                        isVibrate = false;
                    }
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    isVibrate = true;
                    // A full refresh after the drag ends redraws every item, since each step only
                    // used notifyItemMoved; the composition then takes the strip's new order.
                    dragTouchAdapter.notifyDataSetChanged();
                    syncLayerOrder(0);
                }
            }
        });

        // The adapter receives the same list object that the drag handler and the replace flow
        // change, so their changes show up in the strip.
        dragTouchAdapter = new EditDragTouchSelectAdapter(mActivity, mediaMergeData.getMediaMergeListInfos());
        // A double tap first highlights, selects, seeks and pauses, just like a single tap, and
        // then opens the cutter for that clip's file.
        dragTouchAdapter.setOnDoubleClickListener(new EditOnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick(int position) {
                if (binding.eavePreview != null) {
                    // 更改当前的播放位置
                    currentPlay = position;
                    dragTouchAdapter.setPlayView(position);
                    // 选中要裁切的view
                    binding.eavePreview.setSelectLayer(editCompositionManager.getLayerByIndex(position));
                    // 定位
                    binding.eavePreview.seekToTimeUs(editCompositionManager.getLayerByIndex(position).getStartTimeOfComp());
                    tvTimeCurrent.setText(EditTimeUtil.generateTime(editCompositionManager.getLayerByIndex(position).getStartTimeOfComp()));
                    // 暂停
                    pause();
                }
                // The success callback receives the path of the cut file; both a failure callback
                // and an unreadable result show the same "cut failed" toast.
                HLanSoEditor.instance().getBridaTixRequest().goToCut(mActivity, mediaMergeData.getMediaMergeListInfos().get(position).getMediaPath(), BridaTixVideoCutType.customVideoAreaNoWater, 0, -1, new OnListener<String>() {
                    @Override
                    public void onListen(String obj) {
                        // The layer is selected again because the cutter screen has taken the user
                        // away from the preview.
                        editCompositionManager.checkLayer(position);
                        // 选中要裁切的view
                        binding.eavePreview.setSelectLayer(editCompositionManager.getLayerByIndex(position));

                        //更新数据源
                        MediaInfo mediaInfo = new MediaInfo(obj);
                        // The merge data is updated only if the new file can be probed. vDuration
                        // is multiplied by 1000 for the millisecond field, so 4.5 becomes 4500.
                        if (mediaInfo.prepare()) {
                            mediaMergeData.getMediaMergeListInfos().get(position).setMediaPath(obj );
                            mediaMergeData.getMediaMergeListInfos().get(position).setVideoDurationMS((long) (mediaInfo.vDuration*1000));
                            EditMediaEntityBean editLocalMedia = new EditMediaEntityBean(obj, "video");
                            // Swaps the new file into the composition; the progress dialog tracks
                            // the replacement.
                            replaceVideo(editLocalMedia);
                        } else {
                            UIHelper.showToastShort("裁剪失败");
                        }
                    }
                }, error -> UIHelper.showToastShort("裁剪失败"));
            }

            // A single tap moves the highlight and seeks to that layer's composition start,
            // without opening the cutter.
            @Override
            public void onOneClick(int position) {
                if (binding.eavePreview != null) {
                    // 更改当前的播放位置
                    currentPlay = position;
                    dragTouchAdapter.setPlayView(position);
                    // 定位
                    binding.eavePreview.seekToTimeUs(editCompositionManager.getLayerByIndex(position).getStartTimeOfComp());
                    tvTimeCurrent.setText(EditTimeUtil.generateTime(editCompositionManager.getLayerByIndex(position).getStartTimeOfComp()));
                    // 暂停
                    pause();
                }
            }
        });
        puzzleSwipe.addItemDecoration(new SpacesItemDecorationLR(10));
        puzzleSwipe.setAdapter(dragTouchAdapter);

        // A width of 0 with weight 1 makes the strip fill the horizontal space left in the bottom
        // layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;    // 居中显示
        lp.weight = 1;
        binding.eaveVideoEditBottomLayout.addView(addView1, lp);
    }

    /**
     * 显示进度
     */
    public void showProgressDialog(String title, int progress, int index, int mTotal) {
        // The title, index and total are used only when the dialog is first built; later calls
        // only move the progress value.
        if (progressDialog == null) {
            String string = title + " ... (" + index + "/" + mTotal + ")";
            progressDialog = ProgressDialog.newInstance(string).setOnCancelListener(new OnSimpleListener() {
                @Override
                public void onListen() {
                    UIHelper.showToastShort("取消合成");
                    UIHelper.showLog("isEnd : " + isEnd);
                    if (isEnd) {


                    }
                }
            });
        }
        progressDialog.showProgressDialog(progress);
        progressDialog.show(mActivity);
    }

    /**
     * 隐藏进度弹窗
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 替换video
     *
     */
    private void replaceVideo(EditMediaEntityBean selectList) {
        // Progress and completion from replaceVideoLayer open and close the progress dialog. Every
        // layer is then deselected, and any exception ends in a toast instead of a crash.
        try {
            editCompositionManager.replaceVideoLayer(selectList, new EditCompositionManager.OnConnectVideoListener() {
                @Override
                public void onProgress(int process, int index, int length) {
                    EditVideoPuzzleActivity.this.showProgressDialog("替换资源中", process, index, length);
                }

                @Override
                public void onComplete(List<LSOLayer> lsoLayers) {
                    EditVideoPuzzleActivity.this.hideProgressDialog();
                }
            });
            editCompositionManager.unselectedAllLayer();
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToastShort("替换资源失败");
        }
    }

    /**
     * Brings the composition into the strip's order after a drag: the first clip from index from
     * on whose file differs from the strip's is replaced with the strip's file, and the next one is
     * looked at once that replacement is done.
     */
    private void syncLayerOrder(int from) {
        List<String> paths = editCompositionManager.getPaths();
        for (int i = from; i < paths.size(); i++) {
            String path = mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath();
            if (!path.equals(paths.get(i))) {
                final int next = i + 1;
                editCompositionManager.checkLayer(i);
                try {
                    editCompositionManager.replaceVideoLayer(new EditMediaEntityBean(path, "video"), new EditCompositionManager.OnConnectVideoListener() {
                        @Override
                        public void onProgress(int process, int index, int length) {
                        }

                        @Override
                        public void onComplete(List<LSOLayer> lsoLayers) {
                            // Posted, so the manager records this clip's path before the next
                            // clip is selected.
                            puzzleSwipe.post(() -> syncLayerOrder(next));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    UIHelper.showToastShort("替换资源失败");
                }
                return;
            }
        }
        editCompositionManager.unselectedAllLayer();
    }

    /**
     * Sums the millisecond durations of the clips before index. With durations 3000, 5000 and
     * 2000, index 2 gives 8000, and index 0 gives 0.
     */
    private long calDuration(int index) {
        long newTime = 0;
        for (int i = 0; i < index; i++) {
            newTime = newTime + mediaMergeData.getMediaMergeListInfos().get(i).getVideoDurationMS();
        }
        return newTime;
    }


    TextView tvTimeCurrent;
    TextView tvTimeTotal;

    /**
     * 视频合成底部工具点击事件
     *
     * @param tag 要操作的工具
     */
    public void onBottomItemClick(String tag) {
        // Only the "play all" tag is handled; any other tag does nothing.
        switch (tag) {
            case "播放全部":
                //播放第一个
                currentPlay = 0;
                dragTouchAdapter.setPlayView(currentPlay);
                puzzleSwipe.scrollToPosition(0);
                if (binding.eavePreview.isPlaying()) {
                    pause();
                    binding.eavePlayIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.eavePreview.seekToTimeUs(0);
                    tvTimeCurrent.setText(EditTimeUtil.generateTime(0));
                    play();
                    binding.eavePlayIcon.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns false as soon as a readable clip is taller than it is wide. Clips that fail
     * prepare() are skipped, square clips count as landscape, and an empty list gives true.
     */
    private boolean isHengVideo() {
        boolean isHeng = true;
        for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
            MediaInfo mediaInfo = new MediaInfo(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
            if (mediaInfo.prepare()) {
                if (mediaInfo.getWidth() < mediaInfo.getHeight()) {
                    isHeng = false;
                    break;
                }
            }
        }
        return isHeng;
    }

    /**
     * The continuation runs either right away, when no watermark is wanted, or after the watermark
     * bitmap arrives. In the bitmap path it runs only when the bitmap is non-null.
     */
    public void doAddWater(boolean addWater, OnSimpleListener onSimpleListener) {

        if (addWater) {
            HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(binding.eavePreview.getInputCompWidth(), new OnListener<Bitmap>() {
                @Override
                public void onListen(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The watermark is sized from the composition's input width, pinned to the
                        // bottom-left and looped, so it appears over the whole export.
                        waterLsoLayer = binding.eavePreview.addBitmapLayer(bitmap, 0);
                        waterLsoLayer.setPosition(LSOLayerPosition.LEFT_BOTTOM);
                        waterLsoLayer.setLooping(true);
                        if (onSimpleListener != null) {
                            onSimpleListener.onListen();
                        }
                    } else {
                        UIHelper.showToastShort("水印加载失败");
                    }
                }
            });
        } else {
            if (onSimpleListener != null) {
                onSimpleListener.onListen();
            }
        }
    }

    private void doSave() {

        // The callback reports whether the user chose a watermarked export.
        HLanSoEditor.instance().getBridaTixRequest().doExport(mActivity, EditVideoType.puzzle, new OnListener<Boolean>() {
            @Override
            public void onListen(Boolean addWater) {

                // 设置导出类型
                LSOExportType lsoExportType = EditUIUtils.isHighVersion() && isHengVideo() ? LSOExportType.TYPE_1080P
                        : (!EditUIUtils.isHighVersion() && isHengVideo() ? LSOExportType.TYPE_720P : (EditUIUtils.isHighVersion() && !isHengVideo() ? LSOExportType.TYPE_1080P : (!EditUIUtils.isHighVersion() && isHengVideo() ? LSOExportType.TYPE_720P : LSOExportType.TYPE_720P)));

                // 添加水印
                doAddWater(addWater, new OnSimpleListener() {
                    @Override
                    public void onListen() {
                        doRealSave(lsoExportType);
                    }
                });
            }
        });
    }

    /**
     * Both listeners are registered before startExport so the first progress and completion events
     * are not missed; a null type falls back to the default export.
     */
    private void doRealSave(LSOExportType lsoExportType) {
        binding.eavePreview.setOnExportProgressListener(new OnLanSongSDKExportProgressListener() {
            @Override
            public void onBridaTixSDKExportProgress(long pts, int percent) {
                if (loadingUtil != null) {
                    // Progress reaches the user only through the loading dialog created in
                    // doInitView.
                    loadingUtil.setMessage("  " + percent + "%  导出中,请稍后...");
                }
            }
        });
        binding.eavePreview.setOnExportCompletedListener(new OnLanSongSDKExportCompletedListener() {
            @Override
            public void onBridaTixSDKExportCompleted(String dstPath) {
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }

                // The watermark layer is removed only when the output file exists, so the preview
                // is back to normal before the result screen opens.
                if (FileUtil.isFileExist(dstPath)) {
                    resetWater();
                    HLanSoEditor.instance().getBridaTixRequest().jumpToVideoResult(mActivity, dstPath, dstPath, BridaTixVideoCutType.puzzle_concatenated);
                } else {
                    UIHelper.showToastShort("导出的视频不存在,请联系我们");
                }
            }
        });
        if (lsoExportType != null) {
            binding.eavePreview.startExport(lsoExportType);
        } else {
            binding.eavePreview.startExport();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the lifecycle to the preview so it can release playback while the screen is
        // hidden.
        binding.eavePreview.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the editor cache, destroys the preview, cleans the shared manager and sets it to
        // null, and cancels the loader's selections so they do not carry over to the next launch.
        super.onDestroy();

        HLanSoEditor.instance().clearCache(mActivity);
        binding.eavePreview.onDestroy();
        if (editCompositionManager != null) {
            editCompositionManager.clean();
            editCompositionManager = null;
        }
        localMediaLoader.cancelAllSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.eavePreview != null) {
            // After the preview resumes, it is paused if it was playing, so returning to the
            // screen never starts playback by itself.
            binding.eavePreview.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (binding.eavePreview.isPlaying()) {
                            binding.eavePreview.pause();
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


    //video合成最后一个界面,发起的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoSuccessClose(BridaTixEventObject.OnCustomVideoEditSuccessClose event) {
        // Runs on the main thread when the final merge screen asks to close. The finish is skipped
        // if the activity is already closing, and the zero transitions remove the exit animation.
        if (mActivity != null && !mActivity.isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Stops with a toast if any path fails to become an LSOAsset or the list is empty. Otherwise
     * it sets preview listeners and creates the preview asynchronously with one asset per selected
     * path.
     */
    public void doInitView() {

        EditNotchAdapter.getHasNotch();

        loadingUtil = new EditLoadingUtil(mActivity);
        List<LSOAsset> layersAskList = new ArrayList<LSOAsset>();
        layersAskList.clear();

        try {
            for (int i = 0; i < mSelectedList.size(); i++) {
                LSOAsset mLSOAsset = new LSOAsset(mSelectedList.get(i).path);
                layersAskList.add(mLSOAsset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToastShort("视频加载失败.请查看打印信息");
            return;
        }

        if (layersAskList.isEmpty()) {
            UIHelper.showToastShort("视频加载失败.请查看打印信息");
            return;
        }

        // This first duration listener only resets the cutoff flag; initVideo replaces it with one
        // that also refreshes the time labels.
        binding.eavePreview.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long currentTimeUs) {
                if (editCompositionManager.isCutoffVideo()) {
                    editCompositionManager.setCutoffVideo(false);
                }
            }
        });
        // Called by the preview before each frame, so the manager can track the current layer,
        // apply values for that time and look for a key frame there.
        binding.eavePreview.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {

            @Override
            public void onBeforeRenderFrame(long timeUs) {
                editCompositionManager.autoChangeCurrentPosition(timeUs);
                editCompositionManager.setValueAtTimeUs(timeUs);
                //查找此时间戳是否有关键帧
                editCompositionManager.findKeyFrame(timeUs);
            }
        });
        // The manager must be created before initVideo, because connecting the layers goes through
        // it; a failure in either step only shows a toast.
        binding.eavePreview.onCreateAsync(layersAskList, new OnCreateListener() {
            @Override
            public void onCreate() {
                try {
                    // 初始化composition
                    initCompositionManager();
                    // 初始化视频
                    initVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                    UIHelper.showToastShort("加载素材错误");
                }

            }
        });
    }


    /**
     * Layer selection is cleared before starting, so no layer stays selected during playback.
     */
    public void play() {
        // 取消布局选中
        editCompositionManager.unselectedAllLayer();
        if (binding.eavePreview != null) {
            // 开始播放
            startPlayback();
        }
        binding.eavePlayIcon.setVisibility(View.GONE);
    }

    public void pause() {
        if (binding.eavePreview != null) {
            // 暂停播放
            pausePlayback();
        }
        binding.eavePlayIcon.setVisibility(View.VISIBLE);
    }


    /**
     * 开始播放
     */
    private void startPlayback() {
        binding.eavePreview.start();
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        binding.eavePreview.pause();
    }

    /**
     * Seeks to the cut start of the first layer and resets the label to "00:00"; this runs when
     * playback completes.
     */
    public void backToVideoStart() {
        binding.eavePreview.seekToTimeUs(editCompositionManager.getLayerByIndex(0).getCutStartTimeUs());
        tvTimeCurrent.setText("00:00");
        pause();
    }


    /**
     * 初始化视频view
     */
    private void initVideo() throws IOException, LSOFileNotSupportException {
        // 如果存在本地选择的视频,则添加进composition
        if (this.mSelectedList != null && this.mSelectedList.size() > 0) {
            try {
                // 显示加载中
                loadingUtil.setMessage("增加素材, 进度:");
                // Recorded just before connecting, so the completion log measures only the connect
                // step.
                this.startTimeMs = System.currentTimeMillis();
                // 本地选择的composition加入第一个 第一次进入合成界面触发连接
                editCompositionManager.EditConnectLayer(mSelectedList, new EditCompositionManager.OnConnectVideoListener() {
                    @Override
                    public void onProgress(int index, int assetCount, int percent) {
                        loadingUtil.setMessage("增加素材, 进度:" + index + "(" + assetCount + "/" + percent + ")");
                    }

                    @Override
                    public void onComplete(List<LSOLayer> lsoLayers) {
                        // 关闭加载中
                        HLanSoEditor.instance().getBridaTixRequest().hideWaitDialog(mActivity);
                        // 打印加载的时间
                        UIHelper.showLog("极速加载, 时间: " + (((int) ((System.currentTimeMillis() - startTimeMs) / 1000.0f * 100)) / 100.0f) + " (秒)");
                        // 关闭加载中
                        loadingUtil.dismiss();
                        binding.eavePlayIcon.setVisibility(View.GONE);
                        // 预览视频
                        binding.eavePreview.startPreview(false);
                        // 完成回掉
                        binding.eavePreview.setOnPlayCompletedListener(new OnLanSongSDKPlayCompletedListener() {
                            @Override
                            public void onBridaTixSDKPlayCompleted() {
                                EditVideoPuzzleActivity.this.backToVideoStart();
                                binding.eavePlayIcon.setVisibility(View.VISIBLE);

                            }
                        });
                        //当时长改变时
                        binding.eavePreview.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {

                            @Override
                            public void onDurationChanged(long newTime) {

                                if (editCompositionManager.isCutoffVideo()) {
                                    editCompositionManager.setCutoffVideo(false);
                                }
                                refreshTime();
                            }
                        });
                        //当进度改变时
                        binding.eavePreview.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
                            @Override
                            public void onBridaTixSDKPlayProgress(long currentTimeUs, int progress) {
                                tvTimeCurrent.setText(EditTimeUtil.generateTime(currentTimeUs));
                                // At 100 percent, the label shows zero, matching the seek back to
                                // the start that completion triggers.
                                if (progress == 100) {
                                    tvTimeCurrent.setText(EditTimeUtil.generateTime(0));
                                }

                            }
                        });

                        tvTimeTotal.setText(EditTimeUtil.generateTime(editCompositionManager.getTotalDurationUs()));

                        // 点击播放按钮播放
                        binding.eaveBlock.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.eaveBlock.performClick();
                            }
                        }, 50);
                    }
                });
            } catch (Exception e) {
                HLanSoEditor.instance().getBridaTixRequest().hideWaitDialog(mActivity);
                e.printStackTrace();
                setLoadingFail();
                UIHelper.showToastShort("添加失败");
            }
            //清除所有选择的资源
            this.mSelectedList.clear();
        }
    }

    /**
     * updateInfo runs first so the total duration read next reflects the latest layers; the
     * current label is then synced to the preview's position.
     */
    private void refreshTime() {
        // 更新视频composition数据
        editCompositionManager.updateInfo();
        tvTimeTotal.setText(EditTimeUtil.generateTime(editCompositionManager.getTotalDurationUs()));
        // 更新数据后,时间同步
        tvTimeCurrent.setText(EditTimeUtil.generateTime(binding.eavePreview.getCurrentTimeUs()));
    }


    /**
     * Wraps the preview, so it has to be called from the preview's onCreate callback. Whenever the
     * current layer changes, the new layer is deselected.
     */
    private void initCompositionManager() {
        editCompositionManager = new EditCompositionManager(this.binding.eavePreview);
        editCompositionManager.setOnCurrentLayerChangeListener(new EditCompositionManager.OnCurrentLayerChangeListener() {
            @Override
            public void onCurrentLayerChange(int currentLayer, int newLayer, boolean isLayerStatusChange) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
                // 只要改变了就取消
                if (editCompositionManager != null) {
                    if (editCompositionManager.getLayerByIndex(newLayer) != null) {
                        editCompositionManager.getLayerByIndex(newLayer).setSelected(false);
                    }
                }
            }
        });
        editCompositionManager.setOnConnectVideoEventListener(new EditCompositionManager.OnConnectVideoEventListener() {
            @Override
            public void onAddVideo(int[] index) {
                // Requests a thumbnail for each newly connected layer by index.
                for (int i = 0; i < index.length; i++) {
                    int mIndex = index[i];
                    editCompositionManager.getConnectLayer(mIndex).getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                        @Override
                        public void onThumbnailBitmap(Bitmap bitmap) {

                        }

                        @Override
                        public void onCompleted(boolean success) {

                        }
                    });
                }
            }

            @Override
            public void onDeleteVideo(int index) {

            }

            @Override
            public void onReplaceVideo(int index) {

                // A replaced layer gets its thumbnail requested again, since its source file has
                // changed.
                editCompositionManager.getConnectLayer(index).getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                    @Override
                    public void onThumbnailBitmap(Bitmap bitmap) {

                    }

                    @Override
                    public void onCompleted(boolean success) {

                    }
                });
            }
        });
    }

    /**
     * Removal is asynchronous, and only happens if a watermark layer was ever added.
     */
    public void resetWater() {
        if (waterLsoLayer != null) {
            binding.eavePreview.removeLayerAsync(waterLsoLayer);
        }
    }

    @Override
    public void getIntentData() {

        // Reads the merge data under the same key that launch writes, and takes the selection from
        // localMediaLoader that initData appends to.
        mediaMergeData = (MediaMergeData) getIntent().getSerializableExtra("mediaMergeData");
        mSelectedList = localMediaLoader.getSelects();
    }
}
