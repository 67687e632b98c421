/*
 * Runs a poster editor on top of an LSOEditPlayer. It takes the picked media or a saved draft,
 * builds the player's composition through EditVideoPresenter, and overlays the user's nickname,
 * phone number and QR image as text and bitmap layers sized from the first image's width. The
 * activity is the presenter's view: the presenter calls the on* methods to keep the thumbnail
 * strip, the time-line rows and the layer touch view in step with the composition. Setup runs in a
 * fixed order: getIntentData, then initView, then the player's asynchronous create callback, which
 * calls init to build the time views, hand the media to the presenter and start the preview.
 * Scrolling the strip seeks the paused player, playback progress scrolls the strip, and both
 * convert pixels and microseconds through Constant.PERBITMAP_SIZE, taken as pixels per second.
 */
package com.video.edit.skt.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.SimpleDownloadFileListen;
import com.pritedex.base.util.ImageUtil;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.download.DownloadManager;
import com.pritedex.base.util.permission.PermissionsManager;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLine;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.VideoEditSelectorAudioResActivity;
import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.BackgroundDialog;
import com.bridatix.editvideo.dialog.FilterDialog;
import com.bridatix.editvideo.dialog.SpecialEffectsDialog;
import com.bridatix.editvideo.dialog.StickerDialog;
import com.bridatix.editvideo.dialog.VideoAdjustDialog;
import com.bridatix.editvideo.dialog.VideoBeautyDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.dialog.VideoSizeRatioDialog;
import com.bridatix.editvideo.dialog.VolumeDialog;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.AnimationAddPopupWindow;
import com.bridatix.editvideo.popup.AnimationPopupwindow;
import com.bridatix.editvideo.popup.CoverPopupWindow;
import com.bridatix.editvideo.popup.CropPopupWindow;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.bridatix.editvideo.popup.MosaicPopupWindow;
import com.bridatix.editvideo.popup.QuitEditPopupWindow;
import com.bridatix.editvideo.popup.SoundEffectsPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.popup.VariableSpeedPopupwindow;
import com.bridatix.editvideo.popup.VoiceRecordingPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSOPoint;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import com.video.edit.skt.AppExtKt;
import com.video.edit.skt.R;
import com.video.edit.skt.http.entity.UserInfoEntity;
import com.video.edit.skt.util.KvUserInfo;
import com.video.edit.skt.util.SavePhoto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The many anonymous listeners below share these fields. The presenter field comes from
 * BaseActivity and is created in initView, and nearly every presenter call is guarded by
 * isPresenterNull. Popups and dialogs are built on first use and then reused, except the
 * voice-recording and crop popups, which are rebuilt on every call.
 */
public class ImageEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    private final String TAG = getClass().getSimpleName();
    /*  ------ ------ ------ ------  自定义组件(Start) ------ ------ ------ ------ ------ */
    CustomHorizontalScrollView scrollView;
    ThumbnailsView thumbnailsView;
    TimeLineView timeLineView;
    LSOLayerTouchView layerTouchView;
    RelativeLayout rlTime;
    RelativeLayout container;
    ClipAdapter clipAdapter;
    /**
     * 整个预览view
     */
    RelativeLayout container_all;

    /**
     * 编辑页面 container
     */
    RelativeLayout rlContainer;
    /**
     * 预览的view
     */
    LSOEditPlayer editPlayer;
    /*  ------ ------ ------ ------  自定义组件(End) ------ ------ ------ ------ ------ */
    TabLayout tabLayout;
    /**
     * 底部操作
     */
    RecyclerView rvVideoOperate;
    /**
     * 当前播放时间
     */
    TextView tvTimeCurrent;
    /**
     * 视频的总时长
     */
    TextView tvTimeTotal;
    /**
     * Play/pause button. startPlayback and pausePlayback swap its icon, so the icon follows the
     * player only when playback changes through those two methods.
     */
    ImageView vPlay;
    /**
     * Shows the current rotation in degrees while a layer is being rotated. onLayerTouchUp hides
     * it 2000 ms after the gesture ends.
     */
    TextView rotationAngle;
    /**
     * Guide shown while a dragged layer is within 5 px of the player's vertical centre, as
     * onLayerMove computes it. centerHorizontal does the same for the horizontal offset.
     */
    RelativeLayout centerVertical;
    RelativeLayout centerHorizontal;
    //音频导入
    LinearLayout llSound, musicLL, soundEffectsLL, soundRecordingLL;
    /**
     * Holds the thumbnail strips, one per connected clip, with their transitions, trim handles and
     * key-frame marks. It is created in initTimeView, so it stays null until the player's create
     * callback has run init.
     */
    ThumbnailsManager thumbnailsManager;
    /**
     * Holds the rows for added layers such as text, stickers, watermarks, effects, audio and
     * picture in picture. Its total width follows the strip's total width minus 10 px, the same as
     * the scroll view.
     */
    TimeLinesManager timeLinesManager;
    TextStylePopupWindow textStylePopupWindow;
    //导出
    ExportPopupWindow exportPopupWindow;
    //特效 马赛克
    MosaicPopupWindow mosaicWindow;
    QuitEditPopupWindow quitEditPopupWindow;
    SubtitlePopupWindow subtitleWindow;
    View createSubtitleView;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    CropPopupWindow cropPopupWindow;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    FilterDialog filterDialog;
    BackgroundDialog backgroundDialog;
    CustomSeekBar attributeAdjustSeekBar;
    CoverPopupWindow coverPopupWindow;
    TransitionPopupWindow transitionPopupWindow;
    VideoAdjustDialog videoAdjustDialog;
    VideoNoTransparentDialog videoNoTransparentDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    VolumeDialog volumeDialog;
    // 特效
    SpecialEffectsDialog effectsDialog;
    //倍速
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    AnimationPopupwindow animationPopupwindow;
    AnimationAddPopupWindow animationAddPopupWindow;
    //贴纸
    StickerDialog stickerDialog;
    /**
     * Prepared on AsyncTask.SERIAL_EXECUTOR in initVideo and released in onDestroy.
     */
    EditIconManager iconManager;
    //自定义字幕对象
    CustomText customText = new CustomText();
    /**
     * Built once in initShowSubtitleEditAnimator. The out animator slides the text edit panel up
     * into view and the in animator slides it back down out of view; onDestroy cancels both.
     */
    ValueAnimator subtitleEditAnimatorOutPop, subtitleEditAnimatorInPop;
    /**
     * 添加
     */
    ImageView addVideoIcon;
    RecyclerView recycleViewClip;
    RelativeLayout rlClip;
    ImageView saveFrame, deleteFrame;
    Map<Integer, LSOMosaicRect> mLSOMosaicRectMap = new HashMap<>();
    //美化dialog
    VideoBeautyDialog beautyDialog;
    /**
     * Set by move, scale and rotate gestures and cleared in onLayerTouchUp, which records an
     * automatic key frame only while this is true.
     */
    boolean hasPropertyChange = false;
    /**
     * Media that seeds the composition. getIntentData fills it, initView reads it to build
     * LSOAssets and the first image's size, and initVideo hands it to the presenter and then
     * empties it.
     */
    List<MediaBean> mediaList = new ArrayList<>();
    /**
     * Chooses adding over replacing when the selector returns result 1998. Only the add-video icon
     * sets it, and it always sets it to true.
     */
    private boolean isAddVideo;
    /**
     * 回退
     */
    ImageView returnIv;
    /**
     * 完成
     */
    ImageView finishIv;
    /**
     * 导出
     */
    Button export;
    /**
     * 声效关闭
     */
    ImageView soundReturnIv;
    /**
     * Both lists are created in initClipRvData. pipList is the data refreshPipClipAdapterItem puts
     * into clipAdapter.
     */
    List<ClipBean> clipList;
    List<ClipBean> pipList;
    /**
     * Asset path of the last animation picked in initAnimationAddPopupWindow, resolved through
     * EditIconManager from the animation kind and the list position.
     */
    String animationPath; // 动画路径
    //当前的时间微秒
    long lastCurrentTimeUs;
    private long addEffectTimeUs = 0;
    /**
     * 第一张图片的尺寸
     */
    private int[] imageSizes;
    /**
     * 草稿数据
     */
    private DraftBox draftBox = null;
    private VideoCacheConfiguration cacheConfiguration = null;
    boolean updateEnable = false;
    /**
     * Set when the user closes the export progress dialog. The next progress callback clears it
     * instead of updating the dialog text.
     */
    boolean isExportCanceled = false;
    /**
     * Last scroll offset, in pixels, that distanceTransTimeAndSeekTo turned into a seek.
     */
    private float mScrollX = 0;
    /**
     * Each vibration flag is true once its snap zone has buzzed. It turns false when the layer
     * leaves the zone, so the device vibrates once per re-entry rather than on every move event
     * inside the zone.
     */
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
    //进入文字编辑状态的container 的高度
    int containerHeight;
    /**
     * Created once in initSubtitleEditPopupView and attached to the text edit panel. Its callback
     * keeps showSoftInput current, and hideSubtitleEditPopup uses it to close the keyboard.
     */
    private SoftInputUtil softInputUtil;
    //软键盘是否显示
    boolean showSoftInput = false;
    // 编辑状态值:
    // 4000 文字颜色 ,4001 文字描边颜色 ,4002 文字背景颜色 ,4003 文字阴影颜色
    int textStyleType = 4000;
    /**
     * 编辑字幕
     */
    LSOLayer textLayer;
    /**
     * Text edit panel, half the screen tall. At rest it is shifted down by its own height, and the
     * two animators move it between that offset and 0.
     */
    LinearLayout textStyleEditContainer;
    ImageView confirm;
    EditText inputText;
    private TextWatcher inputTextWatcher;
    LinearLayout fontEntiretyContainer;
    RecyclerView fontEntiretyList;
    RelativeLayout fontColorContainer;
    RecyclerView fontColorsList;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;
    LinearLayout fontAttributeAdjustContainer;
    TextView fontAttributeTitle;
    //马赛克view
    MosaicView2 mosaicView;
    /**
     * Poster id read from the launching intent and passed to AppExtKt.savePhoto after export.
     */
    String posterId;
    /**
     * Colour string for the overlay texts. addText parses it with Color.parseColor when it is not
     * empty.
     */
    String fontColor;

    /**
     * 直接进入编辑
     */
    public static void loadFromFile(Context context, MediaBean mediaBean, String posterId, String fontColor) {
        // The single media item goes into the shared LocalMediaLoader selection rather than into
        // the intent; getIntentData reads that selection back and clears it.
        List<MediaBean> mediaList = new ArrayList<>();
        mediaList.add(mediaBean);
        LocalMediaLoader.getInstance(context).setSelects(mediaList);
        Intent intent = new Intent(context, ImageEditorDemoActivity.class);
        intent.putExtra("posterId", posterId);
        intent.putExtra("fontColor", fontColor);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * BaseActivity receives the layout id and inflates it. findViews relies on the ids inside that
     * layout.
     */
    public ImageEditorDemoActivity() {
        super(R.layout.activity_video_operate);
    }

    public RecyclerView getRvVideoOperate() {
        return rvVideoOperate;
    }

    public LSOEditPlayer getEditPlayer() {
        return editPlayer;
    }


    @Override
    public void getIntentData() {
        // A "draft" extra switches to draft mode. The serialized VideoCacheConfiguration points at
        // a JSON file that is parsed into a DraftBox.
        if (getIntent().hasExtra("draft")) {
            this.cacheConfiguration = (VideoCacheConfiguration) getIntent().getSerializableExtra("draft");
        }

        if (cacheConfiguration != null) {
            // The file text goes straight to fastjson. If parsing yields null, the activity
            // finishes.
            this.draftBox = JSON.parseObject(FileUtil.readFile(cacheConfiguration.getJsonPath()), DraftBox.class);
            if (draftBox != null) {
                if (mediaList == null) {
                    mediaList = new ArrayList<>();
                }
                // Only the path of each concat item is copied into a MediaBean. The rest of the
                // draft is applied later, when onAsyncLoadVideoThumbnailBitmaps calls
                // loadFromDraftBox.
                for (int i = 0; i < draftBox.getConcatItems().size(); i++) {
                    MediaBean media = new MediaBean();
                    media.path = draftBox.getConcatItems().get(i).getPath();
                    mediaList.add(media);
                }
                // Shows a loading message while the draft is being rebuilt.
                showLoading(" 正在加载草稿...");
            } else {
                finish();
            }
        } else {
            // Without a draft, the picks come from the shared selection filled by loadFromFile or
            // a selector page. The selection is cleared afterwards, so later reads of getSelects,
            // such as in onActivityResult, see only newer picks.
            mediaList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelAllSelectedOrAdded();
        }
    }


    /**
     * findViewById 初始化界面控件
     */
    private void findViews() {
        // Every later init step uses these views, so initView calls findViews before anything else
        // touches them.
        scrollView = findViewById(R.id.horizontal_scrollview);
        thumbnailsView = findViewById(R.id.thumbnails_view);
        timeLineView = findViewById(R.id.time_line_view);
        container_all = findViewById(R.id.bridatix_container_rl);
        rlContainer = findViewById(R.id.the_container);
        editPlayer = findViewById(R.id.preview);
        layerTouchView = findViewById(R.id.id_video_comp_layer_touch);
        rlTime = findViewById(R.id.rl_time);
        tvTimeCurrent = findViewById(R.id.tv_time_current);
        tvTimeTotal = findViewById(R.id.tv_time_total);
        vPlay = findViewById(R.id.v_play);
        rotationAngle = findViewById(R.id.video_rotation_tv);
        centerVertical = findViewById(R.id.video_edit_center_vertical);
        centerHorizontal = findViewById(R.id.video_edit_center_horizontal);
        addVideoIcon = findViewById(R.id.iv_operate_add_video);
        rvVideoOperate = findViewById(R.id.rv_video_operate2);
        container = findViewById(R.id.container);
        recycleViewClip = findViewById(R.id.rv_clip);
        rlClip = findViewById(R.id.rl_clip);
        llSound = findViewById(R.id.video_edit_ll_sound);
        mosaicView = findViewById(R.id.mosaic_view);
        saveFrame = findViewById(R.id.add_key_frame);
        deleteFrame = findViewById(R.id.delete_key_frame);
        returnIv = findViewById(R.id.video_edit_iv_return);
        finishIv = findViewById(R.id.video_edit_iv_finish);
        export = findViewById(R.id.video_edit_tv_export);
        soundReturnIv = findViewById(R.id.video_edit_iv_sound_return);
        musicLL = findViewById(R.id.video_edit_ll_music);
        soundEffectsLL = findViewById(R.id.video_edit_ll_sound_effects);
        soundRecordingLL = findViewById(R.id.ll_sound_recording);
        // text edit container
        textStyleEditContainer = findViewById(R.id.popup_layout_video_text_edit_container);
        confirm = findViewById(R.id.ae_text_edit_popup_iv_confirm);
        tabLayout = findViewById(R.id.text_edit_popup_tab);
        inputText = findViewById(R.id.text_edit_popup_text_style_inputText);
        fontEntiretyContainer = findViewById(R.id.text_edit_popup_text_style_entirety_ll);
        fontEntiretyList = findViewById(R.id.text_edit_popup_text_style_recyclerview);
        textColorTitle = findViewById(R.id.text_edit_popup_text_style_text_color);
        textBorderTitle = findViewById(R.id.text_edit_popup_text_style_text_border);
        textBackgroundTitle = findViewById(R.id.text_edit_popup_text_style_text_background);
        textShadowTitle = findViewById(R.id.ae_text_edit_popup_text_style_text_shadow);
        fontColorContainer = findViewById(R.id.text_edit_popup_text_style_colors_rl);
        fontColorsList = findViewById(R.id.text_edit_popup_test_style_colors_recyclerview);
        fontAttributeAdjustContainer = findViewById(R.id.text_edit_popup_text_style_seekbar_ll);
        fontAttributeTitle = findViewById(R.id.text_edit_popup_text_style_attribute);
        attributeAdjustSeekBar = findViewById(R.id.text_edit_popup_text_style_adjust_attribute);
    }

    @Override
    public void initView() {
        // Both extras are optional and may be null. posterId is used after export, and fontColor
        // when overlay texts are built.
        posterId = getIntent().getStringExtra("posterId");
        fontColor = getIntent().getStringExtra("fontColor");
        findViews();
        // The clip panel container and the time row start hidden.
        container.setVisibility(View.GONE);
        rlTime.setVisibility(View.GONE);
        // The presenter is created and attached here, so any presenter call made before this line
        // would be stopped by isPresenterNull.
        presenter = new EditVideoPresenter();
        presenter.attachView(this);
        initClickEvent();
        initLayerTouchView();
        // initSubtitleEditPopupView also builds the animators that showSubtitleEditPopup and
        // hideSubtitleEditPopup start, so it must run before any text layer is added.
        initSubtitleEditPopupView();
        iconManager = EditIconManager.getInstance(getApplicationContext());

        // Each picked path becomes an LSOAsset. If any constructor throws, an error dialog is
        // shown and setup stops before the player is created.
        List<LSOAsset> dataList = new ArrayList<>();
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                LSOAsset lsoAsset = new LSOAsset(mediaList.get(i).path);
                dataList.add(lsoAsset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }

        // An empty pick list ends setup with the same dialog, so mediaList.get(0) further down
        // never runs on an empty list.
        if (dataList.isEmpty()) {
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }

        // Add icon: switches to add mode and opens the selector with its defaults, a maximum of 20
        // items and result code 1998.
        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });

        // Registers the player listeners and starts asynchronous creation. init runs from the
        // create callback.
        initEditPlayer(dataList);

        //底部操作栏
        final List<IconNameItem> menuList = new ArrayList<>();
        // Menu position 0 adds text and position 1 adds an image, matching the switch in the click
        // listener below.
        menuList.add(new IconNameItem(R.drawable.icon_operate_text, "加文字"));
        menuList.add(new IconNameItem(R.drawable.icon_water_marker, "加图片"));
        final MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(menuList, this);
        rvVideoOperate.setAdapter(mainMenuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(layoutManager);
        UIHelper.showLog("rvVideoOperate", rvVideoOperate);

        mainMenuAdapter.setOnClickListener(new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position, String isUse) {
                // Any layer frame shown in the touch view is cleared before a menu action starts.
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                switch (position) {
                    case 0://添加字幕
                        initSubtitlePopupWindow();
                        break;
                    case 1://添加图片
                        // Picks one image with result code 2000. onActivityResult adds it as a
                        // "water_mark" bitmap layer and selects it.
                        jumpToSelectorAc(1, 2000);
                        break;
                    default:
                        break;
                }
            }
        });

        // Toggles on the player's own isPlaying state, not on the button icon.
        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();

                }
            }
        });

        // Sets up the horizontal clip list and its backing lists.
        initClipRv();

        // The first media's dimensions become imageSizes, the base for getFitSize. The list must
        // still be filled here, because initVideo empties it once the player has been created.
        String path = mediaList.get(0).path;
        imageSizes = ImageUtil.instance().getImageSizes(path);
        // After 200 ms, the user profile drives the overlays: the name and phone become text
        // layers and the QR url becomes an image layer. Each is skipped when its value is empty.
        editPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfoEntity userInfo = KvUserInfo.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    String name = userInfo.getNickName();
                    String phone = userInfo.getMobile();
                    String qrUrl = userInfo.getQrUrl();

                    if (!TextUtils.isEmpty(name)) {
                        // Values are on the 750-wide design scale. The name sits 20 in from the
                        // left with its bottom 90 up, and the phone 20 in from the left with its
                        // bottom 30 up. For a 1500 px wide image these become 40 and 180 px, and
                        // 40 and 60 px.
                        addText(name, getFitSize(20), getFitSize(90));
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        addText(phone, getFitSize(20), getFitSize(30));
                    }
                    if (!TextUtils.isEmpty(qrUrl)) {
                        // The QR image is 118 design units wide and 20 from the right and bottom
                        // edges. At 1500 px wide that is 236 px wide and 40 px in from each edge.
                        addImage(qrUrl, getFitSize(20), getFitSize(20), getFitSize(118));
                    }
                }
            }
        }, 200);
    }

    // 以 750 宽的设计稿尺寸换算到图片实际宽度
    private int getFitSize(int whOf750) {
        // Scales a design value by imageSizes[0] / 750 and truncates. With imageSizes[0] = 1080,
        // getFitSize(44) = (int) 63.36 = 63. imageSizes must already be set by initView.
        return (int) (whOf750 * 1.0f / 750 * imageSizes[0]);
    }

    @Override
    protected void initHandler(Message msg) {
        // Message 1104 closes the activity.
        switch (msg.what) {
            case 1104:
                finish();
                break;
        }
    }

    private void initClickEvent() {
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish icon pauses playback, then initQuitEditPopupWindow closes the
                // activity at once.
                pause();
                initQuitEditPopupWindow();
            }
        });
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export needs storage read and write permission. Without it, a toast explains the
                // refusal and nothing is exported.
                PermissionsManager.requestWriteReadPermissions(granted -> {
                    if (granted) {
                        exportPoster();
                    } else {
                        onToast(APP.getContext().getString(R.string.jj_pers_no_read_set_give), false);
                    }
                });
            }
        });
        soundReturnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sound panel only hides it; any audio already added stays.
                llSound.setVisibility(View.GONE);
            }
        });

        musicLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio picker answers on request 1666 with result code 2004. onActivityResult
                // turns that pick into an audio layer through addAudioByVideo.
                Intent intent = new Intent(ImageEditorDemoActivity.this, VideoEditSelectorAudioResActivity.class);
                intent.putExtra("result_code", 2004);
                startActivityForResult(intent, 1666);
            }
        });

        soundEffectsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSoundEffectsPopupWindow();
            }
        });
        soundRecordingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceRecordingPopupWindow();
            }
        });

        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty edit area deselects everything: the layer frame, the style
                // popup, the strip and the time-line row. It needs thumbnailsManager and
                // timeLinesManager, which only exist after init.
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                if (thumbnailsManager != null) {
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                }
            }
        });

    }

    /**
     * 导出后截取首帧并保存为海报图片
     */
    private void exportPoster() {
        // Export renders at 1080P. The cancel, progress and completion listeners are attached
        // right after it starts.
        editPlayer.startExport(LSOExportType.TYPE_1080P);

        // Closing the progress dialog cancels the export and sets isExportCanceled, which the next
        // progress callback consumes.
        ExportProgressDialog mExportPrgDialog = new ExportProgressDialog(ImageEditorDemoActivity.this);
        mExportPrgDialog.setOnClickCloseListener(() -> {
            editPlayer.cancelExport();
            isExportCanceled = true;
        });

        editPlayer.setOnExportProgressListener((handle, percent) -> {
            if (!isExportCanceled) {
                // percent is the export progress reported by the player, shown together with the
                // loading text.
                mExportPrgDialog.setMessage("  " + percent + "%  " + getResources().getString(R.string.jianying_VideoOperateActivity_tips_loading));
            } else {
                isExportCanceled = false;
            }

        });
        editPlayer.setOnExportCompletedListener(dstVideo -> {
            // The draft is saved before the result file is checked, whether or not the file
            // exists.
            saveToDraftBox();

            if (FileUtil.fileExist(dstVideo)) {
                UIHelper.showLog(dstVideo);
                // getFrameAtTime with no argument returns a frame near the start of the video,
                // which becomes the poster.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(dstVideo);
                Bitmap bitmap = media.getFrameAtTime();
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Crops 6 px on the left, 5 px on the right, 10 px at the top and 4 px at the
                // bottom. For a 1080 x 1920 frame, the crop starts at (6, 10) and is 1069 x 1906.
                int margin = 5;
                Bitmap target = Bitmap.createBitmap(bitmap, margin + 1, 10, bitmap.getWidth() - (margin * 2) - 1, bitmap.getHeight() - 10 - 4);

                SavePhoto savePhoto = new SavePhoto(getApplicationContext());
                // The PNG is named after the current time in milliseconds.
                String path = savePhoto.saveBitmap(target, System.currentTimeMillis() + ".png");
                UIHelper.showLog(path);
                if (FileUtil.fileExist(path)) {
                    showLoading("加载中...");
                    // When AppExtKt.savePhoto reports back, the loading is hidden, a confirmation
                    // dialog is shown and the exported video file is deleted, so only the PNG
                    // remains.
                    AppExtKt.savePhoto(this, path, posterId, entity -> {
                        hideLoading();
                        DemoUtil.showDialog(this, "海报已保存在您的相册中");
                        FileUtil.deleteFile(dstVideo);
                    });
                } else {
                    DemoUtil.showDialog(this, "导出出错");
                }
            } else {
                DemoUtil.showDialog(this, "导出出错");
            }
            // The progress dialog is dismissed on every completion path, success or error.
            mExportPrgDialog.dismiss();
        });
    }

    /**
     * 初始化 Video 到 EditManage
     *
     * @throws IOException
     * @throws LSOFileNotSupportException
     */
    private void initVideo() throws IOException, LSOFileNotSupportException {
        // A null or empty mediaList makes this method do nothing.
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // Icon preparation runs off the UI thread on the serial executor, so it does not
                // hold up connecting the layers.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        iconManager.prepare();
                    }
                });

                if (isPresenterNull()) {
                    return;
                }
                // The presenter adds every media item as a connected clip. Its view callbacks then
                // build the matching thumbnail strips.
                presenter.connectLayer(mediaList);

            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
                LSOLog.e("添加失败_initVideo " + e);
            }
            // The list is cleared even when connecting failed, so a later call does not add the
            // same media again.
            mediaList.clear();
        }
    }


    /**
     * 初始化时间轴赋予Manger 与监听.
     * 请注意Manger 与 View 之间独立,但是需要互相通信
     * 所有内容都由Manager控制
     */
    private void initTimeView() {
        // 缩略图
        thumbnailsManager = new ThumbnailsManager(this, thumbnailsView);
        // The strip view and its manager hold references to each other. The view draws, while the
        // manager keeps the state and fires the listeners set below.
        thumbnailsView.setThumbnailsManager(thumbnailsManager);
        //时间轴
        timeLinesManager = new TimeLinesManager(timeLineView);
        // The time-line width starts equal to the strip's total width, so thumbnailsManager must
        // be created first.
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        timeLineView.setTimeLinesManager(timeLinesManager);

        // 点击缩略图
        /*  ------ ------ ------ ------  thumbnailsManager ------ ------ ------ ------ ------ */
        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(int index) {
                // 缩略图标选中的时候取消操作栏选中的状态
                timeLinesManager.clearCheck();
                if (isPresenterNull()) {
                    return;
                }
                // Selecting a strip makes its clip the presenter's current layer and puts that
                // layer into the touch view for dragging.
                presenter.setCheckLayer(index);
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());

                // The key-frame buttons change only while the clip panel is hidden. If the clip
                // has key frames, the presenter looks for one at the current time; if not, only
                // the add button is shown.
                if (rlClip.getVisibility() == View.GONE) {
                    llSound.setVisibility(View.GONE);

                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()) {
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    } else {
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                // Playback pauses so the selected clip can be edited at a fixed time.
                pause();

            }

            @Override
            public void onCancelChecked(int index) {
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();

            }
        });

        // 初始化转场
        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(final int videoPosition) {
                // The transition popup is built once, tall enough to cover the strip and the
                // bottom menu.
                if (transitionPopupWindow == null) {
                    View view = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    int height = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                            height, ImageEditorDemoActivity.this);
                }

                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String name, int pos, long duration) {
                        // List position 0 means no transition, so the join's mark is removed. Any
                        // other choice marks the join with the chosen duration.
                        if (pos != 0) {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        } else {
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        }
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A duration change redraws the mark only when the join already has a
                        // transition, and a zero duration is ignored.
                        if (duration != 0 && thumbnailsManager.getThumbnailStrips().get(videoPosition).isHasTransition()) {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        }
                    }
                });

            }
        });
        //转场长度改变
        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int position, long duration) {
                if (isPresenterNull()) {
                    return;
                }
                // Dragging a transition's length on the strip sends the new duration to the
                // presenter, with the false flag passed through as given.
                presenter.setChangeTransitionDuration(position, duration, false);

            }
        });
        //裁剪视频
        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onLeftChange(int index, float distance, float remainDistance) {
            }

            @Override
            public void onLeftChangeEnd(int index, float distance, boolean isStable) {
                // A zero drag changes nothing, so the handler returns early.
                if (distance == 0) {
                    return;
                }
                if (isPresenterNull()) {
                    return;
                }
                // These are the cut times of the presenter's current clip. A value of -1 is only
                // logged, and the handler still goes on with it.
                long beforeCutStartTimeUs = presenter.getCutStarTimeUs();
                long beforeCutEndTimeUs = presenter.getCutEndTimeUs();

                if (beforeCutStartTimeUs == -1 || beforeCutEndTimeUs == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }

                // The scroll view's lower limit moves by the drag. The flag tells it whether the
                // first clip was the one trimmed.
                scrollView.setMinScrollOffsetDistance(distance, index == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());


                // isStable marks a finished trim, and only then does the composition change.
                // Pixels become time at PERBITMAP_SIZE pixels per second, so a drag of 2 ×
                // PERBITMAP_SIZE px moves the cut start 2,000,000 µs later and shortens the
                // composition by the same amount. A negative start is clamped to 0.
                if (isStable) {
                    //距离换时间.
                    long stretchTime = (long) (distance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                    //需要设置的裁剪开始时间
                    long After_Start_Time_US = beforeCutStartTimeUs + stretchTime;
                    //合成变短的时间.
                    long Comp_Reduce_US = presenter.getDuration() - stretchTime;
                    //设置startTime.
                    After_Start_Time_US = After_Start_Time_US >= 0 ? After_Start_Time_US : 0;

                    // The new cut range and the new composition length go to the presenter
                    // together. The time-line rows are then shifted by the same number of pixels.
                    presenter.setCutoffLayerDuration(After_Start_Time_US, beforeCutEndTimeUs, Comp_Reduce_US);
                    //Video裁剪后更新TimeLine
                    timeLinesManager.updateTimeLineStartTimeMapStrip(distance, index == 0);
                }

            }

            @Override
            public void onRightChange(int index, float distance, float remainDistance) {
            }

            @Override
            public void onRightChangeEnd(int index, float distance, boolean isStable) {
                if (distance == 0) {
                    return;
                }
                if (isPresenterNull()) {
                    return;
                }

                long cutStarTimeUs = presenter.getCutStarTimeUs();
                long cutEndTimeUs = presenter.getCutEndTimeUs();


                if (cutStarTimeUs == -1 || cutEndTimeUs == -1) {
                    Log.e(" Langsong Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }

                // The right trim moves the upper scroll limit. The converted distance is added to
                // both the cut end and the composition length, so -PERBITMAP_SIZE px takes
                // 1,000,000 µs off each.
                scrollView.setMaxScrollOffsetDistance(distance);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());

                if (isStable) {
                    //距离换时间
                    long distanceTime = (long) (distance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                    //新的结束时间
                    long After_Stretch_US = cutEndTimeUs + distanceTime;

                    //合成变长
                    long Comp_Expand_US = presenter.getDuration() + distanceTime;

                    presenter.setCutoffLayerDuration(cutStarTimeUs, After_Stretch_US, Comp_Expand_US);

                    //Video裁剪后更新TimeLine
                    timeLinesManager.updateTimeLineStartTimeMapStrip(distance, false);
                }
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean isOnlyOne) {
                // Both widths are kept 10 px below the strip's total width. When only one clip is
                // left, the lower scroll limit is pinned at 0.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (isOnlyOne) {
                    scrollView.setMinScrollDistance(0);
                }
            }

            @Override
            public void onPrepare(int index) {

            }

        });

        //左右plug 的相互联动
        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float minDistance, float maxDistance) {

                // When the trim handles reset each other, both scroll limits are updated, with the
                // same 10 px taken off the upper one.
                scrollView.setMinScrollDistance((int) minDistance);
                scrollView.setMaxScrollDistance((int) maxDistance - 10);
            }
        });


        /*  ------ ------ ------ ------  timeLinesManager ------ ------ ------ ------ ------ */

        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                // Picking a time-line row deselects the strip, clears the touch view and hides the
                // key-frame buttons before the type-specific handling.
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);

                // Row types are the tag strings given to added layers. Subtitle, sticker and
                // watermark rows also become draggable in the touch view, while effect and audio
                // rows only open their settings.
                switch (timeLine.getType()) {
                    case "subtitle"://字幕 添加设置
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle)
                                , "subtitle", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "sticker"://贴纸
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)
                                , "sticker", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "water_mark"://水印
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)
                                , "water_mark", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "effect"://特效
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title)
                                , "effect", timeLine.getTotalLayer());
                        break;
                    case "audio"://音乐
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music)
                                , "audio", timeLine.getTotalLayer());
                        break;
                    case "pip":// 画中画
                        if (textStylePopupWindow != null) {
                            textStylePopupWindow.dismiss();
                        }
                        // A picture-in-picture row refreshes the clip list for that layer and
                        // marks the layer selected before handing it to the touch view.
                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancelChecked(TimeLine timeLine) {
                // Deselecting a row closes the attribute popup. With a null row, the strip
                // selection is cleared as well.
                if (adjustAttributePopupWindow != null && adjustAttributePopupWindow.isShowing()) {
                    adjustAttributePopupWindow.dismiss();
                }

                if (timeLine != null) {
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                } else {
                    thumbnailsManager.cancelCheck();
                }
                layerTouchView.clearAllLayers();
            }
        });


        timeLinesManager.setOnTimeLineLongClickListener(new TimeLinesManager.OnTimeLineLongClickListener() {
            @Override
            public void onSuccessChange(TimeLine timeLine, float currentDrawStartX, float currentDrawEndX) {
                // 开始时间
                long startUs = (long) (currentDrawStartX * 1000 * 1000);
                if (isPresenterNull()) {
                    return;
                }
                // currentDrawStartX is treated as seconds, so 2.5 becomes 2,500,000 µs, the
                // layer's new start in the composition.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), startUs);
            }

            @Override
            public void onLongClickTimeLine(TimeLine timeLine) {
            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {
            }
        });
        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {

            @Override
            public void onDelete(TimeLine timeLine, int position) {
                //图层 容器 同步删除
                if (isPresenterNull()) {
                    return;
                }
                // Deleting a row also removes its layer from the composition through the
                // presenter.
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }

            @Override
            public void onChangeTimeLine(TimeLine timeLine) {
            }

            @Override
            public void onChangeStop(TimeLine timeLine, float currentDrawStartX, float currentDrawEndX, float normalStartX, float normalEndX) {
                // 微秒
                long totalDrawTime = (long) ((currentDrawEndX - currentDrawStartX) * 1000 * 1000);
                // 微秒
                long realStartDrawTime = (long) ((normalStartX) * 1000 * 1000);
                // 微秒
                long realEndDrawTime = (long) ((normalEndX) * 1000 * 1000);
                if (isPresenterNull()) {
                    return;
                }
                // The draw positions arrive in seconds and are scaled by 1,000,000. A row drawn
                // from 1.0 to 3.5 gets a start of 1,000,000 µs and a duration of 2,500,000 µs,
                // with normalStartX and normalEndX passed as the real start and end.
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(), (long) (currentDrawStartX * 1000 * 1000), totalDrawTime, realStartDrawTime, realEndDrawTime, false);

            }

        });
    }

    private void initCustomHorizontalScrollView() {
        //设置滑动监听
        scrollView.setOnScrollXYListener(new CustomHorizontalScrollView.OnScrollXYListener() {
            @Override
            public void onScroll(int srcX, int srcY) {
                // Each scroll step becomes a seek through distanceTransTimeAndSeekTo, which
                // ignores it while playing. Scrolling driven by playback progress therefore does
                // not seek.
                distanceTransTimeAndSeekTo(srcX);
            }
        });

        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                // Touching the strip pauses playback, after which scroll events start seeking.
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });

        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMinLimitChange(float offsetDistance, boolean isInit) {
                // Time-line limits are in content pixels that begin half a screen in, so half the
                // screen width is added. An offset of 40 on a 1080 px wide screen gives 580.
                int min = (int) (offsetDistance + MeasureUtil.getScreenWidth(ImageEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyLeftLimit(min, isInit);
            }

            @Override
            public void onMaxLimitChange(float offsetDistance) {
                int max = (int) (offsetDistance + MeasureUtil.getScreenWidth(ImageEditorDemoActivity.this) / 2);

                timeLinesManager.setEntiretyRightLimit(max);
            }
        });
        // The scroll view's add-cover view is hidden in this editor.
        scrollView.hideAddCoverView();
    }


    private void initCompositionManager() {
        if (isPresenterNull()) {
            return;
        }
        // Runs first in init, before the time views and the media are set up.
        presenter.initListener();
        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPresenterNull()) {
                    return;
                }
                // The add-key-frame button stores a manual key frame at the player's current time.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());
            }
        });
    }

    /**
     * 滑动 的输入类型是像素
     * 换算成为时间.
     * 播放器seek
     *
     * @param srcX
     */
    public void distanceTransTimeAndSeekTo(float srcX) {
        // Seeks only while paused. It also returns before the views exist and for negative
        // offsets.
        if (editPlayer == null || editPlayer.isPlaying()) {
            return;
        }
        if ((null == scrollView) || (null == tvTimeCurrent)) {
            return;
        }

        if (srcX < 0) {
            return;
        }

        // Maps the offset linearly between the scroll limits and clamps the ratio to [0, 1]. With
        // limits 100 and 1100 and srcX 350, the ratio is 0.25, so an 8,000,000 µs composition
        // seeks to 2,000,000 µs.
        float distancePixelRatio = (srcX - scrollView.getMinScrollDistance()) * (float) 1.0
                / (((float) 1.0) * ((float) (scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance())));

        if (distancePixelRatio > 1) {
            distancePixelRatio = 1;
        } else if (distancePixelRatio < 0) {
            distancePixelRatio = 0;
        }

        mScrollX = srcX;
        long distanceTime = (long) (distancePixelRatio * presenter.getTotalDurationUs());

        // The current-time label shows the computed time; it is not read back from the player.
        editPlayer.seekToTimeUs(distanceTime);
        tvTimeCurrent.setText(TimeUtil.generateTime(distanceTime));


    }

    /**
     * 图片的编辑区域
     */
    private void resetLayerTouchView() {
        ViewGroup.LayoutParams layoutParams = layerTouchView.getLayoutParams();
        // The touch view is resized to the player's drawing size only when the sizes differ, so
        // repeated calls do not cause extra layout passes.
        if (layoutParams.height != editPlayer.getViewHeight() || layoutParams.width != editPlayer.getViewWidth()) {
            layoutParams.height = editPlayer.getViewHeight();
            layoutParams.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(layoutParams);
        }
    }

    /*  ------ ------ ------ ------  Layer Touch View ------ ------ ------ ------ ------ */
    private void initLayerTouchView() {
        if (layerTouchView == null) {
            return;
        }
        // 设置显示选中的边框 false 显示
        layerTouchView.setDisableSelectLine(false);
        // Layer selection, moves, rotations, deletes and outside taps all arrive through this
        // listener.
        layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {
            @Override
            public void onLayerSelected(ILayerInterface copyForView) {
                LSOLayer layer = (LSOLayer) copyForView;

                // Layers tagged "effect" are never selected by touch.
                if ("effect".equalsIgnoreCase(layer.getTag())) { //图层的tag
                    // 特效图层不选中
                } else {
                    selectLayer(layer);
                }
            }

            @Override
            public void onLayerMove(ILayerInterface layerView, float moveTotalX, float moveTotalY) {
                hasPropertyChange = true;

                // c1 and c2 are the remaining distance between the player centre and the layer's
                // total move. Under 5 px, the layer is nudged by that remainder so it snaps to the
                // centre line. With a 1080 px wide player and moveTotalX of 538, c1 is 2 and the
                // layer moves 2 px.
                float c1 = editPlayer.getWidth() / 2 - moveTotalX;
                float c2 = editPlayer.getHeight() / 2 - moveTotalY;

                //水平方向   控件的位置 - 视频的位置 绝对值小于一个值。
                if (Math.abs(c1) < 5.0f) {
                    if (!hasHorizontalVibrate) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) {
                            // vibrate(200) buzzes for 200 ms, and the flag then blocks further
                            // buzzes until the layer leaves the zone.
                            v.vibrate(200);
                            hasHorizontalVibrate = true;
                        }
                    }
                    layerTouchView.updatePos(c1, 0.0f);
                    if (centerHorizontal.getVisibility() == View.GONE) {
                        centerHorizontal.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (centerHorizontal.getVisibility() == View.VISIBLE) {
                        centerHorizontal.setVisibility(View.GONE);
                    }
                    //移出中心后重置激活横向中心辅助振动开关
                    if (hasHorizontalVibrate) {
                        hasHorizontalVibrate = false;
                    }
                }
                //中心方向同上
                if (Math.abs(c2) < 5.0f) {
                    if (!hasCenterVibrate) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) {
                            v.vibrate(200);
                            hasCenterVibrate = true;
                        }
                    }
                    layerTouchView.updatePos(0.0f, c2);
                    if (centerVertical.getVisibility() == View.GONE) {
                        centerVertical.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (centerVertical.getVisibility() == View.VISIBLE) {
                        centerVertical.setVisibility(View.GONE);
                    }
                    if (hasCenterVibrate) {
                        hasCenterVibrate = false;
                    }
                }
            }

            @Override
            public void onLayerScaleRotate(ILayerInterface layerView, float scale, float rotate, float rotation) {
                hasPropertyChange = true;

                if (rotationAngle.getVisibility() == View.GONE) {
                    rotationAngle.setVisibility(View.VISIBLE);
                }

                // The displayed angle is the absolute value of rotation modulo 360, floored to one
                // decimal. For example, -370.25 shows as 10.2°.
                float realRotate = (float) (Math.floor(Math.abs(rotation % 360) * 10) * 1.0 / 10);
                rotationAngle.setText(realRotate + "°");
                // finalRotate is the signed gap to the nearest multiple of 90°. With rotation =
                // 89.5, k = 0 and finalRotate = min(89.5, 0.5) = 0.5. With rotation = -0.4, it is
                // max(-0.4, -89.6) = -0.4.
                float abs = Math.abs(rotation / 90);
                int k = (int) abs;
                float finalRotate = 0;
                if (rotation < 0) {
                    finalRotate = Math.max(k * -90 + rotation, (k + 1) * -90 - rotation);
                } else {
                    finalRotate = Math.min(rotation - k * 90, (k + 1) * 90 - rotation);
                }
                // Within 1° of a right angle, the device buzzes once and the layer is turned by
                // the gap in the direction that makes the angle a multiple of 90. At 89.5, the
                // first test holds (89.5 + 0.5 + 90 = 180) and updateRotate(0.5) is applied. At
                // -0.4, the second test holds and updateRotate(0.4) is applied.
                if (Math.abs(finalRotate) < 1.0f) {
                    if (!hasVibrate) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (v != null) {
                            v.vibrate(200);
                            hasVibrate = true;
                        }
                    }
                    if ((rotation + finalRotate + 90) % 90 == 0) {
                        layerTouchView.updateRotate(finalRotate);
                    } else if ((rotation - finalRotate + 90) % 90 == 0) {
                        layerTouchView.updateRotate(-finalRotate);
                    }
                } else {
                    if (hasVibrate) {
                        hasVibrate = false;
                    }
                }

                // After a rotation, the centre guides also appear when the layer's centre lies
                // exactly on the player's centre.
                if (editPlayer.getWidth() / 2.0f == layerView.getCenterPositionInView().x && centerHorizontal.getVisibility() == View.GONE) {
                    centerHorizontal.setVisibility(View.VISIBLE);
                }
                if (editPlayer.getHeight() / 2.0f == layerView.getCenterPositionInView().y && centerVertical.getVisibility() == View.GONE) {
                    centerVertical.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onLayerMirror(ILayerInterface layerView) {
            }

            @Override
            public void onLayerTouchUp() {
                // A gesture that changed nothing records no key frame.
                if (hasPropertyChange) {
                    if (isPresenterNull()) {
                        return;
                    }
                    // Stores an automatic key frame at the current time for the layer that was
                    // changed.
                    presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());

                    hasPropertyChange = false;

                    if (rotationAngle.getVisibility() == View.VISIBLE) {
                        // The angle label disappears 2 s later, while the centre guides are hidden
                        // at once.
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
                    // hasVibrate is reset to true, so the next gesture buzzes only after it leaves
                    // a right-angle zone and comes back.
                    hasVibrate = true;
                }
            }

            //滑动监听，用来删除图层
            //注意:最后一段视频无法删除.
            @Override
            public void onLayerDeleted(ILayerInterface copyForView) {
                LSOLayer layer = (LSOLayer) copyForView;

                // An empty tag marks a connected clip. Any other tag marks an added layer, which
                // is looked up through findAddedLSOLayer.
                if ("".equalsIgnoreCase(layer.getTag())) {
                    if (isPresenterNull()) {
                        return;
                    }
                    //删除 connect video layer
                    //如果只有一个,则无法删除了.

                    if (presenter.getConnectLayersSize() == 1) {
                        // The last remaining clip is never deleted; a toast says so instead.
                        onToast(" 最后一段视频不能删除哦~ ", true);
                    } else {
                        // Only a clip the presenter can find, meaning an index other than -1, is
                        // deleted.
                        int lsoLayerIndex = presenter.findConnectLSOLayer(layer);
                        if (lsoLayerIndex != -1) {
                            presenter.deleteConnectLayer(lsoLayerIndex);
                        }
                    }
                } else {
                    // An added layer is removed through its TotalLayer wrapper. A layer the
                    // presenter does not know is ignored.
                    TotalLayer totalLayer = presenter.findAddedLSOLayer(layer);
                    if (totalLayer != null) {
                        presenter.deleteAddedLayer(totalLayer);
                    }

                }
                // After any delete, all selection state is cleared: the strip, the time-line row,
                // the style popup, the text panel and the touch view.
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                if (rlClip.getVisibility() == View.GONE) {

                }
                //字幕编辑view
                if (textStyleEditContainer != null) {
                    hideSubtitleEditPopup();
                }

                layerTouchView.clearAllLayers();

            }

            @Override
            public void onTouchOutSide() {
                // A touch outside any layer clears the strip and row selection but leaves the
                // touch view as it is.
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
                if (rlClip.getVisibility() == View.GONE) {

                }
            }

        });
    }

    /*  ------ ------ ------ ------  Layer Touch View (End)------ ------ ------ ------ ------ */

    /**
     * 初始化 Player
     *
     * @param mDataList
     */
    private void initEditPlayer(List<LSOAsset> mDataList) {
        // The touch view sends its gestures to the player whose layers it edits.
        layerTouchView.setTouchPlayer(editPlayer);

        editPlayer.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long newDurationUs) {
                if (isPresenterNull()) {
                    return;
                }
                // A duration change refreshes the total-time label and redraws the strip's time
                // marks from the clip start times.
                refreshTime();
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });

        // 每帧渲染前更新图层状态
        editPlayer.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long currentTimeUs) {
                // Before each frame, the presenter switches the current clip to the one at
                // currentTimeUs, applies the key-frame values for that time and checks for a key
                // frame there. All three calls run for every rendered frame.
                if (isPresenterNull()) {
                    return;
                }
                //自动根据时间轴  seek
                presenter.autoChangeCurrentPosition(currentTimeUs);
                presenter.setValueAtTimeUs(currentTimeUs);
                //判断当前时间上是否有关键帧,并处理
                presenter.findKeyFrame(currentTimeUs);
            }

        });

        editPlayer.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {
            @Override
            public void onLayerTouchDown(LSOLayer layer) {
            }

            @Override
            public void onLayerTouchMove(LSOLayer layer, float moveX, float moveY) {
                // Player-level move and scale events also mark a property change for
                // onLayerTouchUp.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer layer, float deltaAngle) {
                //deltaAngle 增量的角度.
            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer layer, float x, float y, float z) {
            }

            @Override
            public void onLayerTouchScale(LSOLayer layer, float deltaX, float deltaY) {
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchUp() {
            }
        });

        // A draft with a non-zero width and height recreates the composition at the draft's size.
        // Otherwise, the player is created from the assets alone.
        if (draftBox != null && draftBox.getWidth() != 0 && draftBox.getHeight() != 0) {
            // 草稿 初始化
            editPlayer.onCreateAsync(mDataList, draftBox.getWidth(), draftBox.getHeight(),
                    new OnCreateListener() {
                        @Override
                        public void onCreate() {
                            try {
                                // An error during init only shows a toast; the activity stays
                                // open.
                                init();
                            } catch (Exception e) {
                                e.printStackTrace();
                                onToast(ImageEditorDemoActivity.this.getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                            }
                        }
                    });
        } else {
            //正常初始化
            // 初始化播放器 = 异步化
            editPlayer.onCreateAsync(mDataList, new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(ImageEditorDemoActivity.this.getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
        }

    }

    /**
     * 整个系统初始化
     *
     * @throws IOException
     * @throws LSOFileNotSupportException
     */
    private void init() throws IOException, LSOFileNotSupportException {
        // init runs once the player exists, so the touch view and the mosaic view can take the
        // player's measured size.
        resetLayerTouchView();
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(layoutParams);

        // The player's own touch handling is turned off, because layer gestures come through
        // layerTouchView.
        editPlayer.setDisableTouchEvent(true);

        // The order matters: presenter listeners first, then the time views and scroll listeners,
        // then the media, whose thumbnails go into the thumbnailsManager that initTimeView
        // created, and finally the preview.
        initCompositionManager();
        // 初始化时间轴
        initTimeView(); //创建
        initCustomHorizontalScrollView(); //监听
        // 初始化视频
        initVideo();
        // 开始播放预览.
        startPreview();

    }

    //选中图层
    private void selectLayer(LSOLayer layer) {

        // A null layer, or one with an empty tag (a connected clip), clears the text panel and the
        // touch selection instead of selecting anything.
        if (layer == null || layer.getTag().isEmpty()) {
            if (textStylePopupWindow != null) {
                textStylePopupWindow.dismiss();
            }
            hideSubtitleEditPopup();
            layerTouchView.clearAllLayers();
            return;
        }
        if (isPresenterNull()) {
            return;
        }
        // The layer must be known to the presenter and must have a time-line row. Each failed
        // check shows its own toast.
        TotalLayer manager = presenter.findAddedLSOLayer(layer);
        if (manager == null) {
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add), true);
            return;
        }
        int index = presenter.findAddedLSOLayerPosition(layer);
        if (index == -1) {
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft), true);
            return;

        }
        // 刷新+设置图层
        thumbnailsManager.cancelCheck();
        // The matching row is checked and the strip deselected, so only one selection shows at a
        // time.
        timeLinesManager.setCheckBodyByIndex(index, true);

        if (layer.getTag().equals("sticker")) {//贴纸标签
            initSettingPopupWindow(getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)
                    , "sticker", manager);
            //设置选中的图层
            layerTouchView.setLayer(editPlayer, layer);
        } else if (layer.getTag().equals("water_mark")) {
            initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark),
                    "water_mark", manager);
            layerTouchView.setLayer(editPlayer, layer);
        } else if (layer.getTag().equals("subtitle")) {///字幕标签
            // A text layer opens the edit panel with the TextInfo stored as the layer's user
            // object, and it becomes the target of later style edits.
            textLayer = manager.getLsoLayer();
            showSubtitleEditPopup((TextInfo) manager.getLsoLayer().getUserObject());
            layerTouchView.setLayer(editPlayer, layer);
        } else if (layer.getTag().equals("pip")) {
            if (textStylePopupWindow != null) {
                textStylePopupWindow.dismiss();
            }
            refreshPipClipAdapterItem(manager);
            layerTouchView.setLayer(editPlayer, layer);
        }
    }

    /**
     * The export popup is built once. Its height is the strip's height plus 220 dp plus the time
     * row's height.
     */
    public void initExportPopupWindow() {
        if (exportPopupWindow == null) {
            int height = scrollView.getHeight() + (MeasureUtil.dip2px(this, 220) + rlTime.getHeight());
            View view = getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null);
            exportPopupWindow = new ExportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    height, this);
            exportPopupWindow.cancelEnable(true);
        }
        // Button listeners are bound again on each call, unless the popup is already showing.
        if (exportPopupWindow.isShowing()) {
            return;
        }
        exportPopupWindow.setBottomPopup(rvVideoOperate);
        // Each resolution button closes the popup and starts the export at that size.
        exportPopupWindow.btn360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_360P);
            }
        });
        exportPopupWindow.btn480.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_480P);
            }
        });
        exportPopupWindow.btn544.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_540P);
            }
        });
        exportPopupWindow.btn720.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_720P);
            }
        });
        exportPopupWindow.btn1088.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_1080P);
            }
        });
    }


    /**
     * 字幕弹窗
     */
    private void initSubtitlePopupWindow() {
        // The subtitle popup and its create button are built once, sized to the bottom menu's
        // height.
        if (subtitleWindow == null || createSubtitleView == null) {
            int height = rvVideoOperate.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null);
            subtitleWindow = new SubtitlePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            subtitleWindow.cancelEnable(true);
            createSubtitleView = view.findViewById(R.id.create_subtitle_ll);
        }
        subtitleWindow.setBottomPopup(rvVideoOperate);
        subtitleWindow.setOnCreateSubtitleListener(new SubtitlePopupWindow.OnCreateSubtitleListener() {
            @Override
            public void OnCreateSubtitle(String content) {
                subtitleWindow.dismiss();
                // The entered text becomes a TextInfo, which is loaded into customText and
                // rendered to a bitmap asynchronously.
                TextInfo textInfo = new TextInfo(content);
                customText.loadTextInfo(textInfo);
                // 异步方式创建位图
                customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The text layer is added on the UI thread through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isPresenterNull()) {
                                    return;
                                }
                                // The new layer becomes textLayer, and the edit panel opens so its
                                // content and style can be changed.
                                textLayer = presenter.addTextLayer(customText.getTextBitmap(), textInfo, true).getLsoLayer();
                                if (textLayer == null) {
                                    onToast(" 文字添加失败！", true);
                                    return;
                                }
                                showSubtitleEditPopup(textInfo);
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });

            }
        });

        // Clicking the create view from code starts text creation at once.
        createSubtitleView.performClick();
    }

    /**
     * Builds the attribute popup if needed, without showing it. A null layer shows a long toast.
     */
    private void initSettingPopupWindow(String title, String type, TotalLayer totalLayer) {
        initAdjustAttributePopupWindowNoShow();
        if (totalLayer == null) {
            toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
        }
    }

    private void initAdjustAttributePopupWindowNoShow() {
        if (adjustAttributePopupWindow == null) {
            // Sized to the strip's height plus the time row's height.
            int height = scrollView.getHeight() + rlTime.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null);
            adjustAttributePopupWindow = new AdjustAttributePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    height, this);
            adjustAttributePopupWindow.cancelEnable(false);
        }
    }

    //动画窗体
    private void initAnimationPopupWindow(final LayerWrapper commonLayer) {

        final int height = rvVideoOperate.getHeight();
        if (animationPopupwindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popupwindow_animation, null);
            animationPopupwindow = new AnimationPopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    height, this);
            animationPopupwindow.cancelEnable(true);
        }
        animationPopupwindow.setBottomPopup(rvVideoOperate);
        // The three buttons open the animation list for the same layer with kind 5000 (in), 5001
        // (out) or 5002 (group).
        animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initAnimationAddPopupWindow(5000, commonLayer);
            }
        });
        animationPopupwindow.animation_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimationAddPopupWindow(5001, commonLayer);
            }
        });
        animationPopupwindow.animation_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimationAddPopupWindow(5002, commonLayer);
            }
        });
    }

    //动画列表窗体
    private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
        // Built once, with the container's height at that moment.
        if (animationAddPopupWindow == null) {
            final int height = container.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null);
            animationAddPopupWindow = new AnimationAddPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    height, this);
            animationAddPopupWindow.cancelEnable(true);
        }
        if (isPresenterNull()) {
            return;
        }
        animationAddPopupWindow.setType(type);
        // The slider ranges from 0.1 s to the composition length in seconds; a 12,000,000 µs
        // composition gives 0.1 to 12.0.
        animationAddPopupWindow.animation_time.setRangeValue(0.1f, presenter.getDuration() * 1.0f / 1000 / 1000);
        // If the layer already has an animation of the chosen kind, the slider shows its duration
        // and the list highlights its index 200 ms later.
        if (type == 5000 && commonLayer.getLsoAnimationIn() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationInDuration() * 1.0f / 1000 / 1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationInIndex());
                }
            }, 200);

            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == 5001 && commonLayer.getLsoAnimationOut() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationOutDuration() * 1.0f / 1000 / 1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationOutIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == 5002 && commonLayer.getLsoAnimationGroup().size() != 0) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationGroupDuration() * 1.0f / 1000 / 1000);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else {
            // With no animation of this kind yet, the duration row is hidden, the slider shows 1
            // s, and the layer's duration for that kind is set to 1,000,000 µs.
            animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
            animationAddPopupWindow.animation_time.setProgressValue(1);
            switch (type) {
                case 5000:
                    commonLayer.setAnimationInDuration(1000 * 1000, true);
                    break;
                case 5001:
                    commonLayer.setAnimationOutDuration(1000 * 1000, true);
                    break;
                case 5002:
                    commonLayer.setAnimationGroupDuration(1000 * 1000, true);
                    break;
            }
        }
        if (animationAddPopupWindow.animationAddAdapter != null) {
            // Any earlier list selection is cleared before the popup opens.
            animationAddPopupWindow.animationAddAdapter.cancelSelect();
        }
        animationAddPopupWindow.setBottomPopup(rvVideoOperate);
        animationAddPopupWindow.setOnAddAnimationListener(new AnimationAddPopupWindow.OnAddAnimationListener() {
            @Override
            public void OnAddAnimation(int position) {
                // Position 0 removes the animation of this kind (all group animations, for groups)
                // and hides the duration row.
                if (position == 0) {
                    animationAddPopupWindow.times_current.setText("0");
                    switch (type) {
                        case 5000:
                            commonLayer.removeAnimationIn();
                            break;
                        case 5001:
                            commonLayer.removeAnimationOut();
                            break;
                        case 5002:
                            commonLayer.removeAllGroupAnimation();
                            break;
                    }

                    animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
                } else {
                    switch (type) {
                        case 5000: {
                            // The current duration is read first and applied again after the new
                            // animation is set, so switching animations keeps the chosen duration.
                            long mDuration = commonLayer.getAnimationInDuration();
                            animationPath = EditIconManager.getAnimationIn(ImageEditorDemoActivity.this, position);
                            commonLayer.setLsoAnimationIn(animationPath, position, false);
                            commonLayer.setAnimationInDuration(mDuration, true);
                            commonLayer.setAnimationInIndex(position);
                        }
                        break;
                        case 5001: {
                            long mDuration = commonLayer.getAnimationOutDuration();
                            animationPath = EditIconManager.getAnimationOut(ImageEditorDemoActivity.this, position);
                            commonLayer.setLsoAnimationOut(animationPath, position, false);
                            commonLayer.setAnimationOutDuration(mDuration, true);
                            commonLayer.setAnimationOutIndex(position);
                        }
                        break;

                        case 5002: {
                            long mDuration = commonLayer.getAnimationGroupDuration();
                            // A group with no duration yet takes the slider's value, so 1.5 s
                            // becomes 1,500,000 µs.
                            if (mDuration == 0) {
                                mDuration = (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                            }
                            // A group animation is added only while getConnectLayerAnimationCount
                            // is below 20; otherwise a toast refuses it.
                            if (presenter.getConnectLayerAnimationCount() < 20) {
                                animationPath = EditIconManager.getAnimationGroup(ImageEditorDemoActivity.this, position);
                                commonLayer.setLsoAnimationGroup(animationPath, position, editPlayer.getCurrentTimeUs(), false);
                                // The counter shows how many group animations the layer now has.
                                animationAddPopupWindow.times_current.setText(commonLayer.getLsoAnimationGroup().size() + "");
                                commonLayer.setAnimationGroupDuration(mDuration, true);
                            } else {
                                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_animation_group_max), true);
                            }
                        }
                        break;
                    }


                }
            }
        });
        animationAddPopupWindow.animation_time.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float percent) {
            }

            @Override
            public void onChangeStart(float percent) {
            }

            @Override
            public void onChangeEnd(float percent) {
                // Releasing the slider converts seconds to microseconds for the selected kind, so
                // 0.8 becomes 800,000 µs.
                switch (type) {
                    case 5000: {
                        long mDuration = (long) (percent * 1000 * 1000);
                        commonLayer.setAnimationInDuration(mDuration, true);
                        break;
                    }
                    case 5001: {
                        long mDuration = (long) (percent * 1000 * 1000);
                        commonLayer.setAnimationOutDuration(mDuration, true);
                        break;
                    }
                    case 5002: {
                        long mDuration = (long) (percent * 1000 * 1000);
                        commonLayer.setAnimationGroupDuration(mDuration, true);
                        break;
                    }

                }
            }
        });
    }

    //剪裁窗体
    private void initCropPopupWindow(final LayerWrapper commonLayer) {
        // The crop popup is full screen and built fresh on each call, and the preview container is
        // hidden while cropping.
        cropPopupWindow = new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null)
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);

        cropPopupWindow.setCommonLayer(commonLayer);
        cropPopupWindow.cancelEnable(false);
        cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
        container_all.setVisibility(View.GONE);
        cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the presenter restores the video background, the preview comes back
                // and the cropped clip is selected again.
                if (isPresenterNull()) {
                    return;
                }
                presenter.resumeVideoBackground();
                container_all.setVisibility(View.VISIBLE);
                selectLayer(commonLayer.getLsoConcatVideoLayer());
            }
        });
    }

    /**
     * 初始化音效弹窗
     */
    private void initSoundEffectsPopupWindow() {
        if (soundEffectsPopupWindow == null) {
            // Sized to the edit area's height minus the bottom menu's height.
            int height = rlContainer.getHeight() - rvVideoOperate.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null);
            soundEffectsPopupWindow = new SoundEffectsPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            soundEffectsPopupWindow.cancelEnable(false);
        }
        if (isPresenterNull()) {
            return;
        }

        soundEffectsPopupWindow.setOnSoundEffectsClickListener(new SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
            @Override
            public void onClickAdd(int position, NetDataBean netDataBean) {
                String path;
                // Item 0 uses the asset's mp3 url string as its path, and other items use the
                // local file mapped to that url. The path must pass FileUtil.dirIfNotExist and
                // supportAudioFormat before an audio layer is added, named after the asset's
                // trimmed text.
                if (position == 0) {
                    path = netDataBean.getAssetsBean().getMp3url();
                } else {
                    path = netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url()).getPath();
                }
                if (!FileUtil.dirIfNotExist(path)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(path)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }

                TotalLayer mAddedLayer = presenter.addAudioLayer(path, netDataBean.getAssetsBean().getText().trim());
                // A null audio layer means the add failed. The popup then stays open so another
                // effect can be tried.
                if (mAddedLayer.getLsoAudioLayer() == null) {
                    onToast(getResources().getString(R.string.add_fail) + " ", true);
                    LSOLog.i(" 添加失败 sound effects lsoAudioLayer is null");

                } else {
                    soundEffectsPopupWindow.dismiss();
                }


            }
        });

        soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
    }


    /**
     * 声音录制
     */
    private void initVoiceRecordingPopupWindow() {
        // Rebuilt on every call, with the strip's height.
        int height = scrollView.getHeight();
        View view = getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null);
        voiceRecordingPopupWindow = new VoiceRecordingPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
        voiceRecordingPopupWindow.cancelEnable(true);
        if (isPresenterNull()) {
            return;
        }
        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String path, long duration) {
                if (!FileUtil.dirIfNotExist(path)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(path)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // The recording is added at the start time the popup recorded, under a fixed name.
                // A null audio layer shows a toast instead.
                if (presenter.addAudioLayer(path, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string.jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                }
            }
        });

        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);
    }

    /**
     * 退出
     */
    private void initQuitEditPopupWindow() {
        // Closes the activity directly; no confirmation is shown.
        finish();
    }

    /**
     * 裁剪右边
     */
    private void afterCutRight(int index, float distance) {
        // Trimming the right side of clip index shifts every later strip left by distance. With 4
        // strips and index 1, strips 2 and 3 move.
        for (int i = index; i < thumbnailsManager.getThumbnailStrips().size() - 1; i++) {
            thumbnailsManager.getThumbnailStrips().get(i + 1).changeStartX(-distance);
        }
        cutRightEnd(index, distance);
    }

    /**
     * 裁剪左边
     */
    private void afterCutLeft(int index, float distance) {

        // Trimming the left side shifts every earlier strip right by distance. With index 2,
        // strips 1 and 0 move.
        for (int i = index; i > 0; i--) {

            thumbnailsManager.getThumbnailStrips().get(i - 1).changeStartX(distance);
        }
        cutLeftEnd(index, distance);
    }

    /**
     * 左右 对合成 的处理
     */
    private void cutRightEnd(int index, float distance) {
        // Makes index the presenter's current clip, then shortens both its cut end and the
        // composition by the distance converted at PERBITMAP_SIZE pixels per second. A distance of
        // 0.5 × PERBITMAP_SIZE removes 500,000 µs from both.
        presenter.setCurrentVideoIndex(index);

        long cutStarTimeUs = presenter.getCutStarTimeUs();
        long cutEndTimeUs = presenter.getCutEndTimeUs();

        scrollView.setMaxScrollOffsetDistance(-distance);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());

        long Comp_Reduce_US = (long) (distance / Constant.PERBITMAP_SIZE * 1000 * 1000);
        long Comp_Expand_US = presenter.getDuration() - Comp_Reduce_US;
        presenter.setCutoffLayerDuration(cutStarTimeUs, cutEndTimeUs - Comp_Reduce_US, Comp_Expand_US);

        timeLinesManager.updateTimeLineStartTimeMapStrip(distance, true);
    }

    private void cutLeftEnd(int index, float distance) {
        presenter.setCurrentVideoIndex(index);

        long cutStarTimeUs = presenter.getCutStarTimeUs();
        long cutEndTimeUs = presenter.getCutEndTimeUs();

        scrollView.setMinScrollOffsetDistance(distance, false);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());

        // The left-side counterpart: the cut start moves later by the converted distance, clamped
        // at 0, while the composition shrinks by the same amount.
        long Comp_Reduce_US = (long) (distance / Constant.PERBITMAP_SIZE * 1000 * 1000);
        long After_Start_Time_US = cutStarTimeUs + Comp_Reduce_US;
        //合成变短的时间.
        long Comp_Expand_US = presenter.getDuration() - Comp_Reduce_US;
        presenter.setCutoffLayerDuration(After_Start_Time_US >= 0 ? After_Start_Time_US : 0, cutEndTimeUs, Comp_Expand_US);
        timeLinesManager.updateTimeLineStartTimeMapStrip(distance, true);
    }


    private void initCoverPopupWindow() {
        if (coverPopupWindow == null) {
            // Sized to cover the bottom menu, the strip and the time row.
            int height = rvVideoOperate.getHeight() + scrollView.getHeight() + rlTime.getHeight();

            View view = getLayoutInflater().inflate(R.layout.popupwindow_cover, null);
            coverPopupWindow = new CoverPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            coverPopupWindow.cancelEnable(false);
        }
        // The current time is saved in lastCurrentTimeUs, and touch editing is turned off with all
        // selections cleared while a cover is chosen.
        lastCurrentTimeUs = editPlayer.getCurrentTimeUs();
        layerTouchView.setTouchEnable(false);
        layerTouchView.clearAllLayers();
        thumbnailsManager.cancelCheck();
        coverPopupWindow.setVideoSize(editPlayer.getCompWidth(), editPlayer.getCompHeight());

        coverPopupWindow.setThumbnailManager(thumbnailsManager);
        coverPopupWindow.setTrulyCustomHorizontalScrollView(scrollView);
        coverPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layerTouchView.setTouchEnable(true);
                // On dismiss, touch editing comes back and the player seeks back to the saved
                // time.
                if (lastCurrentTimeUs >= 0) {
                    editPlayer.seekToTimeUs(lastCurrentTimeUs);
                }

            }
        });
        coverPopupWindow.setBottomPopup(rvVideoOperate);
    }


    /**
     * 启动预览
     *
     * @throws IOException
     * @throws LSOFileNotSupportException
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {
        // The preview starts first, and the error and progress listeners are attached after it.
        editPlayer.startPreview(true);
        editPlayer.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int errorType) {
                // Any player error closes the loading dialog and shows a failure dialog.
                if (loadingUtil != null)
                    loadingUtil.dismiss();
                DemoUtil.showDialog(ImageEditorDemoActivity.this, getResources()
                        .getString(R.string.jianying_VideoOperateActivity_tips_fail));
            }
        });
        //播放进度回调, 设置播放游标
        editPlayer.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
            @Override
            public void onBridaTixSDKPlayProgress(long currentTimeUs, int progressPercent) {
                // Each progress tick scrolls the strip to the playing time and updates the
                // current-time label.
                scrollToTime(currentTimeUs, progressPercent);
                tvTimeCurrent.setText(TimeUtil.generateTime(currentTimeUs));
            }
        });


    }

    /**
     * 显示 Time Total
     */
    private void refreshTime() {
        if (isPresenterNull()) {
            return;
        }
        // updateVideoInfo runs before the total is read, so the label shows the refreshed
        // duration.
        presenter.updateVideoInfo();
        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));
    }

    /**
     * Video 播放
     */
    public void play() {
        // Starting playback hides the key-frame buttons and deselects the strip.
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
        if (editPlayer != null) {
            startPlayback();
        }
    }

    public void pause() {
        if (editPlayer != null) {
            pausePlayback();
        }
    }

    //开始播放
    private void startPlayback() {
        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);

    }

    //暂停播放
    private void pausePlayback() {
        editPlayer.pause();
        vPlay.setImageResource(R.drawable.ic_video_play);
    }

    // 设置视频到开始位置
    public void backToVideoStart() {
        if (isPresenterNull()) {
            return;
        }
        // Seeks to clip 0's cut start, scrolls the strip to its lower limit, then pauses.
        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();
        pause();


    }

    /**
     * 通过时间,换算成 滚动的距离
     *
     * @param timeUs
     * @return
     */
    private int getScrollLengthByTime(long timeUs) {
        if (isPresenterNull()) {
            return -1;
        }
        // The inverse of distanceTransTimeAndSeekTo, without the lower limit: 2,000,000 µs of
        // 8,000,000 µs with limits 100 and 1100 gives 250. scrollToTime then adds the lower limit
        // back, giving 350. Returns -1 when there is no presenter.
        double rate = timeUs * 1.0 / presenter.getTotalDurationUs();
        return (int) (rate * ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f));
    }

    /**
     * 滚动到指定时间
     *
     * @param timeUs
     */
    private void scrollToTime(long timeUs, int progressPercent) {
        int scrollLength = getScrollLengthByTime(timeUs);

        scrollView.setScrollX(scrollLength + scrollView.getMinScrollDistance());
        // 100 percent means playback reached the end, so it pauses, along with any voice recording
        // in progress.
        if (progressPercent == 100) {//结束,变更状态
            pause();
            if (voiceRecordingPopupWindow != null && voiceRecordingPopupWindow.isShowing()) {
                voiceRecordingPopupWindow.pauseRecord();
            }
        }
    }

    //初始化
    private void initClipRv() {
        // A horizontal list with smooth scrollbars and nested scrolling turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 添加滑动
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(layoutManager);
        recycleViewClip.setNestedScrollingEnabled(false);

        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);

        initClipRvData();
        initClipAdapter();
    }

    //初始化画中画数据
    private void initClipRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
    }

    /**
     * 画中画适配器刷新
     */
    private void refreshPipClipAdapterItem(final TotalLayer timeLayer) {
        // The picture-in-picture list replaces the adapter's data before the layer-specific setup
        // and a full refresh.
        clipAdapter.replaceData(pipList);
        initPipClipAdapter(timeLayer);
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * 不透明度
     */
    private void initVideoNoTransparentDialog(final LayerWrapper commonLayer) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(this, true, R.layout.dialog_video_no_transparent);
        }
        // The slider starts at the clip's current opacity and applies every move at once.
        videoNoTransparentDialog.percent = commonLayer.getLsoConcatVideoLayer().getOpacityPercent();
        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();
        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float percent) {
                commonLayer.getLsoConcatVideoLayer().setOpacityPercent(percent);

            }

            @Override
            public void onChangeStart(float percent) {

            }

            @Override
            public void onChangeEnd(float percent) {

            }
        });
    }

    /*
     * 声音调节
     */
    private void initVolumeDialog(final LayerWrapper commonLayer) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(this, true, R.layout.dialog_volume);
        }

        volumeDialog.setBottom();
        volumeDialog.show();
        // The original volume is kept. A change applies when the slider is released, closing
        // restores the original, and confirming keeps the change.
        final float former = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(former);
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float percent) {
            }

            @Override
            public void onChangeStart(float percent) {
            }

            @Override
            public void onChangeEnd(float percent) {
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(percent);
            }
        });
        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(former);
            }
        });
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();
            }
        });
    }

    /**
     * 添加视频
     */
    private void addVideo(List<MediaBean> mediaList) {
        try {
            if (isPresenterNull()) {
                return;
            }
            // New clips are appended as connected layers, then the key-frame buttons are hidden
            // and the strip deselected. Exceptions are only printed.
            presenter.connectLayer(mediaList);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换视频
     */
    private void replaceVideo(MediaBean media) {
        try {
            if (isPresenterNull()) {
                return;
            }
            // Replaces the presenter's current clip with the picked media. A failure shows a
            // toast.
            presenter.replaceVideoLayer(media);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();

        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);
        }
    }


    /**
     * 添加图片
     */
    private void insertPicture(List<MediaBean> mediaList) {
        try {
            if (isPresenterNull()) {
                return;
            }
            // Pictures join the composition as connected layers, the same way videos do.
            presenter.connectLayer(mediaList);
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail), false);
        }
    }

    /**
     * 从 Video 里面抽取 音频
     *
     * @param mediaList
     */
    private void addAudioByVideo(List<MediaBean> mediaList) {
        // Only the first selected item is used, and it must exist and be in a supported audio
        // format.
        MediaBean media = mediaList.get(0);
        if (!FileUtil.dirIfNotExist(media.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));

            return;
        }
        if (!FileUtil.supportAudioFormat(media.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }
        if (isPresenterNull()) {
            return;
        }
        LSOAudioLayer audioLayer = presenter.addAudioLayer(media.path, getResources()
                .getString(R.string.jianying_VideoOperateActivity_audio_come_form) + "  " + mediaList.get(0).name).getLsoAudioLayer();
        if (audioLayer == null) {
            onToast(getResources().getString(R.string.add_fail), false);
            LSOLog.i(" 添加失败 lsoAudioLayer is null");
            return;
        }
        // The cut times are multiplied by 1000 into the microseconds setCutDurationUs takes, so
        // 1500 and 4000 become 1,500,000 and 4,000,000.
        audioLayer.setCutDurationUs((long) media.cutStartTime * 1000L, (long) media.cutEndTime * 1000L);
    }

    /**
     * @param type       最多可选数量, <=0 时为 20
     * @param resultCode 选择页返回的结果码, <=0 时为 1998
     */
    private void jumpToSelectorAc(int type, int resultCode) {
        Intent intent = new Intent(this, VideoEditSelectorResActivity.class);
        if (type <= 0) {
            intent.putExtra("max_count", 20);
        } else {
            intent.putExtra("max_count", type);
        }
        if (resultCode <= 0) {
            intent.putExtra("result_code", 1998);
        } else {
            intent.putExtra("result_code", resultCode);
        }


        // The loader's added-path list is rebuilt from the connected clips plus the watermark and
        // picture-in-picture layers, so the selector receives every path already in the
        // composition.
        if (localMediaLoader.getAddedPathList() != null && !isPresenterNull()) {
            localMediaLoader.getAddedPathList().clear();
            for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
            }
            for (int i = 0; i < presenter.getAddedLayers().size(); i++) {
                if (presenter.getAddedLayersByIndex(i).getLsoLayer() != null) {
                    if (presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("water_mark")
                            || presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("pip")) {
                        localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(i).getPath());
                    }
                }
            }
        }
        // Every selector page answers on request code 1666, and the result code tells
        // onActivityResult what to do with the picks.
        startActivityForResult(intent, 1666);
    }

    /**
     * VideoEditSelectorResActivity 和 VideoEditSelectorAudioResActivity 的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes on request 1666: 1998 adds or replaces clips, 1999 adds picture in picture,
        // 2000 a watermark, 2002 a background, 2004 audio and 2006 a cover image. A cancel resets
        // the cover popup's tab.
        super.onActivityResult(requestCode, resultCode, data);
        //添加视频
        if (requestCode == 1666 && resultCode == 1998) {
            List<MediaBean> imageList = localMediaLoader.getSelects();
            if (imageList != null && imageList.size() > 0) {
                // In add mode, a first item of type "image" inserts pictures and anything else
                // adds videos. Otherwise, the first item replaces the current clip.
                if (isAddVideo) {
                    //添加视频
                    if (imageList.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(imageList);
                    } else {
                        addVideo(imageList);

                    }
                } else {
                    //替换视频
                    replaceVideo(imageList.get(0));
                }
            }
        } else if (requestCode == 1666
                && resultCode == 1999) {
            // 画中画
            List<MediaBean> mediaBeanList = localMediaLoader.getSelects();
            if (mediaBeanList.size() == 0) {
                return;
            }
            MediaBean media = mediaBeanList.get(0);
            String textPath = media.path;
            // A missing file only shows a toast; adding the layer is still attempted.
            if (!FileUtil.dirIfNotExist(textPath)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            try {
                if (isPresenterNull()) {
                    return;
                }
                // The type prefix chooses the layer. Videos are added asynchronously at the
                // current time, images become "pip" bitmap layers, and other types are ignored.
                if (media.type.startsWith("video")) {
                    presenter.addVideoLayerAsync(textPath, editPlayer.getCurrentTimeUs());
                } else if (media.type.startsWith("image")) {
                    presenter.addBitmapLayer(textPath, "pip", "画中画");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        } else if (requestCode == 1666 //水印
                && resultCode == 2000) {
            List<MediaBean> mediaBeanList = localMediaLoader.getSelects();
            if (mediaBeanList.size() == 0) {
                return;
            }
            String mosaicPath = mediaBeanList.get(0).path;
            if (!FileUtil.dirIfNotExist(mosaicPath)) {
                onToast(" 选择的素材文件不存在 ", true);
                return;
            }
            isPresenterNull();
            // The first pick becomes a watermark layer. A null layer shows a toast; on success the
            // layer is selected so it can be moved at once.
            LSOLayer lsoLayer = presenter.addBitmapLayer(mosaicPath, "water_mark", getResources()
                    .getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (lsoLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            //添加水印默认选中
            selectLayer(lsoLayer);
        } else if (requestCode == 1666 //背景
                && resultCode == 2002) {
            List<MediaBean> mediaBeanList = localMediaLoader.getSelects();
            if (mediaBeanList.size() == 0) {
                return;
            }
            String mosaicPath = mediaBeanList.get(0).path;
            if (isPresenterNull()) {
                return;
            }
            // The picked image becomes the background of the current connected clip.
            presenter.getCurrentConnectLayer().setBackgroundPath(mosaicPath);
        } else if (requestCode == 1666 //音频
                && resultCode == 2004) {

            List<MediaBean> selectInfoList = new ArrayList<>();
            // The picks are copied into a new list before cancelSelected clears the loader's
            // selection, so clearing it cannot change the list passed on.
            selectInfoList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (selectInfoList.size() == 0) {
                return;
            }
            addAudioByVideo(selectInfoList);
        } else if (requestCode == 1666 //封面
                && resultCode == 2006) {
            List<MediaBean> selectInfoList = new ArrayList<>();
            selectInfoList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();

            if (selectInfoList.size() == 0) {
                return;
            }
            if (coverPopupWindow != null) {
                // The first picked image is shown as the cover when the cover popup exists.
                coverPopupWindow.setCoverImageToView(selectInfoList.get(0).path);
            }

        } else if (requestCode == 1666  //封面 不使用
                && resultCode == Activity.RESULT_CANCELED) {
            if (coverPopupWindow != null) {
                // A cancel selects the cover popup's first tab again.
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (editPlayer != null) {
            // After resume, the player is restored asynchronously and left paused, even if it was
            // playing before.
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                        pause();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editPlayer != null) {
            // The player is paused together with the activity.
            editPlayer.onPause();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown destroys the player, drops the draft, detaches the presenter and cleans its
        // edit manager, cancels both text-panel animators and releases the icons.
        super.onDestroy();
        if (editPlayer != null) {
            editPlayer.onDestroy();
        }
        if (draftBox != null) {
            draftBox = null;
        }

        if (presenter != null) {
            presenter.detachView();
            presenter.getEditManager().clean();
        }
        if (subtitleEditAnimatorInPop != null) {
            subtitleEditAnimatorInPop.cancel();
            subtitleEditAnimatorInPop = null;
        }
        if (subtitleEditAnimatorOutPop != null) {
            subtitleEditAnimatorOutPop.cancel();
            subtitleEditAnimatorOutPop = null;
        }
        if (iconManager != null) {
            iconManager.release();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity directly and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitEditPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initShowSubtitleEditAnimator() {
        // Both animators run from 0 to 1 over 200 ms. The out animator sets translationY to
        // containerHeight × (1 − p), sliding the panel in: with containerHeight 1000 and p 0.3 the
        // panel sits at 700. The in animator sets containerHeight × p, sliding it out, so 300 at p
        // 0.3.
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    float process = (float) animation.getAnimatedValue();
                    textStyleEditContainer.setTranslationY(containerHeight - containerHeight * process);
                }
            }
        });
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    float process = (float) animation.getAnimatedValue();
                    textStyleEditContainer.setTranslationY(containerHeight * process);
                }
            }
        });
    }

    private void showSubtitleEditPopup(final TextInfo textInfo) {
        // Does nothing without the input view or a TextInfo.
        if (inputText == null || textInfo == null) {
            return;
        }
        // The field customText takes the layer's TextInfo, and the input shows its content with
        // the cursor at the end. Every later style or content change re-renders customText into
        // textLayer.
        customText.loadTextInfo(textInfo);
        inputText.setText(textInfo.getContent());
        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());
        // The panel becomes visible when the slide-in starts, and the slide runs only if the panel
        // is not already at 0.
        subtitleEditAnimatorOutPop.removeAllListeners();
        subtitleEditAnimatorOutPop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                textStyleEditContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        if (textStyleEditContainer.getTranslationY() != 0) {
            subtitleEditAnimatorOutPop.start();
        }
        // Editing text pauses playback and hides the strip.
        pause();
        scrollView.setVisibility(View.GONE);

        // 为输入框添加输入监听
        if (inputTextWatcher != null) {
            inputText.removeTextChangedListener(inputTextWatcher);
        }
        inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit re-renders textLayer's bitmap, unless the text already matches the current
            // content.
            @Override
            public void afterTextChanged(Editable s) {
                if (customText == null || textLayer == null) {
                    return;
                }
                if (customText.getContent().equalsIgnoreCase(s.toString())) {
                    return;
                }
                customText.setContent(s.toString());
                //异步刷新位图
                updateTextLayer(customText, textLayer);
            }
        };
        inputText.addTextChangedListener(inputTextWatcher);
    }

    /**
     * The slide-out starts only from the fully shown position (translation 0), and the panel
     * becomes GONE when the animation ends. The strip is shown again and the keyboard closed.
     */
    private void hideSubtitleEditPopup() {
        if (textStyleEditContainer != null && scrollView != null) {
            subtitleEditAnimatorInPop.removeAllListeners();
            subtitleEditAnimatorInPop.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    textStyleEditContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            if (textStyleEditContainer.getTranslationY() == 0) {
                subtitleEditAnimatorInPop.start();
            }
            scrollView.setVisibility(View.VISIBLE);
        }
        softInputUtil.hideSoftInput(inputText);
        showSoftInput = false;

    }

    private void initSubtitleEditPopupView() {
        // The soft-input helper is created and attached only once.
        if (softInputUtil == null) {
            softInputUtil = new SoftInputUtil();
            softInputUtil.attachSoftInput(textStyleEditContainer, new SoftInputUtil.ISoftInputChanged() {
                @Override
                public void onChanged(boolean isOpen, int softInputHeight, int visibleHeight) {
                    showSoftInput = isOpen;
                }
            });
        }
        // The panel height is half the screen height, so 1000 px on a 2000 px screen, and the
        // panel starts shifted fully down, out of view.
        containerHeight = (int) (MeasureUtil.getScreenHeight(this) * 0.5f);
        ViewGroup.LayoutParams layoutParams = textStyleEditContainer.getLayoutParams();
        layoutParams.height = containerHeight;
        textStyleEditContainer.setLayoutParams(layoutParams);
        textStyleEditContainer.setTranslationY(containerHeight);
        initShowSubtitleEditAnimator();
        // A single custom tab is added for the style controls.
        View tabView = getLayoutInflater().inflate(R.layout.text_tab_item_layout, tabLayout, false);
        TextView tabLayoutText = tabView.findViewById(R.id.text_tab_item_text);
        tabLayoutText.setText("样式");
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        // 对号点击关闭
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm hides the panel, writes the content into the layer's TotalLayer
                // description, redraws the time line so the row shows it, and stores the TextInfo
                // as the layer's user object. Clearing textLayer afterwards makes later style taps
                // do nothing until another text is selected.
                hideSubtitleEditPopup();
                if (textLayer != null && customText != null) {
                    if (isPresenterNull()) {
                        return;
                    }
                    TotalLayer layer = presenter.findAddedLSOLayer(textLayer);
                    // 保存字幕内容
                    layer.setDescription(customText.getContent());
                    //重新刷新 文字显示 ui界面
                    timeLineView.invalidate();
                    // 保存用户数据
                    textLayer.setUserObject(customText.getTextInfo());
                    textLayer = null;
                }
            }
        });
        //颜色初始化
        final SubtitleEditColorAdapter colorAdapter = new SubtitleEditColorAdapter(LocalMediaLoader.colors, ImageEditorDemoActivity.this);
        // The quick colour row sets the text colour together with a black border 3 px wide, then
        // redraws.
        fontEntiretyList.setAdapter(colorAdapter);
        fontEntiretyList.setLayoutManager(new LinearLayoutManager(ImageEditorDemoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter.setOnItemOnclick(new SubtitleEditColorAdapter.OnItemOnclick() {
            @Override
            public void OnClickColor(int color) {
                if (customText == null || textLayer == null) {
                    return;
                }
                customText.setTextColor(color);
                customText.setBorderColor(Color.BLACK);
                customText.setBorderStrokeWidth(3.0f);
                // 异步
                updateTextLayer(customText, textLayer);

            }
        });


        // The second colour row acts on textStyleType. For border, background and shadow, position
        // 0 is the "none" entry and sets a transparent colour.
        final TextColorAdapter textColorAdapter = new TextColorAdapter(LocalMediaLoader.colors, ImageEditorDemoActivity.this);
        fontColorsList.setAdapter(textColorAdapter);
        fontColorsList.setLayoutManager(new LinearLayoutManager(ImageEditorDemoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        textColorAdapter.setHasNone(false);
        textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
            @Override
            public void OnClickColor(int color, int position) {
                switch (textStyleType) {
                    // 文字颜色
                    case 4000: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        customText.setTextColor(color);
                        //异步刷新位图
                        updateTextLayer(customText, textLayer);
                    }
                    break;
                    // 文字描边
                    case 4001: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        if (position == 0) {
                            customText.setBorderColor(Color.TRANSPARENT);
                        } else {
                            customText.setBorderColor(color);
                        }

                        //异步刷新位图
                        updateTextLayer(customText, textLayer);
                    }
                    break;

                    // 文字背景
                    case 4002: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        if (position == 0) {
                            customText.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            customText.setBackgroundColor(color);
                        }
                        //异步刷新位图
                        updateTextLayer(customText, textLayer);
                    }
                    break;

                    // 文字阴影
                    case 4003: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        if (position == 0) {
                            customText.setShadowColor(Color.TRANSPARENT);
                        } else {
                            customText.setShadowColor(color);
                        }
                        //异步刷新位图
                        updateTextLayer(customText, textLayer);
                    }
                    break;


                }
            }
        });


        // 添加调节属性监听
        attributeAdjustSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float percent) {
            }

            @Override
            public void onChangeStart(float percent) {
            }

            // On release, type 4000 sets text alpha from 0 to 255 (0.5 gives 127), and 4001 sets
            // border width from 0 to 15 (0.4 gives 6.0). Other types ignore the slider.
            @Override
            public void onChangeEnd(float percent) {
                switch (textStyleType) {
                    // 文字透明度
                    case 4000: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        customText.setTextAlpha((int) (percent * 255));
                        //异步刷新位图
                        updateTextLayer(customText, textLayer);

                    }
                    break;
                    // 描边宽度
                    case 4001: {
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        customText.setBorderStrokeWidth(percent * 15);
                        //异步刷新位图
                        updateTextLayer(customText, textLayer);
                    }
                    break;

                }
            }
        });

        // 文字颜色
        attributeAdjustSeekBar.setProgressValue((float) customText.getTextAlpha() * 1.0f / 255);
        // Each title tap switches textStyleType, turns its title yellow after whitening all four,
        // sets whether the colour list has a "none" entry, and shows or hides the slider. When
        // shown, the slider reflects the current value: a border width of 6 shows as 0.4.
        textColorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除原有的标题状态
                clearCheckTitle();
                // 标题设置选中
                textStyleType = 4000;
                textColorTitle.setTextColor(Color.YELLOW);
                // 选择颜色
                textColorAdapter.setHasNone(false);
                // 显示属性调节
                fontAttributeAdjustContainer.setVisibility(View.VISIBLE);

                fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_transparency));

                attributeAdjustSeekBar.setProgressValue((float) customText.getTextAlpha() * 1.0f / 255);

            }
        });
        //文字描边
        textBorderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除原有的标题状态
                clearCheckTitle();
                // 标题设置选中
                textStyleType = 4001;
                textBorderTitle.setTextColor(Color.YELLOW);
                // 选择颜色
                textColorAdapter.setHasNone(true);
                // 显示属性调节
                fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
                fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
                attributeAdjustSeekBar.setProgressValue(customText.getBorderStrokeWidth() * 1.0f / 15);


            }
        });
        //文字背景
        textBackgroundTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除原有的标题状态
                clearCheckTitle();
                // 标题设置选中
                textStyleType = 4002;
                textBackgroundTitle.setTextColor(Color.YELLOW);
                // 选择颜色
                textColorAdapter.setHasNone(true);
                // 隐藏属性调节
                fontAttributeAdjustContainer.setVisibility(View.GONE);
            }
        });


        //文字阴影
        textShadowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除原有的标题状态
                clearCheckTitle();
                // 标题设置选中
                textStyleType = 4003;
                textShadowTitle.setTextColor(Color.YELLOW);
                // 选择颜色
                textColorAdapter.setHasNone(true);
                // 隐藏属性调节
                fontAttributeAdjustContainer.setVisibility(View.GONE);

            }
        });

    }

    //------------- 基于presenter的操作方法 ------------
    private void loadFromDraftBox() {
        // The presenter applies the saved draft to the composition.
        if (!isPresenterNull()) {
            presenter.loadDraftBox(draftBox);
        }

    }

    private void saveToDraftBox() {
        // The draft's cover is the first thumbnail of the first strip. Nothing is saved until that
        // thumbnail exists.
        if (isPresenterNull()) {
            return;
        }
        //获取封面
        if (thumbnailsManager.getThumbnailStripByIndex(0) == null) {
            return;
        }
        if (thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail() == null) {
            return;
        }
        if (thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().size() == 0) {//未执行到获取缩略图
            return;
        }
        presenter.saveToDraftBox(cacheConfiguration,
                thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().get(0));
    }


    @Override
    public LSOEditPlayer getLSOEditPlayer() {
        return editPlayer;
    }


    /**
     * 更新文字并且异步更新显示位图
     */
    private void updateTextLayer(CustomText customText, final LSOLayer textLayer) {
        // Renders customText to a new bitmap asynchronously, then swaps it into the layer with
        // switchBitmapWithRecycle.
        if (customText == null || textLayer == null) {
            return;
        }
        customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                textLayer.switchBitmapWithRecycle(bitmap, true);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Turns all four style titles white before one of them is highlighted.
     */
    private void clearCheckTitle() {
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
    }


    /*------------------- --------------------  View   Interface implements ------------------- ------------------*/


    @Override
    public void onResetLayerTouchView() {
        // The presenter asks for the touch view to be resized to the player's drawing size.
        resetLayerTouchView();
    }


    @Override
    public void onThumbnailsViewSetTransition(int type, int position, long durationUS) {
        // Type 0 removes the join's transition mark; any other type sets it with the given
        // duration.
        if (type != 0) {
            thumbnailsManager.setTransitionStatus(position, durationUS);
        } else {
            thumbnailsManager.removeTransitionStatus(position);
        }

    }

    @Override
    public void onThumbnailsViewClip(int position, long startUS, long endUS, boolean isOnlyOne) {
        // Returns before init has created the strips. Microseconds become pixels, so 1,500,000 µs
        // is 1.5 × PERBITMAP_SIZE px. The left clip is applied and stopped, then the right one,
        // then the strip is redrawn.
        if (thumbnailsManager == null) return;

        //左侧
        float start = (float) startUS * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipLeft(start, position);
        thumbnailsManager.stopClipLeft(isOnlyOne);
        //右侧
        float end = (float) endUS * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipRight(end, position);
        thumbnailsManager.stopClipRight(isOnlyOne);
        thumbnailsView.invalidate();

    }

    @Override
    public void onAsyncLoadVideoThumbnailBitmaps(final int[] index) {

        if (isPresenterNull()) {
            return;
        }
        // The first pass reserves a strip for every new position, and the second requests their
        // bitmaps asynchronously, so a strip exists before its bitmaps arrive.
        refreshTime();
        ConnectLayer connectLayer;
        for (int i = 0; i < index.length; i++) {
            int position = index[i];
            connectLayer = presenter.getConnectLayerByIndex(position);
            float videoTime = connectLayer.getThumbnailsWidth();
            thumbnailsManager.prepareAddThumbnailStrip(videoTime, position);

        }

        for (int i = 0; i < index.length; i++) {
            final int position = index[i];
            ConnectLayer mConnectLayer = presenter.getConnectLayerByIndex(position);
            mConnectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                @Override
                public void onThumbnailBitmap(Bitmap bitmap) {
                    thumbnailsManager.addBitmapToThumbnailStrip(bitmap, position);

                }

                @Override
                public void onCompleted(boolean b) {
                    // When a strip reports its bitmaps are loaded, the time marks are redrawn, the
                    // cover icon is set from the first strip's first thumbnail, and the draft is
                    // applied.
                    if (thumbnailsManager.loadOverThumbnailsBitmap(position)) {
                        scrollView.drawTimeText(presenter.getAllVideoStartTime());
                        //设置封面图
                        scrollView.setAddCoverViewIcon(thumbnailsManager.getThumbnailStrips().get(0).getThumbnail().get(0));
                        loadFromDraftBox();
                    }
                }
            });
        }
    }

    @Override
    public void onDeleteVideoThumbnails(int position) {
        if (isPresenterNull()) {
            return;
        }
        // Removes the deleted clip's strip, redraws the time marks and clears the touch view.
        refreshTime();
        thumbnailsManager.deleteThumbnailStrip(position);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());
        layerTouchView.clearAllLayers();

    }

    @Override
    public void onReplaceVideoThumbnails(int position) {
        if (isPresenterNull()) {
            return;
        }

        // The strip is rebuilt for the new clip at the same height, then filled with new
        // thumbnails.
        refreshTime();
        final int index = position;
        ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
        float videoTime = connectLayer.getThumbnailsWidth();
        thumbnailsManager.replaceThumbnailStrip(index, videoTime, thumbnailsManager.getTotalHeight());

        connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
            @Override
            public void onThumbnailBitmap(Bitmap bitmap) {
                thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
            }

            @Override
            public void onCompleted(boolean b) {
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
    }

    @Override
    public void onInsertVideoThumbnails(int position) {
        if (isPresenterNull()) {
            return;
        }
        // After an insert, the transition just before the insertion point is removed from both the
        // composition and the strip; inserting at 3 clears the join at 2.
        refreshTime();
        // 插入后移除插入点之前的一个转场
        presenter.removeTransition(position - 1);
        thumbnailsManager.removeTransitionStatus(position - 1);
    }

    @Override
    public void onReverseVideoThumbnails(int position) {
        // Reverses the order of the strip's thumbnails for that clip.
        thumbnailsManager.reverseThumbnails(position);
    }

    @Override
    public void onAddedLayerToTimeView(TotalLayer layer, String type) {

        // The row start in content pixels is half the screen width, plus the lower scroll limit,
        // plus the start time in seconds × PERBITMAP_SIZE. On a 1080 px screen with limit 0 and a
        // start of 3,000,000 µs, that is 540 + 3 × PERBITMAP_SIZE.
        float place = MeasureUtil.getScreenWidth(ImageEditorDemoActivity.this) / 2f + scrollView.getMinScrollDistance();
        int timeLineLeft = (int) ((layer.getStartTime()) * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE);
        place += timeLineLeft;

        timeLinesManager.addTimeLine(layer, place, type);
    }

    @Override
    public void onDeleteAddedLayerInTimeView(TotalLayer layer) {
        layerTouchView.clearAllLayers();// 第一步 - 清除选中状态
        timeLinesManager.deleteTimeLine(layer);// 第二步 - 删除时间轴
    }

    /**
     * 设置画中画图层在时间轴上的起始位置
     */
    @Override
    public void onAddPIPAndSetStartX(TotalLayer addLayer) {
        // Uses the same start formula as onAddedLayerToTimeView, with the row type "pip".
        if (timeLinesManager == null || scrollView == null || addLayer == null) return;

        // pip layer 的起始位置 换算为 像素
        float layerStart_Before = (addLayer.getStartTime()) * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        float layerStart_After = scrollView.getMinScrollDistance() + layerStart_Before + MeasureUtil.getScreenWidth(getApplicationContext()) / 2f;
        timeLinesManager.addTimeLine(addLayer, layerStart_After, "pip");
    }


    @Override
    public void onThumbnailsViewReverse(int position) {
        if (thumbnailsManager == null) {
            return;
        }
        thumbnailsManager.reverseThumbnails(position);
    }

    @Override
    public void onStartPreview() {
        editPlayer.startPreview(true);
    }

    @Override
    public void onCancelCheckStatus() {
        // The work is posted to the UI thread, so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
            }
        });
    }

    @Override
    public void onCheckedAutoScroll(int from, int to, boolean isScrollToCenter) {
        // When moving back, the scroll puts the start of strip from 20 px left of the screen
        // centre; when moving forward, it puts that strip's end 20 px right of centre. On a 1080
        // px screen with a boundary at 2000 px, the scroll is 1480 going back and 1440 going
        // forward.
        if (to < from && isScrollToCenter) {
            float distance = thumbnailsManager.getScrollDistanceByIndex(from);
            if (distance != -1) {
                scrollView.setScrollX((int) distance - (MeasureUtil.getScreenWidth(this) / 2 - 20));
            }
        }
        if (to > from && isScrollToCenter) {
            float distance = thumbnailsManager.getScrollDistanceByIndex(from)
                    + thumbnailsManager.getThumbnailStripByIndex(from).getThumbnailDstRectF().width();
            if (distance != -1) {
                scrollView.setScrollX((int) distance - (MeasureUtil.getScreenWidth(this) / 2) - 20);
            }
        }
    }

    @Override
    public void onAddKeyFrame(int position, long timeUs) {
        // Converts the key frame's time to a pixel position on the strip, so 2,000,000 µs is 2 ×
        // PERBITMAP_SIZE.
        float time = (float) timeUs * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        thumbnailsManager.addKeyFrame(position, time);
    }

    @Override
    public void onDeleteKeyFrame(int position) {
        thumbnailsManager.deleteKeyFrame(position);
    }

    @Override
    public void onDeleteAllKeyFrame() {
        thumbnailsManager.deleteAllKeyFrame();
    }

    @Override
    public void onPassKeyFrame(final boolean pass, final int keyFrameIndex, final int videoIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The key-frame status is set first. On a key frame, the delete button shows (only
                // while the clip panel is visible) and is bound to that index, removing the key
                // frame and reapplying values at the current time. Otherwise, the add button shows
                // and the status is cleared with -1.
                thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                if (pass) {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPresenterNull()) {
                                    return;
                                }
                                presenter.removeKeyFrame(keyFrameIndex);
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }
                } else {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        thumbnailsManager.setInKeyFrameStatus(videoIndex, -1);
                    }
                }
            }
        });


    }

    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration cacheConfiguration) {
        // Kept for the next saveToDraftBox call.
        this.cacheConfiguration = cacheConfiguration;
    }

    /**
     * 添加图片图层, 网络地址先下载再添加
     */
    private void addImage(String path, int right, int bottom, int width) {
        UIHelper.showLog("海报", "addImage " + path);
        // An "http" prefix, which also covers "https", downloads the file first and calls this
        // method again with the local path. A failed download is only logged.
        if (path.startsWith("http")) {
            DownloadManager.instance().startDownload(path, new SimpleDownloadFileListen() {
                @Override
                public void onFinish(String filePath) {
                    super.onFinish(filePath);
                    UIHelper.showLog("海报", "下载成功 " + filePath);
                    addImage(filePath, right, bottom, width);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    UIHelper.showLog("海报", "下载失败 " + error);
                }
            });
        } else {
            UIHelper.showLog("海报", "addBitmapLayer " + path);
            // Added as a "water_mark" bitmap layer. If the layer is null, nothing else happens.
            LSOLayer layer = presenter.addBitmapLayer(path, "water_mark", getResources()
                    .getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (layer == null) {
                return;
            }

            // The width is set to the requested width and the height to layerHeight / layerWidth ×
            // width, so a square QR image at width 236 becomes 236 × 236.
            float f = width;
            // The new centre is twice the current position, minus half the layer size read after
            // scaling, minus the margin. When the layer starts centred, twice its position equals
            // the composition size, so its right and bottom edges land right and bottom pixels in
            // from the edges.
            layer.setScaledValue(f, layer.getLayerHeight() * f / layer.getLayerWidth());
            // 放到右下角
            layer.setPosition(layer.getPositionX() * 2 - layer.getLayerWidth() / 2.0f - right,
                    layer.getPositionY() * 2 - layer.getLayerHeight() / 2.0f - bottom);
        }
    }

    /**
     * 添加文字图层, 左侧距离 leftX, 底部距离 bottomY
     */
    private void addText(String text, int leftX, int bottomY) {
        // needTextSize is the design value 44 scaled to the image, and finalBottomY moves the
        // reference from the text's bottom edge to its centre. At 1500 px wide, needTextSize is
        // 88, and a bottomY of 180 becomes 224.
        int needTextSize = getFitSize(44);
        int finalBottomY = bottomY + needTextSize / 2;
        //文字
        TextInfo textInfo = new TextInfo(text);
        // Rendered at size 80 with 1 px strokes. fontColor, when given, goes through
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        textInfo.setTextSize(80);
        textInfo.setNormalStrokeWidth(1f);
        textInfo.setBorderStrokeWidth(1f);
        textInfo.setWhiteBorderWidth(1f);
        if (!TextUtils.isEmpty(fontColor)) {
            textInfo.setTextColor(Color.parseColor(fontColor));
        }

        // Each call has its own CustomText, so the name and phone overlays, built one after the
        // other, share no state with each other or with the edit panel's field.
        CustomText customText = new CustomText();
        customText.loadTextInfo(textInfo);

        // 异步方式创建位图
        customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity adds no layer.
                        if (isFinishing()) {
                            return;
                        }
                        if (isPresenterNull()) {
                            return;
                        }
                        TotalLayer addLayer = presenter.addTextLayer(customText.getTextBitmap(), textInfo, true);

                        if (addLayer == null) {
                            UIHelper.showLog("海报", "addTextLayer fail");
                            return;
                        }
                        // textLayer is set to the new overlay, so the most recently added text
                        // becomes the edit target.
                        textLayer = addLayer.getLsoLayer();

                        if (textLayer == null) {
                            onToast(" 文字添加失败！", true);
                            return;
                        }

                        float px = textLayer.getPositionX();
                        float py = textLayer.getPositionY();
                        LSOPoint point = textLayer.getCenterPositionInView();

                        UIHelper.showLog("海报", "positionX = " + px);
                        UIHelper.showLog("海报", "positionY = " + py);
                        UIHelper.showLog("海报", "centerPositionInView = " + point.x + "," + point.y);

                        // The scale factor is needTextSize / 100: 88 gives 0.88 of the rendered
                        // layer's size.
                        float rate = needTextSize * 1.0f / 100;
                        textLayer.setScaledValue(textLayer.getLayerWidth() * rate, textLayer.getLayerHeight() * rate);
                        // X puts the layer's left edge at leftX, since its centre is half its
                        // width plus leftX. Y is twice the current centre minus finalBottomY,
                        // which puts the centre finalBottomY above the bottom when the layer
                        // starts centred.
                        textLayer.setPosition(textLayer.getLayerWidth() / 2.0f + leftX, py * 2 - finalBottomY);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initClipAdapter() {
    }

    private void initPipClipAdapter(final TotalLayer timeLayer) {

    }
}
