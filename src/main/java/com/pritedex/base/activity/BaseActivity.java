/*
 * Base activity of the library. onCreate runs in a fixed order: the App's
 * onActivityCreateBeforeSuper hook, super.onCreate, doBeforeCreate, the status bar set-up, the
 * page frame, then initView, initUI and initData. The frame is jj_activity_base (content area with
 * loading, load-fail and tag overlays), wrapped in jj_activity_base_title(_overlap) with the
 * default or a custom title when isShowTitle is true. Content comes from getLayoutId, or from
 * getContentView when that id is 0. The instance is registered on the default EventBus while it
 * lives, and lifecycle steps are reported to the App's AppRequest.
 */
package com.pritedex.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pritedex.base.R;
import com.pritedex.base.Title;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.AppRequest;
import com.pritedex.base.jk.LoadStatus;
import com.pritedex.base.jk.LoadingBaseView;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.util.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements LoadStatus {
    /**
     * Assigned after super.onCreate, so it is still null while onActivityCreateBeforeSuper runs.
     */
    protected BaseActivity mActivity;
    protected Title mTitle;
    /**
     * 内容View：getLayoutId()生成的View，或getContentView()返回的View
     */
    protected View contentView;
    /**
     * Found in initLoading during createView; the load-state methods check mLoadingLine for null
     * so that calls made before then do nothing.
     */
    private LinearLayout contentLayout, mLoadingLine, mLoadingFail, mTagLayout;
    private LoadingBaseView loadingView;
    private View titleView;
    /**
     * Set in onSaveInstanceState and cleared in onResume.
     */
    private boolean isSaveInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) {
            // Runs before super.onCreate, so the hook sees the activity before any content view is
            // set.
            appRequest.onActivityCreateBeforeSuper(this);
        }
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Runs before createView, so values read here, for example from the intent, can steer
        // getLayoutId, isShowTitle and the other layout choices.
        doBeforeCreate();
        initStatusBar();
        setContentView(createView());
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These three run after setContentView, so findViewById works in each of them.
        initView();
        initUI();
        initData();
    }

    /**
     * 在创建界面之前执行（读取intent数据等）
     */
    protected void doBeforeCreate() {
    }

    /**
     * 状态栏透明、标题栏延伸到状态栏下；文字颜色由isStatusBarTextDark决定
     */
    protected void initStatusBar() {
        // When the title does not extend under the status bar, the window keeps its default status
        // bar.
        if (!APP.isTitleContainStatusBar()) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout draw under the status bar; the light-status-bar flag
        // needs API 23 and gives dark icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStatusBarTextDark()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private View createView() {
        View baseView = View.inflate(this, R.layout.jj_activity_base, null);
        contentLayout = baseView.findViewById(R.id.base_content_layout);
        if (getLayoutId() == 0) {
            // The default getContentView returns contentView, which is still null at this point,
            // so a subclass that returns 0 from getLayoutId must override getContentView or the
            // exception below is thrown.
            contentView = getContentView();
        } else {
            contentView = UIHelper.inflate(this, getLayoutId());
        }
        if (contentView == null) {
            throw new NullPointerException(this + " getLayoutId() should not be 0 or getContentView() should not be null");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets the content take the space left in contentLayout.
        params.weight = 1;
        contentLayout.addView(contentView, params);
        // Overlays are set up on baseView before it is wrapped, so they cover only the content
        // area and never the title.
        initLoading(baseView);
        if (!isShowTitle()) {
            return baseView;
        }
        View root = View.inflate(this, isTitleContentOverLap() ? R.layout.jj_activity_base_title_overlap : R.layout.jj_activity_base_title, null);
        ViewGroup titleLayout = root.findViewById(R.id.base_title_title_layout);
        ViewGroup titleContentLayout = root.findViewById(R.id.base_title_content_layout);
        // With a custom title layout mTitle stays null, so only the default title can be driven
        // through mTitle.
        if (getCustomTitleLayoutId() != 0) {
            titleView = View.inflate(this, getCustomTitleLayoutId(), null);
        } else {
            titleView = View.inflate(this, R.layout.jj_base_title, null);
            mTitle = new Title(this, titleView);
            AppRequest appRequest = APP.getAppRequest();
            // The App-wide back icon applies only when it is non-zero; otherwise the layout's own
            // icon stays.
            if (appRequest != null && appRequest.getTitleBackDrawId() != 0) {
                mTitle.setLeftButtonBack(appRequest.getTitleBackDrawId());
            }
        }
        titleLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (APP.isTitleContainStatusBar()) {
            // The bar grows by the status bar height and pads its top by the same amount, so its
            // content sits just below the status bar; example: a 144 px title and a 72 px status
            // bar give a 216 px bar with 72 px top padding.
            UIHelper.setViewHeight(titleView, APP.getTitleHeight() + APP.getStatusBarHeight());
            titleView.setPadding(titleView.getPaddingLeft(), APP.getStatusBarHeight(), titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
        // The content frame is nested inside the title layout, and the outer root becomes the
        // content view.
        titleContentLayout.addView(baseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }

    private void initLoading(View baseView) {
        mLoadingLine = baseView.findViewById(R.id.base_loading_line);
        mLoadingFail = baseView.findViewById(R.id.base_loading_fail);
        mTagLayout = baseView.findViewById(R.id.base_tag_layout);
        if (getLoadingLayoutId() != 0) {
            mLoadingLine.addView(UIHelper.inflate(this, getLoadingLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The animation is driven only when the loading layout has a view with id loading_view
            // that is a LoadingBaseView; otherwise setLoading just shows the layout.
            View v = mLoadingLine.findViewById(R.id.loading_view);
            if (v instanceof LoadingBaseView) loadingView = (LoadingBaseView) v;
        }
        if (getLoadingFailLayoutId() != 0) {
            mLoadingFail.addView(UIHelper.inflate(this, getLoadingFailLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (getTagLayoutId() != 0) {
            mTagLayout.addView(UIHelper.inflate(this, getTagLayoutId()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // All overlays start hidden, so the page shows its content until a subclass calls
        // setLoading.
        setLoadingEnd();
        // 拦截遮罩下的点击
        mLoadingLine.setOnClickListener(v -> UIHelper.showLog("onClick", "mLoadingLine click"));
        mTagLayout.setOnClickListener(v -> UIHelper.showLog("onClick", "mTagLayout click"));
        mLoadingFail.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                onLoadFailClick();
            }
        });
        // 根布局（base_hide_pan）点击时收起键盘
        baseView.setOnClickListener(v -> UIHelper.hidePan(mActivity));
    }

    /**
     * 加载失败界面点击：重新initData
     */
    protected void onLoadFailClick() {
        // This only calls initData again and does not show the loading overlay, so initData must
        // call setLoading itself if it should appear.
        initData();
    }

    /**
     * 在initUI之前执行
     */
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
     * getLayoutId()为0时提供内容View
     */
    public View getContentView() {
        // Returns the field, which is still null when createView calls this, so subclasses that
        // use it must override it.
        return contentView;
    }

    public boolean isShowTitle() {
        return true;
    }

    /**
     * 内容是否和标题栏重叠
     */
    public boolean isTitleContentOverLap() {
        return false;
    }

    public int getCustomTitleLayoutId() {
        return 0;
    }

    /**
     * 自定义标题栏View或默认标题栏View
     */
    public View getTitleView() {
        return titleView;
    }

    public boolean isStatusBarTextDark() {
        AppRequest appRequest = APP.getAppRequest();
        // With no AppRequest the status bar text is dark.
        return appRequest == null || appRequest.isDefaultTitleBarTextDark();
    }

    public int getLoadingLayoutId() {
        // Return 0 from this or getLoadingFailLayoutId to leave that overlay empty.
        return R.layout.jj_loading_layout;
    }

    public int getLoadingFailLayoutId() {
        return R.layout.jj_loading_fail_layout;
    }

    public int getTagLayoutId() {
        // 0 by default, so the tag overlay stays empty unless a subclass supplies a layout.
        return 0;
    }

    /**
     * 页面名称（统计用）
     */
    public String getPageName() {
        // Passed to AppRequest on every resume and pause.
        return getClass().getSimpleName();
    }

    public LinearLayout getBaseContentLayout() {
        return contentLayout;
    }

    public LinearLayout getTagLayout() {
        return mTagLayout;
    }

    @Override
    public void setLoading() {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.VISIBLE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.GONE);
        // Starts the animation only when initLoading found one; setLoadingFail, setLoadingEnd and
        // showTabLayout stop it.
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

    public void showTabLayout(boolean isShow) {
        if (mLoadingLine == null) return;
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.GONE);
        // Shows the tag overlay alone and hides the loading and fail overlays.
        mTagLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (loadingView != null) loadingView.stop();
    }

    /**
     * onSaveInstanceState之后、再次onResume之前为true（此时不能提交Fragment事务）
     */
    public boolean isSaveInstanceState() {
        return isSaveInstanceState;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super has saved the state.
        isSaveInstanceState = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here, when the activity is back in front.
        isSaveInstanceState = false;
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onActivityResume(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onActivityPause(this, getPageName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onActivityRestart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering on destroy keeps the default EventBus from delivering events to an
            // activity that is gone.
            EventBus.getDefault().unregister(this);
        }
        AppRequest appRequest = APP.getAppRequest();
        if (appRequest != null) appRequest.onActivityDestroy(this);
    }

    /**
     * 默认事件（EventBus要求订阅者至少有一个订阅方法）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultEvent(String msg) {
    }
}
