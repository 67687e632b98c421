/*
 * Drives an AE animation template for two jobs: showing it in a preview view, and rendering it to
 * a file, both described by a CustomVideoInfo. Both paths first decrypt the template JSON from
 * disk with the item's key and IV through DESEncryptUtil, then load it asynchronously into an
 * LSOAeDrawable. Next they fill its "image_N" slots with the user's images or videos, apply text
 * and font replacements, and stack background-video, AE, colour/mask and audio layers on a view or
 * an exporter. Preview resizes the view so the template fills its container, polls until the new
 * width is applied, then starts playback and reports through LanSongPreviewListener. Export keeps
 * at most one running job in a static field per engine, and the flags choose which SDK classes are
 * used.
 */
package com.video.edit.skt.ui.ae;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.ICallback;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.LSOLoadAeJsons;
import com.lansosdk.LanSongAe.LSOTextDelegate;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.LSOLayerPosition;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.videoeditor.AVDecoder;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.oldVersion.AECompositionExecute;
import com.lansosdk.videoeditor.oldVersion.AECompositionView;
import com.lansosdk.videoeditor.oldVersion.AERenderExecute;
import com.lansosdk.videoeditor.oldVersion.DrawPadAEPreview;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;
import com.video.edit.skt.ui.ae.jk.LanSongPreviewListener;
import com.video.edit.skt.util.UIUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.List;

/**
 * All state is static and shared by every caller: one pending size poller and one running export
 * job per engine, each replaced or cleared by the methods below.
 */
public class MyBridaTixUtil {

    private static final boolean isHeng = false;
    /**
     * Read by startAEExecute when the loaded template arrives and again by releaseAEExecute; if it
     * changes in between, releaseAEExecute checks the other engine's field and leaves the running
     * job untouched.
     */
    public static boolean isBridaTixAeExecuteNew = true;    //是否是新的Ae引擎
    public static boolean isBridaTixAePreviewNew = true;    //是否是新的预览引擎

    //显示AE预览控制
    public static void initAEPreview(AECompositionView videoView, CustomVideoInfo d, final LanSongPreviewListener listener) {
        // Preview entry point. A null or empty JSON path, a missing file or a null decrypt result
        // each end in onErrorPreview before any SDK work starts.
        try {
            if (TextUtils.isEmpty(d.getJsonPath())) {
                listener.onErrorPreview();
                return;
            }
            File file = new File(d.getJsonPath());
            if (!file.exists()) {
                listener.onErrorPreview();
                return;
            }
            //获取加密密钥进行解密
            String data = DESEncryptUtil.readTxtFromFile(file, d.getDesKey(), d.getDesIv());
            // A null result from the decrypting read is treated exactly like a missing template
            // file.
            if (data == null) {
                listener.onErrorPreview();
                return;
            }
            // The decrypted JSON goes to the SDK as one in-memory stream, so one drawable is
            // expected; data.getBytes() uses the platform default charset. loadAsync answers later
            // through the lambda, so this method returns before the preview exists.
            LSOLoadAeJsons.loadAsync(APP.getContext(), new InputStream[]{new ByteArrayInputStream(data.getBytes())}, aeDrawables -> {
                // Only the first drawable is used; with a null or empty array nothing further
                // happens and no listener method is called.
                if (aeDrawables != null && aeDrawables.length > 0) {
                    LSOAeDrawable aeDrawable = aeDrawables[0];
                    UIHelper.showLog("onCompositionsLoaded :getDurationMS :  " + aeDrawable.getDurationUS());
                    if (listener != null) {
                        listener.onDrawableBack(aeDrawable);//回调一下AE 控制类
                        listener.onDuration(aeDrawable.getDurationUS());//回调一下时长
                    }
                    // Overload resolution picks the AECompositionView version of startPreview,
                    // because videoView is declared as AECompositionView.
                    startPreview(videoView, d, aeDrawable, listener);//开始预览
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown before loadAsync returns are caught here; anything thrown
            // inside the async callback is not covered by this block.
            if (listener != null) {
                listener.onErrorPreview();
            }
            e.printStackTrace();
        }
    }

    /**
     * Preview for a DrawPadAEPreview. It uses the same fill-size and polling steps as the
     * AECompositionView overload, but layers go through addVideoLayer, addAeLayer and addMVLayer,
     * and audio goes through initMusic. The view's AE preview listeners drive the callbacks.
     */
    private static void startPreview(DrawPadAEPreview videoView, CustomVideoInfo d, final LSOAeDrawable aeDrawable, final LanSongPreviewListener listener) {
        try {
            if (aeDrawable == null) {
                if (listener != null) {
                    listener.onErrorPreview();
                }
                return;
            }
            if (listener != null) {
                // Duration is passed on in microseconds, as getDurationUS returns it.
                listener.onDuration(aeDrawable.getDurationUS());
            }
            // Needs the view already laid out with a non-zero size; the ratios below divide the
            // template size by these values.
            int videoViewWidth = videoView.getWidth();//根据控件容器大小计算
            int videoViewHeight = videoView.getHeight();

            //根据视频比例和容器比例适配
            float resultVideoRatio = aeDrawable.getJsonWidth() * 1.0f / videoViewWidth;
            float resultContainerRatio = aeDrawable.getJsonHeight() * 1.0f / videoViewHeight;
            // Each ratio is template size over view size. Taking the smaller ratio scales by the
            // larger factor, so the result fills the view in both directions and overflows in one.
            // Example: a 720x1280 template in a 1080x1080 view gives ratios 0.667 and 1.185. The
            // min is 0.667, so the result is 1080x1920, centred by the gravity below.
            float resultMaxRatio = Math.min(resultVideoRatio, resultContainerRatio);
            final int resultVideoWidth = (int) (aeDrawable.getJsonWidth() / resultMaxRatio);
            final int resultVideoHeight = (int) (aeDrawable.getJsonHeight() / resultMaxRatio);
            // The cast requires FrameLayout params, so the view's parent must be a FrameLayout.
            // Any other params type throws ClassCastException, which the catch turns into
            // onErrorPreview.
            FrameLayout.LayoutParams previewLp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            previewLp.gravity = Gravity.CENTER;
            previewLp.width = resultVideoWidth;
            previewLp.height = resultVideoHeight;
            videoView.setLayoutParams(previewLp);

            // setDrawPadSize runs only after listenSizeChange sees the new width applied or gives
            // up, so the draw pad matches the computed size rather than the old layout.
            listenSizeChange(videoView, resultVideoWidth, () -> videoView.setDrawPadSize(resultVideoWidth, resultVideoHeight, (originVideoWidth, originVideoHeight) -> {
                // Nothing is added while the view is already playing, so layers are only set up
                // before playback.
                if (videoView.isPlaying()) {
                    return;
                }
                UIHelper.showLog("MyBridaTixUtil", "getBgVideoPath = " + d.getBgVideoPath());
                if (!TextUtils.isEmpty(d.getBgVideoPath()) && FileUtil.isFileExist(d.getBgVideoPath())) {
                    try {
                        // Background video is added first, ahead of the AE and colour/mask layers.
                        // If it cannot be opened, only the trace is printed and the preview goes
                        // on without it.
                        videoView.addVideoLayer(d.getBgVideoPath());
                        UIHelper.showLog("MyBridaTixUtil", "addVideoLayer");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                List<CustomVideoInfo.ImagesBean> imagesBeans = d.getImages();
                List<CustomVideoInfo.TextsBean> textsBeans = d.getTexts();

                if (imagesBeans != null && imagesBeans.size() > 0) {
                    // Slot names come from the list index, so entry 0 fills "image_0". An entry
                    // skipped for a missing file still uses up its index, and its slot is left
                    // unchanged by this loop.
                    for (int i = 0; i < imagesBeans.size(); i++) {
                        CustomVideoInfo.ImagesBean imagesBean = imagesBeans.get(i);
                        if (!TextUtils.isEmpty(imagesBean.getPath()) && FileUtil.isFileExist(imagesBean.getPath())) {
                            //更新视频
                            if (imagesBean.isVideo()) {
                                // Video entries are passed by path; a false return is only logged.
                                if (!aeDrawable.updateVideoBitmap("image_" + i, imagesBean.getPath())) {
                                    HLanSoEditor.instance().showLog("do fail updateVideoBitmap isSuccess == false i = " + i);
                                }
                            } else {
                                //更新图片
                                Bitmap bitmap = BitmapFactory.decodeFile(imagesBean.getPath());
                                // The image is decoded at full size with no sampling; a false
                                // update result is only logged.
                                if (!aeDrawable.updateBitmap("image_" + i, bitmap)) {
                                    HLanSoEditor.instance().showLog("do fail updateBitmap isSuccess == false i = " + i);
                                }
                            }
                        }
                    }
                }

                if (textsBeans != null && textsBeans.size() > 0) {
                    // One delegate gathers all replacements. The loop runs only when the first
                    // entry has replace text; otherwise the delegate is still attached but holds
                    // no pairs.
                    LSOTextDelegate textDelegate = new LSOTextDelegate(aeDrawable);
                    if (!TextUtils.isEmpty(textsBeans.get(0).getReplace_text())) {
                        for (int i = 0; i < textsBeans.size(); i++) {
                            CustomVideoInfo.TextsBean textsBean = textsBeans.get(i);
                            // Pairs with empty font_text or replace_text are skipped.
                            // setFontFilePath is called once for each pair whose font file exists,
                            // so with several such pairs the last existing font is the one set
                            // last.
                            if (!TextUtils.isEmpty(textsBean.getFont_text()) && !TextUtils.isEmpty(textsBean.getReplace_text())) {
                                if (FileUtil.isFileExist(textsBean.getFont_path())) {
                                    aeDrawable.setFontFilePath(textsBean.getFont_path());
                                }
                                textDelegate.setText(textsBean.getFont_text(), textsBean.getReplace_text());
                            }
                        }
                    }
                    aeDrawable.setTextDelegate(textDelegate);
                }
                // A null return means the AE layer was not added; this is only logged and setup
                // continues.
                if (videoView.addAeLayer(aeDrawable) == null) {
                    HLanSoEditor.instance().showLog("do addAeLayer but aeJsonLayer == null");
                }

                //只有 绿幕视频 和 mask视频 都不为空
                if (FileUtil.isFileExist(d.getColorPath()) && FileUtil.isFileExist(d.getMaskPath())) {
                    // The colour and mask videos are used only as a pair; if either file is
                    // missing, no MV layer is added.
                    if (videoView.addMVLayer(d.getColorPath(), d.getMaskPath()) == null) {
                        HLanSoEditor.instance().showLog("do addMVLayer but aemvLayer == null");
                    }
                }

                // A volume of exactly 0f mutes the matching track. Example: new volume 0 and
                // original 0.8 mute the music layer and keep the template's own audio at 0.8.
                if (!TextUtils.isEmpty(d.getAudioPath()) && FileUtil.isFileExist(d.getAudioPath())) {
                    initMusic(videoView, d.getAudioPath(), d.getNewVolume() == 0f, d.getNewVolume(), d.getOriginalVolume() == 0f, d.getOriginalVolume());
                } else if (d.getOriginalVolume() != 1f) {
                    //如果用户选择了原音效(0)或者 用户调整了背景音乐的音量的话 那么久添加一个默认的全零的背景音乐 用于ae原声的播放
                    String defaultMusicPath = d.getDefaultMusicPath();
                    if (TextUtils.isEmpty(defaultMusicPath) || !FileUtil.isFileExist(defaultMusicPath)) {
                        return;
                    }
                    // The silent default track is itself muted at volume 0. Only the template's
                    // audio follows the original volume, and it is muted when that volume is 0f.
                    initMusic(videoView, defaultMusicPath, true, 0f, d.getOriginalVolume() == 0f, d.getOriginalVolume());
                }

                // startPlay is called on every progress tick, so the listener hears it repeatedly
                // during playback, not once.
                videoView.setOnAePreviewProgressListener(timeUs -> {
                    if (listener != null) {
                        listener.startPlay();
                    }
                });

                videoView.setOnAePreviewCompletedListener(() -> {
                    // The view is released before onComplete, so the listener should not touch the
                    // view's layers from that callback.
                    videoView.release();
                    if (listener != null) {
                        listener.onComplete();
                    }
                });

                videoView.setOnAePreviewErrorListener(() -> {
                    UIHelper.showToastShort("播放错误");
                    if (listener != null) {
                        listener.onErrorPreview();
                    }
                });

                // If the layout is not valid at this point, the callback returns without starting
                // and without calling any listener method.
                if (!videoView.isLayoutValid()) {
                    return;
                }
                // A false start result is reported as onErrorPreview.
                if (!videoView.start() && listener != null) {
                    listener.onErrorPreview();
                }
            }));
        } catch (Exception e) {
            if (listener != null) {
                listener.onErrorPreview();
            }
            e.printStackTrace();
        }
    }

    /**
     * One shared poller: a new size wait cancels the earlier one, so only the latest preview
     * request reaches its size callback.
     */
    private static TaskDelayManager taskDelayManager;

    /**
     * Waits for the view to reach resultVideoWidth after setLayoutParams, then calls
     * onChangeListener once; the loop is cancelled before the call, so it cannot fire again. Only
     * width is compared. Example: a target of 1080 and a measured 1079 differ by 1, which is below
     * 2, so it proceeds.
     */
    private static void listenSizeChange(final View view, final int resultVideoWidth, final OnSimpleListener onChangeListener) {
        stopLoop();
        taskDelayManager = new TaskDelayManager() {
            @Override
            public void onListen(Long loopCount) {
                int currentViewWidth = view.getWidth();
                if (Math.abs(resultVideoWidth - currentViewWidth) < 2) {
                    stopLoop();
                    onChangeListener.onListen();
                } else {
                    // A loopCount above 10 means the width never matched; the callback still runs,
                    // with the computed size.
                    if (loopCount > 10L) {
                        stopLoop();
                        onChangeListener.onListen();
                    }
                }
            }
        };
        // The field is assigned before loop starts, so stopLoop inside onListen finds and cancels
        // this very instance.
        taskDelayManager.loop(100L);
    }

    /**
     * Cancels and forgets the pending poller; does nothing when none is pending.
     */
    private static void stopLoop() {
        if (taskDelayManager != null) {
            taskDelayManager.cancel();
            taskDelayManager = null;
        }
    }

    /**
     * Called from initAEPreview. It checks the drawable, reports duration and sizes the view to
     * fill its container, then hands over to startPreview1 with the computed size once the width
     * has settled.
     */
    private static void startPreview(AECompositionView videoView, CustomVideoInfo d, final LSOAeDrawable aeDrawable, final LanSongPreviewListener listener) {
        try {
            if (aeDrawable == null) {
                if (listener != null) {
                    listener.onErrorPreview();
                }
                return;
            }
            if (listener != null) {
                // initAEPreview's load callback has already called onDuration, so on this path the
                // listener receives the same duration twice.
                listener.onDuration(aeDrawable.getDurationUS());
            }
            int videoViewWidth = videoView.getWidth();//根据控件容器大小计算
            int videoViewHeight = videoView.getHeight();

            //根据视频比例和容器比例适配
            float resultVideoRatio = aeDrawable.getJsonWidth() * 1.0f / videoViewWidth;
            float resultContainerRatio = aeDrawable.getJsonHeight() * 1.0f / videoViewHeight;
            // Same fill rule as the other overload. Example: a 1080x1920 template in a 540x1200
            // view gives ratios 2.0 and 1.6. The min is 1.6, giving 675x1200.
            float resultMaxRatio = Math.min(resultVideoRatio, resultContainerRatio);
            final int resultVideoWidth = (int) (aeDrawable.getJsonWidth() / resultMaxRatio);
            final int resultVideoHeight = (int) (aeDrawable.getJsonHeight() / resultMaxRatio);
            UIHelper.showLog("预览", "videoViewWidth " + videoViewWidth);
            UIHelper.showLog("预览", "videoViewHeight " + videoViewHeight);
            UIHelper.showLog("预览", "resultVideoWidth " + resultVideoWidth);
            UIHelper.showLog("预览", "resultVideoHeight " + resultVideoHeight);

            FrameLayout.LayoutParams previewLp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            previewLp.gravity = Gravity.CENTER;
            previewLp.width = resultVideoWidth;
            previewLp.height = resultVideoHeight;
            videoView.setLayoutParams(previewLp);

            // The lambda captures the computed size, so startPreview1 sizes the draw pad to it
            // even when the poller gave up before the width matched.
            listenSizeChange(videoView, resultVideoWidth, () -> startPreview1(videoView, resultVideoWidth, resultVideoHeight, d, aeDrawable, listener));
        } catch (Exception e) {
            if (listener != null) {
                listener.onErrorPreview();
            }
            e.printStackTrace();
        }
    }

    /**
     * Skips the fit and polling steps and sizes the draw pad to the template's own JSON width and
     * height.
     */
    private static void startPreviewFromDrawable(AECompositionView videoView,
                                                 final LSOAeDrawable aeDrawable,
                                                 CustomVideoInfo d, final LanSongPreviewListener listener) {
        startPreview1(videoView, aeDrawable.getJsonWidth(), aeDrawable.getJsonHeight(), d, aeDrawable, listener);//进行预览处理
    }

    /**
     * Sets the draw pad size, then in its callback builds the preview: the background goes into
     * the first layer, the filled AE drawable into the second and the colour/mask pair into the
     * third. Audio follows, then the listeners, then startPreview.
     */
    private static void startPreview1(AECompositionView videoView, int resultVideoWidth, int resultVideoHeight, CustomVideoInfo d, final LSOAeDrawable aeDrawable, final LanSongPreviewListener listener) {
        videoView.setDrawPadSize(resultVideoWidth, resultVideoHeight, (originVideoWidth, originVideoHeight) -> {
            // Nothing is added while the view is already playing.
            if (videoView.isPlaying()) {
                return;
            }
            UIHelper.showLog("MyBridaTixUtil", "getBgVideoPath = " + d.getBgVideoPath());
            if (!TextUtils.isEmpty(d.getBgVideoPath()) && FileUtil.isFileExist(d.getBgVideoPath())) {
                try {
                    // An unreadable background file only prints its trace; the template still
                    // plays without it.
                    videoView.addFirstLayer(d.getBgVideoPath());
                    UIHelper.showLog("MyBridaTixUtil", "addVideoLayer");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            List<CustomVideoInfo.ImagesBean> imagesBeans = d.getImages();
            List<CustomVideoInfo.TextsBean> textsBeans = d.getTexts();

            if (imagesBeans != null && imagesBeans.size() > 0) {
                // Same slot naming as above: entry i fills "image_i", and a skipped entry leaves
                // its slot unchanged by this loop.
                for (int i = 0; i < imagesBeans.size(); i++) {
                    CustomVideoInfo.ImagesBean imagesBean = imagesBeans.get(i);
                    if (!TextUtils.isEmpty(imagesBean.getPath()) && FileUtil.isFileExist(imagesBean.getPath())) {
                        //更新视频
                        if (imagesBean.isVideo()) {
                            if (!aeDrawable.updateVideoBitmap("image_" + i, imagesBean.getPath())) {
                                HLanSoEditor.instance().showLog("do fail updateVideoBitmap isSuccess == false i = " + i);
                            }
                        } else {
                            //更新图片
                            Bitmap bitmap = BitmapFactory.decodeFile(imagesBean.getPath());
                            if (!aeDrawable.updateBitmap("image_" + i, bitmap)) {
                                HLanSoEditor.instance().showLog("do fail updateBitmap isSuccess == false i = " + i);
                            }
                        }
                    }
                }
            }

            if (textsBeans != null && textsBeans.size() > 0) {
                LSOTextDelegate textDelegate = new LSOTextDelegate(aeDrawable);
                // The first entry's replace text gates the whole loop; when it is empty, no pair
                // is applied, though the empty delegate is still set.
                if (!TextUtils.isEmpty(textsBeans.get(0).getReplace_text())) {
                    for (int i = 0; i < textsBeans.size(); i++) {
                        CustomVideoInfo.TextsBean textsBean = textsBeans.get(i);
                        if (!TextUtils.isEmpty(textsBean.getFont_text()) && !TextUtils.isEmpty(textsBean.getReplace_text())) {
                            if (FileUtil.isFileExist(textsBean.getFont_path())) {
                                aeDrawable.setFontFilePath(textsBean.getFont_path());
                            }
                            textDelegate.setText(textsBean.getFont_text(), textsBean.getReplace_text());
                        }
                    }
                }
                aeDrawable.setTextDelegate(textDelegate);
            }
            // A null layer is only logged; preview continues with the layers that were added.
            if (videoView.addSecondLayer(aeDrawable) == null) {
                HLanSoEditor.instance().showLog("do addAeLayer but aeJsonLayer == null");
            }

            //只有 绿幕视频 和 mask视频 都不为空
            if (FileUtil.isFileExist(d.getColorPath()) && FileUtil.isFileExist(d.getMaskPath())) {

                if (videoView.addThirdLayer(d.getColorPath(), d.getMaskPath()) == null) {
                    HLanSoEditor.instance().showLog("do addMVLayer but aemvLayer == null");
                }
            }

            UIHelper.showLog("bridatix :  getAudioPath  : " + d.getAudioPath());
            UIHelper.showLog("bridatix :  FileUtil.isFileExist(d.getAudioPath()  : " + FileUtil.isFileExist(d.getAudioPath()));
            UIHelper.showLog("bridatix :  d.getNewVolume()  : " + d.getNewVolume());
            UIHelper.showLog("bridatix :  d.getOriginalVolume()  : " + d.getOriginalVolume());
            // A chosen music file gets its own audio layer at the new volume. Unlike the
            // DrawPadAEPreview path, it is not muted at 0f, only set to volume 0.
            if (!TextUtils.isEmpty(d.getAudioPath()) && FileUtil.isFileExist(d.getAudioPath())) {
                UIHelper.showLog("音频失效问题 ： 1");
                AudioLayer audioLayer = videoView.addAudioLayer(d.getAudioPath(), true);
                if (audioLayer != null) {
                    audioLayer.setVolume(d.getNewVolume());
                }
            } else if (d.getOriginalVolume() == 0f) {
                //如果用户选择了原音效(0) 那么就添加一个默认的全零的背景音乐 用于ae原声的播放
                Uri uri = Uri.parse("android.resource://" + APP.getContext().getPackageName() + "/2131820544");
                // The layer receives uri.getPath(), only the path part of this resource URI, and
                // is kept silent at volume 0.
                if (uri != null) {
                    AudioLayer audioLayer = videoView.addAudioLayer(uri.getPath(), true);
                    if (audioLayer != null) {
                        audioLayer.setVolume(0.0f);
                    }
                }
            }
            UIHelper.showLog("音频失效问题  ：  d.getOriginalVolume() : " + d.getOriginalVolume());
            // The template's own audio follows the original volume. When that volume is 0f and no
            // music file is present, the whole view's audio volume is also set to 0.
            AudioLayer aeAudioLayer = videoView.getAEAudioLayer();
            if (aeAudioLayer != null) {
                aeAudioLayer.setVolume(d.getOriginalVolume());
                if (d.getOriginalVolume() == 0f && (TextUtils.isEmpty(d.getAudioPath()) || !FileUtil.isFileExist(d.getAudioPath()))) {
                    videoView.setAudioVolume(0f);
                }
            }

            // The progress listener does nothing here; startPlay comes once, from the startPreview
            // result below.
            videoView.setOnBridaTixSDKExportProgressListener((pts, timeUs) -> {

            });

            // The view is released before onComplete is called.
            videoView.setOnBridaTixSDKCompletedListener(dstPath -> {
                videoView.release();
                if (listener != null) {
                    listener.onComplete();
                }
            });

            videoView.setOnBridaTixSDKErrorListener(error -> {
                UIHelper.showToastShort("播放错误");
                if (listener != null) {
                    listener.onErrorPreview();
                }
            });

            // Only a successful start triggers startPlay; a false result calls no listener method.
            boolean startPreview = videoView.startPreview();
            if (startPreview) {
                if (listener != null) {
                    listener.startPlay();
                }
            }
        });
    }


    //开始合成
    public static void startAEExecute(
            OnAeRequest mActivity,
            CustomVideoInfo d,
            boolean isAddWater,
            ICallback<String> onSimpleListener) {
        // Export entry point. An empty JSON path, an empty key or IV, a missing file or a null
        // decrypt result return without calling onSimpleListener. An exception thrown in this
        // method or in either builder reports onFail.
        try {
            if (TextUtils.isEmpty(d.getJsonPath())) {
                return;
            }
            String desKey = d.getDesKey();
            String desIv = d.getDesIv();
            if (TextUtils.isEmpty(desKey)
                    || TextUtils.isEmpty(desIv)) {
                return;
            }
            File file = new File(d.getJsonPath());
            if (!file.exists()) {
                return;
            }
            //获取加密密钥进行解密
            String data = DESEncryptUtil.readTxtFromFile(file, desKey, desIv);
            if (data == null) {
                return;
            }

            // After loading, a TaskDelayBManager runs the build step, and the engine flag is read
            // at that moment. An exception inside either builder releases and clears that
            // engine's job, then reports onFail.
            LSOLoadAeJsons.loadAsync(APP.getContext(), new InputStream[]{new ByteArrayInputStream(data.getBytes())}, aeDrawables -> new TaskDelayBManager() {
                @Override
                public void onListen(Long loopCount) {
                    if (isBridaTixAeExecuteNew) {
                        try {
                            onStartAeExecuteCompositionsLoadedNew(aeDrawables, d, isAddWater, mActivity, onSimpleListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (aeRenderExecuteNew != null) {
                                aeRenderExecuteNew.release();
                                aeRenderExecuteNew = null;
                            }
                            if (onSimpleListener != null) {
                                onSimpleListener.onFail("合成错误");
                            }
                        }
                    } else {
                        try {
                            onStartAeExecuteCompositionsLoaded(aeDrawables, d, isAddWater, mActivity, onSimpleListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (aeRenderExecute != null) {
                                aeRenderExecute.release();
                                aeRenderExecute = null;
                            }
                            if (onSimpleListener != null) {
                                onSimpleListener.onFail("合成错误");
                            }
                        }

                    }
                }
            }.start());
        } catch (Exception e) {
            if (onSimpleListener != null) {
                onSimpleListener.onFail("合成错误");
            }
        }
    }

    /**
     * The running old-engine export; non-null means a job is in progress. The completion and error
     * listeners and releaseAEExecute clear it.
     */
    private static AERenderExecute aeRenderExecute;

    /**
     * Old-engine build. It fills the template as preview does, adds background, AE, colour/mask
     * and audio layers to an AERenderExecute and optionally a watermark. It then starts rendering,
     * reporting through onSimpleListener and the host's progress dialog.
     */
    private static void onStartAeExecuteCompositionsLoaded(
            LSOAeDrawable[] compositions,
            CustomVideoInfo d,
            boolean isAddWater,
            OnAeRequest mActivity,
            ICallback<String> onSimpleListener) throws Exception {
        if (compositions != null && compositions.length > 0) {
            final LSOAeDrawable aeDrawable = compositions[0];
            // A second export while one runs only shows a toast and returns, with no callback.
            if (aeRenderExecute != null) {
                UIHelper.showToastShort("正在合成中...请稍候");
                return;
            }
            aeRenderExecute = new AERenderExecute(APP.getContext());

            List<CustomVideoInfo.ImagesBean> imagesBeans = d.getImages();
            List<CustomVideoInfo.TextsBean> textsBeans = d.getTexts();
            if (imagesBeans != null && imagesBeans.size() > 0) {
                for (int i = 0; i < imagesBeans.size(); i++) {
                    CustomVideoInfo.ImagesBean imagesBean = imagesBeans.get(i);
                    if (!TextUtils.isEmpty(imagesBean.getPath()) && FileUtil.isFileExist(imagesBean.getPath())) {
                        UIHelper.showLog("showSelectBottomDialog ： bean.getPath() " + imagesBean.getPath());
                        //更新视频
                        if (imagesBean.isVideo()) {
                            if (aeDrawable != null) {
                                aeDrawable.updateVideoBitmap("image_" + i, imagesBean.getPath());
                            }
                        } else {
                            //更新图片
                            if (aeDrawable != null) {
                                // Export loads images through GlideUtil rather than BitmapFactory;
                                // the update results are not checked.
                                aeDrawable.updateBitmap("image_" + i, GlideUtil.instance().getImageBitmap(APP.getContext(), imagesBean.getPath()));
                            }
                        }
                    }
                }
            }
            if (textsBeans != null && textsBeans.size() > 0) {
                LSOTextDelegate textDelegate = new LSOTextDelegate(aeDrawable);
                if (!TextUtils.isEmpty(textsBeans.get(0).getReplace_text())) {
                    for (int i = 0; i < textsBeans.size(); i++) {
                        CustomVideoInfo.TextsBean textsBean = textsBeans.get(i);
                        UIHelper.showLog("文字替换: textsBean  getFont_text " + textsBean.getFont_text());
                        UIHelper.showLog("文字替换: textsBean  getReplace_text " + textsBean.getReplace_text());
                        if (!TextUtils.isEmpty(textsBean.getFont_text()) && !TextUtils.isEmpty(textsBean.getReplace_text())) {
                            // Here the text pair is registered before the font path is set; as in
                            // preview, the first entry's replace text gates the whole loop.
                            textDelegate.setText(textsBean.getFont_text(), textsBean.getReplace_text());
                            if (FileUtil.isFileExist(textsBean.getFont_path()) && aeDrawable != null) {
                                aeDrawable.setFontFilePath(textsBean.getFont_path());
                            }
                        }
                    }
                }
                if (aeDrawable != null) {
                    aeDrawable.setTextDelegate(textDelegate);
                }
            }
            if (aeRenderExecute == null) {
                return;
            }

            // Only null is checked for these paths; unlike preview, file existence is not tested.
            if (d.getBgVideoPath() != null) {
                aeRenderExecute.addVideoLayer(d.getBgVideoPath());
            }

            aeRenderExecute.addAeLayer(aeDrawable);

            if (d.getColorPath() != null && d.getMaskPath() != null) {
                aeRenderExecute.addMVLayer(d.getColorPath(), d.getMaskPath());
            }


            if (!TextUtils.isEmpty(d.getAudioPath())) {
                aeRenderExecute.addAudioLayer(d.getAudioPath(), true);
            }

            if (aeRenderExecute == null) {
                return;
            }
            // When a music path is given, the template's own audio layer is both disabled and
            // muted, so only the music is heard; without one it stays on.
            AudioLayer aeAudioLayer = aeRenderExecute.getAEAudioLayer();
            if (aeAudioLayer != null) {
                //选择了背景音乐时 关闭AE原声
                aeAudioLayer.setDisabled(!TextUtils.isEmpty(d.getAudioPath()));
                aeAudioLayer.setMute(!TextUtils.isEmpty(d.getAudioPath()));
            }

            if (isAddWater && aeDrawable != null) {
                // The watermark size follows the template width: 3/7 of it, with height a third of
                // that (90/270), in integer maths. Example: a width of 720 gives 2160/7 = 308, and
                // 308*90/270 = 102.
                int imgWidth = aeDrawable.getJsonWidth() * 3 / 7;
                int imgHeight = imgWidth * 90 / 270;
                // The asset is copied into the host's material directory and loaded at the
                // computed size. A null bitmap means no watermark and no error.
                String logoFilePath = UIUtil.INSTANCE.copyAssets(mActivity.getActivity(),
                        FileConfig.INSTANCE.getBridatixMaterialDir(mActivity.getActivity()),
                        "watermark_custom.png",
                        "watermark_custom.png");
                Bitmap logoBitmap = GlideUtil.instance().getImageBitmap(APP.getContext(), logoFilePath, imgWidth, imgHeight);
                if (logoBitmap != null) {
                    aeRenderExecute.addLogoLayer(logoBitmap, LSOLayerPosition.LEFT_BOTTOM).setPosition(LSOLayerPosition.LEFT_BOTTOM);
                }
            }

            // Progress is posted to the UI thread. The first tick only opens the dialog and later
            // ticks set the percentage, so the first value is never shown.
            aeRenderExecute.setOnAERenderProgressListener((currentTimeUs, percent) -> mActivity.getActivity().runOnUiThread(() -> {
                if (aeRenderExecute != null) {
                    if (!mActivity.isProgressDialogShowing()) {
                        mActivity.showProgressDialog("导出中...");
                    } else {
                        mActivity.setProgressDialogProgress(percent);
                    }
                }
            }));

            // Success is reported only while the field is set, so a completion arriving after
            // releaseAEExecute reports nothing. Clearing the field afterwards lets a new export
            // start.
            aeRenderExecute.setOnAERenderCompletedListener(dstPath -> {
                if (onSimpleListener != null && aeRenderExecute != null) {
                    onSimpleListener.onSucceed(dstPath);
                }
                if (aeRenderExecute != null) {
                    aeRenderExecute.release();
                    aeRenderExecute = null;
                }
                mActivity.hideProgressDialog();
            });
            // The job is released and cleared before onFail, so the caller may start a new export
            // from onFail.
            aeRenderExecute.setOnAERenderErrorListener(error -> {
                if (aeRenderExecute != null) {
                    aeRenderExecute.release();
                    aeRenderExecute = null;
                }
                UIHelper.showLog("合成视频 :" + "onError ===error====" + error);
                if (onSimpleListener != null) {
                    onSimpleListener.onFail("" + error);
                }
                mActivity.hideProgressDialog();
            });

            // A false start result reports onFail.
            if (!aeRenderExecute.start()) {
                aeRenderExecute.release();
                aeRenderExecute = null;
                if (onSimpleListener != null) {
                    onSimpleListener.onFail("合成错误");
                }
            } else {
                UIHelper.showLog("合成视频 :" + "==开始合成");
            }
        }
    }

    /**
     * New-engine counterpart of aeRenderExecute: non-null while an AECompositionExecute export
     * runs, cleared by its listeners or releaseAEExecute.
     */
    private static AECompositionExecute aeRenderExecuteNew;

    /**
     * New-engine build. It uses the same template filling and busy guard as the old engine, but
     * layers go into the first, second and third layers of an AECompositionExecute. The watermark
     * is a plain bitmap layer at the left bottom, and export starts with startExport.
     */
    private static void onStartAeExecuteCompositionsLoadedNew(
            LSOAeDrawable[] compositions,
            CustomVideoInfo d,
            boolean isAddWater,
            OnAeRequest mActivity,
            ICallback<String> onSimpleListener) throws Exception {
        if (compositions != null && compositions.length > 0) {
            final LSOAeDrawable aeDrawable = compositions[0];
            if (aeRenderExecuteNew != null) {
                UIHelper.showToastShort("正在合成中...请稍候");
                return;
            }
            aeRenderExecuteNew = new AECompositionExecute(APP.getContext());

            List<CustomVideoInfo.ImagesBean> imagesBeans = d.getImages();
            List<CustomVideoInfo.TextsBean> textsBeans = d.getTexts();
            if (imagesBeans != null && imagesBeans.size() > 0) {
                for (int i = 0; i < imagesBeans.size(); i++) {
                    CustomVideoInfo.ImagesBean imagesBean = imagesBeans.get(i);
                    if (!TextUtils.isEmpty(imagesBean.getPath()) && FileUtil.isFileExist(imagesBean.getPath())) {
                        UIHelper.showLog("showSelectBottomDialog ： bean.getPath() " + imagesBean.getPath());
                        //更新视频
                        if (imagesBean.isVideo()) {
                            if (aeDrawable != null) {
                                aeDrawable.updateVideoBitmap("image_" + i, imagesBean.getPath());
                            }
                        } else {
                            //更新图片
                            if (aeDrawable != null) {
                                aeDrawable.updateBitmap("image_" + i, GlideUtil.instance().getImageBitmap(APP.getContext(), imagesBean.getPath()));
                            }
                        }
                    }
                }
            }
            if (textsBeans != null && textsBeans.size() > 0) {
                LSOTextDelegate textDelegate = new LSOTextDelegate(aeDrawable);
                if (!TextUtils.isEmpty(textsBeans.get(0).getReplace_text())) {
                    for (int i = 0; i < textsBeans.size(); i++) {
                        CustomVideoInfo.TextsBean textsBean = textsBeans.get(i);
                        UIHelper.showLog("文字替换: textsBean  getFont_text " + textsBean.getFont_text());
                        UIHelper.showLog("文字替换: textsBean  getReplace_text " + textsBean.getReplace_text());
                        if (!TextUtils.isEmpty(textsBean.getFont_text()) && !TextUtils.isEmpty(textsBean.getReplace_text())) {
                            textDelegate.setText(textsBean.getFont_text(), textsBean.getReplace_text());
                            if (FileUtil.isFileExist(textsBean.getFont_path()) && aeDrawable != null) {
                                aeDrawable.setFontFilePath(textsBean.getFont_path());
                            }
                        }
                    }
                }
                if (aeDrawable != null) {
                    aeDrawable.setTextDelegate(textDelegate);
                }
            }
            if (aeRenderExecuteNew == null) {
                return;
            }

            if (d.getBgVideoPath() != null) {
                aeRenderExecuteNew.addFirstLayer(d.getBgVideoPath());
            }

            aeRenderExecuteNew.addSecondLayer(aeDrawable);

            if (d.getColorPath() != null && d.getMaskPath() != null) {
                aeRenderExecuteNew.addThirdLayer(d.getColorPath(), d.getMaskPath());
            }


            if (!TextUtils.isEmpty(d.getAudioPath())) {
                aeRenderExecuteNew.addAudioLayer(d.getAudioPath(), true);
            }

            AudioLayer aeAudioLayer = aeRenderExecuteNew.getAEAudioLayer();
            if (aeAudioLayer != null) {
                //选择了背景音乐时 关闭AE原声
                aeAudioLayer.setDisabled(!TextUtils.isEmpty(d.getAudioPath()));
                aeAudioLayer.setMute(!TextUtils.isEmpty(d.getAudioPath()));
            }

            // Same watermark size rule as the old engine; for example, a width of 1080 gives
            // 3240/7 = 462 and 462*90/270 = 154.
            if (isAddWater && aeDrawable != null) {
                int imgWidth = aeDrawable.getJsonWidth() * 3 / 7;
                int imgHeight = imgWidth * 90 / 270;
                String logoFilePath = UIUtil.INSTANCE.copyAssets(mActivity.getActivity(),
                        FileConfig.INSTANCE.getBridatixMaterialDir(mActivity.getActivity()),
                        "watermark_custom.png",
                        "watermark_custom.png");
                Bitmap logoBitmap = GlideUtil.instance().getImageBitmap(APP.getContext(), logoFilePath, imgWidth, imgHeight);
                if (logoBitmap != null) {
                    aeRenderExecuteNew.addBitmapLayer(logoBitmap).setPosition(LSOLayerPosition.LEFT_BOTTOM);
                }
            }

            aeRenderExecuteNew.setOnAERenderProgressListener((currentTimeUs, percent) -> mActivity.getActivity().runOnUiThread(() -> {
                if (aeRenderExecuteNew != null) {
                    if (!mActivity.isProgressDialogShowing()) {
                        mActivity.showProgressDialog("导出中...");
                    } else {
                        mActivity.setProgressDialogProgress(percent);
                    }
                }
            }));

            // Unlike the old engine, onFail is called only while the field is still set, and
            // release follows the report.
            aeRenderExecuteNew.setOnAERenderErrorListener(error -> {
                UIHelper.showLog("setILSOHandleInterface :  onLSOError  :   error  :" + error);
                if (onSimpleListener != null && aeRenderExecuteNew != null) {
                    onSimpleListener.onFail("" + error);
                }
                if (aeRenderExecuteNew != null) {
                    aeRenderExecuteNew.release();
                    aeRenderExecuteNew = null;
                }
                mActivity.hideProgressDialog();
            });

            // Mirrors the old engine: report success while the field is set, then release and
            // clear it so another export can start.
            aeRenderExecuteNew.setOnAERenderCompletedListener(dstPath -> {
                UIHelper.showLog("setILSOHandleInterface :  onLSOCompleted  :   dstPath  :" + dstPath);
                if (onSimpleListener != null && aeRenderExecuteNew != null) {
                    onSimpleListener.onSucceed(dstPath);
                }
                if (aeRenderExecuteNew != null) {
                    aeRenderExecuteNew.release();
                    aeRenderExecuteNew = null;
                }
                mActivity.hideProgressDialog();
            });

            // A false startExport result reports onFail.
            if (!aeRenderExecuteNew.startExport()) {
                aeRenderExecuteNew.release();
                aeRenderExecuteNew = null;
                if (onSimpleListener != null) {
                    onSimpleListener.onFail("合成错误");
                }
            } else {
                UIHelper.showLog("合成视频 :" + "==开始合成");
            }
        }
    }

    /**
     * Host contract for export: it supplies the activity used for asset copying and UI-thread
     * posting, and the progress dialog that the render listeners open, update and hide.
     */
    public interface OnAeRequest {
        FragmentActivity getActivity();
        void showProgressDialog(String msg);
        void hideProgressDialog();
        boolean isProgressDialogShowing();
        void setProgressDialogProgress(int progress);
    }

    /**
     * Adds the music track, then configures both it and the template's own audio layer. Each is
     * muted by its flag and given its volume; a null layer from the view is skipped.
     */
    private static void initMusic(DrawPadAEPreview videoView, String audioPath, boolean mute, float newVolume, boolean isAeMute, float originalVolume) {
        AudioLayer audioLayer = videoView.addAudioLayer(audioPath, true);
        if (audioLayer != null) {
            audioLayer.setMute(mute);
            audioLayer.setVolume(newVolume);
        }
        AudioLayer aeAudioLayer = videoView.getAEAudioLayer();
        if (aeAudioLayer != null) {
            aeAudioLayer.setMute(isAeMute);
            aeAudioLayer.setVolume(originalVolume);
        }
    }

    /**
     * Same steps as the DrawPadAEPreview overload, applied to an AECompositionExecute.
     */
    private static void initMusic(AECompositionExecute videoView, String audioPath, boolean mute, float newVolume, boolean isAeMute, float originalVolume) {
        AudioLayer audioLayer = videoView.addAudioLayer(audioPath, true);
        if (audioLayer != null) {
            audioLayer.setMute(mute);
            audioLayer.setVolume(newVolume);
        }
        AudioLayer aeAudioLayer = videoView.getAEAudioLayer();
        if (aeAudioLayer != null) {
            aeAudioLayer.setMute(isAeMute);
            aeAudioLayer.setVolume(originalVolume);
        }
    }


    //取消合成
    public static void releaseAEExecute() {
        // The flag decides which field is checked, so it must still hold the value it had when the
        // export began. The new engine is cancelled, released and cleared; the old one is
        // cancelled and cleared. Clearing the field stops the completion listener from reporting
        // success.
        if (isBridaTixAeExecuteNew) {
            if (aeRenderExecuteNew != null) {
                aeRenderExecuteNew.cancel();
                aeRenderExecuteNew.release();
                aeRenderExecuteNew = null;
            }
        } else {
            if (aeRenderExecute != null) {
                aeRenderExecute.cancel();
                aeRenderExecute = null;
            }
        }

    }

    /**
     * 文字转bitmap
     */
    private static Bitmap textToBitmap3Line(List<CustomVideoInfo.TextsBean> strings, int width, int height) {
        // Draws each non-empty replace text in black 30-pixel text at x 0 on a white ARGB_8888
        // bitmap of the given size. Baselines start at 40 and step 40 per drawn entry. Example:
        // three texts give baselines 40, 80 and 120; empty entries neither draw nor advance.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //新建一张画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setTextSize(30);

        //背景色
        int bgColor = 0xFFFFFFFF;
        canvas.drawColor(bgColor);

        //文字颜色
        paint.setColor(0xff000000);

        int per = 40;
        int moveY = 40;
        for (int i = 0; i < strings.size(); i++) {
            CustomVideoInfo.TextsBean string = strings.get(i);
            if (string != null && !TextUtils.isEmpty(string.getReplace_text())) {
                canvas.drawText(string.getReplace_text(), 0, moveY, paint);
                if (i != strings.size() - 1) {
                    moveY += per;
                }
            }
        }

        canvas.save();
        canvas.restore();

        return bitmap;
    }

    public static Bitmap getFirstFrame(String path) {
        // Decodes one frame of the video at path into a new bitmap sized from MediaInfo. It
        // returns null when MediaInfo cannot prepare or the decoder handle is 0.
        MediaInfo mediaInfo = new MediaInfo(path);
        // mediainfo包含了一些视频的宽、高、时长等信息，因为底层为C语言所以必须调用prepare() 来进行初始化
        if (mediaInfo.prepare()) {
            // A handle of 0 means the decoder could not be opened.
            long decoder = AVDecoder.decoderInit(path);
            if (decoder == 0) {
                return null;
            }
            // Holds one int per pixel (width times height) and is filled through its backing
            // array. Position 0 matters because copyPixelsFromBuffer reads from the buffer's
            // current position.
            IntBuffer framebuf = IntBuffer.allocate(mediaInfo.getWidth() * mediaInfo.getHeight());
            framebuf.position(0);
            // The second argument is -1, as it stands. The decoder is released right after this
            // single decode, before the bitmap is built.
            AVDecoder.decoderFrame(decoder, -1, framebuf.array());
            AVDecoder.decoderRelease(decoder);
            Bitmap bitmap = Bitmap.createBitmap(mediaInfo.getWidth(), mediaInfo.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(framebuf);
            return bitmap;
        }
        return null;
    }
}
