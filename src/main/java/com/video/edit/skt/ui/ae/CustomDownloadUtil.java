/*
 * Downloads a template zip for one CustomVideoInfo, extracts it into a per-template folder, runs
 * its data.json through DESEncryptUtil, then fills the info with paths to the extracted files and
 * opens the editor or hands the info to a listener. Download state is read from the disk on every
 * call: the zip file and a sibling ".ls" marker file, together with the in-memory isDownloading
 * flag. A tap goes through freeDoStart, then doDownloadOrActionAndNext, then the permission
 * request and doDownload, and ends in toNextPage and setDataAndNextTo. All progress and state text
 * goes to the detail activity's start button label.
 */
package com.video.edit.skt.ui.ae;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.app.APP;
import com.pritedex.base.dialog.WaitingDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.jk.SimpleDownloadFileListen;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.download.DownloadManager;
import com.pritedex.base.util.permission.PermissionsManager;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;
import com.video.edit.skt.ui.ae.util.OnZipListener;
import com.video.edit.skt.ui.ae.util.ZipUtils;
import com.video.edit.skt.util.UIUtil;

import java.io.File;
import java.util.List;

public class CustomDownloadUtil {
    /**
     * Taken from videoInfo.getZipfile() and fixed for the life of this object; it also decides the
     * local file names.
     */
    private final String downloadUrl;
    /**
     * Same name as the zip without ".zip"; its existence alone is treated as "already extracted"
     * by doDownloadOrActionAndNext.
     */
    private final File resultUnZipFileDir;
    private final File resultZipFile;
    private final FragmentActivity mActivity;
    private final CustomVideoInfo videoInfo;
    private final CustomVideoDetailActivity detailActivity;
    /**
     * When set, it receives the prepared info instead of CustomVideoEditActivity being launched.
     */
    private OnListener<CustomVideoInfo> onPrepareListener;
    /**
     * Never stored; getDownloadStatus recomputes it from the files on disk and isDownloading each
     * time it is asked.
     */
    private enum DownloadStatus{
        Status_No_Start,
        Status_Finish,
        Status_downloading,
        Status_Pause,
    }
    /**
     * Only flag that tells an active download apart from a paused one, since both leave the ".ls"
     * marker on disk; it is lost when this object is recreated.
     */
    private boolean isDownloading;


    public CustomDownloadUtil(FragmentActivity mActivity, CustomVideoInfo videoInfo, CustomVideoDetailActivity customVideoDetailActivity) {
        this.mActivity = mActivity;
        this.videoInfo = videoInfo;
        this.detailActivity = customVideoDetailActivity;
        this.downloadUrl = videoInfo.getZipfile();
        // The material dir string is joined to the file name with no separator added, so it must
        // already end with one. For example, a cache name "abc.zip" gives materialDir+"abc.zip"
        // and materialDir+"abc".
        String materialDir = FileConfig.INSTANCE.getBridatixMaterialDir(mActivity);
        String unDir = UIUtil.INSTANCE.getFileCacheFileName(downloadUrl).replace(".zip","");
        resultZipFile = new File(materialDir+UIUtil.INSTANCE.getFileCacheFileName(downloadUrl));
        resultUnZipFileDir = new File(materialDir+unDir);
    }
    /**
     * Click entry point: a finished zip goes straight to extraction; any other state goes through
     * the download path with toNextPage as the follow-up.
     */
    public void freeDoStart() {
        if (getDownloadStatus()==DownloadStatus.Status_Finish) {
            toNextPage();
        }else {
            doDownloadOrActionAndNext(new OnSimpleListener() {
                @Override
                public void onListen() {
                    toNextPage();
                }
            });
        }
    }

    /**
     * Created lazily and set to null on hide, so every show after a hide builds a new dialog.
     */
    private WaitingDialog waitingDialog;

    private void showWaitingDialog(){
        UIHelper.showLog("WaitingDialog", "showWaitingDialog");
        if (waitingDialog == null){
            waitingDialog = new WaitingDialog();
            // The dialog cannot be closed by touch or back, so every path through toNextPage must
            // reach hideWaitingDialog.
            waitingDialog.setDialogNoDismissByTouchAndBackPress();
        }
        waitingDialog.show(mActivity);
    }
    private void hideWaitingDialog(){
        if (waitingDialog != null && waitingDialog.isShowing()){
            waitingDialog.dismiss();
        }
        waitingDialog = null;
    }

    /**
     * Whenever the zip is present it is extracted again, even if the folder already exists; only
     * when the zip is absent does it trust the existing folder.
     */
    private void toNextPage() {
        //执行解压
        if (mActivity == null || mActivity.isFinishing()){
            return;
        }
        showWaitingDialog();
        UIHelper.showLog("toNextPage : 开始执行");
        // The target folder is created before unzipping; a leftover folder from an earlier run is
        // not cleared first.
        if (!resultUnZipFileDir.exists())
            resultUnZipFileDir.mkdirs();
        try {
            if (resultZipFile.exists()){
                UIHelper.showLog("toNextPage : 文件未解压，执行解压");
                if (detailActivity != null){
                    detailActivity.mBind.btnStartTv.setText("已下载 "+100+" %");
                }
                UIHelper.showToastShort("模板解析中...");
                // The unzip runs inside a TaskDelayBManager callback after delay(1), so this try
                // block only catches errors raised before it is scheduled; unzip failures arrive
                // through onError instead.
                new TaskDelayBManager(){
                    @Override
                    public void onListen(Long aLong) {
                        ZipUtils.unZip(resultZipFile.getPath(), resultUnZipFileDir.getPath(), new OnZipListener() {
                            @Override
                            public void onComplete() {
                                if (mActivity == null || mActivity.isFinishing()){
                                    return;
                                }
                                UIHelper.showLog("toNextPage : onComplete : 文件已解压");
                                // Callbacks repeat the finishing check and post UI work with
                                // runOnUiThread, so the button and dialog are touched on the main
                                // thread whatever thread the callback arrives on.
                                mActivity.runOnUiThread(CustomDownloadUtil.this::initDownloadState);
                                UIHelper.showLog("unzip", "onComplete : ");
                                String path = resultUnZipFileDir.getPath() + File.separator + "data.json";
                                String decryptContentStr = DESEncryptUtil.getJson(new File(path));
                                UIHelper.showLog("unzip", "jsonContent  : " + decryptContentStr);
                                // The content read from data.json is passed with the key and IV
                                // from videoInfo and written back under the same folder as
                                // "data.json"; the boolean result decides whether to continue.
                                DESEncryptUtil.writeTxtToFile(decryptContentStr, videoInfo.getDesKey(), videoInfo.getDesIv(), resultUnZipFileDir.getPath() + File.separator , "data.json", new OnListener<Boolean>() {
                                    @Override
                                    public void onListen(Boolean aBoolean) {
                                        if (mActivity == null || mActivity.isFinishing()){
                                            return;
                                        }
                                        mActivity.runOnUiThread(()->{
                                            hideWaitingDialog();
                                            UIHelper.showLog("toNextPage : onListen : 加密完成");
                                            if (aBoolean){
                                                // After a successful write, data.json is removed and
                                                // setDataAndNextTo looks for data_s.json instead.
                                                String path = resultUnZipFileDir.getPath() + File.separator + "data.json";
                                                if (FileUtil.isFileExist(path)){
                                                    FileUtil.deleteFile(path);
                                                }
                                                setDataAndNextTo();
                                            }else {
                                                // Deleting the folder matters here: if it were left
                                                // behind, the next tap would take the "already
                                                // extracted" shortcut with broken content.
                                                failedLoad();
                                                UIHelper.showToastShort("模板文件缺失或出错，请重置模板后重新下载");
                                                initDownloadState();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress) {
                                UIHelper.showLog("unzip", "toNextPage : onProgress :  progress : " + progress);
                            }

                            @Override
                            public void onError(final String error) {
                                if (mActivity == null || mActivity.isFinishing()){
                                    return;
                                }
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        failedLoad();
                                        hideWaitingDialog();
                                        UIHelper.showLog("unzip", "toNextPage : onError : " + error);
                                        UIHelper.showToastShort("模板文件缺失或出错，请重置模板后重新下载");
                                        initDownloadState();
                                    }
                                });
                            }
                        });
                    }
                }.delay(1);

            }else {
                // Reached when the zip is absent but the folder was found earlier;
                // initDownloadState then reports No_Start and resets the label.
                UIHelper.showLog("toNextPage : 文件已解压，跳转下一页");
                initDownloadState();
                hideWaitingDialog();
                setDataAndNextTo();
            }
        }catch (Exception e){
            failedLoad();
            e.printStackTrace();
            UIHelper.showLog("toNextPage : Exception"+e.toString());
            hideWaitingDialog();
            UIHelper.showToastShort("模板文件缺失或出错，请重置模板后重新下载");
            initDownloadState();
        }
    }

    /**
     * The folder is deleted only on failure paths; the zip is kept, so a retry can extract it
     * again without downloading.
     */
    private void failedLoad() {
        if (resultUnZipFileDir!= null && resultUnZipFileDir.exists() && resultUnZipFileDir.isDirectory()){
            FileUtil.deleteFile(resultUnZipFileDir);
        }
    }

    /**
     * Each optional asset path is set only if the file exists, so a missing file leaves the
     * previous value on videoInfo untouched.
     */
    private void setDataAndNextTo() {
        if (videoInfo == null) return;
        hideWaitingDialog();
        String jsonPath = resultUnZipFileDir.getPath() + File.separator + "data_s.json";
        String colorPath = resultUnZipFileDir.getPath() + File.separator + "mvColor.mp4";
        String maskPath = resultUnZipFileDir.getPath() + File.separator + "mvMask.mp4";
        String bgVideoPath = resultUnZipFileDir.getPath() + File.separator + "mvBg.mp4";
        String coverPathDir = resultUnZipFileDir.getPath() + File.separator + "cover";
        File  coverFile = new File(coverPathDir);
        boolean  hasCoverFile = false;
        if (coverFile.exists() && coverFile.isDirectory()){
            hasCoverFile = true;
        }
        if (FileUtil.isFileExist(jsonPath)){
            videoInfo.setJsonPath(jsonPath);
        }
        if (FileUtil.isFileExist(colorPath)){
            videoInfo.setColorPath(colorPath);
        }
        if (FileUtil.isFileExist(maskPath)){
            videoInfo.setMaskPath(maskPath);
        }
        if (FileUtil.isFileExist(bgVideoPath)){
            videoInfo.setBgVideoPath(bgVideoPath);
        }
        if (hasCoverFile){
            videoInfo.setCoverPathDir(coverPathDir);
        }
        List<CustomVideoInfo.ImagesBean> images = videoInfo.getImages();
        List<CustomVideoInfo.TextsBean> texts = videoInfo.getTexts();
        // Covers are assigned by index with a fallback to the last one found. Example: with 3
        // images where cover_0.png and cover_2.png exist, image 0 gets cover_0, image 1 (missing)
        // keeps cover_0, and image 2 gets cover_2. Image 0 always gets the cover_0 path, even if
        // that file is missing.
        if (images!=null && images.size()>0 && hasCoverFile) {
            //设置封面地址
            String coverPath = "";
            for (int i  = 0 ; i < images.size() ; i++){
                String coverImgPath = coverPathDir + File.separator + "cover_" + i + ".png";
                if (i==0){
                    coverPath = coverImgPath;
                }
                if (!TextUtils.isEmpty(coverImgPath) && FileUtil.isFileExist(coverImgPath))
                    coverPath = coverImgPath;
                images.get(i).setCoverPath(coverPath);
            }
        }
        if (texts!=null && texts.size()>0 ) {
            for (int i = 0; i < texts.size(); i++) {
                CustomVideoInfo.TextsBean textsBean = texts.get(i);
                if (!TextUtils.isEmpty(textsBean.getFont_url())){
                    // font_url is treated as a path relative to the extracted folder.
                    String font_path = this.resultUnZipFileDir.getPath() + File.separator + textsBean.getFont_url();
                    textsBean.setFont_path(font_path);
                }
            }
        }
        if (this.onPrepareListener != null){
            this.onPrepareListener.onListen(this.videoInfo);
        }else {
            CustomVideoEditActivity.launch(mActivity, videoInfo);
        }
    }

    public void setOnPrepareListener(OnListener<CustomVideoInfo> onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    /**
     * Must be called once after construction so the label shows the current disk state and the
     * start button is wired; clicks are guarded against double taps.
     */
    public void init() {
        initDownloadState();
        if (detailActivity != null)
            detailActivity.mBind.btnStart.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                freeDoStart();
            }
        });
    }


    /**
     * While a download is running, taps are ignored. In the No_Start and Pause states an existing
     * extracted folder skips the download entirely.
     */
    private void doDownloadOrActionAndNext(final OnSimpleListener onClickAfterDownloadSuccessListener) {
        DownloadStatus downloadStatus = getDownloadStatus();
        switch (downloadStatus){
            case Status_Finish:
                if (onClickAfterDownloadSuccessListener != null)
                    onClickAfterDownloadSuccessListener.onListen();
                break;
            case Status_downloading:
                break;
            default:{
                boolean isFile = resultUnZipFileDir.exists() && resultUnZipFileDir.isDirectory();
                if (isFile){
                    if (onClickAfterDownloadSuccessListener != null)
                        onClickAfterDownloadSuccessListener.onListen();
                    return;
                }
                checkVideoPayState(onClickAfterDownloadSuccessListener);
                break;
            }
        }
    }

    /**
     * Status_downloading is left out on purpose so the progress text written by onLoading is not
     * overwritten.
     */
    private void initDownloadState() {
        DownloadStatus downloadStatus = getDownloadStatus();
        switch (downloadStatus){
            case Status_Finish:
            case Status_No_Start:
                if (detailActivity != null)
                    detailActivity.mBind.btnStartTv.setText("开始制作");
                break;
            case Status_Pause:  {
                if (detailActivity != null)
                    detailActivity.mBind.btnStartTv.setText("继续制作");
                break;
            }
        }
    }
    /**
     * The ".ls" marker is checked before the zip size because a partial zip can already be
     * non-empty. Marker present with isDownloading gives downloading, marker present without it
     * gives paused, otherwise a non-empty zip means finished.
     */
    private DownloadStatus getDownloadStatus() {
        boolean isFile = resultZipFile.exists() && resultZipFile.isFile() && resultZipFile.length()>0;
        String filePaused = resultZipFile.getAbsolutePath()+".ls";
        File pausedFile = new File(filePaused);
        boolean isPause = pausedFile.exists();
        if (isPause){
            if (isDownloading){
                return DownloadStatus.Status_downloading;
            }
            return DownloadStatus.Status_Pause;
        }
        if (isFile) return DownloadStatus.Status_Finish;
        return DownloadStatus.Status_No_Start;
    }

    private void doDownload(final OnSimpleListener onClickAfterDownloadSuccessListener) {
        UIHelper.showLog("doDownload : getPath:" + resultUnZipFileDir.getPath());
        UIHelper.showLog("doDownload : isDirectory:" + resultUnZipFileDir.isDirectory());
        File file = new File(FileConfig.INSTANCE.getBridatixMaterialDir(mActivity));
        if (!file.exists()) file.mkdirs();
        // The 0% label is shown only for a fresh start; a paused download keeps its label until
        // onStart.
        if (getDownloadStatus() == DownloadStatus.Status_No_Start && detailActivity != null){
            detailActivity.mBind.btnStartTv.setText("已下载 " + 0 + " %");
        }
        // Set before startDownload so a second tap arriving before onStart sees Status_downloading
        // and is ignored.
        isDownloading = true;
        DownloadManager.instance().startDownload(downloadUrl, resultZipFile.getAbsolutePath(), new SimpleDownloadFileListen() {
            @Override
            public void onStart(long reSize) {
                if (detailActivity != null)
                    detailActivity.mBind.btnStartTv.setText("已下载 " + 0 + " %");
                isDownloading = true;
            }

            @Override
            public void onLoading(long reSize, float reScale) {
                // reScale is shown as a percentage and truncated by the cast, so 45.9 shows as 45.
                int reScaleInt = (int)reScale;

                if (detailActivity != null)
                    detailActivity.mBind.btnStartTv.setText("已下载 " + reScaleInt + " %");
            }
            @Override
            public void onFinish(String reFilePath) {
                // Cleared before the follow-up runs, so getDownloadStatus can no longer report
                // downloading while the follow-up runs.
                isDownloading = false;
                if (onClickAfterDownloadSuccessListener != null)
                    onClickAfterDownloadSuccessListener.onListen();
                initDownloadState();
            }

            @Override
            public void onCancel() {
                isDownloading = false;
                initDownloadState();
                UIHelper.showLog("ghost", "==============paused=========");
            }

            @Override
            public void onFail(String reErrorMsg) {
                isDownloading = false;
                UIHelper.showToastShort("下载失败");
                UIHelper.showLog("ghost", "==============error=========" + reErrorMsg);
                // initDownloadState runs right after and rewrites the label for the no-start,
                // finished and paused states.
                if (detailActivity != null)
                    detailActivity.mBind.btnStartTv.setText("继续下载");
                initDownloadState();
            }
        });
    }

    /**
     * The download starts only after read and write permission is granted; on denial only a toast
     * is shown and the state is unchanged.
     */
    private void requestPermissionAndDownload(final OnSimpleListener onClickAfterDownloadSuccessListener) {
        PermissionsManager.requestWriteReadPermissions(new OnListener<Boolean>() {
            @Override
            public void onListen(Boolean aBoolean) {
                if (aBoolean) {
                    doDownload(onClickAfterDownloadSuccessListener);
                } else {
                    UIHelper.showToastShort("无文件读写权限，请在系统权限管理中给予" + APP.getContext().getResources().getString(R.string.app_name) + "相应权限！");
                }
            }
        });
    }
    private void checkVideoPayState(final OnSimpleListener onClickAfterDownloadSuccessListener) {
        requestPermissionAndDownload(onClickAfterDownloadSuccessListener);
    }

}
