/*
 * Base activity for these screens. It tracks the paused state, registers a push agent when views
 * are initialised, picks the status-bar text style, and hides the soft keyboard when a touch lands
 * outside the focused EditText. dispatchTouchEvent checks every ACTION_DOWN with
 * isShouldHideKeyboard before passing the event on, so the keyboard is asked to close before any
 * child handles the tap.
 */
package com.lansosdk.self.tools.base;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pritedex.base.activity.BaseActivity;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.tools.utils.BridaTixUtils;
import com.lansosdk.videoeditor.R;

public abstract class BridaTixMyBaseActivity extends  BaseActivity {

    /**
     * True between onPause and the next onResume, for subclasses to check before doing foreground
     * work.
     */
    protected boolean isPause;

    @Override
    protected void onResume() {
        super.onResume();
        isPause=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause=true;
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        HLanSoEditor.instance().showLog(getClass().getSimpleName(),"onNewIntent");
        // A non-null intent is not delivered to this instance: the screen shows its loading
        // layout, finishes, and starts the intent as a fresh activity.
        if(intent!=null) {
            setLoading();
            this.finish();
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        HLanSoEditor.instance().getBridaTixRequest().setPushAgent(mActivity);
    }

    @Override
    public boolean isStatusBarTextDark() {
        // Dark status-bar text is used only when BridaTixUtils reports that the app is neither the
        // wallpaper build nor the tools app.
        return !BridaTixUtils.isVestWallpaper()&&!BridaTixUtils.isToolsApp();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.jj_loading_layout;
    }

    /**
     * 所有Activity的点击事件拦截器
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏软键盘,如果存在焦点在输入框(edittext)的,点击的坐标不在此输入框范围内,则需要隐藏软键盘
     *
     * @param v     点击事件的焦点框,需要判断焦点框是否为edittext
     * @param event 点击事件
     * @return <判断是否需要隐藏软键盘>
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The bounds are strict, so a tap exactly on an edge counts as outside; for example, an
        // EditText at left 100 and 200 pixels wide spans up to 300, so a tap at x=350 returns true
        // and the keyboard is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            //l获取到的结果是当前焦点框在窗口中的坐标
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //判断点击的坐标位置,如果点击的坐标不在焦点框内,则表示要隐藏软键盘
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token 就是获取当前页面焦点窗口的token
     */
    private void hideKeyboard(IBinder token) {
        // A null token, meaning there is no focused window to detach from, leaves the keyboard as
        // it is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
