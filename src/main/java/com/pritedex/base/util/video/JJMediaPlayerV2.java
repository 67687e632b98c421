/*
 * Plays a local file or an http stream through an Android MediaPlayer onto a SurfaceView, a
 * TextureView or a plain Surface, and sizes the picture for the chosen ScaleType. It keeps two
 * states: currentStatus is what the player is actually in, and needStatus is what the caller last
 * asked for. doStart, doPause and doRelease record needStatus first and act only when
 * currentStatus allows it. Surface creation and onPrepared then call checkStatus to replay the
 * pending request. Every prepare builds a new MediaPlayer whose internal listeners forward events
 * to the optional OnListener callbacks.
 */
package com.pritedex.base.util.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.AppRequest;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.UriUtil;

import java.io.File;

/**
 * Every doPrepare, doReStart and release replaces or drops mMediaPlayer, so a reference taken
 * earlier from getMediaPlayer no longer points at the active player after those calls.
 */
public class JJMediaPlayerV2 implements JJMediaController {
	protected Context context;
	/**
	 * Only one output target is used at a time: doPrepare and the rendering-start handler prefer
	 * surface over surfaceHolder. Both are cleared when the view's surface is destroyed.
	 */
	private Surface surface;
	private SurfaceHolder surfaceHolder;
	private MediaPlayer mMediaPlayer;
	private MediaPlayer.OnSeekCompleteListener mOutsideOnSeekCompleteListener;
	/**
	 * When non-null, ensureScaleType resizes this view through its layout params, and looping is
	 * done by onCompletion rather than by the player. When null, only the player's scaling mode is
	 * set.
	 */
	private View videoView;

	/**
	 * The video size comes from onPrepared. The container size is measured once by ensureScaleType
	 * and cached; it is reset to 0 whenever a new view is attached so that it is measured again.
	 */
	private int videoWidth, videoHeight, containerWidth, containerHeight;
	/**
	 * Latch that makes sizing run at most once per prepare. setScaleType, setSurface, a media path
	 * change, release and setFocusFitXyWhenNotView clear it.
	 */
	private boolean isEnsureScaleTypeUI;

	private OnSimpleListener onPreparingListener;
	private OnListener<MediaPlayer> onPreparedListener, onCompletionListener, onSeekCompleteListener, onErrorListener;
	private OnListener<Boolean> onLoadingListener, onBufferStatusChangeListener, onPlayingStatusChangeListener;
	private OnListener2<Integer, Integer> onVideoShowSizeEnsureListener;

	protected String mediaPath;
	private String TAG = "JJMediaPlayerV2";
	private float volume = 1f;
	/**
	 * currentStatus starts at Idea and changes only through setCurrentStatus. needStatus stays
	 * null until the first doStart, doPause, doReStart or doRelease, and until then checkStatus
	 * does nothing.
	 */
	private MediaStatus currentStatus = MediaStatus.Idea, needStatus;
	/**
	 * isCompleted stops onCompletionNotice from firing again until a real start resets it.
	 * isPlaying mirrors whether currentStatus is Starting, so the playing listener gets one event
	 * per change.
	 */
	private boolean isLoop = true, isFocusFitXyWhenNotView, isCompleted, isPlaying;
	private ScaleType scaleType = ScaleType.centerCrop;
	private boolean isMute = false;
	private int streamType = AudioManager.STREAM_MUSIC;
	/**
	 * Defaults to false, so doStart refuses to start playback while the screen is off and setVoice
	 * and setMute force the volume to zero.
	 */
	private boolean canStartWhenScreenNoLight;
	private boolean isShouldShowUI;
	private boolean isShowLog = true;
	private PowerManager mPowerManager;

	public JJMediaPlayerV2(Context context) {
		this.context = context;
	}

	public JJMediaPlayerV2(Context context, Surface surface) {
		this.context = context;
		this.surface = surface;
	}

	public JJMediaPlayerV2(Context context, SurfaceView videoView) {
		this.context = context;
		setSurface(videoView);
	}

	public JJMediaPlayerV2(Context context, TextureView videoView) {
		this.context = context;
		setSurface(videoView);
	}

	public void setScaleType(ScaleType scaleType) {
		// The layout is only reapplied on an actual change. ensureScaleType does nothing until a
		// prepared player and a known video size exist, so calling this early just records the
		// type.
		if (this.scaleType == null || this.scaleType != scaleType) {
			this.scaleType = scaleType;
			this.isEnsureScaleTypeUI = false;
			ensureScaleType(mMediaPlayer);
		}
	}

	/**
	 * 声音类型,默认AudioManager.STREAM_MUSIC
	 */
	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	public void setShowLog(boolean isShowLog) {
		this.isShowLog = isShowLog;
	}

	@Override
	public void setOnPlayingStatusChangeListener(OnListener<Boolean> onPlayingStatusChangeListener) {
		this.onPlayingStatusChangeListener = onPlayingStatusChangeListener;
	}

	@Override
	public void setOnBufferStatusChangeListener(OnListener<Boolean> onBufferStatusChangeListener) {
		this.onBufferStatusChangeListener = onBufferStatusChangeListener;
	}

	/**
	 * 细化日志
	 */
	@Override
	public void setTAG(String tag) {
		TAG = "JJMediaPlayerV2 " + tag;
	}

	public void setSurface(View videoView, Surface surface) {
		this.videoView = videoView;
		this.surface = surface;
		this.isEnsureScaleTypeUI = false;
		// Clearing the cached container size makes the next ensureScaleType measure the newly
		// attached view.
		this.containerHeight = this.containerWidth = 0;
	}

	public void setSurface(SurfaceView videoView) {
		this.videoView = videoView;
		this.isEnsureScaleTypeUI = false;
		this.containerHeight = this.containerWidth = 0;
		// The holder callbacks drive the player: creation attaches the holder and replays
		// needStatus, and destruction releases the player.
		videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				onSurfaceCreated(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				if (isShowLog)
					UIHelper.showLog(TAG, "surfaceChanged width:" + width + ",height:" + height);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				onSurfaceDestroyed();
			}
		});
	}

	public void setSurface(TextureView videoView) {
		this.videoView = videoView;
		this.isEnsureScaleTypeUI = false;
		this.containerHeight = this.containerWidth = 0;
		videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
				if (isShowLog)
					UIHelper.showLog(TAG, "onSurfaceTextureSizeChanged width:" + width + ",height:" + height);
			}

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				// The SurfaceTexture is wrapped in a new Surface, so this view type uses the
				// setSurface path rather than setDisplay.
				onSurfaceCreated(new Surface(surface));
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				Surface oldSurface = JJMediaPlayerV2.this.surface;
				onSurfaceDestroyed();
				if (oldSurface != null)
					oldSurface.release();
				// Returning true lets the TextureView release its SurfaceTexture itself. The
				// player has already been released just above.
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			}
		});
	}

	private void onSurfaceCreated(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		if (mMediaPlayer != null)
			mMediaPlayer.setDisplay(surfaceHolder);
		// While Preparing, onPrepared will run checkStatus itself. Running it here could only
		// release the player being prepared, because doStart and doPause both return early during
		// Preparing.
		if (currentStatus == MediaStatus.Preparing)
			return;
		// Example: doStart was called before the view existed, so doPrepare gave up for lack of a
		// surface. Now checkStatus calls doStart, which calls doPrepare again and succeeds.
		checkStatus();
	}

	private void onSurfaceCreated(Surface surface) {
		if (isShowLog)
			UIHelper.showLog(TAG, "onSurfaceCreated");
		this.surface = surface;
		if (mMediaPlayer != null)
			mMediaPlayer.setSurface(surface);
		if (currentStatus == MediaStatus.Preparing)
			return;
		checkStatus();
	}

	private void onSurfaceDestroyed() {
		if (isShowLog)
			UIHelper.showLog(TAG, "surfaceDestroyed");
		// Without a surface the player cannot render, so it is released. needStatus is kept, so
		// the next surface creation restores the requested state.
		if (currentStatus != MediaStatus.Idea)
			release();
		surface = null;
		surfaceHolder = null;
	}

	private void checkStatus() {
		if (needStatus == null)
			return;
		// Only Idea, Pausing and Starting are ever stored as needStatus here, so the other
		// statuses need no branch.
		switch (needStatus) {
			case Idea:
				release();
				break;
			case Pausing:
				doPause();
				break;
			case Starting:
				doStart();
				break;
		}
	}

	/**
	 * 初始化完成后需要自动播放
	 */
	protected boolean isNeedStart() {
		return this.needStatus != null && this.needStatus == MediaStatus.Starting;
	}

	/**
	 * 确定视频显示模式
	 */
	private void ensureScaleType(MediaPlayer mp) {
		// Each early return leaves the latch false, so a later call from setScaleType or
		// onPrepared can retry.
		if (isEnsureScaleTypeUI)
			return;
		if (mp == null)
			return;
		if (!isShouldShowUI)
			return;
		if (videoWidth <= 0 || videoHeight <= 0)
			return;
		if (isShowLog)
			UIHelper.showLog(TAG, "scaleType " + this.scaleType);
		if (videoView != null) {
			if (containerWidth <= 0 || containerHeight <= 0) {
				ViewParent viewParent = videoView.getParent();
				if (!(viewParent instanceof ViewGroup))
					return;
				ViewGroup viewGroup = (ViewGroup) viewParent;
				// If the view is the parent's only child, the parent's padded content area is the
				// space available. Example: a width of 1100 with 10 px of padding on each side
				// gives a containerWidth of 1080. Otherwise the view's own current size is used.
				if (viewGroup.getChildCount() == 1) {
					containerWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
					containerHeight = viewGroup.getHeight() - viewGroup.getPaddingTop() - viewGroup.getPaddingBottom();
				} else {
					containerWidth = videoView.getWidth();
					containerHeight = videoView.getHeight();
				}
				if (containerWidth <= 0 || containerHeight <= 0)
					return;
			}
			// The helper returns the display size as [width, height]. Non-positive values abort
			// without setting the latch.
			int[] sizeInfo = UIHelper.getVideoShowSize(scaleType, containerWidth, containerHeight, videoWidth, videoHeight);
			int width = sizeInfo[0];
			int height = sizeInfo[1];
			if (width <= 0 || height <= 0)
				return;
			ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			videoView.setLayoutParams(layoutParams);
			isEnsureScaleTypeUI = true;
			// Subclasses and the listener are notified only after the layout params have actually
			// been changed.
			onEnsureVideoShowSizeNotice(width, height);
		} else {
			// With no view, sizing can only be done through the player's video scaling mode.
			ScaleType scaleType = this.scaleType;
			//需要显示画面且该视频不需要裁剪时,强制使用fitXY
			if (isShouldShowUI && !UIHelper.isVideoScaleShouldCrop(mediaPath))
				scaleType = ScaleType.fitXY;
			// centerCrop crops unless isFocusFitXyWhenNotView forces fit. centerInside and
			// fitCenter have no handling of their own: they make the same choice and log that the
			// type is not supported.
			switch (scaleType) {
				case centerCrop:
					if (isFocusFitXyWhenNotView) {
						if (isShowLog)
							UIHelper.showLog(TAG, "setVideoScalingMode result fit");
						mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
					} else {
						if (isShowLog)
							UIHelper.showLog(TAG, "setVideoScalingMode result cropping");
						mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
					}
					break;
				case fitXY:
					if (isShowLog)
						UIHelper.showLog(TAG, "setVideoScalingMode result fit");
					mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
					break;
				case centerInside:
				case fitCenter:
				default:
					if (isFocusFitXyWhenNotView) {
						if (isShowLog)
							UIHelper.showLog(TAG, "setVideoScalingMode result fit");
						mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
					} else {
						if (isShowLog)
							UIHelper.showLog(TAG, "setVideoScalingMode result cropping");
						mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
					}
					if (isShowLog)
						UIHelper.showLog(TAG, "scaleType not support " + scaleType);
					break;
			}
			isEnsureScaleTypeUI = true;
		}
	}

	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
		this.mOutsideOnSeekCompleteListener = listener;
	}

	/**
	 * 预加载,可选择随后自动播放
	 */
	public void doPrepare(String mediaPath, boolean isShouldShowUI, boolean autoStart) {
		// Right after a successful doPrepare the status is Preparing, so doStart only records
		// Starting as the need. onPrepared's checkStatus then starts playback.
		doPrepare(mediaPath, isShouldShowUI);
		if (autoStart)
			doStart();
	}

	@Override
	public void doPrepare(String mediaPath) {
		doPrepare(mediaPath, true);
	}

	public void doPrepareVideo(String mediaPath) {
		doPrepare(mediaPath, true);
	}

	public void doPrepareMusic(String mediaPath) {
		doPrepare(mediaPath, false);
	}

	/**
	 * 预加载
	 *
	 * @param isShouldShowUI 该媒体是否需要显示画面
	 */
	public void doPrepare(String mediaPath, boolean isShouldShowUI) {
		if (isShowLog)
			UIHelper.showLog(TAG, "doPrepare mediaPath:" + mediaPath);
		// An empty path returns before any state changes, so the previous mediaPath and player are
		// left untouched.
		if (TextUtils.isEmpty(mediaPath)) {
			if (isShowLog)
				UIHelper.showLog(TAG, "doPrepare fail mediaPath:" + mediaPath);
			return;
		}
		Uri uri;
		// Any path not beginning with "http" is treated as a local file, which must exist, be a
		// regular file and be non-empty. https URLs also take the remote branch.
		if (!mediaPath.startsWith("http")) {
			File file = new File(mediaPath);
			if (!file.exists() || !file.isFile() || file.length() <= 0) {
				if (isShowLog)
					UIHelper.showLog(TAG, "doPrepare fail 文件不存在");
				return;
			}
			uri = UriUtil.getUri(context, null, file);
		} else {
			// The app-wide request object may rewrite a remote URL. A non-empty result replaces
			// the path, and the rewritten form is what gets stored in this.mediaPath.
			AppRequest appRequest = APP.getAppRequest();
			if (appRequest != null) {
				String path = appRequest.getVideoPath(mediaPath);
				if (!TextUtils.isEmpty(path))
					mediaPath = path;
			}
			uri = Uri.parse(mediaPath);
		}
		// A new path invalidates the sizing latch, because the new video may have different
		// dimensions.
		if (this.mediaPath == null || !this.mediaPath.equals(mediaPath)) {
			this.mediaPath = mediaPath;
			this.isEnsureScaleTypeUI = false;
			onMediaPathChangeNotice();
		}
		// The flag is stored before the surface check, so a later doStart or checkStatus retries
		// with the same setting.
		this.isShouldShowUI = isShouldShowUI;

		//判断当isShouldShowUI=true时,必须要有surface或surfaceHolder,否则video在视图上显示不完全
		if (isShouldShowUI && surface == null && surfaceHolder == null) {
			if (isShowLog)
				UIHelper.showLog(TAG, "doPrepare fail because surface or surfaceHolder no exist");
			return;
		}
		try {
			// The old player is released first, which also resets currentStatus to Idea before the
			// new one is created.
			if (mMediaPlayer != null) release();
			mMediaPlayer = new MediaPlayer();
			if (isShowLog)
				UIHelper.showLog(TAG, "mMediaPlayer = " + mMediaPlayer);
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setOnInfoListener(mInfoListener);
			mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
			// The stream type has to be set before the player is prepared, so it is applied here
			// and not later.
			mMediaPlayer.setAudioStreamType(streamType);
			if (surface != null)
				mMediaPlayer.setSurface(surface);
			else if (surfaceHolder != null)
				mMediaPlayer.setDisplay(surfaceHolder);
			//有视图时由onCompletion处理循环播放
			if (videoView != null || isFocusFitXyWhenNotView)
				mMediaPlayer.setLooping(false);
			else
				mMediaPlayer.setLooping(isLoop);
			// prepareAsync returns immediately. The status is set to Preparing after it, and
			// onPrepared or onError arrives later.
			mMediaPlayer.setDataSource(context, uri);
			mMediaPlayer.prepareAsync();
			setCurrentStatus(MediaStatus.Preparing);
			onDoPreparingNotice();
			if (isShowLog)
				UIHelper.showLog(TAG, "prepareAsync real");
		} catch (Exception ex) {
			if (isShowLog)
				UIHelper.showLog(TAG, "prepareAsync Exception " + ex);
			release();
		}
	}

	private void setVideoScalingMode(boolean isCropping) {
		if (mMediaPlayer == null)
			return;
		if (isCropping) {
			mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
		} else {
			mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
		}
	}

	public void setLoop(boolean loop) {
		isLoop = loop;
		// isLoop is also read by onCompletion to choose between reloading and pausing when the
		// player's own looping is off.
		if (mMediaPlayer != null)
			mMediaPlayer.setLooping(loop);
	}

	/**
	 * 继续开始/开始模式
	 */
	@Override
	public void doStart() {
		if (isShowLog)
			UIHelper.showLog(TAG, "doStart " + currentStatus.getStatusStr());
		// The need is recorded before any check, so a start that cannot happen now is run later by
		// surface creation or onPrepared.
		this.setNeedStatus(MediaStatus.Starting);
		if (currentStatus == MediaStatus.Starting)
			return;
		if (currentStatus == MediaStatus.Preparing)
			return;
		// With no usable player a full prepare is needed. The Starting need makes onPrepared's
		// checkStatus start playback once ready.
		if (currentStatus == MediaStatus.Idea || mMediaPlayer == null) {
			doPrepare(mediaPath, isShouldShowUI);
			return;
		}
		if (currentStatus != MediaStatus.Pausing && currentStatus != MediaStatus.Prepared)
			return;
		try {
			// The volume is zeroed before starting so the player stays silent if the screen check
			// refuses. It is restored after start unless muted.
			mMediaPlayer.setVolume(0f, 0f);
			if (!canStartWhenScreenNoLight && !isScreenLight()) {
				if (isShowLog)
					UIHelper.showLog(TAG, "doStart fail because screen no light");
				return;
			}
			mMediaPlayer.start();
			if (!isMute)
				mMediaPlayer.setVolume(volume, volume);
			setCurrentStatus(MediaStatus.Starting);
			isCompleted = false;
			if (isShowLog)
				UIHelper.showLog(TAG, "doStart real");
		} catch (Exception ex) {
			ex.printStackTrace();
			// If start throws, the player is reloaded from scratch with Starting still as the
			// need.
			doReStart();
		}
	}

	/**
	 * 暂停模式
	 */
	@Override
	public void doPause() {
		if (isShowLog)
			UIHelper.showLog(TAG, "doPause " + currentStatus.getStatusStr());
		this.setNeedStatus(MediaStatus.Pausing);
		if (currentStatus == MediaStatus.Pausing)
			return;
		// Only a playing player is paused. If it is still Prepared or Preparing, the Pausing need
		// keeps checkStatus from starting it later.
		if (currentStatus != MediaStatus.Starting)
			return;
		if (mMediaPlayer == null)
			return;
		try {
			mMediaPlayer.pause();
			setCurrentStatus(MediaStatus.Pausing);
			if (isShowLog)
				UIHelper.showLog(TAG, "doPause real");
		} catch (Exception ex) {
			ex.printStackTrace();
			if (isShowLog)
				UIHelper.showLog(TAG, "doPause Exception " + ex);
			if (isShowLog)
				UIHelper.showLog(TAG, "doPause Exception release");
			release();
		}
	}

	private void setNeedStatus(MediaStatus needStatus) {
		if (this.needStatus == needStatus)
			return;
		this.needStatus = needStatus;
		if (isShowLog)
			UIHelper.showLog(TAG, "setNeedStatus " + needStatus.getStatusStr());
	}

	private void setCurrentStatus(MediaStatus currentStatus) {
		if (this.currentStatus == currentStatus)
			return;
		this.currentStatus = currentStatus;
		if (isShowLog)
			UIHelper.showLog(TAG, "setCurrentStatus " + currentStatus.getStatusStr());
		// The listener fires only when playback crosses into or out of Starting. Moves between
		// Pausing, Prepared and Idea stay silent.
		if (isPlaying && currentStatus != MediaStatus.Starting) {
			isPlaying = false;
			onPlayingChangeNotice(false);
		} else if (!isPlaying && currentStatus == MediaStatus.Starting) {
			isPlaying = true;
			onPlayingChangeNotice(true);
		}
	}

	/**
	 * 重新加载
	 * */
	@Override
	public void doReStart() {
		if (isShowLog)
			UIHelper.showLog(TAG, "doReStart " + currentStatus.getStatusStr());
		this.setNeedStatus(MediaStatus.Starting);
		// The reload reuses the stored path and display flag. Because the need is Starting,
		// onPrepared's checkStatus starts playback.
		release();
		doPrepare(mediaPath, isShouldShowUI);
	}

	@Override
	public boolean isPlaying() {
		return this.currentStatus == MediaStatus.Starting;
	}

	public void setCanStartWhenScreenNoLight(boolean canStartWhenScreenNoLight) {
		this.canStartWhenScreenNoLight = canStartWhenScreenNoLight;
	}

	public void setMute(boolean mute) {
		this.isMute = mute;
		try {
			if (mMediaPlayer == null)
				return;
			if (currentStatus != MediaStatus.Starting) {
				if (isShowLog)
					UIHelper.showLog(TAG, "setVoice but isPlaying = false");
				return;
			}
			// When muted or when the screen is dark without permission, the volume is forced to
			// zero. The stored volume is kept for a later unmute.
			if (!mute && (canStartWhenScreenNoLight || isScreenLight())) {
				mMediaPlayer.setVolume(volume, volume);
			} else {
				if (isShowLog)
					UIHelper.showLog(TAG, "setVolume 0 because screen no light");
				mMediaPlayer.setVolume(0f, 0f);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (needStatus != null && needStatus == MediaStatus.Starting)
				doReStart();
		}
	}

	@Override
	public void setVoice(float voice) {
		// Example: 1.5 is clamped to 1 and -0.2 to 0. The value is stored even without a player,
		// so the next doStart uses it.
		if (voice < 0) voice = 0;
		if (voice > 1) voice = 1;
		try {
			volume = voice;
			if (mMediaPlayer == null)
				return;
			if (currentStatus != MediaStatus.Starting) {
				if (isShowLog)
					UIHelper.showLog(TAG, "setVoice but isPlaying = false");
				return;
			}
			if (canStartWhenScreenNoLight || isScreenLight()) {
				if (!isMute)
					mMediaPlayer.setVolume(voice, voice);
			} else {
				if (isShowLog)
					UIHelper.showLog(TAG, "setVolume 0 because screen no light");
				mMediaPlayer.setVolume(0f, 0f);
			}
			if (isShowLog)
				UIHelper.showLog(TAG, "音量 = " + voice);
		} catch (Exception ex) {
			if (isShowLog)
				UIHelper.showLog(TAG, "setVoice Exception " + ex);
			ex.printStackTrace();
			if (needStatus != null && needStatus == MediaStatus.Starting)
				doReStart();
		}
	}

	public void seekTo(long position) {
		if (mMediaPlayer == null)
			return;
		// On API 26 and above the seek lands on the closest frame. Older APIs take an int of
		// milliseconds, so the long is narrowed by the cast.
		if (currentStatus == null || currentStatus == MediaStatus.Idea)
			return;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mMediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
			} else {
				mMediaPlayer.seekTo((int) position);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private boolean isScreenLight() {
		try {
			// Any failure, including a missing context or power service, counts as a dark screen,
			// which blocks starting and silences volume changes.
			if (context == null)
				return false;
			if (getPowerManager() == null)
				return false;
			return getPowerManager().isScreenOn();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private PowerManager getPowerManager() {
		if (mPowerManager == null) {
			mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		}
		return mPowerManager;
	}

	@Override
	public void doRelease() {
		if (isShowLog)
			UIHelper.showLog(TAG, "doRelease " + currentStatus.getStatusStr());
		// Setting Idea as the need stops a later surface creation or onPrepared from starting
		// playback again.
		this.setNeedStatus(MediaStatus.Idea);
		release();
	}

	public void release() {
		// When already Idea with no player, nothing is released. The finally block sets Idea even
		// if release throws, and the sizing latch is always cleared.
		if (currentStatus != MediaStatus.Idea || mMediaPlayer != null) {
			try {
				if (mMediaPlayer != null) {
					mMediaPlayer.release();
					mMediaPlayer = null;
					if (isShowLog)
						UIHelper.showLog(TAG, "release real");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				if (isShowLog)
					UIHelper.showLog(TAG, "release Exception " + ex);
			} finally {
				setCurrentStatus(MediaStatus.Idea);
			}
		}
		this.isEnsureScaleTypeUI = false;
	}

	@Override
	public void setFocusFitXyWhenNotView(boolean focusFitXyWhenNotView) {
		// The looping choice and the no-view scaling mode are made during prepare, so a change
		// with an active player triggers a full prepare.
		boolean isChange = isFocusFitXyWhenNotView != focusFitXyWhenNotView;
		isFocusFitXyWhenNotView = focusFitXyWhenNotView;
		if (mMediaPlayer == null)
			return;
		//模式改变时重新加载,以应用新的显示模式
		if (isChange && currentStatus != MediaStatus.Idea) {
			isEnsureScaleTypeUI = false;
			doPrepare(mediaPath, isShouldShowUI);
		}
	}

	public MediaPlayer getMediaPlayer() {
		return mMediaPlayer;
	}

	public void setOnPreparedListener(OnListener<MediaPlayer> listener) {
		this.onPreparedListener = listener;
	}

	public void setOnVideoShowSizeEnsureListener(OnListener2<Integer, Integer> listener) {
		this.onVideoShowSizeEnsureListener = listener;
	}

	public void setOnCompletionListener(OnListener<MediaPlayer> listener) {
		this.onCompletionListener = listener;
	}

	public void setOnLoadingListener(OnListener<Boolean> listener) {
		onLoadingListener = listener;
	}

	public void setOnSeekCompleteListener(OnListener<MediaPlayer> listener) {
		this.onSeekCompleteListener = listener;
	}

	public void setOnErrorListener(OnListener<MediaPlayer> listener) {
		this.onErrorListener = listener;
	}

	public void setOnPreparingListener(OnSimpleListener listener) {
		this.onPreparingListener = listener;
	}

	protected void onDoPreparingNotice() {
		if (onPreparingListener != null)
			this.onPreparingListener.onListen();
	}

	/**
	 * Empty hook, called whenever doPrepare accepts a different path.
	 */
	protected void onMediaPathChangeNotice() {
	}

	protected void onPreparedNotice(MediaPlayer mp) {
		if (onPreparedListener != null)
			this.onPreparedListener.onListen(mp);
	}

	protected void onEnsureVideoShowSizeNotice(int width, int height) {
		if (onVideoShowSizeEnsureListener != null)
			onVideoShowSizeEnsureListener.onListen(width, height);
	}

	protected void onCompletionNotice(MediaPlayer mp) {
		// isCompleted is reset only by a real start in doStart, so repeated completions without a
		// restart notify once.
		if (isCompleted)
			return;
		isCompleted = true;
		if (onCompletionListener != null)
			onCompletionListener.onListen(mp);
	}

	protected void onErrorNotice(MediaPlayer mp) {
		if (onErrorListener != null)
			onErrorListener.onListen(mp);
	}

	protected void onLoadingNotice(boolean isLoading) {
		if (onBufferStatusChangeListener != null)
			onBufferStatusChangeListener.onListen(isLoading);
		if (onLoadingListener != null)
			onLoadingListener.onListen(isLoading);
	}

	protected void onPlayingChangeNotice(boolean isPlaying) {
		if (onPlayingStatusChangeListener != null)
			onPlayingStatusChangeListener.onListen(isPlaying);
	}

	protected void onSeekCompleteNotice(MediaPlayer mp) {
		if (onSeekCompleteListener != null)
			onSeekCompleteListener.onListen(mp);
	}

	private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			if (isShowLog)
				UIHelper.showLog(TAG, "onPrepared " + mp);
			try {
				// Sizing is inside the try, so a failure there still lets the prepared notice and
				// the status handling below run.
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				ensureScaleType(mp);
				if (isShowLog)
					UIHelper.showLog(TAG, "onPrepared video size:" + videoWidth + " * " + videoHeight);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			onPreparedNotice(mp);
			// If something already marked the player as Starting, only the volume is reapplied.
			// Otherwise the player becomes Prepared and the pending need is replayed.
			if (currentStatus == MediaStatus.Starting) {
				if (isShowLog)
					UIHelper.showLog(TAG, "onPrepared but isPlaying = true !");
				setVoice(volume);
			} else {
				if (isShowLog)
					UIHelper.showLog(TAG, "onPrepared prepared");
				setCurrentStatus(MediaStatus.Prepared);
				checkStatus();
			}
		}
	};

	private MediaPlayer.OnCompletionListener mCompletionListener = mp -> {
		if (isShowLog)
			UIHelper.showLog(TAG, "onCompletion");
		// Looping is done by a full reload, because the player's own looping is turned off when a
		// view exists or fit is forced.
		if (isLoop) {
			doReStart();
		} else {
			doPause();
		}
		onCompletionNotice(mp);
	};

	private MediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
		if (isShowLog)
			UIHelper.showLog(TAG, "onError what:" + what + ",extra:" + extra);
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// completion listener. The failed player is only released: the need is kept, so the next
		// doStart or surface creation loads it again, and a source that keeps failing is not
		// reloaded over and over.
		release();
		onErrorNotice(mp);
		return true;
	};

	private MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (isShowLog)
				UIHelper.showLog(TAG, "onInfo what:" + what + ",extra:" + extra);
			switch (what) {
				case MediaPlayer.MEDIA_INFO_BUFFERING_START:
					onLoadingNotice(true);
					break;
				case MediaPlayer.MEDIA_INFO_BUFFERING_END:
					onLoadingNotice(false);
					break;
				// When rendering starts, the current output is attached again, in case the surface
				// changed while the player was preparing.
				case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
					if (mp != null) {
						if (JJMediaPlayerV2.this.surface != null) {
							if (isShowLog)
								UIHelper.showLog(TAG, "mp.setSurface");
							mp.setSurface(JJMediaPlayerV2.this.surface);
						} else if (surfaceHolder != null) {
							if (isShowLog)
								UIHelper.showLog(TAG, "mp.setDisplay");
							mp.setDisplay(surfaceHolder);
						}
					}
					break;
			}
			return false;
		}
	};

	private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = (mp, percent) -> {
		if (isShowLog)
			UIHelper.showLog(TAG, "OnBufferingUpdateListener percent:" + percent);
	};

	private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(MediaPlayer mp) {
			// Only resumes playback if the player was playing when the seek finished. Paused
			// players stay paused.
			if (currentStatus == MediaStatus.Starting) {
				try {
					mp.start();
				} catch (Exception ex) {
					ex.printStackTrace();
					doReStart();
				}
			}
			// Both the raw MediaPlayer seek listener and the OnListener form are notified, in that
			// order.
			if (mOutsideOnSeekCompleteListener != null)
				mOutsideOnSeekCompleteListener.onSeekComplete(mp);
			onSeekCompleteNotice(mp);
		}
	};

	/**
	 * 显示比例方式
	 */
	public enum ScaleType {
		centerCrop,//中心裁剪
		fitXY,//拉伸填满
		centerInside,
		fitCenter,
	}
}
