/*
 * Runs the video editing screen. Picked media is loaded into the presenter as connected layers, a
 * single watermark bitmap layer and a single tail clip can be added, and the timeline is exported
 * through LSOEditPlayer. When isFromHttp is set, each loaded layer gets random brightness,
 * contrast and saturation, and the saved watermark is restored. Before export the watermark
 * placement is saved, and export then waits on an enable check. myWaterBitmapLayer and
 * lastMediaBean are shared by the pick dialog, the saved-config restore and the export button, and
 * isExportCanceled links the progress dialog's close button to the progress listener.
 */
package com.bridatix.editvideo;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pritedex.base.util.UIHelper;
import com.pritedex.log.LoggerUtil;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.model.UserLastVideoConfig;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.lansosdk.videoeditor.LanSoEditor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View
{
    CustomHorizontalScrollView scrollView;
    ThumbnailsManager thumbnailsManager;
    ImageView returnIv;
    ImageView finishIv;
    Button export;
    RecyclerView rvVideoOperate;
    /**
     * Not read by this code except when it is handed unchanged to goNextEdit after a successful
     * export.
     */
    private Object aeModelObject;
    /**
     * Read once by initVideo and cleared there, so the same media is not connected a second time.
     */
    List<MediaBean> mediaList = new ArrayList<>();

    LSOEditPlayer editPlayer;
    /**
     * The one watermark layer on the timeline; a new pick deletes it before adding the
     * replacement, and export reads its position and scaled size.
     */
    private LSOLayer myWaterBitmapLayer;
    /**
     * The tail clip picked last, kept so it can be found and removed from the end of the connected
     * layers when another tail is picked.
     */
    private MediaBean lastMediaBean;
    EditIconManager iconManager;
    RelativeLayout rlClip;
    ImageView soundReturnIv;
    TimeLinesManager timeLinesManager;

    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;
    LSOLayerTouchView layerTouchView;
    ImageView saveFrame;
    ImageView deleteFrame;
    LinearLayout llSound;
    SubmenuPopupWindow submenuWindow;
    TextStylePopupWindow textStylePopupWindow;

    RelativeLayout rlContainer;
    /**
     * Chooses between exporting at once and the save-config plus enable-check path, and turns on
     * the random colour adjustment and watermark restore after loading.
     */
    private boolean isFromHttp;
    private String videoId;

    /**
     * Set by the progress dialog's close button; the next progress callback clears it instead of
     * updating the message.
     */
    boolean isExportCanceled=false;

    /**
     * Builds the pick dialog with two callbacks: the first receives a watermark image path, the
     * second a tail material that is used only when it is a MediaBean.
     */
    private Dialog getDD(boolean isWaterMarkFilter) {
        return LanSoEditor.bridaTixRequest.onAddClick(this, isWaterMarkFilter, path -> {
            LoggerUtil.instance().addLog("选择水印", path);
            if (path == null) {
                return;
            }
            boolean ifNotExist = FileUtil.dirIfNotExist(path);
            if (!ifNotExist) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            if (isPresenterNull()) return;
            // Removing the old layer first keeps at most one watermark on the timeline.
            if (myWaterBitmapLayer != null) {
                presenter.deleteAddedLayer(myWaterBitmapLayer);
            }
            // The watermark spans the whole timeline, from 0 to the presenter's current duration.
            myWaterBitmapLayer = presenter.addBitmapLayer(path, 0L, presenter.getDuration(), "water_mark", getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            // A null layer means the presenter did not add it, so nothing is selected.
            if (myWaterBitmapLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            selectLayer(myWaterBitmapLayer);
        }, material -> {
            LoggerUtil.instance().addLog("选择片尾", material);
            if (material == null) {
                return;
            }
            if (material instanceof MediaBean) {
                // Replaces the old tail only if it is still the last connected layer: with layers
                // [a.mp4, end1.mp4] and lastMediaBean end1.mp4, index 1 is deleted before the new
                // tail is added.
                if (lastMediaBean != null) {
                    List<ConnectLayer> connectLayer = presenter.getConnectLayers();
                    if (connectLayer != null && !connectLayer.isEmpty()) {
                        if (connectLayer.get(connectLayer.size() - 1).getPath().equals(lastMediaBean.path)) {
                            presenter.deleteConnectLayer(connectLayer.size() - 1);
                        }
                    }
                }
                lastMediaBean=(MediaBean) material;
                List<MediaBean> list = new ArrayList<>();
                list.add((MediaBean) material);
                // addVideo takes a list, so the single tail is wrapped in a one-element list.
                addVideo(list, false, true);
            }
        });
    }

    private void initClickEvent() {
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the clip panel hides its controls, shows the operation list again and
                // clears the selection in the thumbnails, timeline and touch view.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                layerTouchView.clearAllLayers();
            }
        });

        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                initQuitEditPopupWindow();
            }
        });

        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromHttp) {
                    LoggerUtil.instance().addLog("是否选择了水印", myWaterBitmapLayer);
                    LoggerUtil.instance().addLog("是否选择了片尾", lastMediaBean);
                    // For remote videos at least one of a watermark or a tail must be present, or
                    // export stops here with a message.
                    if (myWaterBitmapLayer == null && lastMediaBean == null) {
                        toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_export_valid));

                        return;
                    }
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // With no watermark, an empty imageId and zero geometry are saved.
                    if (myWaterBitmapLayer == null) {
                        hashMap.put("imageId", "");
                        hashMap.put("x", 0);
                        hashMap.put("y", 0);
                        hashMap.put("width", 0);
                        hashMap.put("height", 0);
                    } else {
                        // Position and scaled size are cast from float to int, so fractions are
                        // dropped, e.g. 120.7 is saved as 120.
                        hashMap.put("x", (int)myWaterBitmapLayer.getPositionX());
                        hashMap.put("y", (int)myWaterBitmapLayer.getPositionY());
                        hashMap.put("width", (int)myWaterBitmapLayer.getScaleWidth());
                        hashMap.put("height", (int)myWaterBitmapLayer.getScaleHeight());
                    }
                    // Only the no-tail case writes videoEndId here, as an empty string.
                    if (lastMediaBean == null) {
                        hashMap.put("videoEndId", "");
                    }
                    // The config is saved before the enable check, so it is stored even when
                    // export ends up not allowed.
                    LanSoEditor.bridaTixRequest.saveVideoConfig(hashMap);
                }
                // Local videos skip the enable check and export directly.
                if (!isFromHttp) {
                    extracted();
                    return;
                }

                // With no request handler, a remote video's export click does nothing past saving
                // the config.
                if (LanSoEditor.bridaTixRequest != null) {
                    LanSoEditor.bridaTixRequest.isExportEnable(videoId, 0, VideoEditorDemoActivity.this)
                            .observe(VideoEditorDemoActivity.this, enable -> {
                                // Export starts each time the observed value arrives as true;
                                // false leaves the screen unchanged.
                                if (enable) {
                                    extracted();
                                }
                            });
                }
            }
        });
        soundReturnIv.setOnClickListener(v -> {
            llSound.setVisibility(View.GONE);
            rvVideoOperate.setVisibility(View.VISIBLE);
        });

        musicLL.setOnClickListener(v -> {
            Intent intent = new Intent(VideoEditorDemoActivity.this, VideoEditSelectorAudioResActivity.class);
            intent.putExtra("result_code", 2004);
            startActivityForResult(intent, 1666);
        });
        soundEffectsLL.setOnClickListener(v -> initSoundEffectsPopupWindow());
        soundRecordingLL.setOnClickListener(v -> initVoiceRecordingPopupWindow());

        // Tapping the preview area clears layer selection, closes both popups and hides the clip
        // panel.
        rlContainer.setOnClickListener(view -> {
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
        });
    }

    /**
     * Shows the export popup, creates a progress dialog and registers the progress and completion
     * listeners on editPlayer.
     */
    private void extracted() {
        initExportPopupWindow();
        ExportProgressDialog exportProgressDialog=new ExportProgressDialog(this);
        exportProgressDialog.setOnClickCloseListener(()->{
            // Closing the dialog cancels the export and raises the flag checked by the progress
            // listener.
            editPlayer.cancelExport();
            isExportCanceled=true;
        });


        editPlayer.setOnExportProgressListener((userData, progress) -> {
            // After a cancel, one progress callback is skipped and the flag is cleared, so a later
            // export shows progress again.
            if (!isExportCanceled){
                exportProgressDialog.setMessage("  " + progress + "%  " + getResources().getString(R.string.jianying_VideoOperateActivity_tips_loading));
            }else {
                isExportCanceled=false;
            }
        });

        // On completion the draft is saved; if the output file exists, the source file named by
        // the localPath extra is deleted and the result is handed to the next edit step with the
        // cover path, otherwise an import-failed dialog is shown. The progress dialog is closed in
        // both cases.
        editPlayer.setOnExportCompletedListener(path -> {
            saveToDraftBox();
            boolean fileExist = FileUtil.fileExist(path);
            if (fileExist) {
                String filePath = getIntent().getStringExtra("localPath");
                if (!TextUtils.isEmpty(filePath)) {
                    com.pritedex.base.util.FileUtil.deleteFile(filePath);
                }
                if (LanSoEditor.bridaTixRequest != null) {
                    LanSoEditor.bridaTixRequest.goNextEdit(this, videoId, path, scrollView.getCoverFilePath(), aeModelObject);
                }
            } else {
                DemoUtil.showDialog(this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_importFail));
            }
            exportProgressDialog.dismiss();
        });
    }

    /**
     * Does nothing when mediaList is null or empty.
     */
    private void initVideo() throws IOException, LSOFileNotSupportException {
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // Icon preparation runs on the serial background executor so it does not block the
                // UI thread.
                AsyncTask.SERIAL_EXECUTOR.execute(() -> iconManager.prepare());

                if (isPresenterNull()) return;
                presenter.connectLayer(mediaList, false, false, newLayers -> {
                    UIHelper.showLog("视频加载完毕...");
                    if (isFromHttp) {
                        // Only remote videos get the random colour adjustment and the watermark
                        // restore, and both run after the layers are loaded.
                        for (LSOLayer layer : newLayers) {
                            initVideoArgs(layer);
                        }
                        initVideoConfig();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
            }
            // The list is cleared even when connecting threw, so a retry needs new media.
            mediaList.clear();
        }
    }

    //专用视频随机设置
    private void initVideoArgs(LSOLayer layer){
        // Each of the three values is drawn separately, so brightness, contrast and saturation
        // vary on their own.
        float[] floats=new float[3];
        for (int i = 0; i < floats.length; i++) {
            floats[i]=randomValue(0.9f,1.1f);
        }
        UIHelper.showLog("随机值：",floats);
        layer.setBrightnessPercent2X(floats[0]);
        layer.setContrastFilterPercent2X(floats[1]);
        layer.setSaturationFilterPercent2X(floats[2]);
    }

    private float randomValue(float min,float max){
        // Math.random gives [0,1), scaled to [min,max); with 0.9 and 1.1, a draw of 0.5 gives
        // 0.5*0.2+0.9 = 1.0.
        return (float) (Math.random()*(max-min)+min);
    }

    private void initVideoConfig() {
        // Rebuilds the watermark from the saved config: x and y become the layer position and
        // width and height its scaled size.
        LanSoEditor.bridaTixRequest.initVideoConfig(this, path -> {
            UserLastVideoConfig userLastVideoConfig = UserLastVideoConfig.fromMap(LanSoEditor.bridaTixRequest.getVideoConfig());
            myWaterBitmapLayer = presenter.addBitmapLayer(path, 0L, presenter.getDuration(),
                    "water_mark",
                    getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark))
                    .getLsoConcatVideoLayer();
            myWaterBitmapLayer.setPosition(userLastVideoConfig.getX(), userLastVideoConfig.getY());
            myWaterBitmapLayer.setScaledValue(userLastVideoConfig.getWidth(), userLastVideoConfig.getHeight());
        }, material -> {
            if (material == null) {
                return;
            }
            // Same tail replacement as in the pick dialog: the previous tail is removed only if it
            // is still the last connected layer, then the new one is appended.
            if (material instanceof MediaBean) {
                if (lastMediaBean != null) {
                    List<ConnectLayer> connectLayer = presenter.getConnectLayers();
                    if (connectLayer != null && !connectLayer.isEmpty()) {
                        if (connectLayer.get(connectLayer.size() - 1).getPath().equals(lastMediaBean.path)) {
                            presenter.deleteConnectLayer(connectLayer.size() - 1);
                        }
                    }
                }
                lastMediaBean=(MediaBean) material;
                List<MediaBean> list = new ArrayList<>();
                list.add((MediaBean) material);
                addVideo(list, false, true);
            }
        });
    }

}
