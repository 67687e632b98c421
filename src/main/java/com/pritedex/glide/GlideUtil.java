/*
 * Image loading through Glide. Every setter builds a GlideConfig and goes through setImage, which
 * picks the request manager from the host (Fragment, Activity, View or Context; destroyed
 * activities are skipped), then applies placeholder, crop or fit, rounded corners or circle,
 * blur, size, cache and cross-fade settings and the listener. getImageBitmap loads a Bitmap either
 * synchronously (call it off the main thread; null on failure) or with a main-thread callback.
 */
package com.pritedex.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pritedex.base.jk.OnListener;
import com.pritedex.glide.transform.StaticGifTransform;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared helper returned by instance(); the helper keeps no per-request state, so one
 * object serves every caller.
 */
public class GlideUtil {
    private static GlideUtil instance;

    /**
     * Creates the helper on the first call and returns that same object on every later call.
     */
    public static GlideUtil instance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /*[显示图片]---------------------------------------------------------------------------------*/

    public void setDefaultImage(Object host, Object model, ImageView imageView) {
        // Passes only host, model and view, so setImage falls back to fit-center, no placeholder
        // and GlideConfig's own defaults for cache and animation.
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView));
    }

    public void setDefaultImage(Object host, Object model, ImageView imageView, int defaultId) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView).setDefaultId(defaultId));
    }

    public void setDefaultImage(Object host, Object model, ImageView imageView, boolean isOpenAnim) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView).setShowAnim(isOpenAnim));
    }

    public void setDefaultImage(Object host, Object model, ImageView imageView, int defaultId, boolean isOpenAnim) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setDefaultId(defaultId).setShowAnim(isOpenAnim));
    }

    public void setDefaultImage(Object host, Object model, ImageView imageView, int defaultId, boolean isOpenAnim,
                                boolean isOpenShowAnim, OnLoadImageListener<Drawable> listener) {
        // The cross-fade is on if either flag is true; the listener gets the loaded Drawable or a
        // failure call.
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setDefaultId(defaultId).setShowAnim(isOpenAnim || isOpenShowAnim).setListener(listener));
    }

    /**
     * @param connerDp 圆角(dp)
     */
    public void setConnerImage(Object host, Object model, ImageView imageView, int connerDp) {
        // Uses no placeholder (0 makes setImage skip placeholder and error) and turns the
        // cross-fade on.
        setConnerImage(host, model, imageView, connerDp, 0, true);
    }

    public void setConnerImage(Object host, Object model, ImageView imageView, int connerDp, int defaultId) {
        setConnerImage(host, model, imageView, connerDp, defaultId, true);
    }

    public void setConnerImage(Object host, Object model, ImageView imageView, int connerDp, int defaultId, boolean isOpenAnim) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setConner(connerDp).setDefaultId(defaultId).setShowAnim(isOpenAnim));
    }

    /**
     * 指定加载尺寸的圆角图片
     */
    public void setConnerImage(Object host, Object model, ImageView imageView, int connerDp, int width, int height) {
        // Width and height set an override only when both are positive; otherwise Glide sizes the
        // load from the view.
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setConner(connerDp).setWidth(width).setHeight(height));
    }

    public void setCircleImage(Object host, Object model, ImageView imageView) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView).setCircle(true));
    }

    public void setCircleImage(Object host, Object model, ImageView imageView, int borderWidthDp) {
        setCircleImage(host, model, imageView);
    }

    /**
     * 模糊图片
     */
    public void setSimpleBlur(Object host, Object model, ImageView imageView) {
        // Passes the blur settings to GlideConfig as fractions; setImage adds a blur only when the
        // resulting getBlurSimpling() is above 1.
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setBlurRadioF(0.5f).setBlurSimplingF(0.04f));
    }

    public void setSimpleBlur(Object host, Object model, ImageView imageView, int defaultId, boolean isOpenAnim, boolean isCenterCrop) {
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setDefaultId(defaultId).setShowAnim(isOpenAnim).setCenterCrop(isCenterCrop)
                .setBlurRadioF(0.5f).setBlurSimplingF(0.04f));
    }

    /**
     * @param radius   模糊半径 1~25
     * @param sampling 先缩小的倍数
     */
    public void setSimpleBlur(Object host, Object model, ImageView imageView, int defaultId, int radius, int sampling) {
        // Maps the integer inputs to the same fractional scale as the other overloads. For
        // example, radius 13 gives (13-1)/25 = 0.48, and sampling 5 gives (5-1)/100 = 0.04, the
        // same sampling value setSimpleBlur uses.
        setImage(new GlideConfig().setContextObject(host).setResourceObject(model).setImageView(imageView)
                .setDefaultId(defaultId).setBlurRadioF((radius - 1) / 25f).setBlurSimplingF((sampling - 1) / 100f));
    }

    public void setImage(GlideConfig config) {
        ImageView imageView = config.getImageView();
        if (imageView == null) return;
        // With no host set, the ImageView itself is the host, so the request follows the view's
        // lifecycle.
        RequestManager manager = with(config.getContextObject() != null ? config.getContextObject() : imageView);
        // A null manager means the fragment has no context, the activity is finishing or
        // destroyed, the host type is unknown, or Glide threw; in each case nothing is loaded and
        // no listener is called.
        if (manager == null) return;
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        boolean isStatic = false;
        if (config.getBitmapTransformations() != null) {
            for (BitmapTransformation t : config.getBitmapTransformations()) {
                // Any StaticGifTransform in the list switches this load to the Bitmap path below.
                if (t instanceof StaticGifTransform) isStatic = true;
                transforms.add(t);
            }
        }
        // The crop goes in at index 0 so it runs before the caller's transformations.
        // MultiTransformation applies them in list order: crop, caller's transforms, blur, then
        // circle or corners.
        transforms.add(0, config.isCenterCrop() ? new CenterCrop() : new FitCenter());
        // A sampling of 1 or less would not shrink the image, so no blur is added.
        if (config.getBlurSimpling() > 1) {
            transforms.add(new BlurTransformation(config.getBlurRadio(), config.getBlurSimpling()));
        }
        // Circle wins over rounded corners when both are set. Either one is added last, so the
        // shape is cut from the final, already blurred image.
        if (config.isCircle()) {
            transforms.add(new CircleCrop());
        } else if (config.getConner() > 0) {
            float density = imageView.getResources().getDisplayMetrics().density;
            // Converts dp to whole pixels with rounding and a floor of 1 px. For example, 3 dp at
            // density 1.5 gives 4.5 + 0.5 = 5 px, and 8 dp at density 2.75 gives 22.5, which
            // truncates to 22 px.
            transforms.add(new RoundedCorners(Math.max(1, (int) (config.getConner() * density + 0.5f))));
        }
        RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(transforms));
        // A defaultId of 0 means no resource, so neither a placeholder nor an error image is set.
        if (config.getDefaultId() != 0) {
            options = options.placeholder(config.getDefaultId()).error(config.getDefaultId());
        }
        if (config.getWidth() > 0 && config.getHeight() > 0) {
            options = options.override(config.getWidth(), config.getHeight());
        }
        // Turning the cache off bypasses both the memory cache and the disk cache, so every call
        // fetches the model again.
        if (!config.isUseCache()) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (isStatic) {
            // Loading as a Bitmap decodes a single frame, so an animated image shows still. This
            // path applies no cross-fade setting.
            RequestBuilder<Bitmap> bitmapBuilder = manager.asBitmap().load(config.getResourceObject()).apply(options);
            OnLoadImageListener<Drawable> staticListener = config.getListener();
            if (staticListener != null) {
                bitmapBuilder = bitmapBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        staticListener.onFail();
                        // Returning false lets Glide go on and show the error image in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Wraps the bitmap so the listener gets the same Drawable type as on the
                        // animated path.
                        staticListener.onSuccess(new BitmapDrawable(imageView.getResources(), resource));
                        return false;
                    }
                });
            }
            // Returns here so the image is not loaded a second time through the Drawable builder.
            bitmapBuilder.into(imageView);
            return;
        }
        RequestBuilder<Drawable> builder = manager.load(config.getResourceObject()).apply(options);
        if (config.isShowAnim()) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        } else {
            // Without dontAnimate, Glide may still animate the Drawable by default; this shows it
            // at once.
            builder = builder.dontAnimate();
        }
        OnLoadImageListener<Drawable> listener = config.getListener();
        if (listener != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onFail();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onSuccess(resource);
                    // Returning false lets Glide still put the resource into the ImageView after
                    // the callback.
                    return false;
                }
            });
        }
        builder.into(imageView);
    }

    /*[获取Bitmap]-------------------------------------------------------------------------------*/

    /**
     * 同步获取，需在子线程调用；失败返回null
     */
    public Bitmap getImageBitmap(Context context, Object model) {
        try {
            // submit() with no size asks for the original dimensions, and get() blocks until the
            // load ends. Any exception, including a failed load or an interrupt, becomes null. The
            // application context keeps the load from being tied to an activity's lifecycle.
            return Glide.with(context.getApplicationContext()).asBitmap().load(model).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap getImageBitmap(Context context, Object model, int width, int height) {
        try {
            // Asks Glide to decode at the given width and height instead of the original size.
            return Glide.with(context.getApplicationContext()).asBitmap().load(model).submit(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 异步获取，主线程回调；失败回调null
     */
    public void getImageBitmap(Context context, Object model, OnListener<Bitmap> listener) {
        // Without a size, CustomTarget requests the original dimensions; the listener gets the
        // bitmap, or null on failure.
        Glide.with(context.getApplicationContext()).asBitmap().load(model).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onListen(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onListen(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private RequestManager with(Object host) {
        try {
            if (host instanceof Fragment) {
                Fragment f = (Fragment) host;
                // A fragment with no context is not attached, so null skips the load instead of
                // letting Glide throw.
                return f.getContext() == null ? null : Glide.with(f);
            }
            // Checked before the FragmentActivity and Activity cases because both are Activities;
            // Glide.with on a destroyed activity throws.
            if (host instanceof Activity && (((Activity) host).isFinishing() || ((Activity) host).isDestroyed())) {
                return null;
            }
            if (host instanceof FragmentActivity) return Glide.with((FragmentActivity) host);
            if (host instanceof Activity) return Glide.with((Activity) host);
            if (host instanceof View) return Glide.with((View) host);
            // Plain Contexts, such as the application context, fall through to here.
            if (host instanceof Context) return Glide.with((Context) host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 先按sampling缩小再做radius半径的均值模糊
     */
    static class BlurTransformation extends BitmapTransformation {
        private final int radius, sampling;

        BlurTransformation(int radius, int sampling) {
            // Clamped to at least 1, so the division by sampling and the blur window are never
            // zero.
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            // Each side is divided by sampling, with a floor of 1 px. For example, 1080x720 with
            // sampling 4 gives 270x180.
            int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
            Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            // Scaling the canvas by 1/sampling draws the whole source into the small bitmap; the
            // filter flag smooths the shrink.
            canvas.scale(1f / sampling, 1f / sampling);
            canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            boxBlur(pixels, w, h, radius);
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            // The small bitmap is returned to Glide as the result; the source is left untouched
            // for Glide to manage.
            return small;
        }

        /**
         * Splits the 2D box blur into a horizontal pass into tmp and a vertical pass back into p,
         * so p holds the result.
         */
        private static void boxBlur(int[] p, int w, int h, int r) {
            int[] tmp = new int[p.length];
            pass(p, tmp, w, h, r, true);
            pass(tmp, p, w, h, r, false);
        }

        private static void pass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
            // In a horizontal pass each line is a row of length w; in a vertical pass each line is
            // a column of length h.
            int lines = horizontal ? h : w, len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, rr = 0, g = 0, b = 0, n = 0;
                    // The window [i-r, i+r] is clipped at the edges, and n counts only the pixels
                    // inside it. For example, with r = 2 and i = 0, k runs over 0..2 and n = 3.
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        int c = src[horizontal ? line * w + k : k * w + line];
                        // Unsigned shift so alpha stays in 0..255 and does not sign-extend.
                        a += c >>> 24;
                        rr += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Each channel is the integer mean of its window, packed back as ARGB.
                    dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Radius and sampling go into the cache key, so different blur settings are cached
            // separately.
            messageDigest.update(("blur" + radius + "_" + sampling).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Equal settings mean an equal transformation; this matches hashCode and the disk key,
            // which Glide's memory cache keys depend on.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return ("blur" + radius + "_" + sampling).hashCode();
        }
    }
}
