/*
 * Fragment form of BaseActivity: the subclass names its layout in getContentID, and once the view
 * exists the shared helpers are set up and getIntentData and initView run in that order.
 * findViewById searches the fragment's own view.
 */
package com.bridatix.common.base;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bridatix.common.util.LoadingUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.ToastUtil;

public class BaseFragment<P> extends Fragment {
    public P presenter;
    public FragmentActivity mActivity;
    public LocalMediaLoader localMediaLoader;
    public ToastUtil toastUtil;
    public LoadingUtil loadingUtil;
    public Message message;
    /**
     * The handler runs on the main thread, so initHandler always sees messages there; an exception
     * from initHandler is printed and dropped, so one bad message does not stop the handler.
     */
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
    protected View rootView;

    /**
     * Subclasses must override this with a real layout id, because onCreateView inflates whatever
     * it returns and the default 0 names no layout.
     */
    public int getContentID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here, since the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(getContentID(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than at construction, since requireActivity throws while the fragment is
        // not attached.
        mActivity = requireActivity();
        toastUtil = new ToastUtil(mActivity);
        localMediaLoader = LocalMediaLoader.getInstance(mActivity);
        // The helpers above are ready before these two hooks run, so subclasses may toast or load
        // media from them.
        getIntentData();
        initView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only this fragment's view and gives null before onCreateView; the unchecked
        // cast means a wrong T fails at the caller's assignment.
        return rootView == null ? null : (T) rootView.findViewById(id);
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
        // toastUtil stays null until onViewCreated, so earlier toasts are dropped.
        if (toastUtil == null) return;
        if (isLong) {
            toastUtil.toastLongShow(msg);
        } else {
            toastUtil.toastShortShow(msg);
        }
    }

    public void showLoading(String msg) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (loadingUtil == null) {
            // Created once on first use and reused for every later message.
            loadingUtil = new LoadingUtil(mActivity);
        }
        loadingUtil.setMessage(msg);
    }

    public void hideLoading() {
        if (loadingUtil != null && loadingUtil.isShowing()) {
            loadingUtil.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // A null token clears every pending message and callback, so nothing reaches initHandler
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
    }
}
