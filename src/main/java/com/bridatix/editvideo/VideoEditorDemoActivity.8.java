/*
 * Hosts the video editing screen: it opens the media picker, then sends each returned selection to
 * the presenter, which adds, replaces or inserts layers. A shared clip adapter shows either the
 * main-clip actions (clipList) or the picture-in-picture actions (pipList); the refresh methods
 * swap its data and click handling. Bottom dialogs for filter, adjustment, volume and opacity are
 * created on first use and then reused for whichever layer is passed in. The lifecycle callbacks
 * forward to the LSOEditPlayer, and onDestroy releases the player, presenter, animators and icon
 * manager.
 */
package com.bridatix.editvideo;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritedex.base.jk.OnListener;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.FilterDialog;
import com.bridatix.editvideo.dialog.VideoAdjustDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.dialog.VolumeDialog;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.CoverPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {

    ThumbnailsManager thumbnailsManager;
    ImageView saveFrame;
    ImageView deleteFrame;

    /**
     * Static, so it is shared by every instance of this activity and outlives any single one;
     * onDestroy sets it back to null.
     */
    private static DraftBox draftBox;

    TimeLinesManager timeLinesManager;
    /**
     * Holds the actions for a main clip; refreshClipAdapterItem enables or disables items by fixed
     * index, so the list needs at least eleven entries.
     */
    List<ClipBean> clipList;
    List<ClipBean> pipList;
    /**
     * Tells onActivityResult whether a plain picker result (1998) adds new media or replaces the
     * current clip.
     */
    private boolean isAddVideo;
    ClipAdapter clipAdapter;
    /**
     * Distance in pixels that the text style container slides in the subtitle animators.
     */
    int containerHeight;
    CoverPopupWindow coverPopupWindow;
    LSOEditPlayer editPlayer;
    EditIconManager iconManager;
    LSOLayerTouchView layerTouchView;
    RelativeLayout rlClip;
    LinearLayout textStyleEditContainer;

    FilterDialog filterDialog;

    /**
     * Creates the dialog only on first call and points it at the given layer each time, so one
     * instance serves every layer.
     */
    private void initFilterDialog(LayerWrapper wrapper) {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(this, true, R.layout.dialog_filter);
        }
        filterDialog.setLayer(wrapper);
        filterDialog.setBottom();
        filterDialog.show();
    }

    VideoAdjustDialog videoAdjustDialog;

    private void initVideoAdjustDialog(LayerWrapper wrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(this, true, R.layout.dialog_video_adjust);
        }
        // The adjust dialog works on the wrapper's concat video layer, not on the wrapper itself.
        videoAdjustDialog.setmVideoLayer(wrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();
    }

    VolumeDialog volumeDialog;

    private void initVolumeDialog(LayerWrapper commonLayer) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(this, true, R.layout.dialog_volume);
        }

        volumeDialog.setBottom();
        volumeDialog.show();


        // The volume is read before any change so the close button can restore it; for example, a
        // start of 0.8 dragged to 0.3 returns to 0.8 on close.
        float percent = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(percent);



        // The listeners are set again on every call because the dialog is reused, so they must
        // refer to the layer passed this time.
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                // The volume is written only when the drag ends, not on every progress step.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(progress);


            }
        });
        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(percent);

            }
        });
        // Confirm only dismisses, because onChangeEnd has already applied the new volume.
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();

            }
        });

    }

    VideoNoTransparentDialog videoNoTransparentDialog;

    private void initVideoNoTransparentDialog(LayerWrapper commonLayer) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(this, true, R.layout.dialog_video_no_transparent);
        }

        // The current opacity is handed to the dialog before show() so it opens at the layer's
        // present value.
        videoNoTransparentDialog.percent = commonLayer.getLsoConcatVideoLayer().getOpacityPercent();
        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();


        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Opacity is applied live while dragging, and no handler restores the earlier
                // value.
                commonLayer.getLsoConcatVideoLayer().setOpacityPercent(progress);
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {

            }
        });

    }


    /**
     * Enables or disables clip actions for the current layer. Item 8 is disabled when one or no
     * layer is connected, and items 4, 5, 9 and 10 are disabled for a concat bitmap layer. With
     * isNeedOnCreate the main list is put back into the shared adapter and initClipAdapter runs
     * again.
     */
    private void refreshClipAdapterItem(boolean isNeedOnCreate) {
        if (isPresenterNull()) {
            return;
        }

        if (presenter.getConnectLayersSize() <= 1) {
            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }

        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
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

        if (isNeedOnCreate) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        // The adapter must be told its data changed, because setEdit only changes the beans it
        // holds.
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * Installs the click handler for the picture-in-picture actions on the shared adapter,
     * replacing the main-clip handler. The position picks the action, so its order has to match
     * pipList.
     */
    private void initPipClipAdapter(TotalLayer pipLayer) {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The rotation state lives in this listener, so each call to initPipClipAdapter makes
            // a new listener that starts again at 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        if (pipLayer == null) {
                            break;
                        }
                        // 切换绿幕抠图
                        if (pipLayer.getLsoLayer().isGreenMatting()) {
                            pipLayer.getLsoLayer().cancelGreenMatting();
                        } else {
                            pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            pipLayer.getLsoLayer().setGreenMattingLevel(10);
                        }
                        break;
                    case 1:
                        initFilterDialog(pipLayer);
                        break;
                    case 2:
                        initVideoAdjustDialog(pipLayer);
                        break;
                    case 3:
                        initVolumeDialog(pipLayer);
                        break;
                    case 4:
                        initVideoNoTransparentDialog(pipLayer);
                        break;
                    case 5:
                        if (isPresenterNull()) {
                            return;
                        }
                        // The layer's position in the added list is needed to find its path, and
                        // -1 means it is not found, so nothing is deleted.
                        int deletePosition = presenter.findTotalLayerPosition(pipLayer);
                        if (deletePosition == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        // The path is read before deleteAddedLayer, while the index still points
                        // at this layer, so the picker unmarks the right file.
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get(deletePosition).getPath());

                        presenter.deleteAddedLayer(pipLayer);
                        // 删除画中画
                        timeLinesManager.deleteTimeLine(pipLayer);
                        // The action panel is hidden because the layer it acts on is gone.
                        rlClip.setVisibility(View.GONE);
                        break;
                    case 6:
                        initCropPopupWindow(pipLayer);
                        break;
                    case 7:
                        initAnimationPopupWindow(pipLayer);
                        break;
                    case 8:
                        // 旋转功能
                        pipLayer.getLsoLayer().setRotation(angle);
                        angle = angle == 360 ? 0 : angle;
                        angle += 90;
                        // The layer is set on the touch view again so its frame follows the new
                        // rotation.
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9:
                        // 水平翻转
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10:
                        // 垂直翻转
                        if (pipLayer.getLsoLayer().isMirrorY()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(false, true);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Puts the picture-in-picture action list into the shared adapter and binds its clicks to this
     * layer.
     */
    private void refreshPipClipAdapterItem(TotalLayer pipLayer) {
        clipAdapter.replaceData(pipList);
        initPipClipAdapter(pipLayer);
        clipAdapter.notifyDataSetChanged();
    }


    private void addVideo(List<MediaBean> mediaBeanList) {
        addVideo(mediaBeanList, false, false);
    }

    /**
     * Hands the media to the presenter and then hides the action panel and frame buttons and
     * clears the thumbnail selection, since the clip layout changes. Exceptions are only printed.
     */
    private void addVideo(List<MediaBean> mediaBeanList, boolean isLastPosition, boolean ifAnimation) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(mediaBeanList, isLastPosition, ifAnimation, null);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cleanup as addVideo, but a failure shows a replace-failed toast.
     */
    private void replaceVideo(MediaBean mediaBean) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.replaceVideoLayer(mediaBean);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);

        }
    }

    private void insertPicture(List<MediaBean> mediaBeanList) {
        insertPicture(mediaBeanList, false, false,null);
    }

    /**
     * Goes through the same presenter connectLayer path as addVideo but passes a listener for the
     * created layers, and unlike addVideo it leaves the panels as they are.
     */
    private void insertPicture(List<MediaBean> mediaBeanList, boolean isLastPosition, boolean ifAnimation, OnListener<List<LSOLayer>> addPicListener) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(mediaBeanList, isLastPosition, ifAnimation, addPicListener);

        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail), false);
        }
    }


    /**
     * Opens the picker with request code 1666. A maxCount or resultCode of zero or less falls back
     * to 20 and 1998.
     */
    private void jumpToSelectorAc(int maxCount, int resultCode) {
        Intent intent = new Intent(VideoEditorDemoActivity.this, VideoEditSelectorResActivity.class);
        if (maxCount <= 0) {
            intent.putExtra("max_count", 20);
        } else {
            intent.putExtra("max_count", maxCount);
        }

        if (resultCode <= 0) {
            intent.putExtra("result_code", 1998);
        } else {
            intent.putExtra("result_code", resultCode);
        }

        // Rebuilds the picker's list of paths already in use: it is cleared first so it holds no
        // duplicates, then filled with every connected layer and every added layer tagged
        // water_mark or pip, matched without regard to case.
        if (localMediaLoader.getAddedPathList() != null && !isPresenterNull()) {
            localMediaLoader.getAddedPathList().clear();
            for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
            }
            for (int i = 0; i < presenter.getAddedLayers().size(); i++) {
                // Added layers with no LSOLayer, such as audio wrappers, are skipped before their
                // tag is read.
                if (presenter.getAddedLayersByIndex(i).getLsoLayer() == null) {
                    continue;
                }
                if (presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("water_mark") || presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("pip")) {
                    localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(i).getPath());
                }

            }

        }
        startActivityForResult(intent, 1666);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every picker return uses request 1666, and the purpose is told apart by the result code
        // alone.
        if (requestCode == 1666 && resultCode == 1998) {
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList != null && newWrapperList.size() > 0) {
                if (isAddVideo) {
                    // Only the first item's type is checked, so a mixed selection is handled as
                    // all pictures or all videos.
                    if (newWrapperList.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(newWrapperList);
                    } else {
                        addVideo(newWrapperList);
                    }
                } else {
                    // Replacing uses only the first selected item.
                    replaceVideo(newWrapperList.get(0));
                }
            }
        } else if (requestCode == 1666 && resultCode == 1999) { //画中画
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (!FileUtil.dirIfNotExist(newWrapperList.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            try {
                if (isPresenterNull()) {
                    return;
                }
                // The new layer is placed at the player's current time.
                presenter.addVideoLayerAsync(newWrapperList.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        } else if (requestCode == 1666 && resultCode == 2000) { //水印
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }

            String path = newWrapperList.get(0).path;

            if (!FileUtil.dirIfNotExist(path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            isPresenterNull();
            // The layer is tagged water_mark so jumpToSelectorAc lists its path as in use; a null
            // layer means the presenter could not place it.
            LSOLayer layer = presenter.addBitmapLayer(path, "water_mark", getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (layer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            selectLayer(layer);

        } else if (requestCode == 1666 && resultCode == 2002) { //背景

            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            presenter.getCurrentConnectLayer().setBackgroundPath(newWrapperList.get(0).path);


        } else if (requestCode == 1666 && resultCode == 2004) { //添加音效

            // The selection is copied before cancelSelected clears the loader, so the copy keeps
            // the chosen items.
            List<MediaBean> newWrapperList = new ArrayList<>();
            newWrapperList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (newWrapperList.size() == 0) {
                return;
            }
            addAudioByVideo(newWrapperList);
        } else if (requestCode == 1666 && resultCode == 2006) {
            List<MediaBean> newWrapperList = new ArrayList<>();
            newWrapperList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (coverPopupWindow != null) {
                coverPopupWindow.setCoverImageToView(newWrapperList.get(0).path);
            }
        } else if (requestCode == 1666 && resultCode == 0) { //取消选择
            if (coverPopupWindow != null) {
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }

    /**
     * 添加音效
     */
    private void addAudioByVideo(List<MediaBean> mediaBeanList) {
        // Only the first item is used. The file must exist and have a supported audio format
        // before the presenter is asked for an audio layer.
        MediaBean videoBean = mediaBeanList.get(0);
        if (!FileUtil.dirIfNotExist(videoBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }
        if (!FileUtil.supportAudioFormat(videoBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }
        if (isPresenterNull()) {
            return;
        }
        LayerWrapper wrapper = presenter.addAudioLayer(videoBean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form) + "  " + mediaBeanList.get(0).name);
        LSOAudioLayer audioLayer = wrapper.getLsoAudioLayer();
        if (audioLayer == null) {
            onToast(getResources().getString(R.string.add_fail), false);
            return;
        }
        // The cut values are multiplied by 1000 to reach the microseconds the setter expects; for
        // example, a cutStartTime of 1500 becomes 1,500,000. The cast to long comes before the
        // multiply, so the product cannot overflow int.
        audioLayer.setCutDurationUs((long) videoBean.cutStartTime * 1000, (long) videoBean.cutEndTime * 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (editPlayer != null) {
            // The player resumes asynchronously and then pauses if it is playing, so the editor
            // always comes back paused. A failure shows an error toast and calls pause().
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                        pause();
                    }
                }
            });

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editPlayer != null) {
            editPlayer.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed first, then the presenter is detached and its edit manager
        // cleaned, and the animators are cancelled so no update reaches the container after
        // destroy.
        super.onDestroy();
        if (editPlayer != null) {
            editPlayer.onDestroy();

        }
        if (draftBox != null) {
            draftBox = null;
        }

        if (presenter != null) {
            presenter.detachView();
            presenter.getEditManager().clean();
        }
        if (subtitleEditAnimatorInPop != null) {
            subtitleEditAnimatorInPop.cancel();
            subtitleEditAnimatorInPop = null;
        }

        if (subtitleEditAnimatorOutPop != null) {
            subtitleEditAnimatorOutPop.cancel();
            subtitleEditAnimatorOutPop = null;
        }
        if (iconManager != null) {
            iconManager.release();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key opens the quit confirmation popup instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitEditPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;

    /**
     * Builds two 200 ms animators that slide the text style container by containerHeight. OutPop
     * moves it from containerHeight to 0, so it slides into view, and InPop moves it from 0 to
     * containerHeight, so it slides away. For example, with a height of 600 at value 0.5 both are
     * at 300.
     */
    private void initShowSubtitleEditAnimator() {
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0, 1).setDuration(200);
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight - containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0, 1).setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });

    }

}
