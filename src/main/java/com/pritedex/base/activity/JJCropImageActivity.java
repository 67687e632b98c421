/*
 * Crops an image to a fixed height/width ratio. The picture is loaded off the main thread, moved
 * and zoomed in a JJCropImageView, and on "完成" the cropped part is saved as a JPEG (by default a
 * time-named file in the cache dir) and its path passed to the launch callback before the screen
 * closes.
 */
package com.pritedex.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.R;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.AppRequest;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.ImageUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.widget.JJCropImageView;
import com.pritedex.glide.GlideUtil;

import java.io.File;

public class JJCropImageActivity extends BaseActivity {
    /**
     * Listeners cannot travel in an Intent, so launch parks the callback here and doBeforeCreate
     * of the new screen picks it up; a second launch made before that happens replaces it.
     */
    private static OnListener<String> launchListener;
    /**
     * This screen's own copy, kept even after the static one is cleared or replaced by a later
     * launch.
     */
    private OnListener<String> onCropListener;
    private String imagePath, saveDir, saveName;
    /**
     * Height divided by width of the crop frame; 1 when the extra is missing.
     */
    private float ratio;
    private JJCropImageView cropImageView;

    /**
     * @param heightOfWidth 裁剪框的 高/宽
     */
    public static void launch(FragmentActivity activity, String imagePath, float heightOfWidth, OnListener<String> onCropListener) {
        // Saves into the cache directory under the name ImageUtil builds.
        launch(activity, imagePath, activity.getCacheDir().getAbsolutePath(), ImageUtil.instance().getImageJpgName(), heightOfWidth, onCropListener);
    }

    public static void launch(FragmentActivity activity, String imagePath, String saveDir, String saveName, float heightOfWidth,
                              OnListener<String> onCropListener) {
        // A null or empty path shows a toast and opens nothing, so the callback is never called
        // and the parked listener is left as it was.
        if (TextUtils.isEmpty(imagePath)) {
            UIHelper.showToastShort(activity.getString(R.string.jj_text_file_nonexist));
            return;
        }
        // Must be set before startActivity so the new instance finds it in doBeforeCreate.
        launchListener = onCropListener;
        Intent intent = new Intent(activity, JJCropImageActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("saveDir", saveDir);
        intent.putExtra("saveName", saveName);
        // The extra keys here must match the ones read in doBeforeCreate.
        intent.putExtra("ratio", heightOfWidth);
        activity.startActivity(intent);
    }

    @Override
    protected void doBeforeCreate() {
        onCropListener = launchListener;
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imagePath");
        saveDir = intent.getStringExtra("saveDir");
        saveName = intent.getStringExtra("saveName");
        ratio = intent.getFloatExtra("ratio", 1f);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared slot only when the screen is really closing, not when it is rebuilt,
        // and only if the slot still holds this screen's listener, so a newer launch's callback is
        // kept.
        if (isFinishing() && launchListener == onCropListener) launchListener = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_activity_crop_image;
    }

    @Override
    public boolean isStatusBarTextDark() {
        AppRequest appRequest = APP.getAppRequest();
        // Light text unless the App has set an AppRequest that asks for dark text.
        return appRequest != null && appRequest.isCropImageActivityTitleBarTextDark();
    }

    @Override
    public void initUI() {
        cropImageView = findViewById(R.id.ci_cropImageView);
        // The frame ratio is set before any bitmap arrives from initData.
        cropImageView.setRatio(ratio);
        // Without a title bar no 完成 button is wired, so doCrop is not reached from here.
        if (mTitle != null) {
            mTitle.setTitleText("裁剪");
            mTitle.setRightTextButtonText("完成");
            mTitle.setRightTextButtonClick(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    doCrop();
                }
            });
        }
    }

    @Override
    public void initData() {
        // The loading overlay stays up until the background load returns.
        setLoading();
        new TaskManager<Bitmap>() {
            @Override
            public Bitmap runOnBackgroundThread() {
                return GlideUtil.instance().getImageBitmap(mActivity, imagePath);
            }

            @Override
            public void runOnUIThread(Bitmap bitmap) {
                // The screen may have been closed while the image loaded; then the view is left
                // alone.
                if (isFinishing()) return;
                // A failed load shows the failure overlay and leaves the crop view empty.
                if (bitmap == null) {
                    setLoadingFail();
                    return;
                }
                setLoadingEnd();
                cropImageView.setBitmap(bitmap);
            }
        }.start();
    }

    private void doCrop() {
        // A null crop result shows a toast, saves nothing and keeps the screen open.
        Bitmap bitmap = cropImageView.getCropBitmap();
        if (bitmap == null) {
            UIHelper.showToastShort("裁剪失败");
            return;
        }
        setLoading();
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                File file = new File(saveDir, saveName);
                // The path is handed on only when the save reports success; JPEG quality is 95 of
                // 100.
                return ImageUtil.instance().saveImageToLocalAsJpg(saveDir, saveName, bitmap, 95) ? file.getAbsolutePath() : null;
            }

            @Override
            public void runOnUIThread(String path) {
                setLoadingEnd();
                // On a failed save the screen stays open, so the user can tap 完成 again.
                if (path == null) {
                    UIHelper.showToastShort("裁剪失败");
                    return;
                }
                // The callback gets the absolute file path before the screen finishes.
                if (onCropListener != null) onCropListener.onListen(path);
                finish();
            }
        }.start();
    }
}
