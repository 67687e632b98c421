/*
 * Picks local images or videos. After storage permission is granted it lists the media of the
 * chosen folder (all media at first) in a 4-column grid and the folders in a pop from the title.
 * With a single pick, tapping an item returns it through the ChooseParam callback and closes the
 * screen; with several, items are checked and the ensure button returns the checked list.
 */
package com.pritedex.base.util.choose;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedex.base.R;
import com.pritedex.base.activity.BaseActivity;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.AppRequest;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.permission.PermissionsManager;
import com.pritedex.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class JJChooseMediaActivity extends BaseActivity {
    /**
     * Hands the ChooseParam and its callbacks from launch to the new instance. A second launch
     * before the first screen is built replaces it.
     */
    private static ChooseParam launchParam;
    private ChooseParam param;
    private final List<JJChooseMediaInfo> dataList = new ArrayList<>();
    private final List<JJChooseMediaInfo> dirList = new ArrayList<>();
    private int dirPosition = 0;
    private JJChooseMediaAdapter adapter;
    private TextView dirNameTv, ensureTv;

    public static void launch(FragmentActivity activity, ChooseParam param) {
        launchParam = param;
        // The Intent carries no extras, so every option travels through launchParam.
        activity.startActivity(new Intent(activity, JJChooseMediaActivity.class));
    }

    @Override
    protected void doBeforeCreate() {
        // Falls back to a default ChooseParam (images, single pick, no callbacks) when launchParam
        // is empty, e.g. after the process restarts. Picks then close the screen without reporting
        // anything.
        param = launchParam != null ? launchParam : new ChooseParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept while the screen is only made anew (a turn), so the new one gets the same callbacks.
        if (isFinishing() && launchParam == param) launchParam = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_activity_choose_media;
    }

    @Override
    public int getCustomTitleLayoutId() {
        return R.layout.jj_title_choose_media;
    }

    @Override
    public boolean isStatusBarTextDark() {
        AppRequest appRequest = APP.getAppRequest();
        // With no AppRequest, the status bar text defaults to dark.
        return appRequest == null || appRequest.isChooseMediaActivityTitleBarTextDark();
    }

    @Override
    public void initUI() {
        View title = getTitleView();
        title.findViewById(R.id.tcm_btn_left).setOnClickListener(v -> finish());
        dirNameTv = title.findViewById(R.id.tcm_choose_dir_name);
        ensureTv = title.findViewById(R.id.tcm_btn_ensure);
        TextView tips = title.findViewById(R.id.tcm_tips);
        tips.setVisibility(View.GONE);
        dirNameTv.setText(param.getChooseType() == 1 ? R.string.jj_all_video : R.string.jj_all_photo);
        title.findViewById(R.id.tcm_choose_dir_layout).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // The folder pop can't open until loadDirs has filled dirList.
                if (dirList.isEmpty()) return;
                new JJChooseMediaDirPop(JJChooseMediaActivity.this, dirList, dirPosition, position -> {
                    dirPosition = position;
                    dirNameTv.setText(dirList.get(position).getDirName());
                    // Position 0 is the all-media entry, so it reloads with a null folder path
                    // instead of that entry's path.
                    loadMedia(position == 0 ? null : dirList.get(position).getPath());
                }).show(title);
            }
        });
        // Any value other than 1, including 0 or a negative number, is treated as multi-select and
        // shows the ensure button.
        boolean isMul = param.getMaxCheckCount() != 1;
        ensureTv.setVisibility(isMul ? View.VISIBLE : View.GONE);
        ensureTv.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // The checked items are copied into a new list before they are handed to a
                // callback.
                List<JJChooseMediaInfo> checked = new ArrayList<>(adapter.getCheckedList());
                if (checked.isEmpty()) return;
                if (param.getOnMulSelectCallback() != null) {
                    param.getOnMulSelectCallback().onListen(checked);
                } else if (param.getOnSingleSelectCallback() != null) {
                    param.getOnSingleSelectCallback().onListen(checked.get(0));
                }
                finish();
            }
        });
        findViewById(R.id.acm_bottom).setVisibility(View.GONE);
        RecyclerView rv = findViewById(R.id.acm_media_list);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new JJChooseMediaAdapter(this, dataList, param.getMaxCheckCount(), param.getChooseType());
        // The label shows the count, e.g. "确定(3)" for three checked items and plain "确定" for none.
        adapter.setOnCheckSizeChangeListener(size -> ensureTv.setText("确定" + (size > 0 ? "(" + size + ")" : "")));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        setLoading();
        // Media are read only after the permission result arrives. A refusal shows the fail state
        // and never runs a query.
        PermissionsManager.requestWriteReadPermissions(granted -> {
            if (!granted) {
                setLoadingFail();
                UIHelper.showToastShort(getString(R.string.jj_pers_no_read_set_give));
                return;
            }
            loadMedia(null);
        });
    }

    private void loadMedia(String dirPath) {
        setLoading();
        if (param.getChooseType() == 1) {
            // A null dirPath asks for all media of the chosen type. Both branches deliver their
            // results to showMedia.
            JJMediaUtils.instance().getAllVideoFromLocal(this, null, dirPath, -1, 0, this::showMedia);
        } else {
            JJMediaUtils.instance().getAllImageFromLocal(this, null, dirPath, -1, 0, this::showMedia);
        }
    }

    private void loadDirs() {
        if (param.getChooseType() == 1) {
            JJMediaUtils.instance().getAllVideoDirFromLocal(this, null, this::showDirs);
        } else {
            JJMediaUtils.instance().getAllImageDirFromLocal(this, null, this::showDirs);
        }
    }

    private void showMedia(List<JJChooseMediaInfo> list) {
        dataList.clear();
        // A null result leaves the grid empty instead of throwing.
        if (list != null) dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty result hides the tab layout and shows a toast. The loading state still ends on
        // the next line.
        if (dataList.isEmpty()) {
            showTabLayout(false);
            UIHelper.showToastShort(param.getChooseType() == 1 ? "暂无视频" : "暂无图片");
        }
        setLoadingEnd();
        // JJMediaUtils runs every query as loader 0, so the folders are read only after the media arrived.
        if (dirList.isEmpty()) loadDirs();
    }

    private void showDirs(List<JJChooseMediaInfo> list) {
        dirList.clear();
        if (list != null) dirList.addAll(list);
    }

    /**
     * 列表缩略图
     */
    public void showThumb(String path, ImageView imageView) {
        GlideUtil.instance().setDefaultImage(this, path, imageView, 0, false);
    }

    /**
     * 勾选前的检查，返回false时不勾选
     */
    public boolean onCheckItemClick(List<JJChooseMediaInfo> list, int position) {
        // Returns true for every item, so no check is ever refused.
        return true;
    }

    /**
     * 点击条目：单选时直接返回结果
     */
    public void onItemClick(List<JJChooseMediaInfo> list, int position) {
        // An out-of-range position is ignored.
        if (position < 0 || position >= list.size()) return;
        JJChooseMediaInfo info = list.get(position);
        // A tap returns its item when only one item may be picked, or when there is no multi
        // callback to receive a checked list. Otherwise the tap neither reports nor closes the
        // screen.
        if (param.getMaxCheckCount() == 1 || param.getOnMulSelectCallback() == null) {
            if (param.getOnSingleSelectCallback() != null) {
                param.getOnSingleSelectCallback().onListen(info);
            }
            // Closes even when no single callback is set.
            finish();
        }
    }
}
