/*
 * Shows a picture, given as encoded bytes or as a file path, inside the ScaleCropImageView
 * inflated from bridatix_view_crop_result_view, and can draw this whole view into a new bitmap.
 * Both setData overloads defer their work to a callback registered through
 * UIHelper.getViewDrawListen. That callback sizes a rectangular focus to the crop view, decodes
 * the image in two passes with a sample size computed by calculateInSampleSize against the screen
 * size, and hands the result to the crop view. The decoded bitmap is kept in mBitmap, which both
 * overloads share, so a later call replaces it and release recycles whichever was decoded last.
 */
package com.lansosdk.self.tools.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.videoeditor.R;

import java.io.File;
import java.util.Arrays;

public class ScaleCropResultView extends FrameLayout implements ScaleCropImageView.OnBitmapSaveCompleteListener {
    ScaleCropImageView mCropImageView;
    /**
     * Last decoded bitmap, owned by this view; release recycles it, so nothing should keep drawing
     * it after that.
     */
    private Bitmap mBitmap;

    public ScaleCropResultView(Context context) {
        super(context);
        init();
    }

    public ScaleCropResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleCropResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; inflating with this as parent attaches the layout, so
     * cv_crop_image is found among this view's children.
     */
    private void init() {
        View root = View.inflate(getContext(), R.layout.bridatix_view_crop_result_view, this);
        mCropImageView = root.findViewById(R.id.cv_crop_image);
    }

    public void setData(byte[] bitmap) {
        UIHelper.showLog("一键抠图", "byte[] bitmap = " + Arrays.toString(bitmap));

        // This view becomes the crop view's save listener here, and release unregisters it.
        mCropImageView.setOnBitmapSaveCompleteListener(this);
        UIHelper.getViewDrawListen(mCropImageView, new OnSimpleListener() {
            @Override
            public void onListen() {
                // Width and height read here are 0 until the crop view has been laid out, so the
                // focus rectangle is set inside the deferred callback and covers the whole crop
                // view.
                mCropImageView.setFocusStyle(ScaleCropImageView.Style.RECTANGLE);
                mCropImageView.setFocusWidth(mCropImageView.getWidth());
                mCropImageView.setFocusHeight(mCropImageView.getHeight());

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // 只检测图片的大小
                // First pass only fills outWidth and outHeight in options; no pixels are allocated
                // and the returned bitmap is ignored.
                BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length, options);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int wSize = dm.widthPixels;// 得到宽度
                int hSize = dm.heightPixels;// 得到高度
                // For a 4000x3000 picture on a 1080x2340 screen the sample size is 4000 / 1080 =
                // 3, so the second decode yields about 1333x1000.
                options.inSampleSize = calculateInSampleSize(options, wSize, hSize); // 计算inSampleSize值
                options.inJustDecodeBounds = false;// 这里一定要将其设置回false，因为之前我们将其设置成了true
                // 压缩图片一下，否则太长了，截不到整个图片
                mBitmap = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length, options);

                UIHelper.showLog("一键抠图", "mBitmap = " + mBitmap);

                mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, 0));
            }
        });
    }

    public void setData(final String imgUrl) {
        mCropImageView.setOnBitmapSaveCompleteListener(this);
        UIHelper.getViewDrawListen(mCropImageView, new OnSimpleListener() {
            @Override
            public void onListen() {
                mCropImageView.setFocusStyle(ScaleCropImageView.Style.RECTANGLE);
                mCropImageView.setFocusWidth(mCropImageView.getWidth());
                mCropImageView.setFocusHeight(mCropImageView.getHeight());

                // Same two-pass decode as the byte-array overload, except the file at imgUrl is
                // read twice.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // 只检测图片的大小
                BitmapFactory.decodeFile(imgUrl, options);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                int wSize = dm.widthPixels;// 得到宽度
                int hSize = dm.heightPixels;// 得到高度

                options.inSampleSize = calculateInSampleSize(options, wSize, hSize); // 计算inSampleSize值
                options.inJustDecodeBounds = false;// 这里一定要将其设置回false，因为之前我们将其设置成了true

                // 压缩图片一下，否则太长了，截不到整个图片
                mBitmap = BitmapFactory.decodeFile(imgUrl, options);

                mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, 0));
            }
        });
    }

    /**
     * Forwards to the crop view, and does nothing if the layout lookup in init returned null.
     */
    public void setOnDoTouchListener(OnListener<Boolean> onListener) {
        if (mCropImageView != null) {
            mCropImageView.setOnDoTouchListener(onListener);
        }
    }

    /**
     * Renders this view and its children onto an ARGB_8888 bitmap one pixel smaller than div by
     * dend; Bitmap.createBitmap throws if either argument is 1 or less.
     */
    public Bitmap createImage(int div, int dend) {
        Bitmap localBitmap = Bitmap.createBitmap(div - 1, dend - 1, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        this.draw(localCanvas);
        return localBitmap;
    }

    /**
     * Save outcomes reported by mCropImageView are accepted and ignored here.
     */
    @Override
    public void onBitmapSaveSuccess(File file) {
    }

    @Override
    public void onBitmapSaveError(File file) {
    }

    /**
     * Takes the larger of the two side ratios, each by integer division, but only when either side
     * exceeds its target. A 1500x2000 image with target 1080x2340 triggers on width, and
     * 1500 / 1080 gives 1, meaning no scaling.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算出实际宽高和目标宽高的比率
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.max(width / reqWidth, height / reqHeight);
        }
        return inSampleSize;
    }

    /**
     * Recycling is skipped when mBitmap is null or already recycled, and mBitmap is nulled, so
     * calling release twice is harmless.
     */
    public void release() {
        mCropImageView.setOnBitmapSaveCompleteListener(null);

        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
