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
import com.bridatix.editvideo.manager.DraftBoxConcatItem;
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

/**
 * Screen-level view of EditVideoContract backed by EditVideoPresenter; most fields hold the
 * dialogs, popups and layout views used by the editing tools.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    private MediaBean lastThumbMediaBean;
    private String localPath;
    private String videoId;
    private boolean isFromHttp;
    /**
     * Static so that loadFromDraftBox can hand the draft's configuration to the instance it
     * starts; getIntentData sets it to null when the screen opens from a media selection instead
     * of a draft.
     */
    private static VideoCacheConfiguration cacheConfiguration;
    /**
     * Parsed draft shared through a static field; getIntentData takes its branch from whether this
     * is non-null, so it decides between draft and selection mode.
     */
    private static DraftBox draftBox;

    AdjustAttributePopupWindow adjustAttributePopupWindow;
    private Object aeModelObject;
    AnimationAddPopupWindow animationAddPopupWindow;
    String animationPath;
    AnimationPopupwindow animationPopupwindow;
    BackgroundDialog backgroundDialog;
    VideoBeautyDialog beautyDialog;
    ClipAdapter clipAdapter;
    List<ClipBean> clipList;
    int containerHeight;
    CoverPopupWindow coverPopupWindow;
    CropPopupWindow cropPopupWindow;
    SpecialEffectsDialog effectsDialog;
    ExportPopupWindow exportPopupWindow;
    FilterDialog filterDialog;
    EditIconManager iconManager;
    private boolean isAddVideo;
    private MediaBean lastMediaBean;
    LSOMosaicRect lsoMosaicRect;
    MosaicPopupWindow mosaicWindow;
    private LSOLayer myWaterBitmapLayer;
    List<ClipBean> pipList;
    QuitEditPopupWindow quitEditPopupWindow;
    private SoftInputUtil softInputUtil;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    StickerDialog stickerDialog;
    SubmenuPopupWindow submenuWindow;
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;
    SubtitlePopupWindow subtitleWindow;
    LSOLayer textLayer;
    TextStylePopupWindow textStylePopupWindow;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    TransitionPopupWindow transitionPopupWindow;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VideoAdjustDialog videoAdjustDialog;
    VideoNoTransparentDialog videoNoTransparentDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    VolumeDialog volumeDialog;
    private Dialog waterDialog;
    private Dialog waterDialog2;
    /**
     * Starts at zero.
     */
    private long addEffectTimeUs = 0L;
    boolean updateEnable = false;
    boolean isExportCanceled = false;
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
    CustomText customText = new CustomText();
    boolean showSoftInput = false;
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
            // with three concat items appends three beans, item 0 first. The cast to
            // DraftBoxConcatItem assumes every element of getConcatItems has that type; any other
            // type throws ClassCastException.
            for (int i = 0; i <draftBox.getConcatItems().size() ; i++) {
                MediaBean mediaBean = new MediaBean();
                 mediaBean.path =  ((DraftBoxConcatItem) draftBox.getConcatItems().get(i)).getPath();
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
     * Starts false.
     */
    boolean hasPropertyChange = false;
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
        String s = FileUtil.readFile(cacheConfiguration.getJsonPath());
        draftBox = JSON.parseObject(s, DraftBox.class);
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
     * Widget fields that stay null until findViews assigns them.
     */
    CustomHorizontalScrollView scrollView;
    ThumbnailsView thumbnailsView;
    TimeLineView timeLineView;
    RelativeLayout container_all;
    RelativeLayout rlContainer;
    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    RelativeLayout rlTime;
    TextView tvTimeCurrent;
    TextView tvTimeTotal;
    ImageView vPlay;
    TextView rotationAngle;
    RelativeLayout centerVertical;
    RelativeLayout centerHorizontal;
    RelativeLayout rl_operate;
    ImageView addVideoIcon;
    RecyclerView rvVideoOperate;
    RecyclerView rvVideoOperate2;
    RelativeLayout container;
    RecyclerView recycleViewClip;
    RelativeLayout rlClip;
    LinearLayout llSound;
    MosaicView2 mosaicView;
    ImageView saveFrame;
    ImageView deleteFrame;
    ImageView returnIv;
    ImageView finishIv;
    Button export;

    ImageView soundReturnIv;
    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;
    LinearLayout textStyleEditContainer;
    ImageView confirm;
    TabLayout tabLayout;

    EditText inputText;

    LinearLayout fontEntiretyContainer;
    RecyclerView fontEntiretyList;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;
    RelativeLayout fontColorContainer;
    RecyclerView fontColorsList;
    LinearLayout fontAttributeAdjustContainer;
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
}
