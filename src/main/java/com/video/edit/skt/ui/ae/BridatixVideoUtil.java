/*
 * Wraps video-editing calls into static one-shot helpers: saving a video's audio as a
 * timestamp-named MP3 in the music directory, getting a video-only track, cutting a time range
 * into a chosen output path, extracting MP3 audio, and streaming frame bitmaps to a listener. The
 * audio-save and cut helpers do their file copying in a TaskManager background step and report on
 * the UI thread, so results arrive through callbacks. The other helpers return whatever the editor
 * call returns, on the caller's thread. No state is shared between calls, and each call builds its
 * own editor or extractor instance.
 */
package com.video.edit.skt.ui.ae;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.jk.ICallback;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.box.ExtractVideoFrame;
import com.lansosdk.box.onExtractVideoFrameCompletedListener;
import com.lansosdk.box.onExtractVideoFrameErrorListener;
import com.lansosdk.box.onExtractVideoFrameProgressListener;
import com.lansosdk.self.base.HVideoEditor;
import com.lansosdk.self.hlansong.LSEditor;
import com.lansosdk.self.tools.listener.OnGetImgListener;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.videoeditor.VideoEditor;
import com.video.edit.skt.config.FileConfig;

import java.io.File;

public class BridatixVideoUtil {

	/**
	 * 从视频中获取音频
	 *
	 * @param mActivity
	 * @param videoPath
	 */
	public static void getMusicFromVideo(FragmentActivity mActivity, String videoPath) {
		// The name is the current time as yyyyMMddHHmmss, so two extractions started within the
		// same second target the same file name.
		File mp3 = new File(FileConfig.INSTANCE.getMusicDir(mActivity), UIHelper.timeLongHaoMiaoToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".mp3");
		LSEditor lsEditor = new LSEditor(mActivity, BridaTixVideoCutType.nulls).addWaterLogo(false);

		// The listener is registered before doGetMusicFromVideo starts the job; path is the
		// editor's own output, which is then copied to the dated mp3 file.
		lsEditor.setOnFinishListener(path -> {
			new TaskManager<String>() {
				@Override
				public String runOnBackgroundThread() {
					// Null is returned when the editor produced no file or the copy failed, and
					// the UI step turns that null into the failure toast.
					if (FileUtil.isFileExist(path) && FileUtil.copyFile(path, mp3.getAbsolutePath())) {
						return mp3.getAbsolutePath();
					}
					return null;
				}

				@Override
				public void runOnUIThread(String path) {
					// A null path counts as not existing. On success the copied MP3 goes to
					// FileUtil.checkMediaFileUpdate; in neither case is anything reported back to
					// the caller.
					if (!FileUtil.isFileExist(path)) {
						UIHelper.showToastShort("获取失败");
					} else {
						FileUtil.checkMediaFileUpdate(new File(path));
					}
				}
			}.start();
		});
		lsEditor.doGetMusicFromVideo(videoPath);
	}


	/**
	 * 提取静音视频
	 *
	 * @param videoPath
	 */
	public static String clearAudioFromVideo(String videoPath) {
		// Runs synchronously on the caller's thread and returns the editor's result path as is.
		VideoEditor videoEditor = new VideoEditor();
		return videoEditor.executeGetVideoTrack(videoPath);
	}


	/**
	 * 视频裁剪
	 *
	 * @param videoPath
	 * @param videoOutPath
	 * @param startTimeMs
	 * @param duration
	 * @param onResultListener
	 */
	public static void doVideoCut(String videoPath, String videoOutPath, long startTimeMs, long duration, ICallback<String> onResultListener) {
		File videoOutFile = new File(videoOutPath);
		// Missing parent directories are created first; if mkdirs fails, onFail is called at once
		// and no cut is started.
		if (!videoOutFile.getParentFile().exists()) {
			boolean success = videoOutFile.getParentFile().mkdirs();
			if (!success) {
				onResultListener.onFail("文件创建失败");
				return;
			}
		}
		VideoEditor videoEditor = new VideoEditor();
		TaskManager<String> doCutTask = new TaskManager<String>() {
			@Override
			public String runOnBackgroundThread() {
				// The editor writes the cut to its own path, which is copied to videoOutPath so
				// the caller's path is what gets reported; null means no cut file or a failed
				// copy.
				String cutPath = videoEditor.executeCutVideo(videoPath, startTimeMs, duration);
				if (FileUtil.isFileExist(cutPath) && FileUtil.copyFile(cutPath, videoOutPath)) {
					return videoOutPath;
				}
				return null;
			}

			@Override
			public void runOnUIThread(String path) {
				// Both outcomes are delivered on the UI thread, and a null path from the
				// background step is reported as failure.
				if (!FileUtil.isFileExist(path)) {
					if (onResultListener != null) {
						onResultListener.onFail("视频处理失败");
					}
				} else {
					if (onResultListener != null) {
						onResultListener.onSucceed(path);
					}
				}
			}
		};
		doCutTask.start();
	}


	/**
	 * 从视频中提取音频
	 *
	 * @param videoPath
	 * @return
	 */
	public static String executeGetMp3FromVideo(String videoPath) {
		// Both overloads delegate to a fresh HVideoEditor and return its path; this one leaves the
		// output location to the editor, while the next writes to outMp3Path.
		HVideoEditor HVideoEditor = new HVideoEditor();
		return HVideoEditor.executeGetMp3FromVideo(videoPath);
	}

	/**
	 * 从视频中提取音频
	 *
	 * @param videoPath
	 * @param outMp3Path
	 * @return
	 */
	public static String executeGetMp3FromVideo(String videoPath, String outMp3Path) {
		HVideoEditor HVideoEditor = new HVideoEditor();
		return HVideoEditor.executeGetMp3FromVideo(videoPath, outMp3Path);
	}

	/**
	 * 从视频中提取图片：像素数超过518400时, 宽高都降低2倍, 减少内存
	 *
	 * @param mContext
	 * @param videoPath
	 * @param videoWidth
	 * @param videoHeight
	 * @param extractFrameOffset
	 * @param onGetImgListener
	 */
	public static void getImgFromVideo(Context mContext, String videoPath, int videoWidth, int videoHeight, int extractFrameOffset, OnGetImgListener onGetImgListener) {
		ExtractVideoFrame extractVideoFrame = new ExtractVideoFrame(mContext, videoPath);
		//像素数较大时, 设置小图, 减少内存
		if (videoWidth * videoHeight > 518400) {
			extractVideoFrame.setBitmapWH(videoWidth / 2, videoHeight / 2);
		}
		extractVideoFrame.setExtractSomeFrame(extractFrameOffset);
		// Each extractor callback is forwarded only when onGetImgListener is non-null, so with a
		// null listener the extraction still runs but its results are dropped.
		extractVideoFrame.setOnExtractCompletedListener(new onExtractVideoFrameCompletedListener() {
			@Override
			public void onCompleted(ExtractVideoFrame extractor) {
				if (onGetImgListener != null) {
					onGetImgListener.onCompleted(extractor);
				}
			}
		});
		extractVideoFrame.setOnExtractProgressListener(new onExtractVideoFrameProgressListener() {
			@Override
			public void onExtractBitmap(final Bitmap bmp, final long currentTimeMs) {
				if (onGetImgListener != null) {
					onGetImgListener.onExtractBitmap(bmp, currentTimeMs);
				}
			}
		});
		extractVideoFrame.setOnExtractVideoFrameErrorListener(new onExtractVideoFrameErrorListener() {
			@Override
			public void onError(ExtractVideoFrame extractor) {
				if (onGetImgListener != null) {
					// The extractor's error callback carries no message, so the listener always
					// receives an empty string.
					onGetImgListener.onError("");
				}
			}
		});
		extractVideoFrame.start();
	}
}
