/*
 * Shows a horizontal strip of filter thumbnails and applies the tapped filter live to the single
 * LSOLayer supplied through setmVideoLayer. Three parallel sequences share one index: the title
 * string array from resources, the drawable_2 thumbnails and the filters list, so strip position n
 * always maps to filters.get(n). setmVideoLayer has to be called before any tap or close, because
 * both click handlers use the layer directly. Closing clears the filter, while confirming keeps
 * it.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.jk.OnListener;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongIF1977Filter;
import com.lansosdk.LanSongFilter.LanSongIFAmaroFilter;
import com.lansosdk.LanSongFilter.LanSongIFBrannanFilter;
import com.lansosdk.LanSongFilter.LanSongIFEarlybirdFilter;
import com.lansosdk.LanSongFilter.LanSongIFHefeFilter;
import com.lansosdk.LanSongFilter.LanSongIFHudsonFilter;
import com.lansosdk.LanSongFilter.LanSongIFInkwellFilter;
import com.lansosdk.LanSongFilter.LanSongIFLomofiFilter;
import com.lansosdk.LanSongFilter.LanSongIFLordKelvinFilter;
import com.lansosdk.LanSongFilter.LanSongIFNashvilleFilter;
import com.lansosdk.LanSongFilter.LanSongIFRiseFilter;
import com.lansosdk.LanSongFilter.LanSongIFSierraFilter;
import com.lansosdk.LanSongFilter.LanSongIFSutroFilter;
import com.lansosdk.LanSongFilter.LanSongIFToasterFilter;
import com.lansosdk.LanSongFilter.LanSongIFValenciaFilter;
import com.lansosdk.LanSongFilter.LanSongIFWaldenFilter;
import com.lansosdk.LanSongFilter.LanSongIFXproIIFilter;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.adapter.EditMyFilterAdapter;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.bean.EditFilterBean;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class EditFilterDialog extends EditBaseDialog {


  private String[] title;
  private RecyclerView rvFilter;
  private EditMyFilterAdapter mAdapter;
  private List<EditFilterBean> mList;

  private List<LanSongFilter> filters;

  private ImageView iv_close;
  private ImageView iv_confirm;
  private TextView tv_title;

  private LSOLayer mVideoLayer;

  /**
   * Eighteen thumbnails, one for each entry in filters; this array's length sets how many strip
   * items initRvData creates.
   */
  private int[] drawable_2 = {
      R.drawable.filter_0,
      R.drawable.filter_1,
      R.drawable.filter_2,
      R.drawable.filter_3,

      R.drawable.filter_4,
      R.drawable.filter_5,
      R.drawable.filter_6,
      R.drawable.filter_7,

      R.drawable.filter_8,
      R.drawable.filter_9,
      R.drawable.filter_10,
      R.drawable.filter_11,

      R.drawable.filter_12,
      R.drawable.filter_13,
      R.drawable.filter_14,
      R.drawable.filter_15,

      R.drawable.filter_16,
      R.drawable.filter_17,
  };

  public EditFilterDialog(Activity activity, boolean canceledOnTouchOutside, int themeResId) {
    super(activity, canceledOnTouchOutside, themeResId);
    // initRvData reads title by index up to drawable_2.length, so the string array needs at least
    // that many entries.
    this.title = resources
        .getStringArray(R.array.edit_dialog_FilterDialog_titles);
    rvFilter = findViewById(R.id.rv_filter);
    iv_close = findViewById(R.id.iv_close);
    iv_confirm = findViewById(R.id.iv_confirm);
    tv_title = findViewById(R.id.iv_title);
    tv_title.setText("滤镜");
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancelling passes null to remove whatever filter the strip applied; confirm leaves the
        // last one in place.
        mVideoLayer.setFilter(null);
        dismiss();
      }
    });

    iv_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    filters = new ArrayList<>();
    // Index 0 is a plain LanSongFilter used as the no-filter option; the other 17 follow the order
    // of filter_1 to filter_17, so index 3, for example, is the Hudson filter shown with filter_3.
    filters.add(new LanSongFilter("无"));
    filters.add(new LanSongIFAmaroFilter(activity, "1AMARO"));
    filters.add(new LanSongIFRiseFilter(activity, "2RISE"));
    filters.add(new LanSongIFHudsonFilter(activity, "3HUDSON"));
    filters.add(new LanSongIFXproIIFilter(activity, "4XPROII"));

    filters.add(new LanSongIFSierraFilter(activity, "5SIERRA"));
    filters.add(new LanSongIFLomofiFilter(activity, "6LOMOFI"));
    filters.add(new LanSongIFEarlybirdFilter(activity, "7EARLYBIRD"));
    filters.add(new LanSongIFSutroFilter(activity, "8SUTRO"));
    filters.add(new LanSongIFToasterFilter(activity, "9TOASTER"));

    filters.add(new LanSongIFBrannanFilter(activity, "10BRANNAN"));
    filters.add(new LanSongIFInkwellFilter(activity, "11INKWELL"));
    filters.add(new LanSongIFWaldenFilter(activity, "12WALDEN"));
    filters.add(new LanSongIFHefeFilter(activity, "13HEFE"));

    filters.add(new LanSongIFValenciaFilter(activity, "14VALENCIA"));
    filters.add(new LanSongIFNashvilleFilter(activity, "15NASHVILLE"));
    filters.add(new LanSongIFLordKelvinFilter(activity, "16LORDKELVIN"));
    filters.add(new LanSongIF1977Filter(activity, "17if1977"));


    initRv();
    initRvData();
  }

  private void initRv() {
    mList = new ArrayList<>();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // 自动测量
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    rvFilter.setLayoutManager(layoutManager);
    mAdapter = new EditMyFilterAdapter(mList);
    rvFilter.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(new OnListener<Integer>() {
      @Override
      public void onListen(Integer integer) {
        // Marks the tapped item as selected in the adapter, then sets the matching filter;
        // position 0 applies the plain filter rather than null.
        mAdapter.refreshItem(integer);
        mVideoLayer.setFilter(filters.get(integer));
      }
    });

  }

  public void setmVideoLayer(LSOLayer mVideoLayer) {
    this.mVideoLayer = mVideoLayer;
  }

  private void initRvData() {
    for (int i = 0; i < drawable_2.length; i++) {
      mList.add(new EditFilterBean(title[i], drawable_2[i]));
    }
    mAdapter.replaceData(mList);
    // Highlights position 0, the no-filter entry, at the start; no filter is set on the layer
    // here.
    mAdapter.refreshItem(0);
  }
}
