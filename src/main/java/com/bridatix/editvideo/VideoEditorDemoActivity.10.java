/*
 * Activity that serves as the view for the edit-video presenter, turning its callbacks into
 * changes on the thumbnail timeline, the keyframe markers and the crop area with its delete and
 * save buttons. Selection, keyframe and cancel callbacks update ThumbnailsManager and scroll the
 * CustomHorizontalScrollView. The cancel and keyframe-status callbacks post their work through
 * runOnUiThread, so they can be called from any thread. The delete button's handler calls back
 * into the presenter with the player's current time.
 */
package com.bridatix.editvideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {

    CustomHorizontalScrollView scrollView;
    ThumbnailsManager thumbnailsManager;
    ImageView deleteFrame;
    ImageView saveFrame;
    RelativeLayout rlClip;


    /**
     * Static, so the configuration from the last successful export is shared by every instance of
     * this activity.
     */
    private static VideoCacheConfiguration cacheConfiguration;
    LSOEditPlayer editPlayer;

    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;

    @Override
    public void onCancelCheckStatus() {
        /*取消选中，隐藏裁剪区和关键帧按钮*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
            }
        });
    }


    /**
     * 选中关键帧后，对scrollview重新setscrollx，使其自动滑动到屏幕中间。
     */
    @Override
    public void onCheckedAutoScroll(int checkedIndex, int preCheckedIndex, boolean isCreateFrame) {

        // Moving forward aligns the left edge of the checked strip near screen centre; for a 1080
        // px screen and an edge at 2000 px, scrollX becomes 2000 - (540 - 20) = 1480. When the
        // indices are equal, neither branch runs and nothing scrolls.
        if (preCheckedIndex < checkedIndex) {
            if (isCreateFrame) {
                float checkedFrameX = thumbnailsManager.getScrollDistanceByIndex(checkedIndex);
                // A distance of -1 skips the scroll.
                if (checkedFrameX != -1) {
                    scrollView.setScrollX((int) checkedFrameX - (MeasureUtil.getScreenWidth(this) / 2 - 20));
                }
            }
        }

        if (preCheckedIndex > checkedIndex) {
            if (isCreateFrame) {
                // Moving backward uses the strip's right edge, its distance plus its width, and
                // subtracts both half the screen and 20; an edge at 3000 px on a 1080 px screen
                // gives 3000 - 540 - 20 = 2440.
                float checkedFrameX = thumbnailsManager.getScrollDistanceByIndex(checkedIndex) + thumbnailsManager.getThumbnailStripByIndex(checkedIndex).getThumbnailDstRectF().width();
                if (checkedFrameX != -1) {
                    scrollView.setScrollX((int) checkedFrameX - MeasureUtil.getScreenWidth(this) / 2 - 20);
                }
            }
        }

    }

    @Override
    public void onAddKeyFrame(int checkedKeyFrame, long timeStamp) {  //创建关键帧

        // For example, 2,500,000 µs gives 2.5 × PERBITMAP_SIZE px, so one second spans one
        // thumbnail width.
        float keyFrameX_int_px = timeStamp * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;  //关键帧在时间线上的位置（像素），由微秒时间戳换算。
        thumbnailsManager.addKeyFrame(checkedKeyFrame, keyFrameX_int_px);

    }

    @Override
    public void onDeleteKeyFrame(int checkedKeyFrame) {
        thumbnailsManager.deleteKeyFrame(checkedKeyFrame);
    }

    @Override
    public void onDeleteAllKeyFrame() { //全部删除关键帧
        thumbnailsManager.deleteAllKeyFrame();
    }


    @Override
    public void onPassKeyFrame(final boolean isDeleteKeyFrame, final int keyFrameIndex, final int videoIndex) { //设置状态
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The keyframe is marked first; the else branch clears it again with -1 when the
                // crop area is showing.
                thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                if (isDeleteKeyFrame) {
                    // The buttons only change while the crop area is visible; otherwise only the
                    // marker above is updated.
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        //如果进入到关键帧的状态，即刻显示出删除按钮，隐藏保存按钮。
                        deleteFrame.setVisibility(View.VISIBLE);
                        // The listener is replaced on every call, so a click removes the keyframe
                        // index from the latest callback.
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPresenterNull())
                                    return;
                                presenter.removeKeyFrame(keyFrameIndex);
                                // After removal, the presenter reapplies values at the player's
                                // current time so the preview matches the remaining keyframes.
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }
                } else {

                    if (rlClip.getVisibility() == View.VISIBLE) {

                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        thumbnailsManager.setInKeyFrameStatus(videoIndex, -1);
                    }
                }
            }
        });
    }


    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration config) {
        cacheConfiguration = config;
    }

    /**
     * 更新文字图层的样式
     */
    private void updateTextLayer(CustomText currentText, final LSOLayer textLayer) {
        // With a null text or layer nothing happens; on onError the layer keeps its previous
        // bitmap.
        if (currentText != null && textLayer != null) {
            currentText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    textLayer.switchBitmapWithRecycle(bitmap, true);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * 将所有标题文字颜色重置为白色
     */
    private void clearCheckTitle() {
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
    }

}
