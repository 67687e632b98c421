/*
 * Plain stand-in for the video engine SDK: a layer of a composition (a clip of the concatenated
 * main track, or an overlay). It keeps every value the code sets and reports it back; positions and
 * sizes are in composition pixels, the position being the layer's centre. Its host (the player)
 * lays out the main track, draws the layer and plays from a time when asked. While the engine is
 * unlicensed, reversing and thumbnails are refused (onCompleted(false), an empty list; see StandIn).
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.List;

public class LSOLayer implements ILayerInterface {
    /** What a layer needs of the composition that holds it. */
    public interface Host {
        int getCompWidth();

        int getCompHeight();

        /** View pixels per composition pixel. */
        float viewScale();

        /** Called after a change of timing or look. */
        void layerChanged(LSOLayer layer);

        /** Plays the composition from timeUs. */
        void playFrom(long timeUs);
    }

    private static final long IMAGE_US = 3_000_000L;
    private final Host host;
    private final LSOAsset asset;
    private final boolean concat;
    private Bitmap bitmap;
    private final int srcW, srcH;
    private float x, y, w, h, rotation, opacity = 1f, speed = 1f, volume = 1f, beauty, bgBlur;
    private float brightness = 1f, contrast = 1f, saturation = 1f, exposure = 1f, hue = 1f, sharp = 1f, whiteBalance = 1f;
    private long startUs, displayUs = -1, cutStartUs, cutEndUs, transitionUs;
    private boolean looping, mirrorX, mirrorY, selected, touchEnable = true, visible = true, reverse;
    private String tag = "", description, bgPath, transitionMaskPath;
    private int bgColor, mattingLevel;
    private Object userObject;
    private LanSongFilter filter;
    private LSOGreenMattingType matting = LSOGreenMattingType.NONE;
    private float[] cropPercent;
    private final List<LSOMosaicRect> mosaics = new ArrayList<>();
    private final List<LSOAnimation> animations = new ArrayList<>();
    private final List<LSOEffect> effects = new ArrayList<>();

    public LSOLayer(Host host, LSOAsset asset, boolean concat) {
        this.host = host;
        this.asset = asset;
        this.concat = concat;
        bitmap = asset.getBitmap();
        if (bitmap == null && asset.isImage()) bitmap = StandIn.decode(asset.getPath(), null);
        srcW = Math.max(1, asset.getWidth());
        srcH = Math.max(1, asset.getHeight());
        cutEndUs = asset.getDurationUs();
        if (!asset.isVideo()) displayUs = IMAGE_US;
        fit();
        x = host.getCompWidth() / 2f;
        y = host.getCompHeight() / 2f;
    }

    private void changed() {
        host.layerChanged(this);
    }

    // ---- what the layer is
    public int getLayerType() {
        return concat ? (asset.isVideo() ? 1 : 3) : (asset.isVideo() ? 2 : 4);
    }

    public boolean isConcatBitmapLayer() {
        return concat && !asset.isVideo();
    }

    public LSOAsset getAsset() {
        return asset;
    }

    public int getLayerWidth() {
        return srcW;
    }

    public int getLayerHeight() {
        return srcH;
    }

    // ---- timing
    public long getStartTimeOfComp() {
        return startUs;
    }

    public void setStartTimeOfComp(long us) {
        startUs = Math.max(0, us);
        changed();
    }

    public long getDisplayDurationUs() {
        if (displayUs >= 0) return displayUs;
        return (long) ((cutEndUs - cutStartUs) / speed);
    }

    public void setDisplayDurationUs(long us) {
        displayUs = Math.max(0, us);
        changed();
    }

    /** The length the thumbnail strip shows: the cut part of a video, the display time of a picture. */
    public long getThumbnailDurationUs() {
        return asset.isVideo() ? cutEndUs - cutStartUs : getDisplayDurationUs();
    }

    public long getCutStartTimeUs() {
        return cutStartUs;
    }

    public long getCutEndTimeUs() {
        return cutEndUs;
    }

    public void setCutDurationUs(long startUs, long endUs) {
        long max = asset.isVideo() ? asset.getDurationUs() : Long.MAX_VALUE;
        cutStartUs = Math.max(0, Math.min(startUs, max));
        cutEndUs = Math.max(cutStartUs, Math.min(endUs, max));
        if (asset.isVideo()) displayUs = -1;
        changed();
    }

    public void setVideoSpeed(float s) {
        if (s > 0) speed = s;
        displayUs = asset.isVideo() ? -1 : displayUs;
        changed();
    }

    public float getVideoSpeed() {
        return speed;
    }

    public void setLooping(boolean loop) {
        looping = loop;
    }

    public boolean isActiveAt(long us) {
        return visible && us >= startUs && us < startUs + getDisplayDurationUs();
    }

    // ---- geometry
    public float getPositionX() {
        return x;
    }

    public float getPositionY() {
        return y;
    }

    public void setPosition(float px, float py) {
        x = px;
        y = py;
        changed();
    }

    public void setPosition(LSOLayerPosition p) {
        int cw = host.getCompWidth(), ch = host.getCompHeight(), o = p.ordinal();
        float px = o % 3 == 0 ? w / 2 : o % 3 == 1 ? cw / 2f : cw - w / 2;
        float py = o / 3 == 0 ? h / 2 : o / 3 == 1 ? ch / 2f : ch - h / 2;
        setPosition(px, py);
    }

    public float getScaleWidth() {
        return w;
    }

    public float getScaleHeight() {
        return h;
    }

    public void setScaledValue(float sw, float sh) {
        w = sw;
        h = sh;
        changed();
    }

    /** Main-track clips fit the composition; overlays take their own size, shrunk to fit. */
    public void resetScaleSize() {
        fit();
        changed();
    }

    private void fit() {
        float cw = Math.max(1, host.getCompWidth()), ch = Math.max(1, host.getCompHeight());
        float k = Math.min(cw / srcW, ch / srcH);
        if (!concat) k = Math.min(1f, k);
        w = srcW * k;
        h = srcH * k;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degree) {
        rotation = degree;
        changed();
    }

    public void setTouchRotateAngle(float degree) {
        setRotation(degree);
    }

    public void setLayerMirror(boolean x, boolean y) {
        mirrorX = x;
        mirrorY = y;
        changed();
    }

    public void cancelLayerMirror() {
        setLayerMirror(false, false);
    }

    public boolean isMirrorX() {
        return mirrorX;
    }

    public boolean isMirrorY() {
        return mirrorY;
    }

    @Override
    public LSOPoint getCenterPositionInView() {
        float s = host.viewScale();
        return new LSOPoint(x * s, y * s);
    }

    public LSORect getCurrentRectInView() {
        float s = host.viewScale();
        return new LSORect((x - w / 2) * s, (y - h / 2) * s, w * s, h * s);
    }

    /** Crop of the source, as fractions (x, y, width, height); null for none. */
    public void setCropRectPercent(float[] rect) {
        cropPercent = rect;
        changed();
    }

    // ---- look
    public float getOpacityPercent() {
        return opacity;
    }

    public void setOpacityPercent(float v) {
        opacity = Math.max(0, Math.min(1, v));
        changed();
    }

    public void setVisibility(boolean v) {
        visible = v;
        changed();
    }

    public void setFilter(LanSongFilter f) {
        filter = f;
        changed();
    }

    public void setBeautyLevel(float v) {
        beauty = v;
    }

    public float getBeautyLevel() {
        return beauty;
    }

    public void setBrightnessPercent2X(float v) {
        brightness = v;
    }

    public float getBrightnessPercent2X() {
        return brightness;
    }

    public void setContrastFilterPercent2X(float v) {
        contrast = v;
    }

    public float getContrastFilterPercent2X() {
        return contrast;
    }

    public void setSaturationFilterPercent2X(float v) {
        saturation = v;
    }

    public float getSaturationFilterPercent2X() {
        return saturation;
    }

    public void setExposurePercent2X(float v) {
        exposure = v;
    }

    public float getExposurePercent2X() {
        return exposure;
    }

    public void setHueFilterPercent2X(float v) {
        hue = v;
    }

    public float getHueFilterPercent2X() {
        return hue;
    }

    public void setSharpFilterPercent2X(float v) {
        sharp = v;
    }

    public float getSharpFilterPercent2X() {
        return sharp;
    }

    public void setWhiteBalanceFilterPercent2X(float v) {
        whiteBalance = v;
    }

    public float getWhiteBalanceFilterPercent2X() {
        return whiteBalance;
    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        matting = type;
    }

    public boolean isGreenMatting() {
        return matting != LSOGreenMattingType.NONE;
    }

    public void cancelGreenMatting() {
        matting = LSOGreenMattingType.NONE;
    }

    public void setGreenMattingLevel(int level) {
        mattingLevel = level;
    }

    public void setBackGroundBitmap(String path) {
        bgPath = path;
        changed();
    }

    public void setBackGroundBlurLevel(float level) {
        bgBlur = level;
    }

    public void setBackGroundColor(int color) {
        bgColor = color;
        changed();
    }

    public void switchBitmapWithRecycle(Bitmap b, boolean recycle) {
        if (b == null) return;
        if (bitmap != null) {
            w = w * b.getWidth() / Math.max(1, bitmap.getWidth());
            h = h * b.getHeight() / Math.max(1, bitmap.getHeight());
        }
        bitmap = b;
        changed();
    }

    // ---- audio
    public void setAudioVolume(float v) {
        volume = v;
    }

    public float getAudioVolume() {
        return volume;
    }

    // ---- state the app keeps on the layer
    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String t) {
        tag = t;
    }

    public void setDescription(String d) {
        description = d;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object o) {
        userObject = o;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean s) {
        selected = s;
        changed();
    }

    public boolean getTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean e) {
        touchEnable = e;
    }

    // ---- mosaic, animations, effects, transition
    public LSOMosaicRect addMosaicRect() {
        LSOMosaicRect r = new LSOMosaicRect();
        mosaics.add(r);
        return r;
    }

    public void removeMosaicRect(LSOMosaicRect r) {
        mosaics.remove(r);
    }

    public void removeAllMosaicRect() {
        mosaics.clear();
    }

    public LSOAnimation addAnimationAtCompTimeUs(String path, long compTimeUs) {
        LSOAnimation a = new LSOAnimation(path, compTimeUs);
        animations.add(a);
        return a;
    }

    public LSOAnimation setAnimationAtLayerHead(String path) {
        return addAnimationAtCompTimeUs(path, startUs);
    }

    public LSOAnimation setAnimationAtLayerEnd(String path) {
        LSOAnimation a = addAnimationAtCompTimeUs(path, 0);
        a.startUs = Math.max(startUs, startUs + getDisplayDurationUs() - a.getDisplayDurationUs());
        return a;
    }

    public void playAnimation(LSOAnimation a) {
        if (a != null) host.playFrom(a.startUs);
    }

    public void removeAnimation(LSOAnimation a) {
        animations.remove(a);
    }

    public void removeAllAnimationList() {
        animations.clear();
    }

    public LSOEffect addEffectAtCompTimeUs(String path, long compTimeUs) {
        LSOEffect e = new LSOEffect(path, compTimeUs);
        effects.add(e);
        return e;
    }

    public void playEffect(LSOEffect e) {
        if (e != null) host.playFrom(e.getStartTimeOfComp());
    }

    public void removeEffect(LSOEffect e) {
        effects.remove(e);
    }

    public void setTransitionMaskPath(String path) {
        transitionMaskPath = path;
    }

    public void setTransitionDurationUs(long us) {
        transitionUs = us;
    }

    /** Where the transition starts, from the clip's start; 0 without a transition. */
    public long getTransitionStartTimeOfComp() {
        return transitionUs > 0 ? Math.max(0, getDisplayDurationUs() - transitionUs) : 0;
    }

    /** Plays the end of this clip, where its transition runs. */
    public void playTransition() {
        host.playFrom(Math.max(startUs, startUs + getDisplayDurationUs() - Math.max(transitionUs, 1_000_000L)));
    }

    public void cancelTransition() {
        transitionMaskPath = null;
        transitionUs = 0;
    }

    // ---- reverse, thumbnails
    public boolean isVideoReverse() {
        return reverse;
    }

    public void setVideoReverseAsync(final boolean rev, final OnVideoReverseListener l) {
        if (StandIn.refused("LSOLayer: reverse")) {
            StandIn.post(() -> {
                if (l != null) l.onCompleted(false);
            });
            return;
        }
        StandIn.run(getDisplayDurationUs(), (pts, percent) -> {
            if (l != null) l.reverseProgress(percent);
        }, () -> {
            reverse = asset.isVideo() && rev;
            changed();
            if (l != null) l.onCompleted(asset.isVideo());
        });
    }

    /** A picture of the layer at timeUs of its own (cut) time, height 120 px. */
    private Bitmap thumbnail(long timeUs) {
        int th = 120, tw = Math.max(1, th * srcW / srcH);
        if (bitmap != null) return StandIn.fit(bitmap, tw, th);
        long t = reverse ? cutEndUs - timeUs : cutStartUs + timeUs;
        return StandIn.frame(asset.getPath(), t, tw, th);
    }

    /** One thumbnail a second of the strip, delivered one by one on the main thread. */
    public void getThumbnailAsync(final OnLanSongSDKThumbnailBitmapListener l) {
        if (StandIn.refused("LSOLayer: thumbnails")) {
            StandIn.post(() -> l.onCompleted(false));
            return;
        }
        final int n = (int) Math.max(1, Math.ceil(getThumbnailDurationUs() / 1e6));
        new Runnable() {
            int i;

            @Override
            public void run() {
                if (i < n) {
                    l.onThumbnailBitmap(thumbnail(i * 1_000_000L));
                    i++;
                    StandIn.post(this);
                } else {
                    l.onCompleted(true);
                }
            }
        }.run();
    }

    public List<Bitmap> getThumbnailListWithCount(int count) {
        List<Bitmap> list = new ArrayList<>();
        if (StandIn.refused("LSOLayer: thumbnails")) return list;
        for (int i = 0; i < count; i++) list.add(thumbnail(getThumbnailDurationUs() * i / Math.max(1, count)));
        return list;
    }

    /** Draws the layer's picture (a picture layer's bitmap) at its place on a view of the given scale. */
    public void draw(Canvas c, float s, Paint p) {
        if (bitmap == null || bitmap.isRecycled()) return;
        c.save();
        c.translate(x * s, y * s);
        c.rotate(rotation);
        c.scale(mirrorX ? -1 : 1, mirrorY ? -1 : 1);
        p.setAlpha((int) (opacity * 255));
        c.drawBitmap(bitmap, null, new RectF(-w * s / 2, -h * s / 2, w * s / 2, h * s / 2), p);
        c.restore();
    }

    /** True when the view point (vx, vy) falls on the layer. */
    public boolean contains(float vx, float vy, float s) {
        double r = Math.toRadians(-rotation), dx = vx / s - x, dy = vy / s - y;
        double lx = dx * Math.cos(r) - dy * Math.sin(r), ly = dx * Math.sin(r) + dy * Math.cos(r);
        return Math.abs(lx) <= w / 2 && Math.abs(ly) <= h / 2;
    }
}
