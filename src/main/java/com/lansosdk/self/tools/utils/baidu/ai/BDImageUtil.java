/*
 * Converts image data between raw bytes, Base64 text and Bitmap, serving as the encode step before
 * an upload and the decode step after a reply. Every failure is printed and swallowed, so callers
 * get an empty string or null and never an exception.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.pritedex.base.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class BDImageUtil {
    /**
     * 将输入流中的图像数据读出，转换成Base64编码字符串
     */
    public static String imgToStr64(InputStream in) {
        // A null stream yields an empty string, which callers treat as the failure signal.
        if (in == null) {
            return "";
        }

        String dataStr = "";
        // 读取图片字节数组
        try {
            // The stream is read in chunks until it reports end of input.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 创建byte数组
            byte[] buf = new byte[4096];

            // 读取图片字节数组
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            in.close();

            dataStr = Base64Util.encode(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataStr;
    }

    public static String imgToStr64(String path) {
        // A missing path returns an empty string without opening a stream.
        if (!FileUtil.isFileExist(path)) {
            return "";
        }

        String dataStr = "";
        try {
            dataStr = imgToStr64(new FileInputStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataStr;
    }

    public static byte[] stringToBytes(String str) {
        byte[] bytes = null;
        try {
            // Decodes with Base64.DEFAULT and returns null when decoding throws.
            bytes = Base64.decode(str, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        Bitmap bt = null;
        try {
            // An empty array gives a null bitmap without calling the decoder. A null array throws
            // inside the try and also ends as null.
            if (bytes.length != 0) {
                bt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bt;
    }
}
