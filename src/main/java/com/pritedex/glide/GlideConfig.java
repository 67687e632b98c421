/*
 * Holds the options for one image load in a single mutable object: every setter stores its
 * argument and returns this so calls can be chained, and the getters hand the same values back.
 * Nothing here loads an image or checks that options fit together; only the two blur setters
 * convert and clamp their input. Until set, center crop, animation and caching are on, circle is
 * off, corner is 0, blur radius is 25, blur sampling is 1, and width and height are -1.
 */
package com.pritedex.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 加载图片配置
 */

public class GlideConfig {
    //图片变换
    private BitmapTransformation[] bitmapTransformations;
    //效果
    private boolean isCenterCrop = true;
    private boolean isShowAnim = true;
    //是否圆形图片
    private boolean isCircle = false;
    //是否使用缓存
    private boolean isUseCache = true;
    //圆角角度
    private int conner = 0;
    //模糊范围，默认 25
    private int blurRadio = 25;
    //模糊比率（分辨率），默认 1
    private int blurSimpling = 1;
    //宽高
    private int width = -1;
    /**
     * Both stay -1 until setWidth or setHeight is called; neither setter checks its range, so 0 or
     * negative values are stored as given.
     */
    private int height = -1;

    //上下文对象
    private Object contextObject;
    //资源文件
    private Object resourceObject;
    //设置要显示的控件
    private ImageView imageView;
    //默认图片
    private int defaultId;

    //对外监听
    private OnLoadImageListener<Drawable> listener;

    public GlideConfig() {
    }

    /**
     * 设置图片变换
     * @return
     */
    public GlideConfig setBitmapTransformations(BitmapTransformation... bitmapTransformations) {
        // Because of varargs, calling with no arguments stores an empty array rather than null,
        // and passing an existing array stores that same array, so later writes to it show through
        // the getter.
        this.bitmapTransformations = bitmapTransformations;
        return this;
    }
    public BitmapTransformation[] getBitmapTransformations() {
        return bitmapTransformations;
    }



    /**
     * 上下文
     * @param contextObject
     * @return
     */
    public GlideConfig setContextObject(Object contextObject) {
        this.contextObject = contextObject;
        return this;
    }

    /**
     * 资源文件
     * @param resourceObject
     * @return
     */
    public GlideConfig setResourceObject(Object resourceObject) {
        this.resourceObject = resourceObject;
        return this;
    }

    /**
     * 设置要加载图片的控件
     * @param imageView
     * @return
     */
    public GlideConfig setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /**
     * 默认图片
     * @param defaultId
     * @return
     */
    public GlideConfig setDefaultId(int defaultId) {
        this.defaultId = defaultId;
        return this;
    }

    /**
     * 是否使用中间裁剪
     * @param centerCrop
     * @return
     */
    public GlideConfig setCenterCrop(boolean centerCrop) {
        isCenterCrop = centerCrop;
        return this;
    }

    /**
     * 是否显示加载动画
     * @param showAnim
     * @return
     */
    public GlideConfig setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
        return this;
    }

    /**
     * 是否裁剪成圆形
     * @param circle
     * @return
     */
    public GlideConfig setCircle(boolean circle) {
        isCircle = circle;
        return this;
    }

    /**
     * 是否使用缓存
     * @param useCache
     * @return
     */
    public GlideConfig setUseCache(boolean useCache) {
        isUseCache = useCache;
        return this;
    }

    /**
     * 设置圆角角度
     * @param conner
     * @return
     */
    public GlideConfig setConner(int conner) {
        // Stored unchanged, with no clamping, unlike the blur setters below.
        this.conner = conner;
        return this;
    }

    /**
     * 配置图片模糊度，值在 0~1 之间，值越大越模糊
     * @param radio
     * @return
     */
    public GlideConfig setBlurRadioF(float radio) {
        // Scales the input by 25, adds 1 and truncates toward zero, then clamps to 1..25: 0 gives
        // 1, 0.5 gives 13 (13.5 truncated), 1 gives 26 and is clamped to 25, and -1 gives -24 and
        // is raised to 1.
        blurRadio = (int)(25 * radio + 1);
        if (blurRadio < 1) {
            blurRadio = 1;
        }
        if (blurRadio > 25) {
            blurRadio = 25;
        }
        return this;
    }
    /**
     * 设置模糊分辨率倍数，结果限制在 1~25 之间
     * @param simpling
     * @return
     */
    public GlideConfig setBlurSimplingF(float simpling) {
        // Uses a factor of 100 instead of 25 before the same 1..25 clamp, so only small inputs
        // give distinct values: 0 gives 1, 0.1 gives 11, and 0.5 gives 51, which is clamped to 25;
        // any input from about 0.24 up ends at 25.
        blurSimpling = (int)(100 * simpling + 1);
        if (blurSimpling < 1) {
            blurSimpling = 1;
        }
        if (blurSimpling > 25) {
            blurSimpling = 25;
        }
        return this;
    }

    /**
     * 设置图片宽度，默认 -1
     * @param width
     * @return
     */
    public GlideConfig setWidth(int width) {
        this.width = width;
        return this;
    }
    /**
     * Same as setWidth: stored unchecked and -1 until called.
     */
    public GlideConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置监听
     * @param listener
     * @return
     */
    public GlideConfig setListener(OnLoadImageListener<Drawable> listener) {
        // Only one listener is kept: a second call replaces the first, and null clears it.
        this.listener = listener;
        return this;
    }


    /**
     * The getters return the stored values and references as they are, with nothing filled in
     * beyond the field initializers.
     */
    public Object getContextObject() {
        return contextObject;
    }
    public Object getResourceObject() {
        return resourceObject;
    }
    public ImageView getImageView() {
        return imageView;
    }
    public int getDefaultId() {
        return defaultId;
    }
    public boolean isCenterCrop() {
        return isCenterCrop;
    }
    public boolean isShowAnim() {
        return isShowAnim;
    }
    public boolean isCircle() {
        return isCircle;
    }
    public boolean isUseCache() {
        return isUseCache;
    }
    public int getConner() {
        return conner;
    }
    public int getBlurRadio() {
        return blurRadio;
    }
    public int getBlurSimpling() {
        return blurSimpling;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public OnLoadImageListener<Drawable> getListener() {
        return listener;
    }
}
