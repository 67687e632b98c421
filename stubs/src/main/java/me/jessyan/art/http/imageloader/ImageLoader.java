/*
 * Stand-in for the MVPArt library: loads images through a strategy; the default strategy is Glide.
 */
package me.jessyan.art.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {
    public interface BaseImageLoaderStrategy<T extends ImageConfig> {
        void loadImage(Context context, T config);
    }

    /** Glide: url into imageView, with the placeholder, error picture and crops the config asks for. */
    public static final class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {
        @Override
        public void loadImage(Context context, ImageConfig config) {
            if (config.getImageView() == null) {
                throw new NullPointerException("ImageView is required");
            }
            RequestOptions options = new RequestOptions();
            if (config.getPlaceholder() != 0) options = options.placeholder(config.getPlaceholder());
            if (config.getErrorPic() != 0) options = options.error(config.getErrorPic());
            if (config.isCenterCrop() && config.isCircle()) {
                options = options.transform(new CenterCrop(), new CircleCrop());
            } else if (config.isCenterCrop()) {
                options = options.centerCrop();
            } else if (config.isCircle()) {
                options = options.circleCrop();
            }
            Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
        }
    }

    /**
     * This stub fixes the strategy to Glide and offers no way to swap it and no clear method,
     * whereas the library's ImageLoader is given its strategy by injection and can change it
     * through setLoadImgStrategy.
     */
    private final BaseImageLoaderStrategy<ImageConfig> mStrategy = new GlideImageLoaderStrategy();

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
