/*
 * Lets the user pick a canvas to show behind the edited video, using one of three panels: a strip
 * of image styles, a palette of solid colors, and a seek bar area. Every pick goes to the
 * composition manager from EditVideoOperateActivity together with the current isApplyAll flag, so
 * the flag must be set before a pick for it to take effect. Item 1 of the style strip passes
 * control to the listener set by setChoosePicOnClick. setBackgroundBitmap2Album, by contrast,
 * places a bitmap from a path directly on an LSOEditPlayer. The hint toast is gated by one shared
 * first flag, so it appears only once per dialog across all three paths.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.adapter.EditMyBackgroundAdapter;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.bean.EditBackgroundBean;
import com.lansosdk.edit.utils.EditUIUtils;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditColorPickView;
import com.lansosdk.edit.widget.EditSpacesItemDecoration;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class EditBackgroundDialog extends EditBaseDialog {

  /**
   * Passed as the second argument of every color and image background call; only the
   * background_all_in click handler changes it.
   */
  boolean isApplyAll = false;
  ImageView background_all_in;
  RecyclerView rvBack;
  ImageView iv_confirm;
  ImageView iv_close;

  TextView iv_title;
  TextView style_text;
  TextView color_text;
  TextView virtual_text;

  EditColorPickView select_color;
  public CustomSeekBar indicatorSeekBar;
  RelativeLayout indicatorSeekBarRl;
  List<EditBackgroundBean> mList;
  EditMyBackgroundAdapter mAdapter;

  /**
   * Layer returned by the last setBackgroundBitmap2Album call, kept so the next call can remove it
   * first; color and style picks never touch it.
   */
  private LSOLayer background;

  private OnSimpleListener onListener;

  public EditBackgroundDialog(Activity activity, boolean canceledOnTouchOutside,
      int themeResId) {
    super(activity, canceledOnTouchOutside, themeResId);
    background_all_in = findViewById(R.id.background_all_in);
    rvBack = findViewById(R.id.rv_back);
    iv_confirm = findViewById(R.id.iv_confirm);
    iv_close = findViewById(R.id.iv_close);

    iv_title = findViewById(R.id.iv_title);
    style_text = findViewById(R.id.background_style_text);
    color_text = findViewById(R.id.background_color_text);
    virtual_text = findViewById(R.id.background_virtual_text);
    select_color = findViewById(R.id.background_select_color);
    indicatorSeekBar =  findViewById(R.id.background_virtual_seek_bar);
    indicatorSeekBarRl = findViewById(R.id.background_virtual_seek_bar_rl);

    iv_title.setText(activity.getString(R.string.common_text_canvas_style));
    // colors and first are field initializers that run right after super returns and before this
    // body, so the array is already filled here even though it is declared further down.
    select_color.setColors(colors);
    select_color.setOnClickColorListener(new EditColorPickView.onClickColorListener() {
      @Override
      public void onClickColor(int pos, int color) {
        // first is shared with the style strip and setBackgroundBitmap2Album, so only the first
        // background pick from any path shows the hint.
        if (first) {
          UIHelper.showToastShort("视频和背景大小一样,视频会盖住背景哦~");
          first = false;
        }
        // Only the color value is used; pos is ignored.
        EditVideoOperateActivity.getCompositionManager()
            .setColorBackground(color,isApplyAll);
      }
    });

    // The three labels act as radio buttons: the tapped one gets the highlight color, the other
    // two get white, and exactly one of the style strip, the palette and the seek bar container
    // stays visible.
    style_text.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        style_text.setTextColor(Color.parseColor("#FF4C64"));
        color_text.setTextColor(Color.parseColor("#FFFFFF"));
        virtual_text.setTextColor(Color.parseColor("#FFFFFF"));
        select_color.setVisibility(View.GONE);
        rvBack.setVisibility(View.VISIBLE);
        indicatorSeekBarRl.setVisibility(View.GONE);
      }
    });

    color_text.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        style_text.setTextColor(Color.parseColor("#FFFFFF"));
        color_text.setTextColor(Color.parseColor("#FF4C64"));
        virtual_text.setTextColor(Color.parseColor("#FFFFFF"));
        select_color.setVisibility(View.VISIBLE);
        rvBack.setVisibility(View.GONE);
        indicatorSeekBarRl.setVisibility(View.GONE);
      }
    });
    virtual_text.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        style_text.setTextColor(Color.parseColor("#FFFFFF"));
        color_text.setTextColor(Color.parseColor("#FFFFFF"));
        virtual_text.setTextColor(Color.parseColor("#FF4C64"));
        select_color.setVisibility(View.GONE);
        rvBack.setVisibility(View.GONE);
        indicatorSeekBarRl.setVisibility(View.VISIBLE);
      }
    });

    //全员应用
    background_all_in.setSelected(false);
    background_all_in.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Turning the switch on calls setVideoBackgroundApplyAll at once; turning it off makes no
        // manager call and only makes later picks pass false.
        if(isApplyAll){
          background_all_in.setSelected(false);
        }else{
          background_all_in.setSelected(true);
          EditVideoOperateActivity.getCompositionManager().setVideoBackgroundApplyAll();
        }
        isApplyAll = !isApplyAll;
      }
    });

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing discards the background through cancelVideoBackground, whereas confirming only
        // dismisses and keeps what was applied.
        EditVideoOperateActivity.getCompositionManager().cancelVideoBackground();
        dismiss();
      }
    });
    iv_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // initRv must run first because it creates mList and mAdapter, which initRvData then fills.
    initRv();
    initRvData();
  }

  public boolean isApplyAll() {
    return isApplyAll;
  }

  public void setChoosePicOnClick(OnSimpleListener callback){
    this.onListener = callback;
  }

  /**
   * Palette handed to the color picker, which reports both the index and the color value of the
   * tapped entry.
   */
  private int colors[] = {
      Color.parseColor("#494949")
      , Color.parseColor("#ffffff") //1
      , Color.parseColor("#eacd72")//2
      , Color.parseColor("#c51e39") //3
      , Color.parseColor("#4ffdff") //4
      , Color.parseColor("#5baacd") //5
      , Color.parseColor("#3094b3") //6
      , Color.parseColor("#398fde")//7
      , Color.parseColor("#3964b4")//8
      , Color.parseColor("#e7cb2a")//9
      , Color.parseColor("#222222")//10
      , Color.parseColor("#a5b261")//11
      , Color.parseColor("#8aa420")//12
      , Color.parseColor("#31b070")//13
      , Color.parseColor("#1b7d53")//14
      , Color.parseColor("#fbb7cc")//15
      , Color.parseColor("#f15d8a")//16
      , Color.parseColor("#c55399")//17
      , Color.parseColor("#6f389f")//18
      , Color.parseColor("#195170")//19
      , Color.parseColor("#1d2088")//20
      , Color.parseColor("#7e9a0b")//21
      , Color.parseColor("#68019e")//22
      , Color.parseColor("#31004a")};//23

  private void initRv() {
    mList = new ArrayList<>();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // 自动测量
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    rvBack.setLayoutManager(layoutManager);
    rvBack.setNestedScrollingEnabled(false);
    rvBack.addItemDecoration(new EditSpacesItemDecoration(UIHelper.dip2px(getContext(), 3)));
    mAdapter = new EditMyBackgroundAdapter(mList);
    rvBack.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(new OnListener<Integer>() {
      @Override
      public void onListen(Integer position) {
        // The click value is a list position in the order initRvData builds: 0 removes the
        // background, 1 calls the choose-picture callback (nothing happens if none was set), and 2
        // to 4 apply a bundled image.
        if (position == 0) {
          EditVideoOperateActivity.getCompositionManager().cancelVideoBackground();
        } else if (position == 1) {
          if (onListener != null) {
            onListener.onListen();
          }

        } else {
          if (first) {
            UIHelper.showToastShort("视频和背景大小一样,视频会盖住背景哦~");
            first = false;
          }
          // For example, a tap on position 3 reads the bean built for bg_style_2.png and passes
          // its copied path with the current isApplyAll.
          EditBackgroundBean editBackgroundBean = mList.get(position);
          EditVideoOperateActivity.getCompositionManager()
              .setBitmapBackground(editBackgroundBean.getPath(),isApplyAll);
        }
      }
    });
  }

  private boolean first = true;

  private void initRvData() {
    mList.add(new EditBackgroundBean(R.drawable.icon_none_selector, 0));
    mList.add(new EditBackgroundBean(R.drawable.icon_picture, 1));
    // Copies assets bg/bg_style_1.png to bg_style_3.png into the editor's custom temp directory
    // under bg/ and stores the path copyAssets returns, with ids 2 to 4; for i = 0 that is
    // bg/bg_style_1.png with id 2.
    for (int i = 0; i < 3; i++) {
      mList.add(new EditBackgroundBean(
          EditUIUtils.copyAssets(APP.getContext(),
              HLanSoEditor.instance().getBridaTixRequest().getBridaTixCustomTempDir() + "bg/",
              "bg/bg_style_" + (i + 1) + ".png", "bg_style_" + (i + 1) + ".png"), 2 + i));
    }
    mAdapter.replaceData(mList);
  }

  public void setBackgroundBitmap2Album(String path, LSOEditPlayer lsoEditPlayer) {
    // A null player shows a failure toast and leaves background unchanged.
    if (lsoEditPlayer == null) {
      UIHelper.showToastShort("添加画布失败");
      return;
    }
    if(first){
      UIHelper.showToastShort("视频和背景大小一样,视频会盖住背景哦~");
      first = false;
    }
    // The old layer is removed asynchronously before setBackGroundBitmapPath runs, so only the
    // newest layer is tracked here.
    if (background != null) {
      lsoEditPlayer.removeLayerAsync(background);
    }
    background = lsoEditPlayer.setBackGroundBitmapPath(path);
  }
}
