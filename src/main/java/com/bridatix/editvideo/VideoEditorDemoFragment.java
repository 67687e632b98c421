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
import android.app.Activity;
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
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.util.DemoUtil;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import java.io.IOException;
import android.os.Handler;
import android.util.Log;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.timeview.TimeLine;
import com.bridatix.editvideo.popup.TransitionAABBCC;
import com.lansosdk.box.LSOLog;
import android.graphics.RectF;
import android.os.Vibrator;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import android.graphics.Bitmap;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.net.bean.NetDataBean;
import android.view.WindowManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.self.OnBridaTixSimpleListener;
import com.lansosdk.videoeditor.LanSoEditor;
import android.animation.Animator;
import android.text.Editable;
import android.text.TextWatcher;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.OnResumeListener;
import android.graphics.Color;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;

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
  /**
   * Layout views whose measured heights size the popups, so they must already be laid out when a
   * popup is first built; a height read before layout is 0 and stays baked into the reused window.
   */
    RelativeLayout rlContainer;

    /**
     * Both values are read from the fragment arguments in getIntentData; when a key is missing,
     * the default given there applies.
     */
    private boolean isFromHttp;
    private String videoId;
    /**
     * Distance in pixels the subtitle panel travels; both animators scale it by their 0 to 1
     * fraction.
     */
  /**
   * Half the screen height, used both as the popup's height and as its starting translationY.
   */
    int containerHeight;
  /**
   * Static, so every instance of this fragment shares them; cacheConfiguration goes to
   * presenter.saveToDraftBox and draftBox to presenter.loadDraftBox.
   */
    /**
     * Static, so the cache set by onExportSuccessSaveCache is shared by every instance and
     * outlives this fragment.
     */
    /**
     * Static, so it outlives any single fragment. loadFromDraftBox sets it, and getIntentData sets
     * it back to null when no draft is pending.
     */
    private static VideoCacheConfiguration cacheConfiguration;
  /**
   * Player that runs exports and supplies the playhead time at which group animations are
   * inserted.
   */
    /**
     * Preview player; play and pause check it for null, but the timing and seek helpers assume it
     * is already set.
     */
    LSOEditPlayer editPlayer;
    /**
     * The mosaic rectangle most recently added from the mosaic popup; slider changes and single
     * removals act on this one rect only.
     */
    LSOMosaicRect lsoMosaicRect;
    MosaicView2 mosaicView;

    CustomHorizontalScrollView scrollView;
    ThumbnailsView thumbnailsView;
    /**
     * Owns the clip thumbnail strips and reports selection, trimming, transition and width changes
     * through the listeners set in initTimeView.
     */
    /**
     * Its strip count decides whether deletion is allowed, and it converts a clip index into a
     * scroll offset.
     */
    ThumbnailsManager thumbnailsManager;
    TimeLineView timeLineView;
    /**
     * Manages the added-layer timelines; its total width is kept equal to the thumbnail width so
     * both rows share one horizontal scale.
     */
  /**
   * Timeline whose checked state is cleared when the settings popup is closed with its back
   * button.
   */
    TimeLinesManager timeLinesManager;
    EditText inputText;
    private TextWatcher subtitleTextWatcher;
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
    //片尾片头
    RelativeLayout rlClip;
    RelativeLayout rlTime;
    LinearLayout llSound;
    ImageView saveFrame;
    ImageView deleteFrame;

    ImageView returnIv;
    ImageView soundReturnIv;
    Button export;
    ImageView confirm;
  /**
   * One text renderer shared by every subtitle; each new subtitle reloads it with fresh TextInfo
   * before its bitmap is built.
   */
    /**
     * Holds the text state of the subtitle being edited, loaded from a TextInfo and compared with
     * each edit before the layer is updated.
     */
  /**
   * The text style being edited in the popup; tab, color and slider handlers change it and then
   * push it to textLayer.
   */
    CustomText customText = new CustomText();
    EditIconManager iconManager;
    RelativeLayout container_all;
    /**
     * Non-null once a subtitle edit panel exists; onLayerDeleted uses it to decide whether the
     * panel must be hidden.
     */
    LinearLayout textStyleEditContainer;
    /**
     * Slides the text style container down out of view, from translation 0 to containerHeight.
     */
  /**
   * Built by initShowSubtitleEditAnimator and started by hideSubtitleEditPopup to move the popup
   * out of view.
   */
    ValueAnimator subtitleEditAnimatorInPop;
    /**
     * Slides the text style container up into view, from translation containerHeight to 0.
     */
    ValueAnimator subtitleEditAnimatorOutPop;

    AdjustAttributePopupWindow adjustAttributePopupWindow;
    AnimationAddPopupWindow animationAddPopupWindow;
  /**
   * Last animation asset path chosen in the animation picker; only written there.
   */
    String animationPath;
    AnimationPopupwindow animationPopupwindow;
    BackgroundDialog backgroundDialog;
    /**
     * Created lazily on the first beauty tap and reused, so each later tap only reloads the
     * current layer's level.
     */
    VideoBeautyDialog beautyDialog;
    /**
     * Target of selector result 2006 (a cover image) and of a result code 0 (the first tab is
     * selected again).
     */
    CoverPopupWindow coverPopupWindow;
    CropPopupWindow cropPopupWindow;
    SpecialEffectsDialog effectsDialog;
    ExportPopupWindow exportPopupWindow;
    FilterDialog filterDialog;
    /**
     * Receives the exported path on success or onFail otherwise; while it is null, a finished
     * export only saves the draft and closes the dialog.
     */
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
  /**
   * Holds the layer of the most recently added subtitle, overwritten on each add.
   */
    /**
     * Layer that receives subtitle edits; while it is null, typing in inputText changes nothing on
     * screen.
     */
  /**
   * Layer the popup styles; while null every color and slider handler does nothing, and confirm
   * sets it back to null.
   */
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
    /**
     * Set by the export dialog's close button; the next progress callback skips its update and
     * resets it to false.
     */
    boolean isExportCanceled = false;
    /**
     * The three flags make each snap zone vibrate once on entry: set after vibrating, cleared on
     * leaving the zone. Starting true means a gesture that begins inside a zone gives no buzz
     * until it has left once.
     */
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
  /**
   * Kept current by the SoftInputUtil listener and reset to false whenever the popup is hidden.
   */
    boolean showSoftInput = false;
  /**
   * Selects what the shared color list and slider change: 4000 text color and alpha, 4001 border
   * color and stroke width, 4002 background color, 4003 shadow color; starts in text-color mode.
   */
    int textStyleType = 4000;
    /**
     * Set to true only when the add-video icon opens the selector, marking that launch apart from
     * the menu items that open the same selector.
     */
    /**
     * Cleared just before the media selector is opened from clip menu item 1 with request code
     * 1998.
     */
    /**
     * Chooses the branch taken for result code 1998: true adds the selection (as pictures or
     * videos), false replaces the current video with the first item.
     */
    private boolean isAddVideo;
    /**
     * Source media read once by initView to build the asset list; initVideo clears it after
     * passing it to the presenter.
     */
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
    /**
     * Player position captured when the effects dialog opens, so MV effects are placed at that
     * time even if playback moves while the dialog is up.
     */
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
     * 传递文件的草稿箱
     */
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them
     * until onDestroy clears it.
     */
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

/*
 * Builds a video editing screen: the chosen media paths become LSOAsset objects for an edit
 * player, and a horizontal main menu opens the clip, subtitle, audio, effect, mosaic, ratio and
 * background tools by item position. Most edits go through the EditVideoPresenter, which initView
 * creates and attaches before any listener can reach it; most listeners also check isPresenterNull
 * first. Panels such as the clip strip, the sound bar, the save and delete icons and the menu list
 * are shown and hidden together, so opening one tool hides the ones it conflicts with. Export runs
 * on the edit player, whose progress and completion callbacks update a dialog and hand the output
 * path to mPieceCallBack.
 */
/**
 * Acts as the view side of EditVideoContract, while the presenter holds the layers and effects it
 * edits.
 */


    @Override
    public void initView() {
        findViews();
        presenter = new EditVideoPresenter();
        presenter.attachView(this);
        initClickEvent();
        initLayerTouchView();
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(mActivity.getApplicationContext());

        List<LSOAsset> list = new ArrayList<>();
        // If any path fails to become an asset, setup stops after a dialog, so a partial list is
        // never played.
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                list.add(new LSOAsset(mediaList.get(i).path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(mActivity, "视频加载失败.请查看打印信息");
            return;
        }

        // An empty media list also stops here, so the player and menu are never built without
        // media.
        if (list.isEmpty()) {
            DemoUtil.showDialog(mActivity, "视频加载失败.请查看打印信息");
            return;
        }
        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加视频
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });

        initEditPlayer(list);
        // 主菜单
        List<IconNameItem> videoMenuBeanList = new ArrayList<>();
        for (int i = 0; i < iconManager.getVideoMenuTitle().length; i++) {
            videoMenuBeanList.add(new IconNameItem(iconManager.getVideoMenuIcon()[i], iconManager.getVideoMenuTitle()[i]));
        }

        MainMenuAdapter videoOperateMenuAdapter = new MainMenuAdapter(videoMenuBeanList, mActivity);
        rvVideoOperate.setAdapter(videoOperateMenuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(layoutManager);
        // Menu order maps to tools: 0 clips, 1 subtitles, 2 sound, 4 effects, 5 and 7 open the
        // selector with different arguments, 6 mosaic, 8 ratio, 9 background; position 3 and
        // anything past 9 do nothing. Every tap first clears the layer selection.
        videoOperateMenuAdapter.setOnClickListener(new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position, String title) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                switch (position) {
                    case 0:
                        //片头片尾
                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);
                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                        // The index is -1 when the presenter is gone or no main-track video is
                        // selected; the clip panel is already visible by then, and only the strip
                        // selection is skipped.
                        int index = isPresenterNull() ? -1 : presenter.getCurrentVideoIndex();
                        if (index == -1) {
                            onToast(" 选中主轴视频传入索引不正确 ", false);
                            return;
                        }
                        thumbnailsManager.checkThumbnailsStrip(index);
                        break;
                    case 1:
                        //字幕
                        initSubtitlePopupWindow();
                        break;
                    case 2:
                        //编辑音轨
                        llSound.setVisibility(View.VISIBLE);
                        rlClip.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        rvVideoOperate.setVisibility(View.GONE);
                        break;
                    case 4:
                        //特效
                        if (effectsDialog == null) {
                            effectsDialog = new SpecialEffectsDialog(mActivity, false, R.layout.dialog_specialeffects);
                        }
                        // Captured on each open, before the listener is replaced, so previews
                        // added in this session use the time at which the dialog appeared.
                        addEffectTimeUs = editPlayer.getCurrentTimeUs();
                        // Setting the listener on every open replaces the one from the last open,
                        // so a reused dialog never calls the presenter twice.
                        effectsDialog.setOnSpecialEffectsAddListener(new SpecialEffectsDialog.OnSpecialEffectsAddListener() {
                            @Override
                            public void OnSpecialEffectsAdd(int position, final SpecialEffectsBean specialEffectsBean) {
                                if (isPresenterNull()) return;
                                if (specialEffectsBean.isMv) {
                                    presenter.addLSOMvEffectPreview(specialEffectsBean.colorPath, specialEffectsBean.maskPath, addEffectTimeUs);
                                } else {
                                    //叠加特效效果预览
                                    int handler = presenter.addLSOEffectPreview(specialEffectsBean.jsonPath, true);
                                    // For plain effects the presenter returns a handler, and -1
                                    // means the preview could not be added.
                                    if (handler == -1) {
                                        onToast(getResources().getString(R.string.add_fail), false);
                                    }
                                }
                            }

                            @Override
                            public void OnConfirm(boolean isMvEffect) {
                                if (isPresenterNull()) return;
                                if (isMvEffect) {
                                    //点击添加
                                    presenter.addMvEffectComplete();
                                } else {
                                    presenter.addLSOEffectComplete();
                                }
                            }

                            @Override
                            public void OnCancel(boolean isMvEffect) {
                                if (isPresenterNull()) return;
                                //点击取消
                                if (isMvEffect) {
                                    presenter.cancelLSOMvEffect();
                                } else {
                                    presenter.cancelLSOEffect();
                                }
                            }
                        });
                        effectsDialog.setBottom();
                        effectsDialog.show();
                        break;
                    case 5:
                        jumpToSelectorAc(1, 2000);
                        break;
                    case 6:
                        //马赛克
                        if (mosaicWindow == null) {
                            // Created once at 180dp high and reused; cancelEnable(false) is
                            // applied only at creation.
                            mosaicWindow = new MosaicPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_mosaic, null), ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(mActivity, 180.0F), mActivity);
                            mosaicWindow.cancelEnable(false);
                        }
                        mosaicWindow.setType(-1);
                        final LSOLayer lsoLayer = isPresenterNull() ? null : presenter.getCurrentLayer();
                        // Without a current layer the tap ends here, before the popup is shown or
                        // any layer is locked.
                        if (lsoLayer == null) return;

                        mosaicWindow.setBottomPopup(rvVideoOperate);
                        mosaicWindow.setOnMosaicClickListener(new MosaicPopupWindow.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int type, float length) {
                                // Only type 1 reacts to the slider, and it changes the pixel width
                                // of the last added rect.
                                if (type == 1) {
                                    if (lsoMosaicRect != null) {
                                        lsoMosaicRect.setPixelWidth(length);
                                    }
                                }
                            }

                            @Override
                            public void onTypeChange(int type) {
                                if (type == 1) {
                                    // Each switch to type 1 adds a new rect, which becomes the
                                    // slider's target; the slider shows pixel width times 100, so
                                    // a width of 0.05 reads as 5. Any other type removes only that
                                    // last rect.
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100.0f);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Removes every mosaic rect on the layer, not just the last one,
                                // but only once some rect has been added while this fragment
                                // lives.
                                if (lsoMosaicRect != null) {
                                    lsoLayer.removeAllMosaicRect();
                                }
                            }
                        });
                        // lockAllLayer below is paired with unLockAllLayer here, so layers stay
                        // locked exactly while the mosaic popup is open; dismissing it also hides
                        // the mosaic overlay.
                        mosaicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                presenter.unLockAllLayer();
                                mosaicView.setVisibility(View.GONE);
                            }
                        });
                        presenter.lockAllLayer();
                        break;

                    case 7:
                        jumpToSelectorAc(1, 1999);
                        break;
                    case 8:
                        // A new ratio dialog is built on every tap, unlike the effects and
                        // background dialogs, which are kept and reused.
                        videoSizeRatioDialog = new VideoSizeRatioDialog(mActivity, true, R.layout.dialog_proportion);
                        videoSizeRatioDialog.setBottom();
                        videoSizeRatioDialog.show();
                        videoSizeRatioDialog.setOnCheckVideoRatioListener(new VideoSizeRatioDialog.OnCheckVideoRatioListener() {
                            @Override
                            public void onCheckRatio(float width, float height, LSORatioType rationType) {
                                if (isPresenterNull()) return;
                                presenter.setVideoSizeRatio(rationType);
                            }
                        });
                        break;
                    case 9:
                        if (backgroundDialog == null) {
                            backgroundDialog = new BackgroundDialog(mActivity, true, R.layout.dialog_background);
                        }
                        if (isPresenterNull()) return;
                        // The background tool needs a current connected layer; the slider starts
                        // at that layer's blur level.
                        ConnectLayer connectLayer = presenter.getCurrentConnectLayer();
                        if (connectLayer == null) return;
                        backgroundDialog.indicatorSeekBar.setProgressValue(connectLayer.getBackgroundBlurLevel());
                        backgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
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
                    default:
                        break;

                }

            }
        });

        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the player's own playing state, so no separate play flag has to be
                // kept in step.
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        initClipRv();

    }

    @Override
    protected void initHandler(Message msg) {
        // Only message 1104 is handled, and it closes the host activity; other codes are ignored.
        switch (msg.what) {
            case 1104:
                mActivity.finish();
                break;
        }
    }

    private void initClickEvent() {
        //返回
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the clip tool: hides its panel and icons, shows the main menu again and
                // clears the thumbnail, timeline and layer selections.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                layerTouchView.clearAllLayers();
            }
        });

        //完成
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the quit popup opens, so the video does not keep
                // running behind it.
                pause();
                initQuitEditPopupWindow();
            }
        });

        //编辑音轨返回
        soundReturnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the sound bar is hidden and the menu restored; the other panels were
                // already hidden when case 2 opened it.
                llSound.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
            }
        });
        //音乐
        musicLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result, so the chosen audio comes back through this fragment's
                // activity-result path, not through a listener.
                Intent intent = new Intent(mActivity, VideoEditSelectorAudioResActivity.class);
                intent.putExtra("result_code", 2004);
                startActivityForResult(intent, 1666);
            }
        });
        //音效
        soundEffectsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSoundEffectsPopupWindow();
            }
        });
        //录音
        soundRecordingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceRecordingPopupWindow();
            }
        });

        //空白处的事件拦截
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            }
        });
    }

    private void extracted() {
        // Starts a 720P export on the edit player, then builds the progress dialog and the
        // listeners that follow it.
        editPlayer.startExport(LSOExportType.TYPE_720P);
        final ExportProgressDialog exportProgressDialog = new ExportProgressDialog(mActivity);
        exportProgressDialog.setOnClickCloseListener(new ExportProgressDialog.OnClickCloseListener() {
            @Override
            public void onClose() {
                //点击关闭
                editPlayer.cancelExport();
                isExportCanceled = true;
            }
        });
        editPlayer.setOnExportProgressListener(new OnLanSongSDKExportProgressListener() {
            @Override
            public void onBridaTixSDKExportProgress(long ptsUS, int percent) {
                // If the user closes the dialog at 40%, the next callback prints nothing and
                // clears the flag, so a later export shows its percentages again.
                if (!isExportCanceled) {
                    exportProgressDialog.setMessage("  " + percent + "%  " + getResources().getString(R.string.jianying_VideoOperateActivity_tips_loading2));
                } else {
                    isExportCanceled = false;
                }
            }
        });
        editPlayer.setOnExportCompletedListener(new OnLanSongSDKExportCompletedListener() {
            @Override
            public void onBridaTixSDKExportCompleted(final String dstPath) {
                // The draft is saved whether or not the export worked; success is judged only by
                // whether dstPath names an existing file.
                saveToDraftBox();

                if (FileUtil.fileExist(dstPath)) {
                    if (mPieceCallBack != null) {
                        mPieceCallBack.onSuccess(dstPath);
                    }
                } else {
                    if (mPieceCallBack != null) {
                        mPieceCallBack.onFail();
                    }
                }
                // The dialog closes after the callback has run, on both the success and the
                // failure path.
                exportProgressDialog.dismiss();
            }
        });
    }

    private void initVideo() throws IOException, LSOFileNotSupportException {
        // Only runs when there is media; a null or empty list leaves everything untouched.
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // The icon manager is prepared on AsyncTask's serial executor, off the calling
                // thread and one task at a time, while connectLayer runs on the caller.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        iconManager.prepare();
                    }
                });
                // A missing presenter returns before the clear below, so mediaList keeps its
                // entries in that case.
                if (isPresenterNull()) return;
                presenter.connectLayer(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
            }
            // Cleared once connectLayer has been attempted, even when it threw, so the same media
            // is not connected twice.
            mediaList.clear();
        }

    }

/*
 * Hosts the video editor's timeline area: a strip of clip thumbnails, timelines for added layers
 * (picture-in-picture, audio, subtitle, effect, watermark, sticker) and a horizontal scroll view
 * that drives playback position. The init methods wire listeners that turn gestures into presenter
 * calls, converting pixel distances to microseconds at one Constant.PERBITMAP_SIZE of width per
 * second. Selecting a clip and selecting a timeline cancel each other, and each resets the clip
 * panel and the layer touch view. Scrolling while paused seeks editPlayer to the same fraction of
 * the total duration. The presenter owns the layers; most callbacks return early when it is null.
 */
/**
 * Acts as the View side of EditVideoContract; the fields are views and popups shared by all the
 * listeners below, so each must be assigned before the matching init method runs.
 */


    /**
     * The managers must be created first because every listener below captures them; the timeline
     * width is copied from the thumbnail manager at creation and is updated later through
     * onTotalWidthChange.
     */
    private void initTimeView() {
        thumbnailsManager = new ThumbnailsManager(mActivity, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);

        timeLinesManager = new TimeLinesManager(timeLineView);
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());
        timeLineView.setTimeLinesManager(timeLinesManager);

        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onChecked(int position) {
                // Clears any timeline selection first so that only one clip or one timeline is
                // selected at a time.
                timeLinesManager.clearCheck();
                if (isPresenterNull()) {
                    return;
                }
                presenter.setCheckLayer(position);
                // Binds the newly checked layer to the touch view so it can be manipulated on the
                // preview.
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                // 刷新剪辑的adapter item
                refreshClipAdapterItem(true);

                // The panel switch runs only on the first selection; re-checking another clip
                // while the panel is open keeps the current key-frame button state.
                if (rlClip.getVisibility() == View.GONE) {
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    //判断是否动画关键帧
                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()) {
                        // For layers with key frames, lookup at the current player time is left to
                        // the layer; otherwise only the save button is offered.
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    } else {
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }

                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                // Playback is paused after selection so the player stays at the position being
                // edited.
                pause();
            }

            @Override
            public void onCancelChecked(int position) {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }
        });

        // Transition listener for this helper passes animationTag, the clip position, to the
        // thumbnail manager; the per-clip popup further down uses the clicked clip position instead.
        TransitionAABBCC transitionAABBCC = new TransitionAABBCC(mActivity, this);
        transitionAABBCC.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
            @Override
            public void onTransitionClick(String animationPath, int animationTag, long duration) {
                if (duration != 0) {
                    thumbnailsManager.setTransitionStatus(animationTag, duration);
                } else {
                    thumbnailsManager.removeTransitionStatus(animationTag);

                }
            }

            @Override
            public void onDurationChange(long duration) {

            }
        });
        // Runs once, 500 ms later on this thread's looper, after the strips exist; with n strips
        // it visits the n - 1 junctions, e.g. three strips give positions 0 and 1, then calls
        // extracted().
        new Handler().postDelayed(() -> {
            if (thumbnailsManager.thumbnailStrips.size() > 1) {
                for (int i = 0; i < thumbnailsManager.thumbnailStrips.size() - 1; i++) {
                    transitionAABBCC.setPosition(i);
                }
            }

            extracted();
        }, 500);

        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(int videoPosition) {
                // Created lazily on the first icon click and reused afterwards; its height is the
                // scroll view plus the operation list, measured only now that layout has finished.
                if (transitionPopupWindow == null) {
                    View view1 = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    // 获取高度,装载完混合后的布局才能获取到
                    int height = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                            height, mActivity);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);
                // The listener is replaced on every click so that videoPosition refers to the clip
                // whose icon was pressed last.
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String animationPath, int animationTag, long duration) {
                        if (animationTag != 0) {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        } else {
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        }
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A duration change only updates strips that already have a transition;
                        // zero durations are ignored.
                        if (duration != 0) {
                            if (thumbnailsManager.getThumbnailStrips().get(videoPosition).isHasTransition()) {
                                thumbnailsManager.setTransitionStatus(videoPosition, duration);
                            }
                        }

                    }
                });
            }
        });

        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int position, long duration) {
                if (isPresenterNull()) {
                    return;
                }
                // Passes the trimmed transition duration for the clip to the presenter; the final
                // false is forwarded unchanged.
                presenter.setChangeTransitionDuration(position, duration, false);
            }
        });

        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onPrepare(int position) {
            }

            @Override
            public void onLeftChange(int position, float leftDistance, float leftIncrDistance) {

            }

            @Override
            public void onLeftChangeEnd(int position, float leftDistance, boolean refreshTimeLineCover) {
                // A zero distance means the left edge did not move, so nothing is recalculated.
                if (leftDistance == 0) {
                    return;
                }
                if (isPresenterNull()) {
                    return;
                }
                long startTimeUs = presenter.getCutStarTimeUs();
                long endTimeUS = presenter.getCutEndTimeUs();
                if (startTimeUs == -1 || endTimeUS == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Pixels become microseconds at one Constant.PERBITMAP_SIZE per second: a drag of
                // 2.5 times that width gives 2,500,000 µs added to the cut start.
                long offsetUs = (long) (leftDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long startTime = startTimeUs + offsetUs;
                // The scroll limit moves with the trimmed edge; the second argument marks whether
                // the first clip was trimmed.
                scrollView.setMinScrollOffsetDistance(leftDistance, position == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (refreshTimeLineCover) {
                    long durationUs = presenter.getDuration() - offsetUs;
                    // The new start is clamped at zero and the duration shrinks by the same
                    // offset, so trimming 2,500,000 µs from a 10,000,000 µs clip leaves 7,500,000
                    // µs.
                    presenter.setCutoffLayerDuration(startTime >= 0 ? startTime : 0, endTimeUS, durationUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(leftDistance, position == 0);
                }
            }


            @Override
            public void onRightChange(int position, float rightDistance, float rightIncrDistance) {

            }

            @Override
            public void onRightChangeEnd(int position, float rightDistance, boolean refreshTimeLineCover) {
                if (rightDistance == 0) {
                    return;
                }
                 if (isPresenterNull()) {
                    return;
                }
                long startTimeUs = presenter.getCutStarTimeUs();
                long endTimeUS = presenter.getCutEndTimeUs();

                if (startTimeUs == -1 || endTimeUS == -1) {
                    Log.e(" Langsong Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }
                // Same pixel-to-microsecond conversion as the left edge; the offset is added to
                // the cut end and to the duration.
                long offsetUs = (long) (rightDistance / Constant.PERBITMAP_SIZE * 1000 * 1000);
                long endTime = endTimeUS + offsetUs;
                scrollView.setMaxScrollOffsetDistance(rightDistance);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());

                // Layer duration and timeline positions are only rewritten when the manager asks
                // for a cover refresh; otherwise just the scroll limits and time text change.
                if (refreshTimeLineCover) {
                    long durationUs = offsetUs + presenter.getDuration();
                    presenter.setCutoffLayerDuration(startTimeUs, endTime, durationUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(rightDistance, false);
                }
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean updateTimeView) {
                // The scroll view and the timeline manager get the same reduced width so their
                // extents stay aligned.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (updateTimeView) {
                    // When asked to update the time view, the left scroll limit is reset to the
                    // start.
                    scrollView.setMinScrollDistance(0);
                }
            }
        });


        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float minDistance, float maxDistance) {
                // Restores both scroll limits after the strips reset their trim distances; the
                // maximum gets the same reduction as the total width.
                scrollView.setMinScrollDistance((int) minDistance);
                scrollView.setMaxScrollDistance((int) maxDistance - 10);
            }
        });

        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                // Clicking a timeline cancels the clip selection and hides the clip panel and
                // key-frame buttons before the type-specific setup.
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                // The timeline type string selects the editor; only "pip" reuses the clip panel,
                // while the other types open a settings popup with a matching title.
                switch (timeLine.getType()) {
                    case "pip":
                        if (submenuWindow != null) {
                            submenuWindow.dismiss();
                        }
                        if (textStylePopupWindow != null) {
                            textStylePopupWindow.dismiss();
                        }

                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        // The picture-in-picture layer is marked selected and bound to the touch
                        // view so it can be moved on the preview.
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());

                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        break;
                    case "audio":
                        // Audio and effect layers are not bound to the touch view; they have
                        // nothing to move on the preview.
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music), "audio", timeLine.getTotalLayer());
                        break;
                    case "subtitle":
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle), "subtitle", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "effect":
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title), "effect", timeLine.getTotalLayer());
                        break;
                    case "water_mark":
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                    case "sticker":
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", timeLine.getTotalLayer());

                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
                        break;
                }
            }

            @Override
            public void onCancelChecked(TimeLine timeLine) {
                //点击其他地方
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
            public void onSuccessChange(TimeLine timeLine, float startTime, float otherTime) {
                if (isPresenterNull()) {
                    return;
                }
                // The timeline reports its new start in seconds; it is converted to microseconds
                // within the composition.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), (long) (startTime * 1000 * 1000));
            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {

            }
        });

        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {
            @Override
            public void onChangeTimeLine(TimeLine timeLine) {

            }

            @Override
            public void onChangeStop(TimeLine timeLine, float startTime, float endTime,
                                     float cutoffStartTime, float cutoffEndTime) {
                // Seconds are turned into microseconds, e.g. start 1.5 and end 4.0 give a duration
                // of 2,500,000 µs; the cut-off times are converted the same way.
                long durationUs = (long) ((endTime - startTime) * 1000 * 1000);
                if (isPresenterNull()) {
                    return;
                }
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(),
                        (long) (startTime * 1000 * 1000),
                        durationUs,
                        (long) (cutoffStartTime * 1000 * 1000),
                        (long) (cutoffEndTime * 1000 * 1000),
                        false);
            }

            @Override
            public void onDelete(TimeLine timeLine, int position) {
                if (isPresenterNull()) {
                    return;
                }
                // Removing the layer is left to the presenter; the timeline view is handled by its
                // own manager.
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }
        });
        System.out.println("1111");
    }


    /**
     * Links the scroll view to playback: scroll offsets become seeks, touching the view pauses
     * playback, and scroll limits are passed on to the timelines.
     */
    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollXYListener(new CustomHorizontalScrollView.OnScrollXYListener() {
            @Override
            public void onScroll(int l, int t) {
                // Every scroll offset is turned into a seek; distanceTransTimeAndSeekTo does
                // nothing while the player is playing.
                distanceTransTimeAndSeekTo(l);
            }
        });

        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });

        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMinLimitChange(float minLimit, boolean isPrepare) {
                // Half the screen width is added before passing the limit on, moving it from
                // scroll coordinates into timeline coordinates; the right limit is shifted the
                // same way.
                minLimit += MeasureUtil.getScreenWidth(mActivity) / 2;

                timeLinesManager.setEntiretyLeftLimit((int) minLimit, isPrepare);
            }

            @Override
            public void onMaxLimitChange(float maxLimit) {
                maxLimit += MeasureUtil.getScreenWidth(mActivity) / 2;

                timeLinesManager.setEntiretyRightLimit((int) maxLimit);
            }
        });
        scrollView.hideAddCoverView();
    }

    /**
     * presenter.initListener must run before the save button is wired; without a presenter neither
     * happens.
     */
    private void initCompositionManager() {
        if (isPresenterNull()) {
            return;
        }
        presenter.initListener();
        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPresenterNull()) {
                    return;
                }
                // A key frame is recorded on the current layer at the player's current time.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());
            }
        });
    }

    /**
     * 滚动距离转换时间，播放到滚动到的时间
     *
     * @param scrollDistance 滚动距离
     */
    public void distanceTransTimeAndSeekTo(float scrollDistance) {
        // Only acts while paused and when the views exist; negative distances are ignored.
        if (editPlayer != null && !editPlayer.isPlaying() && scrollView != null && tvTimeCurrent != null) {
            if (scrollDistance < 0) {
                return;
            }
            //滑动到的位置所对的时间
            float scrollScala = (scrollDistance - scrollView.getMinScrollDistance()) * 1.0f / ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
            // Distances past either limit are clamped, so seeks never leave the 0 to 1 range.
            if (scrollScala > 1.0F) {
                scrollScala = 1.0f;
            } else if (scrollScala < 0.0F) {
                scrollScala = 0.0f;
            }
            // The fraction scales the total duration: 0.25 of 20,000,000 µs seeks to 5,000,000 µs,
            // which is also shown as the current time.
            long mSeekTime = (long) (scrollScala * presenter.getTotalDurationUs());
            editPlayer.seekToTimeUs(mSeekTime);

            tvTimeCurrent.setText(TimeUtil.generateTime(mSeekTime));
        }

    }

/*
 * Hosts the video editing screen and keeps an overlay touch view, guide lines, a rotation readout
 * and a mosaic box lined up with the player's size, while the presenter does the data work.
 * initEditPlayer registers the player listeners and then creates the player asynchronously; init
 * runs only in that creation callback, so everything that needs the player's real dimensions waits
 * for it. Gestures on layerTouchView snap the layer to centre lines and right angles, and set
 * hasPropertyChange. That flag is consumed on touch-up to record a keyframe at the current play
 * time. Selecting or deleting a layer updates the thumbnail strip, timeline and popups together.
 */
/**
 * 类说明 编辑主界面, 主要是UI控制,实际的数据处理显示逻辑都在此Presenter中.
 */

    /**
     * Shown while the layer's centre is snapped to the horizontal middle of the player, and hidden
     * again on leaving the snap zone or on touch-up.
     */
    RelativeLayout centerHorizontal;// 中心水平竖线
    RelativeLayout centerVertical;// 中心垂直横线
    /**
     * Rebound to the player and current layer after each rotation so its overlay follows the new
     * orientation.
     */
    /**
     * Overlay on top of the player that receives layer gestures; its size must equal the player's
     * view size or touch coordinates drift from the picture.
     */
    LSOLayerTouchView layerTouchView;//layer的增强版预览Layer.
    TextView rotationAngle;// 显示旋转角度
    /**
     * Set by any move or scale/rotate on either layerTouchView or the player itself, and cleared
     * in onLayerTouchUp after one keyframe has been written.
     */
    boolean hasPropertyChange = false;// 控制关键帧产生

    /**
     * 根据当前播放器的真实大小来修改layerTouchView的大小,实现对齐.
     */
    private void resetLayerTouchView() {
        ViewGroup.LayoutParams layoutParams = layerTouchView.getLayoutParams();
        // Layout params are only reassigned when a dimension differs, so a matching size triggers
        // no extra layout pass.
        if (layoutParams.height != editPlayer.getViewHeight() ||
                layoutParams.width != editPlayer.getViewWidth()) {
            layoutParams.height = editPlayer.getViewHeight();
            layoutParams.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置移动监听,监听layer产生的各种交互效果.
     */
    private void initLayerTouchView() {
        // Called before any gesture can arrive; the listener below reads player size and the
        // presenter on every callback.
        if (layerTouchView != null) {

            layerTouchView.setDisableSelectLine(false);
            layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {
                //----------------------------------LayerTouchView的监听回调----------------------------------------------------//

                /**
                 * 监听用户点击的是哪个层.
                 * 对特效添加的层不做任何处理.
                 */
                @Override
                public void onLayerSelected(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // Layers tagged "effect" (any case) are ignored, so tapping them changes no
                    // selection state.
                    if ("effect".equalsIgnoreCase(lsoLayer.getTag())) {
                        return;
                    } else {
                        selectLayer(lsoLayer);
                    }
                }

                /**
                 * 层在移动的时候会回调到这个方法.
                 * 这里实现了吸附的功能: 中心点靠近画面一半处时吸附并显示中心线.
                 */
                @Override
                public void onLayerMove(ILayerInterface layer, float moveX, float moveY) {
                    hasPropertyChange = true;
                    // moveX/moveY are compared against half the player size; e.g. width 720 gives
                    // 360, and moveX 357 gives exceptX 3, which is inside the 5-pixel zone and
                    // becomes the correction passed to updatePos.
                    float exceptX = editPlayer.getWidth() / 2 - moveX;
                    float exceptY = editPlayer.getHeight() / 2 - moveY;

                    //---------------------- Horizontal 横向----------------------------------------------------------------
                    if (Math.abs(exceptX) < 5) {

                        if (!hasHorizontalVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasHorizontalVibrate = true;
                            }
                        }
                        // Nudges only along X by the remaining distance, pulling the layer onto
                        // the centre line.
                        layerTouchView.updatePos(exceptX, 0);

                        if (centerHorizontal.getVisibility() == View.GONE)
                            centerHorizontal.setVisibility(View.VISIBLE);
                    } else {
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        // Leaving the zone re-arms the vibration for the next time the layer
                        // enters it.
                        if (hasHorizontalVibrate) {
                            hasHorizontalVibrate = false;
                        }
                    }
                    // --------------------------------Vertical--------------------------------
                    if (Math.abs(exceptY) < 5) {
                        if (!hasCenterVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasCenterVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(0, exceptY);

                        if (centerVertical.getVisibility() == View.GONE)
                            centerVertical.setVisibility(View.VISIBLE);
                    } else {
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        if (hasCenterVibrate) {
                            hasCenterVibrate = false;
                        }
                    }
                }

                /**
                 * 缩放旋转时, 会回调到这里.
                 *
                 * 1. 里面做了吸附,如果旋转靠近 90,180等角度,会吸附到此处;
                 * 2. 显示了旋转角度,最多显示到小数点后1位.
                 */
                @Override
                public void onLayerScaleRotate(ILayerInterface layer, float scaleX, float scaleY, float zrotate) {
                    hasPropertyChange = true;
                    if (rotationAngle.getVisibility() == View.GONE) {
                        rotationAngle.setVisibility(View.VISIBLE);
                    }
                    // Displayed angle is the absolute remainder mod 360, truncated to one decimal:
                    // zrotate -370.27 gives 10.27, floor(102.7)/10 = 10.2°.
                    float value = Math.abs(zrotate % 360);
                    value = (float) (Math.floor(value * 10) * 1.0 / 10);
                    rotationAngle.setText(value + "°");

                    // n is how many whole quarter turns lie below the angle's magnitude, so offset
                    // becomes the distance to the nearest bounding multiple of 90. Example:
                    // zrotate 179.4 gives n 1 and offset min(89.4, 0.6) = 0.6.
                    int n = (int) Math.abs(zrotate / 90);//0~1,1~2,2~3
                    float offset = 0;
                    if (zrotate < 0) {
                        // For negative angles the max of two negative-or-small values is taken;
                        // zrotate -179.4 gives max(-269.4, -0.6) = -0.6.
                        offset = Math.max(n * -90 + zrotate, (n + 1) * -90 - zrotate);
                    } else {
                        offset = Math.min(zrotate - n * 90, (n + 1) * 90 - zrotate);
                    }

                    // Snapping only happens within one degree of a multiple of 90.
                    if (Math.abs(offset) < 1) {
                        if (!hasVibrate) {
                            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(200);
                                hasVibrate = true;
                            }
                        }
                        // Tries adding the offset first; 179.4 + 0.6 = 180 and (180+90)%90 is 0,
                        // so the view is rotated by +0.6. For 90.4 the sum 90.8 fails and the
                        // subtraction branch yields 90, rotating by -0.4.
                        float currentRZ = zrotate + offset;
                        if ((currentRZ + 90) % 90 == 0) {
                            layerTouchView.updateRotate(offset);
                        } else {
                            currentRZ = zrotate - offset;
                            if ((currentRZ + 90) % 90 == 0) {
                                layerTouchView.updateRotate(-offset);
                            }
                        }
                    } else {
                        if (hasVibrate) {
                            hasVibrate = false;
                        }
                    }

                    // Guide lines appear here only when the layer centre equals exactly half the
                    // player size, which is what the move snapping above produces.
                    if (editPlayer.getWidth() / 2.0f == layer.getCenterPositionInView().x) {//屏幕宽度的中心位置
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    }

                    if (editPlayer.getHeight() / 2.0f == layer.getCenterPositionInView().y) {//屏幕高度的中心位置
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onLayerDeleted(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // An empty tag marks a clip on the main connected track; every other tag is a
                    // layer added on top and is removed through the added-layer list.
                    if ("".equalsIgnoreCase(lsoLayer.getTag())) {
                        if (isPresenterNull())
                            return;
                        // The main track must keep at least one clip, so deleting the only one
                        // just shows a toast.
                        if (presenter.getConnectLayersSize() == 1) {
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int index = presenter.findConnectLSOLayer(lsoLayer);
                            // findConnectLSOLayer returns -1 when the layer is not on the main
                            // track, in which case nothing is deleted.
                            if (index != -1) {
                                presenter.deleteConnectLayer(index);
                            }
                        }
                    } else {
                        TotalLayer totalLayer = presenter.findAddedLSOLayer(lsoLayer);
                        if (totalLayer != null) {
                            presenter.deleteAddedLayer(totalLayer);
                        }
                    }
                    // After any deletion all selection UI is reset: thumbnail and timeline checks,
                    // popups, clip panel, subtitle editor and the overlay's layers.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();

                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }

                    if (textStyleEditContainer != null) {
                        hideSubtitleEditPopup();
                    }
                    layerTouchView.clearAllLayers();
                }

                @Override
                public void onLayerMirror(ILayerInterface layer) {

                }

                @Override
                public void onTouchOutSide() {
                    // Tapping outside any layer clears the selection UI as after a delete, but
                    // keeps the overlay's layers and the subtitle editor.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLayerTouchUp() {
                    // Only gestures that actually moved, scaled or rotated a layer write a
                    // keyframe, and it is placed at the player's current time in microseconds.
                    if (hasPropertyChange) {
                        if (isPresenterNull())
                            return;
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
                            // The angle readout stays visible two seconds after release before
                            // being hidden on mHandler.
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
                        // Setting hasVibrate true means the next rotation that starts at a right
                        // angle will not buzz until it leaves the snap zone.
                        hasVibrate = true;
                    }
                }
            });
        }
    }

    /**
     * Every listener is attached before onCreateAsync, so no duration change or rendered frame can
     * arrive unhandled once creation completes.
     */
    private void initEditPlayer(List<LSOAsset> assetList) {
        layerTouchView.setTouchPlayer(editPlayer);

        editPlayer.setOnDurationChangedListener(new OnLanSongSDKDurationChangedListener() {
            @Override
            public void onDurationChanged(long duration) {
                if (isPresenterNull())
                    return;
                // A duration change, such as adding or deleting a clip, refreshes the time display
                // and redraws the scroll view's time labels from the presenter's clip start times.
                refreshTime();

                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });

        /**
         * 在onBeforeRenderFrame中, 更新当前位置、动画数值和关键帧状态;
         */
        editPlayer.setOnBeforeRenderFrameListener(new OnLanSongSDKBeforeRenderFrameListener() {

            @Override
            public void onBeforeRenderFrame(long ptsUs) {
                // Runs once per frame before rendering; the order moves the current position
                // first, then applies animated values and keyframe state for the same ptsUs.
                if (isPresenterNull())
                    return;
                presenter.autoChangeCurrentPosition(ptsUs);
                presenter.setValueAtTimeUs(ptsUs);// 监听动画数值.
                presenter.findKeyFrame(ptsUs);//找到当前的关键帧的状态
            }
        });

        /**
         * 当播放器的LSOLayer被移动或缩放时, 标记属性已改变.
         */
        editPlayer.setOnLayerTouchEventListener(new OnLanSongSDKLayerTouchEventListener() {

            @Override
            public void onLayerTouchDown(LSOLayer layer) {

            }

            @Override
            public void onLayerTouchUp() {
            }

            @Override
            public void onLayerTouchMove(LSOLayer layer, float moveX, float moveY) {
                // Direct touches on the player also mark a change, so onLayerTouchUp records a
                // keyframe for them too.
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchScale(LSOLayer layer, float scaleX, float scaleY) {
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer layer, float oldAngle) {

            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer layer, float x, float y, float z) {

            }
        });

        // A draft size is used only when both dimensions are non-zero; otherwise the player picks
        // its size from the asset list.
        if (draftBox != null && draftBox.getWidth() != 0 && draftBox.getHeight() != 0) {
            //草稿箱有宽高时, 按草稿箱的宽高创建.
            editPlayer.onCreateAsync(assetList, draftBox.getWidth(), draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        // Any IOException, unsupported-file or other exception from setup is
                        // caught here and shown as a toast instead of escaping the callback.
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });

        } else {
            editPlayer.onCreateAsync(assetList, new OnCreateListener() {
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
     * Runs after the player exists, because every step depends on its real width and height; the
     * later managers and the preview are started in a fixed order ending with startPreview.
     */
    private void init() throws IOException, LSOFileNotSupportException {

        // Matches the overlay to the player's view size before any gesture can land on it.
        resetLayerTouchView();

        //把mosaicView 的宽高设置为播放器宽高, 并居中.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The mosaic view is sized and centred to the player now but stays hidden until
        // setMosaicViewSize shows it.
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(lp);
        // Passing true disables the player's own touch events at this point, before the managers
        // and the preview are started.
        editPlayer.setDisableTouchEvent(true);
        initCompositionManager();

        initTimeView();

        initCustomHorizontalScrollView();
        initVideo();

        startPreview();
    }

    /**
     * 设置LayerTouchView为选中状态,指定到目前正在操作的layer.
     */
    private void selectLayer(LSOLayer layer) {
        // A null or empty tag is treated as a main track clip and looked up by index in the
        // connected layers; any other tag is looked up among added layers.
        if (layer == null || layer.getTag().isEmpty()) {
            int index = presenter.findConnectLSOLayer(layer);
            if (index == -1) {
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add_video), true);
            } else {
                // The overlay frame is attached before the index check, so re-tapping the already
                // checked clip still shows its frame and then returns.
                layerTouchView.setLayer(editPlayer, layer);

                if (thumbnailsManager.getCheckedIndex() == index) {
                    return;
                }

                // Checking the thumbnail, refreshing the clip panel and showing rlClip open the
                // clip editing panel for this index.
                thumbnailsManager.checkThumbnailsStrip(index);
                refreshClipAdapterItem(true);
                rlClip.setVisibility(View.VISIBLE);
                //尝试隐藏弹出的菜单窗口
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
            }
        } else {
            if (isPresenterNull())
                return;

            TotalLayer totalLayer = presenter.findAddedLSOLayer(layer);
            if (totalLayer == null) {
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add), true);
                return;
            } else {
                // An added layer must also have a position on the timeline; -1 there means it
                // cannot be highlighted, so selection stops with a toast.
                int layerPosition = presenter.findAddedLSOLayerPosition(layer);
                if (layerPosition == -1) {
                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft), true);
                    return;
                } else {
                    // Thumbnail and timeline selections are exclusive: the strip is unchecked
                    // before the timeline body is checked.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.setCheckBodyByIndex(layerPosition, true);
                }
            }

            // Each tag opens its own editor; sticker and water_mark share one settings popup with
            // different titles, subtitle reads TextInfo from the layer's user object, and pip
            // reuses the clip panel. Tags outside these four get no editor and no overlay frame.
            if (layer.getTag().equals("sticker")) {
                String name = getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker);
                initSettingPopupWindow(name, "sticker", totalLayer);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("water_mark")) {
                String name = getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark);
                initSettingPopupWindow(name, "water_mark", totalLayer);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("subtitle")) {
                // Kept in textLayer so the subtitle editor can apply changes to this layer.
                textLayer = totalLayer.getLsoLayer();

                TextInfo textInfo = (TextInfo) totalLayer.getLsoLayer().getUserObject();
                showSubtitleEditPopup(textInfo);

                layerTouchView.setLayer(editPlayer, layer);
            } else if (layer.getTag().equals("pip")) {

                //尝试隐藏弹出的菜单窗口
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }

                refreshPipClipAdapterItem(totalLayer);
                rlClip.setVisibility(View.VISIBLE);

                layerTouchView.setLayer(editPlayer, layer);
            }
        }
    }

    /**
     * 设置马赛克支持, 需要遮挡用户层的LSOLayer, 画框,并且处理这个层的马赛克;
     *
     * @param lsoMosaicRect 要设置区域的马赛克矩形.
     */
    private void setMosaicViewSize(LSOMosaicRect lsoMosaicRect) {
        // Turns the mosaic on and gives the mosaic view the player's size before the limit
        // rectangle is derived, so both use the same coordinate space.
        lsoMosaicRect.setEnable(true);
        //设置mosaicView的大小为视频的宽高
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mosaicView.getLayoutParams();
        lp.width = editPlayer.getWidth();
        lp.height = editPlayer.getHeight();
        mosaicView.setLayoutParams(lp);
        mosaicView.setVisibility(View.VISIBLE);

        // Gestures are confined to the current layer's rectangle in the view; e.g. x 40, y 100,
        // width 640, height 360 gives the limit (40, 100, 680, 460).
        final RectF limitRectF = new RectF();//当前层在view中的显示范围
        LSORect layerInViewRect = presenter.getCurrentLayer().getCurrentRectInView();
        //矩形左上角点的x坐标
        limitRectF.left = layerInViewRect.x;
        //矩形左上角点的y坐标
        limitRectF.top = layerInViewRect.y;
        //右下角点的x坐标
        limitRectF.right = limitRectF.left + layerInViewRect.width;
        //右下角点的y坐标
        limitRectF.bottom = limitRectF.top + layerInViewRect.height;

        //意味着手势操作只能在这块区域内
        mosaicView.setLimitRectF(limitRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            // A single LSORect is reused for every move event, so each callback overwrites the
            // previous values in place.
            LSORect changeRectInView = new LSORect(0, 0, 0, 0);

            @Override
            public void onMove(float x, float y, float width, float height) {
                changeRectInView.x = x;
                changeRectInView.y = y;
                changeRectInView.width = width;
                changeRectInView.height = height;
                if (lsoMosaicRect != null) {
                    // The new box is passed with the limit's width and height, 640 by 360 in the
                    // example above.
                    lsoMosaicRect.setMosaicRect2(changeRectInView, limitRectF.width(),
                            limitRectF.height());
                }
            }
        });
    }

/*
 * Builds and wires the bottom popup windows of a video editing screen: export resolution choice,
 * subtitle entry, per-layer settings, in/out/group animations, cropping and sound effects. Most
 * popups are created lazily on first use, sized from the current heights of the layout views, and
 * then reused; their click listeners are set again on each call so they act on the layer passed in
 * that time. User choices are forwarded to the presenter (adding, deleting and querying layers) or
 * to the edit player (export, current time), or applied directly to a layer wrapper. Each popup is
 * anchored above rvVideoOperate through setBottomPopup.
 */
/**
 * Editor fragment: popup window setup and click handling for export, subtitles,
 * settings, animations, cropping and sound effects.
 */


  /**
   * Creating the window on first call fixes its height from rlTime, scrollView and 220 dp at that
   * moment. If the window is already showing, the method returns before anything is re-registered,
   * so repeated taps don't stack a second show.
   */
  public void initExportPopupWindow() {

    if (exportPopupWindow == null) {
      int popupHeight = rlTime.getHeight()
          + scrollView.getHeight()
          + MeasureUtil.dip2px(mActivity, 220.0F);
      exportPopupWindow = new ExportPopupWindow(
          getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null),
          ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, mActivity);
      exportPopupWindow.cancelEnable(true);
    }
    if (exportPopupWindow.isShowing()) {
      return;
    }

    exportPopupWindow.setBottomPopup(rvVideoOperate);
    // Every resolution button follows the same order: dismiss the popup first, then start the
    // export at that preset on the edit player.
    exportPopupWindow.btn360.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        exportPopupWindow.dismiss();
        editPlayer.startExport(LSOExportType.TYPE_360P);
      }
    });

    exportPopupWindow.btn480.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exportPopupWindow.dismiss();
        editPlayer.startExport(LSOExportType.TYPE_480P);
      }
    });

    exportPopupWindow.btn544.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exportPopupWindow.dismiss();
        editPlayer.startExport(LSOExportType.TYPE_540P);
      }
    });

    exportPopupWindow.btn720.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exportPopupWindow.dismiss();
        editPlayer.startExport(LSOExportType.TYPE_720P);
      }
    });

    exportPopupWindow.btn1088.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exportPopupWindow.dismiss();
        editPlayer.startExport(LSOExportType.TYPE_1080P);
      }
    });
  }




  /**
   * Subtitle creation runs in steps: text is entered in the popup, rendered to a bitmap off the UI
   * thread, then added as a layer on the UI thread, and finally the edit popup for that text
   * opens.
   */
  private void initSubtitlePopupWindow() {

    if (subtitleWindow == null) {

      int popupHeight = rvVideoOperate.getHeight();
      subtitleWindow = new SubtitlePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null),
          ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, mActivity);

      subtitleWindow.cancelEnable(true);
    }
    subtitleWindow.setBottomPopup(rvVideoOperate);
    subtitleWindow.setOnCreateSubtitleListener(
        new SubtitlePopupWindow.OnCreateSubtitleListener() {
          @Override public void OnCreateSubtitle(final String text) {

            subtitleWindow.dismiss();
            // A new TextInfo per entry, so each subtitle keeps its own settings even though the
            // renderer is shared.
            final TextInfo textInfo = new TextInfo(text);

            customText.loadTextInfo(textInfo);
            customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
              @Override public void onSuccess(Bitmap bitmap) {

                // The bitmap callback may arrive off the main thread, so the presenter and views
                // are only touched inside runOnUiThread.
                mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // The fragment may have lost its presenter while rendering ran; in that case
                    // the rendered text is dropped.
                    if(isPresenterNull()){
                      return;
                    }
                    textLayer =  presenter.addTextLayer(customText.getTextBitmap(), textInfo, true).getLsoLayer();
                    if (textLayer == null) {
                      onToast(" 文字添加失败！",true);
                      return;
                    }
                    // The edit popup only opens once a layer was actually created.
                    showSubtitleEditPopup(textInfo);
                  }
                });


              }

              @Override public void onError() {

              }
            });


          }
        });
  }

  /**
   * The adjust-attribute window is made sure to exist first, because the submenu receives it as a
   * collaborator; this happens even when totalLayer is null and the method then stops after a
   * toast.
   */
  private void initSettingPopupWindow(String menuStr, String type, TotalLayer totalLayer) {

    initAdjustAttributePopupWindowNoShow();
    if (totalLayer == null) {
      toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
      return;
    }

    if (submenuWindow == null) {
      int popupHeight = rvVideoOperate.getHeight();
      submenuWindow = new SubmenuPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_setting, null),
          ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, mActivity);
      // Unlike the export and subtitle popups, this one is created with cancelEnable(false).
      submenuWindow.cancelEnable(false);
    }

    // Title, layer and menu type are refreshed on every call, so tapping another layer while the
    // submenu is open retargets the same window.
    submenuWindow.setAdjustAttributePopupWindow(adjustAttributePopupWindow);
    submenuWindow.setSettingTitle(menuStr);
    submenuWindow.setTotalLayer(totalLayer);
    submenuWindow.setMenuType(type);


    // Show only when hidden; a repeat call while visible just updates its content in place.
    if (!submenuWindow.isShowing()) {
      submenuWindow.setBottomPopup(rvVideoOperate);
    }

    // The operation listener is registered once, when the getter returns null; this is enough
    // because the callback works on the layer it is handed, not one captured here.
    if (submenuWindow.getOnSubmenuDeleteListener() == null) {
      submenuWindow.setOnSubmenuOperationListener(new SubmenuPopupWindow.OnSubmenuOperationListener() {
        @Override public void onDeleteLayer(TotalLayer totalLayer) {
          if(isPresenterNull()){
            return;
          }
          // A position of -1 means the presenter no longer lists this layer, so nothing is
          // deleted.
          if ( presenter.findTotalLayerPosition(totalLayer)==-1) {
            onToast(getResources().getString(R.string.delete_fail), true);
            return;
          }
          presenter.deleteAddedLayer(totalLayer);
          // Deleting also clears the media picker's selection for the layer's file, so it can be
          // picked again.
          localMediaLoader.cancelSelected(totalLayer.getPath());
        }


      });
    }

    // Reset on every call so the animation menu opens for the layer now shown, which is passed on
    // as a LayerWrapper.
    submenuWindow.animation_ll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        initAnimationPopupWindow(totalLayer);
      }
    });

    submenuWindow.back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Back clears the layer selection both on the preview touch view and on the timeline
        // before closing.
        layerTouchView.clearAllLayers();
        timeLinesManager.clearCheck();
        submenuWindow.dismiss();
      }
    });
  }

  /**
   * Builds the adjust-attribute window once, sized to the timeline area (rlTime plus scrollView),
   * without showing it.
   */
  private void initAdjustAttributePopupWindowNoShow() {

    if (adjustAttributePopupWindow == null) {

      int popupHeight = rlTime.getHeight() + scrollView.getHeight();
      adjustAttributePopupWindow = new AdjustAttributePopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null),
          ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, mActivity);

      adjustAttributePopupWindow.cancelEnable(false);
    }
  }

  // Animation types: 5000 = in animation, 5001 = out animation, 5002 = group animation
  private void initAnimationPopupWindow(final LayerWrapper commonLayer) {
    // Each of the three buttons opens the picker with its type code and the same layer; the
    // listeners are replaced on each call so a reused window never acts on an older layer.
    int popupDefaultHeight = rvVideoOperate.getHeight();
    if (animationPopupwindow == null) {
      animationPopupwindow = new AnimationPopupwindow(
          getLayoutInflater().inflate(R.layout.popupwindow_animation, null),
          ViewGroup.LayoutParams.MATCH_PARENT, popupDefaultHeight, mActivity);

      animationPopupwindow.cancelEnable(true);
    }

    animationPopupwindow.setBottomPopup(rvVideoOperate);

    animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initAnimationAddPopupWindow(5000, commonLayer);
      }
    });
    animationPopupwindow.animation_out.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initAnimationAddPopupWindow(5001, commonLayer);
      }
    });
    animationPopupwindow.animation_group.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initAnimationAddPopupWindow(5002, commonLayer);
      }
    });
  }

  /**
   * Durations are kept on the layer in microseconds while the slider works in seconds, hence the
   * divisions and multiplications by 1000 * 1000; for example a layer value of 2,500,000 shows as
   * 2.5.
   */
  private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
    if (animationAddPopupWindow == null) {
      int popupDefaultHeight = container.getHeight();
      animationAddPopupWindow =
          new AnimationAddPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null),
              ViewGroup.LayoutParams.MATCH_PARENT, popupDefaultHeight, mActivity);
      animationAddPopupWindow.cancelEnable(true);
    }
    if(isPresenterNull()){
      return;
    }

    animationAddPopupWindow.setType(type);

    // Slider range runs from 0.1 s up to the whole duration from the presenter, e.g. 15,000,000 µs
    // gives a maximum of 15.0.
    animationAddPopupWindow.animation_time.setRangeValue(0.1f, (presenter.getDuration() * 1.0f) / 1000 / 1000);

    // When the layer already has an animation of this type, the slider shows its length, the time
    // row is visible and the list highlights its index.
    if (type == 5000 && commonLayer.getLsoAnimationIn() != null) {

      animationAddPopupWindow.animation_time.setProgressValue(
          (commonLayer.getAnimationInDuration() * 1.0f) / 1000 / 1000);

      // Highlighting the saved index is posted 200 ms later instead of being applied straight
      // away.
      mHandler.postDelayed(new Runnable() {
        @Override public void run() {
          animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationInIndex());
        }
      }, 200);

      animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
    }
    else if (type == 5001 && commonLayer.getLsoAnimationOut() != null) {
      animationAddPopupWindow.animation_time.setProgressValue(
          (commonLayer.getAnimationOutDuration() * 1.0f) / 1000 / 1000);

      mHandler.postDelayed(new Runnable() {
        @Override public void run() {
          animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationOutIndex());
        }
      }, 200);

      animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
    }
    else if ((type == 5002)
        && (commonLayer.getLsoAnimationGroup().size() != 0)) {

      animationAddPopupWindow.animation_time.setProgressValue(
          (commonLayer.getAnimationGroupDuration() * 1.0f) / 1000 / 1000);
      animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
    }
    else {

      animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
      animationAddPopupWindow.animation_time.setProgressValue(1.0f);
      switch (type) {
        case 5000:
          commonLayer.setAnimationInDuration(1000000L, true);
          break;
        case 5001:
          commonLayer.setAnimationOutDuration(1000000L, true);
          break;
        case 5002:
          commonLayer.setAnimationGroupDuration(1000000L, true);
          break;
      }
    }

    // Selection is cleared after the branches above, so a highlight posted by them is applied
    // after this reset.
    if (animationAddPopupWindow.animationAddAdapter != null) {
      animationAddPopupWindow.animationAddAdapter.cancelSelect();
    }
    animationAddPopupWindow.setBottomPopup(rvVideoOperate);

    animationAddPopupWindow.setOnAddAnimationListener(
        new AnimationAddPopupWindow.OnAddAnimationListener() {
          @Override public void OnAddAnimation(int position) {
            // Item 0 is the "none" entry: it removes the animation(s) of this type, resets the
            // count to 0 and hides the time row.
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
              return;
            }

            switch (type) {
              case 5000:
                // The current length is read before the new animation is set and reapplied after
                // it, so switching between effects keeps the length already chosen.
                long inDuration = commonLayer.getAnimationInDuration();
                commonLayer.setLsoAnimationIn(
                    animationPath = EditIconManager.getAnimationIn(mActivity, position), position, false);
                commonLayer.setAnimationInDuration(inDuration, true);
                commonLayer.setAnimationInIndex(position);
                break;
              case 5001:
                long outDuration = commonLayer.getAnimationOutDuration();
                commonLayer.setLsoAnimationOut(
                    animationPath = EditIconManager.getAnimationOut(mActivity, position), position, false);

                commonLayer.setAnimationOutDuration(outDuration, true);
                commonLayer.setAnimationOutIndex(position);

                break;
              case 5002:
                long groupDuration = commonLayer.getAnimationGroupDuration();
                // A group duration of 0 means none was set yet, so the slider value is used
                // instead, e.g. 1.5 on the slider becomes 1,500,000 µs.
                if (groupDuration == 0) {
                  groupDuration =
                      (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                }
                // at most 20 group animations
                if( presenter.getConnectLayerAnimationCount() < 20){
                  // Group animations stack: each pick adds one more at the player's current time,
                  // and times_current shows how many the layer now holds.
                  commonLayer.setLsoAnimationGroup(
                      animationPath = EditIconManager.getAnimationGroup(mActivity, position), position,
                      editPlayer.getCurrentTimeUs(), false);
                  animationAddPopupWindow.times_current.setText(commonLayer.getLsoAnimationGroup().size() + "");
                  commonLayer.setAnimationGroupDuration(groupDuration, true);
                }else{
                  onToast(getResources().getString(R.string.jianying_VideoOperateActivity_animation_group_max) ,true);
                }

                break;
            }

          }
        });

    animationAddPopupWindow.animation_time.setOnProgressListener(
        new CustomSeekBar.OnProgressListener() {
          @Override public void onProgressChange(float progress) {

          }

          @Override public void onChangeStart(float startValue) {

          }

          // Only the final slider value is applied; changes during dragging are ignored. The value
          // in seconds is converted to µs for the animation type chosen, e.g. 3.0 becomes
          // 3,000,000.
          @Override public void onChangeEnd(float endValue) {
            long duration = (long) (endValue * 1000 * 1000);
            switch (type) {
              case 5000:
                commonLayer.setAnimationInDuration(duration, true);
                break;
              case 5001:
                commonLayer.setAnimationOutDuration(duration, true);
                break;
              case 5002:
                commonLayer.setAnimationGroupDuration(duration, true);
                break;
            }
          }
        });
  }

  /**
   * A new full-screen crop window is built on every call. The main container is hidden while it is
   * open, and on dismiss background playback resumes, the container reappears and the layer's
   * concat video layer is selected again.
   */
  private void initCropPopupWindow(final LayerWrapper commonLayer) {

    cropPopupWindow =
        new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mActivity);

    cropPopupWindow.setCommonLayer(commonLayer);
    cropPopupWindow.cancelEnable(false);
    cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
    container_all.setVisibility(View.GONE);
    cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        if(isPresenterNull()){
          return;
        }
        presenter.resumeVideoBackground();
        container_all.setVisibility(View.VISIBLE);
        selectLayer(commonLayer.getLsoConcatVideoLayer());
      }
    });
  }

  /**
   * Height is the space of rlContainer left over above rvVideoOperate, computed once when the
   * window is first built.
   */
  private void initSoundEffectsPopupWindow() {

    if (soundEffectsPopupWindow == null) {
      int customHeight = rlContainer.getHeight() - rvVideoOperate.getHeight();
      soundEffectsPopupWindow = new SoundEffectsPopupWindow(
          getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null),
          ViewGroup.LayoutParams.MATCH_PARENT, customHeight, mActivity);
      soundEffectsPopupWindow.cancelEnable(false);
    }
    if(isPresenterNull()){
      return;
    }
    soundEffectsPopupWindow.setOnSoundEffectsClickListener(new  SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
      // Type 0 uses the asset's mp3 URL as the path directly; any other type looks up the File
      // already downloaded for that URL in the bean's map.
      @Override public void onClickAdd(int type, NetDataBean netDataBean) {
        String path;
        if (type == 0) {
          path = netDataBean.getAssetsBean().getMp3url();
        }
        else {
          path =
              netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url()).getPath();
        }
        // The path must pass both FileUtil checks, first dirIfNotExist and then
        // supportAudioFormat, before a layer is added; each failure shows its own toast.
        if (!FileUtil.dirIfNotExist(path)) {

          onToast(getResources().getString(R.string.add_audio_file_no_found),true);
          return;
        }

        if (!FileUtil.supportAudioFormat(path)) {

          onToast(getResources().getString(R.string.add_audio_error),true);
          return;
        }
        String name = netDataBean.getAssetsBean().getText().trim();
        LayerWrapper wrapper = presenter.addAudioLayer(path, name);
        // The wrapper is always returned, so success is judged by whether it holds an audio layer;
        // on failure the popup stays open so another sound can be tried.
        if (wrapper.getLsoAudioLayer() == null) {
          onToast(getResources().getString(R.string.add_fail) + " ",true);
        }
        else {
          soundEffectsPopupWindow.dismiss();
        }


      }

    });
    soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
  }

/*
 * Hosts the clip-editing screen: an LSOEditPlayer previews the project while the presenter owns
 * the layers that every menu action reads or changes. Playback progress from the player drives the
 * timeline scroll view and the current-time label, and reaching 100 percent pauses both playback
 * and any open voice recording. A fixed, position-indexed clip menu (green screen, filters, speed,
 * beauty, opacity, delete, reverse, crop, rotate, mirror and so on) routes each tap to the
 * presenter's current layer or opens a dialog or popup for it. Most paths return early when the
 * presenter is null, so nothing here touches layers before the presenter exists.
 */
/**
 * @Description 视频编辑
 */


    /**
     * Builds a fresh popup on every call, sized to the scroll view's current height; before layout
     * getHeight() returns 0, so call this only once the view is measured.
     */
    private void initVoiceRecordingPopupWindow() {


        int measuredHeight = scrollView.getHeight();

        {

            View view = getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null);
            voiceRecordingPopupWindow =
                    new VoiceRecordingPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, measuredHeight, mActivity);
        }
        voiceRecordingPopupWindow.cancelEnable(true);
        // With no presenter the popup stays built but gets no listener and is never shown.
        if (isPresenterNull()) return;


        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String audioPath, long startTimeUs) {

                // A path that fails this check is rejected with a toast and nothing reaches the
                // presenter.
                if (!FileUtil.dirIfNotExist(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }

                //判断是否为支持的格式
                if (!FileUtil.supportAudioFormat(audioPath)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);

                    return;
                }


                // Placement uses the popup's getStartTime(), not the callback's startTimeUs; a
                // null audio layer in the result means the presenter refused it, which the toast
                // puts down to recording at the very end.
                if (presenter.addAudioLayer(audioPath, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string.jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                    return;

                }

            }
        });

        // Shown anchored to the operation bar so it covers the bottom of the screen.
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);

    }


    private void initQuitEditPopupWindow() {

        // When a global request handler is registered, exit is handed to it and no popup appears;
        // its callback saves the draft and posts the same what code as the confirm button.
        if (LanSoEditor.bridaTixRequest != null) {
            LanSoEditor.bridaTixRequest.onVideoEditExit(mActivity, new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    saveToDraftBox();
                    message = mHandler.obtainMessage();
                    message.what = 1104;
                    mHandler.sendMessage(message);

                }

            });

            return;
        }

        // Built once and reused; the click listeners below are set again on every call, replacing
        // the previous ones.
        if (quitEditPopupWindow == null) {

            View view = getLayoutInflater().inflate(R.layout.popupwindow_quit_edit, null);
            quitEditPopupWindow =
                    new QuitEditPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, mActivity);
            // Outside taps do not dismiss it, so the user must pick confirm or cancel.
            quitEditPopupWindow.cancelEnable(false);
        }

        quitEditPopupWindow.quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                quitEditPopupWindow.dismiss();
                // The draft is saved before the 1104 message is posted, so whatever handles that
                // message sees the saved state.
                saveToDraftBox();
                message = mHandler.obtainMessage();
                message.what = 1104;
                mHandler.sendMessage(message);

            }
        });
        quitEditPopupWindow.quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitEditPopupWindow.dismiss();

            }
        });

        // Avoids showing the same window twice when the quit action repeats while it is open.
        if (!quitEditPopupWindow.isShowing()) {
            quitEditPopupWindow.setBottomPopup(rvVideoOperate);
        }
    }


    /**
     * Preview starts first, then the error and progress listeners are attached.
     */
    private void startPreview() throws IOException, LSOFileNotSupportException {

        editPlayer.startPreview(true);

        //错误监听
        editPlayer.setOnErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onBridaTixSDKError(int i) {

                // Any SDK error hides the loading indicator, if one is present, and shows a
                // generic failure dialog.
                if (loadingUtil != null)
                    loadingUtil.dismiss();
                DemoUtil.showDialog(mActivity, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));

            }
        });


        editPlayer.setOnBridaTixSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
            @Override
            public void onBridaTixSDKPlayProgress(long l, int i) {

                // The first argument is the play time, formatted with the same helper used for
                // microsecond values elsewhere; the second is a percentage that scrollToTime
                // checks for completion.
                scrollToTime(l, i);
                tvTimeCurrent.setText(TimeUtil.generateTime(l));
            }
        });


    }


    private void refreshTime() {
        if (isPresenterNull()) return;

        // Layer info is refreshed first so the total duration reflects the latest clip list.
        presenter.updateVideoInfo();

        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));


    }


    public void play() {

        // Starting playback closes the clip panel, hides the frame save and delete buttons and
        // clears the thumbnail selection.
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();

        if (editPlayer != null)
            startPlayback();

    }


    public void pause() {
        if (editPlayer != null)
            pausePlayback();
    }


    private void startPlayback() {

        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);


    }

    private void pausePlayback() {
        editPlayer.pause();

        vPlay.setImageResource(R.drawable.ic_video_play);
    }

    /**
     * Seeks to the cut start of layer 0, the project start, then resets the scroll view and
     * pauses.
     */
    public void backToVideoStart() {
        if (isPresenterNull()) return;

        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();//scrollView回到最左边
        pause();

    }


    /**
     * 计算当前scrollview 应该滚动的距离
     *
     * @param timeUs
     * @return
     */
    private int getScrollLengthByTime(long timeUs) {
        // Returns -1 without a presenter, which places the scroll one pixel before the minimum.
        if (isPresenterNull()) return -1;

        // The time's fraction of the total duration is scaled onto the scrollable span, e.g.
        // 2,500,000 of 10,000,000 µs with max minus min equal to 800 gives 0.25 × 800 = 200.
        return (int) ((timeUs * 1d / presenter.getTotalDurationUs()) * ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1f));
    }


    /**
     * 滚动到指定时间
     */
    private void scrollToTime(long timeUs, int progess) {

        int scrollX = getScrollLengthByTime(timeUs);
        // The computed length is relative, so the minimum scroll distance is added to get an
        // absolute X.
        scrollView.setScrollX(scrollX + scrollView.getMinScrollDistance());

        // Progress 100 counts as end of playback: the player pauses and an open recording popup
        // stops recording with it.
        if (progess == 100) {
            pause();

            if (voiceRecordingPopupWindow != null && voiceRecordingPopupWindow.isShowing())
                voiceRecordingPopupWindow.pauseRecord();
        }


    }

    /**
     * Sets up a horizontal, non-nested clip menu list, then fills the menu data and attaches the
     * click handling.
     */
    private void initClipRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        /**
         * 设置RecyclerView的大小是否能被适配
         */
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(linearLayoutManager);

        /**
         * 如果设为false，表示关闭嵌套滚动
         */
        recycleViewClip.setNestedScrollingEnabled(false);

        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        // One entry per menu title, paired with the icon at the same index, all editable at first;
        // the icon array must be at least as long as the title array.
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            clipList.add(new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()[i], true));
        }
    }

    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this listener instance, so it persists across taps and goes back to 90
            // whenever initClipAdapter installs a new listener.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipBean clipBean = clipAdapter.getItem(position);

                // Menu positions are fixed indices matching the icon manager's order;
                // refreshClipAdapterItem uses the same indices to enable or disable items.
                switch (position) {
                    case 0://绿幕

                        if (isPresenterNull()) return;

                        // Toggles green-screen keying on the current layer, always enabling it at
                        // level 10.
                        if (presenter.getCurrentLayer().isGreenMatting()) {
                            presenter.getCurrentLayer().cancelGreenMatting();
                        } else {
                            presenter.getCurrentLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            presenter.getCurrentLayer().setGreenMattingLevel(10);
                        }


                        break;

                    case 1:
                        isAddVideo = false;

                        jumpToSelectorAc(1, 1998);
                        break;

                    case 2://滤镜
                        if (isPresenterNull()) return;
                        initFilterDialog(presenter.getCurrentConnectLayer());
                        break;

                    case 3://调节
                        if (isPresenterNull()) return;
                        initVideoAdjustDialog(presenter.getCurrentConnectLayer());

                        break;

                    case 4://变速

                        // Created once and bound to the player; later taps only show it again.
                        if (variableSpeedPopupwindow == null) {
                            View view1 = getLayoutInflater().inflate(R.layout.dialog_variable_speed, null);
                            variableSpeedPopupwindow =
                                    new VariableSpeedPopupwindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, mActivity, editPlayer);
                        }
                        variableSpeedPopupwindow.cancelEnable(true);

                        variableSpeedPopupwindow.setBottomPopup(rvVideoOperate);


                        break;

                    case 5: //音量

                        if (isPresenterNull()) return;
                        initVolumeDialog(presenter.getCurrentConnectLayer());
                        break;

                    case 6://美颜


                        // The dialog is built before the presenter check, so it may exist even
                        // when the tap returns early.
                        if (beautyDialog == null)
                            beautyDialog = new VideoBeautyDialog(mActivity, true, R.layout.dialog_video_beauty);


                        if (isPresenterNull()) return;

                        beautyDialog.setBottom();
                        beautyDialog.show();
                        // The dialog and slider are loaded from the layer's stored level, and that
                        // level is written back to the layer before any dragging.
                        beautyDialog.beauty = presenter.getCurrentLayer().getBeautyLevel();
                        beautyDialog.seekBarSpeed.setProgressValue(beautyDialog.beauty);
                        presenter.getCurrentLayer().setBeautyLevel(beautyDialog.beauty);

                        beautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {
                                // Beauty changes apply live on every slider move; nothing extra
                                // happens when dragging ends.
                                presenter.getCurrentLayer().setBeautyLevel(progress);
                            }

                            @Override
                            public void onChangeEnd(float progress) {

                            }

                            @Override
                            public void onChangeStart(float progress) {

                            }
                        });
                        break;


                    case 7://不透明度
                        if (isPresenterNull()) return;
                        initVideoNoTransparentDialog(presenter.getCurrentConnectLayer());
                        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onProgressChange(float progress) {

                                // Opacity changes apply live while dragging; a key frame at the
                                // player's current time is recorded only when the drag ends.
                                presenter.getCurrentLayer().setOpacityPercent(progress);
                            }

                            @Override
                            public void onChangeEnd(float progress) {

                                presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                            }

                            @Override
                            public void onChangeStart(float progress) {

                            }
                        });


                        break;

                    case 8://删除

                        // The last remaining clip can never be deleted; refreshClipAdapterItem
                        // also disables this item when one layer is left.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {

                            rlClip.setVisibility(View.GONE);

                            if (isPresenterNull()) return;

                            int index = presenter.deleteConnectLayer();
                            // Clamps the returned index to the last layer, e.g. with 2 layers left
                            // an index of 2 becomes 1.
                            if (index >= presenter.getConnectLayersSize())
                                index = presenter.getConnectLayersSize() - 1;

                            int toScroll = (int) thumbnailsManager.getScrollDistanceByIndex(index);

                            // Subtracts half the screen width minus 20 so the selected clip lands
                            // near the screen center, e.g. 1080 px wide gives 520.
                            scrollView.setScrollX(toScroll - (MeasureUtil.getScreenWidth(mActivity) / 2 - 20));

                            presenter.setCurrentVideoIndex(index);

                            refreshClipAdapterItem(false);

                        }

                        break;

                    case 9://倒放

                        if (isPresenterNull()) return;

                        // Bitmap concat layers are not reversed, matching the disabled reverse
                        // item for those layers.
                        if (presenter.getCurrentLayer().isConcatBitmapLayer()) return;

                        presenter.reverseVideo(!presenter.getCurrentLayer().isVideoReverse());

                        // Playback pauses after a reverse so the preview does not keep running on
                        // the changed clip.
                        pause();


                        break;

                    case 10://裁剪
                        if (isPresenterNull()) return;
                        initCropPopupWindow(presenter.getCurrentConnectLayer());
                        break;


                    case 11://动画
                        if (isPresenterNull()) return;
                        initAnimationPopupWindow(presenter.getCurrentConnectLayer());
                        break;

                    case 12://旋转
                        if (isPresenterNull()) return;
                        // Sets an absolute angle, not an increment: taps give 90, 180, 270, 360,
                        // then 90 again, since 360 resets to 0 before adding 90.
                        presenter.getCurrentLayer().setRotation(angle);
                        if (angle == 360) angle = 0;
                        angle = angle + 90;
                        layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                        break;

                    case 13://水平翻转

                        if (isPresenterNull()) return;

                        // Horizontal mirror toggles on the current state; the vertical case below
                        // works the same way on the Y axis.
                        if (presenter.getCurrentLayer().isMirrorX())

                        {
                            presenter.getCurrentLayer().cancelLayerMirror();

                        } else {
                            presenter.getCurrentLayer().setLayerMirror(true, false);
                        }

                        break;

                    case 14://垂直翻转
                        if (isPresenterNull()) return;


                        if (presenter.getCurrentLayer().isMirrorY()) {
                            presenter.getCurrentLayer().cancelLayerMirror();

                        } else {
                            presenter.getCurrentLayer().setLayerMirror(false, true);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Recomputes which menu items are enabled: delete needs more than one layer, and speed,
     * volume, reverse and crop are turned off for bitmap concat layers.
     */
    private void refreshClipAdapterItem(boolean isItemChange) {
        if (isPresenterNull()) return;

        if (presenter.getConnectLayersSize() <= 1) {

            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }

        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
            /**
             * 图片图层不支持变速，音量，倒放，裁剪
             */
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

        // On a current-item change the adapter data is replaced and the click listener installed
        // again, which also resets the rotation angle to 90.
        if (isItemChange) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        // Always redraws the menu so the enabled flags set above show at once.
        clipAdapter.notifyDataSetChanged();

    }

/*
 * Drives a video-editing screen. Taps on the picture-in-picture clip menu either toggle layer
 * effects directly or open per-layer dialogs. The fragment launches a media selector and routes
 * the chosen files into the presenter according to the result code, and it keeps the edit player
 * in step with the fragment lifecycle. Editing work goes through the presenter, guarded by
 * isPresenterNull, after which the fragment hides panels and updates the timeline. A subtitle
 * editor slides in over the timeline and pushes each text change to the current text layer.
 */


    /**
     * Wires the clip menu to one picture-in-picture layer; positions 0 to 10 map to the actions
     * below. A TotalLayer is passed wherever a LayerWrapper is expected, so the dialogs act on the
     * same layer.
     */
    private void initPipClipAdapter(TotalLayer pipLayer) {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this listener instance, so each call to initPipClipAdapter starts
            // rotation again at 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Green matting toggles: an active matte is cancelled, otherwise green
                        // matting is set together with a fixed level.
                        if (null != pipLayer) {
                            if (pipLayer.getLsoLayer().isGreenMatting()) {
                                pipLayer.getLsoLayer().cancelGreenMatting();
                            } else {
                                pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                                pipLayer.getLsoLayer().setGreenMattingLevel(10);
                            }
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
                        // Position of this layer in the presenter's added layers; -1 means it is
                        // not tracked, and the method stops with a toast.
                        int index = presenter.findTotalLayerPosition(pipLayer);
                        if (index == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        // The path is read by index before deleteAddedLayer runs, while the index
                        // still points at this layer; it is then deselected in the media loader so
                        // the selector no longer shows it as added.
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get( index).getPath());
                        presenter.deleteAddedLayer(pipLayer);
                        timeLinesManager.deleteTimeLine(pipLayer);
                        rlClip.setVisibility(View.GONE);
                        break;
                    case 6:
                        initCropPopupWindow(pipLayer);
                        break;
                    case 7:
                        initAnimationPopupWindow(pipLayer);
                        break;
                    case 8:
                        // each tap applies the next angle in 90-degree steps
                        pipLayer.getLsoLayer().setRotation(angle);
                        // Trace: the first tap sets 90, then 180, then 270, then 360. At 360 the
                        // counter resets to 0 and becomes 90 again, so the cycle repeats.
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        // Re-binds the touch view to the rotated layer so its handles follow the
                        // new orientation.
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9:
                        // Horizontal mirror toggle, keyed on isMirrorX; position 10 does the same
                        // for the vertical axis with isMirrorY.
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10:
                        if (pipLayer.getLsoLayer().isMirrorY()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(false, true);
                        }
                        break;
                }
            }
        });

    }

    private void initVideoNoTransparentDialog(LayerWrapper commonLayer) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(mActivity, true, R.layout.dialog_video_no_transparent);
        }
        // The dialog reads the layer's current opacity before show, so the seek bar opens at the
        // layer's value.
        videoNoTransparentDialog.percent = commonLayer.getLsoConcatVideoLayer().getOpacityPercent();
        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();
        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float value) {
                // Opacity is applied on every progress tick, so the preview changes while
                // dragging, and this dialog has no revert step.
                commonLayer.getLsoConcatVideoLayer().setOpacityPercent(value);
            }

            @Override
            public void onChangeEnd(float value) {

            }

            @Override
            public void onChangeStart(float value) {

            }
        });
    }

    private void initVolumeDialog(LayerWrapper commonLayer) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(mActivity, true, R.layout.dialog_volume);
        }
        volumeDialog.setBottom();
        volumeDialog.show();
         // Volume before editing, captured so the close button can restore it.
         float former = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(former);
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeEnd(float value) {
                // Volume is committed only when a drag ends, not while it is in progress.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(value);

            }

            @Override
            public void onChangeStart(float value) {

            }

            @Override
            public void onProgressChange(float value) {

            }
        });
        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();
                // Close undoes any drags by writing back the captured volume; confirm only
                // dismisses and keeps the last value set.
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(former);

            }
        });
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();

            }
        });

    }


    private void initVideoAdjustDialog(LayerWrapper wrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(mActivity, true, R.layout.dialog_video_adjust);
        }
        // The adjust dialog is created once and reused, so it is pointed at the current layer
        // before each show.
        videoAdjustDialog.setmVideoLayer(wrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();
    }

    private void initFilterDialog(LayerWrapper wrapper) {
        if (filterDialog == null) {
            filterDialog = new FilterDialog(mActivity, true, R.layout.dialog_filter);
        }
        filterDialog.setLayer(wrapper);
        filterDialog.setBottom();
        filterDialog.show();
    }

    /**
     * Appends the selected media through the presenter, then hides the clip panel and frame
     * buttons and clears the thumbnail selection, since the edited clip set has changed.
     */
    private void addVideo(List<MediaBean> list) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(list);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the current video layer with one selection. A failure is caught here and reported
     * with a toast instead of being thrown out of onActivityResult.
     */
    private void replaceVideo(MediaBean bean) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.replaceVideoLayer(bean);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);
        }
    }

    private void insertPicture(List<MediaBean> list) {
        try {
            if (isPresenterNull()) {
                return;
            }
            presenter.connectLayer(list);

        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail),false);
        }
    }


    /**
     * Only the first selection is used. Each check must pass before the presenter is used: the
     * path must exist as a file and have a supported audio format.
     */
    private void addAudioByVideo(List<MediaBean> list) {
        MediaBean bean = list.get(0);
        if (!FileUtil.dirIfNotExist(bean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }

        if (!FileUtil.supportAudioFormat(bean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }

        if (isPresenterNull()) {
            return;
        }
        // The layer label joins a string resource and the media name with two spaces.
        LSOAudioLayer lsoAudioLayer = presenter.addAudioLayer(bean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form)
                + "  " + list.get(0).name).getLsoAudioLayer();

        if (lsoAudioLayer == null) {
            onToast(getResources().getString(R.string.add_fail),false);
            return;
        }
        // The cast applies before the multiply, so the product is computed in long; for example,
        // 1500 and 4000 become 1,500,000 and 4,000,000.
        lsoAudioLayer.setCutDurationUs(((long) bean.cutStartTime * 1000), ((long) bean.cutEndTime * 1000));
    }

    /**
     * Launches the selector with request code 1666. A non-positive maxCount becomes 20 and a
     * non-positive resultCode becomes 1998, the code that onActivityResult treats as add or
     * replace.
     */
    private void jumpToSelectorAc(int maxCount, int resultCode) {

        Intent intent = new Intent(mActivity, VideoEditSelectorResActivity.class);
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
        // Rebuilds the already-added path list from scratch: every connected layer, plus added
        // layers tagged water_mark or pip, compared ignoring case. Other added layers are not
        // listed.
        if (null != localMediaLoader.getAddedPathList()) {
            if (!isPresenterNull()) {
                localMediaLoader.getAddedPathList().clear();
                for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                    localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
                }
                for (int j = 0; j < presenter.getAddedLayers().size(); j++) {
                    if (null != presenter.getAddedLayersByIndex(j).getLsoLayer() && (presenter.getAddedLayersByIndex(j).getLsoLayer().getTag().equalsIgnoreCase("water_mark")
                            || presenter.getAddedLayersByIndex(j).getLsoLayer().getTag().equalsIgnoreCase("pip"))) {
                        localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(j).getPath());
                    }
                }
            }
        }
        startActivityForResult(intent, 1666);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires request code 1666; the result code set when the selector was
        // launched decides which action handles localMediaLoader's selection.
        if (requestCode == 1666 && resultCode == 1998) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if ((null != list) && (list.size() > 0)) {
                // Image-ness is judged from the first item's type alone, so the whole list is
                // inserted as pictures or added as videos together.
                if (isAddVideo) {
                    if (list.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(list);
                    } else {
                        addVideo(list);
                    }
                } else {
                    replaceVideo(list.get(0));
                }
            }
        } else if (requestCode == 1666 && resultCode == 1999) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            if (!FileUtil.dirIfNotExist(list.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
            }
            try {
                if (isPresenterNull()) {
                    return;
                }
                // The new video layer is placed at the player's current position, in microseconds.
                presenter.addVideoLayerAsync(list.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        } else if (requestCode == 1666 && resultCode == 2000) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            String imagePath = list.get(0).path;
            if (!FileUtil.dirIfNotExist(imagePath)) {
                onToast(" 选择的素材文件不存在 ", true);
                return;
            }
            isPresenterNull();
            // Adds the picture as a bitmap layer tagged water_mark, the tag that jumpToSelectorAc
            // later lists among added paths, then selects it for editing.
            LSOLayer lsoLayer = presenter.addBitmapLayer(imagePath, "water_mark", getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark))
                    .getLsoConcatVideoLayer();
            if (lsoLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
                return;
            }
            selectLayer(lsoLayer);
        } else if (requestCode == 1666 && resultCode == 2002) {
            List<MediaBean> list = localMediaLoader.getSelects();
            if (list.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            // Sets the first selection as the background of the connected layer currently in
            // focus.
            presenter.getCurrentConnectLayer().setBackgroundPath(list.get(0).path);
        } else if (requestCode == 1666 && resultCode == 2004) {
            // The selection is copied into a new list before cancelSelected, so the steps after it
            // work on this copy.
            List<MediaBean> list = new ArrayList<>();
            list.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (list.size() == 0) {
                return;
            }
            addAudioByVideo(list);
        } else if (requestCode == 1666 && resultCode == 2006) {
            List<MediaBean> list = new ArrayList<>();
            list.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (list.size() == 0) {
                return;
            }
            if(null != coverPopupWindow){
                coverPopupWindow.setCoverImageToView(list.get(0).path);
            }
        }else if (requestCode == 1666 && resultCode == Activity.RESULT_CANCELED) {
            if(null != coverPopupWindow){
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (editPlayer != null) {
            // Resume completes asynchronously; once it does, a player that is playing is paused,
            // so the screen always comes back paused.
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while checking or pausing the player is reported with a
                        // toast, and pause() is attempted again.
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage),true);
                        pause();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editPlayer != null) {
            editPlayer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the player, drop the static draft box, detach the presenter and
        // clean its edit manager, cancel and clear both animators, then release the icons.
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

    private void initShowSubtitleEditAnimator() {
        // Example with containerHeight 600: at fraction 0.5 this sets 600 - 300 = 300, and at
        // fraction 1 it ends at 0, fully shown.
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight - containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    // Example with containerHeight 600: at fraction 0.5 this sets 300, and at
                    // fraction 1 it ends at 600, out of view.
                    textStyleEditContainer.setTranslationY(containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
    }

    /**
     * Loads the subtitle into customText and the input, puts the cursor at the end, slides the
     * style panel in, pauses playback and hides the timeline scroll view.
     */
    private void showSubtitleEditPopup(TextInfo textInfo) {
        if (inputText == null || textInfo == null) {
            return;
        }
        customText.loadTextInfo(textInfo);
        inputText.setText(textInfo.getContent());
        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());
        // The panel is made visible as soon as the slide-in starts, so it is drawn during the
        // motion.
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
        // Slides in only when the panel is displaced; a translation of 0 means it is already in
        // place.
        if (textStyleEditContainer.getTranslationY() != 0) {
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
                // Comparison ignores case, so an edit that differs only in letter case is treated
                // as unchanged and skipped.
                if (customText.getContent().equalsIgnoreCase(s.toString())) {
                    return;
                }
                customText.setContent(s.toString());
                // Each accepted change is written to customText first and then applied to
                // textLayer, so the layer always shows the latest content.
                updateTextLayer(customText, textLayer);

            }
        });
    }

/*
 * Links an editing presenter to the on-screen thumbnail strips, time lines, preview player and a
 * subtitle style popup. Presenter callbacks load per-segment thumbnails asynchronously, clip,
 * reverse, replace or delete strips, and place time lines for added layers. Those positions come
 * from microsecond start times scaled by Constant.PERBITMAP_SIZE pixels per second. The popup
 * keeps shared state in customText, textLayer and textStyleType: the tabs set the type, and the
 * color lists and seek bar branch on it, each change calling updateTextLayer. The draft box is
 * loaded once thumbnail loading reports done, and saving needs at least one bitmap in strip 0.
 */



  /**
   * 隐藏字幕编辑弹窗
   */
  private void hideSubtitleEditPopup() {
    // Both views are needed for the slide-out; the soft keyboard is hidden either way.
    if (textStyleEditContainer != null && scrollView != null) {
      // The container becomes GONE only when the animation ends, so it stays visible while it
      // slides.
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
      // Starts the animation only when the popup is fully shown at translation 0, so hiding an
      // already hidden popup does not replay it.
      if (textStyleEditContainer.getTranslationY() == 0) {
        subtitleEditAnimatorInPop.start();
      }
      // The timeline scroll view comes back once the popup goes away.
      scrollView.setVisibility(View.VISIBLE);
    }
    //隐藏软键盘
    softInputUtil.hideSoftInput(inputText);
    showSoftInput = false;

  }

  /**
   * 初始化编辑字幕弹窗
   */
  private void initSubtitleEditPopupView() {
    // Created once, and its listener mirrors the keyboard state into showSoftInput.
    if (softInputUtil == null) {
      softInputUtil = new SoftInputUtil();
      softInputUtil.attachSoftInput(textStyleEditContainer,
          new SoftInputUtil.ISoftInputChanged() {
            @Override
            public void onChanged(boolean isShowSoftInput, int softInputHeight, int navBarHeight) {
              showSoftInput = isShowSoftInput;
            }
          });
    }
    //计算出container的高度
    containerHeight = (int) (MeasureUtil.getScreenHeight(mActivity) * 0.5f);
    // Fixes the container at half the screen; for example, a 1920 px tall screen gives 960 px.
    ViewGroup.LayoutParams layoutParams = textStyleEditContainer.getLayoutParams();
    layoutParams.height = containerHeight;
    textStyleEditContainer.setLayoutParams(layoutParams);
    //初始时移到下方，由弹出动画移入
    textStyleEditContainer.setTranslationY(containerHeight);
    // Runs after the translation is set, since the animator works from that off-screen starting
    // position.
    initShowSubtitleEditAnimator();
    //添加样式选项卡
    View res = getLayoutInflater().inflate(R.layout.text_tab_item_layout, tabLayout, false);
    TextView textTabItemText = (TextView) res.findViewById(R.id.text_tab_item_text);
    textTabItemText.setText("样式");
    // Only one custom tab is added, labelled with the style title.
    tabLayout.addTab(tabLayout.newTab().setCustomView(res));
    //点击确定按钮，更新图层
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hides the popup before committing, so it closes even when there is no layer to update.
        hideSubtitleEditPopup();
        if (textLayer != null && customText != null) {
          if (isPresenterNull()) {
            return;
          }
          // Copies the typed content into the description of the presenter's record for textLayer,
          // then redraws timeLineView so the change shows.
          presenter.findAddedLSOLayer(textLayer).setDescription(customText.getContent());
          timeLineView.invalidate();
          // Stores the text info on the layer; clearing textLayer afterwards stops further edits
          // until another layer is chosen.
          textLayer.setUserObject(customText.getTextInfo());
          textLayer = null;
        }
      }
    });
    //字体颜色列表配置
    SubtitleEditColorAdapter subtitleEditColorAdapter = new SubtitleEditColorAdapter(LocalMediaLoader.colors,mActivity);
    // Whole-look presets: a tap sets the text color and always forces a black border 3 px wide.
    fontEntiretyList.setAdapter(subtitleEditColorAdapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
    fontEntiretyList.setLayoutManager(linearLayoutManager);
    subtitleEditColorAdapter.setOnItemOnclick(new SubtitleEditColorAdapter.OnItemOnclick() {
      @Override
      public void OnClickColor(int color) {
        if (customText != null && textLayer != null) {
          customText.setTextColor(color);
          customText.setBorderColor(Color.BLACK);//描边颜色
          customText.setBorderStrokeWidth(3f);
          //更新图层
          updateTextLayer(customText, textLayer);
        }
      }
    });
    // Shared color list whose tap meaning depends on textStyleType.
    TextColorAdapter textColorAdapter = new TextColorAdapter(LocalMediaLoader.colors,mActivity);
    fontColorsList.setAdapter(textColorAdapter);
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
    fontColorsList.setLayoutManager(linearLayoutManager1);
    // In text-color mode index 0 is an ordinary color; the border, background and shadow tabs turn
    // hasNone on, and index 0 then maps to transparent.
    textColorAdapter.setHasNone(false);
    textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
      @Override
      public void OnClickColor(int color, int index) {
        // No case for other values, so an unknown type ignores the tap.
        switch (textStyleType) {
          case 4000:
            if (customText != null && textLayer != null) {
              customText.setTextColor(color);
              updateTextLayer(customText, textLayer);
            }
            break;
          case 4001:
            if (customText != null && textLayer != null) {
              // Index 0 is the "none" entry while hasNone is set, so the border is made
              // transparent rather than colored.
              if (index == 0) {
                customText.setBorderColor(Color.TRANSPARENT);
              } else {
                customText.setBorderColor(color);
              }
              updateTextLayer(customText, textLayer);
            }
            break;
          case 4002:
            if (customText != null && textLayer != null) {
              if (index == 0) {
                customText.setBackgroundColor(Color.TRANSPARENT);
              } else {
                customText.setBackgroundColor(color);
              }
              updateTextLayer(customText, textLayer);
            }
            break;
          case 4003:
            if (customText != null && textLayer != null) {
              if (index == 0) {
                customText.setShadowColor(Color.TRANSPARENT);
              } else {
                customText.setShadowColor(color);
              }
              updateTextLayer(customText, textLayer);
            }
            break;
        }
      }
    });
    //滑竿的值 更新
    attributeAdjustSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
      @Override
      public void onProgressChange(float v) {
      }

      @Override
      public void onChangeStart(float v) {
      }

      @Override
      public void onChangeEnd(float v) {
        // Only the end of a drag applies, so the layer is rebuilt once per gesture. The value maps
        // to alpha by ×255 (0.5 gives 127) or to stroke width by ×15 (0.4 gives 6.0). Types 4002
        // and 4003 hide the slider and have no case here.
        switch (textStyleType) {
          case 4000:
            if (customText != null && textLayer != null) {
              customText.setTextAlpha((int) (v * 255));
              updateTextLayer(customText, textLayer);
            }
            break;
          case 4001:
            if (customText != null && textLayer != null) {
              customText.setBorderStrokeWidth(v * 15);
              updateTextLayer(customText, textLayer );
            }
            break;
        }
      }
    });
    // Inverse of the alpha mapping; alpha 255 puts the slider at 1.0.
    attributeAdjustSeekBar.setProgressValue(customText.getTextAlpha() * 1.0f / 255);
    //四个选项卡的点击事件
    textColorTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears the previous tab highlight before this one turns yellow.
        clearCheckTitle();
        //切换字幕属性配置滑竿的值
        textStyleType = 4000;
        //选中之后设置文字颜色变为黄色
        textColorTitle.setTextColor(Color.YELLOW);
        textColorAdapter.setHasNone(false);
        //设置滑竿显示
        fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
        fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_transparency));
        attributeAdjustSeekBar.setProgressValue(customText.getTextAlpha() * 1.0f / 255);
      }
    });
    textBorderTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearCheckTitle();
        //切换字幕属性配置滑竿的值
        textStyleType = 4001;
        //选中之后设置文字颜色变为黄色
        textBorderTitle.setTextColor(Color.YELLOW);
        textColorAdapter.setHasNone(true);
        //设置滑竿显示
        fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
        fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
        // Inverse of the ×15 mapping in onChangeEnd; a width of 6 places the slider at 0.4.
        attributeAdjustSeekBar.setProgressValue(customText.getBorderStrokeWidth() * 1.0f / 15);
      }
    });
    textBackgroundTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearCheckTitle();
        //切换字幕属性配置滑竿的值
        textStyleType = 4002;
        //选中之后设置文字颜色变为黄色
        textBackgroundTitle.setTextColor(Color.YELLOW);
        // Background has no slider, so only its color can be changed.
        textColorAdapter.setHasNone(true);
        //设置滑竿隐藏
        fontAttributeAdjustContainer.setVisibility(View.GONE);
      }
    });
    textShadowTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearCheckTitle();
        //切换字幕属性配置滑竿的值
        textStyleType = 4003;
        //选中之后设置文字颜色变为黄色
        textShadowTitle.setTextColor(Color.YELLOW);
        // Shadow, like background, uses only the color list, with index 0 meaning transparent.
        textColorAdapter.setHasNone(true);
        //设置滑竿隐藏
        fontAttributeAdjustContainer.setVisibility(View.GONE);
      }
    });
    //按钮点击不做处理
    findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
      // Listener left empty, so taps on this button do nothing.
      @Override
      public void onClick(View v) {

      }
    });
  }



  private void loadFromDraftBox(){

    // Called once thumbnail loading reports done, so the draft is applied after the strips exist.
    if(isPresenterNull()==false){
      this.presenter.loadDraftBox(draftBox);
    }
  }
  private void saveToDraftBox(){

    // Checks that strip 0 has at least one bitmap; that first bitmap goes to the presenter as the
    // draft's image.
    if(isPresenterNull()==false && this.thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail()!=null
        && this.thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().size()!=0){
      this.presenter.saveToDraftBox(cacheConfiguration,this.thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().get(0));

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
  public void onThumbnailsViewSetTransition(int vttid, int absIndex, long relativeTime) {
    // A nonzero id marks a transition at absIndex with its relative time; zero takes the removal
    // branch.
    if(vttid!=0){
      this.thumbnailsManager.setTransitionStatus(absIndex,relativeTime);
    }else{
      this.thumbnailsManager.removeTransitionStatus(absIndex);
    }
  }

  @Override
  public void onThumbnailsViewClip(int absIndex, long startTimeUS, long endTimeUS, boolean finished) {

    if(thumbnailsManager==null){
      return;
    }

    // Microseconds to seconds, then to pixels: 2,500,000 µs becomes 2.5 × PERBITMAP_SIZE. Left is
    // clipped before right, and each is closed with the same finished flag.
    float l= (startTimeUS*1.0f/1000.0f/1000.0f)*Constant.PERBITMAP_SIZE;
    thumbnailsManager.clipLeft(l,absIndex);
    thumbnailsManager.stopClipLeft(finished);

    float r=(endTimeUS*1.0f/1000.0f/1000.0f)*Constant.PERBITMAP_SIZE;
    thumbnailsManager.clipRight(r,absIndex);
    thumbnailsManager.stopClipRight(finished);

    // Redraws the strips after both edges move.
    thumbnailsView.invalidate();
  }

  @Override
  public void onAsyncLoadVideoThumbnailBitmaps(final int []index) {
    if(isPresenterNull()) return;
    refreshTime();
    // The first pass creates every strip at its width before any bitmaps are requested, so strips
    // already exist when the async callbacks arrive.
    int size=index.length;
    for(int i=0;i<size;i++){
      final int tmp=index[i];
      ConnectLayer cl=this.presenter.getConnectLayerByIndex(tmp);
      thumbnailsManager.prepareAddThumbnailStrip(cl.getThumbnailsWidth(),tmp);//准备bitmaplist 列表。
    }
    for(int i=0;i<size;i++){
      final int tmp=index[i];
      ConnectLayer cl=this.presenter.getConnectLayerByIndex(tmp);
      cl.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
        @Override
        public void onThumbnailBitmap(Bitmap bmp) {
          // Bitmaps are added to the strip captured as tmp, not to the loop variable.
          thumbnailsManager.addBitmapToThumbnailStrip(bmp,tmp);
        }

        @Override
        public void onCompleted(boolean b) {
          // When the manager reports true for this strip, the time labels, cover icon and draft
          // box are set up; the icon is the first bitmap of strip 0.
          if(thumbnailsManager.loadOverThumbnailsBitmap(tmp)){
            scrollView.drawTimeText(presenter.getAllVideoStartTime());
            scrollView.setAddCoverViewIcon(thumbnailsManager.getThumbnailStrips().get(0).getThumbnail().get(0));
            loadFromDraftBox();
          }
        }
      });
    }
  }

  @Override
  public void onDeleteVideoThumbnails(int index) {
    if(isPresenterNull()) return;
    refreshTime();
    thumbnailsManager.deleteThumbnailStrip(index);

    scrollView.drawTimeText(presenter.getAllVideoStartTime());
    // Clears the touch overlays, since layers tied to the deleted segment may no longer line up.
    layerTouchView.clearAllLayers();
  }

  @Override
  public void onReplaceVideoThumbnails(final int index) {
    if(isPresenterNull()) return;
    refreshTime();
    ConnectLayer cl=presenter.getConnectLayerByIndex(index);
    // Rebuilds the strip at the segment's new width with the existing total height, then refills
    // it from a fresh async thumbnail load.
    thumbnailsManager.replaceThumbnailStrip(index,cl.getThumbnailsWidth(),thumbnailsManager.getTotalHeight());
    cl.getLsoConcatVideoLayer().getThumbnailAsync(new OnLanSongSDKThumbnailBitmapListener() {
      @Override
      public void onThumbnailBitmap(Bitmap bmp) {
        thumbnailsManager.addBitmapToThumbnailStrip(bmp,index);
      }

      @Override
      public void onCompleted(boolean b) {
        scrollView.drawTimeText(presenter.getAllVideoStartTime());
      }
    });
  }

  @Override
  public void onInsertVideoThumbnails(int index) {
    if(isPresenterNull()) return;
    refreshTime();
    // Clears the transition before the inserted segment in both the presenter and the strip
    // display, keeping the two in step.
    presenter.removeTransition(index-1);
    thumbnailsManager.removeTransitionStatus(index-1);
  }

  /**
   * 当视频或音频倒序之后，对应的UI显示也要倒序处理。
   * @param index 位置
   */
  @Override
  public void onReverseVideoThumbnails(int index) {
    thumbnailsManager.reverseThumbnails(index);
  }

  @Override
  public void onAddedLayerToTimeView(TotalLayer layer,String desc) {

    // 在TimeView 上增加一个滑动条,整体滑动的距离加上当前时间需要滑动的距离。
    float minX=MeasureUtil.getScreenWidth(mActivity)/2.0f+scrollView.getMinScrollDistance()+(int) (layer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE);
    // X = half screen width + minimum scroll distance + start seconds × PERBITMAP_SIZE; the time
    // part is truncated to int, so a start of 3,000,000 µs adds 3 × PERBITMAP_SIZE.
    this.timeLinesManager.addTimeLine(layer,minX,desc);
  }

  @Override
  public void onDeleteAddedLayerInTimeView(TotalLayer layer) {
    layerTouchView.clearAllLayers();
    this.timeLinesManager.deleteTimeLine(layer);
  }



  @Override
  public void onAddPIPAndSetStartX(TotalLayer layer) {
    if(timeLinesManager!=null && scrollView!=null && layer !=null) {
      // Same position formula as onAddedLayerToTimeView, but without truncating the time offset
      // and with the description fixed as "pip".
      float minX = layer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
      float addStartX=minX+ scrollView.getMinScrollDistance()+
          MeasureUtil.getScreenWidth(mActivity.getApplicationContext())/2.0f;
      this.timeLinesManager.addTimeLine(layer,addStartX,"pip");
    }
  }

  @Override
  public void onThumbnailsViewReverse(int index) {
    if(thumbnailsManager==null){
      return;
    }
    thumbnailsManager.reverseThumbnails(index);
  }

  @Override
  public void onStartPreview() {
    // Resumes playback in the preview player.
    editPlayer.startPreview(true);
  }

  @Override
  public void onCancelCheckStatus() {
    // Posted to the UI thread because it hides views and changes the strip selection.
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
      }
    });
  }

  @Override
  public void onCheckedAutoScroll(int checkedIndex, int lastCheckedIndex, boolean mIsAutoMove) {
    //下一帧被选中时，自动向右滑动
    if(lastCheckedIndex<checkedIndex && mIsAutoMove){
      // Moving forward puts the checked strip's start 20 px left of the screen centre; a start of
      // 1500 on a 1080 px screen gives scrollX 1500 − 520 = 980.
      float scrollDistance=this.thumbnailsManager.getScrollDistanceByIndex(checkedIndex);
      if(scrollDistance!=-1.0f){
        scrollView.setScrollX((int)scrollDistance- (MeasureUtil.getScreenWidth(mActivity)/2-20));
      }
    }
    //上一帧被选中时，自动向左滑动
    if(lastCheckedIndex>checkedIndex && mIsAutoMove){
      // Moving backward uses the checked strip's right edge (start plus width).
      float scrollDistance=this.thumbnailsManager.getScrollDistanceByIndex(checkedIndex)+this.thumbnailsManager.getThumbnailStripByIndex(checkedIndex).getThumbnailDstRectF().width();
      if(scrollDistance!=-1.0f){
        // An edge at 1500 on a 1080 px screen gives scrollX 1500 − 540 − 20 = 940, so the edge
        // sits 20 px right of centre.
        scrollView.setScrollX((int)scrollDistance-MeasureUtil.getScreenWidth(mActivity)/2-20);
      }
    }
  }

/*
 * Keyframe callbacks from the edit-video presenter are turned into timeline updates and button
 * changes. Keyframe times are converted to thumbnail-strip positions and handed to the
 * ThumbnailsManager, which also tracks which keyframe the playhead sits on. When the playhead
 * enters or leaves a keyframe, the delete and save buttons are swapped, but only while the clip
 * panel is shown. An export cache is kept in a static field, and text layers get their bitmap
 * rebuilt asynchronously from a CustomText.
 */


    @Override
    public void onAddKeyFrame(int videoIndex, long timeUs) {
        // microseconds to seconds, then scaled to thumbnail width
        float keyTime = timeUs * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        // For example, 2,500,000 us gives 2.5 s, so the keyframe sits at 2.5 times PERBITMAP_SIZE
        // along the strip.
        thumbnailsManager.addKeyFrame(videoIndex, keyTime);
    }

    @Override
    public void onDeleteKeyFrame(int keyFrameIndex) {
        thumbnailsManager.deleteKeyFrame(keyFrameIndex);
    }

    @Override
    public void onDeleteAllKeyFrame() {
        thumbnailsManager.deleteAllKeyFrame();
    }

    @Override
    public void onPassKeyFrame(boolean inRang, final int keyFrameIndex, final int videoIndex) {
        // The whole update touches views, so it is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The keyframe is marked first; the out-of-range branch then clears this mark
                // again while the clip panel is visible.
                thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                if (inRang) {
                    // With the clip panel hidden, only the keyframe status changes and the buttons
                    // are left alone.
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.VISIBLE);
                        // A new listener is set on every pass, so a click deletes the keyframe
                        // most recently entered.
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPresenterNull()) return;
                                presenter.removeKeyFrame(keyFrameIndex);
                                // After removal the value is applied again at the current playback
                                // time.
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }

                } else {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        // -1 clears the in-keyframe mark.
                        thumbnailsManager.setInKeyFrameStatus(videoIndex, -1);
                    }
                }
            }
        });
    }

    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration cache) {
        VideoEditorDemoFragment.cacheConfiguration = cache;
    }

    /**
     * Does nothing if either argument is null; on error the layer keeps its old bitmap.
     */
    private void updateTextLayer(final CustomText customText, final LSOLayer layer) {
        if (customText != null && layer != null) {
            customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    layer.switchBitmapWithRecycle(bitmap, true);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void clearCheckTitle() {
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
    }


    private void refreshPipClipAdapterItem(TotalLayer totalLayer) {

    }
}
