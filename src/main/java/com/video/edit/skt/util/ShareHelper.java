/*
 * Wraps the app's sharing paths: plain text through the system chooser, links, images and files
 * through UMengUtil, local images or videos to the Dy app through DouYinOpenApi, and files sent
 * straight to a chosen package with ACTION_SEND. The UMeng overloads turn an int type or
 * UmShareType into one share call and attach a listener from getListener. That listener shows a
 * DialogManager dialog when the share starts, hides it on every outcome, and runs the caller's
 * OnSimpleListener only on success. The Dy path checks the installed version before it builds a
 * request and sends it later, inside a TaskDelayBManager callback.
 */
package com.video.edit.skt.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.UriUtil;
import com.pritedex.umeng.UMengUtil;
import com.pritedex.umeng.UmShareType;
import com.pritedex.umeng.bean.ShareData;
import com.pritedex.umeng.jk.OnUmShareListener;
import com.video.edit.skt.dialog.DialogManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Describe:分享
 */
public class ShareHelper {

    /**
     * Package names used as share targets; in this class only PackageName_Dy, PackageName_QQ,
     * PackageName_Wx and PackageName_Ks are referenced, and PackageName_Dy is also used to look up
     * the installed version code.
     */
    public static final String PackageName_Sina = "com.sina.weibo";
    public static final String PackageName_Wx = "com.tencent.mm";
    public static final String PackageName_QQ = "com.tencent.mobileqq";
    public static final String PackageName_Ks = "com.smile.gifmaker";
    public static final String PackageName_QQZone = "com.qzone";
    public static final String PackageName_Dy = "com.ss.android.ugc.aweme";

    /**
     * 分享到第三方
     */
    public static void shareOther(Context context, String title, String subject, String url) {
        // Sends plain text through the system chooser rather than to a fixed app, so the user
        // picks the target.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Subject and url are joined with no separator, so subject "Watch: " and url "v.mp4" give
        // the text "Watch: v.mp4".
        intent.putExtra(Intent.EXTRA_TEXT, subject + url);

        try {
            // Any exception from the launch, such as no activity being able to handle the chooser,
            // is caught and reported with a toast rather than thrown.
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            UIHelper.showToastShort("没有找到分享软件");
        }
    }

    public static void doShareWxCircle(FragmentActivity activity, String fileUrl) {
        // Uses the single-argument ShareData and the listener with no success callback, so the
        // caller learns nothing about the result.
        UMengUtil.instance().share(activity, UmShareType.WeiXinCircle, new ShareData(fileUrl), getListener(activity));
    }

    public static void doShare(FragmentActivity activity, int type, String title, String content, String url, String fileUrl) {
        doShare(activity, type, title, content, url, fileUrl, null);
    }

    public static void doShare(FragmentActivity activity, int type, String title, String content, String url, String fileUrl, OnSimpleListener l) {
        // Type codes map to targets: 0 QQ, 1 QQZone, 2 WeiXin, 3 WeiXinCircle; the same mapping is
        // repeated in the other int overloads.
        UmShareType umShareType;
        switch (type) {
            case 0:
                umShareType = UmShareType.QQ;
                break;
            case 1:
                umShareType = UmShareType.QQZone;
                break;
            case 2:
                umShareType = UmShareType.WeiXin;
                break;
            case 3:
                umShareType = UmShareType.WeiXinCircle;
                break;
            default:
                // Any other code, for example 4, returns without sharing, without a dialog and
                // without calling l.
                return;
        }

        doShare(activity, umShareType, title, content, url, fileUrl, l);
    }

    public static void doShare(FragmentActivity activity, UmShareType umShareType, String title, String content, String url, String fileUrl, OnSimpleListener l) {
        // For the WeiXinCircle target the content text is replaced with the url before ShareData
        // is built; other targets keep the given content.
        if (umShareType == UmShareType.WeiXinCircle) {
            content = url;
        }
        UMengUtil.instance().share(activity, umShareType, new ShareData(activity, title, content, url, fileUrl), getListener(activity, l));
    }

    public static void doShare(FragmentActivity activity, int type, int resId, String title, String content, String url) {
        UmShareType umShareType;
        switch (type) {
            case 0:
                umShareType = UmShareType.QQ;
                break;
            case 1:
                umShareType = UmShareType.QQZone;
                break;
            case 2:
                umShareType = UmShareType.WeiXin;
                break;
            case 3:
                umShareType = UmShareType.WeiXinCircle;
                // Only for WeiXinCircle, the title is replaced by the content text, so this target
                // gets content as both title and body.
                title = content;
                break;
            default:
                return;
        }
        UMengUtil.instance().share(activity, umShareType, new ShareData(activity, resId, title, content, url), getListener(activity));
    }

    public static void doShare(FragmentActivity activity, int type, String fileUrl) {
        UmShareType umShareType;
        switch (type) {
            case 0:
                umShareType = UmShareType.QQ;
                break;
            case 1:
                umShareType = UmShareType.QQZone;
                break;
            case 2:
                umShareType = UmShareType.WeiXin;
                break;
            case 3:
                umShareType = UmShareType.WeiXinCircle;
                break;
            default:
                return;
        }
        // Shares only a file url; title and text are not set by this overload.
        UMengUtil.instance().share(activity, umShareType, new ShareData(activity, fileUrl), getListener(activity));
    }

    public static void doShare(FragmentActivity activity, int type, File shareFile) {
        UmShareType umShareType;
        switch (type) {
            case 0:
                umShareType = UmShareType.QQ;
                break;
            case 1:
                umShareType = UmShareType.QQZone;
                break;
            case 2:
                umShareType = UmShareType.WeiXin;
                break;
            case 3:
                umShareType = UmShareType.WeiXinCircle;
                break;
            default:
                return;
        }
        // Same type mapping as above, but the ShareData is built from a local File instead of a
        // url.
        UMengUtil.instance().share(activity, umShareType, new ShareData(activity, shareFile), getListener(activity));
    }

    public static OnUmShareListener getListener(FragmentActivity activity) {
        return getListener(activity, null);
    }

    /**
     * Each call returns a new listener holding its own activity and callback, so shares running at
     * once do not share state.
     */
    public static OnUmShareListener getListener(FragmentActivity activity, OnSimpleListener l) {
        return new OnUmShareListener(){
            private FragmentActivity mActivity = activity;
            private OnSimpleListener onShareSuccessListener = l;

            @Override
            public void onStart() {
                // The progress dialog opened here is closed by each of the three outcome callbacks
                // below.
                DialogManager.showDialog(mActivity);
            }

            @Override
            public void onCancel() {
                DialogManager.hideDialog(mActivity,true);
                UIHelper.showToastShort("分享取消");
            }


            @Override
            public void onSuccess() {
                DialogManager.hideDialog(mActivity,true);
                UIHelper.showToastShort("分享成功");
                // The caller's callback runs only after a successful share; cancel and failure
                // just close the dialog and show a toast.
                if (onShareSuccessListener !=null){
                    onShareSuccessListener.onListen();
                }
            }

            @Override
            public void onFail(String msg) {
                DialogManager.hideDialog(mActivity,true);
                UIHelper.showToastShort("分享失败:" + msg);
            }
        };
    }

    public static void doShareFileToDy(FragmentActivity activity, File imageFile, File videoFile) {
        // At least one file is required; when both are null the method stops with a toast and
        // nothing is launched.
        if (imageFile == null && videoFile == null) {
            UIHelper.showToastShort("文件不存在");
            return;
        }

        int versionCode = UIHelper.getVersionCode(activity, PackageName_Dy);
        // Version codes from 1 to 519 count as too old: the toast asks for an upgrade, and the
        // app's main activity is opened by explicit component only if an activity resolves for it.
        if (versionCode > 0 && versionCode < 520) {
            UIHelper.showToastShort("当前抖音版本不支持分享视频，请升级到5.2.0版本以上");

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(PackageName_Dy,"com.ss.android.ugc.aweme.main.MainActivity"));
            if (UIHelper.isIntentExisting(activity,intent)){
                activity.startActivity(intent);
            }else {
                UIHelper.showToastShort("分享失败");
            }
            return;
        }
        // A version code of zero or below ends with a failure toast and no share request.
        if (versionCode <= 0) {
            UIHelper.showToastShort("分享失败");
            return;
        }

        // The request is built and sent inside the TaskDelayBManager callback started here, not on
        // the calling line.
        new TaskDelayBManager() {
            @Override
            public void onListen(Long aLong) {
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
                ArrayList<String> uriList = new ArrayList<>();
                // The image wins when both files are given; a file counts only if it exists and is
                // not empty, so a zero-length image falls through to the video check.
                if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                    uriList.add(imageFile.getAbsolutePath());
                    // 1. 构造本地图片数据对象
                    ImageObject imageObject = new ImageObject();
                    imageObject.mImagePaths = uriList;
                    // 2. 构造分享内容对象
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.mMediaObject = imageObject;
                    // 3. 构造本次分享的请求
                    Share.Request request = new Share.Request();
                    request.mMediaContent = mediaContent;
                    request.mState = "ww";
                    douYinOpenApi.share(request);
                } else if (videoFile != null && videoFile.exists() && videoFile.length() > 0) {
                    uriList.add(videoFile.getAbsolutePath());
                    // 1. 构造本地视频对象
                    VideoObject videoObject = new VideoObject();
                    videoObject.mVideoPaths = uriList;
                    // 2.构造分享内容对象
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.mMediaObject = videoObject;
                    // 3.构造本次分享的请求
                    Share.Request request = new Share.Request();
                    request.mMediaContent = mediaContent;
                    request.mState = "ss";
                    douYinOpenApi.share(request);
                }else {
                    // Reached when neither file exists with data, for example both present but
                    // zero bytes, so no request is sent.
                    UIHelper.showToastShort("分享失败");
                }
            }
        }.start();
    }

    public static void doShareVideoToQQ(FragmentActivity activity, File videoFile) {
        doShareFile(activity, PackageName_QQ,videoFile, "video/*");
    }

    public static void doShareVideoToWx(FragmentActivity activity, File videoFile) {
        doShareFile(activity, PackageName_Wx,videoFile, "video/*");
    }

    public static void doShareVideoToKs(FragmentActivity activity,File videoFile){
        doShareFile(activity, PackageName_Ks,videoFile, "video/*");
    }

    public static void doShareVideoToOther(FragmentActivity activity, File videoFile) {
        doShareFile(activity,null,videoFile, "video/*");
    }

    public static void doShareImageToOther(FragmentActivity activity, File shareFile) {
        doShareFile(activity, null,shareFile,"image/*");
    }

    private static void doShareFile(FragmentActivity activity, String packageName, File shareFile, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The Uri for the file comes from UriUtil, which is also handed the intent before the
        // stream extra and type are set.
        Uri uri = UriUtil.getUri(activity, intent, shareFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(mimeType);
        // With a null or empty package the intent is not tied to an app, so any app that handles
        // the type can receive it; otherwise only the named package can.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        // The launch is guarded by UIHelper.isIntentExisting, so when no matching app is installed
        // the user gets a toast instead of a launch.
        if (UIHelper.isIntentExisting(activity, intent)) {
            activity.startActivity(intent);
        } else {
            UIHelper.showToastShort("不支持该分享方式");
        }
    }
}
