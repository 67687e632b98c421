/*
 * Static helpers shared by the whole app: logging, toasts, sizes and screen metrics, RecyclerView
 * set-up, keyboard, clipboard, audio focus, versions, process and task checks, time formatting
 * and video display sizing.
 */
package com.pritedex.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.video.JJMediaPlayerV2;
import com.pritedex.base.util.recycler.MyLinearLayoutManager;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, and the class keeps one piece of shared state: the audio focus listener,
 * which must be the same object for both requesting and abandoning focus.
 */
public class UIHelper {
    private static final String TAG = "UIHelper";
    /**
     * Created on the first getAudioFocus call and reused after that. abandonAudioFocus matches
     * requests by listener, so removeAudioFocus does nothing until a request has created it.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    /*[日志、提示]---------------------------------------------------------------------------------*/

    public static void showLog(Object msg) {
        showLog(TAG, msg);
    }

    /**
     * Logs at debug level only when APP reports a debug build. A String tag is used as it is, a
     * null tag falls back to TAG, and any other object is logged under its class's simple name, so
     * passing an activity instance logs under names like "JJChooseMediaActivity". A two-argument
     * call always resolves to this overload rather than the varargs one, so showLog("x", "y") logs
     * y under tag x instead of joining the two.
     */
    public static void showLog(Object tag, Object msg) {
        if (!APP.isDebug()) {
            return;
        }
        String t = tag instanceof String ? (String) tag : tag == null ? TAG : tag.getClass().getSimpleName();
        Log.d(t, String.valueOf(msg));
    }

    /**
     * 多段内容拼接后输出
     */
    public static void showLog(Object... parts) {
        // Reached only with zero or three or more arguments, because one- and two-argument calls
        // match the fixed-arity overloads first. The parts are joined with no separator, e.g.
        // showLog("a", 1, null) logs "a1null".
        showLog(TAG, add(parts));
    }

    public static void showToastShort(CharSequence msg) {
        ToastUtil.getInstance().showToastShort(msg);
    }

    public static void showToastLong(CharSequence msg) {
        ToastUtil.getInstance().showToastLong(msg);
    }

    public static boolean isRunInUIThread() {
        // A worker thread with no looper gets null from myLooper and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getString(int resId) {
        return APP.getContext().getString(resId);
    }

    /**
     * 拼接字符串
     */
    public static String add(Object... objects) {
        StringBuilder sb = new StringBuilder();
        // A null array, e.g. add((Object[]) null), returns the text "null", while a null element
        // inside the array is appended as "null" by StringBuilder.
        if (objects == null) return "null";
        for (Object o : objects) {
            sb.append(o);
        }
        return sb.toString();
    }

    public static <T> List<T> array2List(T[] array) {
        // Copies into a new ArrayList so callers may add or remove, unlike the fixed-size list
        // that Arrays.asList returns. A null array gives an empty list.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /*[尺寸]-------------------------------------------------------------------------------------*/

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast: 10 dp at density 2.625 is
        // 26.25 + 0.5 = 26.75, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimePx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getScreenWidth(Context context) {
        // These metrics follow the current orientation, so width and height swap when the device
        // turns.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet added to a parent has no LayoutParams, so new ones are made with
        // MATCH_PARENT width. Otherwise only the height changes, and the existing width and
        // LayoutParams subclass are kept.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        // Called even when lp was changed in place, because setLayoutParams is what requests a new
        // layout.
        view.setLayoutParams(lp);
    }

    public static View inflate(Context context, int layoutId) {
        // Inflated with a null root, so the layout_* attributes on the layout's root element are
        // not applied until the view is added with params of its own.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * View完成布局后回调一次；已完成布局时在下一帧回调
     */
    public static void getViewDrawListen(View view, OnSimpleListener listener) {
        // A view that already has a nonzero size may not lay out again, so the listener is posted
        // instead of waiting. Posting still runs it after the current work, so the callback is
        // asynchronous on both paths.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.post(listener::onListen);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires only once, although global layout events
                // repeat on every layout pass. The observer is fetched again from the view rather
                // than reused from registration.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onListen();
            }
        });
    }

    /*[RecyclerView]-----------------------------------------------------------------------------*/

    /**
     * @param type    0:竖向列表 1:网格 2:瀑布流 其它:横向列表
     * @param gridNum 网格列数
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView, int type, int gridNum) {
        // A gridNum below 1 is raised to 1, so 0 or a negative count still gives a single-column
        // grid instead of an invalid span count. The vertical and horizontal list branches ignore
        // num.
        int num = Math.max(1, gridNum);
        RecyclerView.LayoutManager lm;
        if (type == 0) {
            lm = new MyLinearLayoutManager(context);
        } else if (type == 1) {
            lm = new GridLayoutManager(context, num);
        } else if (type == 2) {
            lm = new StaggeredGridLayoutManager(num, StaggeredGridLayoutManager.VERTICAL);
        } else {
            lm = new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(lm);
    }

    public static void initRecyclerViewH(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public static boolean isRecyclerViewHOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so horizontal grids also count. A null or
        // any other manager gives false.
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        }
        return false;
    }

    /*[键盘、弹窗、剪贴板]--------------------------------------------------------------------------*/

    public static void hidePan(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view supplies the window token, since any view in the
        // same window gives the token that hideSoftInputFromWindow needs.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 点击外部和返回键都不关闭弹窗
     */
    public static void setDialogNoDismissByTouchAndBackPress(Dialog dialog) {
        if (dialog == null) return;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for every back-key event, down and up, consumes it before the dialog
        // handles it. All other keys return false and pass through.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public static void copyText(Context context, String text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        // The new clip replaces the previous primary clip.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) showToastShort("复制成功");
    }

    /*[音频焦点]---------------------------------------------------------------------------------*/

    public static void getAudioFocus() {
        AudioManager am = (AudioManager) APP.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        // The listener ignores every focus change, so losing focus to another app triggers nothing
        // here. The object exists so that requestAudioFocus and abandonAudioFocus receive the same
        // listener.
        if (focusListener == null) focusListener = focusChange -> {
        };
        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short time only. The result code of the
        // request is discarded.
        am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void removeAudioFocus() {
        AudioManager am = (AudioManager) APP.getContext().getSystemService(Context.AUDIO_SERVICE);
        // If the listener was never created, nothing was requested, so there is nothing to
        // abandon.
        if (am == null || focusListener == null) return;
        am.abandonAudioFocus(focusListener);
    }

    /*[应用、进程]-------------------------------------------------------------------------------*/

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 已安装应用的版本号，未安装返回-1
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            // -1 covers a missing package and any other exception from the lookup.
            return -1;
        }
    }

    public static boolean isIntentExisting(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity resolves to. A true result therefore means the implicit intent can be
        // launched.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list can't be read, the method assumes the main process. It does the
        // same when its own pid is not found in the list.
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is named exactly after the package. Processes declared with
                // android:process get other names, such as "<package>:remote", and return false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * 指定Activity是否存活于当前任务中
     */
    public static boolean isActivityExistInTask(Activity activity, Class<?> clz) {
        List<Activity> list = APP.getActivityList();
        if (list == null) return false;
        for (Activity a : list) {
            // isInstance also matches subclasses of clz. An activity that is already finishing
            // counts as gone.
            if (clz.isInstance(a) && !a.isFinishing()) return true;
        }
        return false;
    }

    /**
     * 安装apk
     */
    public static void installNormal(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        Context context = APP.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context is the application context, not an activity. The
        // read grant lets the installer open a FileProvider content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtil.getUri(context, null, new File(filePath)), "application/vnd.android.package-archive");
        // The installer is launched only when some activity handles the package-archive type, so
        // an unsupported device does nothing instead of throwing ActivityNotFoundException.
        if (isIntentExisting(context, intent)) {
            context.startActivity(intent);
        }
    }

    /*[时间、编码]-------------------------------------------------------------------------------*/

    public static long timeMs2Us(long ms) {
        // For example, 1500 ms becomes 1,500,000 µs.
        return ms * 1000L;
    }

    public static String timeLongHaoMiaoToString(long timeMs, String format) {
        // A new SimpleDateFormat is built on each call, so concurrent callers never share one. The
        // pattern follows SimpleDateFormat syntax, and the device time zone applies.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMs));
    }

    /**
     * 秒 -> mm:ss，超过1小时为 hh:mm:ss
     */
    public static String convertSecondsToTime(long seconds) {
        if (seconds < 0) seconds = 0;
        // Negative input shows as 00:00. For 3725 s: h = 1, m = 3725 % 3600 / 60 = 125 / 60 = 2, s
        // = 5, giving "01:02:05". For 125 s the result is "02:05".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    public static String md5(String str) {
        try {
            // String.valueOf turns null into the text "null", so md5(null) hashes that string
            // rather than throwing.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // b & 0xff removes sign extension, so each byte becomes two lowercase hex digits and
            // the result has 32 characters.
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // On failure, the decimal String hash code is returned instead. It is shorter and may
            // be negative, so callers can't count on 32 hex characters.
            return String.valueOf(String.valueOf(str).hashCode());
        }
    }

    /*[视频显示]---------------------------------------------------------------------------------*/

    /**
     * 按缩放方式计算视频在容器中的显示宽高
     */
    public static int[] getVideoShowSize(JJMediaPlayerV2.ScaleType scaleType, int containerWidth, int containerHeight, int videoWidth, int videoHeight) {
        // Any non-positive size returns {0, 0} before any division, which also avoids dividing by
        // a zero video dimension.
        if (videoWidth <= 0 || videoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) {
            return new int[]{0, 0};
        }
        // A null scale type stretches like fitXY: it fills the container and ignores the aspect
        // ratio.
        if (scaleType == null || scaleType == JJMediaPlayerV2.ScaleType.fitXY) {
            return new int[]{containerWidth, containerHeight};
        }
        // sw and sh are the factors that make the video exactly fill the container's width or
        // height.
        float sw = containerWidth * 1f / videoWidth, sh = containerHeight * 1f / videoHeight;
        float scale;
        if (scaleType == JJMediaPlayerV2.ScaleType.centerCrop) {
            // The larger factor covers the whole container and overflows on one axis. A 1920x1080
            // video in a 1080x1920 container has sw 0.5625 and sh about 1.778, so it becomes
            // 3413x1920.
            scale = Math.max(sw, sh);
        } else if (scaleType == JJMediaPlayerV2.ScaleType.centerInside) {
            // Works like the fit below but never enlarges. A 320x240 video in a 1080x1920
            // container has sw 3.375 and sh 8; fitting would give 1080x810, while this keeps
            // 320x240.
            scale = Math.min(1f, Math.min(sw, sh));
        } else {
            // Any other scale type uses the smaller factor, so the whole video fits and bars
            // remain on one axis. The 1920x1080 video in 1080x1920 gets 0.5625, which gives
            // 1080x608 after Math.round.
            scale = Math.min(sw, sh);
        }
        return new int[]{Math.round(videoWidth * scale), Math.round(videoHeight * scale)};
    }

    /**
     * 视频宽高比与屏幕相差超过10%时需要裁剪显示；网络视频或读取失败时按需要裁剪处理
     */
    public static boolean isVideoScaleShouldCrop(String path) {
        // An empty path, any path starting with "http" (https included), or anything that is not
        // an existing regular file skips metadata reading and counts as needing a crop.
        if (TextUtils.isEmpty(path) || path.startsWith("http") || !new File(path).isFile()) {
            return true;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata can return null. parseInt then throws, the catch handles it, and the
            // method returns true.
            int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A rotated recording is stored sideways, so width and height are swapped to compare
            // the shape as it is shown.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int t = w;
                w = h;
                h = t;
            }
            Context c = APP.getContext();
            float screen = getScreenWidth(c) * 1f / getScreenHeight(c);
            float video = w * 1f / h;
            // Compares the relative difference of the aspect ratios with 10%. A 1920x1080 video
            // (1.778) on a 1080x2340 screen (about 0.4615) differs by about 2.85 and returns true.
            // A 1080x1920 video on a 1080x1920 screen differs by 0 and returns false.
            return Math.abs(video - screen) / screen > 0.1f;
        } catch (Exception e) {
            return true;
        } finally {
            try {
                // On newer API levels release() is declared to throw IOException, so it is caught
                // here; a failed release keeps the result that was already computed.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }
}
