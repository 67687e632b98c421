/*
 * Hosts a video editing screen built around an LSOEditPlayer preview, a layer touch view,
 * thumbnail and timeline strips, and a text style panel. getIntentData fills mediaList from one of
 * two sources: the static DraftBox that loadFromDraftBox parsed, or the items returned by the
 * inherited localMediaLoader. Because draftBox and cacheConfiguration are static and shared by
 * every instance, loadFromDraftBox has to run before the fragment reads its intent data. findViews
 * binds the widget fields from the activity_video_operate2 layout, and arguments set by
 * loadFromFile mark the screen as fed from HTTP with a video id.
 */
package com.bridatix.editvideo;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.FileUtil;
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

/**
 * Serves as the View side of EditVideoContract, with EditVideoPresenter as the presenter type
 * handed to BaseFragment.
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter>
        implements EditVideoContract.View {

    TabLayout tabLayout;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;
    TextView fontAttributeTitle;

    LinearLayout fontEntiretyContainer;
    LinearLayout fontAttributeAdjustContainer;
    CustomSeekBar attributeAdjustSeekBar;
    RelativeLayout fontColorContainer;
    RecyclerView fontEntiretyList;
    RecyclerView fontColorsList;

    ClipAdapter clipAdapter;

    RecyclerView recycleViewClip;

    RelativeLayout rlContainer;

    /**
     * Both values are read from the fragment arguments in getIntentData; when a key is missing,
     * the default given there applies.
     */
    private boolean isFromHttp;
    private String videoId;

    boolean hasPropertyChange = false;
    int containerHeight;
    /**
     * Static, so it outlives any single fragment. loadFromDraftBox sets it, and getIntentData sets
     * it back to null when no draft is pending.
     */
    private static VideoCacheConfiguration cacheConfiguration;

    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    LSOMosaicRect lsoMosaicRect;
    MosaicView2 mosaicView;

    CustomHorizontalScrollView scrollView;
    ThumbnailsView thumbnailsView;
    ThumbnailsManager thumbnailsManager;
    TimeLineView timeLineView;
    TimeLinesManager timeLinesManager;
    RelativeLayout centerVertical;
    RelativeLayout centerHorizontal;
    TextView rotationAngle;
    EditText inputText;
    ImageView finishIv;
    RelativeLayout container;
    TextView tvTimeCurrent;
    ImageView vPlay;
    TextView tvTimeTotal;
    ImageView addVideoIcon;
    RecyclerView rvVideoOperate;
    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;

    RelativeLayout rlClip;
    RelativeLayout rlTime;
    LinearLayout llSound;
    ImageView saveFrame;
    ImageView deleteFrame;

    ImageView returnIv;
    ImageView soundReturnIv;
    Button export;
    ImageView confirm;

    CustomText customText = new CustomText();
    EditIconManager iconManager;
    RelativeLayout container_all;

    LinearLayout textStyleEditContainer;
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;

    AdjustAttributePopupWindow adjustAttributePopupWindow;
    AnimationAddPopupWindow animationAddPopupWindow;
    String animationPath;
    AnimationPopupwindow animationPopupwindow;
    BackgroundDialog backgroundDialog;
    VideoBeautyDialog beautyDialog;
    CoverPopupWindow coverPopupWindow;
    CropPopupWindow cropPopupWindow;
    SpecialEffectsDialog effectsDialog;
    ExportPopupWindow exportPopupWindow;
    FilterDialog filterDialog;
    /**
     * Holds whatever setStateCallBack last received; each call replaces the previous callback.
     */
    private PieceCallBack mPieceCallBack;
    MosaicPopupWindow mosaicWindow;
    QuitEditPopupWindow quitEditPopupWindow;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    StickerDialog stickerDialog;
    SubmenuPopupWindow submenuWindow;
    SubtitlePopupWindow subtitleWindow;
    LSOLayer textLayer;
    TextStylePopupWindow textStylePopupWindow;
    TransitionPopupWindow transitionPopupWindow;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VideoAdjustDialog videoAdjustDialog;
    VideoNoTransparentDialog videoNoTransparentDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    VolumeDialog volumeDialog;

    boolean updateEnable = false;
    boolean isExportCanceled = false;
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
    boolean showSoftInput = false;
    int textStyleType = 4000;

    private boolean isAddVideo;
    /**
     * Created when the fragment is constructed, so the addAll in getIntentData's non-draft branch
     * always has a list to append to.
     */
    List<MediaBean> mediaList=new ArrayList<>();
    List<ClipBean> clipList;

    private SoftInputUtil softInputUtil;

    public RecyclerView getRvVideoOperate() {
        return rvVideoOperate;
    }

    private long addEffectTimeUs=0;


    public LSOEditPlayer getEditPlayer() {
        return editPlayer;
    }

    /**
     * Stores a single callback, with no chaining. Passing null clears it.
     */
    public void setStateCallBack(PieceCallBack mPieceCallBack) {
        this.mPieceCallBack = mPieceCallBack;
    }

    /**
     * Builds the fragment with isFromHttp forced to true and the given videoId, and getIntentData
     * reads both back. No draft or local selection is touched here, so media still comes from
     * whatever static state getIntentData finds.
     */
    public static VideoEditorDemoFragment loadFromFile(String videoId) {
        VideoEditorDemoFragment fragment = new VideoEditorDemoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromHttp", true);
        args.putString("videoId", videoId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContentID() {
        // Supplies the layout resource whose ids findViews looks up.
        return R.layout.activity_video_operate2;
    }

    @Override
    public void getIntentData() {
        // A pending draft takes priority over the local selection. Each concat item becomes one
        // MediaBean carrying only its path, so a draft with 3 concat items appends 3 beans in
        // draft order.
        if (draftBox != null) {
            // Guards against mediaList having been set to null after construction before entries
            // are appended.
            if (mediaList == null) {
                mediaList = new ArrayList<>();
            }
            // getConcatItems() is called again on every pass. The loop bound and the get therefore
            // read from the same list only as long as the draft is not changed meanwhile.
            for (int i = 0; i < draftBox.getConcatItems().size(); i++) {
                MediaBean bean = new MediaBean();
                bean.path = draftBox.getConcatItems().get(i).getPath();
                mediaList.add(bean);
            }
            // Shows a loading indicator only in the draft path, because only a draft needs to be
            // rebuilt from saved items.
            showLoading(" 正在加载草稿...");
        } else {
            // Clears the shared configuration so that a cache from an earlier draft is not linked
            // to a fresh local selection.
            cacheConfiguration = null;
            // The selections are copied first and then cancelled in the loader. Reversing these
            // two calls would read the selection after it had been cancelled.
            mediaList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelAllSelectedOrAdded();
        }

        // Expects arguments to have been set, as loadFromFile does. If they are null, the
        // getBoolean call below fails.
        Bundle arguments = getArguments();
        isFromHttp = arguments.getBoolean("isFromHttp", false);
        videoId = arguments.getString("videoId", "");
    }
    /**
     * Shared by all instances. Only loadFromDraftBox assigns it, from the parsed JSON.
     */
    private static DraftBox draftBox;

    /**
     * Called before the fragment is created. A null cache returns at once and leaves any earlier
     * draftBox and cacheConfiguration as they were. Otherwise it reads the JSON file named by the
     * cache and parses it with fastjson into a DraftBox, which the next getIntentData turns into
     * media entries.
     */
    static public void loadFromDraftBox(Context context, VideoCacheConfiguration cache) {
        if (cache == null) {
            return;
        }
        cacheConfiguration = cache;
        // The file content is handed to the parser as is. Whether the result is usable depends on
        // FileUtil.readFile and on the JSON matching the DraftBox fields.
        String json = FileUtil.readFile(cache.getJsonPath());
        draftBox = JSON.parseObject(json, DraftBox.class);
    }
    /**
     * Fills the view fields from the inflated layout, so it must run after the content view
     * exists. Before that, every field assigned here stays null.
     */
    private void findViews() {
        scrollView = findViewById(R.id.horizontal_scrollview);
        thumbnailsView = findViewById(R.id.thumbnails_view);
        timeLineView = findViewById(R.id.time_line_view);
        rlContainer = findViewById(R.id.the_container);
        container_all = findViewById(R.id.bridatix_container_rl);

        // The preview player is a view in the layout itself, and getEditPlayer returns this same
        // instance.
        editPlayer = findViewById(R.id.preview);
        // Overlay for touching layers in the preview, bound next to the player it sits on.
        layerTouchView = findViewById(R.id.id_video_comp_layer_touch);

        rlTime = findViewById(R.id.rl_time);
        tvTimeCurrent = findViewById(R.id.tv_time_current);
        tvTimeTotal = findViewById(R.id.tv_time_total);
        vPlay = findViewById(R.id.v_play);
        rotationAngle = findViewById(R.id.video_rotation_tv);
        centerVertical = findViewById(R.id.video_edit_center_vertical);
        centerHorizontal = findViewById(R.id.video_edit_center_horizontal);
        addVideoIcon = findViewById(R.id.iv_operate_add_video);
        rvVideoOperate = findViewById(R.id.rv_video_operate);

        container = findViewById(R.id.container);
        recycleViewClip = findViewById(R.id.rv_clip);
        rlClip = findViewById(R.id.rl_clip);

        // Sound submenu container; the music, sound effects and recording entries bound further
        // down sit inside the same area.
        llSound = findViewById(R.id.video_edit_ll_sound);

        mosaicView = findViewById(R.id.mosaic_view);

        // Buttons for adding and removing a key frame, bound here beside the timeline widgets.
        saveFrame = findViewById(R.id.add_key_frame);
        deleteFrame = findViewById(R.id.delete_key_frame);

        returnIv = findViewById(R.id.video_edit_iv_return);
        finishIv = findViewById(R.id.video_edit_iv_finish);

        export = findViewById(R.id.video_edit_tv_export);

        soundReturnIv = findViewById(R.id.video_edit_iv_sound_return);
        musicLL = findViewById(R.id.video_edit_ll_music);
        soundEffectsLL = findViewById(R.id.video_edit_ll_sound_effects);
        soundRecordingLL = findViewById(R.id.ll_sound_recording);


        // From this point the widgets belong to the inline text style editor: confirm button,
        // tabs, input field, style list, colour, border, background and shadow titles, and the
        // attribute seek bar.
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

        // Colour list and attribute seek bar of the text panel, bound alongside their titles.
        fontColorContainer = findViewById(R.id.text_edit_popup_text_style_colors_rl);
        fontColorsList = findViewById(R.id.text_edit_popup_test_style_colors_recyclerview);
        fontAttributeAdjustContainer = findViewById(R.id.text_edit_popup_text_style_seekbar_ll);
        fontAttributeTitle = findViewById(R.id.text_edit_popup_text_style_attribute);
        attributeAdjustSeekBar = findViewById(R.id.text_edit_popup_text_style_adjust_attribute);

    }
}
