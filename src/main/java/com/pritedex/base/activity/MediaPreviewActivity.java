/*
 * Shows a swipeable full-screen preview of a list of image or video URLs. launch hands the list
 * over through a static field and passes the start index and media type as Intent extras. initUI
 * reads them through getIntentData and builds the title bar, and initData then attaches a pager
 * adapter that delegates to getItemView and destroyItemView. Page holders are reused from a pool
 * and tracked by position, so a page change can pause the old video and start the new one.
 * Subclasses can supply a delete action or hide the title bar.
 */
package com.pritedex.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritedex.base.R;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.util.ObjectCacheUtil;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.video.JJMediaPlayerV2;
import com.pritedex.base.util.video.JJVideoController;
import com.pritedex.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片列表展示界面
 */
public class MediaPreviewActivity extends BaseActivity {
    /**
     * 图片地址列表
     */
    protected ArrayList<String> mediaUrlList = new ArrayList<>();
    protected ViewPager mViewPager;
    protected TextView mTvTitle;
    /**
     * Current page; clamped into the list's range at start, then updated on each page selection
     * and used as the key for pausing and starting videos.
     */
    protected int index;

    private SamplePagerAdapter adapter;

    /**
     * Holders currently attached to the pager, keyed by position; filled in getItemView and
     * emptied in destroyItemView.
     */
    private Map<Integer, ViewHolder> viewHolderCacheMap;
    /**
     * Pool of detached holders; one pool serves both types, which works because isImage is fixed
     * for the activity's whole life.
     */
    private ObjectCacheUtil<ViewHolder> viewHolderObjectCacheUtil;
    /**
     * Selects the holder type for every page; defaults to true when the extra is missing.
     */
    private boolean isImage;
    /**
     * Carries the URL list from launch into the new activity; getIntentData consumes it and sets
     * it to null, and onSaveInstanceState fills it again for a recreated activity.
     */
    protected static List<String> dataListFromLaunch;

    /**
     * 跳转
     *
     * @param activity 源Context
     */
    public static void launch(Activity activity, int position, List<String> imageUrlList, boolean isImage) {
        // A null or empty list only logs a message and starts nothing.
        if (imageUrlList == null || imageUrlList.size() == 0) {
            UIHelper.showLog("方法调用错了吧？？");
            return;
        }
        // A copy of the caller's list is stored, because getIntentData later clears it after
        // copying.
        MediaPreviewActivity.dataListFromLaunch = new ArrayList<>(imageUrlList);
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("isImage", isImage);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.center_0_to_max, R.anim.alpha_null);
    }

    protected void getIntentData() {
        Intent intent = getIntent();
        isImage = intent.getBooleanExtra("isImage", true);
        index = intent.getIntExtra("index", 0);
        mediaUrlList.clear();

        // If the static list is gone, the list stays empty and index is not clamped.
        if (dataListFromLaunch != null && dataListFromLaunch.size() > 0) {
            mediaUrlList.addAll(dataListFromLaunch);
            dataListFromLaunch.clear();
            dataListFromLaunch = null;
            // Clamping example: index 7 with 5 URLs becomes 4, and -2 becomes 0.
            if (index < 0) {
                index = 0;
            }
            if (index > mediaUrlList.size() - 1) {
                index = mediaUrlList.size() - 1;
            }
        }
    }

    @Override
    public void initUI() {
        // Must run first, because initData relies on the list and index it fills in.
        getIntentData();
        mViewPager = findViewById(R.id.iv_ViewPager);
        View titleView = findViewById(R.id.iv_title_layout);
        if (isShowTitleLayout()) {
            titleView.setVisibility(View.VISIBLE);
            if (APP.isTitleContainStatusBar()) {
                // Pushes the title content below the status bar when the title area extends under
                // it.
                titleView.setPadding(0, APP.getStatusBarHeight(), 0, 0);
            }
            mTvTitle = findViewById(R.id.iv_title);
            findViewById(R.id.iv_back).setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    finish(false);
                }
            });
            View delView = findViewById(R.id.iv_delete);
            // The default returns null, which hides the delete button; a subclass shows it by
            // returning a listener.
            View.OnClickListener action = getDelAction();
            if (action == null) {
                delView.setVisibility(View.GONE);
            } else {
                delView.setVisibility(View.VISIBLE);
                delView.setOnClickListener(action);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_activity_image_viewpager;
    }

    @Override
    public void initData() {
        // The adapter is created only for a non-empty list, so notifyDataSetChanged needs this to
        // have happened.
        if (mediaUrlList != null && mediaUrlList.size() > 0) {
            adapter = new SamplePagerAdapter();
            mViewPager.setAdapter(adapter);
            // Index 0 is the pager's default page; false jumps straight to the page without
            // scrolling.
            if (this.index > 0) {
                mViewPager.setCurrentItem(this.index, false);
            }
        }
        if (mediaUrlList != null && mTvTitle != null) {
            // The title is built from index + 1 and the list size, e.g. index 2 of 5 gives the
            // parts "(", 3, "/", 5, ")".
            mTvTitle.setText(UIHelper.add("(", index + 1, "/", mediaUrlList.size(), ")"));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The old page's holder is looked up by index before index is reassigned; swapping
                // these steps would pause the new page instead.
                if (MediaPreviewActivity.this.index != position) {
                    //如果是视频界面，暂停当前的界面
                    if (!isImage && viewHolderCacheMap != null && viewHolderCacheMap.containsKey(index)) {
                        ViewHolder holder = viewHolderCacheMap.get(index);
                        if (holder instanceof VideoViewHolder) {
                            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                            videoViewHolder.jjVideoController.doPause();
                        }
                    }
                    index = position;
                    if (mediaUrlList != null && mTvTitle != null) {
                        mTvTitle.setText(UIHelper.add("(", index + 1, "/", mediaUrlList.size(), ")"));
                    }
                    //如果是视频界面，播放改position的界面
                    if (!isImage && viewHolderCacheMap != null && viewHolderCacheMap.containsKey(index)) {
                        ViewHolder holder = viewHolderCacheMap.get(index);
                        if (holder instanceof VideoViewHolder) {
                            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                            videoViewHolder.jjVideoController.doStart();
                        }
                    }
                }
            }
        });
    }

    protected int getCurrentIndex() {
        return index;
    }

    protected int getCount() {
        return mediaUrlList == null ? 0 : mediaUrlList.size();
    }

    protected View getItemView(ViewGroup container, int position) {
        if (viewHolderCacheMap == null) {
            viewHolderCacheMap = new HashMap<>();
        }

        if (viewHolderObjectCacheUtil == null) {
            viewHolderObjectCacheUtil = new ObjectCacheUtil<>();
        }

        // A pooled holder is reused when one is available; otherwise a new view is inflated and
        // the holder is stored as its tag.
        ViewHolder holder = viewHolderObjectCacheUtil.getCacheObject();
        if (isImage) {
            if (holder == null) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.jj_rela_viewpager, container, false);
                holder = new ImageViewHolder(view);
                view.setTag(holder);
            }
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.itemView.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    finish(true);
                }
            });
            // Clears the bitmap, drawable, background and scale type of a reused view so the
            // previous image does not show while the new one loads.
            imageHolder.photoView.setImageBitmap(null);
            imageHolder.photoView.setImageDrawable(null);
            imageHolder.photoView.setBackground(null);
            imageHolder.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GlideUtil.instance().setDefaultImage(imageHolder.photoView, getUrl(position), imageHolder.photoView, 0, false);
            // Tapping the photo or the page closes the preview with the zoom-out animation.
            imageHolder.photoView.setOnPhotoTapListener((view, x, y) -> finish(true));
        } else {
            if (holder == null) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.jj_item_media_preview_video, container, false);
                holder = new VideoViewHolder(view);
                view.setTag(holder);
            }
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.jjVideoController.doPrepareUI(getUrl(position), null);
            // The last argument is true only for the page at the current index; neighbouring pages
            // get false.
            videoHolder.jjVideoController.doPrepare(getUrl(position), true, position == getCurrentIndex());
        }
        // Registers the holder so the page-change listener can reach this page's video controller.
        viewHolderCacheMap.put(position, holder);

        //添加View到viewPager中
        container.addView(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return holder.itemView;
    }

    protected void destroyItemView(ViewGroup container, int position, View object) {
        //在viewPager中移除View
        container.removeView(object);
        Object tag = object.getTag();
        // While the activity is finishing, holders are neither pooled nor released here.
        if (!isFinishing()) {
            if (tag != null && tag instanceof ViewHolder) {
                if (viewHolderObjectCacheUtil != null) {
                    // The holder goes back to the pool before its video is released; the next
                    // getItemView prepares it again with a new URL.
                    viewHolderObjectCacheUtil.addCacheObject((ViewHolder) tag);
                }
            }
            if (viewHolderCacheMap != null && viewHolderCacheMap.containsKey(position)) {
                ViewHolder holder = viewHolderCacheMap.get(position);
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    videoHolder.jjVideoController.doRelease();
                }
                viewHolderCacheMap.remove(position);
            }
        }
    }

    protected String getUrl(int position) {
        // Positions past the end of the list give null.
        if (mediaUrlList != null && position <= mediaUrlList.size() - 1) {
            return mediaUrlList.get(position);
        } else {
            return null;
        }
    }

    /**
     * The back button slides the page out to the right, and a tap on the media zooms it out.
     */
    protected void finish(boolean isImagePhotoViewTouch) {
        finish();
        if (isImagePhotoViewTouch) {
            overridePendingTransition(R.anim.alpha_null, R.anim.zoom_out_exit);
        } else {
            overridePendingTransition(R.anim.alpha_null, R.anim.slide_out_right);
        }
    }

    protected void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Hook for subclasses; a non-null listener makes the delete button visible.
     */
    protected View.OnClickListener getDelAction() {
        return null;
    }

    /**
     * Hook for subclasses; returning false hides the whole title area.
     */
    protected boolean isShowTitleLayout() {
        return true;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public String getPageName() {
        return getString(R.string.jj_look_big_pic);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaUrlList != null && mediaUrlList.size() > 0) {
            dataListFromLaunch = new ArrayList<>(mediaUrlList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewHolderCacheMap != null) {
            for (ViewHolder holder : viewHolderCacheMap.values()) {
                if (holder instanceof VideoViewHolder) {
                    ((VideoViewHolder) holder).jjVideoController.doRelease();
                }
            }
            viewHolderCacheMap.clear();
        }
        if (mediaUrlList != null) {
            mediaUrlList.clear();
        }
    }

    /**
     * Forwards every pager callback to the activity methods, which subclasses can override.
     */
    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MediaPreviewActivity.this.getCount();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            return MediaPreviewActivity.this.getItemView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MediaPreviewActivity.this.destroyItemView(container, position, (View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed so notifyDataSetChanged destroys and rebuilds all of
            // them, for example after an item is removed from the list.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // instantiateItem returns the page view itself, so identity alone matches a page to
            // its view.
            return v == o;
        }
    }

    /**
     * Wraps a page's root view; it is set as that view's tag so destroyItemView can get the holder
     * back.
     */
    class ViewHolder {
        protected final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Builds a video controller inside the page's video container, with fit-center scaling for
     * both the thumbnail and the video.
     */
    class VideoViewHolder extends ViewHolder {
        private JJVideoController jjVideoController;

        VideoViewHolder(View itemView) {
            super(itemView);
            ViewGroup viewGroup = itemView.findViewById(R.id.impv_video_container);
            jjVideoController = new JJVideoController(MediaPreviewActivity.this.mActivity, viewGroup);
            jjVideoController.setThumbScaleType(ImageView.ScaleType.FIT_CENTER);
            jjVideoController.setScaleType(JJMediaPlayerV2.ScaleType.fitCenter);
        }
    }

    /**
     * Holds the zoomable PhotoView used for image pages.
     */
    class ImageViewHolder extends ViewHolder {
        private PhotoView photoView;

        ImageViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.rela_viewpager_photoView);
        }
    }
}
