/*
 * Contract between the video editing screens (VideoEditorDemoActivity, VideoEditorDemoFragment and
 * the app's poster editor) and EditVideoPresenter. The presenter edits the composition on the
 * screen's edit player and reports each change through View, so the screen can keep its thumbnail
 * strips, time lines, key frame marks and layer touch view in step.
 */
package com.bridatix.editvideo.contract;

import com.bridatix.common.bean.TotalLayer;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.videoeditor.LSOEditPlayer;

public interface EditVideoContract {

    interface View {
        /**
         * The player the presenter edits.
         */
        LSOEditPlayer getLSOEditPlayer();

        void onToast(String msg, boolean isLong);

        void showLoading(String msg);

        void hideLoading();

        /**
         * The composition size changed; the touch view must match the preview again.
         */
        void onResetLayerTouchView();

        /**
         * Transition type (0 none) put on the strip at index, lasting tStartTime microseconds.
         */
        void onThumbnailsViewSetTransition(int type, int index, long tStartTime);

        /**
         * The clip at index now keeps startTime to endTime of its source (microseconds).
         */
        void onThumbnailsViewClip(int index, long startTime, long endTime, boolean modify);

        /**
         * Clips were added at these indexes; their strips need thumbnails.
         */
        void onAsyncLoadVideoThumbnailBitmaps(int[] indexs);

        void onDeleteVideoThumbnails(int index);

        void onReplaceVideoThumbnails(int index);

        /**
         * A clip was inserted before the end of the track at index.
         */
        void onInsertVideoThumbnails(int index);

        void onReverseVideoThumbnails(int index);

        /**
         * An element was added over the track; sig is its time line type.
         */
        void onAddedLayerToTimeView(TotalLayer totalLayer, String sig);

        void onDeleteAddedLayerInTimeView(TotalLayer totalLayer);

        /**
         * A picture-in-picture video finished loading.
         */
        void onAddPIPAndSetStartX(TotalLayer totalLayer);

        void onThumbnailsViewReverse(int index);

        void onStartPreview();

        /**
         * The selected clip lost its selection.
         */
        void onCancelCheckStatus();

        /**
         * The selection moved from preCheckedIndex to checkedIndex.
         */
        void onCheckedAutoScroll(int checkedIndex, int preCheckedIndex, boolean isCreateFrame);

        /**
         * A key frame was added to the clip at videoIndex, timeUs into the clip.
         */
        void onAddKeyFrame(int videoIndex, long timeUs);

        void onDeleteKeyFrame(int keyFrameIndex);

        void onDeleteAllKeyFrame();

        /**
         * The play head entered (inRange true) or left a key frame of the clip at videoIndex.
         */
        void onPassKeyFrame(boolean inRange, int keyFrameIndex, int videoIndex);

        /**
         * The project was saved to the draft box under this configuration.
         */
        void onExportSuccessSaveCache(VideoCacheConfiguration config);
    }
}
