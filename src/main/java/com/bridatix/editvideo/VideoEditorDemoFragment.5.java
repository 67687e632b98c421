/*
 * Builds and wires the bottom popup windows of a video editing screen: export resolution choice,
 * subtitle entry, per-layer settings, in/out/group animations, cropping and sound effects. Most
 * popups are created lazily on first use, sized from the current heights of the layout views, and
 * then reused; their click listeners are set again on each call so they act on the layer passed in
 * that time. User choices are forwarded to the presenter (adding, deleting and querying layers) or
 * to the edit player (export, current time), or applied directly to a layer wrapper. Each popup is
 * anchored above rvVideoOperate through setBottomPopup.
 */
package com.bridatix.editvideo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.AnimationAddPopupWindow;
import com.bridatix.editvideo.popup.AnimationPopupwindow;
import com.bridatix.editvideo.popup.CropPopupWindow;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.bridatix.editvideo.popup.SoundEffectsPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;

import java.io.File;

/**
 * Editor fragment: popup window setup and click handling for export, subtitles,
 * settings, animations, cropping and sound effects.
 */
public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter>
    implements EditVideoContract.View {

  /**
   * Layout views whose measured heights size the popups, so they must already be laid out when a
   * popup is first built; a height read before layout is 0 and stays baked into the reused window.
   */
  RelativeLayout rlContainer;
  RelativeLayout container;
  RelativeLayout container_all;
  RecyclerView rvVideoOperate;
  RelativeLayout rlTime;
  LSOLayerTouchView layerTouchView;


  CustomHorizontalScrollView scrollView;

  /**
   * Player that runs exports and supplies the playhead time at which group animations are
   * inserted.
   */
  LSOEditPlayer editPlayer;

  ExportPopupWindow exportPopupWindow;




  /**
   * Timeline whose checked state is cleared when the settings popup is closed with its back
   * button.
   */
  TimeLinesManager timeLinesManager;
  SubtitlePopupWindow subtitleWindow;
  /**
   * One text renderer shared by every subtitle; each new subtitle reloads it with fresh TextInfo
   * before its bitmap is built.
   */
  CustomText customText = new CustomText();
  /**
   * Holds the layer of the most recently added subtitle, overwritten on each add.
   */
  LSOLayer textLayer;
  AdjustAttributePopupWindow adjustAttributePopupWindow;
  AnimationPopupwindow animationPopupwindow;

  AnimationAddPopupWindow animationAddPopupWindow;

  CropPopupWindow cropPopupWindow;
  SubmenuPopupWindow submenuWindow;

  SoundEffectsPopupWindow soundEffectsPopupWindow;
  /**
   * Last animation asset path chosen in the animation picker; only written there.
   */
  String animationPath;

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
              ((File) netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url())).getPath();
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
        LayerWrapper com = presenter.addAudioLayer(path, name);
        // The wrapper is always returned, so success is judged by whether it holds an audio layer;
        // on failure the popup stays open so another sound can be tried.
        if (com.getLsoAudioLayer() == null) {
          onToast(getResources().getString(R.string.add_fail) + " ",true);
        }
        else {
          soundEffectsPopupWindow.dismiss();
        }


      }

    });
    soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
  }







}
