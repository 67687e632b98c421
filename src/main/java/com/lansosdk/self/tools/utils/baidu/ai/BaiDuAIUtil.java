/*
 * Sends a local image to remote image-processing endpoints and delivers the result as a displayed
 * image, a byte array, a Bitmap or an audit verdict. Each request runs in stages: a file check, a
 * TaskManager background step that checks and resizes the file through ImageUtil and turns it into
 * URL-encoded Base64, a POST through HttpUtil, and a reply callback that parses the reply with
 * Gson. Two tokens live in static fields; the step1 setters fill them, and the getters reload them
 * from SharePHelper. A single static httpObject tracks the pending request, and every entry point
 * calls cancel() first, so starting one operation abandons the previous one.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.dialog.WaitingDialog;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.jk.OnSuccessFailListener;
import com.pritedex.base.util.GsonUtil;
import com.pritedex.base.util.ImageUtil;
import com.pritedex.base.util.SharePHelper;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.self.tools.view.ScaleCropResultView;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

public class BaiDuAIUtil {
    private static final String BAIDU_AI_MATTING_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg";

    private final static String TAG = "BaiDuAIUtil";
    /**
     * Generic failure text used for toasts and for onFail.
     */
    private final static String defaultErrorStr = "操作失败，请重试";

    /**
     * Handle of the pending request. Each reply callback clears it, and so does cancel(), so it is
     * non-null only while a post is pending.
     */
    private static HttpObject httpObject = null;

    /**
     * In-memory token caches. A null or empty value makes the getter reload the persisted copy.
     */
    private static String accessToken = null;
    private static String animationToken = null;

    /**
     * Only stored here and reported by isSupportOneKeyCutout(); no matting method in this class
     * reads it.
     */
    private static boolean isSupportOneKeyCutout = false;


    /**
     * Also saved under "baiDuAIToken" so getBaiDuAIToken can reload it once the static field is
     * empty.
     */
    public static void step1_setBaiDuAIToken(String token) {
        accessToken = token;
        SharePHelper.instance().saveObject("baiDuAIToken", token);
    }

    public static void step2_setSupportOneKeyCutout(boolean isSupportOneKeyCutout) {
        BaiDuAIUtil.isSupportOneKeyCutout = isSupportOneKeyCutout;
    }

    /**
     * Saved under "baiDuAIAnimationToken". All image-process endpoints use this token; body
     * segmentation and the image audit use the other one.
     */
    public static void step1_setBaiDuAIAnimationToken(String token) {
        animationToken = token;
        SharePHelper.instance().saveObject("baiDuAIAnimationToken", token);
    }

    /**
     * Returns the cached token, or else the persisted one. The result is null if no step1 setter
     * has ever run.
     */
    private static String getBaiDuAIToken() {
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = (String) SharePHelper.instance().readObject("baiDuAIToken");
        }

        return accessToken;
    }

    private static String getBaiDuAIAnimationToken() {
        if (TextUtils.isEmpty(animationToken)) {
            animationToken = (String) SharePHelper.instance().readObject("baiDuAIAnimationToken");
        }

        return animationToken;
    }

    public static boolean isSupportOneKeyCutout() {
        return isSupportOneKeyCutout;
    }

    /**
     * Runs the file check and encoding off the UI thread and passes the string to the listener
     * through runOnUIThread. The Base64 text is URL-encoded as well, because it is spliced into a
     * form body where '+', '/' and '=' have special meaning. The four limits go straight to
     * checkImageFileSizeAndWidthHeight. An empty result means the image could not be prepared.
     */
    private static void getImageBase64(final String imagePath, final int maxSize, final int minSizePixes, final int maxSizePixes, final long maxValue, final OnListener<String> onResultListener) {
        new TaskManager<String>() {

            @Override
            public String runOnBackgroundThread() {
                return encode(BDImageUtil.imgToStr64(ImageUtil.instance().checkImageFileSizeAndWidthHeight(
                        imagePath, maxSize, minSizePixes, maxSizePixes, maxValue)));
            }

            @Override
            public void runOnUIThread(String base64Str) {
                onResultListener.onListen(base64Str);
            }
        }.start();
    }

    /**
     * Returns null if encoding throws. TextUtils.isEmpty treats null like an empty string, so
     * callers take the failure branch.
     */
    private static String encode(String str) {
        String result = null;
        try {
            result = URLEncoder.encode(str, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Disconnects the pending request and forgets it. This runs at the start of every operation
     * and whenever a waiting dialog is dismissed.
     */
    public static void cancel() {
        if (httpObject != null) {
            httpObject.cancel();
            httpObject = null;
        }
    }

    /**
     * 一键抠图，结果显示在ScaleCropResultView中
     **/
    public static void oneKeyMatting(final FragmentActivity activity, final String imagePath, final ScaleCropResultView view, final OnSimpleListener finishListener) {
        cancel();

        final File file = new File(imagePath);
        // Rejects missing paths, directories and zero-length files before any dialog appears.
        if (!file.exists() || !file.isFile() || file.length() == 0) {
            UIHelper.showToastShort("选择的文件异常，请重试");
            return;
        }

        final WaitingDialog waitingDialog = new WaitingDialog();
        waitingDialog.setCanceledOnTouchOutside(false);
        // Dismissing the dialog, whether by the user or by the reply handler, cancels the request.
        // After a normal reply httpObject is already null, so this does nothing.
        waitingDialog.setOnDismissListener(dialog -> cancel());
        waitingDialog.show(activity);

        oneKeyMattingStep2(imagePath, waitingDialog, view, finishListener);
    }

    /**
     * 一键抠图
     **/
    public static void oneKeyMattingForImage(final FragmentActivity activity, final String imagePath, final ImageView imageView,
                                             final OnListener<byte[]> finishListener, final WaitingDialog waitingDialog) {
        cancel();

        final File file = new File(imagePath);
        if (!file.exists() || !file.isFile() || file.length() == 0) {
            UIHelper.showToastShort("选择的文件异常，请重试");
            return;
        }
        if (waitingDialog != null) {
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.setOnDismissListener(dialog -> cancel());
            waitingDialog.show(activity);
        }

        oneKeyMattingStep2ForImage(imagePath, waitingDialog, finishListener);
    }

    private static void oneKeyMattingStep2(String imagePath, final WaitingDialog waitingDialog, final ScaleCropResultView view,
                                           final OnSimpleListener finishListener) {
        // The limits are 4 * 1024 * 1024 = 4194304 bytes, 50 and 4096 for the pixel bounds, and 0
        // for maxValue. imageMatting passes the same values.
        getImageBase64(imagePath, 4 * 1024 * 1024, 50, 4096, 0, image -> {

            if (TextUtils.isEmpty(image)) {
                UIHelper.showToastShort(defaultErrorStr);
                waitingDialog.dismiss();
                return;
            }

            // The image is already URL-encoded, so it is concatenated into the body without
            // further escaping.
            String param = "image=" + image + "&type=foreground";
            final HttpObject[] request = new HttpObject[1];
            httpObject = request[0] = HttpUtil.post(BAIDU_AI_MATTING_URL, getBaiDuAIToken(), HttpUtil.TYPE_URLENCODED, param, s -> {
                if (httpObject != request[0]) {
                    return;
                }
                // Cleared first so that a later cancel() does not touch this finished request.
                httpObject = null;

                // Dismissed before the outcome is checked, so the dialog closes on failure as well
                // as on success.
                waitingDialog.dismiss();

                // A null reply means HttpObject caught an exception during the request; a
                // cancelled request returns above.
                if (s == null) {
                    UIHelper.showLog(TAG, "s == null");

                    UIHelper.showToastShort("抠图失败，请重试");
                    return;
                }

                OnLineResponse onLineResponse = GsonUtil.instance().fromJson(s, OnLineResponse.class);
                // A reply without a foreground field counts as a failure, error replies included;
                // its fields are logged for diagnosis.
                if (onLineResponse == null || TextUtils.isEmpty(onLineResponse.getForeground())) {
                    showLogResponse(onLineResponse);

                    UIHelper.showToastShort("抠图失败，请重试");
                    return;
                }

                // Hands the decoded foreground bytes to the view, and invalidate() makes it redraw
                // them.
                view.setData(BDImageUtil.stringToBytes(onLineResponse.getForeground()));
                view.invalidate();

                if (finishListener != null) {
                    finishListener.onListen();
                }
            });
        });
    }

    private static void showLogResponse(OnLineResponse onLineResponse) {
        if (onLineResponse == null) {
            UIHelper.showLog(TAG, "showLogResponse response == null ");
        } else {
            UIHelper.showLog(TAG, "showLogResponse getError_msg " + onLineResponse.getError_msg());
            UIHelper.showLog(TAG, "showLogResponse getForeground " + onLineResponse.getForeground());
            UIHelper.showLog(TAG, "showLogResponse getImage " + onLineResponse.getImage());
            UIHelper.showLog(TAG, "showLogResponse getLabelmap " + onLineResponse.getLabelmap());
            UIHelper.showLog(TAG, "showLogResponse getScoremap " + onLineResponse.getScoremap());
            UIHelper.showLog(TAG, "showLogResponse getErrorCode " + onLineResponse.getErrorCode());
            UIHelper.showLog(TAG, "showLogResponse getLogId " + onLineResponse.getLogId());
        }
    }

    /**
     * Unlike oneKeyMattingStep2, the success path leaves the dialog open when a finishListener is
     * given, so that listener takes over closing it. The dialog may also be null, since the caller
     * supplies it.
     */
    private static void oneKeyMattingStep2ForImage(String imagePath, final WaitingDialog waitingDialog, final OnListener<byte[]> finishListener) {
        getImageBase64(imagePath, 4 * 1024 * 1024, 50, 4096, 0, image -> {
            if (TextUtils.isEmpty(image)) {
                UIHelper.showToastShort("抠图失败，请重试");

                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                }

                return;
            }

            String param = "image=" + image + "&type=foreground";
            final HttpObject[] request = new HttpObject[1];
            httpObject = request[0] = HttpUtil.post(BAIDU_AI_MATTING_URL, getBaiDuAIToken(), HttpUtil.TYPE_URLENCODED, param, s -> {
                if (httpObject != request[0]) {
                    return;
                }
                httpObject = null;

                if (s == null) {
                    UIHelper.showLog(TAG, "s == null");

                    UIHelper.showToastShort("抠图失败，请重试");
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    return;
                }

                OnLineResponse onLineResponse = GsonUtil.instance().fromJson(s, OnLineResponse.class);
                if (onLineResponse == null || TextUtils.isEmpty(onLineResponse.getForeground())) {
                    showLogResponse(onLineResponse);

                    UIHelper.showToastShort("抠图失败，请重试");
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    return;
                }

                byte[] buffer = BDImageUtil.stringToBytes(onLineResponse.getForeground());
                // The listener gets the raw decoded bytes. Without a listener, the dialog is
                // closed here instead.
                if (finishListener != null) {
                    finishListener.onListen(buffer);
                } else {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                }
            });
        });
    }

    public static void image2Animation(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // Type 0 falls outside 1..8, so the plain template without a mask is used.
        image2Animation(imagePath, 0, listener);
    }

    public static void image2Animation(String imagePath, int type, OnSuccessFailListener<Bitmap> listener) {
        String url;
        // Types 1 to 8 add an anime mask. For example, type 3 gives
        // "image=#image64#&type=anime_mask&mask_id=3". Any other value, including 9 or a negative
        // one, sends the image alone.
        if (type > 0 && type <= 8) {
            url = "image=#image64#&type=anime_mask&mask_id=" + type;
        } else {
            url = "image=#image64#";
        }

        // doAction2 replaces the "#image64#" placeholder with the encoded image.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/selfie_anime",
                url, getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 64, 4096, 0, null, listener);
    }

    public static void image2ColorfulImage(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // The upper pixel bound here is 800, not 4096 as in the other calls.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 64, 800, 0, null, listener);
    }

    public static void image2ClearImage(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // maxValue is 960 * 960 = 921600 here; most other calls pass 0.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 64, 4096, 960 * 960, null, listener);
    }

    public static void image2StyleImage(String imagePath, int type, OnSuccessFailListener<Bitmap> listener) {
        String[] typeArray = new String[]{
                "cartoon", "pencil", "color_pencil",
                "warm", "wave", "lavender", "mononoke", "scream", "gothic"
        };

        // The index wraps modulo 9, so type 10 gives 10 % 9 = 1, which is "pencil". type must not
        // be negative: Java's % keeps the sign, so -1 % 9 is -1 and the array access throws.
        String param = "image=#image64#&option=" + typeArray[type % typeArray.length];
        // maxValue is 2000 * 2000 = 4000000.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
                param, getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 50, 4096, 2000 * 2000, null, listener);
    }

    public static void imageStretchRestore(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 64, 4096, 0, null, listener);
    }

    public static void imageQualityEnhance(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // The lower pixel bound is 200, and maxValue is 1600 * 1600 = 2560000.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/image_quality_enhance",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 200, 4096, 1600 * 1600, null, listener);
    }

    public static void imageContrastEnhance(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 64, 4096, 0, null, listener);
    }

    public static void imageDefog(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // The lower pixel bound is 200 here.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-process/v1/dehaze",
                "image=#image64#", getBaiDuAIAnimationToken(), 4 * 1024 * 1024, 200, 4096, 0, null, listener);
    }

    public static void imageMatting(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // Uses the access token rather than the animation token. The tag "人像抠图" makes doAction2
        // read the foreground field instead of the image field.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg",
                "image=#image64#&type=foreground", getBaiDuAIToken(), 4 * 1024 * 1024, 50, 4096, 0,
                "人像抠图",
                listener);
    }

    public static void imageExamine(String imagePath, OnSuccessFailListener<Bitmap> listener) {
        // The tag "图片审核" routes the reply to the BDImageVerifyInfo parse. A passing audit calls
        // onSucceed with a null bitmap.
        doAction1(imagePath, "https://aip.baidubce.com/rest/2.0/solution/v1/img_censor/v2/user_defined",
                "image=#image64#", getBaiDuAIToken(), 4 * 1024 * 1024, 128, 4096, 0, "图片审核", listener);
    }

    /**
     * Shared entry for the listener-based operations: cancels any pending request, reports a bad
     * file through onFail, then hands off to doAction2. type is a routing tag compared against two
     * literals; null means an ordinary image reply.
     */
    private static void doAction1(String imagePath, String url, String paramTemplate, String token, int maxSize, int minSizePixes,
                                  int maxSizePixes, long maxValue, String type, OnSuccessFailListener<Bitmap> listener) {
        cancel();

        File file = new File(imagePath);
        if (!file.exists() || !file.isFile() || file.length() == 0) {
            if (listener != null) {
                listener.onFail("选择的文件异常，请重试");
            }

            return;
        }

        doAction2(imagePath, url, paramTemplate, token, maxSize, minSizePixes, maxSizePixes, maxValue, type, listener);
    }

    private static void doAction2(String imagePath, String url, String paramTemplate, String token, int maxSize, int minSizePixes,
                                  int maxSizePixes, long maxValue, String type, final OnSuccessFailListener<Bitmap> onFinishListener) {
        getImageBase64(imagePath, maxSize, minSizePixes, maxSizePixes, maxValue, image -> {

            if (TextUtils.isEmpty(image)) {
                if (onFinishListener != null) {
                    onFinishListener.onFail(defaultErrorStr);
                }
                return;
            }

            // A plain text replace; each template contains the placeholder once.
            String param = paramTemplate.replace("#image64#", image);

            // Sent form-encoded; HttpUtil appends the token to the URL.
            final HttpObject[] request = new HttpObject[1];
            httpObject = request[0] = HttpUtil.post(url, token, HttpUtil.TYPE_URLENCODED, param, reply -> {
                if (httpObject != request[0]) {
                    return;
                }
                httpObject = null;

                // Audit replies are handled right in this callback. Image replies go to a
                // background task so that Base64 and Bitmap decoding stay off the UI thread.
                if (!TextUtils.isEmpty(type) && type.equals("图片审核")) {
                    BDImageVerifyInfo bdImageVerifyInfo = GsonUtil.instance().fromJson(reply, BDImageVerifyInfo.class);

                    if (bdImageVerifyInfo == null) {

                        if (onFinishListener != null) {
                            onFinishListener.onFail(defaultErrorStr);
                        }
                        return;
                    }

                    // A non-empty error_msg goes to onFail unchanged.
                    if (!TextUtils.isEmpty(bdImageVerifyInfo.getError_msg())) {
                        if (onFinishListener != null) {
                            onFinishListener.onFail(bdImageVerifyInfo.getError_msg());
                        }
                        return;
                    }

                    int conclusionType = bdImageVerifyInfo.getConclusionType();

                    // A conclusionType of 1 is the only passing value; any other value is treated
                    // as a violation.
                    if (conclusionType == 1) {
                        if (onFinishListener != null) {
                            onFinishListener.onSucceed(null);
                        }
                    } else {
                        List<BDImageVerifyInfo.BaiduImageVerifyInfoBean> baiduImageVerifyInfoList = bdImageVerifyInfo.getData();
                        // A failing verdict that lists no items still reports a failure, with a
                        // fixed message.
                        if (baiduImageVerifyInfoList == null || baiduImageVerifyInfoList.size() == 0) {

                            if (onFinishListener != null) {
                                onFinishListener.onFail("图片不合规");
                            }
                            return;
                        }

                        if (onFinishListener != null) {
                            // Only the first item's message reaches the listener. When there are
                            // several items, all of them are logged.
                            onFinishListener.onFail(baiduImageVerifyInfoList.get(0).getMsg());
                        }
                        if (baiduImageVerifyInfoList.size() > 1) {
                            for (BDImageVerifyInfo.BaiduImageVerifyInfoBean info : baiduImageVerifyInfoList) {
                                UIHelper.showLog("BaiDuAIUtil", "不合规项：" + info.getMsg());
                            }
                        }
                    }
                } else {
                    new TaskManager<Bitmap>() {

                        @Override
                        public Bitmap runOnBackgroundThread() {

                            // A null reply gives a null bitmap, which becomes the generic onFail
                            // on the UI thread.
                            if (reply == null) {
                                UIHelper.showLog(TAG, "s == null");
                                return null;
                            }

                            OnLineResponse onLineResponse = GsonUtil.instance().fromJson(reply, OnLineResponse.class);

                            String imageTxt;
                            // Matting replies carry the result in foreground; the other endpoints
                            // use image.
                            if (!TextUtils.isEmpty(type) && type.equals("人像抠图")) {
                                if (onLineResponse == null || TextUtils.isEmpty(onLineResponse.getForeground())) {
                                    showLogResponse(onLineResponse);

                                    return null;
                                }

                                imageTxt = onLineResponse.getForeground();
                            } else {
                                if (onLineResponse == null || TextUtils.isEmpty(onLineResponse.getImage())) {
                                    showLogResponse(onLineResponse);

                                    return null;
                                }

                                imageTxt = onLineResponse.getImage();
                            }

                            // If Base64 decoding fails, stringToBytes returns null. bytes2Bitmap
                            // catches the resulting exception and also returns null.
                            return BDImageUtil.bytes2Bitmap(BDImageUtil.stringToBytes(imageTxt));
                        }

                        @Override
                        public void runOnUIThread(Bitmap bitmap) {
                            // Every decode failure becomes defaultErrorStr; the details appear
                            // only in the log.
                            if (bitmap == null) {
                                if (onFinishListener != null) {
                                    onFinishListener.onFail(defaultErrorStr);
                                }
                                return;
                            }

                            if (onFinishListener != null) {
                                onFinishListener.onSucceed(bitmap);
                            }
                        }
                    }.start();
                }
            });
        });
    }
}
