/*
 * Runs the video editing screen. initView creates and attaches the presenter, turns each mediaList
 * path into an LSOAsset, starts the edit player, and fills two horizontal menus that share one
 * click listener. That listener first clears the layers on the touch view. It then switches on a
 * menu title to show the clip, sound or more panels, or to open dialogs and popups for stickers,
 * effects, ratio, canvas blur, mosaic and watermarks, whose callbacks forward the user's choices
 * to the presenter. Fields such as addEffectTimeUs, lsoMosaicRect and aeModelObject carry values
 * from the menu click to the callbacks that fire later.
 */
package com.bridatix.editvideo;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.BackgroundDialog;
import com.bridatix.editvideo.dialog.SpecialEffectsDialog;
import com.bridatix.editvideo.dialog.StickerDialog;
import com.bridatix.editvideo.dialog.VideoSizeRatioDialog;
import com.bridatix.editvideo.popup.MosaicPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.lansosdk.videoeditor.LanSoEditor;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements EditVideoContract.View so the presenter attached in initView can call back into this
 * screen.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {

    /**
     * saveFrame and deleteFrame are shown or hidden by the clip and sound menu entries.
     */
    ImageView saveFrame;
    ImageView deleteFrame;

    // 主轴视频
    LinearLayout llSound;   //声音
    RelativeLayout rlClip;  //剪辑
    RelativeLayout rl_operate; //更多操作
    RecyclerView rvVideoOperate; //操作
    RecyclerView rvVideoOperate2; //水印 片尾

    /**
     * Every menu click clears all layers on this view before the chosen tool opens.
     */
    LSOLayerTouchView layerTouchView;
    ImageView addVideoIcon;

    ImageView vPlay;           // 播放按钮

    /**
     * Built by initEditPlayer from the loaded assets; the play button toggles it, and the effects
     * entry reads its current time.
     */
    LSOEditPlayer editPlayer;  // 播放器

    TimeLinesManager timeLinesManager;

    private Dialog waterDialog;
    private Dialog waterDialog2;
    //特效
    SpecialEffectsDialog effectsDialog;
    BackgroundDialog backgroundDialog;
    StickerDialog stickerDialog;
    /**
     * Captured when the effects dialog is opened, so an MV preview starts at that playhead
     * position even if playback moves on while the dialog is up.
     */
    private long addEffectTimeUs = 0;//特效/MV起始时间(us)

    VideoSizeRatioDialog videoSizeRatioDialog;
    EditIconManager iconManager;

    /**
     * Passed to the template request and replaced by the model it returns, so the next template
     * click starts from the last chosen model.
     */
    private Object aeModelObject;

    ThumbnailsManager thumbnailsManager;

    //马赛克
    LSOMosaicRect lsoMosaicRect;
    MosaicView2 mosaicView;
    MosaicPopupWindow mosaicWindow;

    /**
     * Each path becomes one LSOAsset in initView; an empty list ends setup with an error dialog.
     */
    List<MediaBean> mediaList = new ArrayList<>();
    private boolean isAddVideo;

    @Override
    protected void initHandler(Message msg) {
        // Only message 1104 closes the screen; any other message is ignored here.
        if (msg.what == 1104) {
            finish();
        }
    }

    @Override
    public void initView() {
        findViews();

        // The presenter must exist and be attached before the menu callbacks below can call it.
        presenter = new EditVideoPresenter();
        presenter.attachView(this);

        initClickEvent();

        initLayerTouchView();
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(getApplicationContext());

        List<LSOAsset> lsoVideoList = new ArrayList<>();
        // An exception from any single LSOAsset aborts the whole load; the dialog is shown and the
        // return skips the player, menus and play button setup.
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                lsoVideoList.add(new LSOAsset(mediaList.get(i).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }
        // An empty mediaList builds no assets and ends setup in the same way.
        if (lsoVideoList.isEmpty()) {
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }

        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets isAddVideo before opening the selector.
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });


        // The player is set up only once every asset has loaded.
        initEditPlayer(lsoVideoList);

        List<IconNameItem> iconNameItemList = new ArrayList<>();
        // Icons and titles are paired by index, and the loop length comes from the title array, so
        // the icon array must be at least that long.
        for (int i = 0; i < iconManager.getVideoMenuTitle().length; i++) {
            iconNameItemList.add(new IconNameItem(iconManager.getVideoMenuIcon()[i], iconManager.getVideoMenuTitle()[i]));
        }
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(iconNameItemList, this);
        rvVideoOperate.setAdapter(mainMenuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate2.setLayoutManager(linearLayoutManager2);

        MainMenuAdapter.OnClickListener onClickListener = new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i, String s) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                // Dispatches on the title at index i in iconManager's menu, not on the s argument.
                switch (iconManager.getVideoMenuTitle()[i]) {
                    case "剪辑"://剪辑
                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);

                        // The value is -1 either when the presenter is null or when it reports no
                        // video; in both cases a toast is shown and the thumbnail strip is not
                        // checked.
                        int currentIndex = isPresenterNull() ? -1 : presenter.getCurrentVideoIndex();
                        if (currentIndex == -1) {
                            onToast(" 选中主轴视频传入索引不正确 ",false);
                            break;
                        }
                        thumbnailsManager.checkThumbnailsStrip(currentIndex);
                        break;
                    case "文字"://文字
                        initSubtitlePopupWindow();
                        break;
                    case "贴纸"://贴纸
                        // The dialog is created once and reused, but a new select listener is set
                        // on each open and replaces the previous one.
                        if (stickerDialog == null) {
                            stickerDialog = new StickerDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_sticker, true);
                        }


                        stickerDialog.mAdapterContent.setOnStickerSelectListener(new StickerAdapter.OnStickerSelectListener() {
                            @Override
                            public void onSelected(ImageView imageView, int index, StickerBean sticker) {
                                LSOLayer layer = null;
                                // GIF stickers are added by path; other stickers are added by
                                // their id.
                                if (sticker.isGif) {
                                    if (!isPresenterNull()) {
                                        layer = presenter.addGifLayer(sticker.path, "sticker", getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }

                                } else {
                                    if (!isPresenterNull()) {
                                        layer = presenter.addBitmapLayer(sticker.id, "sticker", getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }
                                }
                                // The layer stays null when the presenter is null, so a failure
                                // toast is shown and no dismiss hook is set.
                                if (layer == null) {
                                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_add_sticker_fail), true);
                                    return;
                                }

                                LSOLayer finalLayer = layer;
                                // Selection waits until the dialog closes, and each pick replaces
                                // the dismiss listener, so only the most recently added sticker
                                // becomes selected.
                                stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        if (finalLayer != null) {
                                            selectLayer(finalLayer);
                                        }
                                    }
                                });
                            }
                        });
                        stickerDialog.setBottom();
                        stickerDialog.show();
                        break;
                    case "特效"://MV特效
                        if (effectsDialog == null) {
                            effectsDialog = new SpecialEffectsDialog(VideoEditorDemoActivity.this, false, R.layout.dialog_specialeffects);
                        }
                        // Read before the dialog is shown, so that effect previews use the time at
                        // which the menu was tapped.
                        addEffectTimeUs = editPlayer.getCurrentTimeUs();
                        effectsDialog.setOnSpecialEffectsAddListener(new SpecialEffectsDialog.OnSpecialEffectsAddListener() {
                            @Override
                            public void OnSpecialEffectsAdd(int position, SpecialEffectsBean effectsBean) {
                                if (isPresenterNull()) return;
                                if (effectsBean.isMv) {
                                    presenter.addLSOMvEffectPreview(effectsBean.colorPath, effectsBean.maskPath, addEffectTimeUs);
                                } else {
                                    // JSON effects report -1 on failure, which triggers a toast;
                                    // MV previews give no result to check.
                                    int layerId = presenter.addLSOEffectPreview(effectsBean.jsonPath, true);
                                    if (layerId == -1)
                                        onToast(getResources().getString(R.string.add_fail), false);
                                }
                            }

                            @Override
                            public void OnConfirm(boolean isMv) {
                                if (isPresenterNull()) return;
                                if (isMv)
                                    presenter.addMvEffectComplete();
                                else
                                    presenter.addLSOEffectComplete();
                            }

                            @Override
                            public void OnCancel(boolean isMv) {
                                if (isPresenterNull()) return;
                                if (isMv)
                                    presenter.cancelLSOMvEffect();
                                else
                                    presenter.cancelLSOEffect();
                            }
                        });
                        effectsDialog.setBottom();
                        effectsDialog.show();
                        break;
                    case "更多"://其他操作
                        rl_operate.setVisibility(View.VISIBLE);
                        break;
                    case "声音"://声音
                        llSound.setVisibility(View.VISIBLE);
                        rlClip.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        rvVideoOperate.setVisibility(View.GONE);

                        break;
                    case "模板":
                        // Runs only when LanSoEditor.bridaTixRequest is set; the lambda stores the
                        // model the request returns.
                        if (LanSoEditor.bridaTixRequest != null) {
                            LanSoEditor.bridaTixRequest.onModelClick(VideoEditorDemoActivity.this, aeModelObject, model -> aeModelObject = model);
                        }
                        break;
                    case "比例"://更改视频比例
                        // A new ratio dialog is built on every click, unlike the sticker and
                        // effect dialogs.
                        videoSizeRatioDialog = new VideoSizeRatioDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_proportion);
                        videoSizeRatioDialog.setBottom();
                        videoSizeRatioDialog.show();
                        videoSizeRatioDialog.setOnCheckVideoRatioListener(new VideoSizeRatioDialog.OnCheckVideoRatioListener() {
                            @Override
                            public void onCheckRatio(float width, float height, LSORatioType ratioType) {
                                if (isPresenterNull()) return;
                                presenter.setVideoSizeRatio(ratioType);
                            }
                        });
                        break;
                    case "加水印":
                        jumpToSelectorAc(1, 2000);
                        break;
                    case "画中画":
                        jumpToSelectorAc(1, 1999);
                        break;
                    case "马赛克":
                        // The popup is built once, 180dp tall converted to pixels, and reused
                        // afterwards.
                        if (mosaicWindow == null) {
                            View view = getLayoutInflater().inflate(R.layout.popupwindow_mosaic, null);
                            int height = MeasureUtil.dip2px(VideoEditorDemoActivity.this, 180);
                            mosaicWindow = new MosaicPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, height, VideoEditorDemoActivity.this);
                            mosaicWindow.cancelEnable(false);
                        }
                        // Resets the popup type before each open.
                        mosaicWindow.setType(-1);
                        // Without a current layer, this return leaves the whole click handler, so
                        // the popup is not shown and no layers are locked.
                        LSOLayer lsoLayer = isPresenterNull() ? null : presenter.getCurrentLayer();
                        if (lsoLayer == null) {
                            return;
                        }

                        mosaicWindow.setBottomPopup(rvVideoOperate);
                        mosaicWindow.setOnMosaicClickListener(new MosaicPopupWindow.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int type, float progress) {
                                // Slider changes for type 1 set the pixel width; they are ignored
                                // until a rect has been created.
                                if (type == 1 && lsoMosaicRect != null) {
                                    lsoMosaicRect.setPixelWidth(progress);
                                }
                            }

                            @Override
                            public void onTypeChange(int type) {
                                if (type == 1) {
                                    // Each switch to type 1 adds a new rect and sets the slider to
                                    // its pixel width times 100, for example 0.05 gives 5.
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    // Any other type removes the rect held in lsoMosaicRect from
                                    // the layer.
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancel removes every mosaic rect on the layer, but only when at
                                // least one was created in this or an earlier session.
                                if (lsoMosaicRect != null) {
                                    lsoLayer.removeAllMosaicRect();
                                }
                            }
                        });
                        mosaicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Undoes the lockAllLayer call made when the popup opens and hides
                                // the mosaic view.
                                presenter.unLockAllLayer();
                                mosaicView.setVisibility(View.GONE);
                            }
                        });
                        // Layers are locked only after the listeners are attached, so each open is
                        // paired with an unlock on dismiss.
                        presenter.lockAllLayer();
                        break;
                    case "画布"://背景模糊
                        if (backgroundDialog == null) {
                            backgroundDialog = new BackgroundDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_background);
                        }
                        // The dialog may be created even when nothing is shown because the
                        // presenter or the current connect layer is missing.
                        if (isPresenterNull()) return;
                        ConnectLayer connectLayer2 = presenter.getCurrentConnectLayer();
                        if (connectLayer2 == null)
                            return;
                        // The slider starts at the current clip's existing blur level.
                        backgroundDialog.indicatorSeekBar.setProgressValue(connectLayer2.getBackgroundBlurLevel());
                        backgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
                                // Every progress change applies the blur at once, passing the
                                // dialog's apply-all choice.
                                presenter.setVirtualBackground(progress, backgroundDialog.isApplyAll());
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
                        break;
                    case "水印":
                        // The watermark dialog is built once with getDD(true), only when
                        // bridaTixRequest is set, and is shown only if it is not already showing.
                        if (LanSoEditor.bridaTixRequest != null && waterDialog == null) {
                            waterDialog = getDD(true);
                        }
                        if (waterDialog != null) {
                            if (!waterDialog.isShowing()) {
                                waterDialog.show();
                            }
                        }
                        break;
                    case "片尾":
                        // Same pattern as the watermark entry, using getDD(false) and its own
                        // dialog field.
                        if (LanSoEditor.bridaTixRequest != null && waterDialog2 == null) {
                            waterDialog2 = getDD(false);
                        }
                        if (waterDialog2 != null) {
                            if (!waterDialog2.isShowing()) {
                                waterDialog2.show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        mainMenuAdapter.setOnClickListener(onClickListener);

        List<IconNameItem> stickerList = new ArrayList<>();
        // Builds three fixed items: two drawables with titles, plus an add icon titled "更多".
        for (int i = 0; i < 3; i++) {
            int drawable = 0;
            if (i == 0) {
                drawable = R.drawable.abc_water;
            } else if (i == 1) {
                drawable = R.drawable.abc_123;
            }
            if (i == 2) {
                drawable = R.drawable.icon_add;
            }
            String title = "";
            if (i == 0) {
                title = "水印";
            } else if (i == 1) {
                title = "片尾";
            }
            if (i == 2) {
                title = "更多";
            }
            stickerList.add(new IconNameItem(drawable, title));
        }

        MainMenuAdapter mainMenuAdapter2 = new MainMenuAdapter(stickerList, this);
        // The second menu shares the same listener, so its clicks are also resolved through
        // iconManager's title at index i.
        mainMenuAdapter2.setOnClickListener(onClickListener);
        rvVideoOperate2.setAdapter(mainMenuAdapter2);


        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between pause and play based on the player's current state.
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        // The clip list is set up last, after the player and both menus.
        initClipRv();
    }

}
