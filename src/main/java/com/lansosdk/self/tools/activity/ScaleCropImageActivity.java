/*
 * Shows a crop screen for one image under a cover overlay and returns the cropped result as a PNG
 * path through a callback. launch keeps the callback in a static field and passes the image, cover
 * and status-bar choice as extras, which doBeforeCreate reads before initUI binds the views and
 * wires the buttons. The optional matting button runs at most once per screen, guarded by isCut.
 * Confirming renders the crop view on a background thread, saves it, hands the path to the
 * callback once and closes the screen, while back just finishes with a cancelled result.
 */
package com.lansosdk.self.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.pritedex.base.app.APP;
import com.pritedex.base.dialog.WaitingDialog;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.ImageUtil;
import com.pritedex.base.util.SharePHelper;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.tools.base.BridaTixMyBaseActivity;
import com.lansosdk.self.tools.utils.baidu.ai.BaiDuAIUtil;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.databinding.BridatixActivityImageCropBinding;
import com.lansosdk.videoeditor.databinding.BridatixGuideCropBinding;

import java.io.File;

public class ScaleCropImageActivity extends BridaTixMyBaseActivity {

    private boolean isCut = false;
    /**
     * Static because a callback cannot travel in an Intent, so each launch overwrites whatever
     * listener an earlier launch left here.
     */
    private static OnListener<String> onCropCompleteListener;
    private BridatixActivityImageCropBinding binding;

    private BridatixGuideCropBinding tagB;
    private String imgUrl,coverUrl;
    private boolean isStatusBarTextBlack;

    public static void launch(Activity activity, String imgUrl, String coverUrl, boolean isStatusBarTextBlack, OnListener<String> onCropCompleteListener) {
        Intent intent=new Intent(activity, ScaleCropImageActivity.class);
        intent.putExtra("imgUrl",imgUrl);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("isStatusBarTextBlack",isStatusBarTextBlack);
        ScaleCropImageActivity.onCropCompleteListener =onCropCompleteListener;
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String imgUrl, String coverUrl,OnListener<String> onCropCompleteListener) {
        launch(activity,imgUrl,coverUrl,false,onCropCompleteListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the crop view's resources when the screen is destroyed.
        if(binding.cropResultView!=null) {
            binding.cropResultView.release();
        }
    }

    @Override
    public int getTagLayoutId() {
        return R.layout.bridatix_guide_crop;
    }

    @Override
    protected void doBeforeCreate() {
        super.doBeforeCreate();
        Intent intent = getIntent();
        if(intent!=null){
            imgUrl=intent.getStringExtra("imgUrl");
            coverUrl=intent.getStringExtra("coverUrl");
            isStatusBarTextBlack =intent.getBooleanExtra("isStatusBarTextBlack", false);
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        return isStatusBarTextBlack;
    }

    @Override
    public void initUI() {
        binding= BridatixActivityImageCropBinding.bind(getContentView());
        tagB=BridatixGuideCropBinding.bind(getTagLayout().getChildAt(0));
        // Reset on every initUI so matting can run again on a newly built screen.
        isCut=false;
        if(APP.isTitleContainStatusBar()){
            binding.titleLayout.setPadding(0,APP.getStatusBarHeight(),0,0);
            tagB.lgcTopTip.setPadding(0,APP.getStatusBarHeight(),0,0);
        }
        binding.btnKoutu.setVisibility(BaiDuAIUtil.isSupportOneKeyCutout()?View.VISIBLE:View.GONE);
        tagB.lgcTopTip.setVisibility(BaiDuAIUtil.isSupportOneKeyCutout()?View.VISIBLE:View.GONE);
        // The guide overlay is shown until the user taps it once, because the stored flag defaults
        // to true and the click handler below persists false.
        showTabLayout(SharePHelper.instance().readObject("shouldShowCropGuide", Boolean.valueOf(true)).booleanValue());
        getTagLayout().setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                SharePHelper.instance().saveObject("shouldShowCropGuide",false);
                showTabLayout(false);
            }
        });

        GlideUtil.instance().setDefaultImage(mActivity,coverUrl,binding.coverImg,false);

        // The image is handed to the crop view from the callback registered with
        // UIHelper.getViewDrawListen, not straight away during initUI.
        UIHelper.getViewDrawListen(binding.cropResultView,()->binding.cropResultView.setData(imgUrl));
        // Dims the cover to half opacity while the crop view reports a press, and restores it on
        // release.
        binding.cropResultView.setOnDoTouchListener(pressed -> binding.coverImg.setAlpha(pressed?0.5f:1f));
        binding.btnBack.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doBack();
            }
        });
        binding.btnOk.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doOk();
            }
        });
        binding.btnKoutu.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                doKouTu();
            }
        });

    }

    private void doKouTu() {
        // isCut becomes true only in the matting completion callback, so a tap made before that
        // finishes starts another matting run, and a tap made after it only shows a toast.
        if(!isCut){
            HLanSoEditor.instance().getBridaTixRequest().statics("一键抠图");
            BaiDuAIUtil.oneKeyMatting(mActivity,imgUrl,binding.cropResultView,()->{
                isCut = true;
            });
        }else {
            UIHelper.showToastShort("图片已经抠完，请查看效果");
        }
    }

    private void doOk() {
        // The file name is the current time in milliseconds plus ".png", for example
        // 123456789.png, inside the editor's custom temp directory.
        final File file=new File(HLanSoEditor.instance().getBridaTixRequest().getBridaTixCustomTempDir(),System.currentTimeMillis()+".png");

        WaitingDialog waitingDialog = new WaitingDialog();
        waitingDialog.show(mActivity);
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                // Renders the crop view into a bitmap and saves it as PNG, and the absolute path
                // is returned whether or not the save worked, so the UI-thread step checks that
                // the file exists.
                Bitmap bitmap = ScaleCropImageActivity.this.binding.cropResultView.createImage(ScaleCropImageActivity.this.binding.cropResultView.getWidth()-2,ScaleCropImageActivity.this.binding.cropResultView.getHeight());
                ImageUtil.instance().saveImageToLocalAsPng(file.getParentFile().getAbsolutePath(),file.getName(),bitmap);
                return file.getAbsolutePath();
            }

            @Override
            public void runOnUIThread(String imgPath) {
                // The result is delivered only when the path is non-empty, the file exists and a
                // listener is still registered; otherwise only the dialog closes and the user
                // stays on the crop screen.
                if (!TextUtils.isEmpty(imgPath)&&FileUtil.isFileExist(imgPath)&&onCropCompleteListener!=null) {
                    onCropCompleteListener.onListen(imgPath);
                    // Cleared after one use so that a later confirm, or the static field itself,
                    // cannot deliver a result to this caller again.
                    onCropCompleteListener=null;
                    waitingDialog.dismiss();
                    ScaleCropImageActivity.this.finish();
                }else {
                    waitingDialog.dismiss();
                }
            }
        }.start();
    }

    private void doBack() {
        // Back never calls the static listener, so the caller learns of the cancel only through
        // this result code.
        onCropCompleteListener=null;
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bridatix_activity_image_crop;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isShowTitle() {
        return false;
    }
}
