/*
 * A trim popup for the composition's current layer. It fills a strip with 15 evenly sized
 * thumbnails and turns the drag handles of EditThumbnailView into start and end times in
 * microseconds. On confirm it reports those times to a listener. The constructor waits for the
 * strip's layout, then sends message 103 through the base class handler; afterCompletionExecute
 * handles 103 by loading the thumbnails and setting the initial time labels. Showing the popup
 * pauses the host activity's playback, and dismiss drops the handler and the layer.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.utils.EditTimeUtil;
import com.lansosdk.edit.widget.EditThumbnailView;
import com.lansosdk.videoeditor.R;

import java.util.List;

public class EditCutOffPopupWindow extends EditBasePopupWindow {



    ImageView cutoff_confirm;
    ImageView cutoff_close;
    TextView starTime;
    TextView totalTime;
    TextView endTime;
    EditThumbnailView editThumbnailView;
    LinearLayout thumbnailLayout;
    /**
     * Built once in the constructor with code 103; afterCompletionExecute checks for that code.
     */
    Message message;
    private onCutOffLayerListener onCutOffLayerListener;

    public void setOnCutOffLayerListener(EditCutOffPopupWindow.onCutOffLayerListener onCutOffLayerListener) {
        this.onCutOffLayerListener = onCutOffLayerListener;
    }

    public EditCutOffPopupWindow(View view, int width, int height, Activity context) {
        super(view, width, height, context);

        cutoff_confirm = (ImageView) view.findViewById(R.id.cutoff_iv_confirm);
        cutoff_close = (ImageView) view.findViewById(R.id.cutoff_iv_close);
        starTime = (TextView) view.findViewById(R.id.cut_off_start_time);
        totalTime = (TextView) view.findViewById(R.id.cut_off_total_time);
        endTime = (TextView) view.findViewById(R.id.cut_off_end_time);
        editThumbnailView = (EditThumbnailView) view.findViewById(R.id.cut_off_thumbnail_view);
        thumbnailLayout = (LinearLayout) view.findViewById(R.id.cut_off_thumbnail_layout);

        message = handler.obtainMessage();
        message.what = 103;

        // layoutWidth is still 0 during construction, so the message is sent only after
        // thumbnailLayout has been laid out and has a real width to split among the thumbnails.
        if (layoutWidth == 0) {
            thumbnailLayout.post(new Runnable() {
                @Override
                public void run() {
                    layoutWidth = thumbnailLayout.getWidth();
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            });
        } else {
            handler.sendMessage(message);
        }

        editThumbnailView.setOnScrollBorderListener(new EditThumbnailView.OnScrollBorderListener() {
            @Override
            public void onScrollStateChange() {

            }

            // Handle positions are converted from pixels to fractions of the view width and then
            // scaled by the layer's duration. With a 1000 px view, x 200, width 600 and a duration
            // of 10,000,000 us, this gives startUs 2,000,000, endUs 6,000,000 and a total of
            // 4,000,000.
            @Override
            public void OnScrollBorder(float x, float width) {
                // Drags that arrive before the thumbnails have loaded are ignored, since no layer
                // is known yet.
                if (currentLayer == null) {
                    return;
                }
                long duration = currentLayer.getDisplayDurationUs();
                float scrollXRatio = x / editThumbnailView.getWidth();
                float scrollWidthRatio = width / editThumbnailView.getWidth();
                startUs = (long)(scrollXRatio * duration);
                endUs = (long)(scrollWidthRatio * duration);
                starTime.setText(EditTimeUtil.generateTime(startUs));
                endTime.setText(EditTimeUtil.generateTime(endUs));
                totalTime.setText(EditTimeUtil.generateTime(endUs - startUs));
            }
        });

        cutoff_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must have been set before confirm is tapped. It receives whatever
                // startUs and endUs hold, which is the full duration if the handles were never moved.
                onCutOffLayerListener.success(startUs, endUs);
                dismiss();
            }
        });

        cutoff_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the chosen start and end in microseconds.
     */
    public interface onCutOffLayerListener {
        void success(long startTime, long endTime);
    }

    long startUs;
    long endUs;

    @Override
    public void afterCompletionExecute(Message message) {
        super.afterCompletionExecute(message);
        if (message.what == 103) {
            addThumbnail();
            if (currentLayer == null) {
                return;
            }
            startUs = 0;
            endUs = currentLayer.getDisplayDurationUs();
            starTime.setText(EditTimeUtil.generateTime(0));
            endTime.setText(EditTimeUtil.generateTime(currentLayer.getDisplayDurationUs()));
            totalTime.setText(EditTimeUtil.generateTime(currentLayer.getDisplayDurationUs()));
        }
    }

    LSOLayer currentLayer;

    /**
     * The strip's width is divided evenly by integer division. For example 905 px across 15
     * thumbnails gives 60 px each, leaving 5 px unused. If there is no layer or no thumbnails, the
     * strip stays empty.
     */
    private void addThumbnail() {
        currentLayer = EditVideoOperateActivity.getCompositionManager().getCurrentLayer();
        if (currentLayer == null) {
            return;
        }
        List<Bitmap> thumbnailList = currentLayer.getThumbnailListWithCount(15);
        if (thumbnailList == null || thumbnailList.size() <= 0) {
            return;
        }
        int perWeidth = thumbnailLayout.getWidth() / thumbnailList.size();
        for (int i = 0; i < thumbnailList.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(perWeidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // The gray background shows through wherever a thumbnail does not fill its cell.
            imageView.setBackgroundColor(Color.parseColor("#666666"));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(thumbnailList.get(i));
            thumbnailLayout.addView(imageView);
        }
    }



    int layoutWidth;

    /**
     * Clearing the handler's queue stops a pending 103 message from touching the views after the
     * window has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (currentLayer != null) {
            currentLayer = null;
        }

    }

/**
 * The host must be an EditVideoOperateActivity, or the cast throws ClassCastException; its
 * playback is paused while trimming.
 */
@Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        EditVideoOperateActivity editVideoOperateActivity = (EditVideoOperateActivity) activity;
        editVideoOperateActivity.pause();
    }
}
