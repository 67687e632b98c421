/*
 * Drives a video-editing screen. Taps on the picture-in-picture clip menu either toggle layer
 * effects directly or open per-layer dialogs. The fragment launches a media selector and routes
 * the chosen files into the presenter according to the result code, and it keeps the edit player
 * in step with the fragment lifecycle. Editing work goes through the presenter, guarded by
 * isPresenterNull, after which the fragment hides panels and updates the timeline. A subtitle
 * editor slides in over the timeline and pushes each text change to the current text layer.
 */
package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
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

public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {

    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    CustomHorizontalScrollView scrollView;

    ClipAdapter clipAdapter;
    RelativeLayout rlClip;

    TimeLinesManager timeLinesManager;
    LinearLayout textStyleEditContainer;
    EditText inputText;
    ImageView saveFrame;
    ImageView deleteFrame;

    /**
     * Layer that receives subtitle edits; while it is null, typing in inputText changes nothing on
     * screen.
     */
    LSOLayer textLayer;
    /**
     * Holds the text state of the subtitle being edited, loaded from a TextInfo and compared with
     * each edit before the layer is updated.
     */
    CustomText customText = new CustomText();

    EditIconManager iconManager;

    VideoAdjustDialog videoAdjustDialog;
    FilterDialog filterDialog;

    VolumeDialog volumeDialog;

    VideoNoTransparentDialog videoNoTransparentDialog;

    /**
     * Chooses the branch taken for result code 1998: true adds the selection (as pictures or
     * videos), false replaces the current video with the first item.
     */
    private boolean isAddVideo;
    /**
     * Slides the text style container down out of view, from translation 0 to containerHeight.
     */
    ValueAnimator   subtitleEditAnimatorInPop;
    /**
     * Slides the text style container up into view, from translation containerHeight to 0.
     */
    ValueAnimator   subtitleEditAnimatorOutPop;
    /**
     * Distance in pixels the subtitle panel travels; both animators scale it by their 0 to 1
     * fraction.
     */
    int containerHeight;
    ThumbnailsManager thumbnailsManager;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them
     * until onDestroy clears it.
     */
    private static DraftBox         draftBox;
    /**
     * Target of selector result 2006 (a cover image) and of a result code 0 (the first tab is
     * selected again).
     */
    CoverPopupWindow                   coverPopupWindow;

    /**
     * Wires the clip menu to one picture-in-picture layer; positions 0 to 10 map to the actions
     * below. A TotalLayer is passed wherever a LayerWrapper is expected, so the dialogs act on the
     * same layer.
     */
    private void initPipClipAdapter(TotalLayer pipLayer) {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this listener instance, so each call to initPipClipAdapter starts
            // rotation again at 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Green matting toggles: an active matte is cancelled, otherwise green
                        // matting is set together with a fixed level.
                        if (null != pipLayer) {
                            if (pipLayer.getLsoLayer().isGreenMatting()) {
                                pipLayer.getLsoLayer().cancelGreenMatting();
                            } else {
                                pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                                pipLayer.getLsoLayer().setGreenMattingLevel(10);
                            }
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
                        // Position of this layer in the presenter's added layers; -1 means it is
                        // not tracked, and the method stops with a toast.
                        int index = presenter.findTotalLayerPosition(pipLayer);
                        if (index == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        // The path is read by index before deleteAddedLayer runs, while the index
                        // still points at this layer; it is then deselected in the media loader so
                        // the selector no longer shows it as added.
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get( index).getPath());
                        presenter.deleteAddedLayer(pipLayer);
                        timeLinesManager.deleteTimeLine(pipLayer);
                        rlClip.setVisibility(View.GONE);
                        break;
                    case 6:
                        initCropPopupWindow(pipLayer);
                        break;
                    case 7:
                        initAnimationPopupWindow(pipLayer);
                        break;
                    case 8:
                        // each tap applies the next angle in 90-degree steps
                        pipLayer.getLsoLayer().setRotation(angle);
                        // Trace: the first tap sets 90, then 180, then 270, then 360. At 360 the
                        // counter resets to 0 and becomes 90 again, so the cycle repeats.
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        // Re-binds the touch view to the rotated layer so its handles follow the
                        // new orientation.
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9:
                        // Horizontal mirror toggle, keyed on isMirrorX; position 10 does the same
                        // for the vertical axis with isMirrorY.
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10:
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

    private void initVideoNoTransparentDialog(LayerWrapper commonLayer) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(mActivity, true, R.layout.dialog_video_no_transparent);
        }
        // The dialog reads the layer's current opacity before show, so the seek bar opens at the
        // layer's value.
        videoNoTransparentDialog.percent = commonLayer.getLsoConcatVideoLayer().getOpacityPercent();
        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();
        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float value) {
                // Opacity is applied on every progress tick, so the preview changes while
                // dragging, and this dialog has no revert step.
                commonLayer.getLsoConcatVideoLayer().setOpacityPercent(value);
            }

            @Override
            public void onChangeEnd(float value) {

            }

            @Override
            public void onChangeStart(float value) {

            }
        });
    }

    private void initVolumeDialog(LayerWrapper commonLayer) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(mActivity, true, R.layout.dialog_volume);
        }
        volumeDialog.setBottom();
        volumeDialog.show();
         // Volume before editing, captured so the close button can restore it.
         float former = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(former);
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeEnd(float value) {
                // Volume is committed only when a drag ends, not while it is in progress.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(value);

            }

            @Override
            public void onChangeStart(float value) {

            }

            @Override
            public void onProgressChange(float value) {

            }
        });
        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();
                // Close undoes any drags by writing back the captured volume; confirm only
                // dismisses and keeps the last value set.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(former);

            }
        });
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();

            }
        });

    }


    private void initVideoAdjustDialog(LayerWrapper wrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(mActivity, true, R.layout.dialog_video_adjust);
        }
        // The adjust dialog is created once and reused, so it is pointed at the current layer
        // before each show.
        videoAdjustDialog.setmVideoLayer(wrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();
    }

    private void initFilterDialog(LayerWrapper wrapper) {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(mActivity, true, R.layout.dialog_filter);
        }
        filterDialog.setLayer(wrapper);
        filterDialog.setBottom();
        filterDialog.show();
    }

    /**
     * Appends the selected media through the presenter, then hides the clip panel and frame
     * buttons and clears the thumbnail selection, since the edited clip set has changed.
     */
    private void addVideo(List<MediaBean> list) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(list);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the current video layer with one selection. A failure is caught here and reported
     * with a toast instead of being thrown out of onActivityResult.
     */
    private void replaceVideo(MediaBean bean) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.replaceVideoLayer(bean);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);
        }
    }

    private void insertPicture(List<MediaBean> list) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(list);

        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail),false);
        }
    }


    /**
     * Only the first selection is used. Each check must pass before the presenter is used: the
     * path must exist as a file and have a supported audio format.
     */
    private void addAudioByVideo(List<MediaBean> list) {
        MediaBean bean = list.get(0);
        if (!FileUtil.dirIfNotExist(bean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }

        if (!FileUtil.supportAudioFormat(bean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }

        if (isPresenterNull()) {
            return;
        }
        // The layer label joins a string resource and the media name with two spaces.
        LSOAudioLayer lsoAudioLayer = presenter.addAudioLayer(bean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form)
                + "  " + list.get(0).name).getLsoAudioLayer();

        if (lsoAudioLayer == null) {
            onToast(getResources().getString(R.string.add_fail),false);
            return;
        }
        // The cast applies before the multiply, so the product is computed in long; for example,
        // 1500 and 4000 become 1,500,000 and 4,000,000.
        lsoAudioLayer.setCutDurationUs(((long) bean.cutStartTime * 1000), ((long) bean.cutEndTime * 1000));
    }

    /**
     * Launches the selector with request code 1666. A non-positive maxCount becomes 20 and a
     * non-positive resultCode becomes 1998, the code that onActivityResult treats as add or
     * replace.
     */
    private void jumpToSelectorAc(int maxCount, int resultCode) {

        Intent intent = new Intent(mActivity, VideoEditSelectorResActivity.class);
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
        // Rebuilds the already-added path list from scratch: every connected layer, plus added
        // layers tagged water_mark or pip, compared ignoring case. Other added layers are not
        // listed.
        if (null != localMediaLoader.getAddedPathList()) {
            if (!isPresenterNull()) {
                localMediaLoader.getAddedPathList().clear();
                for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                    localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
                }
                for (int j = 0; j < presenter.getAddedLayers().size(); j++) {
                    if (null != presenter.getAddedLayersByIndex(j).getLsoLayer() && (presenter.getAddedLayersByIndex(j).getLsoLayer().getTag().equalsIgnoreCase("water_mark")
                            || presenter.getAddedLayersByIndex(j).getLsoLayer().getTag().equalsIgnoreCase("pip"))) {
                        localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(j).getPath());
                    }
                }
            }
        }
        startActivityForResult(intent, 1666);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires request code 1666; the result code set when the selector was
        // launched decides which action handles localMediaLoader's selection.
        if (requestCode == 1666 && resultCode == 1998) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if ((null != list) && (list.size() > 0)) {
                // Image-ness is judged from the first item's type alone, so the whole list is
                // inserted as pictures or added as videos together.
                if (isAddVideo) {
                    if (list.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(list);
                    } else {
                        addVideo(list);
                    }
                } else {
                    replaceVideo(list.get(0));
                }
            }
        } else if (requestCode == 1666 && resultCode == 1999) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            if (!FileUtil.dirIfNotExist(list.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            try {
                if (isPresenterNull()) {
                    return;
                }
                // The new video layer is placed at the player's current position, in microseconds.
                presenter.addVideoLayerAsync(list.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        } else if (requestCode == 1666 && resultCode == 2000) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            String imagePath = list.get(0).path;
            if (!FileUtil.dirIfNotExist(imagePath)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            isPresenterNull();
            // Adds the picture as a bitmap layer tagged water_mark, the tag that jumpToSelectorAc
            // later lists among added paths, then selects it for editing.
            LSOLayer lsoLayer = presenter.addBitmapLayer(imagePath, "water_mark", getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark))
                    .getLsoConcatVideoLayer();
            if (lsoLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            selectLayer(lsoLayer);
        } else if (requestCode == 1666 && resultCode == 2002) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            // Sets the first selection as the background of the connected layer currently in
            // focus.
            presenter.getCurrentConnectLayer().setBackgroundPath(list.get(0).path);
        } else if (requestCode == 1666 && resultCode == 2004) {
            // The selection is copied into a new list before cancelSelected, so the steps after it
            // work on this copy.
            List<MediaBean> list = new ArrayList<>();
            list.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (list.size() == 0) {
                return;
            }
            addAudioByVideo(list);
        } else if (requestCode == 1666 && resultCode == 2006) {
            List<MediaBean> list = new ArrayList<>();
            list.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (list.size() == 0) {
                return;
            }
            if(null != coverPopupWindow){
                coverPopupWindow.setCoverImageToView(list.get(0).path);
            }
        }else if (requestCode == 1666 && resultCode == 0) {
            if(null != coverPopupWindow){
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (editPlayer != null) {
            // Resume completes asynchronously; once it does, a player that is playing is paused,
            // so the screen always comes back paused.
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while checking or pausing the player is reported with a
                        // toast, and pause() is attempted again.
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage),true);
                        pause();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editPlayer != null) {
            editPlayer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the player, drop the static draft box, detach the presenter and
        // clean its edit manager, cancel and clear both animators, then release the icons.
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

    private void initShowSubtitleEditAnimator() {
        // Example with containerHeight 600: at fraction 0.5 this sets 600 - 300 = 300, and at
        // fraction 1 it ends at 0, fully shown.
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight - containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    // Example with containerHeight 600: at fraction 0.5 this sets 300, and at
                    // fraction 1 it ends at 600, out of view.
                    textStyleEditContainer.setTranslationY(containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
    }

    /**
     * Loads the subtitle into customText and the input, puts the cursor at the end, slides the
     * style panel in, pauses playback and hides the timeline scroll view.
     */
    private void showSubtitleEditPopup(TextInfo textInfo) {
        if (inputText == null || textInfo == null) {
            return;
        }
        customText.loadTextInfo(textInfo);
        inputText.setText(textInfo.getContent());
        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());
        // The panel is made visible as soon as the slide-in starts, so it is drawn during the
        // motion.
        subtitleEditAnimatorOutPop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                textStyleEditContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Slides in only when the panel is displaced; a translation of 0 means it is already in
        // place.
        if (textStyleEditContainer.getTranslationY() != 0) {
            subtitleEditAnimatorOutPop.start();
        }
        pause();
        scrollView.setVisibility(View.GONE);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (customText == null || textLayer == null) {
                    return;
                }
                // Comparison ignores case, so an edit that differs only in letter case is treated
                // as unchanged and skipped.
                if (customText.getContent().equalsIgnoreCase(s.toString())) {
                    return;
                }
                customText.setContent(s.toString());
                // Each accepted change is written to customText first and then applied to
                // textLayer, so the layer always shows the latest content.
                updateTextLayer(customText, textLayer);

            }
        });
    }
}
