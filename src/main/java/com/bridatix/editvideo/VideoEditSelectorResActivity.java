/*
 * Lets the user pick local videos and pictures into one ordered selection and hands it on, either
 * by starting the next editor screen or by returning a result code to the caller. Intent extras
 * read in getIntentData set the mode: resultCode decides which tabs and grids exist, and 2006
 * turns a picture tap into a UCrop session whose output file becomes the only selection. Pages of
 * media come from the shared localMediaLoader into picList and videoList, which back two
 * MediaAdapter grids. selectedList drives the horizontal strip, the numbered check circles, the
 * preview popup and the next button. Every add or remove goes through checkPic, checkVideo or
 * removeSelectedRes, which refresh the badges and then call initNextBtn.
 */
package com.bridatix.editvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.editvideo.adapter.MediaAdapter;
import com.bridatix.editvideo.adapter.SelectorResAdapter;
import com.bridatix.editvideo.popup.ResPreviewPopupWindow;
import com.lansosdk.self.OnBridaTixSimpleListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoEditSelectorResActivity extends BaseActivity {

    LinearLayout containerAllView;
    RecyclerView picResource;
    RecyclerView videoResource;
    RecyclerView selector;
    TabLayout tabLayout;
    TextView tipsTv;
    LinearLayout nextRl;
    TextView nextTv;
    ImageView close;
    SelectorResAdapter selectedResAdapter;
    /**
     * Upper bound on selectedList size, from the max_count extra with a default of 20; checkPic
     * and checkVideo refuse further additions once it is reached.
     */
    private int maxCount;
    /**
     * Ordered selection that is handed to selectedResAdapter, so the strip is refreshed by
     * changing this list and calling notifyDataSetChanged. A bean's badge number is its index here
     * plus one. onDestroy clears it and sets it to null.
     */
    private List<MediaBean> selectedList = new ArrayList<>();
    MediaAdapter picAdapter;
    MediaAdapter videoAdapter;
    ResPreviewPopupWindow resPreviewPopupWindow;
    /**
     * True when this screen starts the flow; next then starts a new Activity instead of returning
     * a result.
     */
    private boolean first;
    private String activityName;
    /**
     * Acts both as the mode switch and as the code returned by setResult on the non-first path.
     * onActivityResult has a parameter with the same name that shadows it, hence this.resultCode
     * there.
     */
    private int resultCode;
    private int type;

    /**
     * Reassigned from the loader on every page load; checkPic indexes it with adapter positions,
     * so it must share the adapter's ordering.
     */
    private List<MediaBean> picList;
    private List<MediaBean> videoList;

    /**
     * Zero-based page numbers. Page 0 also makes the loader reset its added and selected flags.
     */
    private int picPage;
    private final int picPageSize = 30;
    private int videoPage;
    private final int videoPageSize = 30;
    /**
     * PNG target in the external cache dir, named after the current milliseconds; onActivityResult
     * reads it back after a crop.
     */
    File outPutFile;
    /**
     * Crop bounds, -1 when the extras are missing. They serve both as the maximum output size and
     * as the aspect ratio, so 720 by 1280 gives a fixed 9:16 frame of at most that size.
     */
    private int cropMaxWidth;
    private int cropMaxHeight;

    public VideoEditSelectorResActivity() {
        // The layout id is handed to BaseActivity. initView reads resultCode, so it relies on
        // getIntentData having run before it.
        super(R.layout.activity_video_edit_selector);
    }

    /**
     * Passes only the first flag, so max_count, result_code and type fall back to 20, 1998 and
     * 4401 in getIntentData. FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-Activity
     * context such as the application context.
     */
    public static void launchActivity(Context context, boolean isFirst) {
        Intent intent = new Intent(context, VideoEditSelectorResActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("first", isFirst);
        context.startActivity(intent);
    }

    /**
     * Same as above, but also names the Activity class that jumpToVideoOperationAc starts by name
     * when type is 4401.
     */
    public static void launchActivity(Context context, boolean isFirst, String ac) {
        Intent intent = new Intent(context, VideoEditSelectorResActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("first", isFirst);
        intent.putExtra("activityName", ac);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData() {
        //记录是否是第一个进入这里的Activity
        first = getIntent().getBooleanExtra("first", false);
        //记录本Activity跳转过来的Activity名字
        activityName = getIntent().getStringExtra("activityName");
        //素材最多可以选择的数量
        maxCount = getIntent().getIntExtra("max_count", 20);
        //本Activity对应的操作的结果码
        resultCode = getIntent().getIntExtra("result_code", 1998);
        //点击下一步之后大跳转的类型
        type = getIntent().getIntExtra("type", 4401);
        //如果用于裁剪图片界面，相应属性
        if (resultCode == 2006) {
            // The crop bounds are only read when resultCode is 2006; in other modes they stay 0,
            // but toCrop is only reached in crop mode.
            cropMaxWidth = getIntent().getIntExtra("crop_max_width", -1);
            cropMaxHeight = getIntent().getIntExtra("crop_max_height", -1);
        }
        //清除之前的选中状态
        localMediaLoader.cancelSelected();
    }

    /**
     * Must run before any view field is used, which is why initView calls it first.
     */
    private void findViews() {
        containerAllView = findViewById(R.id.video_edit_selector_container_all);
        picResource = findViewById(R.id.video_edit_selector_rv_pic);
        videoResource = findViewById(R.id.video_edit_selector_rv_video);
        selector = findViewById(R.id.video_edit_selector_rv_material);
        tabLayout = findViewById(R.id.video_edit_selector_res_tab);
        tipsTv = findViewById(R.id.video_edit_selector_tv_selected_tips);
        nextRl = findViewById(R.id.video_edit_selector_ll_next);
        nextTv = findViewById(R.id.video_edit_selector_tv_next);
        close = findViewById(R.id.video_edit_selector_iv_finish);
    }

    @Override
    public void initView() {
        findViews();

        // Deleting an item from the strip goes through removeSelectedRes, so the grid badges and
        // the next button are reset along with the list.
        selectedResAdapter = new SelectorResAdapter(selectedList, getApplicationContext());
        selectedResAdapter.setOnSelectedResDeleteListener(new SelectorResAdapter.OnSelectedResDeleteListener() {
            @Override
            public void onResDelete(int position) {
                removeSelectedRes(position);
            }
        });
        selector.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selector.setAdapter(selectedResAdapter);
        tipsTv.setText(getResources().getString(com.bridatix.common.R.string.pellavan_AEVideoActivity_res_select_3));

        // selectedList is still empty at this point, so the screen always opens with a gray,
        // unclickable next button and no count.
        if (selectedList.size() == 0) {
            nextTv.setClickable(false);
            nextTv.setBackgroundColor(Color.GRAY);
            nextTv.setText(getResources().getString(R.string.next));
        }
        //初始化tab
        if (resultCode == 1998) {
            // resultCode picks the grids: 1998 shows both behind tabs, 2000, 2002 and 2006 show
            // pictures only, and 2003 and 1999 show videos only. Any other code builds no adapter,
            // leaving picAdapter and videoAdapter null, which initResource checks before attaching
            // load-more listeners.
            initVideoAndPicType();
        }
        if (resultCode == 2000 || resultCode == 2002 || resultCode == 2006) {
            initPicType();
        }
        if (resultCode == 2003 || resultCode == 1999) {
            initVideoType();
        }

        // Must come after adapter creation so the load-more listeners have adapters to attach to.
        initResource();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In crop mode close returns RESULT_CANCELED right away and leaves the selection
                // untouched.
                if (resultCode == 2006) {   //用户主动关闭裁剪
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                // A caller that launched this screen for a result gets 2005 on close; a first
                // screen finishes with no result set.
                if (!first) {
                    setResult(2005);
                }
                //本类中选中状态改变，直接取消选中图片,并未调用localMediaLoader.cancelSelected()
                for (int i = 0; i < selectedList.size(); i++) {
                    // Only the selected flag of each bean in the list is cleared here; the
                    // loader-wide cancelSelected still runs later in onDestroy.
                    selectedList.get(i).selected = false;
                }
                finish();
            }
        });
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.singleClick(v);
                jumpToVideoOperationAc();
            }
        });
    }

    /**
     * Shared by the next button and the popup's next button. The selection reaches the next screen
     * or the caller only through localMediaLoader.setSelects, because no extra or result Intent
     * carries it.
     */
    private void jumpToVideoOperationAc() {
        if (selectedList.size() == 0) {
            toastUtil.toastLongShow(getResources().getString(com.bridatix.common.R.string.pellavan_SelectorResActivity_no_path));
            return;
        }
        localMediaLoader.setSelects(selectedList);
        // On a first screen whose type is not 4401, intent stays null, so the selection is stored
        // and the screen just finishes.
        if (first) {
            Intent intent = null;
            if (type == 4401) {
                if (!TextUtils.isEmpty(activityName)) {  //进入指定的Activity
                    intent = new Intent();
                    intent.setClassName(this, activityName);
                } else {  //进入本APP默认的Activity
                    intent = new Intent(this, VideoEditorDemoActivity.class);
                }
            }
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        } else {
            // Otherwise the caller receives resultCode (1998 by default) with no data Intent.
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Rebuilds the next button from selectedList size. For example, three items give the next text
     * followed by " (3)" on red, clickable. The same text, color and enabled flag are mirrored
     * into the preview popup only while it is showing.
     */
    private void initNextBtn() {
        if (selectedList.size() != 0) {
            nextTv.setClickable(true);
            nextTv.setBackgroundColor(getResources().getColor(com.bridatix.common.R.color.color_red));
            nextTv.setText(getResources().getString(R.string.next) + " " + "(" + selectedList.size() + ")");
            if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.setNextBtnText(nextTv.getText().toString(), getResources().getColor(com.bridatix.common.R.color.color_red), true);
            }
        } else {
            nextTv.setClickable(false);
            nextTv.setBackgroundColor(Color.GRAY);
            nextTv.setText(getResources().getString(R.string.next));
            if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.setNextBtnText(nextTv.getText().toString(), Color.GRAY, false);
            }
        }
    }

    /**
     * Removes the item at a strip position and undoes its grid check state. Out-of-range
     * positions, including -1 from findSelectedRes, do nothing, so callers may pass a failed
     * lookup straight in.
     */
    private void removeSelectedRes(int position) {
        if (position >= 0 && selectedList.size() > position) {
            MediaBean originRemove = selectedList.remove(position);
            // Items with the same path, compared ignoring case, can sit in the list more than
            // once; the grid item stays marked while any copy remains.
            boolean hasSamePath = false;
            for (int j = 0; j < selectedList.size(); j++) {
                if (selectedList.get(j).path.equalsIgnoreCase(originRemove.path)) {
                    hasSamePath = true;
                }
            }
            selectedResAdapter.notifyDataSetChanged();
            //恢复之前的UI
            int realIndex = localMediaLoader.findResIndex(originRemove);
            if (realIndex == -1) {
                Log.e("Error ----------", " 取消选中状态失败 ");
            } else if (!hasSamePath) {
                //已选列表中不再有相同路径的素材时，才取消源列表中的选中状态
                if (selectedList.size() < maxCount) {
                    // Falling back below maxCount re-enables the check circles that checkPic or
                    // checkVideo disabled when the limit was hit.
                    if (picAdapter != null) {
                        picAdapter.setCircleCheckEnable(true);
                    }
                    if (videoAdapter != null) {
                        videoAdapter.setCircleCheckEnable(true);
                    }
                }
                // The type prefix picks which grid to clear; anything not starting with "video" is
                // handled as a picture.
                if (originRemove.type.startsWith("video")) {
                    videoList.get(realIndex).selected = false;
                    videoAdapter.getDatas().get(realIndex).selectedPosition = -1;
                    videoAdapter.getDatas().get(realIndex).selected = false;
                    videoAdapter.notifyItemChanged(realIndex);
                } else {
                    picList.get(realIndex).selected = false;
                    picAdapter.getDatas().get(realIndex).selectedPosition = -1;
                    picAdapter.getDatas().get(realIndex).selected = false;
                    picAdapter.notifyItemChanged(realIndex);
                }
                //刷新其他的选择伪圆圈
                resumeSelectedCount();
            }
            // Runs even when the grid reset was skipped, so the button count always matches the
            // list.
            initNextBtn();
        }
    }

    /**
     * Single-type mode adds one tab and shows its grid; no tab listener is set because there is
     * nothing to switch between.
     */
    private void initVideoType() {
        videoResource.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(com.bridatix.common.R.string.content_Video));
        initVideoAdapter();
    }

    private void initPicType() {
        picResource.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(com.bridatix.common.R.string.content_Picture));
        initPicAdapter();
    }

    /**
     * Three-column grid with the item animator turned off, so notifyItemChanged badge updates
     * redraw without the change animation.
     */
    private void initPicAdapter() {
        picAdapter = new MediaAdapter(this);
        picResource.setItemAnimator(null);
        picResource.setLayoutManager(new GridLayoutManager(this, 3));
        picResource.setAdapter(picAdapter);
        picAdapter.setOnCheckListener(new MediaAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, MediaBean entity) {
                // In crop mode a check tap opens the cropper instead of selecting, so selectedList
                // stays empty in that mode.
                if (resultCode == 2006) {   //需要裁剪
                    toCrop(entity.path);
                } else {
                    checkPic(position);
                }
            }

            @Override
            public void onUnCheck(int position, MediaBean entity) {
                //未选中
                int realIndex = findSelectedRes(entity);
                // The lookup is by path rather than by adapter position, because strip order
                // differs from grid order.
                if (realIndex == -1) {
                    return;
                }
                removeSelectedRes(realIndex);
            }
        });
        picAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MediaBean entity) {
                if (resultCode == 2006) {   //需要裁剪
                    toCrop(entity.path);
                } else {
                    initResPreviewPopupWindow(entity, position);
                }
            }
        });
    }

    /**
     * Tab 0 is video and tab 1 is pictures, matching the order they are added; the picture grid
     * starts hidden.
     */
    private void initVideoAndPicType() {
        videoResource.setVisibility(View.VISIBLE);
        picResource.setVisibility(View.GONE);
        tabLayout.addTab(tabLayout.newTab().setText(com.bridatix.common.R.string.content_Video));
        tabLayout.addTab(tabLayout.newTab().setText(com.bridatix.common.R.string.content_Picture));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //点击tab，切换展示视频/图片
                if (tab.getPosition() == 0) {
                    videoResource.setVisibility(View.VISIBLE);
                    picResource.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    videoResource.setVisibility(View.GONE);
                    picResource.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //初始化视频
        initVideoAdapter();
        //初始化Pic
        initPicAdapter();
    }

    /**
     * @describe 裁剪界面，图片跳转到裁剪的简单界面
     */
    private void toCrop(String path) {
        // Stops with a toast when the crop bounds were not passed, which leaves them at -1.
        if (cropMaxWidth == -1 || cropMaxHeight == -1) {
            toastUtil.toastLongShow(" 当前视频尺寸不正确 ");
            return;
        }
        Uri fromFile = Uri.fromFile(new File(path));
        String cacheDir = getExternalCacheDir().getAbsolutePath();
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // Each call makes a new file with a millisecond timestamp name, so repeated crops do not
        // overwrite each other.
        outPutFile = new File(cacheFile, System.currentTimeMillis() + ".png");
        Uri sendingImageUri = Uri.fromFile(outPutFile);
        UCrop uCrop = UCrop.of(fromFile, sendingImageUri);
        final UCrop.Options options = new UCrop.Options();
        //各个标签页允许的手势
        options.setAllowedGestures(1, 0, 3);
        options.setHideBottomControls(true);//true：隐藏底部控制
        options.setFreeStyleCropEnabled(false);//false：禁止裁剪比例手动
        options.withMaxResultSize(cropMaxWidth, cropMaxHeight);
        // Passing the same pair as the aspect ratio, with free-style cropping off and the bottom
        // controls hidden, keeps the user from changing the frame shape.
        options.withAspectRatio(cropMaxWidth, cropMaxHeight);
        uCrop = uCrop.withOptions(options);
        // Request code 2007 is the value onActivityResult matches to read the crop outcome.
        uCrop.start(this, 2007);
    }

    /**
     * Appends picList[position] to the selection. At the limit it disables every check circle in
     * the picture grid and shows a toast; with maxCount 20 and 20 items selected, the 21st tap is
     * refused.
     */
    private void checkPic(int position) {
        if (maxCount <= selectedList.size()) {
            picAdapter.setCircleCheckEnable(false);
            toastUtil.toastLongShow("最多选择" + maxCount + "个素材哦.");
            return;
        }
        // Duplicate additions are skipped through List.contains, which compares with
        // MediaBean.equals.
        if (selectedList.contains(picList.get(position))) {
            return;
        }
        selectedList.add(picList.get(position));

        // Only these modes show a badge. The new item's number is the new list size, so the third
        // pick shows 3.
        if (resultCode == 1998 || resultCode == 2000 || resultCode == 2002) {
            picAdapter.getDatas().get(position).selectedPosition = selectedList.size();
            picAdapter.getDatas().get(position).selected = true;
            picAdapter.notifyItemChanged(position);
        }
        selectedResAdapter.notifyDataSetChanged();
        // Scrolls the strip so the newest item is in view.
        selector.scrollToPosition(selectedList.size() - 1);
        initNextBtn();
    }

    private void initVideoAdapter() {
        videoAdapter = new MediaAdapter(this);
        videoResource.setItemAnimator(null);
        videoResource.setLayoutManager(new GridLayoutManager(this, 3));
        videoResource.setAdapter(videoAdapter);
        videoAdapter.setOnCheckListener(new MediaAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, MediaBean entity) {
                checkVideo(position);
            }

            @Override
            public void onUnCheck(int position, MediaBean entity) {
                //未选中
                int realIndex = findSelectedRes(entity);
                if (realIndex == -1) {
                    return;
                }
                removeSelectedRes(realIndex);
            }
        });
        videoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MediaBean entity) {
                initResPreviewPopupWindow(entity, position);
            }
        });
    }

    /**
     * Video counterpart of checkPic. It shares selectedList and maxCount, so pictures and videos
     * count toward one combined limit.
     */
    private void checkVideo(int position) {
        if (maxCount <= selectedList.size()) {
            videoAdapter.setCircleCheckEnable(false);
            toastUtil.toastLongShow("最多选择" + maxCount + "个素材哦.");
            return;
        }
        if (selectedList.contains(videoList.get(position))) {
            return;
        }
        selectedList.add(videoList.get(position));
        // Badge numbering follows the same list-size rule as for pictures.
        if (resultCode == 1998 || resultCode == 1999 || resultCode == 1997 || resultCode == 2003) {
            videoAdapter.getDatas().get(position).selectedPosition = selectedList.size();
            videoAdapter.getDatas().get(position).selected = true;
            videoAdapter.notifyItemChanged(position);
        }
        selectedResAdapter.notifyDataSetChanged();
        selector.scrollToPosition(selectedList.size() - 1);
        initNextBtn();
    }

    /**
     * @return int    有选中得到的下标 或者 没选中
     * @describe 在已经选中的列表中查找相同的path
     */
    private int findSelectedRes(MediaBean entityBean) {
        // Returns the first strip index whose path matches ignoring case, or -1 for an empty list
        // or no match.
        if (selectedList == null || selectedList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            MediaBean selectRes = selectedList.get(i);
            if (selectRes.path.equalsIgnoreCase(entityBean.path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Renumbers every remaining item after a removal, giving list index i the badge i+1. Removing
     * the first of A, B, C turns B from 2 to 1 and C from 3 to 2. Items the loader cannot locate
     * are logged and skipped, and so are items whose grid adapter was never built.
     */
    private void resumeSelectedCount() {
        for (int i = 0; i < selectedList.size(); i++) {
            MediaBean selectedMedia = selectedList.get(i);
            int realIndex = localMediaLoader.findResIndex(selectedMedia);
            if (realIndex == -1) {
                Log.e("Bridatix Error  ", "resumeSelectedCount:  not find mediaEntityBean   " + selectedMedia);
                continue;
            }
            if (selectedMedia.type.startsWith("video")) {
                if (videoAdapter == null) {
                    continue;
                }
                videoAdapter.getDatas().get(realIndex).selected = true;
                videoAdapter.getDatas().get(realIndex).selectedPosition = i + 1;
                videoAdapter.notifyItemChanged(realIndex);
            } else if (selectedMedia.type.startsWith("image")) {
                if (picAdapter == null) {
                    continue;
                }
                picAdapter.getDatas().get(realIndex).selected = true;
                picAdapter.getDatas().get(realIndex).selectedPosition = i + 1;
                picAdapter.notifyItemChanged(realIndex);
            }
        }
    }

    //----------------------------------------视频和图片处理部分

    private void initResource() {
        //视频资源
        videoPage = 0;
        //图片资源
        picPage = 0;
        if (picList != null || videoList != null) {
            picList.clear();
            videoList.clear();
        }
        loadVideo();
        if (videoAdapter != null) {
            // Load-more bumps the page counter before loading, so pages go 0, 1, 2 and so on. Each
            // completion resets the adapter with whatever getVideos returns.
            videoAdapter.setOnNeedLoadMoreListener(new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    videoPage++;
                    loadVideo();
                }
            });
        }
        loadPic();
        if (picAdapter != null) {
            picAdapter.setOnNeedLoadMoreListener(new OnBridaTixSimpleListener() {
                @Override
                public void onListen() {
                    picPage++;
                    loadPic();
                }
            });
        }
    }

    private void loadVideo() {
        localMediaLoader.loadVideo(videoPage, videoPageSize, new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                // Only the first page resets the loader's added and selected flags, so selections
                // made while scrolling survive later pages.
                if (videoPage == 0) {
                    //第一次拉取，取消添加到素材库与已加入选择素材库的素材
                    localMediaLoader.cancelVideoAddedAndSelected();
                }
                videoList = localMediaLoader.getVideos();
                //标记已加入素材库的素材
                localMediaLoader.findAddedVideo();
                if (videoAdapter != null) {
                    // The completion callback is not assumed to be on the main thread, so the
                    // adapter update is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoAdapter.setDatas(videoList);
                        }
                    });
                }
                // The close button is made clickable again once a video page has finished loading.
                if (!close.isClickable()) {
                    close.setClickable(true);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void loadPic() {
        // Works like loadVideo for pictures, with its own page counter and reset on page 0.
        localMediaLoader.loadPicture(picPage, picPageSize, new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                if (picPage == 0) {
                    //第一次拉取，取消添加到素材库与已加入选择素材库的素材
                    localMediaLoader.cancelPictureAddedAndSelected();
                }
                picList = localMediaLoader.getPictures();
                //标记已加入素材库的素材
                localMediaLoader.findAddedPicture();
                if (picAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picAdapter.setDatas(picList);
                        }
                    });
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Reuses one full-screen popup, created on first use, and rebinds it to the tapped item each
     * time. Its check circle mirrors the grid item's selected flag and badge number, and its
     * listeners call checkVideo, checkPic and removeSelectedRes, so the grid, strip and popup stay
     * in step.
     */
    private void initResPreviewPopupWindow(MediaBean mediaEntityBean, int position) {
        if (resPreviewPopupWindow == null) {
            resPreviewPopupWindow = new ResPreviewPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_res_preview, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this);
            resPreviewPopupWindow.cancelEnable(false);
        }
        resPreviewPopupWindow.setClippingBottomPopup(selector);
        resPreviewPopupWindow.setResPath(mediaEntityBean);
        // Runs before the popup is shown so its next button matches the current count.
        initNextBtn();

        if (mediaEntityBean.type.startsWith("video")) {
            resPreviewPopupWindow.checkView.setCheck(videoAdapter.getDatas().get(position).selected);
            resPreviewPopupWindow.checkView.setCount(videoAdapter.getDatas().get(position).selectedPosition);
        } else if (mediaEntityBean.type.startsWith("image")) {
            resPreviewPopupWindow.checkView.setCheck(picAdapter.getDatas().get(position).selected);
            resPreviewPopupWindow.checkView.setCount(picAdapter.getDatas().get(position).selectedPosition);
        }
        resPreviewPopupWindow.checkView.setOnCircleCheckListener(new CircleCheckView.OnCircleCheckListener() {
            @Override
            public void onCheck() {
                // Checks the circle ahead of time only when there is room; at the limit it stays
                // as it was, and checkVideo or checkPic shows the toast.
                if (selectedList.size() < maxCount) {
                    resPreviewPopupWindow.checkView.setCheck(true);
                }
                if (mediaEntityBean.type.startsWith("video")) {
                    checkVideo(position);
                } else if (mediaEntityBean.type.startsWith("image")) {
                    checkPic(position);
                }
                if (resPreviewPopupWindow.checkView.isCheck()) {
                    // The item just added is last in the list, so its badge equals the list size.
                    resPreviewPopupWindow.checkView.setCount(selectedList.size());
                }
            }

            @Override
            public void onUnCheck() {
                resPreviewPopupWindow.checkView.setCheck(false);
                // Looks the item up by path, because position here is a grid position, not a strip
                // index.
                int realIndex = findSelectedRes(mediaEntityBean);
                removeSelectedRes(realIndex);
            }
        });
        resPreviewPopupWindow.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resPreviewPopupWindow.dismiss();
                jumpToVideoOperationAc();
            }
        });
    }

    /**
     * @describe 资源释放
     */
    @Override
    protected void onDestroy() {
        // Resets the loader's selection so the next screen opened for selection starts clean, then
        // clears and drops the list and closes the popup.
        super.onDestroy();
        //取消素材的选中状态
        localMediaLoader.cancelSelected();
        if (selectedList != null) {
            selectedList.clear();
            selectedList = null;
        }
        if (resPreviewPopupWindow != null) {
            if (resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback pauses while the Activity is in the background and resumes in onResume,
        // both only while the popup is showing.
        if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
            resPreviewPopupWindow.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
            resPreviewPopupWindow.playVideo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the crop request. On success the loader's selection is replaced with one
        // bean holding just the output path, and the caller gets this.resultCode, which is 2006 in
        // crop mode.
        if (requestCode == 2007) {
            if (resultCode == RESULT_OK) {
                //裁剪成功
                localMediaLoader.cancelSelected();
                if (outPutFile.exists()) {
                    MediaBean tempBean = new MediaBean();
                    tempBean.path = outPutFile.getPath();
                    localMediaLoader.getSelects().add(tempBean);
                }
                setResult(this.resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                //裁剪取消
                setResult(RESULT_CANCELED);
            }
            // Finishes for any crop outcome; codes other than OK or CANCELED set no result.
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes the preview popup and returns false, so the Activity stays open; when
        // no popup is showing, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (resPreviewPopupWindow != null) {
                if (resPreviewPopupWindow.isShowing()) {
                    resPreviewPopupWindow.dismiss();
                    return false;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
