/*
 * Hosts the video editing screen and keeps an overlay touch view, guide lines, a rotation readout
 * and a mosaic box lined up with the player's size, while the presenter does the data work.
 * initEditPlayer registers the player listeners and then creates the player asynchronously; init
 * runs only in that creation callback, so everything that needs the player's real dimensions waits
 * for it. Gestures on layerTouchView snap the layer to centre lines and right angles, and set
 * hasPropertyChange. That flag is consumed on touch-up to record a keyframe at the current play
 * time. Selecting or deleting a layer updates the thumbnail strip, timeline and popups together.
 */
package com.bridatix.editvideo;
import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.io.IOException;
import java.util.List;

/**
 * 类说明 编辑主界面, 主要是UI控制,实际的数据处理显示逻辑都在此Presenter中.
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {
    /**
     * Shown while the layer's centre is snapped to the horizontal middle of the player, and hidden
     * again on leaving the snap zone or on touch-up.
     */
    RelativeLayout centerHorizontal;// 中心水平竖线
    RelativeLayout centerVertical;// 中心垂直横线
    /**
     * Overlay on top of the player that receives layer gestures; its size must equal the player's
     * view size or touch coordinates drift from the picture.
     */
    LSOLayerTouchView layerTouchView;//layer的增强版预览Layer.
    TextView rotationAngle;// 显示旋转角度
    /**
     * Set by any move or scale/rotate on either layerTouchView or the player itself, and cleared
     * in onLayerTouchUp after one keyframe has been written.
     */
    boolean hasPropertyChange = false;// 控制关键帧产生
    /**
     * The three flags make each snap zone vibrate once on entry: set after vibrating, cleared on
     * leaving the zone. Starting true means a gesture that begins inside a zone gives no buzz
     * until it has left once.
     */
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;

    MosaicView2 mosaicView;
    CustomHorizontalScrollView scrollView;
    LSOLayer textLayer;

    /**
     * 根据当前播放器的真实大小来修改layerTouchView的大小,实现对齐.
     */
    private void resetLayerTouchView() {
        ViewGroup.LayoutParams layoutParams = layerTouchView.getLayoutParams();
        // Layout params are only reassigned when a dimension differs, so a matching size triggers
        // no extra layout pass.
        if (layoutParams.height != editPlayer.getViewHeight() ||
                layoutParams.width != editPlayer.getViewWidth()) {
            layoutParams.height = editPlayer.getViewHeight();
            layoutParams.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置移动监听,监听layer产生的各种交互效果.
     */
    private void initLayerTouchView() {
        // Called before any gesture can arrive; the listener below reads player size and the
        // presenter on every callback.
        if (layerTouchView != null) {

            layerTouchView.setDisableSelectLine(false);
            layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {
                //----------------------------------LayerTouchView的监听回调----------------------------------------------------//

                /**
                 * 监听用户点击的是哪个层.
                 * 对特效添加的层不做任何处理.
                 */
                @Override
                public void onLayerSelected(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // Layers tagged "effect" (any case) are ignored, so tapping them changes no
                    // selection state.
                    if ("effect".equalsIgnoreCase(lsoLayer.getTag())) {
                        return;
                    } else {
                        selectLayer(lsoLayer);
                    }
                }

                /**
                 * 层在移动的时候会回调到这个方法.
                 * 这里实现了吸附的功能: 中心点靠近画面一半处时吸附并显示中心线.
                 */
                @Override
                public void onLayerMove(ILayerInterface layer, float moveX, float moveY) {
                    hasPropertyChange = true;
                    // moveX/moveY are compared against half the player size; e.g. width 720 gives
                    // 360, and moveX 357 gives exceptX 3, which is inside the 5-pixel zone and
                    // becomes the correction passed to updatePos.
                    float exceptX = editPlayer.getWidth() / 2 - moveX;
                    float exceptY = editPlayer.getHeight() / 2 - moveY;

                    //---------------------- Horizontal 横向----------------------------------------------------------------
                    if (Math.abs(exceptX) < 5) {

                        if (!hasHorizontalVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasHorizontalVibrate = true;
                            }
                        }
                        // Nudges only along X by the remaining distance, pulling the layer onto
                        // the centre line.
                        layerTouchView.updatePos(exceptX, 0);

                        if (centerHorizontal.getVisibility() == View.GONE)
                            centerHorizontal.setVisibility(View.VISIBLE);
                    } else {
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        // Leaving the zone re-arms the vibration for the next time the layer
                        // enters it.
                        if (hasHorizontalVibrate) {
                            hasHorizontalVibrate = false;
                        }
                    }
                    // --------------------------------Vertical--------------------------------
                    if (Math.abs(exceptY) < 5) {
                        if (!hasCenterVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasCenterVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(0, exceptY);

                        if (centerVertical.getVisibility() == View.GONE)
                            centerVertical.setVisibility(View.VISIBLE);
                    } else {
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        if (hasCenterVibrate) {
                            hasCenterVibrate = false;
                        }
                    }
                }

                /**
                 * 缩放旋转时, 会回调到这里.
                 *
                 * 1. 里面做了吸附,如果旋转靠近 90,180等角度,会吸附到此处;
                 * 2. 显示了旋转角度,最多显示到小数点后1位.
                 */
                @Override
                public void onLayerScaleRotate(ILayerInterface layer, float scaleX, float scaleY, float zrotate) {
                    hasPropertyChange = true;
                    if (rotationAngle.getVisibility() == View.GONE) {
                        rotationAngle.setVisibility(View.VISIBLE);
                    }
                    // Displayed angle is the absolute remainder mod 360, truncated to one decimal:
                    // zrotate -370.27 gives 10.27, floor(102.7)/10 = 10.2°.
                    float value = Math.abs(zrotate % 360);
                    value = (float) (Math.floor(value * 10) * 1.0 / 10);
                    rotationAngle.setText(value + "°");

                    // n is how many whole quarter turns lie below the angle's magnitude, so offset
                    // becomes the distance to the nearest bounding multiple of 90. Example:
                    // zrotate 179.4 gives n 1 and offset min(89.4, 0.6) = 0.6.
                    int n = (int) Math.abs(zrotate / 90);//0~1,1~2,2~3
                    float offset = 0;
                    if (zrotate < 0) {
                        // For negative angles the max of two negative-or-small values is taken;
                        // zrotate -179.4 gives max(-269.4, -0.6) = -0.6.
                        offset = Math.max(n * -90 + zrotate, (n + 1) * -90 - zrotate);
                    } else {
                        offset = Math.min(zrotate - n * 90, (n + 1) * 90 - zrotate);
                    }

                    // Snapping only happens within one degree of a multiple of 90.
                    if (Math.abs(offset) < 1) {
                        if (!hasVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasVibrate = true;
                            }
                        }
                        // Tries adding the offset first; 179.4 + 0.6 = 180 and (180+90)%90 is 0,
                        // so the view is rotated by +0.6. For 90.4 the sum 90.8 fails and the
                        // subtraction branch yields 90, rotating by -0.4.
                        float currentRZ = zrotate + offset;
                        if ((currentRZ + 90) % 90 == 0) {
                            layerTouchView.updateRotate(offset);
                        } else {
                            currentRZ = zrotate - offset;
                            if ((currentRZ + 90) % 90 == 0) {
                                layerTouchView.updateRotate(-offset);
                            }
                        }
                    } else {
                        if (hasVibrate) {
                            hasVibrate = false;
                        }
                    }

                    // Guide lines appear here only when the layer centre equals exactly half the
                    // player size, which is what the move snapping above produces.
                    if (editPlayer.getWidth() / 2.0f == layer.getCenterPositionInView().x) {//屏幕宽度的中心位置
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    }

                    if (editPlayer.getHeight() / 2.0f == layer.getCenterPositionInView().y) {//屏幕高度的中心位置
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onLayerDeleted(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // An empty tag marks a clip on the main connected track; every other tag is a
                    // layer added on top and is removed through the added-layer list.
                    if ("".equalsIgnoreCase(lsoLayer.getTag())) {
                        if (isPresenterNull())
                            return;
                        // The main track must keep at least one clip, so deleting the only one
                        // just shows a toast.
                        if (presenter.getConnectLayersSize() == 1) {
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int index = presenter.findConnectLSOLayer(lsoLayer);
                            // findConnectLSOLayer returns -1 when the layer is not on the main
                            // track, in which case nothing is deleted.
                            if (index != -1) {
                                presenter.deleteConnectLayer(index);
                            }
                        }
                    } else {
                        TotalLayer totalLayer = presenter.findAddedLSOLayer(lsoLayer);
                        if (totalLayer != null) {
                            presenter.deleteAddedLayer(totalLayer);
                        }
                    }
                    // After any deletion all selection UI is reset: thumbnail and timeline checks,
                    // popups, clip panel, subtitle editor and the overlay's layers.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();

                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }

                    if (textStyleEditContainer != null) {
                        hideSubtitleEditPopup();
                    }
                    layerTouchView.clearAllLayers();
                }

                @Override
                public void onLayerMirror(ILayerInterface layer) {

                }

                @Override
                public void onTouchOutSide() {
                    // Tapping outside any layer clears the selection UI as after a delete, but
                    // keeps the overlay's layers and the subtitle editor.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLayerTouchUp() {
                    // Only gestures that actually moved, scaled or rotated a layer write a
                    // keyframe, and it is placed at the player's current time in microseconds.
                    if (hasPropertyChange) {
                        if (isPresenterNull())
                            return;
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
                            // The angle readout stays visible two seconds after release before
                            // being hidden on mHandler.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rotationAngle.setVisibility(View.GONE);
                                }
                            }, 2000);
                        }
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        // Setting hasVibrate true means the next rotation that starts at a right
                        // angle will not buzz until it leaves the snap zone.
                        hasVibrate = true;
                    }
                }
            });
        }
    }

    TimeLinesManager timeLinesManager;
    ThumbnailsManager thumbnailsManager;
    RelativeLayout rlClip;


    /**
     * 传递文件的草稿箱
     */
    private static DraftBox draftBox;
    LSOEditPlayer editPlayer;

    SubmenuPopupWindow submenuWindow;
    TextStylePopupWindow textStylePopupWindow;

    /**
     * Every listener is attached before onCreateAsync, so no duration change or rendered frame can
     * arrive unhandled once creation completes.
     */
    private void initEditPlayer(List<LSOAsset> assetList) {
        layerTouchView.setTouchPlayer(editPlayer);

        editPlayer.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long duration) {
                if (isPresenterNull())
                    return;
                // A duration change, such as adding or deleting a clip, refreshes the time display
                // and redraws the scroll view's time labels from the presenter's clip start times.
                refreshTime();

                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });

        /**
         * 在onBeforeRenderFrame中, 更新当前位置、动画数值和关键帧状态;
         */
        editPlayer.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {

            @Override
            public void onBeforeRenderFrame(long ptsUs) {
                // Runs once per frame before rendering; the order moves the current position
                // first, then applies animated values and keyframe state for the same ptsUs.
                if (isPresenterNull())
                    return;
                presenter.autoChangeCurrentPosition(ptsUs);
                presenter.setValueAtTimeUs(ptsUs);// 监听动画数值.
                presenter.findKeyFrame(ptsUs);//找到当前的关键帧的状态
            }
        });

        /**
         * 当播放器的LSOLayer被移动或缩放时, 标记属性已改变.
         */
        editPlayer.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {

            @Override
            public void onLayerTouchDown(LSOLayer layer) {

            }

            @Override
            public void onLayerTouchUp() {
            }

            @Override
            public void onLayerTouchMove(LSOLayer layer, float moveX, float moveY) {
                // Direct touches on the player also mark a change, so onLayerTouchUp records a
                // keyframe for them too.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchScale(LSOLayer layer, float scaleX, float scaleY) {
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer layer, float oldAngle) {

            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer layer, float x, float y, float z) {

            }
        });

        // A draft size is used only when both dimensions are non-zero; otherwise the player picks
        // its size from the asset list.
        if (draftBox != null && draftBox.getWidth() != 0 && draftBox.getHeight() != 0) {
            //草稿箱有宽高时, 按草稿箱的宽高创建.
            editPlayer.onCreateAsync(assetList, draftBox.getWidth(), draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        // Any IOException, unsupported-file or other exception from setup is
                        // caught here and shown as a toast instead of escaping the callback.
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });

        } else {
            editPlayer.onCreateAsync(assetList, new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
        }
    }

    /**
     * Runs after the player exists, because every step depends on its real width and height; the
     * later managers and the preview are started in a fixed order ending with startPreview.
     */
    private void init() throws IOException, LSOFileNotSupportException {

        // Matches the overlay to the player's view size before any gesture can land on it.
        resetLayerTouchView();

        //把mosaicView 的宽高设置为播放器宽高, 并居中.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The mosaic view is sized and centred to the player now but stays hidden until
        // setMosaicViewSize shows it.
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(lp);
        // Passing true disables the player's own touch events at this point, before the managers
        // and the preview are started.
        editPlayer.setDisableTouchEvent(true);
        initCompositionManager();

        initTimeView();

        initCustomHorizontalScrollView();
        initVideo();

        startPreview();
    }

    /**
     * Non-null once a subtitle edit panel exists; onLayerDeleted uses it to decide whether the
     * panel must be hidden.
     */
    LinearLayout textStyleEditContainer;

    /**
     * 设置LayerTouchView为选中状态,指定到目前正在操作的layer.
     */
    private void selectLayer(LSOLayer layer) {
        // A null or empty tag is treated as a main track clip and looked up by index in the
        // connected layers; any other tag is looked up among added layers.
        if (layer == null || layer.getTag().isEmpty()) {
            int index = presenter.findConnectLSOLayer(layer);
            if (index == -1) {
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add_video), true);
            } else {
                // The overlay frame is attached before the index check, so re-tapping the already
                // checked clip still shows its frame and then returns.
                layerTouchView.setLayer(editPlayer, layer);

                if (thumbnailsManager.getCheckedIndex() == index) {
                    return;
                }

                // Checking the thumbnail, refreshing the clip panel and showing rlClip open the
                // clip editing panel for this index.
                thumbnailsManager.checkThumbnailsStrip(index);
                refreshClipAdapterItem(true);
                rlClip.setVisibility(View.VISIBLE);
                //尝试隐藏弹出的菜单窗口
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
            }
        } else {
            if (isPresenterNull())
                return;

            TotalLayer totalLayer = presenter.findAddedLSOLayer(layer);
            if (totalLayer == null) {
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add), true);
                return;
            } else {
                // An added layer must also have a position on the timeline; -1 there means it
                // cannot be highlighted, so selection stops with a toast.
                int layerPosition = presenter.findAddedLSOLayerPosition(layer);
                if (layerPosition == -1) {
                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft), true);
                    return;
                } else {
                    // Thumbnail and timeline selections are exclusive: the strip is unchecked
                    // before the timeline body is checked.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.setCheckBodyByIndex(layerPosition, true);
                }
            }

            // Each tag opens its own editor; sticker and water_mark share one settings popup with
            // different titles, subtitle reads TextInfo from the layer's user object, and pip
            // reuses the clip panel. Tags outside these four get no editor and no overlay frame.
            if (layer.getTag().equals("sticker")) {
                String name = getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker);
                initSettingPopupWindow(name, "sticker", totalLayer);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("water_mark")) {
                String name = getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark);
                initSettingPopupWindow(name, "water_mark", totalLayer);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("subtitle")) {
                // Kept in textLayer so the subtitle editor can apply changes to this layer.
                textLayer = totalLayer.getLsoLayer();

                TextInfo textInfo = (TextInfo) totalLayer.getLsoLayer().getUserObject();
                showSubtitleEditPopup(textInfo);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("pip")) {

                //尝试隐藏弹出的菜单窗口
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                refreshPipClipAdapterItem(totalLayer);
                rlClip.setVisibility(View.VISIBLE);

                layerTouchView.setLayer(editPlayer, layer);
            }
        }
    }

    /**
     * 设置马赛克支持, 需要遮挡用户层的LSOLayer, 画框,并且处理这个层的马赛克;
     *
     * @param lsoMosaicRect 要设置区域的马赛克矩形.
     */
    private void setMosaicViewSize(LSOMosaicRect lsoMosaicRect) {
        // Turns the mosaic on and gives the mosaic view the player's size before the limit
        // rectangle is derived, so both use the same coordinate space.
        lsoMosaicRect.setEnable(true);
        //设置mosaicView的大小为视频的宽高
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mosaicView.getLayoutParams();
        lp.width = editPlayer.getWidth();
        lp.height = editPlayer.getHeight();
        mosaicView.setLayoutParams(lp);
        mosaicView.setVisibility(View.VISIBLE);

        // Gestures are confined to the current layer's rectangle in the view; e.g. x 40, y 100,
        // width 640, height 360 gives the limit (40, 100, 680, 460).
        final RectF limitRectF = new RectF();//当前层在view中的显示范围
        LSORect layerInViewRect = presenter.getCurrentLayer().getCurrentRectInView();
        //矩形左上角点的x坐标
        limitRectF.left = layerInViewRect.x;
        //矩形左上角点的y坐标
        limitRectF.top = layerInViewRect.y;
        //右下角点的x坐标
        limitRectF.right = limitRectF.left + layerInViewRect.width;
        //右下角点的y坐标
        limitRectF.bottom = limitRectF.top + layerInViewRect.height;

        //意味着手势操作只能在这块区域内
        mosaicView.setLimitRectF(limitRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            // A single LSORect is reused for every move event, so each callback overwrites the
            // previous values in place.
            LSORect changeRectInView = new LSORect(0, 0, 0, 0);

            @Override
            public void onMove(float x, float y, float width, float height) {
                changeRectInView.x = x;
                changeRectInView.y = y;
                changeRectInView.width = width;
                changeRectInView.height = height;
                if (lsoMosaicRect != null) {
                    // The new box is passed with the limit's width and height, 640 by 360 in the
                    // example above.
                    lsoMosaicRect.setMosaicRect2(changeRectInView, limitRectF.width(),
                            limitRectF.height());
                }
            }
        });
    }

}
