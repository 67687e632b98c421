/*
 * Builds the root view of a screen from overridable hooks. init() inflates either a
 * title-plus-content shell or only the content layout, and stores the result in mView, which
 * getView() and onDestroy() share. The constructor registers the instance with the default
 * EventBus, and onDestroy() unregisters it whether or not mView is non-null. Subclasses change the
 * layout by overriding isShowTitle, isTitleContentOverLap, getCustomTitleLayoutId and
 * getBaseContentLayoutId, which default to false or 0.
 */
package com.pritedex.base.jjview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pritedex.base.R;
import com.pritedex.base.Title;
import com.pritedex.base.app.APP;
import com.pritedex.base.util.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class BaseTitleView {
    protected final Activity mActivity;
    protected Title mTitle;
    protected View mView;

    BaseTitleView(Activity activity) {
        mActivity = activity;
        // Registration happens at construction, so the subscriber receives events before init()
        // has built any view.
        EventBus.getDefault().register(this);
    }

    protected void init() {
        if (isShowTitle()) {
            // Either shell layout must contain jbtv_title_layout and jbtv_content_layout, because
            // both are looked up right after inflation.
            if (isTitleContentOverLap()) {
                mView = View.inflate(mActivity, R.layout.jj_base_title_view_overlap, null);
            } else {
                mView = View.inflate(mActivity, R.layout.jj_base_title_view, null);
            }
            ViewGroup vg_title = mView.findViewById(R.id.jbtv_title_layout);
            ViewGroup vg_content = mView.findViewById(R.id.jbtv_content_layout);
            /* init标题*/
            View title;
            boolean isOldTitle;
            // A nonzero custom id replaces the default title and leaves mTitle null, since only
            // the default jj_base_title layout is wrapped in a Title.
            if (getCustomTitleLayoutId() != 0) {
                title = View.inflate(mActivity, getCustomTitleLayoutId(), null);
                isOldTitle = false;
            } else {
                title = View.inflate(mActivity, R.layout.jj_base_title, null);
                isOldTitle = true;
            }
            vg_title.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (isOldTitle) {
                mTitle = new Title(mActivity, title);
            }
            // When the app reports that the title covers the status bar, the title is stretched by
            // the status bar height; for example, values of 48 and 24 give 72.
            if (APP.isTitleContainStatusBar()) {
                UIHelper.setViewHeight(title, APP.getTitleHeight() + APP.getStatusBarHeight());
            }

            /*init 内容*/
            int contentLayoutId = getBaseContentLayoutId();
            // With id 0 the content container stays empty, but mView still holds the shell with
            // its title.
            if (contentLayoutId != 0) {
                View contentView = View.inflate(mActivity, contentLayoutId, null);
                vg_content.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            }


        } else {
            // Without a title, the content layout itself becomes the root, and with id 0 mView
            // stays null.
            int contentLayoutId = getBaseContentLayoutId();
            if (contentLayoutId != 0) {
                mView = View.inflate(mActivity, contentLayoutId, null);
            }

        }
    }

    public View getView() {
        return mView;
    }

    /**
     * 是否显示头部
     *
     * @return
     */
    protected boolean isShowTitle() {
        return false;
    }

    /**
     * 是否内容和头部覆盖
     *
     * @return 待调整
     */
    protected boolean isTitleContentOverLap() {
        return false;
    }

    /**
     * 自定义头部样式id
     *
     * @return
     */
    protected int getCustomTitleLayoutId() {
        return 0;
    }

    /**
     * 内容的LayoutId，禁止调用setContentView，保持一个contentView进行addToContainer（每次重新添加数据即可刷新页面）
     *
     * @return 内容的LayoutId
     */
    protected int getBaseContentLayoutId() {
        return 0;
    }

    /**
     * A null mView still unregisters from the EventBus before the early return.
     */
    public void onDestroy() {
        if (mView == null) {
            EventBus.getDefault().unregister(this);
            return;
        }
        // Detaches the root from whatever parent holds it, so the destroyed view does not stay in
        // the hierarchy.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // Clearing mView makes a later BaseView.addToContainer call run init() again and rebuild
        // the whole view.
        mView = null;
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Runs on the main thread for every String posted to the default EventBus; it is empty here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCs(String tag) {

    }

}
