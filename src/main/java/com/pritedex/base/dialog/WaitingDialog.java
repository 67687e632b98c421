/*
 * A waiting dialog whose loading view animates only while the fragment is resumed. initUI finds
 * the loading view, and it also loads the loading GIF when the layout's image view is visible.
 */
package com.pritedex.base.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritedex.base.R;
import com.pritedex.base.jk.LoadingBaseView;
import com.pritedex.glide.GlideUtil;

public class WaitingDialog extends BaseDialogFragment {

    private LoadingBaseView loadingView;

    @Override
    public void onResume() {
        super.onResume();
        // The view is null until initUI runs, so the animation starts only once it exists.
        if (loadingView != null) loadingView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadingView != null) loadingView.stop();
    }

    @Override
    protected void initUI(View view) {
        loadingView = view.findViewById(R.id.loading_view);
        ImageView gifView = view.findViewById(R.id.loading_iv);
        // The GIF is only loaded when the layout leaves the image visible, so layouts without it
        // skip the load.
        if (gifView != null && gifView.getVisibility() == View.VISIBLE) {
            GlideUtil.instance().setDefaultImage(mContext, Integer.valueOf(R.drawable.loading_gif), gifView, R.drawable.trans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jj_dialog_waiting;
    }

    public LoadingBaseView getLoadingView() {
        // Returns null before initUI has run.
        return loadingView;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
