/*
 * Base of the editor screens. The subclass hands its layout to the constructor; onCreate sets it,
 * prepares the shared helpers (media loader, toasts) and then calls getIntentData and initView in
 * that order. The presenter field belongs to the subclass, which creates and attaches it. Dialogs
 * and popups shown through the editor's base classes register here and are closed in onDestroy,
 * and mHandler passes its messages to initHandler.
 */
package com.bridatix.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.bridatix.common.util.LoadingUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity<P> extends AppCompatActivity {
    private final int layoutId;
    public P presenter;
    public LocalMediaLoader localMediaLoader;
    public ToastUtil toastUtil;
    public LoadingUtil loadingUtil;
    /**
     * Scratch message the subclasses fill from mHandler before sending it.
     */
    public Message message;
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                initHandler(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<PopupWindow> popupWindows = new ArrayList<>();

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        toastUtil = new ToastUtil(this);
        localMediaLoader = LocalMediaLoader.getInstance(this);
        getIntentData();
        initView();
    }

    public void getIntentData() {
    }

    public void initView() {
    }

    protected void initHandler(Message msg) {
    }

    public P getPresenter() {
        return presenter;
    }

    public boolean isPresenterNull() {
        return presenter == null;
    }

    public void onToast(String msg, boolean isLong) {
        if (isFinishing()) return;
        if (isLong) {
            toastUtil.toastLongShow(msg);
        } else {
            toastUtil.toastShortShow(msg);
        }
    }

    public void showLoading(String msg) {
        if (isFinishing()) return;
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this);
        }
        loadingUtil.setMessage(msg);
    }

    public void hideLoading() {
        if (loadingUtil != null && loadingUtil.isShowing()) {
            loadingUtil.dismiss();
        }
    }

    public void addDialog(Dialog dialog) {
        if (!dialogs.contains(dialog)) dialogs.add(dialog);
    }

    public void addPopupWindow(PopupWindow popupWindow) {
        if (!popupWindows.contains(popupWindow)) popupWindows.add(popupWindow);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        hideLoading();
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        for (PopupWindow popupWindow : new ArrayList<>(popupWindows)) {
            if (popupWindow.isShowing()) popupWindow.dismiss();
        }
        dialogs.clear();
        popupWindows.clear();
        super.onDestroy();
    }
}
