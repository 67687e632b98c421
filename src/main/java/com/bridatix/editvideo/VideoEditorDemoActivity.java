/*
 * Hosts a video editing screen whose starting clips come from one of two sources, staged in static
 * or singleton state before the activity is created. The loadFromFile overloads put a one-item
 * selection into the LocalMediaLoader singleton and pass flags as intent extras. loadFromDraftBox
 * instead parses a saved draft JSON file into the static draftBox and remembers its
 * VideoCacheConfiguration. When getIntentData runs, it builds mediaList from the draft's concat
 * items if draftBox is set, otherwise from the loader's selection, then reads the extras.
 * findViews binds the layout's widgets to fields that the accessors and editing tools use.
 */
package com.bridatix.editvideo;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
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
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.popup.VariableSpeedPopupwindow;
import com.bridatix.editvideo.popup.VoiceRecordingPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.util.DemoUtil;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.videoeditor.LanSoEditor;
import android.os.AsyncTask;
import android.text.TextUtils;
import com.pritedex.base.util.UIHelper;
import com.pritedex.log.LoggerUtil;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.editvideo.model.UserLastVideoConfig;
import com.lansosdk.box.LSOFileNotSupportException;
import java.io.IOException;
import java.util.HashMap;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import com.pritedex.base.jk.OnListener;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.view.timeview.TimeLine;
import com.lansosdk.box.LSOLog;
import android.os.Vibrator;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.TimeUtil;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import android.graphics.RectF;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.net.bean.NetDataBean;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSORect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.self.OnBridaTixSimpleListener;
import android.view.KeyEvent;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.OnResumeListener;
import android.animation.Animator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;

/**
 * Screen-level view of EditVideoContract backed by EditVideoPresenter; most fields hold the
 * dialogs, popups and layout views used by the editing tools.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    /**
     * Cover picture most recently inserted; its path is compared with the last connect layer so
     * that picking a new cover deletes the earlier one first.
     */
    private MediaBean lastThumbMediaBean;
    private String localPath;
    private String videoId;
    /**
     * Chooses between exporting at once and the save-config plus enable-check path, and turns on
     * the random colour adjustment and watermark restore after loading.
     */
    private boolean isFromHttp;
    /**
     * Static, so the configuration from the last successful export is shared by every instance of
     * this activity.
     */
    /**
     * Static so that loadFromDraftBox can hand the draft's configuration to the instance it
     * starts; getIntentData sets it to null when the screen opens from a media selection instead
     * of a draft.
     */
    private static VideoCacheConfiguration cacheConfiguration;
    /**
     * Static, so it is shared by every instance of this activity; when it holds a non-zero width
     * and height, initEditPlayer creates the player at that size instead of the default.
     */
    /**
     * Static, so it is shared by every instance of this activity and outlives any single one;
     * onDestroy sets it back to null.
     */
    /**
     * Static, so the draft box and the cache configuration are shared by every instance of this
     * activity.
     */
    /**
     * Parsed draft shared through a static field; getIntentData takes its branch from whether this
     * is non-null, so it decides between draft and selection mode.
     */
    private static DraftBox draftBox;
    /**
     * 属性调整弹窗
     */
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    /**
     * Passed to the template request and replaced by the model it returns, so the next template
     * click starts from the last chosen model.
     */
    /**
     * Not read by this code except when it is handed unchanged to goNextEdit after a successful
     * export.
     */
    private Object aeModelObject;
    AnimationAddPopupWindow animationAddPopupWindow;
    /**
     * Set to the asset path of the animation chosen most recently, whatever its type.
     */
    String animationPath;
    AnimationPopupwindow animationPopupwindow;
    BackgroundDialog backgroundDialog;
    VideoBeautyDialog beautyDialog;
    ClipAdapter clipAdapter;
    /**
     * Both lists hold the same ClipBean objects: pipList is filled by copying the references out
     * of clipList, not by creating new beans.
     */
    /**
     * Holds the actions for a main clip; refreshClipAdapterItem enables or disables items by fixed
     * index, so the list needs at least eleven entries.
     */
    List<ClipBean> clipList;
    /**
     * Distance in pixels that the text style container slides in the subtitle animators.
     */
    /**
     * 文本编辑面板的高度
     */
    int containerHeight;
    CoverPopupWindow coverPopupWindow;
    CropPopupWindow cropPopupWindow;
    //特效
    SpecialEffectsDialog effectsDialog;
    ExportPopupWindow exportPopupWindow;
    FilterDialog filterDialog;
    /**
     * Supplies the clip menu as two parallel arrays, icons and titles; initClipRvData reads both
     * at the same index, so the icon array must be at least as long as the title array.
     */
    EditIconManager iconManager;
    /**
     * Set to false when the replace item opens the media selector; nothing in this class sets it
     * to true.
     */
    /**
     * Tells onActivityResult whether a plain picker result (1998) adds new media or replaces the
     * current clip.
     */
    private boolean isAddVideo;
    /**
     * The tail clip picked last, kept so it can be found and removed from the end of the connected
     * layers when another tail is picked.
     */
    private MediaBean lastMediaBean;
    //马赛克
    LSOMosaicRect lsoMosaicRect;
    MosaicPopupWindow mosaicWindow;
    /**
     * The one watermark layer on the timeline; a new pick deletes it before adding the
     * replacement, and export reads its position and scaled size.
     */
    private LSOLayer myWaterBitmapLayer;
    List<ClipBean> pipList;
    QuitEditPopupWindow quitEditPopupWindow;
    //软键盘显示处理工具
    private SoftInputUtil softInputUtil;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    StickerDialog stickerDialog;
    /**
     * 主菜单操作类型对应的子菜单弹窗
     */
    SubmenuPopupWindow submenuWindow;
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;
    SubtitlePopupWindow subtitleWindow;
    /**
     * Holds the layer created by the most recent subtitle; it is null when that add failed.
     */
    /**
     * Layer under edit. It is null when no edit is open, and every style handler then returns
     * without doing anything; the confirm button sets it back to null.
     */
    LSOLayer textLayer;
    /**
     * 编辑文字和贴纸,特效等具体样式的弹窗
     */
    TextStylePopupWindow textStylePopupWindow;
    /**
     * 缩略图控件的管理类
     */
    ThumbnailsManager thumbnailsManager;
    /**
     * Created in initTimeView; its total width follows the thumbnail strip's total width, minus 10
     * pixels after each width change.
     */
    TimeLinesManager timeLinesManager;
    /**
     * 转场动效的弹出窗口
     */
    TransitionPopupWindow transitionPopupWindow;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VideoAdjustDialog videoAdjustDialog;
    VideoNoTransparentDialog videoNoTransparentDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    VolumeDialog volumeDialog;
    private Dialog waterDialog;
    private Dialog waterDialog2;
    boolean updateEnable = false;
    /**
     * Set by the progress dialog's close button; the next progress callback clears it instead of
     * updating the message.
     */
    boolean isExportCanceled = false;
    /**
     * True once the vibration for the vertical centre line has fired; moving out of the 5 px zone
     * resets it to false. Because it starts true, the first entry into the zone does not vibrate
     * until the layer has left it once.
     */
    private boolean hasCenterVibrate = true;
    /**
     * Same once-per-entry vibration flag as hasCenterVibrate, but for the horizontal centre zone.
     */
    private boolean hasHorizontalVibrate = true;
    /**
     * Vibration flag for snapping to a multiple of 90 degrees; it is reset to false on leaving the
     * 1 degree zone and set back to true on touch up.
     */
    private boolean hasVibrate = true;
    /**
     * One CustomText instance is shared by every subtitle: each new subtitle loads its TextInfo
     * into it and then reads the rendered bitmap back from it.
     */
    /**
     * Working copy of the style being edited; each control changes it and then hands it to
     * updateTextLayer for textLayer.
     */
    CustomText customText = new CustomText();
    //软键盘是否显示
    boolean showSoftInput = false;
    //当前编辑的文字样式：4000颜色 4001描边 4002背景 4003阴影
    /**
     * Initial value kept as given.
     */
    int textStyleType = 4000;

    /**
     * Passes the editor layout to BaseActivity, which findViews later searches by id.
     */
    public VideoEditorDemoActivity() {
        super(R.layout.activity_video_operate);
    }

    @Override
    public void getIntentData() {
        // Draft mode: each concat item of the parsed draft becomes one entry in mediaList.
        if (null != draftBox) {
            // The field initialiser already creates mediaList, so this check only matters if the
            // field was set to null before this call.
            if (mediaList == null) {
                mediaList = new ArrayList<>();
            }
            // Items keep draft order, and each MediaBean gets only its path. For example, a draft
            // with three concat items appends three beans, item 0 first.
            for (int i = 0; i <draftBox.getConcatItems().size() ; i++) {
                MediaBean mediaBean = new MediaBean();
                 mediaBean.path =  draftBox.getConcatItems().get(i).getPath();
                 mediaList.add(mediaBean);
            }
            // Shows a loading indicator with a draft-loading message; nothing in this method hides
            // it.
            showLoading(" 正在加载草稿...");
        } else {
            // Selection mode: clears any leftover draft configuration so this session is not tied
            // to an earlier draft's cache.
            cacheConfiguration = null;
            // addAll copies the bean references into mediaList's own storage, so the next line's
            // call on the loader does not change what was copied here.
            mediaList.addAll(localMediaLoader.getSelects());
            // Called only after the selection has been copied, so the selection reaches mediaList
            // before the loader is told to cancel it.
            localMediaLoader.cancelAllSelectedOrAdded();
        }
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, which is the case for a draft launch because
        // loadFromDraftBox adds no extras. videoId is then null.
        isFromHttp = intent.getBooleanExtra("isFromHttp", false);
        videoId = intent.getStringExtra("videoId");
    }
    /**
     * Set by move, scale and rotate events from both the overlay and the player; onLayerTouchUp
     * uses it to decide whether to add an automatic keyframe, then clears it.
     */
    /**
     * Starts false.
     */
    boolean hasPropertyChange = false;
    /**
     * Each path becomes one LSOAsset in initView; an empty list ends setup with an error dialog.
     */
    /**
     * Read once by initVideo and cleared there, so the same media is not connected a second time.
     */
    /**
     * Raw-typed list that both branches of getIntentData append to; it holds the clips the editor
     * opens with.
     */
    List<MediaBean> mediaList = new ArrayList();

    /**
     * Returns the view bound in findViews, so it is null until findViews has run.
     */
    public RecyclerView getRvVideoOperate() {
        return rvVideoOperate;
    }

    /**
     * Returns the preview player bound in findViews, so it is null until findViews has run.
     */
    public LSOEditPlayer getEditPlayer() {
        return editPlayer;
    }

    /**
     * @param videoId 本地视频id
     * @param mediaBean 本地视频
     */
    public static void loadFromFile(Context context, String videoId,MediaBean mediaBean) {
        // Replaces the loader singleton's selection with just this bean, which getIntentData later
        // copies because no draft is staged. This overload always sends isFromHttp as true.
        List list = new ArrayList();
        list.add(mediaBean);
        LocalMediaLoader.getInstance(context).setSelects(list);

        Intent intent = new Intent(context, VideoEditorDemoActivity.class);
        intent.putExtra("isFromHttp", true);
        intent.putExtra("videoId", videoId);
        intent.putExtra("localPath", mediaBean.path);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * @param isFromHttp 是否来自网络
     * @param videoId 本地视频id
     * @param mediaBean 本地视频
     */
    public static void loadFromFile(Context context, Boolean isFromHttp,String videoId,MediaBean mediaBean) {
        // Same staging as the other overload, except that the caller chooses the isFromHttp value
        // carried in the intent.
        List list = new ArrayList();
        list.add(mediaBean);
        LocalMediaLoader.getInstance(context).setSelects(list);

        Intent intent = new Intent(context, VideoEditorDemoActivity.class);
        intent.putExtra("isFromHttp", isFromHttp);
        intent.putExtra("videoId", videoId);
        intent.putExtra("localPath", mediaBean.path);
        // Same new-task rule as the other launcher, for contexts that are not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * A null configuration returns at once, leaving both static fields unchanged and starting
     * nothing.
     */
    public static void loadFromDraftBox(Context context, VideoCacheConfiguration videoCacheConfiguration) {
        if (videoCacheConfiguration == null) {
            return;
        }
         // Stored before parsing, so it keeps the new value even when parsing fails and no
         // activity starts.
         cacheConfiguration = videoCacheConfiguration;
        // Reads the draft JSON from the configuration's path; fastjson then maps it onto DraftBox
        // fields by name.
        String json = FileUtil.readFile(cacheConfiguration.getJsonPath());
        draftBox = JSON.parseObject(json, DraftBox.class);
        // The activity is started only when parsing produces an object, so getIntentData always
        // sees a non-null draftBox in this flow.
        if (draftBox != null) {
            Intent intent = new Intent(context, VideoEditorDemoActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
    /**
     * 对视频添加的动效特效封面等横向滚动的控件
     */
    /**
     * Widget fields that stay null until findViews assigns them.
     */
    CustomHorizontalScrollView scrollView;
    /**
     * 显示视频和图片等缩略图
     */
    ThumbnailsView thumbnailsView;
    /**
     * 时间轴布局View
     */
    TimeLineView timeLineView;
    RelativeLayout container_all;
    RelativeLayout rlContainer;
    RelativeLayout rlTime;
    TextView tvTimeCurrent;
    TextView tvTimeTotal;
    TextView rotationAngle;
    RelativeLayout centerVertical;
    RelativeLayout centerHorizontal;
    ImageView addVideoIcon;
    RelativeLayout container;
    RecyclerView recycleViewClip;
    /**
     * saveFrame and deleteFrame are shown or hidden by the clip and sound menu entries.
     */
    /**
     * Shown on strip selection only when the current connect layer has no key frame; every cancel
     * or timeline click hides it, together with deleteFrame.
     */
    ImageView saveFrame;
    ImageView deleteFrame;
    ImageView returnIv;
    ImageView finishIv;
    Button export;

    ImageView soundReturnIv;
    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;
    ImageView confirm;
    TabLayout tabLayout;

    EditText inputText;
    private TextWatcher subtitleTextWatcher;

    LinearLayout fontEntiretyContainer;
    RecyclerView fontEntiretyList;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;
    RelativeLayout fontColorContainer;
    RecyclerView fontColorsList;
    LinearLayout fontAttributeAdjustContainer;
    //属性
    TextView fontAttributeTitle;
    CustomSeekBar attributeAdjustSeekBar;

    /**
     * findViewById searches the activity's current content view, so these lookups find nothing
     * until the layout given to the constructor has been inflated. Each cast assumes the matching
     * id in that layout has the stated type; a different type throws ClassCastException.
     */
    private void findViews() {
        scrollView = (CustomHorizontalScrollView) findViewById(R.id.horizontal_scrollview);
        thumbnailsView = (ThumbnailsView) findViewById(R.id.thumbnails_view);
        timeLineView = (TimeLineView) findViewById(R.id.time_line_view);
        container_all = (RelativeLayout) findViewById(R.id.bridatix_container_rl);
        rlContainer = (RelativeLayout) findViewById(R.id.the_container);
        editPlayer = (LSOEditPlayer) findViewById(R.id.preview);
        layerTouchView = (LSOLayerTouchView) findViewById(R.id.id_video_comp_layer_touch);
        rlTime = (RelativeLayout) findViewById(R.id.rl_time);
        tvTimeCurrent = (TextView) findViewById(R.id.tv_time_current);
        tvTimeTotal = (TextView) findViewById(R.id.tv_time_total);
        vPlay = (ImageView) findViewById(R.id.v_play);
        rotationAngle = (TextView) findViewById(R.id.video_rotation_tv);
        centerVertical = (RelativeLayout) findViewById(R.id.video_edit_center_vertical);
        centerHorizontal = (RelativeLayout) findViewById(R.id.video_edit_center_horizontal);
        rl_operate = (RelativeLayout) findViewById(R.id.rl_operate);
        addVideoIcon = (ImageView) findViewById(R.id.iv_operate_add_video);
        rvVideoOperate = (RecyclerView) findViewById(R.id.rv_video_operate);
        rvVideoOperate2 = (RecyclerView) findViewById(R.id.rv_video_operate2);
        container = (RelativeLayout) findViewById(R.id.container);
        recycleViewClip = (RecyclerView) findViewById(R.id.rv_clip);
        rlClip = (RelativeLayout) findViewById(R.id.rl_clip);
        llSound = (LinearLayout) findViewById(R.id.video_edit_ll_sound);
        mosaicView = (MosaicView2) findViewById(R.id.mosaic_view);
        saveFrame = (ImageView) findViewById(R.id.add_key_frame);
        deleteFrame = (ImageView) findViewById(R.id.delete_key_frame);
        returnIv = (ImageView) findViewById(R.id.video_edit_iv_return);
        finishIv = (ImageView) findViewById(R.id.video_edit_iv_finish);
        export = (Button) findViewById(R.id.video_edit_tv_export);
        soundReturnIv = (ImageView) findViewById(R.id.video_edit_iv_sound_return);
        musicLL = (LinearLayout) findViewById(R.id.video_edit_ll_music);
        soundEffectsLL = (LinearLayout) findViewById(R.id.video_edit_ll_sound_effects);
        soundRecordingLL = (LinearLayout) findViewById(R.id.ll_sound_recording);
        // The text-style editing panel: an input field, tabs, font and colour lists, and a seek
        // bar for a font attribute, all found inside the same layout.
        textStyleEditContainer = (LinearLayout) findViewById(R.id.popup_layout_video_text_edit_container);
        confirm = (ImageView) findViewById(R.id.ae_text_edit_popup_iv_confirm);
        tabLayout = (TabLayout) findViewById(R.id.text_edit_popup_tab);
        inputText = (EditText) findViewById(R.id.text_edit_popup_text_style_inputText);
        fontEntiretyContainer = (LinearLayout) findViewById(R.id.text_edit_popup_text_style_entirety_ll);
        fontEntiretyList = (RecyclerView) findViewById(R.id.text_edit_popup_text_style_recyclerview);
        textColorTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_color);
        textBorderTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_border);
        textBackgroundTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_background);
        textShadowTitle = (TextView) findViewById(R.id.ae_text_edit_popup_text_style_text_shadow);
        fontColorContainer = (RelativeLayout) findViewById(R.id.text_edit_popup_text_style_colors_rl);
        fontColorsList = (RecyclerView) findViewById(R.id.text_edit_popup_test_style_colors_recyclerview);
        fontAttributeAdjustContainer = (LinearLayout) findViewById(R.id.text_edit_popup_text_style_seekbar_ll);
        fontAttributeTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_attribute);
        attributeAdjustSeekBar = (CustomSeekBar) findViewById(R.id.text_edit_popup_text_style_adjust_attribute);
        // The second return button only hides the rl_operate panel. The handler overrides onClick1
        // of OnClickNoDoubleListener, not onClick.
        findViewById(R.id.video_edit_iv_return1).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                rl_operate.setVisibility(View.GONE);
            }
        });
    }

/*
 * Runs the video editing screen. initView creates and attaches the presenter, turns each mediaList
 * path into an LSOAsset, starts the edit player, and fills two horizontal menus that share one
 * click listener. That listener first clears the layers on the touch view. It then switches on a
 * menu title to show the clip, sound or more panels, or to open dialogs and popups for stickers,
 * effects, ratio, canvas blur, mosaic and watermarks, whose callbacks forward the user's choices
 * to the presenter. Fields such as addEffectTimeUs, lsoMosaicRect and aeModelObject carry values
 * from the menu click to the callbacks that fire later.
 */
/**
 * Implements EditVideoContract.View so the presenter attached in initView can call back into this
 * screen.
 */

    /**
     * Hidden whenever rlClip is revealed by a strip selection.
     */
    // 主轴视频
    LinearLayout llSound;   //声音
    /**
     * Panel shown when a main-track strip or a picture-in-picture timeline is selected, and hidden
     * again on cancel or on any other timeline click.
     */
    RelativeLayout rlClip;  //剪辑
    RelativeLayout rl_operate; //更多操作
    RecyclerView rvVideoOperate; //操作
    RecyclerView rvVideoOperate2; //水印 片尾

    ImageView vPlay;           // 播放按钮
    /**
     * 显示视频或图片的控件
     */
    //提供编辑视频功能的“播放器”
    /**
     * Built by initEditPlayer from the loaded assets; the play button toggles it, and the effects
     * entry reads its current time.
     */
    LSOEditPlayer editPlayer;  // 播放器
    /**
     * Starts at zero.
     */
    /**
     * Captured when the effects dialog is opened, so an MV preview starts at that playhead
     * position even if playback moves on while the dialog is up.
     */
    private long addEffectTimeUs = 0;//特效/MV起始时间(us)

    @Override
    protected void initHandler(Message msg) {
        // Only message 1104 closes the screen; any other message is ignored here.
        if (msg.what == 1104) {
            finish();
        }
    }

    @Override
    public void initView() {
        findViews();

        // The presenter must exist and be attached before the menu callbacks below can call it.
        presenter = new EditVideoPresenter();
        presenter.attachView(this);

        initClickEvent();

        initLayerTouchView();
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(getApplicationContext());

        List<LSOAsset> lsoVideoList = new ArrayList<>();
        // An exception from any single LSOAsset aborts the whole load; the dialog is shown and the
        // return skips the player, menus and play button setup.
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                lsoVideoList.add(new LSOAsset(mediaList.get(i).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }
        // An empty mediaList builds no assets and ends setup in the same way.
        if (lsoVideoList.isEmpty()) {
            DemoUtil.showDialog(this, "视频加载失败.请查看打印信息");
            return;
        }

        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets isAddVideo before opening the selector.
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });


        // The player is set up only once every asset has loaded.
        initEditPlayer(lsoVideoList);

        List<IconNameItem> iconNameItemList = new ArrayList<>();
        // Icons and titles are paired by index, and the loop length comes from the title array, so
        // the icon array must be at least that long.
        for (int i = 0; i < iconManager.getVideoMenuTitle().length; i++) {
            iconNameItemList.add(new IconNameItem(iconManager.getVideoMenuIcon()[i], iconManager.getVideoMenuTitle()[i]));
        }
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(iconNameItemList, this);
        rvVideoOperate.setAdapter(mainMenuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate2.setLayoutManager(linearLayoutManager2);

        MainMenuAdapter.OnClickListener onClickListener = new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i, String title) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                // Dispatches on the title of the tapped entry, so both menus reach their tools.
                switch (title) {
                    case "剪辑"://剪辑
                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);

                        // The value is -1 either when the presenter is null or when it reports no
                        // video; in both cases a toast is shown and the thumbnail strip is not
                        // checked.
                        int currentIndex = isPresenterNull() ? -1 : presenter.getCurrentVideoIndex();
                        if (currentIndex == -1) {
                            onToast(" 选中主轴视频传入索引不正确 ",false);
                            break;
                        }
                        thumbnailsManager.checkThumbnailsStrip(currentIndex);
                        break;
                    case "文字"://文字
                        initSubtitlePopupWindow();
                        break;
                    case "贴纸"://贴纸
                        // The dialog is created once and reused, but a new select listener is set
                        // on each open and replaces the previous one.
                        if (stickerDialog == null) {
                            stickerDialog = new StickerDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_sticker, true);
                        }


                        stickerDialog.mAdapterContent.setOnStickerSelectListener(new StickerAdapter.OnStickerSelectListener() {
                            @Override
                            public void onSelected(ImageView imageView, int index, StickerBean sticker) {
                                LSOLayer layer = null;
                                // GIF stickers are added by path; other stickers are added by
                                // their id.
                                if (sticker.isGif) {
                                    if (!isPresenterNull()) {
                                        layer = presenter.addGifLayer(sticker.path, "sticker", getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }

                                } else {
                                    if (!isPresenterNull()) {
                                        layer = presenter.addBitmapLayer(sticker.id, "sticker", getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }
                                }
                                // The layer stays null when the presenter is null, so a failure
                                // toast is shown and no dismiss hook is set.
                                if (layer == null) {
                                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_add_sticker_fail), true);
                                    return;
                                }

                                LSOLayer finalLayer = layer;
                                // Selection waits until the dialog closes, and each pick replaces
                                // the dismiss listener, so only the most recently added sticker
                                // becomes selected.
                                stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        if (finalLayer != null) {
                                            selectLayer(finalLayer);
                                        }
                                    }
                                });
                            }
                        });
                        stickerDialog.setBottom();
                        stickerDialog.show();
                        break;
                    case "特效"://MV特效
                        if (effectsDialog == null) {
                            effectsDialog = new SpecialEffectsDialog(VideoEditorDemoActivity.this, false, R.layout.dialog_specialeffects);
                        }
                        // Read before the dialog is shown, so that effect previews use the time at
                        // which the menu was tapped.
                        addEffectTimeUs = editPlayer.getCurrentTimeUs();
                        effectsDialog.setOnSpecialEffectsAddListener(new SpecialEffectsDialog.OnSpecialEffectsAddListener() {
                            @Override
                            public void OnSpecialEffectsAdd(int position, SpecialEffectsBean effectsBean) {
                                if (isPresenterNull()) return;
                                if (effectsBean.isMv) {
                                    presenter.addLSOMvEffectPreview(effectsBean.colorPath, effectsBean.maskPath, addEffectTimeUs);
                                } else {
                                    // JSON effects report -1 on failure, which triggers a toast;
                                    // MV previews give no result to check.
                                    int layerId = presenter.addLSOEffectPreview(effectsBean.jsonPath, true);
                                    if (layerId == -1)
                                        onToast(getResources().getString(R.string.add_fail), false);
                                }
                            }

                            @Override
                            public void OnConfirm(boolean isMv) {
                                if (isPresenterNull()) return;
                                if (isMv)
                                    presenter.addMvEffectComplete();
                                else
                                    presenter.addLSOEffectComplete();
                            }

                            @Override
                            public void OnCancel(boolean isMv) {
                                if (isPresenterNull()) return;
                                if (isMv)
                                    presenter.cancelLSOMvEffect();
                                else
                                    presenter.cancelLSOEffect();
                            }
                        });
                        effectsDialog.setBottom();
                        effectsDialog.show();
                        break;
                    case "更多"://其他操作
                        rl_operate.setVisibility(View.VISIBLE);
                        break;
                    case "声音"://声音
                        llSound.setVisibility(View.VISIBLE);
                        rlClip.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        rvVideoOperate.setVisibility(View.GONE);

                        break;
                    case "模板":
                        // Runs only when LanSoEditor.bridaTixRequest is set; the lambda stores the
                        // model the request returns.
                        if (LanSoEditor.bridaTixRequest != null) {
                            LanSoEditor.bridaTixRequest.onModelClick(VideoEditorDemoActivity.this, aeModelObject, model -> aeModelObject = model);
                        }
                        break;
                    case "比例"://更改视频比例
                        // A new ratio dialog is built on every click, unlike the sticker and
                        // effect dialogs.
                        videoSizeRatioDialog = new VideoSizeRatioDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_proportion);
                        videoSizeRatioDialog.setBottom();
                        videoSizeRatioDialog.show();
                        videoSizeRatioDialog.setOnCheckVideoRatioListener(new VideoSizeRatioDialog.OnCheckVideoRatioListener() {
                            @Override
                            public void onCheckRatio(float width, float height, LSORatioType ratioType) {
                                if (isPresenterNull()) return;
                                presenter.setVideoSizeRatio(ratioType);
                            }
                        });
                        break;
                    case "加水印":
                        jumpToSelectorAc(1, 2000);
                        break;
                    case "画中画":
                        jumpToSelectorAc(1, 1999);
                        break;
                    case "马赛克":
                        // The popup is built once, 180dp tall converted to pixels, and reused
                        // afterwards.
                        if (mosaicWindow == null) {
                            View view = getLayoutInflater().inflate(R.layout.popupwindow_mosaic, null);
                            int height = MeasureUtil.dip2px(VideoEditorDemoActivity.this, 180);
                            mosaicWindow = new MosaicPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, height, VideoEditorDemoActivity.this);
                            mosaicWindow.cancelEnable(false);
                        }
                        // Resets the popup type before each open.
                        mosaicWindow.setType(-1);
                        // Without a current layer, this return leaves the whole click handler, so
                        // the popup is not shown and no layers are locked.
                        LSOLayer lsoLayer = isPresenterNull() ? null : presenter.getCurrentLayer();
                        if (lsoLayer == null) {
                            return;
                        }

                        mosaicWindow.setBottomPopup(rvVideoOperate);
                        mosaicWindow.setOnMosaicClickListener(new MosaicPopupWindow.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int type, float progress) {
                                // Slider changes for type 1 set the pixel width; they are ignored
                                // until a rect has been created.
                                if (type == 1 && lsoMosaicRect != null) {
                                    lsoMosaicRect.setPixelWidth(progress);
                                }
                            }

                            @Override
                            public void onTypeChange(int type) {
                                if (type == 1) {
                                    // Each switch to type 1 adds a new rect and sets the slider to
                                    // its pixel width times 100, for example 0.05 gives 5.
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    // Any other type removes the rect held in lsoMosaicRect from
                                    // the layer.
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancel removes every mosaic rect on the layer, but only when at
                                // least one was created in this or an earlier session.
                                if (lsoMosaicRect != null) {
                                    lsoLayer.removeAllMosaicRect();
                                }
                            }
                        });
                        mosaicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Undoes the lockAllLayer call made when the popup opens and hides
                                // the mosaic view.
                                presenter.unLockAllLayer();
                                mosaicView.setVisibility(View.GONE);
                            }
                        });
                        // Layers are locked only after the listeners are attached, so each open is
                        // paired with an unlock on dismiss.
                        presenter.lockAllLayer();
                        break;
                    case "画布"://背景模糊
                        if (backgroundDialog == null) {
                            backgroundDialog = new BackgroundDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_background);
                        }
                        // The dialog may be created even when nothing is shown because the
                        // presenter or the current connect layer is missing.
                        if (isPresenterNull()) return;
                        ConnectLayer connectLayer = presenter.getCurrentConnectLayer();
                        if (connectLayer == null)
                            return;
                        // The slider starts at the current clip's existing blur level.
                        backgroundDialog.indicatorSeekBar.setProgressValue(connectLayer.getBackgroundBlurLevel());
                        backgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
                                // Every progress change applies the blur at once, passing the
                                // dialog's apply-all choice.
                                presenter.setVirtualBackground(progress, backgroundDialog.isApplyAll());
                            }

                            @Override
                            public void onChangeStart(float progress) {

                            }

                            @Override
                            public void onChangeEnd(float progress) {

                            }
                        });
                        backgroundDialog.setBottom();
                        backgroundDialog.show();
                        break;
                    case "水印":
                        // The watermark dialog is built once with getDD(true), only when
                        // bridaTixRequest is set, and is shown only if it is not already showing.
                        if (LanSoEditor.bridaTixRequest != null && waterDialog == null) {
                            waterDialog = getDD(true);
                        }
                        if (waterDialog != null) {
                            if (!waterDialog.isShowing()) {
                                waterDialog.show();
                            }
                        }
                        break;
                    case "片尾":
                        // Same pattern as the watermark entry, using getDD(false) and its own
                        // dialog field.
                        if (LanSoEditor.bridaTixRequest != null && waterDialog2 == null) {
                            waterDialog2 = getDD(false);
                        }
                        if (waterDialog2 != null) {
                            if (!waterDialog2.isShowing()) {
                                waterDialog2.show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        mainMenuAdapter.setOnClickListener(onClickListener);

        List<IconNameItem> stickerList = new ArrayList<>();
        // Builds three fixed items: two drawables with titles, plus an add icon titled "更多".
        for (int i = 0; i < 3; i++) {
            int drawable = 0;
            if (i == 0) {
                drawable = R.drawable.abc_water;
            } else if (i == 1) {
                drawable = R.drawable.abc_123;
            }
            if (i == 2) {
                drawable = R.drawable.icon_add;
            }
            String title = "";
            if (i == 0) {
                title = "水印";
            } else if (i == 1) {
                title = "片尾";
            }
            if (i == 2) {
                title = "更多";
            }
            stickerList.add(new IconNameItem(drawable, title));
        }

        MainMenuAdapter mainMenuAdapter2 = new MainMenuAdapter(stickerList, this);
        // The second menu shares the same listener, so its clicks are also resolved through
        // the tapped entry's title.
        mainMenuAdapter2.setOnClickListener(onClickListener);
        rvVideoOperate2.setAdapter(mainMenuAdapter2);


        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between pause and play based on the player's current state.
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        // The clip list is set up last, after the player and both menus.
        initClipRv();
    }

/*
 * Runs the video editing screen. Picked media is loaded into the presenter as connected layers, a
 * single watermark bitmap layer and a single tail clip can be added, and the timeline is exported
 * through LSOEditPlayer. When isFromHttp is set, each loaded layer gets random brightness,
 * contrast and saturation, and the saved watermark is restored. Before export the watermark
 * placement is saved, and export then waits on an enable check. myWaterBitmapLayer and
 * lastMediaBean are shared by the pick dialog, the saved-config restore and the export button, and
 * isExportCanceled links the progress dialog's close button to the progress listener.
 */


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
                return;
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
                    List<ConnectLayer> connectLayers = presenter.getConnectLayers();
                    if (connectLayers != null && !connectLayers.isEmpty()) {
                        if (connectLayers.get(connectLayers.size() - 1).getPath().equals(lastMediaBean.path)) {
                            presenter.deleteConnectLayer(connectLayers.size() - 1);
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
                    if (LanSoEditor.bridaTixRequest != null) LanSoEditor.bridaTixRequest.saveVideoConfig(hashMap);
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
            if (thumbnailsManager != null) {
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
            }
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
            if (myWaterBitmapLayer == null) {
                return;
            }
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
                    List<ConnectLayer> connectLayers = presenter.getConnectLayers();
                    if (connectLayers != null && !connectLayers.isEmpty()) {
                        if (connectLayers.get(connectLayers.size() - 1).getPath().equals(lastMediaBean.path)) {
                            presenter.deleteConnectLayer(connectLayers.size() - 1);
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

/*
 * Connects the thumbnail strip, the timeline rows, the horizontal scroll view, the editing player
 * and the touch-editing overlay, and turns their drag, click and scroll callbacks into presenter
 * calls. Pixel distances become microseconds at one second per Constant.PERBITMAP_SIZE pixels. A
 * selected thumbnail strip and a selected timeline exclude each other, because each selection
 * clears the other. initTimeView creates timeLinesManager, and the scroll view's limit callbacks
 * use it, so initTimeView has to run before those callbacks fire. Cover picking keeps
 * lastThumbMediaBean so that each new cover replaces the earlier cover layer.
 */
/**
 * 视频编辑界面
 */









    /**
     * Builds both managers and registers every callback; thumbnailsManager must exist first
     * because the timeline's starting width comes from it.
     */
    private void initTimeView() {
        thumbnailsManager = new ThumbnailsManager(this, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);
        //设置时间线布局View的管理类
        timeLinesManager = new TimeLinesManager(timeLineView);
        // Initial width is taken unchanged; later updates through onTotalWidthChange subtract 10
        // pixels to match the scroll view.
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        UIHelper.showLog("时间轴长度", thumbnailsManager.getTotalWidth());
        timeLineView.setTimeLinesManager(timeLinesManager);
        //对缩略图管理类设置选中回调，取消选中回调方法
        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(final int position) {
                // Clears any timeline selection, so that only the strip selection stays active.
                timeLinesManager.clearCheck();
                if (isPresenterNull()){
                    return;
                }
                // The presenter records the selected position first, so getCurrentLayer on the
                // next line returns that strip's layer for the touch overlay.
                presenter.setCheckLayer(position);
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                refreshClipAdapterItem(true);
                // The key-frame buttons are reset only when the panel goes from hidden to shown;
                // reselecting while the panel is open leaves them as they are.
                if (rlClip.getVisibility()==View.GONE){
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    // A layer with key frames looks up the frame at the player's current time; a
                    // layer without key frames shows save and hides delete.
                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()){
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    }else{
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }
                if (submenuWindow!=null){
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow!=null){
                    textStylePopupWindow.dismiss();
                }
                // Playback is paused on every strip selection, after the popups for the previous
                // timeline are dismissed.
                pause();

            }

            @Override
            public void onCancelChecked(int position) {
                // Cancelling a strip hides the panel and both key-frame buttons, and detaches
                // every layer from the touch overlay.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });
        //过渡图标点击回调
        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(final int videoPosition) {
                // The popup is built once, on the first click, with a height equal to the scroll
                // view plus the operation list; later clicks reuse it.
                if (transitionPopupWindow == null) {
                    View transitionView = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    int transHeight = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(transitionView, ViewGroup.LayoutParams.MATCH_PARENT, transHeight, VideoEditorDemoActivity.this);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);
                // The listener is replaced on each click, so its callbacks always act on the
                // videoPosition of the latest click.
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String transitionType, int transitionIndex, long transitionDuration) {
                        // Transition index 0 removes the strip's transition mark; any other index
                        // marks it with the chosen duration.
                        if (transitionIndex!=0){
                            thumbnailsManager.setTransitionStatus(videoPosition, transitionDuration);
                        }else{
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        }

                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A zero duration is ignored, and a new duration is applied only to a
                        // strip that already has a transition.
                        if (duration!=0){
                            if(thumbnailsManager.getThumbnailStrips().get(videoPosition).isHasTransition()){
                                thumbnailsManager.setTransitionStatus(videoPosition, duration);
                            }
                        }

                    }
                });
            }
        });
        //过渡时间变化回调
        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int position, long duration) {
                if (isPresenterNull()){
                    return;
                }
                // Duration changes that come from the strip itself are passed to the presenter
                // with the flag false.
                presenter.setChangeTransitionDuration(position,duration,false);
            }
        });


        //控件中间的图片拖动时的回调，用来更新对应layer的时间位置
        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            // Left, right and prepare drag events are not handled here; only their End variants
            // update times.
            @Override
            public void onLeftChange(int position, float maxDis, float minDis) {
            }

            @Override
            public void onRightChange(int leftPosition, float maxDis, float minDis) {
            }

            @Override
            public void onPrepare(int position) {
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean isInit) {
                // The scroll view and the timeline get the same width, 10 pixels less than the
                // strips; the first layout also resets the minimum scroll to 0.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (isInit) {
                    scrollView.setMinScrollDistance(0);
                }
            }

            @Override
            public void onLeftChangeEnd(int index, float xDistance, boolean isEnd) {
                // A drag of zero pixels changes nothing and returns before touching the presenter.
                if (xDistance == 0) {
                    return;
                }
                if (isPresenterNull()){
                    return;
                }
                //被裁剪开始时间戳
                long oldStartUs = presenter.getCutStarTimeUs();
                //被裁剪结束时间戳
                long oldEndUs = presenter.getCutEndTimeUs();
                // A -1 from either getter is only logged; the method goes on and uses the value in
                // the arithmetic below.
                if (oldStartUs == -1 || oldEndUs == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Dragging exactly PERBITMAP_SIZE pixels gives 1,000,000 µs. A positive xDistance
                // moves the cut start later by that amount, and the layer's duration is reduced by
                // the same amount.
                long deltaUs = (long) (xDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long startTimeUs = oldStartUs + deltaUs;
                //设置不执行滚动,第一帧位置不能小于分隔符
                scrollView.setMinScrollOffsetDistance(xDistance, index == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                // Intermediate drag events only move scroll limits and redraw the time text; the
                // cut and the timeline offsets are applied once, at drag end.
                if (isEnd) {
                    long newDuration = presenter.getDuration() - deltaUs;
                    // A start that would fall below zero is clamped to 0, but newDuration still
                    // subtracts the full delta.
                    presenter.setCutoffLayerDuration(startTimeUs < 0 ? 0 : startTimeUs, oldEndUs, newDuration);
                    //缩略图拖动结束了才更新
                    timeLinesManager.updateTimeLineStartTimeMapStrip(xDistance, index == 0);
                }
            }

            @Override
            public void onRightChangeEnd(int index, float xDistance, boolean isEnd) {
                if (xDistance == 0) {
                    return;
                }
                if (isPresenterNull()){
                    return;
                }
                //被裁剪开始时间戳
                long oldStartUs = presenter.getCutStarTimeUs();
                //被裁剪结束时间戳
                long oldEndUs = presenter.getCutEndTimeUs();
                if (oldStartUs == -1 || oldEndUs == -1) {
                    Log.e(" Langsong Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Same pixel-to-time conversion as the left side, added to the end instead. For
                // example, dragging -PERBITMAP_SIZE/2 pixels gives -500,000 µs, so both the end
                // time and the duration shrink by half a second.
                long deltaTimeUs = (long) (xDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long endTimeUs = oldEndUs + deltaTimeUs;
                scrollView.setMaxScrollOffsetDistance(xDistance);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (isEnd) {
                    long newDuration = presenter.getDuration() + deltaTimeUs;
                    presenter.setCutoffLayerDuration(oldStartUs, endTimeUs, newDuration);
                    //缩略图拖动结束了才更新
                    timeLinesManager.updateTimeLineStartTimeMapStrip(xDistance,false);
                }
            }
        });

        //初始化左右的距离
        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float leftDistance, float rightDistance) {
                // Distances are truncated to int; the right one loses 10 pixels, the same offset
                // applied to the total width.
                scrollView.setMinScrollDistance((int) leftDistance);
                scrollView.setMaxScrollDistance((int) rightDistance - 10);
            }
        });


        /************ 开始初始化时间轴相关的回调接口 ***************/
        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                // A timeline click first clears strip selection, the clip panel, the key-frame
                // buttons and the overlay, and only then handles the timeline's own type.
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                // Types not listed here get only the clearing above; effect and audio open
                // settings but do not bind the touch overlay.
                switch (timeLine.getType()) {
                    case "sticker"://贴纸
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "pip"://画中画
                        if (submenuWindow != null) {
                            submenuWindow.dismiss();
                        }
                        if (textStylePopupWindow != null) {
                            textStylePopupWindow.dismiss();
                        }
                        // Picture-in-picture opens no settings popup: it closes the open popups,
                        // marks the layer selected and reuses the clip panel with the key-frame
                        // buttons hidden.
                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);

                        break;
                    case "subtitle"://字幕
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle), "subtitle", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "water_mark"://水印
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", timeLine.getTotalLayer());
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "effect"://特效
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title), "effect", timeLine.getTotalLayer());
                        break;
                    case "audio"://音效
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music), "audio", timeLine.getTotalLayer());
                        break;
                }
            }

            @Override
            public void onCancelChecked(TimeLine timeLine) {
                // The attribute popup is dismissed in every case. A non-null timeline also closes
                // the menus, while a null one cancels the strip selection instead.
                if (adjustAttributePopupWindow != null && adjustAttributePopupWindow.isShowing()) {
                    adjustAttributePopupWindow.dismiss();
                }
                if (timeLine != null) {
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                } else {
                    thumbnailsManager.cancelCheck();
                }
                rlClip.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });
        timeLinesManager.setOnTimeLineLongClickListener(new TimeLinesManager.OnTimeLineLongClickListener() {
            @Override
            public void onLongClickTimeLine(TimeLine timeLine) {
            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {

            }

            @Override
            public void onSuccessChange(TimeLine timeLine, float minSecond, float maxSecond) {
                //秒转换为微秒
                if (isPresenterNull()){
                    return;
                }
                // Only the new start is sent, converted from seconds to microseconds; for example,
                // 1.5 s becomes 1,500,000 µs.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), (long) (minSecond * 1000 * 1000));
            }
        });
        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {
            @Override
            public void onChangeStop(TimeLine timeLine, float oldStartSecond, float oldEndSecond, float startSecond, float endSecond) {
                //秒转换为微秒
                long duration = (long) ((oldEndSecond - oldStartSecond) * 1000 * 1000);
                if (isPresenterNull()){
                    return;
                }
                // Sends the old start and duration together with the new start and end, all in
                // microseconds, with the flag false.
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(), (long) (oldStartSecond * 1000 * 1000), duration, (long) (startSecond * 1000 * 1000), (long) (endSecond * 1000 * 1000), false);
            }

            @Override
            public void onDelete(TimeLine timeLine, int index) {
                if (isPresenterNull()){
                    return;
                }
                // Removes the layer behind the deleted timeline; the timeline index is not used.
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }

            @Override
            public void onChangeTimeLine(TimeLine timeLine) {
                // Only logs the change; no state is updated here.
                UIHelper.showLog("时间轴变化");
                UIHelper.showLog(timeLine.getTotalLayer());
            }
        });


    }






    /**
     * 初始化横向滚动布局的回调
     */
    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollXYListener(new CustomHorizontalScrollView.OnScrollXYListener() {
            @Override
            public void onScroll(int l, int t) {
                // Every horizontal scroll offset is converted into a time and the player seeks to
                // it, so the preview follows the scroll position.
                distanceTransTimeAndSeekTo(l);
            }
        });

        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                // A touch-driven scroll pauses the player only while it is playing.
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });
        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {//限制时间线ui位置
            @Override
            public void onMinLimitChange(float maxScrollDistance, boolean firstFrameMinScroll) {
                // Limits are shifted by half the screen width to match the timeline's coordinates;
                // for example, on a 1080-pixel screen a distance of 200 becomes 740.
                int minDistance = (int) (maxScrollDistance + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyLeftLimit(minDistance, firstFrameMinScroll);
            }

            @Override
            public void onMaxLimitChange(float maxScrollDistance) {
                int maxDis = (int) (maxScrollDistance + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyRightLimit(maxDis);
            }
        });

        scrollView.getAddCoverView().setOnClickListener(view -> {
            // Cover picking needs bridaTixRequest to be set and at least one connect layer;
            // otherwise the click does nothing.
            if (LanSoEditor.bridaTixRequest==null){
                return;
            }
            List<ConnectLayer> connectLayers = presenter.getConnectLayers();
            if (connectLayers==null||connectLayers.size()==0){
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            // Collects the paths of every connect layer, in order, as the frames the chooser
            // offers.
            for (ConnectLayer connectLayer : connectLayers) {
                paths.add(connectLayer.getPath());
            }
            LanSoEditor.bridaTixRequest.onChooseThumb(VideoEditorDemoActivity.this, paths, new OnListener<Bitmap>() {
                @Override
                public void onListen(Bitmap bitmap) {
                    // A null bitmap from the chooser leaves the cover icon and the layers
                    // unchanged.
                    if (bitmap==null){
                        return;
                    }
                    scrollView.setAddCoverViewIcon(bitmap);
                    if (lastThumbMediaBean!=null){
                        List<ConnectLayer> conFresh = presenter.getConnectLayers();
                        // The earlier cover layer is deleted only while it is still the last
                        // connect layer with the same path, so repeated picks do not stack up
                        // covers.
                        if (conFresh!=null&&conFresh.size()>0&&conFresh.get(conFresh.size()-1).getPath().equals(lastThumbMediaBean.path)){
                            presenter.deleteConnectLayer(conFresh.size()-1);
                        }
                    }
                    List<MediaBean> list = new ArrayList<>();
                    MediaBean mediaBean = new MediaBean();
                    // The new layer's path is the file the scroll view reports for the cover, not
                    // the chooser's bitmap itself.
                    mediaBean.path = scrollView.getCoverFilePath();
                    list.add(mediaBean);
                    lastThumbMediaBean = mediaBean;
                    insertPicture(list,true,false,new OnListener<List<LSOLayer>>() {
                        @Override
                        public void onListen(final List<LSOLayer> lsoLayers) {
                            // When the insert returns layers, the last one is given a display
                            // duration of 100 milliseconds, converted to microseconds.
                            if (lsoLayers!=null&&lsoLayers.size()>0){
                                lsoLayers.get(lsoLayers.size()-1).setDisplayDurationUs(UIHelper.timeMs2Us(100L));
                            }
                        }
                    });
                }
            });
        });
    }

/*
 * Hosts the video editing screen: an LSOEditPlayer renders the preview, an LSOLayerTouchView over
 * it lets the user select, move, scale, rotate and delete layers, and thumbnail and timeline
 * managers mirror which clip or layer is chosen. Layer lists, durations and keyframes live in the
 * presenter; this activity forwards touch and playback events to it and updates popups and guide
 * lines. Setup is asynchronous: initEditPlayer registers player listeners, then onCreateAsync
 * calls init, which sizes the overlay and runs the remaining setup before the preview starts.
 * Property changes made during a drag are recorded in hasPropertyChange and become an automatic
 * keyframe when the finger lifts.
 */

    /**
     * Every menu click clears all layers on this view before the chosen tool opens.
     */
    /**
     * 编辑画面的控件
     */
    LSOLayerTouchView layerTouchView;  //图层Touch的view.
    MosaicView2 mosaicView;       //马赛克view.

    LinearLayout textStyleEditContainer; //字幕弹窗的容器


    /**
     * 初始化监听, 并设置手动保存关键帧的按钮
     */
    private void initCompositionManager() {

        // With no presenter, neither the listeners nor the save button handler are installed, so
        // the button then does nothing.
        if (isPresenterNull()) {
            return;
        }

        presenter.initListener();

        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPresenterNull()) {
                    return;
                }
                // Stores a keyframe at the player's current position, independent of whether
                // anything was dragged.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());

            }
        });
    }

    /**
     * Converts a scroll distance into a playback time and seeks there; it acts only while paused,
     * and negative distances are ignored.
     */
    public void distanceTransTimeAndSeekTo(float dis) {
        if (editPlayer == null || editPlayer.isPlaying()) {
            return;
        }
        if (scrollView == null || tvTimeCurrent == null) {
            return;
        }
        if (dis >= 0) {

            // Position of the distance between the minimum and maximum scroll distance; e.g. min
            // 100, max 1100 and dis 600 give 0.5.
            float proportion = (dis - scrollView.getMinScrollDistance()) * 1.0f / ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
            if (proportion > 1) {
                proportion = 1;
            } else if (proportion < 0) {
                proportion = 0;
            }

            // The clamped proportion scales the total duration: 0.5 of 10,000,000 us seeks to
            // 5,000,000 us and shows that time.
            long allTime = (long) (presenter.getTotalDurationUs() * proportion);
            editPlayer.seekToTimeUs(allTime);
            tvTimeCurrent.setText(TimeUtil.generateTime(allTime));
        }

    }

    /**
     * 重置LayerTouchView，以使LayerTouchView的尺寸大小与真实的预览画面一致
     */
    private void resetLayerTouchView(){
        ViewGroup.LayoutParams params = layerTouchView.getLayoutParams();
        // Layout params are set only when they differ from the player's view size, so calls that
        // change nothing do not trigger a new layout.
        if(params.height != editPlayer.getViewHeight() || params.width != editPlayer.getViewWidth()){
            params.height = editPlayer.getViewHeight();
            params.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(params);
        }
    }

    /**
     * 初始化LSOLayerTouchView, 并设置图层选中的监听,比如在运行时，我们点击了某一画中画，则需要弹出对画中画属性编辑的菜单.
     */
    private void initLayerTouchView(){
        if(layerTouchView != null){
            layerTouchView.setDisableSelectLine(false);
            layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {

                /**
                 * 在预览画面上, 直接点图层选中.
                 */
                @Override
                public void onLayerSelected(ILayerInterface layerInterface) {
                    LSOLayer layer = (LSOLayer) layerInterface;
                    // Layers tagged "effect" can't be selected from the preview.
                    if ("effect".equalsIgnoreCase(layer.getTag())) {
                        return;
                    }
                    selectLayer(layer);
                }

                @Override
                public void onLayerMove(ILayerInterface layerInterface,float scaleX,float scaleY) {
                    hasPropertyChange = true;
                    // Distance from the layer position reported by the overlay to the player's
                    // centre; e.g. width 1080 gives centre 540, so x 537 gives offset 3.
                    float offsetX = editPlayer.getWidth() / 2 - scaleX;
                    float offsetY = editPlayer.getHeight() / 2 - scaleY;
                    if (Math.abs(offsetX) < 5) {
                        if (!hasHorizontalVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasHorizontalVibrate = true;
                            }
                        }
                        // Inside the 5 px zone the layer is shifted by the offset so it sits
                        // exactly on the centre, and the guide line is shown.
                        layerTouchView.updatePos(offsetX, 0);
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (hasHorizontalVibrate) {
                            hasHorizontalVibrate = false;
                        }
                    }
                    // Same snapping for the vertical axis, using the player height and the
                    // centreVertical guide.
                    if (Math.abs(offsetY) < 5) {
                        if (!hasCenterVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasCenterVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(0, offsetY);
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
                public void onLayerScaleRotate(ILayerInterface layerInterface,float scaleX,float scaleY, float rotateValue) {
                    hasPropertyChange = true;
                    if (rotationAngle.getVisibility() == View.GONE) {
                        rotationAngle.setVisibility(View.VISIBLE);
                    }
                    // Shows the absolute angle modulo 360, cut down to one decimal: -372.46 gives
                    // -12.46, then 12.46, then floor(124.6)/10, so 12.4°.
                    rotationAngle.setText(((float) (Math.floor(Math.abs(rotateValue % 360) * 10) * 1.0 / 10)) + "°");
                    // Number of whole 90 degree steps in the angle, used to find the two nearest
                    // multiples of 90.
                    int temp = (int) Math.abs(rotateValue / 90);
                    // 与最近的90度整数倍角度之间的偏差
                    float offsetAngle;
                    if (rotateValue < 0) {
                        offsetAngle = Math.max(rotateValue + temp * -90, -90 * (temp + 1) - rotateValue);
                    } else {
                        // For positive angles, the smaller distance to the multiple below or
                        // above; e.g. 179.4 gives min(89.4, 0.6) = 0.6. Negative angles take the
                        // larger of two negative candidates instead.
                        offsetAngle = Math.min(rotateValue - temp * 90, 90 * (temp + 1) - rotateValue);
                    }
                    // Within 1 degree the layer snaps: vibration fires once per entry, then the
                    // sign of the correction is chosen by which direction lands on a multiple of
                    // 90.
                    if (Math.abs(offsetAngle) < 1) {
                        if (!hasVibrate){
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null){
                                vibrator.vibrate(200);
                                hasVibrate = true;
                            }
                        }
                        // 179.4 with offset 0.6 gives (179.4 + 0.6 + 90) % 90 == 0, so it rotates
                        // by +0.6 to 180; 90.3 with offset 0.3 fails here and rotates by -0.3 to
                        // 90 in the next branch.
                        if ((rotateValue + offsetAngle + 90) % 90 == 0){
                            layerTouchView.updateRotate(offsetAngle);
                        } else if ((rotateValue - offsetAngle + 90) % 90 == 0){
                            layerTouchView.updateRotate(-offsetAngle);
                        }
                    } else {
                        if (hasVibrate){
                            hasVibrate = false;
                        }
                    }

                    // The guide lines are only shown here on an exact centre match; they are
                    // hidden again in onLayerTouchUp.
                    if (editPlayer.getWidth()/ 2f == layerInterface.getCenterPositionInView().x){
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    }

                    if (editPlayer.getHeight() / 2f == layerInterface.getCenterPositionInView().y){
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    }
                }


                /**
                 * 删除图层.LSOLayer是预览中层, 删除时刻删除LSOLayer.
                 * 最后一段主轴视频不能被删除.
                 */
                @Override
                public void onLayerDeleted(ILayerInterface layerInterface) {
                    LSOLayer layer = (LSOLayer) layerInterface;
                    UIHelper.showLog("删除图层", layer);
                    // 未设置标签的图层为主轴视频片段
                    if ("".equalsIgnoreCase(layer.getTag())) {
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter.getConnectLayersSize() == 1) {
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int index = presenter.findConnectLSOLayer(layer);
                            if (index != -1) {
                                presenter.deleteConnectLayer(index);
                            }
                        }
                    }
                    else{
                        // Tagged layers are looked up among the added layers and deleted only if
                        // the presenter knows them.
                        TotalLayer addedLSOLayer = presenter.findAddedLSOLayer(layer);
                        if (addedLSOLayer != null){
                            presenter.deleteAddedLayer(addedLSOLayer);
                        }
                    }
                    // After a delete, every selection and editing surface is closed and the
                    // overlay drops its layers, so nothing remains bound to the removed layer.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null){
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null){
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE){
                        rlClip.setVisibility(View.GONE);
                    }
                    if (textStyleEditContainer != null) {
                        hideSubtitleEditPopup();
                    }
                    layerTouchView.clearAllLayers();
                }

                @Override
                public void onTouchOutSide() {
                    // Tapping outside any layer clears the timeline selections and closes popups
                    // and the clip panel, but leaves the subtitle editor and overlay layers as
                    // they are.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null){
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null){
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE){
                        rlClip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLayerTouchUp() {
                    // Only a gesture that changed a property creates an automatic keyframe at the
                    // current time; if the presenter is missing, the flag stays set.
                    if (hasPropertyChange) {
                        // 根据当前时刻自动设置关键帧
                        if (isPresenterNull()) {
                            return;
                        }
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
                            // The rotation label stays visible for 2000 ms after release before it
                            // is hidden.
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
                        hasVibrate = true;
                    }
                }

                @Override
                public void onLayerMirror(ILayerInterface ilayer) {

                }
            });
        }
    }

    /**
     * 根据传递过来的LSOAsset素材列表，进行创建预览
     */
    private void initEditPlayer(List<LSOAsset> videoList) {
        // The overlay is bound to the player before creation so touches can be mapped onto the
        // preview.
        layerTouchView.setTouchPlayer(editPlayer);
        editPlayer.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long videoDurationUs) {

                if (isPresenterNull()) {
                    return;
                }

                // A duration change refreshes the time display and redraws the timeline labels
                // from the presenter's clip start times.
                refreshTime();
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
        editPlayer.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long currentTimeUs) {

                // 每帧渲染前同步进度与关键帧
                if (isPresenterNull()) {
                    return;
                }

                // Runs before every frame: it updates the presenter's current position, then
                // applies values at that time, then looks up the keyframe there.
                presenter.autoChangeCurrentPosition(currentTimeUs);
                presenter.setValueAtTimeUs(currentTimeUs);
                presenter.findKeyFrame( currentTimeUs);
            }
        });
        editPlayer.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {
            @Override
            public void onLayerTouchDown(LSOLayer lsoLayer) {

            }

            @Override
            public void onLayerTouchMove(LSOLayer lsoLayer, float x, float y) {

                // Touch moves and scales reported by the player also count as property changes for
                // the next automatic keyframe.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchScale(LSOLayer lsoLayer, float scaleWidth, float scaleHeight) {

                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer lsoLayer, float rotation) {

            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer lsoLayer, float x, float y, float z) {

            }

            @Override
            public void onLayerTouchUp() {

            }
        });

        // The draft size is used only when both dimensions are non-zero; otherwise the player
        // picks its own size. Both branches run the same init callback.
        if(VideoEditorDemoActivity.draftBox != null &&
                VideoEditorDemoActivity.draftBox.getWidth() != 0 &&
                VideoEditorDemoActivity.draftBox.getHeight() != 0){

            editPlayer.onCreateAsync(videoList,VideoEditorDemoActivity.draftBox.getWidth(),VideoEditorDemoActivity.draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        // Any failure during setup, including the IOException or
                        // LSOFileNotSupportException declared by init, is logged and shown as an
                        // error toast.
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });

        }else{
            editPlayer.onCreateAsync(videoList, new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
        }

    }

    /**
     * Called once the player has been created, so the player's size is known; the overlay is
     * resized first so later setup works on the final layout.
     */
    private void init() throws IOException, LSOFileNotSupportException {

        resetLayerTouchView();

        // The mosaic view gets the player's size, centred, and starts hidden.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(params1);

        // The player's own touch events are switched off with setDisableTouchEvent(true).
        editPlayer.setDisableTouchEvent(true);

        initCompositionManager();

        initTimeView();
        initCustomHorizontalScrollView();
        initVideo();
        // The preview starts last, after listeners, timeline views and video setup are in place.
        startPreview();
    }

    /**
     * 选中图层
     * @param layer LSOLayer
     */
    private void selectLayer(LSOLayer layer){

        // Null or untagged layers take the main-track path; a clip the presenter can't find shows
        // a toast.
        if (layer == null || layer.getTag().isEmpty()){// 未设置标签的图层, 对应主轴视频片段
            int index = presenter.findConnectLSOLayer(layer);
            if (index == -1){
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add_video),true);

            }else {
                layerTouchView.setLayer(editPlayer,layer);
                // Picking the clip whose thumbnail is already checked only rebinds the overlay and
                // does not reopen the clip panel.
                if (thumbnailsManager.getCheckedIndex() == index)
                    return;
                thumbnailsManager.checkThumbnailsStrip(index);
                refreshClipAdapterItem(true);
                rlClip.setVisibility(View.VISIBLE);
                if (submenuWindow != null){
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null){
                    textStylePopupWindow.dismiss();
                }
            }
            return;
        }

        if (isPresenterNull() ) {
            return;
        }

        // Tagged layers must be known to the presenter and have a timeline position, or a toast
        // explains why selection fails.
        TotalLayer totalLSOLayer = presenter.findAddedLSOLayer(layer);
        if (totalLSOLayer == null){
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add),true);
            return;
        }
        int tempIndex = presenter.findAddedLSOLayerPosition(layer);
        if (tempIndex == -1){
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft),true);
            return;
        }

        // Selecting an added layer clears the main-track thumbnail check so only one timeline
        // selection is shown.
        thumbnailsManager.cancelCheck();
        timeLinesManager.setCheckBodyByIndex(tempIndex,true);

        String titleNameStr = "";
        // Each tag opens its own editor: stickers and watermarks open the settings popup with a
        // title, subtitles open the text editor with the layer's TextInfo, and picture-in-picture
        // opens the clip panel. Other tags check the timeline but attach nothing to the overlay.
        if (layer.getTag().equals("sticker")){
            titleNameStr = getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker);
            initSettingPopupWindow(titleNameStr, "sticker", totalLSOLayer);
            layerTouchView.setLayer(editPlayer,layer);
        } else if (layer.getTag().equals("water_mark")){
            titleNameStr = getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark);
            initSettingPopupWindow(titleNameStr,"water_mark",totalLSOLayer);
            layerTouchView.setLayer(editPlayer,layer);
        } else if (layer.getTag().equals("subtitle")){

            // The selected subtitle layer is stored in textLayer, and its user object is cast to
            // TextInfo to fill the editor.
            textLayer = totalLSOLayer.getLsoLayer();
            showSubtitleEditPopup((TextInfo) totalLSOLayer.getLsoLayer().getUserObject());
            layerTouchView.setLayer(editPlayer,layer);
        }
        else if (layer.getTag().equals("pip")){
            if (submenuWindow != null){
                submenuWindow.dismiss();
            }
            if (textStylePopupWindow != null){
                textStylePopupWindow.dismiss();
            }
            refreshPipClipAdapterItem(totalLSOLayer);
            rlClip.setVisibility(View.VISIBLE);
            layerTouchView.setLayer(editPlayer,layer);
        }
    }

/*
 * Drives a video-editing screen by opening popup windows anchored to the operation list
 * (rvVideoOperate) for exporting, adding subtitles, editing a layer's submenu, choosing
 * animations, cropping and adding sound effects. Choices made in these popups are turned into
 * calls on the presenter, which adds, deletes and looks up layers, or on editPlayer, which
 * exports. Most popups are built on first use, sized from the heights their views have at that
 * moment, and then kept in fields, so later openings reuse them and only re-bind their listeners.
 * setMosaicViewSize sizes a mosaic overlay to the player and keeps dragging inside the selected
 * layer's rectangle.
 */


    /**
     * Needs a current layer in the presenter, because the overlay is confined to that layer's
     * on-screen rectangle; every drag of the overlay is passed to mosaicRect in that same
     * coordinate space.
     */
    private void setMosaicViewSize(LSOMosaicRect mosaicRect){
        mosaicRect.setEnable(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mosaicView.getLayoutParams();
        layoutParams.width  = editPlayer.getWidth();
        layoutParams.height  = editPlayer.getHeight();
        mosaicView.setLayoutParams(layoutParams);
        mosaicView.setVisibility(View.VISIBLE);
        RectF layerRectF = new RectF();
        // For a layer at x=100, y=50, width=300, height=200, the limit rectangle below becomes
        // left 100, top 50, right 400, bottom 250.
        LSORect currentRectInView =  presenter.getCurrentLayer().getCurrentRectInView(); //获取当前选中图层的在view里的位置矩形
        layerRectF.left = currentRectInView.x;
        layerRectF.top = currentRectInView.y;
        layerRectF.right = layerRectF.left + currentRectInView.width;
        layerRectF.bottom = layerRectF.top + currentRectInView.height;
        mosaicView.setLimitRectF(layerRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            // A single LSORect is reused and overwritten on every move event instead of a new one
            // being allocated each time.
            LSORect lsoRect = new LSORect(0,0,0,0);
            @Override
            public void onMove(float x, float y, float width, float height) {
                lsoRect.x = x;
                lsoRect.y = y;
                lsoRect.width = width;
                lsoRect.height = height;
                if(mosaicRect!=null){
                    // The width and height passed here come from the layer rectangle captured when
                    // the listener was installed, so they do not follow later resizing of the
                    // layer.
                    mosaicRect.setMosaicRect2(lsoRect, layerRectF.width(),layerRectF.height());
                }
            }
        });
    }

    /**
     * 选择导出分辨率
     */
    public void initExportPopupWindow() {
        // The height (scroll view, plus 220 dp, plus the time bar) is computed only when the popup
        // is first built, so later layout changes do not resize it.
        if (exportPopupWindow == null) {
            int height = scrollView.getHeight() + MeasureUtil.dip2px(VideoEditorDemoActivity.this, 220) + rlTime.getHeight();
            exportPopupWindow = new ExportPopupWindow(getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            exportPopupWindow.cancelEnable(true);
        }
        // If the popup is already showing, this returns before the popup is shown again or its
        // buttons are re-bound.
        if (exportPopupWindow.isShowing()) {
            return;
        }
        exportPopupWindow.setBottomPopup(rvVideoOperate);
        // Each button dismisses the popup and then starts an export at a fixed size: btn360 to
        // 360P, btn480 to 480P, btn544 to 540P, btn720 to 720P and btn1088 to 1080P.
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

    //region 字幕
    private void initSubtitlePopupWindow() {
        // The subtitle popup is built once, with the same height as the operation list.
        if (subtitleWindow == null) {
            int height = rvVideoOperate.getHeight();
            subtitleWindow = new SubtitlePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            subtitleWindow.cancelEnable(true);
        }
        subtitleWindow.setBottomPopup(rvVideoOperate);
        // Steps after text entry: the text becomes a TextInfo, CustomText renders it to a bitmap
        // asynchronously, and the result is added as a layer on the main thread before the edit
        // popup opens.
        subtitleWindow.setOnCreateSubtitleListener(new SubtitlePopupWindow.OnCreateSubtitleListener() {
            @Override
            public void OnCreateSubtitle(String text) {
                subtitleWindow.dismiss();
                TextInfo textInfo = new TextInfo(text); //创建一个文字信息内容
                customText.loadTextInfo(textInfo);
                customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // runOnUiThread makes sure the layer add and the popup display run on the
                        // main thread, whichever thread delivers onSuccess.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // By the time the bitmap is ready the presenter may already be
                                // gone, and then nothing is added.
                                if (isPresenterNull()) {
                                    return;
                                }
                                // Reads the bitmap from customText rather than from the callback
                                // argument; getLsoLayer is null when the layer could not be
                                // created.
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
    }


    /**
     * Opens the submenu for one layer; the cached submenu is re-targeted on each call through its
     * title, layer and menu type.
     */
    private void initSettingPopupWindow(String title, String menuType, TotalLayer totalLayer) {
        // Must run before setAdjustAttributePopupWindow below; otherwise the submenu would be
        // given a null popup the first time.
        initAdjustAttributePopupWindowNoShow();
        if (totalLayer == null) {
            toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
            return;
        }
        if (submenuWindow == null) {
            int height = rvVideoOperate.getHeight();
            submenuWindow = new SubmenuPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_setting, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            submenuWindow.cancelEnable(false);
        }
        submenuWindow.setAdjustAttributePopupWindow(adjustAttributePopupWindow);
        submenuWindow.setSettingTitle(title);
        submenuWindow.setTotalLayer(totalLayer);
        submenuWindow.setMenuType(menuType);
        // When the submenu is already open, it is only re-targeted in place and not shown a second
        // time.
        if (!submenuWindow.isShowing()) {
            submenuWindow.setBottomPopup(rvVideoOperate);
        }
        if(submenuWindow.getOnSubmenuDeleteListener()==null){
            submenuWindow.setOnSubmenuOperationListener(new SubmenuPopupWindow.OnSubmenuOperationListener() {
                @Override
                public void onDeleteLayer(TotalLayer totalLayer) {
                    if (isPresenterNull()) {
                        return;
                    }
                    // A position of -1 means the presenter no longer lists this layer, so the user
                    // is told the delete failed and nothing is removed.
                    if (presenter.findTotalLayerPosition(totalLayer) == -1) {
                        onToast(getResources().getString(R.string.delete_fail), true);
                        return;
                    }
                    presenter.deleteAddedLayer(totalLayer);
                    // After the layer is removed, its path is unselected in localMediaLoader.
                    localMediaLoader.cancelSelected(totalLayer.getPath());
                }
            });
        }
        // Re-bound on every call so that the animation popup opens for the layer currently shown
        // in the submenu.
        submenuWindow.animation_ll.setOnClickListener(new View.OnClickListener() {//动画
            @Override
            public void onClick(View v) {
                initAnimationPopupWindow(totalLayer);
            }
        });
        submenuWindow.back.setOnClickListener(new View.OnClickListener() {//子菜单返回主菜单
            @Override
            public void onClick(View v) {
                // The touch selection and the timeline check are cleared before dismissing, so no
                // layer stays selected after returning to the main menu.
                layerTouchView.clearAllLayers();
                timeLinesManager.clearCheck();
                submenuWindow.dismiss();
            }
        });
    }

    /**
     * 初始化调整属性弹窗，只创建不显示
     */
    private void initAdjustAttributePopupWindowNoShow() {
        if (adjustAttributePopupWindow == null) {
            // Height covers the scroll view plus the time bar; it is fixed when the popup is first
            // created.
            int heightTime = scrollView.getHeight() + rlTime.getHeight();
            adjustAttributePopupWindow = new AdjustAttributePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null), ViewGroup.LayoutParams.MATCH_PARENT, heightTime, this);
            adjustAttributePopupWindow.cancelEnable(false);
        }
    }


    /**
     * 打开动画界面
     */
    private void initAnimationPopupWindow(final LayerWrapper commonLayer) {
        // The height is read on every call but is used only when the popup is first built.
        int height = rvVideoOperate.getHeight();
        if (animationPopupwindow == null) {
            animationPopupwindow = new AnimationPopupwindow(getLayoutInflater().inflate(R.layout.popupwindow_animation, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationPopupwindow.cancelEnable(true);
        }
        animationPopupwindow.setBottomPopup(rvVideoOperate);
        animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes: 5000 is the entrance animation, 5001 the exit animation and 5002 the
                // group animation.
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

    /**
     * The seek bar works in seconds while layer durations are in microseconds, so values are
     * scaled by 1,000,000 in both directions.
     */
    private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
        if (animationAddPopupWindow == null) {
            int height = container.getHeight();
            animationAddPopupWindow = new AnimationAddPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationAddPopupWindow.cancelEnable(true);
        }
        if (isPresenterNull()) {
            return;
        }
        animationAddPopupWindow.setType(type);
        // Range runs from 0.1 s up to the total duration in seconds; for example, a duration of
        // 15,000,000 µs gives a maximum of 15.0.
        animationAddPopupWindow.animation_time.setRangeValue(0.1f, presenter.getDuration() * 1.0f / 1000 / 1000);
        if (type == 5000 && commonLayer.getLsoAnimationIn() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationInDuration() * 1.0f / 1000 / 1000);
            // When an entrance animation already exists, the slider shows its length and the
            // previously chosen item is highlighted after a 200 ms delay rather than at once.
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
        } else if(type==5002&&commonLayer.getLsoAnimationGroup().size()!=0){
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationGroupDuration() * 1.0f / 1000 / 1000);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        }else {
            animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
            animationAddPopupWindow.animation_time.setProgressValue(1.0f);
            switch (type) {
                case 5000://入场
                    commonLayer.setAnimationInDuration(1000000, true);
                    break;
                case 5001://出场
                    commonLayer.setAnimationOutDuration(1000000, true);
                    break;
                case 5002://组合
                    commonLayer.setAnimationGroupDuration(1000000, true);
                    break;
            }
        }

        // Any selection is cleared before the popup shows; for an existing animation, the delayed
        // refresh above selects its item again afterwards.
        if (animationAddPopupWindow.animationAddAdapter != null) {
            animationAddPopupWindow.animationAddAdapter.cancelSelect();
        }
        animationAddPopupWindow.setBottomPopup(rvVideoOperate);
        animationAddPopupWindow.setOnAddAnimationListener(new AnimationAddPopupWindow.OnAddAnimationListener() {
            @Override
            public void OnAddAnimation(int index) {
                // Index 0 is the cancel entry: it removes this type's animation (all group
                // animations for 5002), resets the count to "0" and hides the time row.
                if (index == 0) {//取消动画
                    animationAddPopupWindow.times_current.setText("0");
                    switch (type) {
                        case 5000://入场
                            commonLayer.removeAnimationIn();
                            break;
                        case 5001://出场
                            commonLayer.removeAnimationOut();
                            break;
                        case 5002://组合
                            commonLayer.removeAllGroupAnimation();
                            break;
                    }
                    animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
                    return;
                }
                switch (type) {
                    case 5000://入场

                        // The current duration is read before the animation is replaced and
                        // applied again afterwards, so swapping, for example, a 2,500,000 µs
                        // entrance animation keeps its length.
                        long inDuration = commonLayer.getAnimationInDuration();
                        commonLayer.setLsoAnimationIn(animationPath = EditIconManager.getAnimationIn(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationInDuration(inDuration, true);
                        commonLayer.setAnimationInIndex(index);
                        break;
                    case 5001://出场
                        long outDuration = commonLayer.getAnimationOutDuration();
                        commonLayer.setLsoAnimationOut(animationPath = EditIconManager.getAnimationOut(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationOutDuration(outDuration, true);
                        commonLayer.setAnimationOutIndex(index);
                        break;
                    case 5002://组合
                        long duration;
                        long groupDuration = commonLayer.getAnimationGroupDuration();

                        // A group duration of 0 means none has been set yet, so the slider value
                        // is used instead; a slider value of 1.5 gives 1,500,000 µs.
                        if(groupDuration==0){
                            duration = (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                        }else {
                            duration = groupDuration;
                        }

                        // New group animations are allowed only while the presenter counts fewer
                        // than 20; each one starts at the player's current time, and the count
                        // label shows how many the layer now has.
                        if(presenter.getConnectLayerAnimationCount()<20) {
                            commonLayer.setLsoAnimationGroup(animationPath = EditIconManager.getAnimationGroup(VideoEditorDemoActivity.this, index), index, editPlayer.getCurrentTimeUs(), false);
                            animationAddPopupWindow.times_current.setText(commonLayer.getLsoAnimationGroup().size() + "");
                            commonLayer.setAnimationGroupDuration(duration, true);
                        }else {
                            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_animation_group_max),true);
                        }
                        break;
                }
            }
        });
        animationAddPopupWindow.animation_time.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float currentProcgress) {

            }

            @Override
            public void onChangeStart(float startProcgress) {

            }

            @Override
            public void onChangeEnd(float endProgress) {
                switch (type) {
                    case 5000://入场
                        commonLayer.setAnimationInDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                    case 5001://出场
                        commonLayer.setAnimationOutDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                    case 5002://组合
                        commonLayer.setAnimationGroupDuration((long) (endProgress * 1000 * 1000), true);
                        break;
                }
            }
        });
    }

    /**
     * 图层开始裁剪
     */
    private void initCropPopupWindow(final LayerWrapper commonLayer) {
        // Unlike the other popups, the crop popup is built fresh on every call and fills the
        // screen; the main container is hidden while it is open.
        cropPopupWindow = new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);
        cropPopupWindow.setCommonLayer(commonLayer);
        cropPopupWindow.cancelEnable(false);
        cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
        container_all.setVisibility(View.GONE);
        cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the background playback resumes, the main container is shown again
                // and the layer's concat video layer is selected again.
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
     * 初始化音效
     */
    private void initSoundEffectsPopupWindow() {
        if (soundEffectsPopupWindow == null) {
            // Height is the container height minus the operation list height, fixed when the popup
            // is first built.
            int height = rlContainer.getHeight() - rvVideoOperate.getHeight();
            soundEffectsPopupWindow = new SoundEffectsPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            soundEffectsPopupWindow.cancelEnable(false);
        }
        // This check comes after creation, so with no presenter the popup is still built but is
        // neither bound nor shown.
        if (isPresenterNull()) {
            return;
        }
        soundEffectsPopupWindow.setOnSoundEffectsClickListener(new SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
            @Override
            public void onClickAdd(int index, NetDataBean netDataBean) {
                String audioPath;
                // The first sound effect is used directly from its mp3url; every other one is
                // looked up by that URL in the file map, and the path of the mapped File is used.
                if (index == 0) {  //第一项直接使用mp3url
                    audioPath = netDataBean.getAssetsBean().getMp3url();
                } else {  //其他音效使用mp3url对应的本地文件
                    audioPath = netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url()).getPath();
                }
                // A false result from FileUtil.dirIfNotExist is reported as a missing audio file,
                // and nothing is added.
                if (!FileUtil.dirIfNotExist(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // The layer is named with the trimmed asset text; if no audio layer is produced,
                // the popup stays open, because only a successful add dismisses it.
                if (presenter.addAudioLayer(audioPath, netDataBean.getAssetsBean().getText().trim()).getLsoAudioLayer() == null) {
                    onToast(getResources().getString(R.string.add_fail) + " ", true);
                    return;
                }
                soundEffectsPopupWindow.dismiss();
            }
        });
        soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
    }

/*
 * Runs a video editing screen. It starts an LSOEditPlayer preview, keeps a horizontal thumbnail
 * timeline and the time labels in step with playback, and turns taps in a bottom menu of clip
 * operations into changes on the layer the presenter reports as current. Every path that uses the
 * presenter first calls isPresenterNull and returns early, so without a presenter those actions do
 * nothing. Popups and dialogs are created on first use and reused afterwards. Playback time maps
 * linearly onto the scroll range between the scroll view's minimum and maximum distances, and
 * reaching 100 percent progress pauses both playback and any open voice recording popup.
 */
// 短视频编辑相关例子


    /**
     * Sizes the recording popup to the scroll view's current height, so it must run after layout
     * has measured the timeline; before that, getHeight returns 0.
     */
    private void initVoiceRecordingPopupWindow() {
        int height = scrollView.getHeight();
        voiceRecordingPopupWindow = new VoiceRecordingPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null), ViewGroup.LayoutParams.MATCH_PARENT,
                height, this);
        voiceRecordingPopupWindow.cancelEnable(true);

        // The popup is still built when the presenter is missing, but it then gets no added-audio
        // listener and is not shown by this method.
        if (isPresenterNull()) {
            return;
        }
        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String audioPath, long audioStartTime) {
                boolean result = FileUtil.dirIfNotExist(audioPath);
                if (!result) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                if (presenter.addAudioLayer(audioPath, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string
                        .jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                }
            }
        });
        // Anchors the popup to the operations list at the bottom of the screen.
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);
    }

    /**
     * When LanSoEditor.bridaTixRequest is set, exit handling is handed to it and the quit popup is
     * never built. Both branches save to the draft box first and then post message 1104 to
     * mHandler.
     */
    private void initQuitEditPopupWindow() {
        // 进行套壳的时候,替换点击回调方法
        if (LanSoEditor.bridaTixRequest != null) {
            LanSoEditor.bridaTixRequest.onVideoEditExit(this, new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    saveToDraftBox();//保存到草稿箱,可以换成自己的逻辑
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);
                }
            });
        } else {
            // Created only on the first call; later calls reuse the same popup and only rebind its
            // two button listeners.
            if (quitEditPopupWindow == null) {
                quitEditPopupWindow = new QuitEditPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_quit_edit, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT, this);
                quitEditPopupWindow.cancelEnable(false);
            }

            quitEditPopupWindow.quit_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitEditPopupWindow.dismiss();
                    saveToDraftBox();
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);

                }
            });

            quitEditPopupWindow.quit_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitEditPopupWindow.dismiss();
                }
            });

            // A repeat call while the popup is already visible only rebinds the listeners without
            // showing it again.
            if (!quitEditPopupWindow.isShowing()) {
                quitEditPopupWindow.setBottomPopup(rvVideoOperate);
            }
        }
    }

    /**
     * Starts the preview before registering the error and progress listeners; any exception from
     * the player propagates to the caller.
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {
        editPlayer.startPreview(true);

        editPlayer.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int errTyp) {
                // loadingUtil may be unset when the error arrives, so it is dismissed only if
                // present, before the failure dialog appears.
                if (loadingUtil != null) {
                    loadingUtil.dismiss();
                }
                DemoUtil.showDialog(VideoEditorDemoActivity.this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));
            }
        });

        editPlayer.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {

            @Override
            public void onBridaTixSDKPlayProgress(long currentTimeUs, int precent) {
                // Each progress tick moves the timeline and updates the current-time label;
                // precent is passed through so scrollToTime can detect the end at 100.
                scrollToTime(currentTimeUs, precent);
                tvTimeCurrent.setText(TimeUtil.generateTime(currentTimeUs));
            }
        });
    }

    private void refreshTime() {
        if (isPresenterNull()) {
            return;
        }
        // Video info is refreshed first so that the total duration read next reflects the latest
        // edits.
        presenter.updateVideoInfo();
        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));
    }

    /**
     * Hides the clip panel and frame buttons and clears the thumbnail selection even when there is
     * no player, so the screen leaves clip editing either way.
     */
    public void play() {
        rlClip.setVisibility(View.GONE);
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


    /**
     * Callers check editPlayer for null; these helpers assume it is set and keep the play button
     * icon in step with the player state.
     */
    private void startPlayback() {
        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);
    }

    private void pausePlayback() {
        editPlayer.pause();
        vPlay.setImageResource(R.drawable.ic_video_play);
    }


    public void backToVideoStart() {
        if (isPresenterNull()) {
            return;
        }
        // Seeks to the cut start of the layer at index 0 and resets the timeline to its leftmost
        // position before pausing.
        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();
        pause();
    }

    /**
     * Maps a time in microseconds onto the usable scroll range by proportion. For a total of
     * 10,000,000 us, a position of 2,500,000 us and a range of 800 pixels (max minus min), it
     * yields 0.25 × 800 = 200. Returns -1 when there is no presenter.
     */
    private int getScrollLengthByTime(long currentPosition) {
        if (isPresenterNull()) {
            return -1;
        }
        return (int) (((currentPosition * 1.0) / presenter.getTotalDurationUs()) * (1.0f * (scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance())));
    }

    /**
     * 滑动到指定时间
     */
    private void scrollToTime(long currentTime, int progress) {
        int scrollLength = getScrollLengthByTime(currentTime);
        // The result is offset by the minimum scroll distance, so 200 in a range starting at 100
        // scrolls to 300. A -1 from a missing presenter lands one pixel before the start.
        scrollView.setScrollX(scrollLength + scrollView.getMinScrollDistance());
        if (progress == 100) {
            // 播放结束时进度为 100
            pause();
            // 自动暂停录音弹窗
            if (voiceRecordingPopupWindow != null && voiceRecordingPopupWindow.isShowing()) {
                voiceRecordingPopupWindow.pauseRecord();
            }
        }
    }

    /**
     * Sets up a horizontal strip of clip operations with nested scrolling turned off, then fills
     * the menu data and binds the click handler.
     */
    private void initClipRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(linearLayoutManager);
        recycleViewClip.setNestedScrollingEnabled(false);
        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
        // Builds one enabled bean per title, pairing it with the icon at the same index.
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            ClipBean bean = new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()
                    [i], true);
            clipList.add(bean);
        }

        pipList.addAll(clipList);
    }


    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Kept in the listener instance so that successive rotate taps advance through 90,
            // 180, 270 and 360, then back to 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipBean bean = clipAdapter.getItem(position);
                // Items are dispatched by their title text, so the titles from iconManager must
                // match these strings exactly; an unmatched title does nothing.
                switch (bean.getTitleName()) {
                    case "滤镜":
                        if (isPresenterNull()) {
                            return;
                        }
                        initFilterDialog(presenter.getCurrentConnectLayer());
                        break;
                    case "美颜":
                        // The beauty dialog is created before the presenter check, so it exists
                        // even when the action then returns.
                        if (beautyDialog == null) {
                            beautyDialog = new VideoBeautyDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_video_beauty);
                        }
                        if (isPresenterNull()) {
                            return;
                        }
                        beautyDialog.setBottom();
                        beautyDialog.show();
                        // Loads the layer's current beauty level into the dialog and slider and
                        // writes it straight back, then applies every later slider change to the
                        // layer as it moves.
                        beautyDialog.beauty = presenter.getCurrentLayer().getBeautyLevel();
                        beautyDialog.seekBarSpeed.setProgressValue(beautyDialog.beauty);

                        presenter.getCurrentLayer().setBeautyLevel(beautyDialog.beauty);
                        beautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float curValue) {
                                // presenter.getCurrentLayer() is read on each change, so if the
                                // current layer changes while the dialog is open, the new layer
                                // receives the value.
                                presenter.getCurrentLayer().setBeautyLevel(curValue);
                            }

                            @Override
                            public void onChangeStart(float curValue) {

                            }

                            @Override
                            public void onChangeEnd(float curValue) {

                            }
                        });
                        break;
                    case "变速":
                        // Built once with the player, which is passed so the speed popup can act
                        // on it directly.
                        if (variableSpeedPopupwindow == null) {
                            View view1 = getLayoutInflater().inflate(R.layout.dialog_variable_speed, null);
                            variableSpeedPopupwindow = new VariableSpeedPopupwindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    VideoEditorDemoActivity.this, editPlayer);
                        }
                        variableSpeedPopupwindow.cancelEnable(true);
                        variableSpeedPopupwindow.setBottomPopup(rvVideoOperate);
                        break;
                    case "旋转":

                        if (isPresenterNull()) {
                            return;
                        }

                        // Applies the absolute angle, then advances it. After 360 the counter is
                        // reset to 0 before 90 is added, so the cycle restarts. The touch view is
                        // then rebound to the player and the current layer.
                        presenter.getCurrentLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                        break;
                    case "裁切":
                        if (isPresenterNull()) {
                            return;
                        }
                        initCropPopupWindow(presenter.getCurrentConnectLayer());
                        break;
                    case "替换":
                        isAddVideo = false;
                        // Opens the selector to pick a replacement, passing 1 and 1998 unchanged.
                        jumpToSelectorAc(1, 1998);
                        break;
                    case "音量":
                        if (isPresenterNull()) {
                            return;
                        }
                        initVolumeDialog(presenter.getCurrentConnectLayer());
                        break;
                    case "动画":
                        if (isPresenterNull()) {
                            return;
                        }
                        initAnimationPopupWindow(presenter.getCurrentConnectLayer());
                        break;
                    case "倒序":
                        if (isPresenterNull()) {
                            return;
                        }
                        // Layers built from concatenated bitmaps are left untouched; for other
                        // layers the reverse flag is toggled and playback is paused.
                        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
                            return;
                        }
                        presenter.reverseVideo(!presenter.getCurrentLayer().isVideoReverse());
                        pause();
                        break;
                    case "左右翻转":
                        if (isPresenterNull()) {
                            return;
                        }

                        // Toggles horizontal mirroring: an X-mirrored layer has its mirroring
                        // cancelled, otherwise it is mirrored on X only.
                        if (presenter.getCurrentLayer().isMirrorX()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(true, false);
                        }
                        break;
                    case "垂直翻转":
                        if (isPresenterNull()) {
                            return;
                        }

                        // Same toggle for the vertical axis, keyed on isMirrorY.
                        if (presenter.getCurrentLayer().isMirrorY()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(false, true);
                        }
                        break;
                    case "删除":
                        // Deletion runs only while more than one thumbnail strip exists, so the
                        // last remaining clip cannot be removed.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {
                            rlClip.setVisibility(View.GONE);
                            if (isPresenterNull()) {
                                return;
                            }

                            int index = presenter.deleteConnectLayer();
                            // When the deleted clip was the last one, the returned index equals
                            // the new size and is clamped to the final clip. The timeline then
                            // scrolls so that clip's start lands 20 pixels left of the screen
                            // centre: on a 1080-pixel-wide screen, the scroll is its distance
                            // minus (540 - 20) = 520.
                            if (index >= presenter.getConnectLayersSize()) {
                                index = presenter.getConnectLayersSize() - 1;
                            }
                            int distance = (int) thumbnailsManager.getScrollDistanceByIndex(index);
                            scrollView.setScrollX(distance - (MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2 - 20));
                            presenter.setCurrentVideoIndex(index);
                            refreshClipAdapterItem(false);
                        }

                        break;
                    case "透明度":
                        if (isPresenterNull()) {
                            return;
                        }

                        initVideoNoTransparentDialog(presenter.getCurrentConnectLayer());

                        // Opacity follows the slider live, and a key frame is recorded at the
                        // player's current time only when the drag ends.
                        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float curValue) {
                                presenter.getCurrentLayer().setOpacityPercent(curValue);
                            }

                            @Override
                            public void onChangeStart(float curValue) {

                            }

                            @Override
                            public void onChangeEnd(float curValue) {
                                presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                            }
                        });
                        break;
                    case "绿幕":
                        if (isPresenterNull()) {
                            return;
                        }
                        // Toggles green-screen matting; when turning it on, the matting type is
                        // set before the strength of 10.
                        if (presenter.getCurrentLayer().isGreenMatting()) {
                            presenter.getCurrentLayer().cancelGreenMatting();
                        } else {
                            presenter.getCurrentLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            // 设置绿幕强度
                            presenter.getCurrentLayer().setGreenMattingLevel(10);
                        }
                        break;
                    case "调色":
                        if (isPresenterNull()) {
                            return;
                        }
                        initVideoAdjustDialog(presenter.getCurrentConnectLayer());
                        break;
                }
            }
        });
    }

/*
 * Hosts the video editing screen: it opens the media picker, then sends each returned selection to
 * the presenter, which adds, replaces or inserts layers. A shared clip adapter shows either the
 * main-clip actions (clipList) or the picture-in-picture actions (pipList); the refresh methods
 * swap its data and click handling. Bottom dialogs for filter, adjustment, volume and opacity are
 * created on first use and then reused for whichever layer is passed in. The lifecycle callbacks
 * forward to the LSOEditPlayer, and onDestroy releases the player, presenter, animators and icon
 * manager.
 */


    /**
     * Creates the dialog only on first call and points it at the given layer each time, so one
     * instance serves every layer.
     */
    private void initFilterDialog(LayerWrapper wrapper) {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(this, true, R.layout.dialog_filter);
        }
        filterDialog.setLayer(wrapper);
        filterDialog.setBottom();
        filterDialog.show();
    }

    private void initVideoAdjustDialog(LayerWrapper wrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(this, true, R.layout.dialog_video_adjust);
        }
        // The adjust dialog works on the wrapper's concat video layer, not on the wrapper itself.
        videoAdjustDialog.setmVideoLayer(wrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();
    }

    private void initVolumeDialog(LayerWrapper commonLayer) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(this, true, R.layout.dialog_volume);
        }

        volumeDialog.setBottom();
        volumeDialog.show();


        // The volume is read before any change so the close button can restore it; for example, a
        // start of 0.8 dragged to 0.3 returns to 0.8 on close.
        float percent = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(percent);



        // The listeners are set again on every call because the dialog is reused, so they must
        // refer to the layer passed this time.
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                // The volume is written only when the drag ends, not on every progress step.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(progress);


            }
        });
        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(percent);

            }
        });
        // Confirm only dismisses, because onChangeEnd has already applied the new volume.
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeDialog.dismiss();

            }
        });

    }

    private void initVideoNoTransparentDialog(LayerWrapper commonLayer) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(this, true, R.layout.dialog_video_no_transparent);
        }

        // The current opacity is handed to the dialog before show() so it opens at the layer's
        // present value.
        videoNoTransparentDialog.percent = commonLayer.getLsoConcatVideoLayer().getOpacityPercent();
        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();


        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Opacity is applied live while dragging, and no handler restores the earlier
                // value.
                commonLayer.getLsoConcatVideoLayer().setOpacityPercent(progress);
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {

            }
        });

    }


    /**
     * Enables or disables clip actions for the current layer. Item 8 is disabled when one or no
     * layer is connected, and items 4, 5, 9 and 10 are disabled for a concat bitmap layer. With
     * isNeedOnCreate the main list is put back into the shared adapter and initClipAdapter runs
     * again.
     */
    private void refreshClipAdapterItem(boolean isNeedOnCreate) {
        if (isPresenterNull()) {
            return;
        }

        if (presenter.getConnectLayersSize() <= 1) {
            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }

        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
            clipList.get(4).setEdit(false);
            clipList.get(5).setEdit(false);
            clipList.get(9).setEdit(false);
            clipList.get(10).setEdit(false);
        } else {
            clipList.get(4).setEdit(true);
            clipList.get(5).setEdit(true);
            clipList.get(9).setEdit(true);
            clipList.get(10).setEdit(true);
        }

        if (isNeedOnCreate) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        // The adapter must be told its data changed, because setEdit only changes the beans it
        // holds.
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * Installs the click handler for the picture-in-picture actions on the shared adapter,
     * replacing the main-clip handler. The position picks the action, so its order has to match
     * pipList.
     */
    private void initPipClipAdapter(TotalLayer pipLayer) {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The rotation state lives in this listener, so each call to initPipClipAdapter makes
            // a new listener that starts again at 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        if (pipLayer == null) {
                            break;
                        }
                        // 切换绿幕抠图
                        if (pipLayer.getLsoLayer().isGreenMatting()) {
                            pipLayer.getLsoLayer().cancelGreenMatting();
                        } else {
                            pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            pipLayer.getLsoLayer().setGreenMattingLevel(10);
                        }
                        break;
                    case 1:
                        initFilterDialog(pipLayer);
                        break;
                    case 2:
                        initVideoAdjustDialog(pipLayer);
                        break;
                    case 3:
                        initVolumeDialog(pipLayer);
                        break;
                    case 4:
                        initVideoNoTransparentDialog(pipLayer);
                        break;
                    case 5:
                        if (isPresenterNull()) {
                            return;
                        }
                        // The layer's position in the added list is needed to find its path, and
                        // -1 means it is not found, so nothing is deleted.
                        int deletePosition = presenter.findTotalLayerPosition(pipLayer);
                        if (deletePosition == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        // The path is read before deleteAddedLayer, while the index still points
                        // at this layer, so the picker unmarks the right file.
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get(deletePosition).getPath());

                        presenter.deleteAddedLayer(pipLayer);
                        // 删除画中画
                        timeLinesManager.deleteTimeLine(pipLayer);
                        // The action panel is hidden because the layer it acts on is gone.
                        rlClip.setVisibility(View.GONE);
                        break;
                    case 6:
                        initCropPopupWindow(pipLayer);
                        break;
                    case 7:
                        initAnimationPopupWindow(pipLayer);
                        break;
                    case 8:
                        // 旋转功能
                        pipLayer.getLsoLayer().setRotation(angle);
                        angle = angle == 360 ? 0 : angle;
                        angle += 90;
                        // The layer is set on the touch view again so its frame follows the new
                        // rotation.
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9:
                        // 水平翻转
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10:
                        // 垂直翻转
                        if (pipLayer.getLsoLayer().isMirrorY()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(false, true);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Puts the picture-in-picture action list into the shared adapter and binds its clicks to this
     * layer.
     */
    private void refreshPipClipAdapterItem(TotalLayer pipLayer) {
        clipAdapter.replaceData(pipList);
        initPipClipAdapter(pipLayer);
        clipAdapter.notifyDataSetChanged();
    }


    private void addVideo(List<MediaBean> mediaBeanList) {
        addVideo(mediaBeanList, false, false);
    }

    /**
     * Hands the media to the presenter and then hides the action panel and frame buttons and
     * clears the thumbnail selection, since the clip layout changes. Exceptions are only printed.
     */
    private void addVideo(List<MediaBean> mediaBeanList, boolean isLastPosition, boolean ifAnimation) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(mediaBeanList, isLastPosition, ifAnimation, null);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cleanup as addVideo, but a failure shows a replace-failed toast.
     */
    private void replaceVideo(MediaBean mediaBean) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.replaceVideoLayer(mediaBean);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);

        }
    }

    private void insertPicture(List<MediaBean> mediaBeanList) {
        insertPicture(mediaBeanList, false, false,null);
    }

    /**
     * Goes through the same presenter connectLayer path as addVideo but passes a listener for the
     * created layers, and unlike addVideo it leaves the panels as they are.
     */
    private void insertPicture(List<MediaBean> mediaBeanList, boolean isLastPosition, boolean ifAnimation, OnListener<List<LSOLayer>> addPicListener) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(mediaBeanList, isLastPosition, ifAnimation, addPicListener);

        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail), false);
        }
    }


    /**
     * Opens the picker with request code 1666. A maxCount or resultCode of zero or less falls back
     * to 20 and 1998.
     */
    private void jumpToSelectorAc(int maxCount, int resultCode) {
        Intent intent = new Intent(VideoEditorDemoActivity.this, VideoEditSelectorResActivity.class);
        if (maxCount <= 0) {
            intent.putExtra("max_count", 20);
        } else {
            intent.putExtra("max_count", maxCount);
        }

        if (resultCode <= 0) {
            intent.putExtra("result_code", 1998);
        } else {
            intent.putExtra("result_code", resultCode);
        }

        // Rebuilds the picker's list of paths already in use: it is cleared first so it holds no
        // duplicates, then filled with every connected layer and every added layer tagged
        // water_mark or pip, matched without regard to case.
        if (localMediaLoader.getAddedPathList() != null && !isPresenterNull()) {
            localMediaLoader.getAddedPathList().clear();
            for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
            }
            for (int i = 0; i < presenter.getAddedLayers().size(); i++) {
                // Added layers with no LSOLayer, such as audio wrappers, are skipped before their
                // tag is read.
                if (presenter.getAddedLayersByIndex(i).getLsoLayer() == null) {
                    continue;
                }
                if (presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("water_mark") || presenter.getAddedLayersByIndex(i).getLsoLayer().getTag().equalsIgnoreCase("pip")) {
                    localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(i).getPath());
                }

            }

        }
        startActivityForResult(intent, 1666);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every picker return uses request 1666, and the purpose is told apart by the result code
        // alone.
        if (requestCode == 1666 && resultCode == 1998) {
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList != null && newWrapperList.size() > 0) {
                if (isAddVideo) {
                    // Only the first item's type is checked, so a mixed selection is handled as
                    // all pictures or all videos.
                    if (newWrapperList.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(newWrapperList);
                    } else {
                        addVideo(newWrapperList);
                    }
                } else {
                    // Replacing uses only the first selected item.
                    replaceVideo(newWrapperList.get(0));
                }
            }
        } else if (requestCode == 1666 && resultCode == 1999) { //画中画
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (!FileUtil.dirIfNotExist(newWrapperList.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            try {
                if (isPresenterNull()) {
                    return;
                }
                // The new layer is placed at the player's current time.
                presenter.addVideoLayerAsync(newWrapperList.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        } else if (requestCode == 1666 && resultCode == 2000) { //水印
            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }

            String path = newWrapperList.get(0).path;

            if (!FileUtil.dirIfNotExist(path)) {
                onToast(" 选择的素材文件不存在 ", true);
                return;
            }
            isPresenterNull();
            // The layer is tagged water_mark so jumpToSelectorAc lists its path as in use; a null
            // layer means the presenter could not place it.
            LSOLayer layer = presenter.addBitmapLayer(path, "water_mark", getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (layer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            selectLayer(layer);

        } else if (requestCode == 1666 && resultCode == 2002) { //背景

            List<MediaBean> newWrapperList = localMediaLoader.getSelects();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            presenter.getCurrentConnectLayer().setBackgroundPath(newWrapperList.get(0).path);


        } else if (requestCode == 1666 && resultCode == 2004) { //添加音效

            // The selection is copied before cancelSelected clears the loader, so the copy keeps
            // the chosen items.
            List<MediaBean> newWrapperList = new ArrayList<>();
            newWrapperList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (newWrapperList.size() == 0) {
                return;
            }
            addAudioByVideo(newWrapperList);
        } else if (requestCode == 1666 && resultCode == 2006) {
            List<MediaBean> newWrapperList = new ArrayList<>();
            newWrapperList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (newWrapperList.size() == 0) {
                return;
            }
            if (coverPopupWindow != null) {
                coverPopupWindow.setCoverImageToView(newWrapperList.get(0).path);
            }
        } else if (requestCode == 1666 && resultCode == Activity.RESULT_CANCELED) { //取消选择
            if (coverPopupWindow != null) {
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }

    /**
     * 添加音效
     */
    private void addAudioByVideo(List<MediaBean> mediaBeanList) {
        // Only the first item is used. The file must exist and have a supported audio format
        // before the presenter is asked for an audio layer.
        MediaBean videoBean = mediaBeanList.get(0);
        if (!FileUtil.dirIfNotExist(videoBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }
        if (!FileUtil.supportAudioFormat(videoBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }
        if (isPresenterNull()) {
            return;
        }
        LayerWrapper wrapper = presenter.addAudioLayer(videoBean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form) + "  " + mediaBeanList.get(0).name);
        LSOAudioLayer audioLayer = wrapper.getLsoAudioLayer();
        if (audioLayer == null) {
            onToast(getResources().getString(R.string.add_fail), false);
            return;
        }
        // The cut values are multiplied by 1000 to reach the microseconds the setter expects; for
        // example, a cutStartTime of 1500 becomes 1,500,000. The cast to long comes before the
        // multiply, so the product cannot overflow int.
        audioLayer.setCutDurationUs((long) videoBean.cutStartTime * 1000, (long) videoBean.cutEndTime * 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (editPlayer != null) {
            // The player resumes asynchronously and then pauses if it is playing, so the editor
            // always comes back paused. A failure shows an error toast and calls pause().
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
            editPlayer.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed first, then the presenter is detached and its edit manager
        // cleaned, and the animators are cancelled so no update reaches the container after
        // destroy.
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
        // The back key opens the quit confirmation popup instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitEditPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds two 200 ms animators that slide the text style container by containerHeight. OutPop
     * moves it from containerHeight to 0, so it slides into view, and InPop moves it from 0 to
     * containerHeight, so it slides away. For example, with a height of 600 at value 0.5 both are
     * at 300.
     */
    private void initShowSubtitleEditAnimator() {
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0, 1).setDuration(200);
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight - containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0, 1).setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });

    }

/*
 * Drives a video-editing screen in which an LSOEditPlayer previews the project while a scrollable
 * strip of video thumbnails and a set of timelines for added layers track it. The presenter edits
 * the project and calls back through the EditVideoContract.View methods here, which turn clip
 * times into strip pixel offsets and keep the thumbnails, transitions and timelines in step. A
 * bottom text-style panel edits one text layer at a time. Its controls change the shared
 * customText and push each change to textLayer through updateTextLayer, and the confirm button
 * ends the edit. initSubtitleEditPopupView must run before the panel is shown or hidden, because
 * it creates softInputUtil and the animators.
 */


    /**
     * Loads the layer's TextInfo into customText and the input field, places the caret at the end
     * of the text, slides the panel in, pauses playback and hides the thumbnail scroll view. From
     * then on each text edit is pushed to textLayer.
     */
    private void showSubtitleEditPopup(final TextInfo textInfo) {
        if (inputText == null || textInfo == null) {
            return;
        }

        customText.loadTextInfo(textInfo);

        inputText.setText(textInfo.getContent());

        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());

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
        //显示文本编辑popup
        if (textStyleEditContainer.getTranslationY() != 0) {
            // Only starts while the panel still has a vertical offset, so a panel that is already
            // fully shown is not animated again.
            subtitleEditAnimatorOutPop.start();
        }
        pause();
        scrollView.setVisibility(View.GONE);

        if (subtitleTextWatcher != null) {
            inputText.removeTextChangedListener(subtitleTextWatcher);
        }
        inputText.addTextChangedListener(subtitleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (customText == null || textLayer == null) {
                    return;
                }

                // Skips the layer update when the field's text matches what customText already
                // holds, so nothing is redrawn when the text has not changed.
                if (customText.getContent().equals(s.toString())) {
                    return;
                }

                customText.setContent(s.toString());
                updateTextLayer(customText, textLayer);
            }
        });
    }

    /**
     * Starts the slide-out only while the panel sits at translation 0, puts the thumbnail scroll
     * view back and sets it visible, and closes the keyboard. The panel's visibility becomes GONE
     * only when the animation ends.
     */
    private void hideSubtitleEditPopup() {
        if (textStyleEditContainer != null && scrollView != null) {
            subtitleEditAnimatorInPop.removeAllListeners();
            subtitleEditAnimatorInPop.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textStyleEditContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            //隐藏文本编辑popup
            if (textStyleEditContainer.getTranslationY() == 0) {
                subtitleEditAnimatorInPop.start();
            }
            scrollView.setVisibility(View.VISIBLE);
        }
        // Runs even when the views are null, so softInputUtil must already exist from
        // initSubtitleEditPopupView.
        softInputUtil.hideSoftInput(inputText);
        showSoftInput = false;
    }

    /**
     * Sets up the text panel once. It starts listening for the soft keyboard, sizes the panel and
     * parks it off screen, builds the single "样式" tab, and wires the confirm button, both colour
     * lists, the seek bar and the four style tabs to customText.
     */
    private void initSubtitleEditPopupView() {
        //初始化观察软键盘的信息
        if (softInputUtil == null) {
            softInputUtil = new SoftInputUtil();
            softInputUtil.attachSoftInput(textStyleEditContainer, new SoftInputUtil.ISoftInputChanged() {
                @Override
                public void onChanged(boolean isSoftInputShow, int softKeyboardHeight, int topHeight) {
                    showSoftInput = isSoftInputShow;
                }
            });
        }
        // The panel takes half the screen height; on a 1920-pixel screen that is 960.
        containerHeight = (int) (MeasureUtil.getScreenHeight(this) * 0.5f);
        ViewGroup.LayoutParams params = textStyleEditContainer.getLayoutParams();
        params.height = containerHeight;
        textStyleEditContainer.setLayoutParams(params);
        // Offsetting the panel by its own height keeps it out of view, and this non-zero offset is
        // what lets showSubtitleEditPopup start its slide-in.
        textStyleEditContainer.setTranslationY(containerHeight);
        initShowSubtitleEditAnimator();
        View newItem = getLayoutInflater().inflate(R.layout.text_tab_item_layout, tabLayout, false);
        TextView textView = newItem.findViewById(R.id.text_tab_item_text);

        textView.setText("样式");
        tabLayout.addTab(tabLayout.newTab().setCustomView(newItem));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收回底部文本编辑面板
                hideSubtitleEditPopup();
                if (textLayer != null && customText != null) {
                    if (isPresenterNull()) {
                        return;
                    }
                    // The presenter maps the edited LSOLayer back to its TotalLayer. The layer's
                    // description is set to the final text, and the timeline is then redrawn.
                    TotalLayer totalLayer = presenter.findAddedLSOLayer(textLayer);
                    totalLayer.setDescription(customText.getContent());
                    timeLineView.invalidate();
                    // Stores the final TextInfo on the layer and clears textLayer, which ends the
                    // edit and turns every style handler into a no-op.
                    textLayer.setUserObject(customText.getTextInfo());
                    textLayer = null;
                }
            }
        });

        // Quick preset list. Picking a colour sets the text colour and also forces a black border
        // 3.0 wide, replacing any border chosen earlier.
        SubtitleEditColorAdapter colorAdapter = new SubtitleEditColorAdapter(LocalMediaLoader.colors, this);

        fontEntiretyList.setAdapter(colorAdapter);
        fontEntiretyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        colorAdapter.setOnItemOnclick(new SubtitleEditColorAdapter.OnItemOnclick() {
            @Override
            public void OnClickColor(int color) {
                if (customText == null || textLayer == null) {
                    return;
                }

                customText.setTextColor(color);
                customText.setBorderColor(Color.BLACK);
                customText.setBorderStrokeWidth(3.0f);
                updateTextLayer(customText, textLayer);
            }
        });


        // Colour list for the tab picked by textStyleType. It starts without a "none" entry
        // because the first tab is text colour.
        final TextColorAdapter fontAdapter = new TextColorAdapter(LocalMediaLoader.colors, this);
        fontColorsList.setAdapter(fontAdapter);
        fontColorsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontAdapter.setHasNone(false);

        fontAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
            @Override
            public void OnClickColor(int color, int position) {
                if (customText == null || textLayer == null) {
                    return;
                }

                // Only the colour field of the active tab changes. For border, background and
                // shadow, the tabs switch setHasNone(true) on, and position 0 then stores 0 in
                // place of the colour passed in.
                switch (textStyleType) {
                    case 4000:
                        customText.setTextColor(color);
                        updateTextLayer(customText, textLayer);
                        break;
                    case 4001:
                        if (position == 0) {
                            customText.setBorderColor(0);
                        } else {
                            customText.setBorderColor(color);
                        }
                        updateTextLayer(customText, textLayer);
                        break;
                    case 4002:
                        if (position == 0) {
                            customText.setBackgroundColor(0);
                        } else {
                            customText.setBackgroundColor(color);
                        }
                        updateTextLayer(customText, textLayer);
                        break;
                    case 4003:
                        if (position == 0) {
                            customText.setShadowColor(0);
                        } else {
                            customText.setShadowColor(color);
                        }
                        updateTextLayer(customText, textLayer);
                        break;
                }
            }
        });


        // Only the end of a drag is applied, so the layer is re-rendered once per gesture and not
        // on every progress step.
        attributeAdjustSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float v) {

            }

            @Override
            public void onProgressChange(float v) {

            }

            @Override
            public void onChangeEnd(float v) {
                switch (textStyleType) {
                    case 4000:
                        if (customText == null || textLayer == null) {
                            return;
                        }

                        // Progress is scaled to an alpha of 0–255, so 0.5 gives (int) 127.5 = 127.
                        customText.setTextAlpha((int) (v * 255));
                        updateTextLayer(customText, textLayer);
                        break;
                    case 4001:

                        if (customText == null || textLayer == null) {
                            return;
                        }

                        // Progress is scaled to a stroke width of 0–15, so 0.2 gives 3.0, the same
                        // width the preset list uses.
                        customText.setBorderStrokeWidth(v * 15f);
                        updateTextLayer(customText, textLayer);
                        break;
                }
            }
        });

        // Reverses the alpha scaling so the slider starts at the current alpha; 255 maps back to
        // 1.0.
        attributeAdjustSeekBar.setProgressValue(customText.getTextAlpha() * 1.0f / 255);

        // Each tab clears the other titles, marks itself in opaque yellow (0xffffff00), sets
        // textStyleType and sets up the colour list and slider for that style.
        textColorTitle.setOnClickListener(v -> {
            clearCheckTitle();
            textStyleType = 4000;
            textColorTitle.setTextColor(0xffffff00);
            fontAdapter.setHasNone(false);
            fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
            fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_transparency));
            attributeAdjustSeekBar.setProgressValue(customText.getTextAlpha() * 1.0f / 255);
        });
        textBorderTitle.setOnClickListener(v -> {
            clearCheckTitle();

            textStyleType = 4001;
            textBorderTitle.setTextColor(0xffffff00);
            fontAdapter.setHasNone(true);
            fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
            fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
            // Reverses the stroke scaling, so a width of 3.0 puts the slider at 0.2.
            attributeAdjustSeekBar.setProgressValue(customText.getBorderStrokeWidth() * 1.0f / 15);
        });
        textBackgroundTitle.setOnClickListener(v -> {
            clearCheckTitle();

            textStyleType = 4002;
            textBackgroundTitle.setTextColor(0xffffff00);
            fontAdapter.setHasNone(true);
            // Background and shadow hide the slider because the seek bar handler acts only on
            // types 4000 and 4001.
            fontAttributeAdjustContainer.setVisibility(View.GONE);
        });
        textShadowTitle.setOnClickListener(v -> {
            clearCheckTitle();

            textStyleType = 4003;
            textShadowTitle.setTextColor(0xffffff00);
            fontAdapter.setHasNone(true);
            fontAttributeAdjustContainer.setVisibility(View.GONE);
        });
    }

    /**
     * Hands the static draftBox to the presenter. It is called once every thumbnail strip has
     * finished loading.
     */
    private void loadFromDraftBox() {
        if (!isPresenterNull()) {
            presenter.loadDraftBox(draftBox);
        }
    }

    /**
     * Saves only when strip 0 has at least one bitmap, and that first bitmap is passed to the
     * presenter with the cache configuration.
     */
    private void saveToDraftBox() {
        if (!isPresenterNull() && thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail() != null
                && thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().size() != 0) {

            presenter.saveToDraftBox(cacheConfiguration, thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().get(0));
        }
    }

    @Override
    public LSOEditPlayer getLSOEditPlayer() {
        return editPlayer;
    }

    @Override
    public void onResetLayerTouchView() {
        resetLayerTouchView();
    }

    @Override
    public void onThumbnailsViewSetTransition(int type, int index, long tStartTime) {
        // A non-zero type marks a transition on the strip at index, starting at tStartTime.
        if (type != 0) {
            thumbnailsManager.setTransitionStatus(index, tStartTime);
        } else {
            thumbnailsManager.removeTransitionStatus(index);
        }
    }

    /**
     * Turns the clip's kept range into strip pixels and applies the left edge, then the right
     * edge, before redrawing the thumbnails.
     */
    @Override
    public void onThumbnailsViewClip(int index, long startTime, long endTime, boolean modify) {
        if (thumbnailsManager == null) {
            return;
        }
        // Divides the time by 1,000,000 and scales by Constant.PERBITMAP_SIZE. A start of
        // 2,500,000 gives 2.5 × PERBITMAP_SIZE pixels.
        float startPosition = startTime * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipLeft(startPosition, index);
        thumbnailsManager.stopClipLeft(modify);

        float endPosition = endTime * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipRight(endPosition, index);
        thumbnailsManager.stopClipRight(modify);
        thumbnailsView.invalidate();
    }

    /**
     * Runs in two passes. The first reserves a strip of the right width for every new index before
     * any bitmap comes in, so the strips exist when the async callbacks fill them. The second
     * requests the thumbnails for each index.
     */
    @Override
    public void onAsyncLoadVideoThumbnailBitmaps(int[] indexs) {
        if (isPresenterNull()){
            return;
        }
        refreshTime();
        for (int i = 0; i < indexs.length; i++) {
            int index = indexs[i];
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
            thumbnailsManager.prepareAddThumbnailStrip(connectLayer.getThumbnailsWidth(), index);
        }
        for (int i = 0; i < indexs.length; i++) {
            final int index = indexs[i];
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
            connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
                @Override
                public void onThumbnailBitmap(Bitmap bitmap) {
                    thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
                }

                @Override
                public void onCompleted(boolean isOver) {
                    // Finishing work runs only once loadOverThumbnailsBitmap reports the strips
                    // complete. It draws the time labels, takes the first bitmap of strip 0 as the
                    // cover icon, and then restores the draft.
                    if (thumbnailsManager.loadOverThumbnailsBitmap(index)) {
                        scrollView.drawTimeText(presenter.getAllVideoStartTime());
                        scrollView.setAddCoverViewIcon(thumbnailsManager.getThumbnailStrips().get(0).getThumbnail().get(0));
                        loadFromDraftBox();
                    }
                }
            });
        }
    }

    /**
     * Removes the strip, redraws the times and clears the touch view. lastMediaBean is kept only
     * while some remaining ConnectLayer still has the same path.
     */
    @Override
    public void onDeleteVideoThumbnails(int index) {
        if (isPresenterNull()){
            return;
        }
        refreshTime();
        thumbnailsManager.deleteThumbnailStrip(index);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());
        layerTouchView.clearAllLayers();
        UIHelper.showLog("删除视频", index);
        if (lastMediaBean == null) {
            return;
        }
        boolean needClear = true;
        for (ConnectLayer connectLayer : presenter.getConnectLayers()) {
            if (connectLayer.getPath().equals(lastMediaBean.path)) {
                needClear = false;
                break;
            }
        }

        if (needClear) {
            lastMediaBean = null;
        }
    }

    /**
     * Gives the strip at index a new width while keeping the current total height, then refills it
     * with bitmaps from the replacement clip. Only the time labels are redrawn when loading ends.
     */
    @Override
    public void onReplaceVideoThumbnails(int index) {
        if (isPresenterNull()){
            return;
        }
        refreshTime();
        ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
        thumbnailsManager.replaceThumbnailStrip(index, connectLayer.getThumbnailsWidth(), thumbnailsManager.getTotalHeight());
        connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
            @Override
            public void onThumbnailBitmap(Bitmap bitmap) {
                thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
            }

            @Override
            public void onCompleted(boolean isOver) {
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
    }

    /**
     * Inserting a clip at index drops the transition at index - 1 in both the presenter and the
     * strip, so inserting at 2 removes transition 1.
     */
    @Override
    public void onInsertVideoThumbnails(int index) {
        if (isPresenterNull()){
            return;
        }
        refreshTime();
        presenter.removeTransition(index - 1);
        thumbnailsManager.removeTransitionStatus(index - 1);
    }

    /**
     * Reverses the order of the strip's thumbnails to match a reversed clip.
     */
    @Override
    public void onReverseVideoThumbnails(int index) {
        thumbnailsManager.reverseThumbnails(index);
    }

    /**
     * The timeline's x position is half the screen width, plus the scroll view's minimum scroll
     * distance, plus the layer start in strip pixels. On a 1080-pixel screen that is 540 + min
     * distance + seconds × PERBITMAP_SIZE.
     */
    @Override
    public void onAddedLayerToTimeView(TotalLayer totalLayer, String sig) {
        float startPosition = MeasureUtil.getScreenWidth(this) / 2.0f;
        startPosition += scrollView.getMinScrollDistance();
        int layerLeft = (int) (totalLayer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE);
        startPosition += layerLeft;
        timeLinesManager.addTimeLine(totalLayer, startPosition, sig);
    }

    @Override
    public void onDeleteAddedLayerInTimeView(TotalLayer totalLayer) {
        // Clears the touch view and removes the layer's timeline. When the deleted layer is the
        // tail bitmap layer, that reference is cleared as well.
        layerTouchView.clearAllLayers();
        timeLinesManager.deleteTimeLine(totalLayer);
        if (totalLayer.getLsoLayer().equals(myWaterBitmapLayer)) {
            UIHelper.showLog("删除片尾");
            myWaterBitmapLayer = null;
        }
    }

    /**
     * Uses the same position formula as onAddedLayerToTimeView, with "pip" as the signature, and
     * skips the whole step when any of the three inputs is null.
     */
    @Override
    public void onAddPIPAndSetStartX(TotalLayer totalLayer) {
        if (timeLinesManager != null && scrollView != null && totalLayer != null) {
            float layerLeft = totalLayer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
            float startX = scrollView.getMinScrollDistance() + layerLeft;
            startX = startX + MeasureUtil.getScreenWidth(getApplicationContext()) / 2.0f;
            timeLinesManager.addTimeLine(totalLayer, startX, "pip");
        }
    }

    /**
     * Same as onReverseVideoThumbnails, but does nothing when the thumbnails manager has not been
     * created yet.
     */
    @Override
    public void onThumbnailsViewReverse(int index) {
        if (thumbnailsManager == null) {
            return;
        }

        thumbnailsManager.reverseThumbnails(index);
    }

    /**
     * Starts preview on the edit player and passes true as its only argument.
     */
    @Override
    public void onStartPreview() {
        editPlayer.startPreview(true);
    }

/*
 * Activity that serves as the view for the edit-video presenter, turning its callbacks into
 * changes on the thumbnail timeline, the keyframe markers and the crop area with its delete and
 * save buttons. Selection, keyframe and cancel callbacks update ThumbnailsManager and scroll the
 * CustomHorizontalScrollView. The cancel and keyframe-status callbacks post their work through
 * runOnUiThread, so they can be called from any thread. The delete button's handler calls back
 * into the presenter with the player's current time.
 */


    @Override
    public void onCancelCheckStatus() {
        /*取消选中，隐藏裁剪区和关键帧按钮*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
            }
        });
    }


    /**
     * 选中关键帧后，对scrollview重新setscrollx，使其自动滑动到屏幕中间。
     */
    @Override
    public void onCheckedAutoScroll(int checkedIndex, int preCheckedIndex, boolean isCreateFrame) {

        // Moving forward aligns the left edge of the checked strip near screen centre; for a 1080
        // px screen and an edge at 2000 px, scrollX becomes 2000 - (540 - 20) = 1480. When the
        // indices are equal, neither branch runs and nothing scrolls.
        if (preCheckedIndex < checkedIndex) {
            if (isCreateFrame) {
                float checkedFrameX = thumbnailsManager.getScrollDistanceByIndex(checkedIndex);
                // A distance of -1 skips the scroll.
                if (checkedFrameX != -1) {
                    scrollView.setScrollX((int) checkedFrameX - (MeasureUtil.getScreenWidth(this) / 2 - 20));
                }
            }
        }

        if (preCheckedIndex > checkedIndex) {
            if (isCreateFrame) {
                // Moving backward uses the strip's right edge, its distance plus its width, and
                // subtracts both half the screen and 20; an edge at 3000 px on a 1080 px screen
                // gives 3000 - 540 - 20 = 2440.
                float checkedFrameX = thumbnailsManager.getScrollDistanceByIndex(checkedIndex) + thumbnailsManager.getThumbnailStripByIndex(checkedIndex).getThumbnailDstRectF().width();
                if (checkedFrameX != -1) {
                    scrollView.setScrollX((int) checkedFrameX - MeasureUtil.getScreenWidth(this) / 2 - 20);
                }
            }
        }

    }

    @Override
    public void onAddKeyFrame(int checkedKeyFrame, long timeStamp) {  //创建关键帧

        // For example, 2,500,000 µs gives 2.5 × PERBITMAP_SIZE px, so one second spans one
        // thumbnail width.
        float keyFrameX_int_px = timeStamp * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;  //关键帧在时间线上的位置（像素），由微秒时间戳换算。
        thumbnailsManager.addKeyFrame(checkedKeyFrame, keyFrameX_int_px);

    }

    @Override
    public void onDeleteKeyFrame(int checkedKeyFrame) {
        thumbnailsManager.deleteKeyFrame(checkedKeyFrame);
    }

    @Override
    public void onDeleteAllKeyFrame() { //全部删除关键帧
        thumbnailsManager.deleteAllKeyFrame();
    }


    @Override
    public void onPassKeyFrame(final boolean isDeleteKeyFrame, final int keyFrameIndex, final int videoIndex) { //设置状态
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The keyframe is marked first; the else branch clears it again with -1 when the
                // crop area is showing.
                thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                if (isDeleteKeyFrame) {
                    // The buttons only change while the crop area is visible; otherwise only the
                    // marker above is updated.
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        //如果进入到关键帧的状态，即刻显示出删除按钮，隐藏保存按钮。
                        deleteFrame.setVisibility(View.VISIBLE);
                        // The listener is replaced on every call, so a click removes the keyframe
                        // index from the latest callback.
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPresenterNull())
                                    return;
                                presenter.removeKeyFrame(keyFrameIndex);
                                // After removal, the presenter reapplies values at the player's
                                // current time so the preview matches the remaining keyframes.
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
    public void onExportSuccessSaveCache(VideoCacheConfiguration config) {
        cacheConfiguration = config;
    }

    /**
     * 更新文字图层的样式
     */
    private void updateTextLayer(CustomText currentText, final LSOLayer textLayer) {
        // With a null text or layer nothing happens; on onError the layer keeps its previous
        // bitmap.
        if (currentText != null && textLayer != null) {
            currentText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    textLayer.switchBitmapWithRecycle(bitmap, true);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * 将所有标题文字颜色重置为白色
     */
    private void clearCheckTitle() {
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
    }

}
