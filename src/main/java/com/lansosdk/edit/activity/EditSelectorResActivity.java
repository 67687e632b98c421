/*
 * Shows local videos and/or pictures in three-column grids, a horizontal strip of picked items,
 * and next and close buttons. The incoming result_code decides which grids and tabs appear (1998
 * both, 2000 or 2002 pictures, 2003 or 1999 videos) and whether tapped grid items are flagged as
 * selected; max_count caps the number of picks. initUI binds the views, then doInitView builds the
 * adapters before initResource starts the loads, so the load callbacks can refresh them. doNext
 * hands selectedList to the shared loader, then either opens EditVideoOperateActivity on a first
 * launch or returns resultCode; doFinish clears the flags and returns 2005 to non-first callers.
 */
package com.lansosdk.edit.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.edit.adapter.EditMyAEVideoAdapter;
import com.lansosdk.edit.adapter.EditMySelectResAdapter;
import com.lansosdk.edit.base.EditMyBaseActivity;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.utils.EditLocalMediaLoader;
import com.lansosdk.edit.widget.EditSpacesItemDecoration;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.EditActivitySelectorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择素材activity
 * 一般是视频和图片所有的文件夹.
 */
public class EditSelectorResActivity extends EditMyBaseActivity {

    //选择完后 返回的结果码 由上一页传入
    private int resultCode;

    //最大选择数 由上一页传入
    private int maxCount;

    //是否是第一次选择素材 由上一页传入
    private boolean first;

    /**
     * Set once doNext has handed off the picks, so a later tap cannot pass them on or open the
     * editor a second time.
     */
    private boolean hasClick = false;

    //视频适配器
    EditMyAEVideoAdapter videoAdapter;

    //图片适配器
    EditMyAEVideoAdapter picAdapter;

    /**
     * Video and picture lists are swapped for the loader's lists when loading completes; tap
     * handlers index into whichever list the field holds at that moment.
     */
    private List<EditMediaEntityBean> videoList = new ArrayList<>();
    private List<EditMediaEntityBean> picList = new ArrayList<>();
    /**
     * Shared by reference with selectedResAdapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<EditMediaEntityBean> selectedList = new ArrayList<>();
    private EditActivitySelectorBinding binding;

    /**
     * Sets first to true, so doNext opens the editor and doFinish sets no result; max_count and
     * result_code fall back to 10 and 1998, which shows both tabs.
     */
    public static void launch(FragmentActivity activity) {

        Intent intent = new Intent(activity, EditSelectorResActivity.class);
        intent.putExtra("first", true);

        activity.startActivity(intent);
    }

    @Override
    public void getIntentData() {
        first = getIntent().getBooleanExtra("first", false);
        maxCount = getIntent().getIntExtra("max_count", 10);
        resultCode = getIntent().getIntExtra("result_code", 1998);
    }

    //已选素材适配器
    EditMySelectResAdapter selectedResAdapter;

    /**
     * The delete handler and the three result-code branches all rely on binding being set, so this
     * runs only from initUI after the bind.
     */
    public void doInitView() {
        //已选素材
        selectedResAdapter = new EditMySelectResAdapter(mActivity, selectedList);
        selectedResAdapter.setOnSelectedResDeleteListener(new EditMySelectResAdapter.OnSelectedResDeleteListener() {
            @Override
            public void onResDelete(int position) {
                // The bean is read before removal because its path and type are needed to find and
                // unflag its grid cell.
                EditMediaEntityBean resBean = selectedList.get(position);
                selectedList.remove(position);

                boolean needCancel = false;
                // The grid cell stays flagged while another strip entry still has the same path,
                // compared case-insensitively; only when none remain is the selection cancelled in
                // the loader and the cell redrawn.
                for (int i = 0; i < selectedList.size(); i++) {
                    String path = selectedList.get(i).path;
                    if (path.equalsIgnoreCase(resBean.path)) {
                        needCancel = true;
                    }
                }

                // An index of -1 means the loader cannot locate the item; the error is logged and
                // the grid is left as it is.
                int index = localMediaLoader.findResIndex(resBean);
                if (index == -1) {
                    Log.e("Error ----------", " 取消选中状态失败 ");
                } else {
                    if (!needCancel) {
                        localMediaLoader.cancelSelected(resBean);
                        // A type starting with "video" picks the video list and adapter; every
                        // other type is treated as a picture.
                        if (resBean.type.startsWith("video")) {
                            videoList.get(index).selected = false;
                            videoAdapter.notifyItemChanged(index);
                        } else {
                            picList.get(index).selected = false;
                            picAdapter.notifyItemChanged(index);
                        }
                    }
                }
                // Removal shifts every later position, so the whole strip is refreshed rather than
                // one item.
                selectedResAdapter.notifyDataSetChanged();

                //原素材选中状态没了 按钮也设置成不可点击
                if (selectedList.size() == 0) {
                    binding.selectorTvNext.setClickable(false);
                    binding.selectorTvNext.setBackgroundResource(R.drawable.s_btn_small_gray);
                }
            }
        });
        UIHelper.initRecyclerViewH(mActivity, binding.selectorRvMaterial);
        binding.selectorRvMaterial.addItemDecoration(new EditSpacesItemDecoration(UIHelper.dip2px(mActivity, 5.0F)));
        binding.selectorRvMaterial.setAdapter(selectedResAdapter);

        //选择素材默认文字
        binding.selectorTvSelectedTips.setText("选择素材");

        // The next button starts grey and unclickable; the tap handlers enable it on the first
        // pick.
        if (selectedList.size() == 0) {
            binding.selectorTvNext.setClickable(false);
            binding.selectorTvNext.setBackgroundResource(R.drawable.s_btn_small_gray);
        }

        // These are independent checks, so a result code matching none of them adds no tab and no
        // adapter; both adapters stay null and the load callbacks skip replaceData.
        if (resultCode == 1998) {
            //选择视频和图片
            initVideoAndPicType();
        }

        if (resultCode == 2000 ||
                resultCode == 2002) {
            //选择图片
            initPicType();
        }

        if (resultCode == 2003 ||
                resultCode == 1999) {
            //选择视频
            initVideoType();
        }

        // Loads start only after the adapters exist, so a fast completion still reaches them.
        initResource();
    }

    private void doFinish() {
        // A first launch was started with startActivity, so no result is set in that case.
        if (!first) {
            setResult(2005);
        }
        // Clears the flags that the tap handlers set on picked items before leaving without a
        // selection.
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.get(i).selected = false;
        }
        finish();
    }

    private void doNext() {
        if (selectedList.size() == 0) {
            UIHelper.showToastShort("您还没有选择素材.");
            return;
        }
        //避免连续点击
        if (hasClick) {
            return;
        }

        // The loader receives the picks before either branch, so the editor or the caller reads
        // them from it.
        localMediaLoader.setSelects(selectedList);
        if (first) {
            startActivity(new Intent(EditSelectorResActivity.this, EditVideoOperateActivity.class));
            finish();
        } else {
            setResult(resultCode);
            finish();
        }
        // finish() does not stop this method, so the flag is still set after either branch.
        hasClick = true;
    }

    private void initVideoType() {
        //设置一项素材选择
        binding.selectorRvVideo.setVisibility(View.VISIBLE);
        binding.selectorResTab.addTab(binding.selectorResTab.newTab().setText("视频"));
        initVideoAdapter();
    }

    private void initPicType() {
        //设置一项素材选择
        binding.selectorRvPic.setVisibility(View.VISIBLE);
        binding.selectorResTab.addTab(binding.selectorResTab.newTab().setText("图片"));
        initPicAdapter();
    }

    /**
     * Video is added first and shown first, matching tab position 0, the one TabLayout selects by
     * default.
     */
    private void initVideoAndPicType() {
        //设置两项素材选择,切换tab才显示recyclerView
        binding.selectorRvVideo.setVisibility(View.VISIBLE);
        binding.selectorRvPic.setVisibility(View.GONE);
        binding.selectorResTab.addTab(binding.selectorResTab.newTab().setText("视频"));
        binding.selectorResTab.addTab(binding.selectorResTab.newTab().setText("图片"));

        binding.selectorResTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 follow the order of the addTab calls above.
                if (tab.getPosition() == 0) {
                    binding.selectorRvVideo.setVisibility(View.VISIBLE);
                    binding.selectorRvPic.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.selectorRvVideo.setVisibility(View.GONE);
                    binding.selectorRvPic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initVideoAdapter();
        initPicAdapter();
    }

    private void initPicAdapter() {
        picAdapter = new EditMyAEVideoAdapter(mActivity, picList);
        binding.selectorRvPic.setItemAnimator(null);
        binding.selectorRvPic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.selectorRvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer integer) {

                //判断是否超过最大个数
                if (maxCount <= selectedList.size()) {
                    UIHelper.showToastShort("最多选择" + maxCount + "个素材哦.");
                    return;
                }

                //本次选中的资源已经选择过
                if (selectedList.contains(picList.get(integer))) {
                    return;
                }

                //只有特定结果码时 需要设置选中状态
                if (resultCode == 1998 ||
                        resultCode == 2000 ||
                        resultCode == 2002) {
                    picList.get(integer).selected = true;
                    picAdapter.notifyItemChanged(integer);
                }

                selectedList.add(picList.get(integer));
                selectedResAdapter.notifyDataSetChanged();
                // Scrolls the strip so the newest pick, at index size minus one, is visible.
                binding.selectorRvMaterial.scrollToPosition(selectedList.size() - 1);
                //如果下一步按钮不可点 这里设置为可
                if (selectedList.size() != 0 && !binding.selectorTvNext.isClickable()) {
                    binding.selectorTvNext.setClickable(true);
                    binding.selectorTvNext.setBackgroundResource(R.drawable.s_btn_small);
                }
            }
        });
    }

    private void initVideoAdapter() {
        videoAdapter = new EditMyAEVideoAdapter(mActivity, videoList);
        binding.selectorRvVideo.setItemAnimator(null);
        binding.selectorRvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        binding.selectorRvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnListener<Integer>() {
            @Override
            public void onListen(Integer integer) {

                //判断是否超过最大个数
                if (maxCount <= selectedList.size()) {
                    UIHelper.showToastShort("最多选择" + maxCount + "个素材哦.");
                    return;
                }

                //本次选中的资源已经选择过
                if (selectedList.contains(videoList.get(integer))) {
                    return;
                }

                //只有特定结果码时 需要设置选中状态
                if (resultCode == 1998 ||
                        resultCode == 1999 ||
                        resultCode == 1997) {
                    videoList.get(integer).selected = true;
                    videoAdapter.notifyItemChanged(integer);
                }

                selectedList.add(videoList.get(integer));
                selectedResAdapter.notifyDataSetChanged();
                binding.selectorRvMaterial.scrollToPosition(selectedList.size() - 1);
                if (selectedList.size() != 0 && !binding.selectorTvNext.isClickable()) {
                    binding.selectorTvNext.setClickable(true);
                    binding.selectorTvNext.setBackgroundResource(R.drawable.s_btn_small);
                }
            }
        });
    }

    private void initResource() {
        // Both lists are created non-null at construction, so clearing them here drops results
        // from an earlier load.
        if (picList != null || videoList != null) {
            picList.clear();
            videoList.clear();
        }
        // The two loads are independent and may complete in either order; each callback swaps its
        // list and feeds its adapter only if that grid was built.
        localMediaLoader.loadVideo(new EditLocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                videoList = localMediaLoader.getVideos();
                if (videoAdapter != null) {
                    videoAdapter.replaceData(videoList);
                }
                // The close button is made clickable again once videos have loaded.
                if (!binding.selectorIvFinish.isClickable()) {
                    binding.selectorIvFinish.setClickable(true);
                }
            }

            @Override
            public void onError() {

            }
        });
        localMediaLoader.loadPicture(new EditLocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                picList = localMediaLoader.getPictures();
                if (picAdapter != null)
                    picAdapter.replaceData(picList);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the list references once the activity is destroyed; the loader's own lists are not
        // cleared here.
        super.onDestroy();
        if (picList != null) {
            picList = null;
        }
        if (videoList != null) {
            videoList = null;
        }
        if (selectedList != null) {
            selectedList = null;
        }
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public void initUI() {
        // Binds to the view inflated from getLayoutId; everything below depends on binding being
        // set.
        binding = EditActivitySelectorBinding.bind(getContentView());

        if (APP.isTitleContainStatusBar()) {
            binding.easContainer.setPadding(0, APP.getStatusBarHeight(), 0, 0);
        }
        immersionBarChange(false);

        // Must run before the listeners below, since it builds the adapters and decides which
        // grids exist.
        doInitView();

        binding.selectorIvFinish.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doFinish();
            }
        });
        binding.selectorTvNext.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View view) {
                doNext();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_activity_selector;
    }

    @Override
    public void initData() {
    }
}
