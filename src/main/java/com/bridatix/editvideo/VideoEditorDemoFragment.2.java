/*
 * Builds a video editing screen: the chosen media paths become LSOAsset objects for an edit
 * player, and a horizontal main menu opens the clip, subtitle, audio, effect, mosaic, ratio and
 * background tools by item position. Most edits go through the EditVideoPresenter, which initView
 * creates and attaches before any listener can reach it; most listeners also check isPresenterNull
 * first. Panels such as the clip strip, the sound bar, the save and delete icons and the menu list
 * are shown and hidden together, so opening one tool hides the ones it conflicts with. Export runs
 * on the edit player, whose progress and completion callbacks update a dialog and hand the output
 * path to mPieceCallBack.
 */
package com.bridatix.editvideo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.BackgroundDialog;
import com.bridatix.editvideo.dialog.SpecialEffectsDialog;
import com.bridatix.editvideo.dialog.VideoSizeRatioDialog;
import com.bridatix.editvideo.popup.MosaicPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of EditVideoContract, while the presenter holds the layers and effects it
 * edits.
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {

    /**
     * Source media read once by initView to build the asset list; initVideo clears it after
     * passing it to the presenter.
     */
    List<MediaBean> mediaList = new ArrayList<>();
    RelativeLayout rlContainer;
    RecyclerView rvVideoOperate;


    //片尾片头
    RelativeLayout rlClip;
    LinearLayout llSound;
    /**
     * Set to true only when the add-video icon opens the selector, marking that launch apart from
     * the menu items that open the same selector.
     */
    private boolean isAddVideo;
    TextStylePopupWindow textStylePopupWindow;
    EditIconManager iconManager;
    SpecialEffectsDialog effectsDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    BackgroundDialog backgroundDialog;

    /**
     * Receives the exported path on success or onFail otherwise; while it is null, a finished
     * export only saves the draft and closes the dialog.
     */
    private PieceCallBack mPieceCallBack;

    ImageView addVideoIcon;
    ImageView deleteFrame;
    ImageView saveFrame;
    ImageView finishIv;
    ImageView returnIv;
    ImageView soundReturnIv;
    ImageView vPlay;
    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    /**
     * The mosaic rectangle most recently added from the mosaic popup; slider changes and single
     * removals act on this one rect only.
     */
    LSOMosaicRect lsoMosaicRect;
    MosaicView2 mosaicView;
    MosaicPopupWindow mosaicWindow;
    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;
    SubmenuPopupWindow submenuWindow;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;

    /**
     * Player position captured when the effects dialog opens, so MV effects are placed at that
     * time even if playback moves while the dialog is up.
     */
    private long addEffectTimeUs = 0L;
    /**
     * Set by the export dialog's close button; the next progress callback skips its update and
     * resets it to false.
     */
    boolean isExportCanceled = false;

    @Override
    public void initView() {
        findViews();
        presenter = new EditVideoPresenter();
        presenter.attachView(this);
        initClickEvent();
        initLayerTouchView();
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(mActivity.getApplicationContext());

        List<LSOAsset> list = new ArrayList<>();
        // If any path fails to become an asset, setup stops after a dialog, so a partial list is
        // never played.
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                list.add(new LSOAsset(mediaList.get(i).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(mActivity, "视频加载失败.请查看打印信息");
            return;
        }

        // An empty media list also stops here, so the player and menu are never built without
        // media.
        if (list.isEmpty()) {
            DemoUtil.showDialog(mActivity, "视频加载失败.请查看打印信息");
            return;
        }
        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加视频
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });

        initEditPlayer(list);
        // 主菜单
        List<IconNameItem> videoMenuBeanList = new ArrayList<>();
        for (int i = 0; i < iconManager.getVideoMenuTitle().length; i++) {
            videoMenuBeanList.add(new IconNameItem(iconManager.getVideoMenuIcon()[i], iconManager.getVideoMenuTitle()[i]));
        }

        MainMenuAdapter videoOperateMenuAdapter = new MainMenuAdapter(videoMenuBeanList, mActivity);
        rvVideoOperate.setAdapter(videoOperateMenuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(layoutManager);
        // Menu order maps to tools: 0 clips, 1 subtitles, 2 sound, 4 effects, 5 and 7 open the
        // selector with different arguments, 6 mosaic, 8 ratio, 9 background; position 3 and
        // anything past 9 do nothing. Every tap first clears the layer selection.
        videoOperateMenuAdapter.setOnClickListener(new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position, String title) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                switch (position) {
                    case 0:
                        //片头片尾
                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                        // The index is -1 when the presenter is gone or no main-track video is
                        // selected; the clip panel is already visible by then, and only the strip
                        // selection is skipped.
                        int index = isPresenterNull() ? -1 : ((EditVideoPresenter) presenter).getCurrentVideoIndex();
                        if (index == -1) {
                            onToast(" 选中主轴视频传入索引不正确 ", false);
                            return;
                        }
                        thumbnailsManager.checkThumbnailsStrip(index);
                        break;
                    case 1:
                        //字幕
                        initSubtitlePopupWindow();
                        break;
                    case 2:
                        //编辑音轨
                        llSound.setVisibility(View.VISIBLE);
                        rlClip.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        rvVideoOperate.setVisibility(View.GONE);
                        break;
                    case 4:
                        //特效
                        if (effectsDialog == null) {
                            effectsDialog = new SpecialEffectsDialog(mActivity, false, R.layout.dialog_specialeffects);
                        }
                        // Captured on each open, before the listener is replaced, so previews
                        // added in this session use the time at which the dialog appeared.
                        addEffectTimeUs = editPlayer.getCurrentTimeUs();
                        // Setting the listener on every open replaces the one from the last open,
                        // so a reused dialog never calls the presenter twice.
                        effectsDialog.setOnSpecialEffectsAddListener(new SpecialEffectsDialog.OnSpecialEffectsAddListener() {
                            @Override
                            public void OnSpecialEffectsAdd(int position, final SpecialEffectsBean specialEffectsBean) {
                                if (isPresenterNull()) return;
                                if (specialEffectsBean.isMv) {
                                    ((EditVideoPresenter) presenter).addLSOMvEffectPreview(specialEffectsBean.colorPath, specialEffectsBean.maskPath, addEffectTimeUs);
                                } else {
                                    //叠加特效效果预览
                                    int handler = ((EditVideoPresenter) presenter).addLSOEffectPreview(specialEffectsBean.jsonPath, true);
                                    // For plain effects the presenter returns a handler, and -1
                                    // means the preview could not be added.
                                    if (handler == -1) {
                                        onToast(getResources().getString(R.string.add_fail), false);
                                    }
                                }
                            }

                            @Override
                            public void OnConfirm(boolean isMvEffect) {
                                if (isPresenterNull()) return;
                                if (isMvEffect) {
                                    //点击添加
                                    ((EditVideoPresenter) presenter).addMvEffectComplete();
                                } else {
                                    ((EditVideoPresenter) presenter).addLSOEffectComplete();
                                }
                            }

                            @Override
                            public void OnCancel(boolean isMvEffect) {
                                if (isPresenterNull()) return;
                                //点击取消
                                if (isMvEffect) {
                                    ((EditVideoPresenter) presenter).cancelLSOMvEffect();
                                } else {
                                    ((EditVideoPresenter) presenter).cancelLSOEffect();
                                }
                            }
                        });
                        effectsDialog.setBottom();
                        effectsDialog.show();
                        break;
                    case 5:
                        jumpToSelectorAc(1, 2000);
                        break;
                    case 6:
                        //马赛克
                        if (mosaicWindow == null) {
                            // Created once at 180dp high and reused; cancelEnable(false) is
                            // applied only at creation.
                            mosaicWindow = new MosaicPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_mosaic, null), ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(mActivity, 180.0F), mActivity);
                            mosaicWindow.cancelEnable(false);
                        }
                        mosaicWindow.setType(-1);
                        final LSOLayer lsoLayer = isPresenterNull() ? null : ((EditVideoPresenter) presenter).getCurrentLayer();
                        // Without a current layer the tap ends here, before the popup is shown or
                        // any layer is locked.
                        if (lsoLayer == null) return;

                        mosaicWindow.setBottomPopup(rvVideoOperate);
                        mosaicWindow.setOnMosaicClickListener(new MosaicPopupWindow.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int type, float length) {
                                // Only type 1 reacts to the slider, and it changes the pixel width
                                // of the last added rect.
                                if (type == 1) {
                                    if (lsoMosaicRect != null) {
                                        lsoMosaicRect.setPixelWidth(length);
                                    }
                                }
                            }

                            @Override
                            public void onTypeChange(int type) {
                                if (type == 1) {
                                    // Each switch to type 1 adds a new rect, which becomes the
                                    // slider's target; the slider shows pixel width times 100, so
                                    // a width of 0.05 reads as 5. Any other type removes only that
                                    // last rect.
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100.0f);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Removes every mosaic rect on the layer, not just the last one,
                                // but only once some rect has been added while this fragment
                                // lives.
                                if (lsoMosaicRect != null) {
                                    lsoLayer.removeAllMosaicRect();
                                }
                            }
                        });
                        // lockAllLayer below is paired with unLockAllLayer here, so layers stay
                        // locked exactly while the mosaic popup is open; dismissing it also hides
                        // the mosaic overlay.
                        mosaicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ((EditVideoPresenter) presenter).unLockAllLayer();
                                mosaicView.setVisibility(View.GONE);
                            }
                        });
                        ((EditVideoPresenter) presenter).lockAllLayer();
                        break;

                    case 7:
                        jumpToSelectorAc(1, 1999);
                        break;
                    case 8:
                        // A new ratio dialog is built on every tap, unlike the effects and
                        // background dialogs, which are kept and reused.
                        videoSizeRatioDialog = new VideoSizeRatioDialog(mActivity, true, R.layout.dialog_proportion);
                        videoSizeRatioDialog.setBottom();
                        videoSizeRatioDialog.show();
                        videoSizeRatioDialog.setOnCheckVideoRatioListener(new VideoSizeRatioDialog.OnCheckVideoRatioListener() {
                            @Override
                            public void onCheckRatio(float width, float height, LSORatioType rationType) {
                                if (isPresenterNull()) return;
                                ((EditVideoPresenter) presenter).setVideoSizeRatio(rationType);
                            }
                        });
                        break;
                    case 9:
                        if (backgroundDialog == null) {
                            backgroundDialog = new BackgroundDialog(mActivity, true, R.layout.dialog_background);
                        }
                        if (isPresenterNull()) return;
                        // The background tool needs a current connected layer; the slider starts
                        // at that layer's blur level.
                        ConnectLayer connectLayer = ((EditVideoPresenter) presenter).getCurrentConnectLayer();
                        if (connectLayer == null) return;
                        backgroundDialog.indicatorSeekBar.setProgressValue(connectLayer.getBackgroundBlurLevel());
                        backgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
                                ((EditVideoPresenter) presenter).setVirtualBackground(progress, backgroundDialog.isApplyAll());
                            }

                            @Override
                            public void onChangeStart(float progress) {
                            }

                            @Override
                            public void onChangeEnd(float progress) {

                            }
                        });
                        backgroundDialog.setBottom();
                        backgroundDialog.show();
                    default:
                        break;

                }

            }
        });

        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the player's own playing state, so no separate play flag has to be
                // kept in step.
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        initClipRv();

    }

    @Override
    protected void initHandler(Message msg) {
        // Only message 1104 is handled, and it closes the host activity; other codes are ignored.
        switch (msg.what) {
            case 1104:
                mActivity.finish();
                break;
        }
    }

    private void initClickEvent() {
        //返回
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the clip tool: hides its panel and icons, shows the main menu again and
                // clears the thumbnail, timeline and layer selections.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                layerTouchView.clearAllLayers();
            }
        });

        //完成
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the quit popup opens, so the video does not keep
                // running behind it.
                pause();
                initQuitEditPopupWindow();
            }
        });

        //编辑音轨返回
        soundReturnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the sound bar is hidden and the menu restored; the other panels were
                // already hidden when case 2 opened it.
                llSound.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
            }
        });
        //音乐
        musicLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result, so the chosen audio comes back through this fragment's
                // activity-result path, not through a listener.
                Intent intent = new Intent(mActivity, VideoEditSelectorAudioResActivity.class);
                intent.putExtra("result_code", 2004);
                startActivityForResult(intent, 1666);
            }
        });
        //音效
        soundEffectsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSoundEffectsPopupWindow();
            }
        });
        //录音
        soundRecordingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceRecordingPopupWindow();
            }
        });

        //空白处的事件拦截
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
                rlClip.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
            }
        });
    }

    private void extracted() {
        // Starts a 720P export on the edit player, then builds the progress dialog and the
        // listeners that follow it.
        editPlayer.startExport(LSOExportType.TYPE_720P);
        final ExportProgressDialog exportProgressDialog = new ExportProgressDialog(mActivity);
        exportProgressDialog.setOnClickCloseListener(new ExportProgressDialog.OnClickCloseListener() {
            @Override
            public void onClose() {
                //点击关闭
                editPlayer.cancelExport();
                isExportCanceled = true;
            }
        });
        editPlayer.setOnExportProgressListener(new OnLanSongSDKExportProgressListener() {
            @Override
            public void onBridaTixSDKExportProgress(long ptsUS, int percent) {
                // If the user closes the dialog at 40%, the next callback prints nothing and
                // clears the flag, so a later export shows its percentages again.
                if (!isExportCanceled) {
                    exportProgressDialog.setMessage("  " + percent + "%  " + getResources().getString(R.string.jianying_VideoOperateActivity_tips_loading2));
                } else {
                    isExportCanceled = false;
                }
            }
        });
        editPlayer.setOnExportCompletedListener(new OnLanSongSDKExportCompletedListener() {
            @Override
            public void onBridaTixSDKExportCompleted(final String dstPath) {
                // The draft is saved whether or not the export worked; success is judged only by
                // whether dstPath names an existing file.
                saveToDraftBox();

                if (FileUtil.fileExist(dstPath)) {
                    if (mPieceCallBack != null) {
                        mPieceCallBack.onSuccess(dstPath);
                    }
                } else {
                    if (mPieceCallBack != null) {
                        mPieceCallBack.onFail();
                    }
                }
                // The dialog closes after the callback has run, on both the success and the
                // failure path.
                exportProgressDialog.dismiss();
            }
        });
    }

    private void initVideo() throws IOException, LSOFileNotSupportException {
        // Only runs when there is media; a null or empty list leaves everything untouched.
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // The icon manager is prepared on AsyncTask's serial executor, off the calling
                // thread and one task at a time, while connectLayer runs on the caller.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        iconManager.prepare();
                    }
                });
                // A missing presenter returns before the clear below, so mediaList keeps its
                // entries in that case.
                if (isPresenterNull()) return;
                ((EditVideoPresenter) presenter).connectLayer(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
            }
            // Cleared once connectLayer has been attempted, even when it threw, so the same media
            // is not connected twice.
            mediaList.clear();
        }

    }

}
