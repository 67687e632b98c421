/*
 * Abstract base activity for the editor screens. It keeps lazily created lists of the dialogs and
 * popup windows that EditBaseDialog and EditBasePopupWindow register when shown, and in onDestroy
 * it clears its Handler and then dismisses everything still listed. The Handler passes every
 * message to the initHandler hook and prints rather than throws any exception from it. initView
 * sets up the local media loader and calls the getIntentData hook before the parent's initView,
 * and isPause follows the onResume and onPause state.
 */
package com.lansosdk.edit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.pritedex.base.activity.BaseActivity;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.edit.utils.EditLoadingUtil;
import com.lansosdk.edit.utils.EditLocalMediaLoader;
import com.lansosdk.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EditMyBaseActivity extends BaseActivity {

    /**
     * True from onPause until the next onResume; false before the first pause.
     */
    protected boolean isPause;
    private List<Dialog> dialogList;
    private List<PopupWindow> popupWindows;
    public EditLoadingUtil loadingUtil;
    protected EditLocalMediaLoader localMediaLoader;

    /**
     * Set to null in onDestroy, so code that posts to it after that must check for null.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                initHandler(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A new intent is not handled in place: the activity shows its loading state, finishes, and
     * starts a fresh instance with that intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        UIHelper.showLog(this,"onNewIntent");

        if (intent != null) {
            setLoading();
            finish();
            startActivity(intent);
        }
    }

    /**
     * isDark selects dark status bar text; fitsSystemWindows(false) lets content draw under the
     * status bar.
     */
    public void immersionBarChange(boolean isDark) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(isDark);
        mImmersionBar.init();
    }

    @Override
    public boolean isStatusBarTextDark() {
        return true;
    }

    @Override
    protected void initView() {
        // The loader and the intent data are set up before the parent's initView is called.
        localMediaLoader = EditLocalMediaLoader.getInstance(mActivity);
        getIntentData();
        super.initView();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.jj_loading_layout;
    }

    public void getIntentData() {

    }

    protected void initHandler(Message msg) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks first stops initHandler from running after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (dialogList != null) {
            if (dialogList.size() != 0) {
                // dismiss may call removeDialog, so iterate over a copy
                for (Dialog dialog : new ArrayList<>(dialogList)) {
                    dialog.dismiss();
                }
            }
        }

        if (popupWindows != null) {
            if (popupWindows.size() != 0) {
                // EditBasePopupWindow.dismiss does not change this list, so it is iterated
                // directly without a copy.
                for (PopupWindow pop : popupWindows) {
                    if (pop != null) pop.dismiss();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public void addDialog(Dialog dialog) {
        try {
            // A dialog shown while the activity is finishing is not tracked; the list is created
            // on first use.
            if (!isFinishing()) {
                if (dialogList == null) {
                    dialogList = new ArrayList<>();
                }
                dialogList.add(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike addDialog, this does not check isFinishing, and entries stay in the list after the
     * popup is dismissed until the activity is destroyed.
     */
    public void addPopupWindow(PopupWindow popupWindow) {
        if (popupWindows == null) {
            popupWindows = new ArrayList<>();
        }
        popupWindows.add(popupWindow);
    }

    /**
     * Removes the first matching entry; a dialog that was never added leaves the list unchanged.
     */
    public void removeDialog(Dialog dialog) {
        try {
            if (dialogList != null) {
                dialogList.remove(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
