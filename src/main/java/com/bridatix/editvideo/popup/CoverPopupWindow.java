/*
 * Choice of the cover picture: tab 0 lists a frame for every second of the clips (from the
 * thumbnail strips), tab 1 takes a picture from the album, cropped to the video's size through the
 * media picker (result code 2006, which the screen hands back through setCoverImageToView).
 * Confirm puts the chosen picture on the track's cover button.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditSelectorResActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The two tabs lead to the same place: tapping a frame built by setThumbnailManager, or an album
 * picture passed to setCoverImageToView, goes through choose. choose stores the bitmap and
 * previews it. Confirm hands the stored bitmap to the scroll view from
 * setTrulyCustomHorizontalScrollView only when both are set. setVideoSize should come before the
 * album tab is used; otherwise the crop falls back to 720 by 1280.
 */
public class CoverPopupWindow extends BasePopupWindow {
    private final TabLayout tabLayout;
    private final ImageView preview;
    private final ViewGroup framesContainer;
    private final TextView tips;
    private final LinearLayout frames;
    /**
     * This is stored here but read nowhere else in the class.
     */
    private ThumbnailsManager thumbnailsManager;
    private CustomHorizontalScrollView scrollView;
    /**
     * This stays null until a frame is tapped or an album picture decodes; confirm then only
     * dismisses.
     */
    private Bitmap chosen;
    private int videoWidth;
    private int videoHeight;

    public CoverPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        tabLayout = contentView.findViewById(R.id.add_cover_pop_tab_layout);
        preview = contentView.findViewById(R.id.add_cover_pop_album_image);
        framesContainer = contentView.findViewById(R.id.add_cover_pop_horizontal_container_rl);
        tips = contentView.findViewById(R.id.add_cover_pop_tips);
        // The scroller is built in code and holds the frames row, which gets one ImageView per
        // thumbnail.
        HorizontalScrollView scroller = new HorizontalScrollView(activity);
        frames = new LinearLayout(activity);
        scroller.addView(frames);
        if (framesContainer != null) framesContainer.addView(scroller);
        tabLayout.addTab(tabLayout.newTab().setText("视频帧"));
        tabLayout.addTab(tabLayout.newTab().setText("相册"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 1 hides the frame row, so the preview is the only view left.
                if (framesContainer != null) framesContainer.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                if (tab.getPosition() == 1) pickFromAlbum();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the album tab reopens the picker, so a second pick needs no tab
                // switch.
                if (tab.getPosition() == 1) pickFromAlbum();
            }
        });
        View close = contentView.findViewById(R.id.add_cover_pop_iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = contentView.findViewById(R.id.add_cover_pop_iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> {
            if (chosen != null && scrollView != null) scrollView.setAddCoverViewIcon(chosen);
            dismiss();
        });
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Size of the composition, which an album picture is cropped to.
     */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Fills the frame list from the strips' thumbnails.
     */
    public void setThumbnailManager(ThumbnailsManager thumbnailsManager) {
        this.thumbnailsManager = thumbnailsManager;
        frames.removeAllViews();
        // Each frame is shown as a 56 dp square, cropped to fill it.
        int size = MeasureUtil.dip2px(activity, 56);
        // Strips are walked in order and each bitmap gets its own click handler. Calling this
        // again rebuilds the row from scratch, because the old views are removed first.
        for (ThumbnailStrip strip : thumbnailsManager.getThumbnailStrips()) {
            for (Bitmap bitmap : strip.getThumbnail()) {
                ImageView view = new ImageView(activity);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(bitmap);
                view.setOnClickListener(v -> choose(bitmap));
                frames.addView(view, new LinearLayout.LayoutParams(size, size));
            }
        }
        // The tip is chosen from the number of frames added, so an empty set of strips shows the
        // no-frames text.
        if (tips != null) tips.setText(frames.getChildCount() == 0 ? "暂无视频帧" : "点击选择封面");
    }

    public void setTrulyCustomHorizontalScrollView(CustomHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Shows the album picture at path as the chosen cover.
     */
    public void setCoverImageToView(String path) {
        // decodeFile returns null for a file it cannot read, and then the earlier choice stays.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) choose(bitmap);
    }

    private void choose(Bitmap bitmap) {
        chosen = bitmap;
        if (preview != null) preview.setImageBitmap(bitmap);
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(activity, VideoEditSelectorResActivity.class);
        intent.putExtra("max_count", 1);
        intent.putExtra("result_code", 2006);
        // A size of zero or below, including the unset default, uses the fallback. For example,
        // setVideoSize(1080, 1920) sends a crop limit of 1080 by 1920.
        intent.putExtra("crop_max_width", videoWidth > 0 ? videoWidth : 720);
        intent.putExtra("crop_max_height", videoHeight > 0 ? videoHeight : 1280);
        // This is started with request code 1666; the 2006 value travels only as an extra for the
        // picker.
        activity.startActivityForResult(intent, 1666);
    }
}
