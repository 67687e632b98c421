/*
 * Keyframe callbacks from the edit-video presenter are turned into timeline updates and button
 * changes. Keyframe times are converted to thumbnail-strip positions and handed to the
 * ThumbnailsManager, which also tracks which keyframe the playhead sits on. When the playhead
 * enters or leaves a keyframe, the delete and save buttons are swapped, but only while the clip
 * panel is shown. An export cache is kept in a static field, and text layers get their bitmap
 * rebuilt asynchronously from a CustomText.
 */
package com.bridatix.editvideo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bridatix.common.base.BaseFragment;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;

public class VideoEditorDemoFragment extends BaseFragment<EditVideoPresenter> implements EditVideoContract.View {

    ImageView deleteFrame;
    ImageView saveFrame;
    RelativeLayout rlClip;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;

    LSOEditPlayer editPlayer;

    ThumbnailsManager thumbnailsManager;
    /**
     * Static, so the cache set by onExportSuccessSaveCache is shared by every instance and
     * outlives this fragment.
     */
    private static VideoCacheConfiguration cacheConfiguration;

    @Override
    public void onAddKeyFrame(int videoIndex, long timeUs) {
        // microseconds to seconds, then scaled to thumbnail width
        float keyTime = timeUs * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;
        // For example, 2,500,000 us gives 2.5 s, so the keyframe sits at 2.5 times PERBITMAP_SIZE
        // along the strip.
        thumbnailsManager.addKeyFrame(videoIndex, keyTime);
    }

    @Override
    public void onDeleteKeyFrame(int keyFrameIndex) {
        thumbnailsManager.deleteKeyFrame(keyFrameIndex);
    }

    @Override
    public void onDeleteAllKeyFrame() {
        thumbnailsManager.deleteAllKeyFrame();
    }

    @Override
    public void onPassKeyFrame(boolean inRang, final int keyFrameIndex, final int videoIndex) {
        // The whole update touches views, so it is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The keyframe is marked first; the out-of-range branch then clears this mark
                // again while the clip panel is visible.
                thumbnailsManager.setInKeyFrameStatus(videoIndex, keyFrameIndex);
                if (inRang) {
                    // With the clip panel hidden, only the keyframe status changes and the buttons
                    // are left alone.
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.VISIBLE);
                        // A new listener is set on every pass, so a click deletes the keyframe
                        // most recently entered.
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isPresenterNull()) return;
                                presenter.removeKeyFrame(keyFrameIndex);
                                // After removal the value is applied again at the current playback
                                // time.
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }

                } else {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        // -1 clears the in-keyframe mark.
                        thumbnailsManager.setInKeyFrameStatus(videoIndex, -1);
                    }
                }
            }
        });
    }

    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration cache) {
        VideoEditorDemoFragment.cacheConfiguration = cache;
    }

    /**
     * Does nothing if either argument is null; on error the layer keeps its old bitmap.
     */
    private void updateTextLayer(final CustomText customText, final LSOLayer layer) {
        if (customText != null && layer != null) {
            customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    layer.switchBitmapWithRecycle(bitmap, true);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void clearCheckTitle() {
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
    }


    private void refreshPipClipAdapterItem(TotalLayer totalLayer) {

    }
}
