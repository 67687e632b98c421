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
package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.pritedex.base.util.UIHelper;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    LSOLayerTouchView layerTouchView;

    //当前编辑的文字样式：4000颜色 4001描边 4002背景 4003阴影
    int textStyleType = 4000;

    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;

    ImageView confirm;
    RecyclerView fontEntiretyList;
    RecyclerView fontColorsList;
    EditText inputText;
    TabLayout tabLayout;
    LinearLayout textStyleEditContainer;
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;
    /**
     * Working copy of the style being edited; each control changes it and then hands it to
     * updateTextLayer for textLayer.
     */
    CustomText customText = new CustomText();
    /**
     * Layer under edit. It is null when no edit is open, and every style handler then returns
     * without doing anything; the confirm button sets it back to null.
     */
    LSOLayer textLayer;

    //软键盘显示处理工具
    private SoftInputUtil softInputUtil;
    //软键盘是否显示
    boolean showSoftInput = false;

    CustomHorizontalScrollView scrollView;
    //属性
    TextView fontAttributeTitle;
    LinearLayout fontAttributeAdjustContainer;
    CustomSeekBar attributeAdjustSeekBar;

    //提供编辑视频功能的“播放器”
    LSOEditPlayer editPlayer;
    ThumbnailsManager thumbnailsManager;
    ThumbnailsView thumbnailsView;
    private LSOLayer myWaterBitmapLayer;
    TimeLineView timeLineView;
    TimeLinesManager timeLinesManager;

    private MediaBean lastMediaBean;
    /**
     * Static, so the draft box and the cache configuration are shared by every instance of this
     * activity.
     */
    private static DraftBox draftBox;
    private static VideoCacheConfiguration cacheConfiguration;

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

        inputText.addTextChangedListener(new TextWatcher() {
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
     * 文本编辑面板的高度
     */
    int containerHeight;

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
                public void onChanged(boolean b, int softKeyboardHeight, int topHeight) {
                    showSoftInput = b;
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
            thumbnailsManager.removeTransitionStatus(type);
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
}
