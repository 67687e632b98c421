/*
 * What MVPArt's image loader should load for the card screens: the URL, the target ImageView, a
 * placeholder and error picture, and whether to center-crop and/or crop to a circle. Built with
 * ImageConfigImpl.builder()...build().
 */
package com.video.edit.skt.card.glide;

import android.widget.ImageView;

import me.jessyan.art.http.imageloader.ImageConfig;

/**
 * Only Builder.build can create an instance, since the constructor is private, and no setters
 * exist here, so the two crop flags never change after build.
 */
public class ImageConfigImpl extends ImageConfig {
    private final boolean isCenterCrop;
    private final boolean isCircle;

    /**
     * Copies the builder's values at build time, so later calls on the same Builder change neither
     * this object nor any config built before. url, imageView, placeholder and errorPic are fields
     * inherited from ImageConfig.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Overrides ImageConfig's method, so code that holds only the base type still reads the
     * builder's choice.
     */
    @Override
    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    @Override
    public boolean isCircle() {
        return isCircle;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private boolean isCenterCrop;
        private boolean isCircle;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        /**
         * Only imageView is checked. For example, builder().imageView(v).build() gives url null,
         * placeholder 0, errorPic 0 and both flags false. The same Builder can be changed and
         * built again.
         */
        public ImageConfigImpl build() {
            if (imageView == null) throw new IllegalStateException("imageView is required");
            return new ImageConfigImpl(this);
        }
    }
}
