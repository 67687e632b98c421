/*
 * Stand-in for the MVPArt library: what to load into which ImageView. The app's ImageConfigImpl
 * extends it (its builder fills these fields) and overrides isCenterCrop/isCircle when it has them.
 */
package me.jessyan.art.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public boolean isCenterCrop() {
        return false;
    }

    public boolean isCircle() {
        return false;
    }
}
