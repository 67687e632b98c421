/*
 * Singleton that starts the native SDK and owns the app-supplied request used for all logging and
 * cache handling. initSDK must run first. It stores the request, loads the native libraries, picks
 * a key file, initialises the SDK, clears and then registers the temp directory, and sets up
 * logging. Until a request is stored, every showLog call is silently dropped. The request type
 * here is the base-package BridaTixRequest, not the one in com.lansosdk.self.
 */
package com.lansosdk.self.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lansosdk.box.LanSoEditorBox;
import com.lansosdk.box.OnLanSongLogOutListener;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;

public class HLanSoEditor extends LanSoEditor {

    /**
     * Created lazily by instance() and then shared.
     */
    private static HLanSoEditor lanSoEditor;

    /**
     * Static, so it is shared by every instance and by the static printSDKVersion.
     */
    private static BridaTixRequest bridaTixRequest;

    private String tempDir;

    public void initSDK(Context context, BridaTixRequest _bridaTixRequest) {
        // Both null checks return before anything is stored or loaded, so a failed call leaves the
        // SDK uninitialised and logging off.
        if (context == null) {
            showLog("context : null ");
            return;
        }
        if (_bridaTixRequest == null) {
            showLog("bridaTixRequest == null !!!");
            return;
        }
        // Stored before any other step so the showLog calls below already reach the app.
        bridaTixRequest = _bridaTixRequest;

        loadLibraries();
        String pkg = context.getPackageName();
        bridaTixRequest.showLog("context : " + pkg);
        // A key name from the request wins. Only an empty one falls back to the package-name
        // switch, whose default branch makes sure a name is always set.
        String assetsKeyFileName = bridaTixRequest.getAssetsKeyFileName();//请配置好你的key文件
        if (TextUtils.isEmpty(assetsKeyFileName)) {
            switch (pkg) {
                //////////////////////////////////请在这里 配置不同的包名对应不同的key //////////////////////////////
                case "com.wallpaper.v.live":
                    assetsKeyFileName = "xr_BridaTixSDK_android4_nk.key";
                    break;
                case "com.cll.video.tools":
                    assetsKeyFileName = "xr_BridaTixSDK_android_5_2022.key";
                    break;
                case "com.xunrui.videowallpaper":
                    assetsKeyFileName = "rui_BridaTixSDK_android_nk.key";
                    break;
                case "com.xunrui.qitian":
                    assetsKeyFileName = "rui2_BridaTixSDK_nk.key";
                    break;
                case "com.xunruifairy.wallpaper":
                    assetsKeyFileName = "rui3_BridaTixSDK_nk.key";
                    break;
                default:
                    assetsKeyFileName = "com.bridatix.sdk_android0501.key";
                    break;
            }
        }
        if (TextUtils.isEmpty(assetsKeyFileName)) {
            bridaTixRequest.showLog("key : null ");
            return;
        }
        // The static context is set before initSo, which reads the key from the app's assets.
        LanSoEditor.context = context;
        //----初始化key文件.
        initSo(context, assetsKeyFileName);
        // The cache directory is read once here. Whatever it holds is destroyed on every init,
        // before it is handed to LanSoEditorBox below.
        tempDir = bridaTixRequest.getBridaTixCacheDir();
        clearCache(context);
        // In debug mode, native log output is relayed to the request. Otherwise debug info is
        // switched off.
        if (bridaTixRequest.isDebug()) {
            setSDKLogOutListener(new OnLanSongLogOutListener() {
                @Override
                public void onLogOut(int i, String s) {
                    showLog("onLogOut :  code  :  " + i + "   message  : " + s);
                }
            });
        } else {
            setDebugInfoEnable(false);
        }
        LanSoEditorBox.setTempFileDir(tempDir);
    }

    public void showLog(String msg) {
        if (bridaTixRequest != null) {
            bridaTixRequest.showLog(msg);
        }
    }


    /**
     * The exception is appended through string concatenation, so only its toString appears and no
     * stack trace.
     */
    public void showLog(String msg, Exception e) {
        if (bridaTixRequest != null) {
            bridaTixRequest.showLog(msg+"--"+e);
        }
    }

    public void showLog(String msg, String e) {
        if (bridaTixRequest != null) {
            bridaTixRequest.showLog(msg+"--"+e);
        }
    }

    public String getTempDir() {
        return tempDir;
    }

    public BridaTixRequest getBridaTixRequest() {
        return bridaTixRequest;
    }

    public static void printSDKVersion() {
        // Prints nothing until initSDK has stored a request.
        if (bridaTixRequest != null) {
            Calendar calendar = Calendar.getInstance();
            int yearNumber = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March reads as 2 and prints as 3.
            int monthNumber = calendar.get(Calendar.MONTH) + 1;//月份要加1
            String dateString = "* \t" + "native version:" + VideoEditor.getSDKVersion() + " ; type:" + VideoEditor.getBridaTixSDKType() + "; Limited time: year:" + VideoEditor.getLimitYear() + " month:" + VideoEditor.getLimitMonth();
            String info = "* \t" + "System Time is:" + "Year:" + yearNumber + " Month:" + monthNumber + " Build.MODEL:--->" + Build.MODEL
                    + "<--Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT + " cpuInfo:" + checkCPUName();
            bridaTixRequest.showLog("********************LanSongSDK:version**********************");
            bridaTixRequest.showLog("* ");
            bridaTixRequest.showLog(info);
            bridaTixRequest.showLog(dateString);
            bridaTixRequest.showLog("* \t" + LanSoEditorBox.getBoxInfo());
            bridaTixRequest.showLog("* ");
            bridaTixRequest.showLog("*************************************************************");
        }
    }

    public void clearCache(Context context) {
        // Acts only when tempDir is set and exists on disk. The deletion itself is left to the
        // request.
        if (!TextUtils.isEmpty(tempDir)) {
            if (LanSongFileUtil.fileExist(tempDir)) {
                if (bridaTixRequest != null) {
                    bridaTixRequest.destroyCacheDir(context, tempDir);
                } else {
                    showLog("没有传入request : 无法清除缓存 ");
                }
            }
        }
    }


    public static HLanSoEditor instance() {
        // Lazy creation with no locking; later calls return the same object.
        if (lanSoEditor == null) {
            lanSoEditor = new HLanSoEditor();
        }
        return lanSoEditor;
    }

    /* 加载LanSong的so库文件。*/
    public synchronized static void loadLibraries() throws UnsatisfiedLinkError {
        // The inherited flag turns repeated calls into no-ops. If System.loadLibrary throws
        // UnsatisfiedLinkError, the flag stays false and the next call tries again.
        if (isLoadBridaTixSDK.get()) {
            return;
        }
        System.loadLibrary("LanSongffmpeg");
        System.loadLibrary("LanSongdisplay");
        System.loadLibrary("LanSongplayer");
        System.loadLibrary("BridaTixSDKDecoder");
        isLoadBridaTixSDK.set(true);
    }

    private static String checkCPUName() {
        // Returns the first whole line of /proc/cpuinfo that contains "Hardware", "unknown" if
        // there is none, or an error marker on IOException.
        String str = "unknown";
        FileReader fr = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            String line = localBufferedReader.readLine();
            for (; ; ) {
                if (line == null) {
                    break;
                }
                if (line.contains("Hardware")) {
                    str = line;
                    break;
                }
                line = localBufferedReader.readLine();
            }
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            str = " [get /proc/cpuinfo error]";
        }
        return str;
    }
}
