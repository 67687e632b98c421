/*
 * Base fragment of the library, the fragment counterpart of BaseActivity. onCreate runs
 * doBeforeCreate (arguments are available); onCreateView builds jj_fragment_base (or the overlap
 * variant) with an optional title and the loading, load-fail and tag overlays around the content
 * from getLayoutId or getContentView; onViewCreated runs initView, initUI and initData. Lifecycle
 * steps are reported to the App's AppRequest.
 */
package com.pritedex.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.R;
import com.pritedex.base.Title;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.AppRequest;
import com.pritedex.base.jk.LoadStatus;
import com.pritedex.base.jk.LoadingBaseView;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.util.UIHelper;

public abstract class BaseFragment extends Fragment implements LoadStatus {
    /**
     * Set in onCreate and set again in onCreateView.
     */
    protected FragmentActivity mActivity;
    protected Title mTitle;
    /**
     * 整个页面的根View
     */
    protected View mView;
    protected View contentView;
    /**
     * Null until onCreateView runs, so the loading state methods do nothing before then.
     */
    private LinearLayout mLoadingLine, mLoadingFail, mTagLayout;
    /**
     * Set only when the loading layout has a view with id loading_view that is a LoadingBaseView;
     * it is started and stopped with the overlay.
     */
    private LoadingBaseView loadingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Runs before any view exists and before the App is told the page was created.
        doBeforeCreate();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onFragmentCreate(getPageName());
    }

    /**
     * 在创建界面之前执行（读取arguments等）
     */
    protected void doBeforeCreate() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The overlap variant lets the title lie over the content instead of above it.
        mView = inflater.inflate(isTitleContentOverLap() ? R.layout.jj_fragment_base_overlap : R.layout.jj_fragment_base, container, false);
        ViewGroup titleLayout = mView.findViewById(R.id.base_title_title_layout);
        ViewGroup contentLayout = mView.findViewById(R.id.base_title_content_layout);
        // When getLayoutId is 0, getContentView must be overridden: the default returns the
        // contentView field, which is still null on first creation and leads to the exception
        // below.
        if (getLayoutId() == 0) {
            contentView = getContentView();
        } else {
            // Inflated with the content layout for its params but added separately below.
            contentView = inflater.inflate(getLayoutId(), contentLayout, false);
        }
        if (contentView == null) {
            throw new NullPointerException(this + " getLayoutId() should not be 0 or getContentView() should not be null");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A weight of 1 makes the content take the space left in the content layout.
        params.weight = 1;
        contentLayout.addView(contentView, params);
        if (isShowTitle()) {
            View title;
            // With a custom title layout, mTitle stays null, so code using mTitle must check it.
            if (getCustomTitleLayoutId() != 0) {
                title = inflater.inflate(getCustomTitleLayoutId(), titleLayout, false);
            } else {
                title = inflater.inflate(R.layout.jj_base_title, titleLayout, false);
                mTitle = new Title(mActivity, title);
            }
            titleLayout.addView(title);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // Runs after the content and title are added; it looks up the overlays in mView.
        initLoading();
        return mView;
    }

    private void initLoading() {
        mLoadingLine = mView.findViewById(R.id.base_loading_line);
        mLoadingFail = mView.findViewById(R.id.base_loading_fail);
        mTagLayout = mView.findViewById(R.id.base_tag_layout);
        if (getLoadingLayoutId() != 0) {
            mLoadingLine.addView(UIHelper.inflate(mActivity, getLoadingLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View v = mLoadingLine.findViewById(R.id.loading_view);
            // Only a view of type LoadingBaseView is kept for start and stop.
            if (v instanceof LoadingBaseView) loadingView = (LoadingBaseView) v;
        }
        if (getLoadingFailLayoutId() != 0) {
            mLoadingFail.addView(UIHelper.inflate(mActivity, getLoadingFailLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (getTagLayoutId() != 0) {
            mTagLayout.addView(UIHelper.inflate(mActivity, getTagLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The page starts with every overlay hidden.
        setLoadingEnd();
        // Giving these overlays click listeners makes them take taps, so touches do not reach the
        // content underneath.
        mLoadingLine.setOnClickListener(v -> UIHelper.showLog("onClick", "mLoadingLine click"));
        mTagLayout.setOnClickListener(v -> UIHelper.showLog("onClick", "mTagLayout click"));
        mLoadingFail.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // Tapping the failure overlay runs initData again; initData should call setLoading
                // itself if it wants the spinner shown.
                initData();
            }
        });
        View hidePan = mView.findViewById(R.id.base_hide_pan);
        // The hide_pan view is optional in the layout.
        if (hidePan != null) hidePan.setOnClickListener(v -> UIHelper.hidePan(mActivity));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built every view, in the order initView, initUI, initData.
        initView();
        initUI();
        initData();
    }

    protected void initView() {
    }

    public void initUI() {
    }

    public void initData() {
    }

    /**
     * @return 内容的LayoutId，为0时使用getContentView()
     */
    public abstract int getLayoutId();

    /**
     * The default gives back the field, which is null before onCreateView has set it.
     */
    public View getContentView() {
        return contentView;
    }

    public boolean isShowTitle() {
        return false;
    }

    public boolean isTitleContentOverLap() {
        return false;
    }

    public int getCustomTitleLayoutId() {
        return 0;
    }

    /**
     * Return 0 to have no loading view; the overlay container itself remains.
     */
    public int getLoadingLayoutId() {
        return R.layout.jj_loading_layout;
    }

    public int getLoadingFailLayoutId() {
        return R.layout.jj_loading_fail_layout;
    }

    /**
     * The tag overlay is off by default; showTabLayout controls it.
     */
    public int getTagLayoutId() {
        return 0;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void setLoading() {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.VISIBLE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) loadingView.start();
    }

    @Override
    public void setLoadingFail() {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.VISIBLE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) loadingView.stop();
    }

    @Override
    public void setLoadingEnd() {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) loadingView.stop();
    }

    /**
     * Shows or hides the tag overlay and hides both loading overlays.
     */
    public void showTabLayout(boolean isShow) {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (loadingView != null) loadingView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onFragmentResume(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onFragmentPause(getPageName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppRequest appRequest = APP.getAppRequest();
        // Every result is forwarded with no page name attached.
        if (appRequest != null) appRequest.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onFragmentDestroy(getPageName());
    }
}
