/*
 * Bitmap helpers: image size reading, saving, cutting into a grid, and producing a copy of an
 * image that fits size limits (for upload to image services).
 */
package com.pritedex.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pritedex.base.app.APP;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
    /**
     * Lazily created shared instance; the class keeps no other state.
     */
    private static ImageUtil instance;

    public static ImageUtil instance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    /**
     * 以当前时间命名的jpg文件名
     */
    public String getImageJpgName() {
        // Uses a millisecond timestamp, so two calls in the same millisecond give the same name.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * @return {宽, 高}，读取失败为{0, 0}
     */
    public int[] getImageSizes(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads the header without allocating pixels; on failure the out
        // sizes stay -1 and are clamped to 0.
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    public boolean saveImageToLocalAsPng(String dir, String name, Bitmap bitmap) {
        return save(new File(dir, name), bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    public boolean saveImageToLocalAsJpg(String dir, String name, Bitmap bitmap, int quality) {
        return save(new File(dir, name), bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    private boolean save(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The compress result is not checked; true means the stream was written and closed
            // without an exception.
            bitmap.compress(format, quality, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把图片切成 rows 行 columns 列，按行优先保存到缓存目录
     *
     * @return 每一块的文件路径
     */
    public String[] cropImage(Bitmap bitmap, int rows, int columns) {
        if (bitmap == null || rows <= 0 || columns <= 0) return new String[0];
        // Integer division drops leftover pixels: a width of 1000 with 3 columns gives 333-pixel
        // pieces, and the last column of pixels is never saved.
        int w = bitmap.getWidth() / columns, h = bitmap.getHeight() / rows;
        String[] result = new String[rows * columns];
        String dir = new File(APP.getContext().getCacheDir(), "crop").getAbsolutePath();
        long time = System.currentTimeMillis();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                Bitmap piece = Bitmap.createBitmap(bitmap, c * w, r * h, w, h);
                // All pieces share one timestamp and are named time_row_column.jpg; the returned
                // path is filled in even if saving failed.
                File file = new File(dir, time + "_" + r + "_" + c + ".jpg");
                save(file, piece, Bitmap.CompressFormat.JPEG, 95);
                result[r * columns + c] = file.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * 检查图片的文件大小和宽高，不符合时按比例缩放并压缩到缓存中的新文件
     *
     * @param maxSize      最大字节数
     * @param minSizePixes 最短边的最小像素
     * @param maxSizePixes 最长边的最大像素
     * @param maxValue     宽*高的最大值
     * @return 符合要求的图片路径；读取失败返回null
     */
    public String checkImageFileSizeAndWidthHeight(String path, int maxSize, int minSizePixes, int maxSizePixes, long maxValue) {
        File file = new File(path);
        int[] size = getImageSizes(path);
        int w = size[0], h = size[1];
        if (w <= 0 || h <= 0) return null;
        float scale = 1f;
        // Worked case 4000x3000 with maxSizePixes 2000: scale 0.5 gives 2000x1500; with maxValue
        // 2000000 the product 3000000 is too big, so scale becomes sqrt(2000000/12000000) ≈ 0.408,
        // about 1633x1224.
        if (maxSizePixes > 0 && Math.max(w, h) * scale > maxSizePixes) scale = maxSizePixes * 1f / Math.max(w, h);
        if (maxValue > 0 && (long) (w * scale) * (long) (h * scale) > maxValue) {
            // Recomputed from the original w*h, replacing the earlier scale, which this step can
            // only lower.
            scale = (float) Math.sqrt(maxValue * 1.0 / ((long) w * h));
        }
        // Applied last, so the minimum short side wins over both upper limits and can enlarge the
        // image: 100x50 with minSizePixes 100 gives scale 2, or 200x100.
        if (minSizePixes > 0 && Math.min(w, h) * scale < minSizePixes) scale = minSizePixes * 1f / Math.min(w, h);
        // When no scaling is needed and the file is within maxSize (or maxSize is 0 or less), the
        // original path is returned untouched.
        if (scale == 1f && (maxSize <= 0 || file.length() <= maxSize)) {
            return path;
        }
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return null;
        Bitmap dst = scale == 1f ? src : Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        // The output is always a new JPEG in the cache directory, whatever the input format.
        File out = new File(APP.getContext().getCacheDir(), "check_" + System.currentTimeMillis() + ".jpg");
        int quality = 95;
        do {
            save(out, dst, Bitmap.CompressFormat.JPEG, quality);
            // Tries quality 95, 85 … 15, nine saves at most; the last file is returned even if it
            // is still over maxSize.
            quality -= 10;
        } while (maxSize > 0 && out.length() > maxSize && quality > 10);
        return out.getAbsolutePath();
    }
}
