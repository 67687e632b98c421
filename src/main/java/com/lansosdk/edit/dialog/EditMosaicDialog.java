/*
 * Drives mosaic editing on the composition's current layer. A two-option selector picks type 0 or
 * 1, and a seek bar sets the pixel width of the layer's mosaic rect while it is dragged. Opening
 * resets the layer's rotation and locks all layers, and every dismissal unlocks them, so the lock
 * lasts exactly as long as the window is shown. Type changes and the end of each drag are reported
 * through OnMosaicClickListener together with the speed value.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansosdk.box.LSOLayer;
import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public class EditMosaicDialog extends EditBaseDialog {

  ImageView iv_confirm;
  ImageView iv_close;
  TextView tv_title;

  TextView tv_watermark;
  TextView tv_mosaic;
  LinearLayout ll_watermark;
  LinearLayout ll_mosaic;
  ImageView img_watermark;
  ImageView img_mosaic;
  CustomSeekBar seekBarMosaic;

  /**
   * Sent unchanged with every listener callback; no shown code modifies it.
   */
  float speed = 0.1f;

  private int mType;

  public OnMosaicClickListener onMosaicClickListener;

  /**
   * Captured once at construction; the close button uses this reference, while confirm and show
   * fetch the current layer again.
   */
  LSOLayer currentLayer;

  public EditMosaicDialog(Activity activity, boolean canceledOnTouchOutside, int themeResId, int index) {
    super(activity, canceledOnTouchOutside, themeResId);
    // FLAG_NOT_FOCUSABLE keeps the window from taking input focus and also lets touches outside it
    // reach the activity behind, where the mosaic view is shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    currentLayer= EditVideoOperateActivity.getCompositionManager().getCurrentLayer();
    mType = index;
    iv_confirm = findViewById(R.id.iv_confirm);
    iv_close = findViewById(R.id.iv_close);
    tv_title = findViewById(R.id.iv_title);

    tv_watermark = findViewById(R.id.tv_watermark);
    tv_mosaic = findViewById(R.id.tv_mosaic);
    ll_watermark = findViewById(R.id.ll_watermark);
    ll_mosaic = findViewById(R.id.ll_mosaic);
    img_watermark = findViewById(R.id.img_watermark);
    img_mosaic = findViewById(R.id.img_mosaic);
    seekBarMosaic =  findViewById(R.id.seek_bar_mosaic);

    tv_title.setText("马赛克");

    // Starts the bar at 1; onProgressChange passes each value p straight through as the pixel
    // width.
    seekBarMosaic.setCurrentValue(1);

    seekBarMosaic.setOnProgressListener(new CustomSeekBar.onProgressListener() {
      @Override
      public void onProgressChange(float p) {
        currentLayer.addMosaicRect().setPixelWidth(p);
      }

      @Override
      public void onChangeEnd(float pro) {
        // Reports only when a drag ends, so the caller gets one callback per gesture rather than
        // one per step.
        if(onMosaicClickListener!=null){
          onMosaicClickListener.onMosaicClick(mType,speed);
        }
      }

      @Override
      public void onChangeStart(float pro) {

      }
    });


    ll_watermark.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Selecting an option updates mType, repaints both options through setCheData and notifies
        // the listener at once.
        mType = 0;
        setCheData(mType);
        if(onMosaicClickListener!=null){
          onMosaicClickListener.onMosaicClick(mType,speed);
        }
      }
    });
    ll_mosaic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mType = 1;
        setCheData(mType);
        if(onMosaicClickListener!=null){
          onMosaicClickListener.onMosaicClick(mType,speed);
        }
      }
    });

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no captured layer, the button does nothing and the window stays open.
        if(currentLayer==null){
          return;
        }
        ((EditVideoOperateActivity)activity).getMosaicView().setVisibility(View.GONE);
        // Disables the mosaic rect instead of removing it; the dismiss that follows unlocks the
        // layers.
        currentLayer.addMosaicRect().setEnable(false);
        dismiss();
      }
    });
    iv_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((EditVideoOperateActivity)activity).getMosaicView().setVisibility(View.GONE);
        // Confirming keeps the mosaic, hides the mosaic view and re-enables touch on whichever
        // layer is current now.
        EditVideoOperateActivity.getCompositionManager().getCurrentLayer().setTouchEnable(true);
        dismiss();
      }
    });
    setCheData(mType);
  }

  public void setOnMosaicClickListener(OnMosaicClickListener onMosaicClickListener) {
    this.onMosaicClickListener = onMosaicClickListener;
  }

  @Override
  public void show() {
    super.show();
    // Sets the current layer's rotation to 0 and then locks every layer; dismiss undoes only the
    // lock, not the rotation.
    EditVideoOperateActivity.getCompositionManager().getCurrentLayer().setRotation(0.0f);
    EditVideoOperateActivity.getCompositionManager().lockAllLayer();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    EditVideoOperateActivity.getCompositionManager().unLockAllLayer();
  }

  /**
   * Type 0 shows the blur option as selected (pressed icon, yellow text) and the square option as
   * normal; type 1 is the reverse; any other value leaves the views unchanged.
   */
  private void setCheData(int mType) {
    switch (mType) {
      case 0:
        img_watermark.setImageResource(R.drawable.mosaic_blur_p);
        tv_watermark.setTextColor(getContext().getResources().getColor(R.color.yellow));
        img_mosaic.setImageResource(R.drawable.mosaic_square_n);
        tv_mosaic.setTextColor(getContext().getResources().getColor(R.color.white));
        break;
      case 1:
        img_watermark.setImageResource(R.drawable.mosaic_blur_n);
        tv_watermark.setTextColor(getContext().getResources().getColor(R.color.white));
        img_mosaic.setImageResource(R.drawable.mosaic_square_p);
        tv_mosaic.setTextColor(getContext().getResources().getColor(R.color.yellow));
        break;
      default:
        break;
    }

  }

  /**
   * type is the constructor's index until an option is tapped, and after that 0 or 1.
   */
  public interface OnMosaicClickListener {
    void onMosaicClick(int type, float speed);
  }


}
