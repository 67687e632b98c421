/*
 * Renders a string into an ARGB_8888 Bitmap. The setters fill the style fields, and textAsBitmap
 * reads them to lay the text out with StaticLayout and paint it. It draws the filled text first,
 * then an optional stroked copy on top as an outline. textAsBitmap writes width and height back
 * into the fields. So getHeight is only meaningful after a render, and a derived width carries
 * over into later calls.
 */
package com.lansosdk.edit.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.IOException;

public class EditTextPictureFactory {
	
	/**
	 * Shorthands for Layout.Alignment values; textAsBitmap itself always lays out with CENTER.
	 */
	public static final Layout.Alignment CENTER=Layout.Alignment.ALIGN_CENTER;
	public static final Layout.Alignment NORMAL=Layout.Alignment.ALIGN_NORMAL;
	public static final Layout.Alignment OPPOSITE=Layout.Alignment.ALIGN_OPPOSITE;

	private String result;
	
	private int textColor=Color.WHITE;
	private int shadowColor= Color.TRANSPARENT;
	private int borderColor=Color.TRANSPARENT;

	private int borderSize=0;
	/**
	 * Text size in pixels; it is also the per-character width estimate and the minimum bitmap
	 * height in textAsBitmap.
	 */
	private float textSize= 64;
	/**
	 * Alpha from 0 to 255, set on both paints after their colours and used in place of a
	 * non-transparent background's own alpha.
	 */
	private int textAlpha = 255;
	
	private int backgroundColor = Color.TRANSPARENT;
	
	private int width;
	/**
	 * Caps only the derived width; zero means no cap, and an explicit width is never clamped.
	 */
	private int maxWidth;
	private int height;
	
	private float textDx=0;
	private float textDy=0;
	
	private float spacingMult=1.0f;
	private float spacingAdd=0.0f;
	
	private boolean isWrap=false;
	
	private boolean isSaveSd=false;
	public EditTextPictureFactory() {
	}

	public Bitmap textAsBitmap(String result) { 
		
		this.result=result;

        TextPaint textPaint = new TextPaint();     
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Blur radius 8 with a 5-pixel down-right offset; with the default transparent shadowColor
        // no shadow shows.
        textPaint.setShadowLayer(8,5,5, shadowColor); 
        textPaint.setAlpha(textAlpha);
       
        // This paint draws only the outline, using borderSize as the stroke width and the same
        // text size, so its glyphs line up with the fill layout.
        TextPaint paint2=new TextPaint();
        paint2.setAntiAlias(true);
        paint2.setColor(borderColor);
        paint2.setTextSize(textSize);
        paint2.setStrokeWidth(borderSize);
        paint2.setStyle(Paint.Style.STROKE); 
        paint2.setAlpha(textAlpha);
   
        
        StaticLayout layout,layout2;
        
      // Example: "abc" at size 64 gives 3*64+20 = 212, and with maxWidth 150 it becomes 150. The
      // value is stored, so later calls keep it until setWidth(0).
      if(width==0){                  //if not set specific width, then use exactly width.
    	 width=(int) (result.length()*textSize + 20);
    	 
    	 if(maxWidth!=0 && width >maxWidth){
    		 width =maxWidth;
    	 }
      }
        // The layouts wrap at width+10 while the bitmap is width+20 wide. Both layouts share every
        // parameter, so their lines break at the same points.
        layout=new StaticLayout(result, textPaint, width+10, CENTER, spacingMult, spacingAdd, true);
        layout2=new StaticLayout(result, paint2, width+10, CENTER, spacingMult, spacingAdd, true);
        
        // Keeps the bitmap at least one text size tall, and Bitmap.createBitmap rejects a zero
        // height.
        int h=(int) Math.max(layout.getHeight(),textSize);
        height=h;
        Bitmap bitmap=Bitmap.createBitmap(width+20,h, Bitmap.Config.ARGB_8888);
        
        Canvas canvas=new Canvas(bitmap);
        canvas.translate(textDx,  textDy);

        // drawColor fills the whole clip and ignores the translation. A coloured background takes
        // textAlpha instead of its own alpha.
        if(backgroundColor==Color.TRANSPARENT){
        	canvas.drawColor(backgroundColor);//设置画布背景颜色
        }else{
        	canvas.drawARGB(textAlpha, Color.red(backgroundColor),Color.green(backgroundColor),Color.blue(backgroundColor));
        }
    
       
        layout.draw(canvas);
        

        // The outline is drawn after the fill, so it sits over the text edges.
        if(borderColor!=Color.TRANSPARENT && borderSize!=0){
        	canvas.drawColor(Color.TRANSPARENT);
        	layout2.draw(canvas);
            
        }

		return bitmap;
	}
	/**
	 * Returns true only if the asset folder at path lists an entry equal to the trimmed name; an
	 * IOException yields false.
	 */
	private boolean bAssetsFile(Context context,String path,String name){
		AssetManager assets=context.getAssets();
		try {
			String[] names=assets.list(path);

			for(int i=0;i<names.length;i++){
				if(names[i].equals(name.trim())){
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}
	
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}


	public int getTextAlpha() {
		return textAlpha;
	}

	public void setTextAlpha(int textAlpha) {
		this.textAlpha = textAlpha;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getWidth() {
		return width;
	}

	
	public void setWidth(int width) {
		this.width = width;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
	/**
	 * 得到实际的高度,所以这个函数,千万不要随意调用,需要在计算完生成后进行.
	 * @return
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}


	public float getTextDx() {
		return textDx;
	}

	public void setTextDx(float textDx) {
		this.textDx = textDx;
	}

	public float getTextDy() {
		return textDy;
	}

	public void setTextDy(float textDy) {
		this.textDy = textDy;
	}

	public boolean isWrap() {
		return isWrap;
	}

	public void setWrap(boolean isWrap) {
		this.isWrap = isWrap;
	}

	public boolean isSaveSd() {
		return isSaveSd;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
