/*
 * Links an editing presenter to the on-screen thumbnail strips, time lines, preview player and a
 * subtitle style popup. Presenter callbacks load per-segment thumbnails asynchronously, clip,
 * reverse, replace or delete strips, and place time lines for added layers. Those positions come
 * from microsecond start times scaled by Constant.PERBITMAP_SIZE pixels per second. The popup
 * keeps shared state in customText, textLayer and textStyleType: the tabs set the type, and the
 * color lists and seek bar branch on it, each change calling updateTextLayer. The draft box is
 * loaded once thumbnail loading reports done, and saving needs at least one bitmap in strip 0.
 */
package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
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

public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {


  /**
   * Static, so every instance of this fragment shares them; cacheConfiguration goes to
   * presenter.saveToDraftBox and draftBox to presenter.loadDraftBox.
   */
  private static VideoCacheConfiguration cacheConfiguration;
  private static DraftBox draftBox;


  RelativeLayout rlClip;

  LSOEditPlayer editPlayer;

  ThumbnailsView thumbnailsView;

  TimeLineView timeLineView;


  ImageView  deleteFrame;
  ImageView saveFrame;
  CustomHorizontalScrollView scrollView;


  LSOLayerTouchView layerTouchView;

  TimeLinesManager timeLinesManager;

  ThumbnailsManager thumbnailsManager;

  ImageView confirm;

  private SoftInputUtil softInputUtil;
  EditText inputText;
  TabLayout tabLayout;

  TextView fontAttributeTitle;
  CustomSeekBar attributeAdjustSeekBar;

  LinearLayout textStyleEditContainer;
  LinearLayout fontAttributeAdjustContainer;
  RecyclerView fontEntiretyList;
  RecyclerView fontColorsList;
  TextView textColorTitle;
  TextView textBorderTitle;
  TextView textBackgroundTitle;
  TextView textShadowTitle;
  /**
   * The text style being edited in the popup; tab, color and slider handlers change it and then
   * push it to textLayer.
   */
  CustomText customText = new CustomText();
  /**
   * Built by initShowSubtitleEditAnimator and started by hideSubtitleEditPopup to move the popup
   * out of view.
   */
  ValueAnimator subtitleEditAnimatorInPop;
  /**
   * Kept current by the SoftInputUtil listener and reset to false whenever the popup is hidden.
   */
  boolean showSoftInput = false;
  /**
   * Half the screen height, used both as the popup's height and as its starting translationY.
   */
  int containerHeight;
  /**
   * Layer the popup styles; while null every color and slider handler does nothing, and confirm
   * sets it back to null.
   */
  LSOLayer textLayer;

  /**
   * Selects what the shared color list and slider change: 4000 text color and alpha, 4001 border
   * color and stroke width, 4002 background color, 4003 shadow color; starts in text-color mode.
   */
  int textStyleType = 4000;


  /**
   * 隐藏字幕编辑弹窗
   */
  private void hideSubtitleEditPopup() {
    // Both views are needed for the slide-out; the soft keyboard is hidden either way.
    if (textStyleEditContainer != null && scrollView != null) {
      // The container becomes GONE only when the animation ends, so it stays visible while it
      // slides.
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
      this.thumbnailsManager.removeTransitionStatus(vttid);
    }
  }

  @Override
  public void onThumbnailsViewClip(int absIndex, long startTimeUS, long endTimeUS, boolean finished) {

    if(thumbnailsManager==null){
      return;
    }

    // Microseconds to seconds, then to pixels: 2,500,000 µs becomes 2.5 × PERBITMAP_SIZE. Left is
    // clipped before right, and each is closed with the same finished flag.
    float l= (float) (startTimeUS*1.0f/1000.0f/1000.0f)*Constant.PERBITMAP_SIZE;
    thumbnailsManager.clipLeft(l,absIndex);
    thumbnailsManager.stopClipLeft(finished);

    float r=(float) (endTimeUS*1.0f/1000.0f/1000.0f)*Constant.PERBITMAP_SIZE;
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
      float minX = (float) (layer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE);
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
  
}
