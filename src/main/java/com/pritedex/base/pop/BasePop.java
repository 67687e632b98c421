/*
 * PopupWindow base: the content comes from getLayoutId, or getLayout when that id is 0; initUI
 * runs once after the content is built and initUIOnShow each time the pop is shown. Outside taps
 * dismiss it.
 */
package com.pritedex.base.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Subclasses supply the content and both init hooks; the activity is kept for the finishing check
 * before each show and as the bottom anchor.
 */
public abstract class BasePop extends PopupWindow {
    private final Activity activity;
    private final View contentView;

    public BasePop(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        // Runs during the superclass constructor, so getLayoutId, getLayout and initUI execute
        // before the subclass's own field initializers and constructor body; they must not depend
        // on fields the subclass sets itself.
        contentView = getLayoutId() != 0 ? View.inflate(activity, getLayoutId(), null) : getLayout(activity);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI(contentView);
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract int getLayoutId();

    /**
     * getLayoutId()为0时提供内容View
     */
    public abstract View getLayout(Context context);

    protected abstract void initUI(View view);

    protected abstract void initUIOnShow(View view);

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Returns before initUIOnShow and before showing when the activity is finishing, so no
        // window is attached to an activity on its way out; the call is then silently a no-op.
        if (activity.isFinishing()) return;
        initUIOnShow(contentView);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (activity.isFinishing()) return;
        initUIOnShow(contentView);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 在anchor下方显示
     */
    public void show(View anchor) {
        // Goes through the overridden four-argument showAsDropDown, so the finishing check and
        // initUIOnShow both apply; the offsets are 0 and the gravity is start.
        showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    /**
     * 在屏幕底部显示
     */
    public void showBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
