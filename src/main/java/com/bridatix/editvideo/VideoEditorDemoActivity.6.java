/*
 * Drives a video-editing screen by opening popup windows anchored to the operation list
 * (rvVideoOperate) for exporting, adding subtitles, editing a layer's submenu, choosing
 * animations, cropping and adding sound effects. Choices made in these popups are turned into
 * calls on the presenter, which adds, deletes and looks up layers, or on editPlayer, which
 * exports. Most popups are built on first use, sized from the heights their views have at that
 * moment, and then kept in fields, so later openings reuse them and only re-bind their listeners.
 * setMosaicViewSize sizes a mosaic overlay to the player and keeps dragging inside the selected
 * layer's rectangle.
 */
package com.bridatix.editvideo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.AnimationAddPopupWindow;
import com.bridatix.editvideo.popup.AnimationPopupwindow;
import com.bridatix.editvideo.popup.CropPopupWindow;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.bridatix.editvideo.popup.SoundEffectsPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORect;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;

import java.io.File;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    SubtitlePopupWindow subtitleWindow;
    LSOLayerTouchView layerTouchView;
    SubmenuPopupWindow submenuWindow;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    AnimationPopupwindow animationPopupwindow;
    AnimationAddPopupWindow animationAddPopupWindow;
    CropPopupWindow cropPopupWindow;
    MosaicView2 mosaicView;
    LSOEditPlayer editPlayer;
    /**
     * One CustomText instance is shared by every subtitle: each new subtitle loads its TextInfo
     * into it and then reads the rendered bitmap back from it.
     */
    CustomText customText = new CustomText();
    /**
     * Holds the layer created by the most recent subtitle; it is null when that add failed.
     */
    LSOLayer textLayer;
    TimeLinesManager timeLinesManager;
    ExportPopupWindow exportPopupWindow;
    /**
     * Set to the asset path of the animation chosen most recently, whatever its type.
     */
    String animationPath;
    RelativeLayout container;
    RelativeLayout container_all;
    RelativeLayout rlContainer;
    RelativeLayout rlTime;
    RecyclerView rvVideoOperate;
    CustomHorizontalScrollView scrollView;

    /**
     * Needs a current layer in the presenter, because the overlay is confined to that layer's
     * on-screen rectangle; every drag of the overlay is passed to mosaicRect in that same
     * coordinate space.
     */
    private void setMosaicViewSize(LSOMosaicRect mosaicRect){
        mosaicRect.setEnable(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mosaicView.getLayoutParams();
        layoutParams.width  = editPlayer.getWidth();
        layoutParams.height  = editPlayer.getHeight();
        mosaicView.setLayoutParams(layoutParams);
        mosaicView.setVisibility(View.VISIBLE);
        RectF layerRectF = new RectF();
        // For a layer at x=100, y=50, width=300, height=200, the limit rectangle below becomes
        // left 100, top 50, right 400, bottom 250.
        LSORect currentRectInView =  presenter.getCurrentLayer().getCurrentRectInView(); //获取当前选中图层的在view里的位置矩形
        layerRectF.left = currentRectInView.x;
        layerRectF.top = currentRectInView.y;
        layerRectF.right = layerRectF.left + currentRectInView.width;
        layerRectF.bottom = layerRectF.top + currentRectInView.height;
        mosaicView.setLimitRectF(layerRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            // A single LSORect is reused and overwritten on every move event instead of a new one
            // being allocated each time.
            LSORect lsoRect = new LSORect(0,0,0,0);
            @Override
            public void onMove(float x, float y, float width, float height) {
                lsoRect.x = x;
                lsoRect.y = y;
                lsoRect.width = width;
                lsoRect.height = height;
                if(mosaicRect!=null){
                    // The width and height passed here come from the layer rectangle captured when
                    // the listener was installed, so they do not follow later resizing of the
                    // layer.
                    mosaicRect.setMosaicRect2(lsoRect, layerRectF.width(),layerRectF.height());
                }
            }
        });
    }

    /**
     * 选择导出分辨率
     */
    public void initExportPopupWindow() {
        // The height (scroll view, plus 220 dp, plus the time bar) is computed only when the popup
        // is first built, so later layout changes do not resize it.
        if (exportPopupWindow == null) {
            int height = scrollView.getHeight() + MeasureUtil.dip2px(VideoEditorDemoActivity.this, 220) + rlTime.getHeight();
            exportPopupWindow = new ExportPopupWindow(getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            exportPopupWindow.cancelEnable(true);
        }
        // If the popup is already showing, this returns before the popup is shown again or its
        // buttons are re-bound.
        if (exportPopupWindow.isShowing()) {
            return;
        }
        exportPopupWindow.setBottomPopup(rvVideoOperate);
        // Each button dismisses the popup and then starts an export at a fixed size: btn360 to
        // 360P, btn480 to 480P, btn544 to 540P, btn720 to 720P and btn1088 to 1080P.
        exportPopupWindow.btn360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_360P);
            }
        });
        exportPopupWindow.btn480.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_480P);
            }
        });
        exportPopupWindow.btn544.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_540P);
            }
        });
        exportPopupWindow.btn720.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_720P);
            }
        });
        exportPopupWindow.btn1088.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_1080P);
            }
        });
    }

    //region 字幕
    private void initSubtitlePopupWindow() {
        // The subtitle popup is built once, with the same height as the operation list.
        if (subtitleWindow == null) {
            int height = rvVideoOperate.getHeight();
            subtitleWindow = new SubtitlePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            subtitleWindow.cancelEnable(true);
        }
        subtitleWindow.setBottomPopup(rvVideoOperate);
        // Steps after text entry: the text becomes a TextInfo, CustomText renders it to a bitmap
        // asynchronously, and the result is added as a layer on the main thread before the edit
        // popup opens.
        subtitleWindow.setOnCreateSubtitleListener(new SubtitlePopupWindow.OnCreateSubtitleListener() {
            @Override
            public void OnCreateSubtitle(String text) {
                subtitleWindow.dismiss();
                TextInfo textInfo = new TextInfo(text); //创建一个文字信息内容
                customText.loadTextInfo(textInfo);
                customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // runOnUiThread makes sure the layer add and the popup display run on the
                        // main thread, whichever thread delivers onSuccess.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // By the time the bitmap is ready the presenter may already be
                                // gone, and then nothing is added.
                                if (isPresenterNull()) {
                                    return;
                                }
                                // Reads the bitmap from customText rather than from the callback
                                // argument; getLsoLayer is null when the layer could not be
                                // created.
                                textLayer = presenter.addTextLayer(customText.getTextBitmap(), textInfo, true).getLsoLayer();

                                if (textLayer == null) {
                                    onToast(" 文字添加失败！", true);
                                    return;
                                }
                                showSubtitleEditPopup(textInfo);
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }


    /**
     * Opens the submenu for one layer; the cached submenu is re-targeted on each call through its
     * title, layer and menu type.
     */
    private void initSettingPopupWindow(String title, String menuType, TotalLayer totalLayer) {
        // Must run before setAdjustAttributePopupWindow below; otherwise the submenu would be
        // given a null popup the first time.
        initAdjustAttributePopupWindowNoShow();
        if (totalLayer == null) {
            toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
            return;
        }
        if (submenuWindow == null) {
            int height = rvVideoOperate.getHeight();
            submenuWindow = new SubmenuPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_setting, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            submenuWindow.cancelEnable(false);
        }
        submenuWindow.setAdjustAttributePopupWindow(adjustAttributePopupWindow);
        submenuWindow.setSettingTitle(title);
        submenuWindow.setTotalLayer(totalLayer);
        submenuWindow.setMenuType(menuType);
        // When the submenu is already open, it is only re-targeted in place and not shown a second
        // time.
        if (!submenuWindow.isShowing()) {
            submenuWindow.setBottomPopup(rvVideoOperate);
        }
        if(submenuWindow.getOnSubmenuDeleteListener()==null){
            submenuWindow.setOnSubmenuOperationListener(new SubmenuPopupWindow.OnSubmenuOperationListener() {
                @Override
                public void onDeleteLayer(TotalLayer totalLayer) {
                    if (isPresenterNull()) {
                        return;
                    }
                    // A position of -1 means the presenter no longer lists this layer, so the user
                    // is told the delete failed and nothing is removed.
                    if (presenter.findTotalLayerPosition(totalLayer) == -1) {
                        onToast(getResources().getString(R.string.delete_fail), true);
                        return;
                    }
                    presenter.deleteAddedLayer(totalLayer);
                    // After the layer is removed, its path is unselected in localMediaLoader.
                    localMediaLoader.cancelSelected(totalLayer.getPath());
                }
            });
        }
        // Re-bound on every call so that the animation popup opens for the layer currently shown
        // in the submenu.
        submenuWindow.animation_ll.setOnClickListener(new View.OnClickListener() {//动画
            @Override
            public void onClick(View v) {
                initAnimationPopupWindow(totalLayer);
            }
        });
        submenuWindow.back.setOnClickListener(new View.OnClickListener() {//子菜单返回主菜单
            @Override
            public void onClick(View v) {
                // The touch selection and the timeline check are cleared before dismissing, so no
                // layer stays selected after returning to the main menu.
                layerTouchView.clearAllLayers();
                timeLinesManager.clearCheck();
                submenuWindow.dismiss();
            }
        });
    }

    /**
     * 初始化调整属性弹窗，只创建不显示
     */
    private void initAdjustAttributePopupWindowNoShow() {
        if (adjustAttributePopupWindow == null) {
            // Height covers the scroll view plus the time bar; it is fixed when the popup is first
            // created.
            int heightTime = scrollView.getHeight() + rlTime.getHeight();
            adjustAttributePopupWindow = new AdjustAttributePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null), ViewGroup.LayoutParams.MATCH_PARENT, heightTime, this);
            adjustAttributePopupWindow.cancelEnable(false);
        }
    }


    /**
     * 打开动画界面
     */
    private void initAnimationPopupWindow(final LayerWrapper commonLayer) {
        // The height is read on every call but is used only when the popup is first built.
        int height = rvVideoOperate.getHeight();
        if (animationPopupwindow == null) {
            animationPopupwindow = new AnimationPopupwindow(getLayoutInflater().inflate(R.layout.popupwindow_animation, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationPopupwindow.cancelEnable(true);
        }
        animationPopupwindow.setBottomPopup(rvVideoOperate);
        animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes: 5000 is the entrance animation, 5001 the exit animation and 5002 the
                // group animation.
                initAnimationAddPopupWindow(5000, commonLayer);
            }
        });
        animationPopupwindow.animation_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimationAddPopupWindow(5001, commonLayer);
            }
        });
        animationPopupwindow.animation_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimationAddPopupWindow(5002, commonLayer);
            }
        });
    }

    /**
     * The seek bar works in seconds while layer durations are in microseconds, so values are
     * scaled by 1,000,000 in both directions.
     */
    private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
        if (animationAddPopupWindow == null) {
            int height = container.getHeight();
            animationAddPopupWindow = new AnimationAddPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationAddPopupWindow.cancelEnable(true);
        }
        if (isPresenterNull()) {
            return;
        }
        animationAddPopupWindow.setType(type);
        // Range runs from 0.1 s up to the total duration in seconds; for example, a duration of
        // 15,000,000 µs gives a maximum of 15.0.
        animationAddPopupWindow.animation_time.setRangeValue(0.1f, presenter.getDuration() * 1.0f / 1000 / 1000);
        if (type == 5000 && commonLayer.getLsoAnimationIn() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationInDuration() * 1.0f / 1000 / 1000);
            // When an entrance animation already exists, the slider shows its length and the
            // previously chosen item is highlighted after a 200 ms delay rather than at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationInIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == 5001 && commonLayer.getLsoAnimationOut() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationOutDuration() * 1.0f / 1000 / 1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationOutIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if(type==5002&&commonLayer.getLsoAnimationGroup().size()!=0){
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationGroupDuration() * 1.0f / 1000 / 1000);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        }else {
            animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
            animationAddPopupWindow.animation_time.setProgressValue(1.0f);
            switch (type) {
                case 5000://入场
                    commonLayer.setAnimationInDuration(1000000, true);
                    break;
                case 5001://出场
                    commonLayer.setAnimationOutDuration(1000000, true);
                    break;
                case 5002://组合
                    commonLayer.setAnimationGroupDuration(1000000, true);
                    break;
            }
        }

        // Any selection is cleared before the popup shows; for an existing animation, the delayed
        // refresh above selects its item again afterwards.
        if (animationAddPopupWindow.animationAddAdapter != null) {
            animationAddPopupWindow.animationAddAdapter.cancelSelect();
        }
        animationAddPopupWindow.setBottomPopup(rvVideoOperate);
        animationAddPopupWindow.setOnAddAnimationListener(new AnimationAddPopupWindow.OnAddAnimationListener() {
            @Override
            public void OnAddAnimation(int index) {
                // Index 0 is the cancel entry: it removes this type's animation (all group
                // animations for 5002), resets the count to "0" and hides the time row.
                if (index == 0) {//取消动画
                    animationAddPopupWindow.times_current.setText("0");
                    switch (type) {
                        case 5000://入场
                            commonLayer.removeAnimationIn();
                            break;
                        case 5001://出场
                            commonLayer.removeAnimationOut();
                            break;
                        case 5002://组合
                            commonLayer.removeAllGroupAnimation();
                            break;
                    }
                    animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
                    return;
                }
                switch (type) {
                    case 5000://入场

                        // The current duration is read before the animation is replaced and
                        // applied again afterwards, so swapping, for example, a 2,500,000 µs
                        // entrance animation keeps its length.
                        long inDuration = commonLayer.getAnimationInDuration();
                        commonLayer.setLsoAnimationIn(animationPath = EditIconManager.getAnimationIn(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationInDuration(inDuration, true);
                        commonLayer.setAnimationInIndex(index);
                        break;
                    case 5001://出场
                        long outDuration = commonLayer.getAnimationOutDuration();
                        commonLayer.setLsoAnimationOut(animationPath = EditIconManager.getAnimationOut(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationOutDuration(outDuration, true);
                        commonLayer.setAnimationOutIndex(index);
                        break;
                    case 5002://组合
                        long duration;
                        long groupDuration = commonLayer.getAnimationGroupDuration();

                        // A group duration of 0 means none has been set yet, so the slider value
                        // is used instead; a slider value of 1.5 gives 1,500,000 µs.
                        if(groupDuration==0){
                            duration = (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                        }else {
                            duration = groupDuration;
                        }

                        // New group animations are allowed only while the presenter counts fewer
                        // than 20; each one starts at the player's current time, and the count
                        // label shows how many the layer now has.
                        if(presenter.getConnectLayerAnimationCount()<20) {
                            commonLayer.setLsoAnimationGroup(animationPath = EditIconManager.getAnimationGroup(VideoEditorDemoActivity.this, index), index, editPlayer.getCurrentTimeUs(), false);
                            animationAddPopupWindow.times_current.setText(commonLayer.getLsoAnimationGroup().size() + "");
                            commonLayer.setAnimationGroupDuration(duration, true);
                        }else {
                            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_animation_group_max),true);
                        }
                        break;
                }
            }
        });
        animationAddPopupWindow.animation_time.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float currentProcgress) {

            }

            @Override
            public void onChangeStart(float startProcgress) {

            }

            @Override
            public void onChangeEnd(float endProgress) {
                switch (type) {
                    case 5000://入场
                        commonLayer.setAnimationInDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                    case 5001://出场
                        commonLayer.setAnimationOutDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                    case 5002://组合
                        commonLayer.setAnimationGroupDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                }
            }
        });
    }

    /**
     * 图层开始裁剪
     */
    private void initCropPopupWindow(final LayerWrapper commonLayer) {
        // Unlike the other popups, the crop popup is built fresh on every call and fills the
        // screen; the main container is hidden while it is open.
        cropPopupWindow = new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);
        cropPopupWindow.setCommonLayer(commonLayer);
        cropPopupWindow.cancelEnable(false);
        cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
        container_all.setVisibility(View.GONE);
        cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the background playback resumes, the main container is shown again
                // and the layer's concat video layer is selected again.
                if (isPresenterNull()) {
                    return;
                }
                presenter.resumeVideoBackground();
                container_all.setVisibility(View.VISIBLE);
                selectLayer(commonLayer.getLsoConcatVideoLayer());
            }
        });
    }

    /**
     * 初始化音效
     */
    private void initSoundEffectsPopupWindow() {
        if (soundEffectsPopupWindow == null) {
            // Height is the container height minus the operation list height, fixed when the popup
            // is first built.
            int height = rlContainer.getHeight() - rvVideoOperate.getHeight();
            soundEffectsPopupWindow = new SoundEffectsPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            soundEffectsPopupWindow.cancelEnable(false);
        }
        // This check comes after creation, so with no presenter the popup is still built but is
        // neither bound nor shown.
        if (isPresenterNull()) {
            return;
        }
        soundEffectsPopupWindow.setOnSoundEffectsClickListener(new SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
            @Override
            public void onClickAdd(int index, NetDataBean netDataBean) {
                String audioPath;
                // The first sound effect is used directly from its mp3url; every other one is
                // looked up by that URL in the file map, and the path of the mapped File is used.
                if (index == 0) {  //第一项直接使用mp3url
                    audioPath = netDataBean.getAssetsBean().getMp3url();
                } else {  //其他音效使用mp3url对应的本地文件
                    audioPath = ((File) netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url())).getPath();
                }
                // A false result from FileUtil.dirIfNotExist is reported as a missing audio file,
                // and nothing is added.
                if (!FileUtil.dirIfNotExist(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // The layer is named with the trimmed asset text; if no audio layer is produced,
                // the popup stays open, because only a successful add dismisses it.
                if (presenter.addAudioLayer(audioPath, netDataBean.getAssetsBean().getText().trim()).getLsoAudioLayer() == null) {
                    onToast(getResources().getString(R.string.add_fail) + " ", true);
                    return;
                }
                soundEffectsPopupWindow.dismiss();
            }
        });
        soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
    }


}
