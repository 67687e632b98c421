/*
 * Provides a base for full-width dialogs built from a subclass layout, with EventBus registration,
 * optional timed auto-dismiss, and calls to show and dismiss that tolerate a saved state. The flag
 * isNeedShowing is the shared state: every show path sets it, while dismiss, onDismiss and the
 * destroy callbacks clear it. onShow, onResume and onStop read it and dismiss when it is false.
 * The view is inflated once in onCreateView and handed to initUI. The window settings (gravity,
 * animation, size) are applied in onCreateDialog and onStart.
 */
package com.pritedex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritedex.base.R;
import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用弹窗
 * 继承DialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {
    /**
     * 是否可取消
     */
    private boolean mCancelable = true;
    /**
     * 是否可以点击外部取消
     */
    private boolean isCanCancelByTouch = true;
    /**
     * 是否需要展示
     */
    private boolean isNeedShowing;
    /**
     * 布局对象
     */
    protected View layout;
    /**
     * Captured in onCreateView so getContentView can inflate later. getContentView relies on
     * onCreateView having run first, since inflater is null before then.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * 监听
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * These listeners are kept in fields so onCreateDialog can attach them to each new Dialog,
     * because the dialog is rebuilt every time the fragment creates its view.
     */
    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnKeyListener onKeyListener;
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Holds the pending auto-dismiss timer from show(manager, delay). It is cancelled and replaced
     * whenever a new delay is given, so at most one timer is ever held.
     */
    private TaskDelayManager taskDelayManager;
    /**
     * 是否不能通过点击外围和返回键取消
     */
    private boolean isNoDismissByTouchAndBackPress;
    /**
     * 上下文
     */
    protected FragmentActivity mActivity;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 日志标签
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * 是否显示信息
     */
    private boolean isShowLog = false;

    /**
     * Registration is guarded by isRegistered because EventBus throws when the same subscriber is
     * registered twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkContext();
        if (isShowLog) {
            UIHelper.showLog(this, "onCreate " + mActivity);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 方法描述：设置是否显示信息
     */
    public void setShowLog(boolean isShowLog) {
        this.isShowLog = isShowLog;
    }

    /**
     * 方法描述：检查上下文，更新上下文
     */
    private void checkContext() {
        // Refreshes the cached host when none is held yet, when the held activity is finishing, or
        // when the context is missing. Otherwise the earlier references are kept.
        if (null == mActivity || mActivity.isFinishing() || mContext == null) {
            mContext = getContext();
            mActivity = getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNeedShowing = false;
        if (isShowLog) {
            UIHelper.showLog(this, "onDestroy " + mActivity);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached view makes the next onCreateView inflate a fresh layout, because
        // getContentView only inflates when layout is null.
        layout = null;
        isNeedShowing = false;
        if (isShowLog) {
            UIHelper.showLog(this, "onDestroyView");
        }
        // dismiss returns early when the fragment is no longer added or the state is saved, so
        // this call only removes a fragment that is still attached.
        dismiss();
        if (this instanceof TransDialog) {
            if (isShowLog) {
                UIHelper.showLog(this, "TransDialog onDestroyView");
            }
        } else {
            // Every dialog except a TransDialog hands its activity to TransDialog.checkShow after
            // its view is destroyed.
            TransDialog.checkShow(mActivity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isShowLog) {
            UIHelper.showLog(this, "onStart");
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing happens here rather than in onCreateDialog because the window layout is
                // applied once the dialog is started. The defaults give a width of MATCH_PARENT
                // and a height of WRAP_CONTENT.
                window.setLayout(getWidth(), getHeight());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShowLog) {
            UIHelper.showLog(this, "onResume " + mActivity);
        }
        // A fragment restored or resumed without a pending show request (isNeedShowing false)
        // closes itself instead of reappearing.
        if (!isNeedShowing) {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isShowLog) {
            UIHelper.showLog(this, "onStop " + mActivity);
        }
        // The same rule applies when the host stops: a dialog not marked as wanted is removed.
        if (!isNeedShowing) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkContext();
        if (isShowLog) {
            UIHelper.showLog(this, "onActivityCreated");
        }
    }

    /**
     * 方法描述：初始化UI
     */
    protected abstract void initUI(View v);

    /**
     * 方法描述：获取布局ID
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checkContext();
        if (isShowLog) {
            UIHelper.showLog(this, "onCreateView " + mActivity);
        }
        this.inflater = inflater;
        this.container = container;
        // getContentView returns the cached view if one exists, so initUI always receives the same
        // instance that is returned to the framework.
        layout = getContentView();
        initUI(layout);
        return layout;
    }

    /**
     * 方法描述：获取布局解析器
     */
    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * @return View return 返回类型
     * @Title: getContentView
     * @Description: 获取视图布局
     */
    public View getContentView() {
        if (layout != null) {
            return layout;
        }
        // The layout is inflated with the container given to onCreateView, then cached in layout.
        return layout = inflater.inflate(getLayoutId(), container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        checkContext();
        if (isShowLog) {
            UIHelper.showLog(this, "onCreateDialog " + mActivity);
        }
        Dialog d = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = d.getWindow();
        if (null != dialogWindow) {
            int gravity = getGravity();
            // A value of 0 means "leave the window default". The same holds for the animation
            // style below, whose default getter returns 0.
            if (gravity != 0) {
                dialogWindow.setGravity(gravity);
            }
            int dialogAnimStyle = getDialogEnterExitAnimStyle();
            if (dialogAnimStyle != 0) {
                dialogWindow.setWindowAnimations(dialogAnimStyle);
            }
        }
        d.setCancelable(mCancelable);
        d.setCanceledOnTouchOutside(isCanCancelByTouch);
        // The fragment installs itself as the show, dismiss and cancel listener so its overrides
        // run first and then forward to any stored listener. The key listener has no override, so
        // it is set only when one was supplied.
        d.setOnShowListener(this);
        d.setOnDismissListener(this);
        d.setOnCancelListener(this);
        if (onKeyListener != null) {
            d.setOnKeyListener(onKeyListener);
        }
        /*不能通过点击外围和返回键取消*/
        if (isNoDismissByTouchAndBackPress) {
            /*不能通过点击外围和返回键取消*/
            UIHelper.setDialogNoDismissByTouchAndBackPress(d);
        }
        return d;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        UIHelper.showLog(TAG, "onShow");
        if (onShowListener != null) {
            onShowListener.onShow(dialog);
        }
        // This covers a dialog that appears after dismiss was already requested: the show callback
        // sees the cleared flag and closes it immediately.
        if (!isNeedShowing) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared here as well as in dismiss, so closing by touch or back press also
        // makes isShowing return false.
        isNeedShowing = false;
        UIHelper.showLog(TAG, "onDismiss");
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (isShowLog) {
            UIHelper.showLog(this, "onCancel " + mActivity);
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    /**
     * 方法描述：对话框主题
     */
    @Override
    public int getTheme() {
        return R.style.DialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isShowLog) {
            UIHelper.showLog(this, "onViewCreated " + mActivity);
        }
    }

    /**
     * 方法描述：不能通过点击外围和返回键取消
     */
    public void setDialogNoDismissByTouchAndBackPress() {
        // The flag is stored so that a dialog created later also gets the restriction in
        // onCreateDialog. A dialog that already exists is updated at once.
        isNoDismissByTouchAndBackPress = true;
        if (getDialog() != null) {
            /*不能通过点击外围和返回键取消*/
            UIHelper.setDialogNoDismissByTouchAndBackPress(getDialog());
        }
    }

    /**
     * 方法描述：设置是否可触摸外部取消
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The setters below share one pattern: store the value for future dialogs, then apply it
        // to the current dialog if there is one.
        isCanCancelByTouch = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        if (getDialog() != null) {
            getDialog().setOnDismissListener(this);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        // While a dialog exists, the given listener is installed on it directly in place of this
        // fragment.
        this.onShowListener = onShowListener;
        if (getDialog() != null) {
            getDialog().setOnShowListener(onShowListener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        if (getDialog() != null) {
            getDialog().setOnCancelListener(onCancelListener);
        }
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
        if (getDialog() != null) {
            getDialog().setOnKeyListener(onKeyListener);
        }
    }

    /**
     * 方法描述：是否显示
     */
    public boolean isShowing() {
        // This reports the requested state, not whether a window is on screen. It stays true from
        // a show call until dismiss, onDismiss or a destroy callback clears it.
        return isNeedShowing;
    }

    /**
     * 方法描述：显示
     */
    public void show(FragmentActivity fragmentActivity, Fragment fragment) {
        // The activity is preferred. The fragment is used only when the activity is null, and
        // nothing happens when both are null.
        if (fragmentActivity != null) {
            show(fragmentActivity, 0);
        } else if (fragment != null) {
            show(fragment, 0);
        }
    }

    /**
     * 方法描述：显示
     */
    public void show(FragmentActivity fragmentActivity) {
        show(fragmentActivity, 0);
    }

    public void show(FragmentActivity fragmentActivity, long delay) {
        // A finishing activity is skipped, because adding a fragment to it would have no visible
        // result.
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        show(fragmentActivity.getSupportFragmentManager(), delay);
    }

    /**
     * 方法描述：显示
     */
    public void show(Fragment fragment) {
        show(fragment, 0);
    }

    /**
     * 方法描述：显示
     */
    public void show(Fragment fragment, long delay) {
        if (fragment == null) {
            return;
        }
        // The child fragment manager ties the dialog's lifetime to the given fragment rather than
        // to its activity.
        show(fragment.getChildFragmentManager(), delay);
    }

    /**
     * 方法描述：显示，delay大于0时到时自动关闭
     */
    public void show(FragmentManager manager, long delay) {
        if (manager == null) {
            if (isShowLog) {
                UIHelper.showLog(this, "show return fragmentManager==null");
            }
            return;
        }
        // When the dialog is already marked as showing, only the timer is reset. For example,
        // calling show(manager, 3000) twice keeps one dialog and restarts a single timer.
        if (!isShowing()) {
            // A fragment that is added but not marked as showing is left alone instead of being
            // added a second time.
            if (isAdded()) {
                if (isShowLog) {
                    UIHelper.showLog(this, "show return isAdded");
                }
                return;
            }
            isNeedShowing = true;
            // The tag combines the class name and the identity hash, for example "MyDialog" plus
            // 12345 gives "MyDialog12345", so two instances of one class get distinct tags.
            show(manager, this.getClass().getSimpleName() + hashCode());
        }
        // A delay of 0 or less never creates a timer, so the dialog stays open until it is
        // dismissed elsewhere.
        if (delay > 0) {
            if (taskDelayManager != null) {
                taskDelayManager.cancel();
                taskDelayManager = null;
            }
            taskDelayManager = new TaskDelayManager() {
                @Override
                public void onListen(Long l) {
                    // The timer callback goes through this class's dismiss, so the same state
                    // checks and flag clearing apply.
                    BaseDialogFragment.this.dismiss();
                }
            };
            taskDelayManager.delay(delay);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        isNeedShowing = true;
        try {
            // The fragment is not committed once the manager has saved its state, which avoids the
            // exception FragmentManager raises for a commit after state saving. Any other
            // exception is printed and swallowed.
            if (!manager.isStateSaved()) {
                super.show(manager, tag);
            } else {
                isNeedShowing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        isNeedShowing = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        isNeedShowing = true;
        super.showNow(manager, tag);
    }

    @Override
    public void dismiss() {
        try {
            // The flag is cleared before the early returns, so even a skipped dismissal is later
            // honoured by onShow, onResume or onStop.
            isNeedShowing = false;
            if (isShowLog) {
                UIHelper.showLog(this, "dismiss " + mActivity);
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                if (isShowLog) {
                    UIHelper.showLog(this, "dismiss return fragmentManager==null");
                }
                return;
            }
            if (fragmentManager.isStateSaved()) {
                if (isShowLog) {
                    UIHelper.showLog(this, "dismiss return isStateSaved = true");
                }
                return;
            }
            if (!isAdded()) {
                if (isShowLog) {
                    UIHelper.showLog(this, "dismiss return !isAdded");
                }
                return;
            }
            // The timer is cancelled before the real dismissal so a pending timeout cannot fire
            // for a dialog that is already gone.
            if (taskDelayManager != null) {
                taskDelayManager.cancel();
                taskDelayManager = null;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：gravity 默认 Gravity.CENTER
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 方法描述：Dialog动画样式
     */
    protected int getDialogEnterExitAnimStyle() {
        return 0;
    }

    /**
     * 方法描述： 宽高
     */
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultEvent(String msg) {
    }
}
