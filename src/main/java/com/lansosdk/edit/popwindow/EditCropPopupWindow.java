/*
 * A crop popup that lets the user drag or pick a crop rectangle over a live preview of one layer,
 * and writes that rectangle into the preview. The constructor binds the views and listeners.
 * setLsoLayer must be called next: it creates the LSOLayerCrop preview asynchronously, then sizes
 * the EditCropView overlay to match the preview. Each route to cropVideo (border drag end, ratio
 * button, confirm) reads the overlay's border ratios and passes them to
 * lsoLayerCrop.setCropRectPercent. Close and drag start reset the preview to its original rect.
 * The seek bar works in seconds and moves the preview in microseconds.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditCropView;
import com.lansosdk.edit.widget.EditCropView.CropModeEnum;
import com.lansosdk.videoeditor.LSOLayerCrop;
import com.lansosdk.videoeditor.R;

public class EditCropPopupWindow extends EditBasePopupWindow {

    TextView tv_title;
    ImageView crop_confirm;
    ImageView crop_close;

    /**
     * Overlay on which the user drags the crop border; its border ratios are the only source of
     * the crop rect.
     */
    EditCropView editCropView;
    /**
     * Preview of the layer; receives the crop rect and seek positions, and is destroyed in
     * dismiss.
     */
    LSOLayerCrop lsoLayerCrop;
    CustomSeekBar indicatorSeekBar;

    /**
     * Nine ratio buttons, each paired with the icon and label below that share its suffix; one
     * button's icon and label are highlighted at a time.
     */
    LinearLayout crop_freedom;
    LinearLayout crop_9and16;
    LinearLayout crop_16and9;
    LinearLayout crop_1and1;
    LinearLayout crop_4and3;
    LinearLayout crop_2and1;
    LinearLayout crop_235and1;
    LinearLayout crop_3and4;
    LinearLayout crop_185and1;

    ImageView crop_freedom_img;
    ImageView crop_9and16_img;
    ImageView crop_16and9_img;
    ImageView crop_1and1_img;
    ImageView crop_4and3_img;
    ImageView crop_2and1_img;
    ImageView crop_235and1_img;
    ImageView crop_3and4_img;
    ImageView crop_185and1_img;

    TextView crop_freedom_text;
    TextView crop_9and16_text;
    TextView crop_16and9_text;
    TextView crop_1and1_text;
    TextView crop_4and3_text;
    TextView crop_2and1_text;
    TextView crop_235and1_text;
    TextView crop_3and4_text;
    TextView crop_185and1_text;

    /**
     * The inflated view must contain every id looked up here and in initView, or the casts and
     * listener calls fail.
     */
    public EditCropPopupWindow(View view, int width, int height, Activity activity) {
        super(view, width, height, activity);

        editCropView = (EditCropView) view.findViewById(R.id.crop_view);
        lsoLayerCrop = (LSOLayerCrop) view.findViewById(R.id.lso_layer_crop);
        indicatorSeekBar = (CustomSeekBar) view.findViewById(R.id.crop_video_seek_bar);

        initView(view);

        crop_confirm = (ImageView) view.findViewById(R.id.iv_confirm);
        crop_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_title = (TextView) view.findViewById(R.id.iv_title);

        tv_title.setText("裁切");

        // The rect is applied before dismiss, because dismiss destroys lsoLayerCrop.
        crop_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropVideo();
                dismiss();
                editCropView.setVisibility(View.GONE);
            }
        });

        // Cancel discards any crop shown so far by restoring the original rect before the preview
        // is destroyed.
        crop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lsoLayerCrop.setCropRectToOriginal();
                dismiss();
                editCropView.setVisibility(View.GONE);
            }
        });

        indicatorSeekBar.setOnProgressListener(new CustomSeekBar.onProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Progress is in seconds, matching the range set in setLsoLayer; for example 2.5
                // becomes 2,500,000 us.
                lsoLayerCrop.seekToTimeUs((long) (progress * 1000f * 1000f));
            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {

            }
        });

        // While the border is being dragged, the preview is reset to its original rect; the new
        // rect is applied only once the drag ends.
        editCropView.addOnCropListener(new EditCropView.OnCropListener() {


            @Override
            public void onCropStart() {
                lsoLayerCrop.setCropRectToOriginal();
            }

            @Override
            public void onCropEnd() {
                cropVideo();
            }
        });
    }


    /**
     * Reads the overlay's border as four ratios and applies them as the crop rect. For example x
     * 0.1, y 0.2, width 0.5, height 0.6 is passed straight to setCropRectPercent.
     */
    private void cropVideo() {
        float x = editCropView.getCropBorderStartXRatio();
        float y = editCropView.getCropBorderStartYRatio();
        float width = editCropView.getCropBorderWidthRatio();
        float height = editCropView.getCropBorderHeightRatio();

        Log.e("BridaTix","onCropEnd:     x   "+x+"  y:"+y+" width "+width+" height: "+height);
        // -1 in any of the four values means no usable border yet; the call is skipped and the
        // preview keeps its current rect.
        if (x !=  -1 && y != -1 && width !=  -1 && height != -1) {
            lsoLayerCrop.setCropRectPercent(x,y,width,height);
        }
    }


    /**
     * Must run after construction and before the crop view is used, since it drives the overlay's
     * size and the seek range.
     */
    public void setLsoLayer(LSOLayer lsoLayer) {
        this.lsoLayer = lsoLayer;

        // The range end is the thumbnail duration converted from microseconds to seconds, so
        // 5,000,000 us gives a range of 0 to 5.0.
        indicatorSeekBar.setRangeValue(0, lsoLayer.getThumbnailDurationUs() * 1.0f / 1000f / 1000f);

        lsoLayerCrop.onCreateAsync(lsoLayer, new OnCreateListener() {
            @Override
            public void onCreate() {
                // The callback may run before the preview is laid out; posting to the view makes
                // getWidth and getHeight read after pending layout, on the UI thread.
                lsoLayerCrop.post(new Runnable() {
                    @Override
                    public void run() {
                        setBitmap(lsoLayerCrop.getWidth(), lsoLayerCrop.getHeight());
                    }
                });
                // Playback starts right away in the callback, while sizing the overlay waits for
                // the posted runnable.
                lsoLayerCrop.start();
            }
        });
    }

    /**
     * Holds the layer given to setLsoLayer.
     */
    LSOLayer lsoLayer;


    /**
     * Binds the nine ratio buttons. Each click clears all highlights, highlights its own icon and
     * label, sets the matching crop mode, then applies the rect 100 ms later.
     */
    private void initView(View view) {

        crop_freedom = view.findViewById(R.id.crop_ll_btn_freedom);
        crop_9and16 = view.findViewById(R.id.crop_ll_btn_9_16);
        crop_16and9 = view.findViewById(R.id.crop_ll_btn_16_9);
        crop_1and1 = view.findViewById(R.id.crop_ll_btn_1_1);
        crop_4and3 = view.findViewById(R.id.crop_ll_btn_4_3);
        crop_2and1 = view.findViewById(R.id.crop_ll_btn_2_1);
        crop_235and1 = view.findViewById(R.id.crop_ll_btn_235_1);
        crop_3and4 = view.findViewById(R.id.crop_ll_btn_3_4);
        crop_185and1 = view.findViewById(R.id.crop_ll_btn_185_1);

        crop_freedom_img = view.findViewById(R.id.crop_img_freedom);
        crop_9and16_img = view.findViewById(R.id.crop_img_9_16);
        crop_16and9_img = view.findViewById(R.id.crop_img_16_9);
        crop_1and1_img = view.findViewById(R.id.crop_img_1_1);
        crop_4and3_img = view.findViewById(R.id.crop_img_4_3);
        crop_2and1_img = view.findViewById(R.id.crop_img_2_1);
        crop_235and1_img = view.findViewById(R.id.crop_img_235_1);
        crop_3and4_img = view.findViewById(R.id.crop_img_3_4);
        crop_185and1_img = view.findViewById(R.id.crop_img_185_1);

        crop_freedom_text = view.findViewById(R.id.crop_tv_freedom);
        crop_9and16_text = view.findViewById(R.id.crop_tv_9_16);
        crop_16and9_text = view.findViewById(R.id.crop_tv_16_9);
        crop_1and1_text = view.findViewById(R.id.crop_tv_1_1);
        crop_4and3_text = view.findViewById(R.id.crop_tv_4_3);
        crop_2and1_text = view.findViewById(R.id.crop_tv_2_1);
        crop_235and1_text = view.findViewById(R.id.crop_tv_235_1);
        crop_3and4_text = view.findViewById(R.id.crop_tv_3_4);
        crop_185and1_text = view.findViewById(R.id.crop_tv_185_1);


        crop_freedom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_freedom_img.setImageResource(R.drawable.icon_crop_ratio_free_check);
                crop_freedom_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.FREE);

                // The rect is read after a delay instead of at once, so EditCropView has time to
                // apply the new mode; reading immediately could send the previous border.
                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_9and16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_9and16_img.setImageResource(R.drawable.icon_crop_ratio_916_check);
                crop_9and16_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                // Same sequence as the free button; only the icon, the label and the mode differ.
                editCropView.setCropMode(CropModeEnum.RATIO_9_16);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_16and9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_16and9_img.setImageResource(R.drawable.icon_crop_ratio_169_check);
                crop_16and9_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_16_9);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_1and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_1and1_img.setImageResource(R.drawable.icon_crop_ratio_11_check);
                crop_1and1_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_1_1);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_4and3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_4and3_img.setImageResource(R.drawable.icon_crop_ratio_43_check);
                crop_4and3_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_4_3);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_2and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_2and1_img.setImageResource(R.drawable.icon_crop_ratio_21_check);
                crop_2and1_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_2_1);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_235and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_235and1_img.setImageResource(R.drawable.icon_crop_ratio_2351_check);
                crop_235and1_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_235_1);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_3and4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_3and4_img.setImageResource(R.drawable.icon_crop_ratio_34_check);
                crop_3and4_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_3_4);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });

        crop_185and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCheckStatus();
                crop_185and1_img.setImageResource(R.drawable.icon_crop_ratio_1851_check);
                crop_185and1_text.setTextColor(activity.getResources().getColor(R.color.red_tab));
                editCropView.setCropMode(CropModeEnum.RATIO_185_1);

                editCropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });
    }

    /**
     * Returns all nine icons to their unchecked drawables and all labels to white, so that setting
     * one button afterwards leaves exactly one highlighted.
     */
    private void clearAllCheckStatus() {
        crop_freedom_img.setImageResource(R.drawable.icon_crop_ratio_free);
        crop_9and16_img.setImageResource(R.drawable.icon_crop_ratio_916);
        crop_16and9_img.setImageResource(R.drawable.icon_crop_ratio_169);
        crop_1and1_img.setImageResource(R.drawable.icon_crop_ratio_11);
        crop_4and3_img.setImageResource(R.drawable.icon_crop_ratio_43);
        crop_2and1_img.setImageResource(R.drawable.icon_crop_ratio_21);
        crop_235and1_img.setImageResource(R.drawable.icon_crop_ratio_2351);
        crop_3and4_img.setImageResource(R.drawable.icon_crop_ratio_34);
        crop_185and1_img.setImageResource(R.drawable.icon_crop_ratio_1851);

        crop_freedom_text.setTextColor(Color.WHITE);
        crop_9and16_text.setTextColor(Color.WHITE);
        crop_16and9_text.setTextColor(Color.WHITE);
        crop_1and1_text.setTextColor(Color.WHITE);
        crop_4and3_text.setTextColor(Color.WHITE);
        crop_2and1_text.setTextColor(Color.WHITE);
        crop_235and1_text.setTextColor(Color.WHITE);
        crop_3and4_text.setTextColor(Color.WHITE);
        crop_185and1_text.setTextColor(Color.WHITE);
    }


    /**
     * Sizes the overlay to exactly the preview's pixel size and centres it, so the border ratios
     * map onto the preview frame. It also resets the mode to FREE.
     */
    private void setBitmap(int outWidth, int outHeight) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(outWidth, outHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        editCropView.setLayoutParams(layoutParams);
        editCropView.setCropMode(CropModeEnum.FREE);

        // A fully transparent bitmap of the same size gives the crop view an image to bound its
        // border without hiding the video beneath it.
        editCropView.setImageBitmap(getAlphaBitmap(outWidth, outHeight));
    }

    /**
     * Width and height must both be positive; Bitmap.createBitmap throws IllegalArgumentException
     * on zero, as would happen if the preview had no size yet.
     */
    private Bitmap getAlphaBitmap(int width, int height) {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }

    /**
     * Confirm and close both end here, so every close of the window destroys the preview.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        lsoLayerCrop.onDestroy();
    }


    /**
     * When the popup is shown through setBottomPopup, the preview is resumed asynchronously;
     * nothing happens when the resume completes.
     */
    @Override
    public void setBottomPopup(View popupView) {
        super.setBottomPopup(popupView);

        lsoLayerCrop.onResumeAsync(new OnResumeListener() {
            @Override
            public void onResume() {
            }
        });
    }
}
