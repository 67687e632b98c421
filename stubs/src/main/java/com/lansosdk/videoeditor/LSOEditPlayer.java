/*
 * Plain stand-in for the video engine SDK: the editing player, a FrameLayout. It holds the
 * composition (main-track clips laid end to end, overlays, audio tracks), keeps what the code sets,
 * plays by moving its clock on the main thread (reporting progress, frames and completion), draws
 * the picture layers, moves/scales/rotates a touched layer, and exports: the first video clip's file
 * copied, or for a composition of pictures the current frame written as a PNG picture. While the
 * engine is unlicensed it neither plays, draws nor exports: start and startExport report
 * ERROR_NO_LICENCE to the error listener (see StandIn); the composition is still built and kept.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnAddAssetProgressListener;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnLanSongSDKBeforeRenderFrameListener;
import com.lansosdk.box.OnLanSongSDKDurationChangedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKLayerTouchEventListener;
import com.lansosdk.box.OnLanSongSDKPlayCompletedListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.box.OnLanSongSDKUserSelectedLayerListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.box.StandIn;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LSOEditPlayer extends FrameLayout implements LSOLayer.Host {
    private static final long FRAME_US = 40_000L;
    private final List<LSOAsset> assets = new ArrayList<>();
    private final List<LSOLayer> concat = new ArrayList<>(), overlays = new ArrayList<>();
    private final List<LSOAudioLayer> audios = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Runnable tick = this::tick;
    private int inputW, inputH, compW, compH;
    private long currentUs, durationUs;
    private boolean running, playing, loop, touchDisabled, inLayout;
    private LSOLayer background;
    private LSOLayer selectLayer, touchLayer;
    private StandIn.Job exportJob;
    private float lastX, lastY, lastDist, lastAngle;
    private OnLanSongSDKErrorListener errorListener;
    private OnLanSongSDKPlayProgressListener playProgressListener;
    private OnLanSongSDKPlayCompletedListener playCompletedListener;
    private OnLanSongSDKBeforeRenderFrameListener beforeRenderListener;
    private OnLanSongSDKDurationChangedListener durationListener;
    private OnLanSongSDKExportProgressListener exportProgressListener;
    private OnLanSongSDKExportCompletedListener exportCompletedListener;
    private OnLanSongSDKLayerTouchEventListener touchListener;
    private OnLanSongSDKUserSelectedLayerListener selectedListener;

    public LSOEditPlayer(Context context) {
        this(context, null);
    }

    public LSOEditPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // ---------------- composition
    public void onCreateAsync(List<LSOAsset> list, OnCreateListener l) {
        onCreateAsync(list, 0, 0, l);
    }

    /** The composition takes the given size, or the first asset's size. */
    public void onCreateAsync(List<LSOAsset> list, int width, int height, OnCreateListener l) {
        assets.clear();
        if (list != null) assets.addAll(list);
        LSOAsset first = assets.isEmpty() ? null : assets.get(0);
        inputW = even(width > 0 ? width : first != null ? first.getWidth() : 0);
        inputH = even(height > 0 ? height : first != null ? first.getHeight() : 0);
        if (inputW <= 0 || inputH <= 0) LSOLog.e("LSOEditPlayer: composition has no size");
        compW = inputW;
        compH = inputH;
        requestLayout();
        StandIn.post(() -> {
            if (l != null) l.onCreate();
        });
    }

    /** Changes the composition's aspect (the longer input side kept); main-track clips are fitted again. */
    public void onCreateAsync(LSORatioType ratio, OnCreateListener l) {
        if (ratio == null || ratio.ratio <= 0) {
            compW = inputW;
            compH = inputH;
        } else {
            int base = Math.max(inputW, inputH);
            compW = even(ratio.ratio >= 1 ? base : (int) (base * ratio.ratio));
            compH = even(ratio.ratio >= 1 ? (int) (base / ratio.ratio) : base);
        }
        for (LSOLayer c : concat) {
            c.resetScaleSize();
            c.setPosition(compW / 2f, compH / 2f);
        }
        requestLayout();
        StandIn.post(() -> {
            if (l != null) l.onCreate();
        });
    }

    private static int even(int v) {
        return v / 2 * 2;
    }

    public boolean isHasSetConcatAsset() {
        return !concat.isEmpty();
    }

    /** Puts the assets given to onCreateAsync on the main track. */
    public void prepareConcatAssets(OnAddAssetProgressListener l) {
        addConcat(new ArrayList<>(assets), concat.size(), l);
    }

    /** Inserts the assets on the main track after the clips that start before timeUs. */
    public void insertConcatAssetWithTime(List<LSOAsset> list, long timeUs, OnAddAssetProgressListener l) {
        int index = 0;
        for (LSOLayer c : concat) if (c.getStartTimeOfComp() < timeUs) index++;
        addConcat(list, index, l);
    }

    public void replaceConcatLayerAsync(LSOAsset asset, LSOLayer old, OnAddAssetProgressListener l) {
        int index = concat.indexOf(old);
        if (index >= 0) concat.remove(index);
        addConcat(Collections.singletonList(asset), index >= 0 ? index : concat.size(), l);
    }

    private void addConcat(List<LSOAsset> list, int index, OnAddAssetProgressListener l) {
        List<LSOLayer> added = new ArrayList<>();
        for (LSOAsset a : list) added.add(new LSOLayer(this, a, true));
        concat.addAll(Math.min(index, concat.size()), added);
        relayout();
        report(added, l);
    }

    private void report(final List<LSOLayer> added, final OnAddAssetProgressListener l) {
        if (l == null) return;
        StandIn.post(() -> {
            for (int i = 0; i < added.size(); i++) l.onAddAssetProgress(i + 1, added.size(), (i + 1) * 100 / added.size());
            l.onAddAssetCompleted(added, !added.isEmpty());
        });
    }

    /** Adds an overlay (picture-in-picture) from timeUs. */
    public void addAssetAsync(LSOAsset asset, long timeUs, OnAddAssetProgressListener l) {
        report(Collections.singletonList(overlay(asset, timeUs)), l);
    }

    private LSOLayer overlay(LSOAsset asset, long timeUs) {
        LSOLayer layer = new LSOLayer(this, asset, false);
        overlays.add(layer);
        layer.setStartTimeOfComp(timeUs);
        if (!asset.isVideo() && durationUs > timeUs) layer.setDisplayDurationUs(durationUs - timeUs);
        return layer;
    }

    public LSOLayer addBitmapLayer(String path, long timeUs) {
        try {
            return overlay(new LSOAsset(path), timeUs);
        } catch (LSOFileNotSupportException e) {
            LSOLog.e("addBitmapLayer: " + e.getMessage());
            return null;
        }
    }

    public LSOLayer addBitmapLayer(Bitmap bitmap, long timeUs) {
        return bitmap == null ? null : overlay(new LSOAsset(bitmap), timeUs);
    }

    public LSOAudioLayer addAudioLayer(String path, long timeUs) {
        if (!StandIn.isFile(path)) {
            LSOLog.e("addAudioLayer: no file " + path);
            return null;
        }
        LSOAudioLayer a = new LSOAudioLayer(path, timeUs);
        audios.add(a);
        return a;
    }

    public void removeLayerAsync(LSOLayer layer) {
        if (!concat.remove(layer)) overlays.remove(layer);
        if (background == layer) background = null;
        if (selectLayer == layer) selectLayer = null;
        relayout();
    }

    public void removeAudioLayerAsync(LSOAudioLayer layer) {
        audios.remove(layer);
    }

    /** Puts a picture under everything, filling the composition, for the whole length; returns its layer. */
    public LSOLayer setBackGroundBitmapPath(String path) {
        try {
            background = new LSOLayer(this, new LSOAsset(path), false);
            float k = Math.max(compW / (float) background.getLayerWidth(), compH / (float) background.getLayerHeight());
            background.setScaledValue(background.getLayerWidth() * k, background.getLayerHeight() * k);
        } catch (LSOFileNotSupportException e) {
            LSOLog.e("setBackGroundBitmapPath: " + e.getMessage());
            background = null;
        }
        invalidate();
        return background;
    }

    /** Lays the main track end to end and works out the length; reports a changed length. */
    private void relayout() {
        inLayout = true;
        long t = 0, end = 0;
        for (LSOLayer c : concat) {
            c.setStartTimeOfComp(t);
            t += c.getDisplayDurationUs();
        }
        if (concat.isEmpty()) for (LSOLayer o : overlays) end = Math.max(end, o.getStartTimeOfComp() + o.getDisplayDurationUs());
        inLayout = false;
        long old = durationUs;
        durationUs = concat.isEmpty() ? end : t;
        currentUs = Math.min(currentUs, durationUs);
        if (old != durationUs && durationListener != null) durationListener.onDurationChanged(durationUs);
        invalidate();
    }

    @Override
    public void layerChanged(LSOLayer layer) {
        if (!inLayout) relayout();
    }

    @Override
    public void playFrom(long timeUs) {
        seekToTimeUs(timeUs);
        start();
    }

    @Override
    public int getCompWidth() {
        return compW;
    }

    @Override
    public int getCompHeight() {
        return compH;
    }

    public int getInputCompWidth() {
        return inputW;
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    @Override
    public float viewScale() {
        return compW > 0 && getWidth() > 0 ? getWidth() / (float) compW : 1f;
    }

    /** Keeps the composition's aspect inside the space given. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int mw = getMeasuredWidth(), mh = getMeasuredHeight();
        if (compW > 0 && compH > 0 && mw > 0 && mh > 0) {
            float k = Math.min(mw / (float) compW, mh / (float) compH);
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (compW * k), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (compH * k), MeasureSpec.EXACTLY));
        }
    }

    // ---------------- playing
    public void startPreview(boolean loop) {
        this.loop = loop;
        start();
    }

    public void start() {
        if (StandIn.refused("LSOEditPlayer: play")) {
            error(StandIn.ERROR_NO_LICENCE);
            return;
        }
        running = true;
        if (playing) return;
        playing = true;
        if (currentUs >= durationUs) currentUs = 0;
        StandIn.MAIN.removeCallbacks(tick);
        StandIn.MAIN.postDelayed(tick, FRAME_US / 1000);
    }

    public void pause() {
        playing = false;
        StandIn.MAIN.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isRunning() {
        return running;
    }

    private void tick() {
        if (!playing) return;
        currentUs = Math.min(durationUs, currentUs + FRAME_US);
        if (beforeRenderListener != null) beforeRenderListener.onBeforeRenderFrame(currentUs);
        if (playProgressListener != null)
            playProgressListener.onBridaTixSDKPlayProgress(currentUs, durationUs > 0 ? (int) (currentUs * 100 / durationUs) : 100);
        invalidate();
        if (currentUs >= durationUs) {
            if (!loop) {
                playing = false;
                if (playCompletedListener != null) playCompletedListener.onBridaTixSDKPlayCompleted();
                return;
            }
            currentUs = 0;
        }
        StandIn.MAIN.postDelayed(tick, FRAME_US / 1000);
    }

    public void seekToTimeUs(long us) {
        currentUs = Math.max(0, Math.min(us, durationUs));
        invalidate();
    }

    public long getCurrentTimeUs() {
        return currentUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void onPause() {
        pause();
    }

    public void onResumeAsync(OnResumeListener l) {
        StandIn.post(() -> {
            if (l != null) l.onResume();
        });
    }

    public void cancel() {
        pause();
        cancelExport();
        running = false;
    }

    public void release() {
        cancel();
        concat.clear();
        overlays.clear();
        audios.clear();
        selectLayer = touchLayer = background = null;
        relayout();
    }

    public void onDestroy() {
        release();
    }

    // ---------------- export
    public void startExport() {
        startExport(LSOExportType.TYPE_ORIGINAL);
    }

    public void startExport(final LSOExportType type) {
        if (isExporting()) return;
        if (StandIn.refused("LSOEditPlayer: export")) {
            error(StandIn.ERROR_NO_LICENCE);
            return;
        }
        pause();
        exportJob = StandIn.run(durationUs, (pts, percent) -> {
            if (exportProgressListener != null) exportProgressListener.onBridaTixSDKExportProgress(pts, percent);
        }, () -> {
            String out = export(type);
            if (out == null) {
                if (errorListener != null) errorListener.onBridaTixSDKError(StandIn.ERROR_OUTPUT);
            } else if (exportCompletedListener != null) {
                exportCompletedListener.onBridaTixSDKExportCompleted(out);
            }
        });
    }

    private String export(LSOExportType type) {
        for (LSOLayer c : concat) {
            if (c.getAsset().isVideo()) {
                String out = LanSongFileUtil.createMp4FileInBox();
                return StandIn.copy(c.getAsset().getPath(), out) ? out : null;
            }
        }
        if (compW <= 0 || compH <= 0) return null;
        float k = type != null && type.shortSide > 0 ? Math.min(1f, type.shortSide / (float) Math.min(compW, compH)) : 1f;
        Bitmap b = Bitmap.createBitmap(Math.max(1, (int) (compW * k)), Math.max(1, (int) (compH * k)), Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(b), k);
        String out = LanSongFileUtil.createFileInBox(".png");
        return StandIn.savePng(b, out) ? out : null;
    }

    /** Reports an error to the listener set by then, on the main thread. */
    private void error(final int code) {
        StandIn.post(() -> {
            if (errorListener != null) errorListener.onBridaTixSDKError(code);
        });
    }

    public void cancelExport() {
        if (exportJob != null) exportJob.cancel();
        exportJob = null;
    }

    public boolean isExporting() {
        return exportJob != null && exportJob.isRunning();
    }

    // ---------------- drawing
    private void drawFrame(Canvas c, float s) {
        if (background != null) background.draw(c, s, paint);
        for (LSOLayer l : concat) if (l.isActiveAt(currentUs)) l.draw(c, s, paint);
        for (LSOLayer l : overlays) if (l.isActiveAt(currentUs)) l.draw(c, s, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (StandIn.licensed()) drawFrame(canvas, viewScale());
    }

    // ---------------- touch and selection
    public void setDisableTouchEvent(boolean disable) {
        touchDisabled = disable;
    }

    public void setSelectLayer(LSOLayer layer) {
        if (selectLayer != null && selectLayer != layer) selectLayer.setSelected(false);
        selectLayer = layer;
        if (layer != null) layer.setSelected(true);
    }

    /** The top touchable layer shown at view point (x, y), or null. */
    LSOLayer hit(float x, float y) {
        float s = viewScale();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            LSOLayer l = overlays.get(i);
            if (l.getTouchEnable() && l.isActiveAt(currentUs) && l.contains(x, y, s)) return l;
        }
        for (LSOLayer l : concat) if (l.getTouchEnable() && l.isActiveAt(currentUs) && l.contains(x, y, s)) return l;
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchDisabled) return super.onTouchEvent(e);
        float s = viewScale();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchLayer = hit(e.getX(), e.getY());
                if (selectedListener != null) {
                    if (touchLayer != null) selectedListener.onSelected(touchLayer);
                    else selectedListener.onCancel();
                }
                if (touchLayer != null && touchListener != null) touchListener.onLayerTouchDown(touchLayer);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() == 2) {
                    lastDist = dist(e);
                    lastAngle = angle(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchLayer == null) break;
                if (e.getPointerCount() == 1) {
                    touchLayer.setPosition(touchLayer.getPositionX() + (e.getX() - lastX) / s, touchLayer.getPositionY() + (e.getY() - lastY) / s);
                    if (touchListener != null)
                        touchListener.onLayerTouchMove(touchLayer, touchLayer.getPositionX(), touchLayer.getPositionY());
                } else if (lastDist > 0) {
                    float k = dist(e) / lastDist, a = angle(e);
                    touchLayer.setScaledValue(touchLayer.getScaleWidth() * k, touchLayer.getScaleHeight() * k);
                    touchLayer.setRotation(touchLayer.getRotation() + a - lastAngle);
                    lastDist = dist(e);
                    lastAngle = a;
                    if (touchListener != null) {
                        touchListener.onLayerTouchScale(touchLayer, touchLayer.getScaleWidth(), touchLayer.getScaleHeight());
                        touchListener.onLayerTouchRotate(touchLayer, touchLayer.getRotation());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchLayer != null && touchListener != null) touchListener.onLayerTouchUp();
                touchLayer = null;
                break;
            default:
                break;
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    static float dist(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    // ---------------- listeners
    public void setOnErrorListener(OnLanSongSDKErrorListener l) {
        errorListener = l;
    }

    public void setOnBridaTixSDKPlayProgressListener(OnLanSongSDKPlayProgressListener l) {
        playProgressListener = l;
    }

    public void setOnPlayCompletedListener(OnLanSongSDKPlayCompletedListener l) {
        playCompletedListener = l;
    }

    public void setOnBeforeRenderFrameListener(OnLanSongSDKBeforeRenderFrameListener l) {
        beforeRenderListener = l;
    }

    public void setOnDurationChangedListener(OnLanSongSDKDurationChangedListener l) {
        durationListener = l;
    }

    public void setOnExportProgressListener(OnLanSongSDKExportProgressListener l) {
        exportProgressListener = l;
    }

    public void setOnExportCompletedListener(OnLanSongSDKExportCompletedListener l) {
        exportCompletedListener = l;
    }

    public void setOnLayerTouchEventListener(OnLanSongSDKLayerTouchEventListener l) {
        touchListener = l;
    }

    public void setOnUserSelectedLayerListener(OnLanSongSDKUserSelectedLayerListener l) {
        selectedListener = l;
    }
}
