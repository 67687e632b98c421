/*
 * Static helpers for the editor: extracting frames from a video with callbacks passed to an
 * OnGetImgListener, formatting seconds as a clock string, saving and scaling bitmaps, copying an
 * asset file to disk once, and checking that a content URI can be opened. They keep no state of
 * their own. copyAssets relies on HLanSoEditor already holding a request.
 */
package com.lansosdk.self.hlansong;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import com.lansosdk.box.ExtractVideoFrame;
import com.lansosdk.box.onExtractVideoFrameCompletedListener;
import com.lansosdk.box.onExtractVideoFrameErrorListener;
import com.lansosdk.box.onExtractVideoFrameProgressListener;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.tools.listener.OnGetImgListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LSUtils {
    public static void getImgFromVideo(Context context, String fileVPath, int mediaWidth, int mediaHeight, int mediaDurationMs, OnGetImgListener listener) {
        ExtractVideoFrame fFrame = new ExtractVideoFrame(context, fileVPath);
        // Frames above 720*720 pixels are extracted at half size. For example, 1920x1080
        // (2,073,600 pixels) is extracted at 960x540, while 720x720 stays as it is.
        if ((mediaWidth * mediaHeight) > (720 * 720)) {
            fFrame.setBitmapWH(mediaWidth / 2, mediaHeight / 2); // 长宽减半显示,大幅提高效率.
        }

        fFrame.setExtractSomeFrame(mediaDurationMs);

        fFrame.setOnExtractCompletedListener(new onExtractVideoFrameCompletedListener() {
            @Override
            public void onCompleted(ExtractVideoFrame obj) {
                // Each callback checks for a null listener, so passing null still runs the
                // extraction, with no output.
                if (listener != null) {
                    listener.onCompleted(obj);
                }
            }
        });

        fFrame.setOnExtractProgressListener(new onExtractVideoFrameProgressListener() {
            @Override
            public void onExtractBitmap(Bitmap bmp, long timeUs) {
                if (listener != null) {
                    listener.onExtractBitmap(bmp, timeUs);
                }
            }
        });
        fFrame.setOnExtractVideoFrameErrorListener(new onExtractVideoFrameErrorListener() {
            @Override
            public void onError(ExtractVideoFrame obj) {
                if (listener != null) {
                    // The error reaches the listener with an empty message, not the
                    // ExtractVideoFrame object.
                    listener.onError("");
                }
            }
        });
        // Extraction starts only after all three listeners are attached, so no early callback is
        // lost.
        fFrame.start();
    }

    public static String convertSecondsToTime(long second) {
        // Zero or negative input gives "00:00". Under an hour gives mm:ss, e.g. 125 gives "02:05".
        if (second <= 0) {
            return "00:00";
        } else {
            int minute = (int) (second / 60);
            if (minute < 60) {
                int sec = (int) (second % 60);
                return unitFormat(minute) + ":" + unitFormat(sec);
            } else {
                // Example: 3725 seconds gives minute 62, hour 1, minute 2 and sec 3725-3600-120 =
                // 5, so "01:02:05". More than 99 hours is capped at "99:59:59".
                int hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                int sec = (int) (second - hour * 3600 - minute * 60);
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            }
        }
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9 to two digits. Larger or negative values print as they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public final static String POSTFIX = ".jpeg";

    public static String saveImageToSDForEdit(Bitmap bmp, String cachePath, String fileName) {
        if (bmp == null) {
            return "";
        }
        File appDir = new File(cachePath);
        // mkdir creates only the last level, so the parent of cachePath must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        // Saves as JPEG at quality 80, whatever the extension in fileName.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        // An empty string means only a null bitmap. After an IOException, the path is still
        // returned.
        return file.getAbsolutePath();
    }

    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        Bitmap res = null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Both axes use width divided by the source width, so the aspect ratio is kept. For
        // example, 1080x1920 with width 540 gives scale 0.5 and a result of 540x960.
        float scale = (width * 1f) / bw;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例

        res = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        // The source bitmap is recycled, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return res;
    }


    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        if (bitmap == null) {
            return null;
        }
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        // The two axes are scaled on their own, so the result is exactly dst_w by dst_h and may be
        // stretched. The source bitmap is not recycled.
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h,
                matrix, true);
        return dstbmp;
    }

    /**
     * 复制文件到指定目录.
     *
     * @param dstDir    要拷贝到的指定的目录.
     * @param inPath    assets中的路径
     */
    public static String copyAssets(Context context,String dstDir, String inPath, String dstFileName) {
        // Returns the output path even when the file already existed, which is then left as it is.
        // Returns null if any exception occurs.
        File dir = new File(dstDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String inFileName = inPath;
        // The strings are joined directly, so dstDir must end with a path separator.
        String outFileName = dstDir + (dstFileName);

        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            File file = new File(outFileName);
            if (!file.exists()) {
                myInput = context.getAssets().open(inFileName);
                myOutput = new FileOutputStream(outFileName);
                byte[] buffer = new byte[7168];
                int length = myInput.read(buffer);
                // Copies until read returns 0 or -1.
                while (length > 0) {
                    myOutput.write(buffer, 0, length);
                    length = myInput.read(buffer);
                }

                myOutput.close();
                myInput.close();
            }else{
                // Reads the request stored by HLanSoEditor.initSDK to decide whether to log.
                if(HLanSoEditor.instance().getBridaTixRequest().isDebug()){
                    Log.i("copyFile","CopyFileFromAssets.copyAssets() is not work. file existed");
                }
            }
            return outFileName;
        } catch (Exception e) {
            e.printStackTrace();
            if (myOutput != null) {
                new File(outFileName).delete();
            }
        } finally {
            if (myOutput != null) {
                try {
                    myOutput.close();
                } catch (IOException e) {
                }
            }
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    public static boolean isContentUriExists(Context context,Uri uri) {
        if(context==null){
            return false ;
        }
        if(uri==null){
            return false ;
        }
        ContentResolver cr = context.getContentResolver();
        try {
            // The URI counts as existing only if a read descriptor opens. It is closed at once,
            // and a failed close is ignored.
            AssetFileDescriptor afd = cr.openAssetFileDescriptor(uri, "r");
            if (afd == null) {
                return false;
            } else {
                try {
                    afd.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e) {
            return false;
        }
        return true ;
    }
}
