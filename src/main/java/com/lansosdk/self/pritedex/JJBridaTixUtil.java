/*
 * Runs video jobs and makes sure only one runs at a time: converting a video to a GIF, layering
 * images or videos into one video, making a reversed video, and re-encoding a file to a given
 * path. Each public entry point first calls doCancel, which stops the JJVideoEditor or
 * JJVideoOneDo held in the static fields, then clears the shared isCancel flag and stores its own
 * new job there. Two-stage jobs run a JJVideoOneDo pass first and feed its output file into a
 * JJVideoEditor pass. Completion callbacks check isCancel and delete the output file instead of
 * reporting it when a cancel arrived meanwhile.
 */
package com.lansosdk.self.pritedex;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.app.APP;
import com.pritedex.base.dialog.ProgressDialog;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.pritedex.bean.JJVideoOneDoInfo;
import com.lansosdk.self.pritedex.bean.LSEditLayerData;
import com.lansosdk.self.pritedex.bean.LSEditLayerInfo;
import com.lansosdk.self.pritedex.jk.JJActionObject;
import com.lansosdk.self.pritedex.jk.OnLSEditListener;
import com.lansosdk.self.pritedex.jk.OnLSEditSimpleListener;
import com.lansosdk.videoeditor.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class JJBridaTixUtil {

    /**
     * The most recently started jobs of each kind, kept only so doCancel can stop them; every
     * entry point overwrites them with its new job.
     */
    private static JJActionObject jjVideoEditorObject;
    private static JJActionObject jjVideoOneDoObject;

    /**
     * Shared by all jobs: set by doCancel, cleared by each entry point right after its own
     * doCancel call, and read by completion callbacks to decide whether to delete or report the
     * output.
     */
    private static volatile boolean isCancel;

    /**
     * Advanced by every doCancel call, so a job can tell whether it was cancelled since it began,
     * even after a newer job has cleared isCancel.
     */
    private static final AtomicInteger jobId = new AtomicInteger();

    private static boolean isCancelled(int id) {
        return isCancel || id != jobId.get();
    }

    /**
     * Sets the flag before stopping the jobs so callbacks fired during the stop already see the
     * cancel. The references are then cleared, so a second call does nothing beyond setting the
     * flag again.
     */
    public static void doCancel() {
        isCancel = true;
        jobId.incrementAndGet();
        if (jjVideoEditorObject != null) {
            jjVideoEditorObject.doCancel();
            jjVideoEditorObject = null;
        }
        if (jjVideoOneDoObject != null) {
            jjVideoOneDoObject.doCancel();
            jjVideoOneDoObject = null;
        }
    }

    /**
     * Probes only paths ending in ".mp4", in any case, and logs their width and height; any other
     * path, null, or a file that fails to prepare is logged with its path alone.
     */
    private static void showVideoInfo(String filePath, String tag) {
        if (filePath != null && filePath.toLowerCase().endsWith(".mp4")) {
            MediaInfo mediaInfo = new MediaInfo(filePath);
            if (mediaInfo.prepare()) {
                int width = mediaInfo.getWidth();
                int height = mediaInfo.getHeight();
                mediaInfo.release();
                UIHelper.showLog("doVideo2Gif", tag + " = " + width + ","
                        + height + ",path = " + filePath);
                return;
            }
        }
        UIHelper.showLog("doVideo2Gif", tag + ",path = " + filePath);
    }

    /**
     * Builds a listener that drives one ProgressDialog for the given activity and hands the result
     * path to onSuccessListener only on success. Failure shows a retry toast instead.
     */
    public static OnLSEditListener getSimpleEditListener(final FragmentActivity mActivity, final OnListener<String> onSuccessListener) {
        return new OnLSEditListener() {
            private ProgressDialog progressDialog;

            @Override
            public void onStart() {
                showProgressDialog(0);
            }

            @Override
            public void onFail() {
                hideProgressDialog();
                UIHelper.showToastShort("操作失败，请重试");
            }

            @Override
            public void onProgress(int percent) {
                showProgressDialog(percent);
            }

            @Override
            public void onFinished(String resultFilePath) {
                // Pushing 100 before hiding means a dialog that never saw a progress event is
                // still created and shown once before it is dismissed.
                showProgressDialog(100);
                hideProgressDialog();
                if (onSuccessListener != null) {
                    onSuccessListener.onListen(resultFilePath);
                }
            }

            // Creates the dialog lazily on first use and wires its cancel action to doCancel, so
            // dismissing it by cancel stops whatever job is running.
            private void showProgressDialog(int percent) {
                if (progressDialog ==  null) {
                    progressDialog = new ProgressDialog();
                    progressDialog.setOnCancelListener(JJBridaTixUtil::doCancel);
                }
                progressDialog.showProgressDialog(percent, "导出中...");
                if (!progressDialog.isShowing()) {
                    progressDialog.show(mActivity);
                }
            }

            private void hideProgressDialog() {
                if (progressDialog !=  null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
    }


    /**
     * A null info fails at once without cancelling any running job. Otherwise, when info asks for
     * a JJVideoOneDo pass, that pass runs as stage 1 of 2 and its output is converted to a GIF as
     * stage 2; if not, the source video is converted directly.
     */
    public static void doVideo2Gif(final JJVideoOneDoInfo info, final OnLSEditListener onLSEditListener) {
        if (info == null) {
            if (onLSEditListener != null) {
                onLSEditListener.onFail();
            }
            return;
        }

        // Cancelling and then clearing the flag must happen in this order, since doCancel sets
        // isCancel to true.
        doCancel();

        isCancel = false;
        final int id = jobId.get();

        final JJVideoEditor jjVideoEditor = new JJVideoEditor();
        jjVideoEditorObject = jjVideoEditor;

        // Both paths are read before setResultPath(null) below, so resultPath still holds the
        // caller's GIF target for the second stage.
        final String videoPath = info.getVideoPath();
        final String resultPath = info.getResultPath();

        showVideoInfo(videoPath, "videoPath");
        showVideoInfo(resultPath, "resultPath");

        if (info.isShouldDoVideoOneDo()) {
            // Cleared so the intermediate video from the first pass is not written to the path
            // meant for the GIF.
            info.setResultPath(null);
            doVideoOneDo(info, 2, 1, new OnLSEditListener() {
                @Override
                public void onStart() {
                    Utils.onUIThreadStart(onLSEditListener);
                }

                @Override
                public void onFail() {
                    Utils.onUIThreadFail(onLSEditListener);
                }

                @Override
                public void onProgress(int percent) {
                    // Stage 1 of 2: the pass's own percent and the stage numbers go to
                    // Utils.getRealProgress so the caller sees one overall progress value.
                    Utils.onUIThreadProgress(onLSEditListener, Utils.getRealProgress(percent, 2, 1));
                }

                @Override
                public void onFinished(String savePathname) {
                    if (isCancelled(id)) {
                        FileUtil.deleteFile(savePathname);
                        return;
                    }
                    showVideoInfo(savePathname, "doVideoOneDo");

                    // The editor created at the start is reused here, so doCancel still reaches
                    // this second stage through jjVideoEditorObject.
                    jjVideoEditor.doVideo2Gif(savePathname, resultPath, new OnLSEditListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFail() {
                            onLSEditListener.onFail();
                        }

                        @Override
                        public void onProgress(int percent) {
                            // Stage 2 of 2, mapped the same way as stage 1 but with stage number
                            // 2.
                            onLSEditListener.onProgress(Utils.getRealProgress(percent, 2, 2));
                        }

                        @Override
                        public void onFinished(String savePathname) {
                            onLSEditListener.onFinished(savePathname);
                        }
                    });
                }
            });
        }else {
            UIHelper.showLog("doVideo2Gif", "不需要处理视频，直接生成gif");
            // Single-stage path: the caller's listener is handed straight to the editor, so
            // progress is not remapped.
            jjVideoEditor.doVideo2Gif(videoPath, resultPath, onLSEditListener);
        }
    }

    /**
     * Runs the multi-layer composition. When called on the UI thread, the work is handed to a
     * TaskDelayBManager instead of running directly on that thread.
     */
    public static void doCustomVideoUseMulLayer(final LSEditLayerData lsEditLayerData,
                                                final OnLSEditListener onLSEditListener) {
        doCancel();

        isCancel = false;
        final int id = jobId.get();

        final JJVideoEditor jjVideoEditor = new JJVideoEditor();
        jjVideoEditorObject = jjVideoEditor;

        if (UIHelper.isRunInUIThread()) {
            new TaskDelayBManager() {
                @Override
                public void onListen(Long threadId) {
                    // Checked again inside the task because doCancel may run between scheduling
                    // and execution; a cancelled job is then never started and the listener gets
                    // no callback.
                    if (!isCancelled(id)) {
                        jjVideoEditor.doCustomVideoUseMulLayer(lsEditLayerData, onLSEditListener);
                    }
                }
            }.start();
        }else {
            if (!isCancelled(id)) {
                jjVideoEditor.doCustomVideoUseMulLayer(lsEditLayerData, onLSEditListener);
            }
        }
    }

    /**
     * Turns one picture into a video of the given size and length by building a single layer
     * placed at 0,0 and scaled to the full output frame. Only success is reported, via
     * onFinishListener.
     */
    public static void doImage2Video(String picPathname, int videoWidth, int videoHeight, float videoTimeSecond,
                                     final OnListener<String> onFinishListener) {
        doCancel();
        isCancel = false;
        final int id = jobId.get();
        List<LSEditLayerInfo> layerInfoList = new ArrayList<>();
        layerInfoList.add(new LSEditLayerInfo(picPathname, 0,
                0, videoWidth, videoHeight));
        final LSEditLayerData lsEditLayerData = new LSEditLayerData(videoWidth, videoHeight, videoTimeSecond, layerInfoList);

        final JJVideoEditor jjVideoEditor = new JJVideoEditor();
        jjVideoEditorObject = jjVideoEditor;
        if (UIHelper.isRunInUIThread()) {
            new TaskDelayBManager() {
                @Override
                public void onListen(Long threadId) {
                    // The simple listener only overrides onFinished. A result that arrives after a
                    // cancel is deleted instead of being passed on.
                    jjVideoEditor.doCustomVideoUseMulLayer(lsEditLayerData, new OnLSEditSimpleListener() {
                        @Override
                        public void onFinished(String savePathname) {
                            if (isCancelled(id)) {
                                FileUtil.deleteFile(savePathname);
                            }else {
                                onFinishListener.onListen(savePathname);
                            }
                        }
                    });
                }
            }.start();
        }else {
            jjVideoEditor.doCustomVideoUseMulLayer(lsEditLayerData, new OnLSEditSimpleListener() {
                @Override
                public void onFinished(String savePathname) {
                    if (isCancelled(id)) {
                        FileUtil.deleteFile(savePathname);
                    }else {
                        onFinishListener.onListen(savePathname);
                    }
                }
            });
        }
    }

    /**
     * Public single-pass form: runs the JJVideoOneDo work as stage 1 of 1, so progress is reported
     * as is.
     */
    public static void doVideoOneDo(final JJVideoOneDoInfo info, final OnLSEditListener onLSEditListener) {
        doVideoOneDo(info, 1,1, onLSEditListener);
    }

    /**
     * Makes a reversed video. With a JJVideoOneDo pass requested, that pass is stage 1 of 2 and
     * its output is reversed in stage 2. Unlike doVideo2Gif, a null info is not checked here.
     */
    public static void doPlayBack(final JJVideoOneDoInfo info, final OnLSEditListener onLSEditListener) {
        doCancel();

        isCancel = false;
        final int id = jobId.get();
        if (info.isShouldDoVideoOneDo()) {
            doVideoOneDo(info, 2, 1, new OnLSEditListener() {
                @Override
                public void onStart() {
                    Utils.onUIThreadStart(onLSEditListener);
                }

                @Override
                public void onFail() {
                    Utils.onUIThreadFail(onLSEditListener);
                }

                @Override
                public void onProgress(int percent) {
                    Utils.onUIThreadProgress(onLSEditListener, Utils.getRealProgress(percent, 2, 1));
                }

                @Override
                public void onFinished(String savePathname) {
                    // The intermediate file is dropped if a cancel arrived between the stages, and
                    // stage 2 never starts.
                    if (isCancelled(id)) {
                        FileUtil.deleteFile(savePathname);
                    }else {
                        doPlayBack(savePathname, 2, 2, onLSEditListener);
                    }
                }
            });
        }else {
            doPlayBack(info.getVideoPath(), 1, 1, onLSEditListener);
        }
    }

    /**
     * Reverses videoPathname as stage times of totalTimes. Start is signalled only for a
     * single-stage run, because in a two-stage run stage 1 already sent it.
     */
    private static void doPlayBack(final String videoPathname, final int times,
            final int totalTimes, final OnLSEditListener onLSEditListener) {
        if (totalTimes == 1) {
            Utils.onUIThreadStart(onLSEditListener);
        }
        final int id = jobId.get();
        final JJVideoEditor videoEditor = new JJVideoEditor();
        jjVideoEditorObject = videoEditor;
        // Progress from the editor is remapped by stage and posted through Utils to the caller.
        videoEditor.setOnProgressListener((hv, percent) ->
                Utils.onUIThreadProgress(onLSEditListener, Utils.getRealProgress(percent, times, totalTimes)));

        if (UIHelper.isRunInUIThread()) {
            new TaskDelayBManager() {
                @Override
                public void onListen(Long threadId) {
                    // executeVideoReverse returns the output path once it finishes, so the cancel
                    // check right after it sees any cancel made during the work.
                    String outputVideoPath = videoEditor.executeVideoReverse(videoPathname);
                    if (isCancelled(id)) {
                        FileUtil.deleteFile(outputVideoPath);
                    }else {
                        Utils.onUIThreadFinished(onLSEditListener, outputVideoPath);
                    }
                }
            }.start();
        }else {
            String outputVideoPath = videoEditor.executeVideoReverse(videoPathname);
            if (isCancelled(id)) {
                FileUtil.deleteFile(outputVideoPath);
            }else {
                Utils.onUIThreadFinished(onLSEditListener, outputVideoPath);
            }
        }
    }

    /**
     * Creates a fresh JJVideoOneDo each call and registers it before starting, so doCancel can
     * stop it while it runs.
     */
    private static void doVideoOneDo(final JJVideoOneDoInfo info, final int times,
            final int totalTimes, final OnLSEditListener onLSEditListener){
        final JJVideoOneDo jjVideoOneDo = new JJVideoOneDo(APP.getContext());

        jjVideoOneDoObject = jjVideoOneDo;

        jjVideoOneDo.doStart(info, times, totalTimes, onLSEditListener);
    }

    /**
     * Re-encodes inPathname into outPathname at its own size. The source is probed first for width
     * and height; if the probe fails, the listener gets onFail and nothing runs.
     */
    public static void doResetVideoFile(final String inPathname,
            final String outPathname, final OnLSEditListener onLSEditListener) {
        doCancel();

        isCancel = false;
        MediaInfo mediaInfo = new MediaInfo(inPathname);
        if (mediaInfo.prepare()) {
            int width = mediaInfo.getWidth();
            int height = mediaInfo.getHeight();
            // Released before the job starts; only the two dimensions are needed from here on.
            mediaInfo.release();

            Utils.onUIThreadStart(onLSEditListener);

            if (UIHelper.isRunInUIThread()) {
                new TaskDelayBManager() {
                    @Override
                    public void onListen(Long threadId) {
                        doResetVideoFile1(inPathname, outPathname, width, height, onLSEditListener);
                    }
                }.start();
            }else {
                doResetVideoFile1(inPathname, outPathname, width, height, onLSEditListener);
            }
        }else {
            HLanSoEditor.instance().showLog("doResetVideoFile fail mediaInfo.prepare fail");
            Utils.onUIThreadFail(onLSEditListener);
        }
    }

    private static void doResetVideoFile1(final String inPathname,
            final String outPathname, int width, int height,
            final OnLSEditListener onLSEditListener) {
        final JJVideoOneDo jjVideoOneDo = new JJVideoOneDo(APP.getContext());

        jjVideoOneDoObject = jjVideoOneDo;
        final int id = jobId.get();

        // The crop covers the whole frame (0,0 to width,height), volume is 1.0 and the watermark
        // is off, so the output keeps the source picture and sound.
        JJVideoOneDoInfo oneDoInfo = new JJVideoOneDoInfo(inPathname);
        oneDoInfo.setVideoCutInfo(0, 0, width, height);
        oneDoInfo.setVideoVolume(1.0f);
        oneDoInfo.setAddWater(false);
        jjVideoOneDo.doStart(oneDoInfo, 1, 1, new OnLSEditListener() {
            @Override
            public void onStart() {
                onLSEditListener.onStart();
            }

            @Override
            public void onFail() {
                onLSEditListener.onFail();
            }

            @Override
            public void onProgress(int percent) {
                onLSEditListener.onProgress(percent);
            }

            @Override
            public void onFinished(String savePathname) {
                // Only a non-empty output is moved to outPathname; a cancelled run deletes it, and
                // a missing or empty file is reported as a failure.
                if (isCancelled(id)) {
                    FileUtil.deleteFile(savePathname);
                }else if (FileUtil.isFileExistAndHasInfo(savePathname)) {
                    File outFile = new File(outPathname);
                    // The target folder is created first because File.renameTo does not create
                    // missing parent folders.
                    if (!outFile.getParentFile().exists()) {
                        outFile.getParentFile().mkdirs();
                    }

                    File savePathnameFile = new File(savePathname);
                    // Counted as success also when the rename returns false but the file has
                    // moved to the target.
                    if (savePathnameFile.renameTo(outFile) || (outFile.exists() && !savePathnameFile.exists())) {
                        Utils.onUIThreadFinished(onLSEditListener, outPathname);
                    }else {
                        HLanSoEditor.instance().showLog("doResetVideoFile success but renameTo fail");
                        Utils.onUIThreadFail(onLSEditListener);
                    }
                }else {
                    HLanSoEditor.instance().showLog("doResetVideoFile fail");
                    Utils.onUIThreadFail(onLSEditListener);
                }
            }
        });
    }

}
