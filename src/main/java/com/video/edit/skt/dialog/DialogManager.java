/*
 * Keeps one waiting spinner per activity, with a counter so that nested show and hide calls only
 * close it on the last hide. It also builds confirm dialogs that pass button clicks to a boolean
 * listener, a confirm-only listener or both. A separate network warning dialog runs every
 * registered listener on confirm. All state is static and keyed by activity, so entries stay until
 * a final hide or an immediate dismiss removes them. Hide for an activity should follow each show
 * for it.
 */
package com.video.edit.skt.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.dialog.EnsureDialog;
import com.pritedex.base.dialog.WaitingDialog;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗管理器
 */
public class DialogManager {

    /**
     * Shared by every open network warning dialog: each dialog adds its listener when created and
     * removes it on dismiss, so a confirm in any one of them calls all listeners still in the
     * list.
     */
    private static List<OnSimpleListener> wifiDialogEnsureClickListenerList;

    /**
     * One waiting dialog per activity; the entry is removed together with its count in
     * dialogCounts.
     */
    private static final Map<Activity, WaitingDialog> dialogMap = new HashMap<>();

    /**
     * Number of showDialog calls not yet matched by hideDialog for each activity; hideDialog only
     * dismisses when this reaches 0.
     */
    private static final Map<Activity, Integer> dialogCounts = new HashMap<>();

    /**
     * 显示菊花对话框
     */
    public static void showDialog(@Nullable final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        final Map<Activity, WaitingDialog> viewMap = dialogMap;
        WaitingDialog currentDialog;
        // The first call creates the dialog with count 1; later calls reuse it and add 1. Example:
        // show, show, hide leaves the count at 1 and the spinner still visible.
        if (!viewMap.containsKey(activity) || viewMap.get(activity) == null) {
            currentDialog = new WaitingDialog();
            viewMap.put(activity, currentDialog);
            dialogCounts.put(activity, 1);
        } else {
            currentDialog = viewMap.get(activity);
            Integer currentShowDialogCount = dialogCounts.get(activity);
            if (currentShowDialogCount == null) {
                currentShowDialogCount = 0;
            }
            dialogCounts.put(activity, currentShowDialogCount + 1);
        }

        // The dialog is shown once however high the count is; the isShowing check stops repeat
        // calls from showing it again.
        if (!activity.isFinishing() && currentDialog != null && !currentDialog.isShowing()) {
            currentDialog.show(activity);
        }
    }

    public static void hideDialog(@Nullable FragmentActivity activity) {
        hideDialog(activity, false);
    }

    /**
     * 隐藏菊花对话框
     *
     * @param isDismissNow true：不考虑当前是否还重复显示加载框的情况下，直接dismiss。
     *                     false：仅当dialog计数为0时（即除本次外，本页面已没有其他调用显示过dialog）才真正dismiss。
     */
    public static void hideDialog(@Nullable FragmentActivity activity, boolean isDismissNow) {
        if (activity == null) {
            return;
        }
        // A hide with no earlier show for this activity does nothing.
        if (!dialogCounts.containsKey(activity)) {
            return;
        }
        final Map<Activity, WaitingDialog> viewMap = dialogMap;
        if (!viewMap.containsKey(activity)) {
            return;
        }
        WaitingDialog waitingDialog = viewMap.get(activity);
        // A stored null dialog is cleaned out of both maps instead of being dismissed.
        if (waitingDialog == null) {
            dialogCounts.remove(activity);
            viewMap.remove(activity);
            return;
        }
        // Skips the counter entirely, so any other pending show calls for this activity are
        // dropped too.
        if (isDismissNow) {
            waitingDialog.dismiss();
            dialogCounts.remove(activity);
            viewMap.remove(activity);
            return;
        }
        Integer currentShowDialogCount = dialogCounts.get(activity);
        if (currentShowDialogCount == null) {
            currentShowDialogCount = 0;
        }
        // Decrement clamped at 0, so extra hides cannot push the count negative and swallow a
        // later show.
        currentShowDialogCount--;
        // 计数不小于0
        if (currentShowDialogCount < 0) {
            currentShowDialogCount = 0;
        }
        dialogCounts.put(activity, currentShowDialogCount);
        // Dismisses only when the count has reached 0 and the dialog is visible. Example: count 1
        // becomes 0, the dialog is dismissed and both entries are removed. If it is not showing or
        // the activity is finishing, both entries are still removed and the next show starts at 1.
        if (currentShowDialogCount <= 0) {
            if (!activity.isFinishing() && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            dialogCounts.remove(activity);
            viewMap.remove(activity);
        }
    }

    /**
     * 显示确认对话框（取消、确定）
     *
     * @param msg      消息
     * @param okListener 确定事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @NonNull String msg, @Nullable OnSimpleListener okListener) {
        // The null in sixth place is the boolean listener, so this goes to the seven-argument
        // overload and okListener runs only on confirm.
        showEnsureDialog(activity, null, msg, "取消", "确定", null, okListener);
    }

    /**
     * 显示确认对话框（取消、确定）
     *
     * @param title  标题
     * @param msg    消息
     * @param listener 事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @Nullable String title, @NonNull String msg, @Nullable OnListener<Boolean> listener) {
        // Overloads differ only in listener type: OnListener<Boolean> receives the result of both
        // buttons, while OnSimpleListener receives only confirm.
        showEnsureDialog(activity, title, msg, "取消", "确定", listener);
    }

    /**
     * 显示确认对话框（取消、确定）
     *
     * @param msg      消息
     * @param listener 事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @NonNull String msg, @Nullable OnListener<Boolean> listener) {
        showEnsureDialog(activity, null, msg, "取消", "确定", listener);
    }

    /**
     * 显示确认对话框
     *
     * @param msg       消息
     * @param cancelMsg 取消提示
     * @param okMsg     确定提示
     * @param listener  点击事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @NonNull String msg, @Nullable String cancelMsg, @Nullable String okMsg, @Nullable OnListener<Boolean> listener) {
        showEnsureDialog(activity, null, msg, cancelMsg, okMsg, listener);
    }

    /**
     * 显示确认对话框
     *
     * @param msg       消息
     * @param cancelMsg 取消提示
     * @param okMsg     确定提示
     * @param listener  点击事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @NonNull String msg, @Nullable String cancelMsg, @Nullable String okMsg, @Nullable OnSimpleListener listener) {
        showEnsureDialog(activity, null, msg, cancelMsg, okMsg, listener);
    }

    /**
     * 显示确认对话框
     *
     * @param title     标题
     * @param msg       消息
     * @param cancelMsg 取消提示
     * @param okMsg     确定提示
     * @param listener  点击事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @Nullable String title, @NonNull String msg, @Nullable String cancelMsg, @Nullable String okMsg, @Nullable OnListener<Boolean> listener) {
        showEnsureDialog(activity, title, msg, cancelMsg, okMsg, listener, null);
    }

    /**
     * 显示确认对话框
     *
     * @param title     标题
     * @param msg       消息
     * @param cancelMsg 取消提示
     * @param okMsg     确定提示
     * @param listener  点击事件
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @Nullable String title, @NonNull String msg, @Nullable String cancelMsg, @Nullable String okMsg, @Nullable OnSimpleListener listener) {
        showEnsureDialog(activity, title, msg, cancelMsg, okMsg, null, listener);
    }

    /**
     * Central builder for the overloads above. The dialog is dismissed before either callback
     * runs. booleanListener gets true or false for each button, and simpleListener is called only
     * when isOk is true. Either listener may be null.
     */
    public static void showEnsureDialog(@Nullable FragmentActivity activity, @Nullable String title, @NonNull String msg, @Nullable String cancelMsg, @Nullable String okMsg, @Nullable OnListener<Boolean> booleanListener, @Nullable OnSimpleListener simpleListener) {
        EnsureDialog ensureDialog = new EnsureDialog();
        ensureDialog.setTitle(title);
        ensureDialog.setText(msg, Gravity.CENTER)
                .setBtn(cancelMsg, okMsg, (dialog, isOk) -> {
                    dialog.dismiss();
                    if (booleanListener != null) {
                        booleanListener.onListen(isOk);
                    }
                    if (isOk && simpleListener != null) {
                        simpleListener.onListen();
                    }
                })
                .show(activity);
    }

    /**
     * @param title            标题
     * @param msg              消息
     * @param cancelMsg        取消提示
     * @param okMsg            确定提示
     * @param isCancelable     是否可取消
     * @param booleanListener  点击事件「回传点击“确定”传true值，取消传false值」
     * @param simpleListener   点击事件「回调【确定】」
     */
    public static void showEnsureDialog(FragmentActivity activity, @Nullable String title, @Nullable String msg, @Nullable String cancelMsg, @Nullable String okMsg, boolean isCancelable, @Nullable OnListener<Boolean> booleanListener, @Nullable OnSimpleListener simpleListener) {
        // When isCancelable is false, outside touches and cancel are both turned off, so the
        // dialog can only be closed through its buttons.
        EnsureDialog ensureDialog = new EnsureDialog();
        ensureDialog.setCancelable(isCancelable);
        ensureDialog.setCanceledOnTouchOutside(isCancelable);
        if (!isCancelable) {
            // Returning true on the back key's ACTION_DOWN consumes the key press; every other key
            // is passed on.
            ensureDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            });
        }
        ensureDialog.setTitle(title);
        ensureDialog.setText(msg, Gravity.CENTER)
                .setBtn(cancelMsg, okMsg, (dialog, isOk) -> {
                    dialog.dismiss();
                    if (booleanListener != null) {
                        booleanListener.onListen(isOk);
                    }
                    if (isOk && simpleListener != null) {
                        simpleListener.onListen();
                    }
                })
                .show(activity);
    }

    /**
     * 添加显示wifi弹窗的监听事件
     */
    public static void addShowWifiDialogListener(FragmentActivity activity, OnSimpleListener listener) {
        // Nothing is registered or shown for a missing or finishing activity, or when the listener
        // is null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (wifiDialogEnsureClickListenerList == null) {
            wifiDialogEnsureClickListenerList = new ArrayList<>();
        }
        // The listener is added before the dialog is built, so a confirm in an already open
        // warning dialog will also call it.
        wifiDialogEnsureClickListenerList.add(listener);
        final EnsureDialog ensureDialog = new EnsureDialog();
        // The message depends on connectivity: one text for a network that is not wifi, another
        // for no network at all.
        boolean isNetAvailable = NetWorkUtils.isNetworkAvailable(activity);// 是否有网
        ensureDialog.setText(isNetAvailable ? "当前为非wifi环境，继续观看将会消耗较多流量，确定继续？" : "当前没有网络，确定继续？")
                .setBtn("取消", "确定", (dialog, isOk) -> {
                    // Confirm calls every listener in the shared list, including those added by
                    // other open warning dialogs.
                    if (isOk) {
                        if (wifiDialogEnsureClickListenerList == null || wifiDialogEnsureClickListenerList.size() == 0) {
                            return;
                        }
                        // 确定
                        for (OnSimpleListener item : wifiDialogEnsureClickListenerList) {
                            item.onListen();
                        }
                    } else {
                        if (wifiDialogEnsureClickListenerList == null || wifiDialogEnsureClickListenerList.size() == 0) {
                            return;
                        }
                        // 取消
                        activity.finish();
                    }
                    dialog.dismiss();
                });
        ensureDialog.setDialogNoDismissByTouchAndBackPress();
        // Removing this dialog's listener on dismiss keeps a later confirm in another warning
        // dialog from calling it.
        ensureDialog.setOnDismissListener((dialogInterface) -> {
            if (wifiDialogEnsureClickListenerList != null) {
                wifiDialogEnsureClickListenerList.remove(listener);
            }
        });
        if (!ensureDialog.isShowing()) {
            ensureDialog.show(activity);
        }
    }


}
