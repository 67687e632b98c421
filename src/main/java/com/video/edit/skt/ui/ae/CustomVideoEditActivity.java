/*
 * Drives an editing screen for a template video. It receives a CustomVideoInfo through the intent
 * and reads its type string to decide which text, image and video replacement controls to show. It
 * fills every slot with a placeholder and plays an AE preview through MyBridaTixUtil. The text,
 * media and music dialogs write the user's choices back into that same videoInfo object, which
 * both the preview and the final export read. The visibility of btnPlay doubles as the preview
 * state: hidden means a preview is loading or playing, so every edit path first calls
 * releasePreview to stop it. Saving runs MyBridaTixUtil.startAEExecute, hands the output path to
 * LanSoEditor.bridaTixRequest when one is set, and then finishes.
 */
package com.video.edit.skt.ui.ae;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.gyf.barlibrary.ImmersionBar;
import com.pritedex.base.activity.JJCropImageActivity;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.ICallback;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayBManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.choose.ChooseParam;
import com.pritedex.base.util.choose.JJChooseMediaActivity;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.videoeditor.LanSoEditor;
import com.video.edit.skt.R;
import com.video.edit.skt.config.FileConfig;
import com.video.edit.skt.databinding.ActivityCustomEditDetailBinding;
import com.video.edit.skt.dialog.DialogManager;
import com.video.edit.skt.dialog.MyBottomListDialog;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;
import com.video.edit.skt.ui.ae.dialog.MusicDialog;
import com.video.edit.skt.ui.ae.jk.LanSongPreviewListener;
import com.video.edit.skt.ui.ae.jk.OnMusicChangeListener;
import com.video.edit.skt.ui.ae.type.CustomSelectType;
import com.video.edit.skt.ui.base.MyBaseVbActivity;
import com.video.edit.skt.util.UIUtil;

import java.io.File;
import java.util.List;

/**
 * 模板详情页
 */
public class CustomVideoEditActivity extends MyBaseVbActivity<ActivityCustomEditDetailBinding> implements MyBridaTixUtil.OnAeRequest {

    /**
     * Built on the first music change and reused afterwards, so its listener keeps writing into
     * this activity's fields.
     */
    private MusicDialog musicDialog;
    /**
     * Last track picked in the music dialog; it is passed back into the dialog each time so the
     * dialog can show the current choice.
     */
    private String musicPath;  //音频
    private String musicName;
    /**
     * Volumes chosen in the music dialog are written into videoInfo as they change, and again
     * when refreshMusic runs after a new track is picked.
     */
    private float originalVolume = 1;
    private float newVolume = 1;

    private MyCustomReplaceTextDialog myCustomReplaceTextDialog;
    private MyCustomSelectDialog myCustomSelectDialog;

    /**
     * Decides which picker a tapped slot opens; initBtnState sets it from the template type, and
     * it stays Photo when no media flag matches.
     */
    private CustomSelectType customSelectType = CustomSelectType.Photo;

    /**
     * Slot index from the select dialog; onPathListener writes the picked file into images at this
     * index.
     */
    private int selectIndex;

    private String thumbUrl;

    /**
     * Preview length reported by onDuration and passed to the music dialog and the video cutter;
     * it is 0 until a preview reports it.
     */
    private long mDuration;

    /**
     * Each animation is created once and reused; onDestroy cancels and clears both.
     */
    private AlphaAnimation thumbInAnim, thumbOutAnim;
    /**
     * Width and height of the selected slot, used to derive the crop or cut ratio; both stay 1
     * until a slot is picked.
     */
    private int aspectRatioX = 1, aspectRatioY = 1;


    /**
     * True once an export has succeeded, so the cancel listener skips releaseAEExecute; onFail and
     * onResume set it back to false.
     */
    private boolean isEnd;

    /**
     * True once the screen has been paused at least once.
     */
    private boolean hasPaused;

    private FragmentActivity mActivity;

    /**
     * Set when the user changes text or media; while it is true, back and close ask before
     * leaving.
     */
    private boolean isChoose;
    /**
     * Derived from the template type in initBtnState; they decide which buttons are visible and
     * which placeholder each slot gets.
     */
    private boolean isShowText, isSelectPhoto, isSelectVideo, isSelectPhotoVideo, isSelectAll;
    private List<CustomVideoInfo.TextsBean> texts;
    private List<CustomVideoInfo.ImagesBean> images;

    /**
     * Number of preview retries after errors; it is reset to 0 once retrying is given up.
     */
    private int reLoadCount = 0;


    /**
     * Template read from the "customArrBean" extra; the dialogs edit it in place, and both the
     * preview and the export read it.
     */
    private CustomVideoInfo videoInfo;


    /**
     * initUI runs before setClickListen, and initUI already starts the first preview.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mActivity = this;
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        findViewById(R.id.lib_statusHeight).setVisibility(View.GONE);
        initUI();
        setClickListen();
    }

    /**
     * Supplies the host activity that MyBridaTixUtil.OnAeRequest asks for.
     */
    @Override
    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * 跳转界面
     */
    public static void launch(FragmentActivity activity, CustomVideoInfo customVideoInfo) {
        // Any exception from building or starting the intent is printed and swallowed, so the
        // caller gets no signal if the launch fails.
        try {
            Intent intent = new Intent(activity, CustomVideoEditActivity.class);
            intent.putExtra("customArrBean", customVideoInfo);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        if (getIntent() != null) {
            // Read back under the same key and Serializable form that launch used.
            videoInfo = (CustomVideoInfo) getIntent().getSerializableExtra("customArrBean");
            thumbUrl = videoInfo.getThumb();
        }

        if (videoInfo != null && videoInfo.getImages() != null) {
            images = videoInfo.getImages();
        }

        if (videoInfo != null && videoInfo.getTexts() != null) {
            texts = videoInfo.getTexts();
        }

        // Runs after images and texts are assigned, because it fills placeholders only when those
        // lists are non-empty.
        initBtnState();

        mBind.songLayout.setVisibility(View.VISIBLE);
        mBind.musicTips.setVisibility(View.GONE);

        UIHelper.showLog("initUI :   " + videoInfo.toString());

        // The preview starts with the original audio at full volume and the music muted; the
        // default music is mute.mp3, copied from raw resources into the BridaTix cache dir.
        videoInfo.setOriginalVolume(1.0f);
        videoInfo.setNewVolume(0.0f);

        videoInfo.setDefaultMusicPath(UIUtil.INSTANCE.copyRaws(APP.getContext(), FileConfig.INSTANCE.getBridatixCacheDir(APP.getContext()), "mute.mp3"));


        // Runs after initBtnState, so these paths replace the ones initPlaceholderPic set. They
        // come from the material dir rather than the cache dir, and the video-only types get
        // placeholder_pic_video.png. Text-only and Other templates get an empty path.
        for (CustomVideoInfo.ImagesBean imagesBean : images) {
            if (getCustomType() == CustomType.Type_All_Pic || getCustomType() == CustomType.Type_Text_Pic) {
                imagesBean.setPath(UIUtil.INSTANCE.copyAssets(mActivity, FileConfig.INSTANCE.getBridatixMaterialDir(mActivity), "placeholder_pic.png", "placeholder_pic.png"));
            } else if (getCustomType() == CustomType.Type_All_Video || getCustomType() == CustomType.Type_Pic_Video || getCustomType() == CustomType.Type_Text_Video || getCustomType() == CustomType.Type_Text_Pic_Video) {
                imagesBean.setPath(UIUtil.INSTANCE.copyAssets(mActivity, FileConfig.INSTANCE.getBridatixMaterialDir(mActivity), "placeholder_pic_video.png", "placeholder_pic_video.png"));
            } else {
                imagesBean.setPath("");
            }
        }

        // The thumbnail loads only when a URL is present, with the trans drawable as the default
        // image.
        if (!TextUtils.isEmpty(thumbUrl)) {
            GlideUtil.instance().setDefaultImage(mActivity, thumbUrl, mBind.thumb, R.drawable.trans, true, false, null);
        }

        // startPreview hides the thumbnail again right away and begins loading the preview.
        thumbShow();
        startPreview();
    }

    /**
     * The first call only builds and caches a fade-in from 0.4 to full opacity over 1000 ms; later
     * calls start it. setFillAfter keeps the final alpha.
     */
    private void thumbShow() {
        if (mBind.thumb == null) return;
        if (thumbInAnim == null) {
            thumbInAnim = new AlphaAnimation(0.4f, 1f);
            thumbInAnim.setFillAfter(true);
            thumbInAnim.setDuration(1000);
            thumbInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mBind.thumb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mBind.thumb.startAnimation(thumbInAnim);
        }
    }

    /**
     * Fades from opaque to transparent over 1000 ms and sets the view to GONE at the end, so the
     * thumbnail no longer covers the preview.
     */
    private void thumbHide() {
        if (mBind.thumb == null) return;
        if (thumbOutAnim == null) {
            thumbOutAnim = new AlphaAnimation(1f, 0f);
            thumbOutAnim.setFillAfter(true);
            thumbOutAnim.setDuration(1000);
            thumbOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mBind.thumb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBind.thumb.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mBind.thumb.startAnimation(thumbOutAnim);
        }
    }

    /**
     * Callbacks from MyBridaTixUtil for both preview and export. Each one that touches views wraps
     * that work in runOnUiThread or a post.
     */
    private final LanSongPreviewListener bridaTixPreviewListener = new LanSongPreviewListener() {

        @Override
        public void onDrawableBack(LSOAeDrawable drawable) {
            UIHelper.showLog("initAEPreview : 预览加载图层drawable1成功");
            // Only the first drawable is kept; releasePreview clears it, so the next preview can
            // store its own.
            if (drawable1 == null) {
                drawable1 = drawable;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closes the loading dialog that initAEPreview opened and keeps the play
                    // button hidden while the preview runs.
                    DialogManager.hideDialog(mActivity, true);
                    mBind.btnPlay.setVisibility(View.GONE);
                    thumbHide();
                }
            });
        }

        @Override
        public void startPlay() {
            UIHelper.showLog("initAEPreview : 开始预览  " + mBind.aePreview.getHeight() + "  " + mBind.aePreview.getWidth());
        }

        @Override
        public void onErrorPreview() {
            UIHelper.showLog("预览失败： onErrorPreview");
            // Trace: the first failure takes the count from 0 to 1 and retries, and the second
            // takes it from 1 to 2 and retries. The third failure sees 2 and gives up, so there
            // are at most three attempts.
            if (reLoadCount < 2) {
                UIHelper.showLog("initAEPreview : 预览失败,重新加载");
                UIHelper.showLog("预览失败： onErrorPreview   开始重新加载" + reLoadCount);
                reLoadCount++;
                MyBridaTixUtil.initAEPreview(mBind.aePreview, videoInfo, bridaTixPreviewListener);

            } else {
                UIHelper.showLog("initAEPreview : 预览失败,停止");
                mActivity.runOnUiThread(() -> {
                    mBind.btnPlay.setVisibility(View.VISIBLE);
                    thumbShow();
                    UIHelper.showLog("预览失败： onErrorPreview   预览失败");
                    DialogManager.hideDialog(mActivity, true);
                    UIHelper.showToastShort("预览失败");
                    previewError();
                });

                // The reset lets a later preview get its full retries again.
                reLoadCount = 0;
            }
        }

        @Override
        public void onComplete() {
            UIHelper.showLog("initAEPreview : 预览onComplete");
            // btnPlay is still hidden at this point, so releasePreview goes ahead and cancels
            // aePreview before the play button and thumbnail return.
            mActivity.runOnUiThread(() -> {
                releasePreview();
                mBind.btnPlay.setVisibility(View.VISIBLE);
                thumbShow();
            });
        }

        @Override
        public void onExportSuccess(String outputPath) {
            // Posting with a 200 ms delay runs the hand-off on the UI thread. It passes the output
            // path to the next editor when a request is set, then finishes.
            mBind.btnPlayLayout.postDelayed(() -> {
                hideProgressDialog();
                if (LanSoEditor.bridaTixRequest != null) {
                    LanSoEditor.bridaTixRequest.goNextEdit(mActivity, "", outputPath, null, null);
                }
                finish();
            }, 200);

        }

        @Override
        public void onDuration(long duration) {
            // Stored for the music dialog and the video cutter.
            mDuration = duration;
        }
    };

    private void initAEPreview() {
        UIHelper.showLog("initAEPreview : 开始");
        DialogManager.showDialog(mActivity);
        UIHelper.showLog("initAEPreview : 显示dialog");
        // Waits until aePreview has been drawn so it has a size, then loads the preview inside
        // TaskDelayBManager.
        UIHelper.getViewDrawListen(mBind.aePreview, () -> {
            UIHelper.showLog("initAEPreview : aePreview创建完毕,开始异步加载预览界面");
            new TaskDelayBManager() {
                @Override
                public void onListen(Long aLong) {
                    MyBridaTixUtil.initAEPreview(mBind.aePreview, videoInfo, bridaTixPreviewListener);
                }
            }.start();
        });
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it removes the unpacked template
     * directory, but it finishes only when a zip file is named; without one the screen stays open.
     */
    private void previewError() {
        if (videoInfo == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(videoInfo.getZipfile())) {
            // If the cache file name is "t1.zip", the directory checked is the BridaTix cache dir
            // followed by "t1".
            String zipFileCachePath = FileConfig.INSTANCE.getBridatixCacheDir(mActivity) + UIUtil.INSTANCE.getFileCacheFileName(videoInfo.getZipfile()).replace(".zip", "");
            File file = new File(zipFileCachePath);
            UIHelper.showLog("filePath : " + zipFileCachePath);
            if (file.exists() && file.isDirectory()) {
                FileUtil.deleteFile(zipFileCachePath);
            }
            finish();
        }
    }


    /**
     * Layer drawable from the first onDrawableBack of the current preview.
     */
    private LSOAeDrawable drawable1;

    /**
     * 关闭按钮
     */
    private void showFinishDialog() {
        // With unsaved changes, bridaTixRequest decides through onVideoEditExit when it is set;
        // otherwise a confirm dialog asks. Both paths release the preview and clear the
        // HLanSoEditor cache before finishing. With no changes the screen finishes at once and the
        // cache is left as is.
        if (isChoose) {
            if (LanSoEditor.bridaTixRequest != null) {
                LanSoEditor.bridaTixRequest.onVideoEditExit(mActivity, () -> {
                    releasePreview();
                    HLanSoEditor.instance().clearCache(mActivity);
                    finish();
                });
            } else {
                DialogManager.showEnsureDialog(mActivity, "", "确定退出制作？", result -> {
                    if (result) {
                        releasePreview();
                        HLanSoEditor.instance().clearCache(mActivity);
                        finish();
                    }
                });
            }
        } else {
            finish();
        }

    }

    /**
     * Example: "text_pic" makes isShowText and isSelectPhoto true and the other flags false. Both
     * layouts are shown and customSelectType becomes Photo.
     */
    private void initBtnState() {
        isShowText = getCustomType() == CustomType.Type_All_Text || getCustomType() == CustomType.Type_Text_Pic || getCustomType() == CustomType.Type_Text_Video || getCustomType() == CustomType.Type_Text_Pic_Video;
        isSelectPhoto = getCustomType() == CustomType.Type_All_Pic || getCustomType() == CustomType.Type_Text_Pic;
        isSelectVideo = getCustomType() == CustomType.Type_All_Video || getCustomType() == CustomType.Type_Text_Video;
        isSelectPhotoVideo = getCustomType() == CustomType.Type_Text_Pic_Video || getCustomType() == CustomType.Type_Pic_Video || getCustomType() == CustomType.Type_Text_Pic_Video;
        isSelectAll = getCustomType() == CustomType.Type_Text_Pic_Video;

        UIHelper.showLog("type isSelectPhoto = " + isSelectPhoto + ",isSelectVideo = " + isSelectVideo + ",isSelectPhotoVideo = " + isSelectPhotoVideo + ",isSelectAll = " + isSelectAll + ",isShowText = " + isShowText);

        mBind.textLayout.setVisibility(isShowText || isSelectAll ? View.VISIBLE : View.GONE);
        mBind.imageLayout.setVisibility(isSelectPhoto || isSelectVideo || isSelectPhotoVideo || isSelectAll ? View.VISIBLE : View.GONE);

        // The checks run in order, so the first matching flag wins; for "all_text" none match and
        // customSelectType stays Photo.
        if (isSelectPhoto) {
            customSelectType = CustomSelectType.Photo;
        } else if (isSelectVideo) {
            customSelectType = CustomSelectType.Video;
        } else if (isSelectPhotoVideo || isSelectAll) {
            customSelectType = CustomSelectType.PhotoAndVideo;
        }

        // Text placeholders are set only for types that show text and have text slots.
        if (isShowText && texts != null && texts.size() > 0) {
            initPlaceholderText();
        }

        if ((isSelectPhoto || isSelectVideo || isSelectPhotoVideo || isSelectAll) && images != null && images.size() > 0) {
            initPlaceholderPic();
        }

    }

    /**
     * Each replacement text starts as the template's own font_text, so slots the user never edits
     * keep the original wording.
     */
    private void initPlaceholderText() {
        //占位符文本
        if (texts != null && texts.size() != 0) {
            for (CustomVideoInfo.TextsBean textsBean : texts) {
                textsBean.setReplace_text(textsBean.getFont_text());
            }
        }
    }

    /**
     * Writes paths into the cache dir; the loop in initUI overwrites them afterwards.
     */
    private void initPlaceholderPic() {
        //占位符图片
        if (images != null && images.size() != 0) {
            for (CustomVideoInfo.ImagesBean imagesBean : images) {
                if (isSelectPhoto) {
                    imagesBean.setPath(UIUtil.INSTANCE.copyAssets(mActivity, FileConfig.INSTANCE.getBridatixCacheDir(mActivity), "placeholder_pic.png", "placeholder_pic.png"));
                } else if (isSelectVideo) {
                    imagesBean.setPath(UIUtil.INSTANCE.copyAssets(mActivity, FileConfig.INSTANCE.getBridatixCacheDir(mActivity), "placeholder_video.png", "placeholder_video.png"));
                } else if (isSelectPhotoVideo) {
                    imagesBean.setPath(UIUtil.INSTANCE.copyAssets(mActivity, FileConfig.INSTANCE.getBridatixCacheDir(mActivity), "placeholder_pic_video.png", "placeholder_pic_video.png"));
                }
            }
        }
    }

    //刷新音乐信息
    private void refreshMusic(String musicPath, String musicName) {
        releasePreview();
        this.musicName = musicName;
        videoInfo.setAudioPath(musicPath);
        videoInfo.setOriginalVolume(originalVolume);
        videoInfo.setNewVolume(newVolume);
    }

    /**
     * A visible play button means nothing is playing, so repeated calls return at once. Otherwise
     * it shows the play button and thumbnail, cancels aePreview and drops the cached drawable.
     */
    private void releasePreview() {
        if (mBind.btnPlay.getVisibility() == View.VISIBLE)
            return;
        mBind.btnPlay.setVisibility(View.VISIBLE);
        thumbShow();

        mBind.aePreview.cancel();

        if (drawable1 != null) {
            drawable1 = null;
        }

    }

    /**
     * 设置点击监听
     */
    private void setClickListen() {
        // Every button uses OnClickNoDoubleListener, and each handler calls a single action
        // method.
        mBind.btnLeft.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                showFinishDialog();
            }
        });

        mBind.btnNext.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // When a request is set, export is gated by the LiveData it returns, observed with
                // this activity as the lifecycle owner; doSave runs whenever it emits true.
                if (LanSoEditor.bridaTixRequest != null) {
                    LanSoEditor.bridaTixRequest.isExportEnable("", 1, mActivity).observe(CustomVideoEditActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean result) {
                            if (result) {
                                doSave();
                            }
                        }
                    });
                } else {
                    doSave();
                }
            }
        });

        //播放
        mBind.btnPlayLayout.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                // Starts a preview only when none is running, which the visible play button shows.
                if (mBind.btnPlay.getVisibility() == View.VISIBLE) {
                    startPreview();
                }
            }
        });

        //换图片/视频按钮
        mBind.imageLayout.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doChangeImage();
            }
        });

        //换文本按钮
        mBind.textLayout.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doChangeText();
            }
        });

        //换音乐按钮
        mBind.songLayout.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doChangeMusic();
            }
        });
    }

    /**
     * Stops the preview before the dialog opens so the dialog's own playback does not overlap it.
     */
    private void doChangeMusic() {
        releasePreview();
        if (musicDialog == null) {
            musicDialog = MusicDialog.newInstance();
            musicDialog.setOnMusicChangeListener(new OnMusicChangeListener() {
                @Override
                public void onChangeMusicPath(String path, String musicName) {
                    UIHelper.showLog("onChangeMusicPath : musicPath :  " + path + "   musicName  :  " + musicName);
                    musicPath = path;
                    refreshMusic(path, musicName);
                }

                //更换原音
                @Override
                public void onChangeVideoVolume(float volume) {
                    // A volume of 0 only adds a toast; the value is still stored.
                    if (volume == 0) {
                        UIHelper.showToastShort("原声已关闭");
                    }

                    originalVolume = volume;
                    videoInfo.setOriginalVolume(volume);
                }

                //更换配乐
                @Override
                public void onChangeMusicVolume(float volume) {
                    if (volume == 0) {
                        UIHelper.showToastShort("配乐已关闭");
                    }

                    newVolume = volume;
                    videoInfo.setNewVolume(volume);
                }
            });
        }

        // Refreshed before every show, so reopening the dialog reflects the last choice, both
        // volumes and the preview length.
        musicDialog.setCurrentMusic(musicPath, musicName, videoInfo.getVideoPreview(), newVolume, originalVolume, mDuration);

        musicDialog.show(mActivity);

    }

    /**
     * The dialog is built once around the texts list. Tapping an item marks the edit as changed
     * and cancels any running preview.
     */
    private void doChangeText() {
        releasePreview();
        if (myCustomReplaceTextDialog == null) {
            myCustomReplaceTextDialog = new MyCustomReplaceTextDialog();
            myCustomReplaceTextDialog.create(texts);
            myCustomReplaceTextDialog.setCanceledOnTouchOutside(false);
            myCustomReplaceTextDialog.setOnItemClickListen(() -> {
                isChoose = true;
                mBind.aePreview.cancel();
            });
        }
        myCustomReplaceTextDialog.show(mActivity);
    }

    /**
     * A tapped slot records its index and size, then opens the image picker, the video picker, or
     * a choice sheet for PhotoAndVideo templates.
     */
    private void doChangeImage() {
        releasePreview();
        if (myCustomSelectDialog == null) {
            myCustomSelectDialog = new MyCustomSelectDialog();
            myCustomSelectDialog.setCanceledOnTouchOutside(false);
            myCustomSelectDialog.create(images, customSelectType, position -> {
                selectIndex = position;
                aspectRatioX = images.get(selectIndex).getWidth();
                aspectRatioY = images.get(selectIndex).getHeight();
                UIHelper.showLog("customSelectType  :  " + customSelectType);
                if (customSelectType == CustomSelectType.Photo) {
                    onNeedImage();
                } else if (customSelectType == CustomSelectType.Video) {
                    onNeedVideo();
                } else if (customSelectType == CustomSelectType.PhotoAndVideo) {
                    showSelectBottomDialog();
                }
            });
        }

        myCustomSelectDialog.show(mActivity);


    }

    /**
     * 图片
     */
    private void onNeedImage() {
        // Picks one image and crops it to the slot's shape. For a 720x1280 slot the ratio is
        // 0.5625, so the crop gets 1/0.5625 ≈ 1.78. If either dimension is not positive, the ratio
        // stays -1 and the crop gets -1.
        ChooseParam param = new ChooseParam().setChooseType(0).setMaxCheckCount(1).setOnSingleSelectCallback(info -> {
            float ratio = -1;
            if (aspectRatioY > 0 && aspectRatioX > 0) {
                ratio = 1f * aspectRatioX / aspectRatioY;
            }

            JJCropImageActivity.launch(mActivity, info.getPath(), 1 / ratio, resultPath -> {
                if (onPathListener != null) {
                    onPathListener.onListen(resultPath);
                }
            });
        });
        JJChooseMediaActivity.launch(mActivity, param);
    }


    /**
     * 视频
     */
    private void onNeedVideo() {
        // Ignores an empty pick and rejects clips of 5000 ms or less, so a clip of exactly 5 s is
        // refused. Unlike the crop, the cutter gets the width/height ratio itself, along with the
        // preview length.
        ChooseParam param = new ChooseParam().setChooseType(0).setOnSingleSelectCallback(info -> {
            if (info == null || TextUtils.isEmpty(info.getPath())) {
                return;
            }
            if (info.getDuration() <= 5 * 1000) {
                UIHelper.showToastShort("视频时长不能低于5秒");
                return;
            }

            float ratio = -1;
            if (aspectRatioY > 0 && aspectRatioX > 0) {
                ratio = 1f * aspectRatioX / aspectRatioY;
            }

            VideoCutActivity.launch(mActivity, info.getPath(), mDuration, ratio, resultPath -> {
                if (onPathListener != null) {
                    onPathListener.onListen(resultPath);
                }
            });
        });
        JJChooseMediaActivity.launch(mActivity, param);
    }

    /**
     * Shared sink for the crop and cut results. It writes the path into the selected slot, marks
     * whether it is a video, refreshes the slot dialog and flags the edit as changed.
     */
    private final OnListener<String> onPathListener = new OnListener<String>() {
        @Override
        public void onListen(String resultPath) {
            releasePreview();
            // Empty results and templates without image slots are ignored, leaving isChoose
            // unchanged.
            if (images == null || images.size() == 0 || TextUtils.isEmpty(resultPath)) return;

            if (selectIndex < images.size()) {
                images.get(selectIndex).setPath(resultPath);
            }
            // The video flag comes from a substring match for "mp4" or "MP4" anywhere in the path.
            if (resultPath.contains("mp4") || resultPath.contains("MP4")) {
                images.get(selectIndex).setVideo(true);
            } else {
                images.get(selectIndex).setVideo(false);
            }
            if (myCustomSelectDialog != null) {
                myCustomSelectDialog.refresh();
            }
            isChoose = true;
        }
    };


    /**
     * The play button is hidden first, so a releasePreview that comes during loading sees the
     * preview as active and cancels it.
     */
    private void startPreview() {
        mBind.btnPlay.setVisibility(View.GONE);
        thumbHide();
        initAEPreview();
    }


    /**
     * 视频合成
     */
    private void doSave() {
        // Stops the preview so it does not run while the export works.
        releasePreview();
        showProgressDialog("合成中...");
        // Cancelling releases the executor only if the export has not already succeeded.
        setProgressDialogCancelListener(() -> {
            UIHelper.showToastShort("取消合成");
            if (!isEnd)
                MyBridaTixUtil.releaseAEExecute();
        });
        // delay(1) hands the export start to TaskDelayBManager instead of starting it inside the
        // click handler.
        new TaskDelayBManager() {
            @Override
            public void onListen(Long aLong) {
                MyBridaTixUtil.startAEExecute(CustomVideoEditActivity.this, videoInfo, false, new ICallback<String>() {
                    @Override
                    public void onSucceed(String path) {
                        // Set before the release so that a later cancel does not release the
                        // executor a second time.
                        isEnd = true;
                        mActivity.runOnUiThread(() -> setProgressDialogProgress(100));
                        MyBridaTixUtil.releaseAEExecute();
                        hideProgressDialog();
                        if (LanSoEditor.bridaTixRequest != null) {
                            LanSoEditor.bridaTixRequest.goNextEdit(mActivity, "", path, null, null);
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        // On failure the screen stays open with the user's edits intact, and only
                        // the progress dialog is closed.
                        isEnd = false;
                        mActivity.runOnUiThread(() -> {
                            hideProgressDialog();
                            UIHelper.showToastShort("视频合成失败");
                        });
                    }

                });
            }
        }.delay(1);
    }

    private void showSelectBottomDialog() {
        MyBottomListDialog sDialog = new MyBottomListDialog();
        sDialog.setArray(new String[]{"选择图片", "选择视频"});
        // Index 0 picks an image; any other index picks a video.
        sDialog.setOnClickListener(index -> {
            if (index == 0) {
                onNeedImage();
            } else {
                onNeedVideo();
            }
        });
        sDialog.show(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on; picked files come back through callbacks rather than this
        // method.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取模板类型
     */
    private CustomType getCustomType() {
        // Maps exact lowercase type strings to CustomType, and anything unrecognised becomes
        // Other. It is re-evaluated on every call rather than cached.
        String type = videoInfo.getType();
        if (type.equals("all_text")) {
            return CustomType.Type_All_Text;
        } else if (type.equals("all_pic")) {
            return CustomType.Type_All_Pic;
        } else if (type.equals("all_video")) {
            return CustomType.Type_All_Video;
        } else if (type.equals("text_pic")) {
            return CustomType.Type_Text_Pic;
        } else if (type.equals("text_video")) {
            return CustomType.Type_Text_Video;
        } else if (type.equals("pic_video")) {
            return CustomType.Type_Pic_Video;
        } else if (type.equals("text_pic_video")) {
            return CustomType.Type_Text_Pic_Video;
        } else {
            //拓展空间
            return CustomType.Other;
        }
    }

    /**
     * 模板类型
     */
    private enum CustomType {
        Type_All_Text, Type_All_Pic, Type_All_Video, Type_Text_Pic, Type_Text_Video,
        Type_Pic_Video,
        Type_Text_Pic_Video,
        Other;
    }

    /**
     * Back behaves like the close button once something has changed, and leaves directly
     * otherwise.
     */
    @Override
    public void onBackPressed() {
        if (isChoose) {
            showFinishDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties these resource paths on the shared videoInfo before the preview is released, the
        // animations and dialogs are dropped, and the export executor is freed.
        if (videoInfo != null) {
            videoInfo.setJsonPath("");
            videoInfo.setColorPath("");
            videoInfo.setMaskPath("");
            videoInfo.setBgVideoPath("");
        }
        releasePreview();
        if (thumbInAnim != null) {
            thumbInAnim.cancel();
            thumbInAnim = null;
        }
        if (thumbOutAnim != null) {
            thumbOutAnim.cancel();
            thumbOutAnim = null;
        }
        if (musicDialog != null) {
            musicDialog.dismiss();
            musicDialog = null;
        }
        if (myCustomReplaceTextDialog != null) {
            myCustomReplaceTextDialog.dismiss();
            myCustomReplaceTextDialog = null;
        }
        if (myCustomSelectDialog != null) {
            myCustomSelectDialog.dismiss();
            myCustomSelectDialog = null;
        }
        MyBridaTixUtil.releaseAEExecute();
    }

    @Override
    protected void onPause() {
        // Leaving the screen always stops a running preview.
        super.onPause();
        hasPaused = true;
        releasePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIHelper.showLog("d : " + videoInfo.toString());
        // After a pause, showing the play button means a preview must be restarted by a tap. It
        // also makes the next releasePreview call do nothing.
        if (hasPaused) {
            mBind.btnPlay.setVisibility(View.VISIBLE);
        }
        isEnd = false;
        thumbShow();
    }

}
