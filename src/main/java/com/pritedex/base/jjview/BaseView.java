/*
 * Adds a standard page frame on top of BaseTitleView. The jj_base_view layout supplies a content
 * area plus loading, load-fail and tag overlays. init() runs in a fixed order: super.init() builds
 * mView, then initView(), initUI() and initData(). Subclass content comes from getLayoutId(), or
 * from getContentView() when that id is 0. The LoadStatus methods and showTabLayout switch the
 * overlays so that at most one is visible, and start or stop the loading animation to match.
 * addToContainer() builds the view lazily once and reattaches that same instance, so switching
 * screens reuses it instead of inflating again.
 */
package com.pritedex.base.jjview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritedex.base.R;
import com.pritedex.base.jk.LoadStatus;
import com.pritedex.base.jk.LoadingBaseView;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.util.UIHelper;

public abstract class BaseView extends BaseTitleView implements LoadStatus {

    private LinearLayout contentLayout, mLoadingLine, mLoadingFail, mTagLayout;
    private View contentView;
    private LoadingBaseView loadingView;
    private LinearLayout baseLoadingNoDataLayout;


    public BaseView(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        // super.init() must run first, because initView looks up every frame child inside mView.
        super.init();
        initView();
        initUI();
        initData();
    }

    protected abstract void initUI();

    protected abstract void initData();

    /**
     * 直接将该内容添加到容器中
     * 切换界面不会再次初始化view，而是通过add到activity容器中
     *
     * @param vg
     */
    public void addToContainer(ViewGroup vg) {
        // Built lazily on first use; after onDestroy clears mView, the next call rebuilds
        // everything, including another initData() run.
        if (mView == null) {
            init();
        }
        // Every branch ends with mView as the sole, full-size child of vg; nothing changes only
        // when it is already vg's single child.
        if (mView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            // A View can have only one parent, so it is removed from the old container first;
            // addView on a still-attached view throws an IllegalStateException.
            if (viewGroup != vg) {
                viewGroup.removeView(mView);
                vg.removeAllViews();
                vg.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // Already inside vg but alongside other children, so vg is cleared and mView is
                // re-added alone.
                if (vg.getChildCount() != 1) {
                    vg.removeAllViews();
                    vg.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } else {
                    if (vg.getChildAt(0) != mView) {
                        vg.removeAllViews();
                        vg.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            }
        } else {
            // Not attached anywhere: clear vg and add mView to fill it.
            vg.removeAllViews();
            vg.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 内容的LayoutId，禁止调用setContentView，保持一个contentView进行addToContainer（每次重新添加数据即可刷新页面）
     *
     * @return 内容的LayoutId
     */
    @Override
    protected int getBaseContentLayoutId() {
        // Fixing the content layout to jj_base_view guarantees that the frame ids used by
        // initContentLayout and initLoading exist.
        return R.layout.jj_base_view;
    }

    protected void initView() {
        // Subclasses that override initView must call this first, because the content and overlay
        // fields are assigned here.
        initContentLayout();
        initLoading();

    }

    private void initLoading() {
        //loading等待线view,No_Data无数据view
        mLoadingLine = mView.findViewById(R.id.base_loading_line);
        mLoadingFail = mView.findViewById(R.id.base_loading_fail);
        mTagLayout = mView.findViewById(R.id.base_tag_layout);

        // A nonzero id fills the loading holder. loadingView is then looked up by
        // R.id.loading_view and stays null if that id is absent or no layout was added, which the
        // null checks in the state methods allow for.
        int loadingLineLayoutId = getLoadingLayoutId();
        if (loadingLineLayoutId != 0) {
            View loadingLineView = UIHelper.inflate(mActivity, loadingLineLayoutId);
            mLoadingLine.addView(loadingLineView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingView = (LoadingBaseView) mLoadingLine.findViewById(R.id.loading_view);
        }

        int loadingFailLayoutId = getLoadingFailLayoutId();
        if (loadingFailLayoutId != 0) {
            // The getter is called a second time instead of reusing the local, so an override
            // should return the same id on every call.
            View loadingFailView = UIHelper.inflate(mActivity, getLoadingFailLayoutId());
            mLoadingFail.addView(loadingFailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }


        // The default of 0 leaves the tag holder empty until a subclass supplies a layout.
        int tagLayoutId = getTagLayoutId();
        if (tagLayoutId != 0) {
            View tagView = UIHelper.inflate(mActivity, getTagLayoutId());
            mTagLayout.addView(tagView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }


        // All overlays start hidden and the animation stopped, so the content shows until one of
        // the state methods is called.
        mLoadingLine.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.stop();
        }
        mLoadingFail.setVisibility(View.GONE);

        mTagLayout.setVisibility(View.GONE);

        // These listeners only log, but setting a click listener makes the overlay clickable, so
        // taps on it are handled here.
        mLoadingLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showLog("onClick", "mLoadingLine click");
            }
        });

        mTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showLog("onClick", "mTagLayout click");
            }
        });


        // Tapping base_hide_pan calls UIHelper.hidePan and then the onScreenClick hook.
        mView.findViewById(R.id.base_hide_pan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.hidePan(mActivity);
                onScreenClick();
                UIHelper.showLog("onClick", "hide_pan click");
            }
        });

        // initLoadFail is protected, so a subclass can replace the retry behaviour without
        // touching the rest of the overlay setup.
        initLoadFail();

    }

    /**
     * 加载失败界面重试事件
     */
    protected void initLoadFail() {
        // A tap on the fail overlay re-runs initData(), the same entry point that init() uses for
        // the first load.
        mLoadingFail.setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                initData();
                UIHelper.showLog("onClick", "mLoadingFail click");
            }
        });
    }

    public View getLoadingFailLayout() {
        return mLoadingFail;
    }

    public LinearLayout getBaseContentLayout() {
        return contentLayout;
    }

    /*init pageContent*/
    private void initContentLayout() {
        contentLayout = mView.findViewById(R.id.base_content_layout);
        // getContentView() is consulted only when getLayoutId() is 0. Its base version returns the
        // contentView field, which is still null on the first init, so a subclass using id 0 must
        // override it.
        if (getLayoutId() == 0) {
            contentView = getContentView();
        } else {
            contentView = UIHelper.inflate(mActivity, getLayoutId());
        }
        // Thrown when neither source produced a view; the message includes this instance's
        // toString.
        if (contentView == null) {
            throw new NullPointerException(this + " getLayoutId() should not be 0 or getContentView() should not be null");
        }
        // Weight 1 with MATCH_PARENT lets the content take the space left in contentLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        contentView.setLayoutParams(params);
        contentLayout.addView(contentView);
    }

    /**
     * LoadFail界面
     *
     * @return
     */
    protected int getLoadingFailLayoutId() {
        return R.layout.jj_loading_fail_layout;
    }


    /**
     * 加载中界面
     *
     * @return
     */
    protected int getLoadingLayoutId() {
        return R.layout.jj_loading_layout;
    }

    /**
     * 数据为空（一般由果为空需要添加一个提示:暂无数据）
     *
     * @return
     */
    protected int getTagLayoutId() {
        return 0;
    }

    /**
     * Shows only the loading overlay and starts the animation if a LoadingBaseView was found.
     */
    @Override
    public void setLoading() {

        mLoadingLine.setVisibility(View.VISIBLE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.start();
        }

    }

    @Override
    public void setLoadingFail() {
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.VISIBLE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    @Override
    public void setLoadingEnd() {
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    /**
     * Hides the loading and fail overlays and stops the animation; the tag overlay is shown only
     * when isShow is true.
     */
    public void showTabLayout(boolean isShow){
        mLoadingLine.setVisibility(View.GONE);
        mLoadingFail.setVisibility(View.GONE);
        mTagLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    public LinearLayout getTagLayout() {
        return mTagLayout;
    }

    public LinearLayout getLoadingLine() {
        return mLoadingLine;
    }

    /**
     * Empty hook, called after hidePan whenever base_hide_pan is tapped.
     */
    protected void onScreenClick() {
    }

    /**
     * @return 内容的LayoutId
     */
    protected abstract int getLayoutId();

    /**
     * 有的需要用到setContentView的这里可以提供
     *
     * @return 用于setContent的View
     */
    protected View getContentView() {
        // Returns the field, which is null until initContentLayout has assigned it.
        return contentView;
    }


}
