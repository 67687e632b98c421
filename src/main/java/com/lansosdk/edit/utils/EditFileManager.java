/*
 * Media file helpers. A lazily built singleton captures the application context and content
 * resolver. Static methods check whether a file exists, whether a path has an image extension, and
 * fetch video thumbnails. Instance methods convert bitmaps to PNG bytes and back.
 */
package com.lansosdk.edit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.pritedex.base.app.APP;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditFileManager {
	
	private static ContentResolver mContentResolver;
	
	private static Context mContext;
	
    private static EditFileManager mInstance;
    private static Object mLock = new Object();

    
    /**
     * Double-checked locking. The context and resolver are assigned only inside the lock on first
     * creation, so any code relying on mContentResolver needs getInstance to have run once.
     */
    public static EditFileManager getInstance()
    {
    	if(mInstance == null)
    	{
    		synchronized (mLock)
    		{
    			if(mInstance == null)
    			{
    				mInstance = new EditFileManager();
    				mContext=APP.getContext();
    				mContentResolver=mContext.getContentResolver();
    			}
    		}
    	}
    	return mInstance;
    }

	private EditFileManager() {
	}
	
	public static boolean isExists(String path)
	{
		File file =new File(path);
		return file.exists();
	}

    /**
     * Asks MediaStore for the micro-size thumbnail of the video with this media id, decoded as
     * ARGB_8888, and returns whatever bitmap MediaStore gives.
     */
    public static Bitmap getVideoThumbnail(Context context, long id){
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //这里选择微型图片
        bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, options);
        return bitmap;
    }
	
	public byte[] bitmapToByte(Bitmap bm)
	{
		byte[] result = null;
		// Null or recycled bitmaps give null instead of bytes; PNG is lossless, so the quality
		// value of 100 has no effect.
		if (bm != null && !bm.isRecycled())
		{
			ByteArrayOutputStream ou = new ByteArrayOutputStream();
			 bm.compress(Bitmap.CompressFormat.PNG, 100, ou);
			result = ou.toByteArray();
		}
		return result;
	}
	
	public Bitmap byteToBitmap(byte[] result)
	{
		// Decodes the whole array; a null array throws NullPointerException on result.length.
		return BitmapFactory.decodeByteArray(result, 0, result.length);
	}
	
	/**
	 * 判断文件path是否为图片.
	 */
	public static boolean isImage(String path)
	{
		String suffix = getFileSuffix(path);
		if("jpg".equalsIgnoreCase(suffix) || "JPEG".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix) || "WebP".equalsIgnoreCase(suffix))
		{
			return true;
		}
		return false;
	}
	
	private static String getFileSuffix(String fileName)
	{
		if(fileName == null)
		{
			return "";
		}
		// Uses the last dot anywhere in the path, so "clip.mp4" gives "mp4", while a name with no
		// dot gives "", which isImage rejects.
		if(fileName.lastIndexOf('.') > -1 )
			return fileName.substring( fileName.lastIndexOf('.') + 1);
		return "";	
	}
}
