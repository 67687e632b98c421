/*
 * Edits the composition of an editing screen on its LSOEditPlayer and keeps the editing state the
 * player does not report: the ordered main-track clips (ConnectLayer) with the selected one, and
 * the elements added over them (TotalLayer: pictures, stickers, texts, watermarks,
 * picture-in-picture, audio and effects). Every change is reported to the attached
 * EditVideoContract.View so the screen can update its strips and time lines. Clip lengths are
 * summed by updateInfo after each change; overlays added at the play head are sized from that
 * total, so clips come first. The presenter also writes the project to the draft box as a DraftBox
 * JSON file and rebuilds a project from one.
 */
package com.bridatix.editvideo.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.LayerAttribute;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.view.CustomText;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.manager.DraftBoxConcatItem;
import com.bridatix.editvideo.manager.DraftBoxOverLayItem;
import com.bridatix.editvideo.manager.RecordKeyFrameOperation;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnAddAssetProgressListener;
import com.lansosdk.box.OnVideoReverseListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.pritedex.base.jk.OnListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditVideoPresenter {
    /**
     * Length given to a picture, sticker or text added at the play head; shorter only near the
     * end of the composition, and never under MIN_ADD_DURATION_US.
     */
    private static final long ADD_DURATION_US = 3000 * 1000L;
    private static final long MIN_ADD_DURATION_US = 500 * 1000L;

    private EditVideoContract.View view;
    private final List<ConnectLayer> connectLayers = new ArrayList<>();
    private final List<TotalLayer> addedLayers = new ArrayList<>();
    /**
     * Index of the selected clip; the per-clip tools act on it.
     */
    private int currentPosition = 0;
    private long totalDurationUs;
    /**
     * Speed set on each clip through setVideoSpeed, by clip layer, for the draft box.
     */
    private final Map<LSOLayer, Float> speeds = new HashMap<>();
    private LSOEffect previewEffect;
    private String previewEffectPath;
    private LSOLayer previewEffectLayer;
    private LSOLayer previewMvLayer;
    private String previewMvColorPath;
    private String previewMvMaskPath;
    private boolean draftLoaded;

    public void attachView(EditVideoContract.View view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    private boolean isViewAttached() {
        return view != null;
    }

    private LSOEditPlayer getPlayer() {
        return view == null ? null : view.getLSOEditPlayer();
    }

    /**
     * The presenter keeps the composition state itself, so it is its own edit manager.
     */
    public EditVideoPresenter getEditManager() {
        return this;
    }

    /**
     * Drops all state; the presenter is not used after this.
     */
    public void clean() {
        connectLayers.clear();
        addedLayers.clear();
        speeds.clear();
        previewEffect = null;
        previewMvLayer = null;
    }

    /**
     * Hands the key frame listeners to the clips present now; later clips get them when added.
     */
    public void initListener() {
        for (ConnectLayer layer : connectLayers) {
            bindKeyFrameListeners(layer);
        }
    }

    private void bindKeyFrameListeners(ConnectLayer layer) {
        layer.setOnKeyFrameListener(new ConnectLayer.OnKeyFrameListener() {
            @Override
            public void onKeyFrameAdd(int keyFrameIndex, int position, long timeUs) {
                if (isViewAttached()) view.onAddKeyFrame(position, timeUs);
            }

            @Override
            public void onKeyFrameDelete(int keyFrameIndex, int position, long timeUs) {
                if (isViewAttached()) view.onDeleteKeyFrame(keyFrameIndex);
            }
        });
        layer.setOnPassKeyFrameListener((isPass, keyFrameIndex, position) -> {
            if (isViewAttached()) view.onPassKeyFrame(isPass, keyFrameIndex, position);
        });
    }

    //region 主轴视频
    public List<ConnectLayer> getConnectLayers() {
        return connectLayers;
    }

    public int getConnectLayersSize() {
        return connectLayers.size();
    }

    public ConnectLayer getConnectLayerByIndex(int index) {
        return index >= 0 && index < connectLayers.size() ? connectLayers.get(index) : null;
    }

    public ConnectLayer getCurrentConnectLayer() {
        return getConnectLayerByIndex(currentPosition);
    }

    public LSOLayer getCurrentLayer() {
        ConnectLayer layer = getCurrentConnectLayer();
        return layer == null ? null : layer.getLsoConcatVideoLayer();
    }

    public int findConnectLSOLayer(LSOLayer layer) {
        for (int i = 0; i < connectLayers.size(); i++) {
            if (connectLayers.get(i).getLsoConcatVideoLayer() == layer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the selected clip, or -1 when there is none.
     */
    public int getCurrentVideoIndex() {
        return getCurrentConnectLayer() == null ? -1 : currentPosition;
    }

    public void setCurrentVideoIndex(int index) {
        if (index >= 0 && index < connectLayers.size()) {
            currentPosition = index;
        }
    }

    /**
     * Selects the clip at position (all others unselected) and tells the view when the selection
     * moved.
     */
    public void setCheckLayer(int position) {
        unselectedAllLayer();
        if (position < 0 || position >= connectLayers.size()) {
            return;
        }
        connectLayers.get(position).getLsoConcatVideoLayer().setSelected(true);
        int old = currentPosition;
        currentPosition = position;
        if (old != position && isViewAttached()) {
            view.onCheckedAutoScroll(position, old, false);
        }
    }

    private void unselectedAllLayer() {
        for (ConnectLayer layer : connectLayers) {
            layer.getLsoConcatVideoLayer().setSelected(false);
        }
        for (TotalLayer layer : addedLayers) {
            if (layer.getLsoLayer() != null) layer.getLsoLayer().setSelected(false);
        }
    }

    /**
     * Follows the play head: the clip playing at currentTimeUs becomes the current one.
     */
    public void autoChangeCurrentPosition(long currentTimeUs) {
        int index = indexAtTime(currentTimeUs);
        if (index != -1 && index != currentPosition) {
            currentPosition = index;
        }
    }

    /**
     * Clip playing at a composition time; the last clip for times past the end, -1 without clips.
     */
    private int indexAtTime(long timeUs) {
        long start = 0;
        for (int i = 0; i < connectLayers.size(); i++) {
            start += connectLayers.get(i).getDuration();
            if (timeUs < start) {
                return i;
            }
        }
        return connectLayers.size() - 1;
    }

    /**
     * Composition time at which the clip at index starts.
     */
    private long startTimeOf(int index) {
        long start = 0;
        for (int i = 0; i < index && i < connectLayers.size(); i++) {
            start += connectLayers.get(i).getDuration();
        }
        return start;
    }

    /**
     * Turns a composition time into a time inside the current clip, -1 before its start.
     */
    private long relativeTime(long currentTimeUs) {
        long relative = currentTimeUs - startTimeOf(currentPosition);
        return relative >= 0 ? relative : -1;
    }

    /**
     * Start time of every clip, in track order.
     */
    public List<Long> getAllVideoStartTime() {
        List<Long> times = new ArrayList<>();
        long start = 0;
        for (ConnectLayer layer : connectLayers) {
            times.add(start);
            start += layer.getDuration();
        }
        return times;
    }

    public void updateVideoInfo() {
        updateInfo();
    }

    private void updateInfo() {
        totalDurationUs = 0;
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).setPosition(i);
            totalDurationUs += connectLayers.get(i).getDuration();
        }
    }

    public long getTotalDurationUs() {
        return totalDurationUs;
    }

    /**
     * Length of the whole composition.
     */
    public long getDuration() {
        return totalDurationUs;
    }

    public void connectLayer(List<MediaBean> mediaBeans) throws Exception {
        connectLayer(mediaBeans, false, false, null);
    }

    /**
     * Adds clips to the main track. The first call takes the assets the player was created with;
     * later ones insert at the play head (after the current clip when the play head is in its
     * second half) or, with isLastPosition, at the end. ifAnimation puts a transition of one
     * second on the join before the new clips. The listener receives the new clip layers.
     */
    public void connectLayer(List<MediaBean> mediaBeans, boolean isLastPosition, boolean ifAnimation, OnListener<List<LSOLayer>> listener) throws Exception {
        LSOEditPlayer player = getPlayer();
        if (mediaBeans == null || mediaBeans.isEmpty() || player == null) {
            throw new Exception("resource path is null");
        }
        final List<String> paths = new ArrayList<>();
        for (MediaBean bean : mediaBeans) {
            paths.add(bean.path);
        }
        if (connectLayers.isEmpty()) {
            player.prepareConcatAssets(new OnAddAssetProgressListener() {
                @Override
                public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                }

                @Override
                public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                    onClipsAdded(list, paths, 0, false, listener);
                }
            });
            return;
        }
        final int insertIndex = isLastPosition ? connectLayers.size() : calculateInsertIndex(player.getCurrentTimeUs());
        List<LSOAsset> assets = new ArrayList<>();
        for (String path : paths) {
            assets.add(new LSOAsset(path));
        }
        player.insertConcatAssetWithTime(assets, startTimeOf(insertIndex), new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                onClipsAdded(list, paths, insertIndex, ifAnimation, listener);
            }
        });
    }

    private int calculateInsertIndex(long currentTimeUs) {
        int index = indexAtTime(currentTimeUs);
        if (index == -1) return connectLayers.size();
        long relative = currentTimeUs - startTimeOf(index);
        return relative >= connectLayers.get(index).getDuration() / 2 ? index + 1 : index;
    }

    private void onClipsAdded(List<LSOLayer> list, List<String> paths, int insertIndex, boolean ifAnimation, OnListener<List<LSOLayer>> listener) {
        if (list == null || list.isEmpty()) {
            if (isViewAttached()) view.onToast("添加失败", false);
            return;
        }
        boolean inserted = insertIndex < connectLayers.size();
        int[] indexes = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            LSOLayer layer = list.get(i);
            layer.setTag("");
            ConnectLayer connectLayer = new ConnectLayer(layer, insertIndex + i, i < paths.size() ? paths.get(i) : "");
            bindKeyFrameListeners(connectLayer);
            connectLayers.add(insertIndex + i, connectLayer);
            indexes[i] = insertIndex + i;
        }
        updateInfo();
        if (ifAnimation && insertIndex > 0) {
            ConnectLayer before = connectLayers.get(insertIndex - 1);
            String mask = EditIconManager.getBasicTransition(getPlayer().getContext(), 1);
            before.setTransition(1, mask, 1000 * 1000L, false);
        }
        if (isViewAttached()) {
            view.onAsyncLoadVideoThumbnailBitmaps(indexes);
            if (inserted) {
                view.onInsertVideoThumbnails(insertIndex);
            }
            if (ifAnimation && insertIndex > 0) {
                view.onThumbnailsViewSetTransition(1, insertIndex - 1, 1000 * 1000L);
            }
        }
        if (listener != null) {
            listener.onListen(list);
        }
    }

    /**
     * Replaces the current clip's source with another file.
     */
    public void replaceVideoLayer(MediaBean mediaBean) throws Exception {
        LSOEditPlayer player = getPlayer();
        ConnectLayer current = getCurrentConnectLayer();
        if (mediaBean == null || TextUtils.isEmpty(mediaBean.path) || player == null || current == null) {
            throw new Exception(" resource path is null ");
        }
        LocalMediaLoader.getInstance(player.getContext()).cancelSelected(current.getPath());
        final int index = currentPosition;
        player.replaceConcatLayerAsync(new LSOAsset(mediaBean.path), current.getLsoConcatVideoLayer(), new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                if (list == null || list.isEmpty() || index >= connectLayers.size()) {
                    if (isViewAttached()) view.onToast("替换失败", false);
                    return;
                }
                list.get(0).setTag("");
                ConnectLayer replaced = new ConnectLayer(list.get(0), index, mediaBean.path);
                bindKeyFrameListeners(replaced);
                connectLayers.set(index, replaced);
                updateInfo();
                if (isViewAttached()) view.onReplaceVideoThumbnails(index);
            }
        });
    }

    /**
     * Deletes the current clip; returns the index the selection stays on.
     */
    public int deleteConnectLayer() {
        return deleteConnectLayer(currentPosition);
    }

    /**
     * Deletes the clip at index, the last clip excepted. The transition into it from the clip
     * before is removed too. Returns index (now the clip after it, or the size when it was last).
     */
    public int deleteConnectLayer(int index) {
        LSOEditPlayer player = getPlayer();
        if (index < 0 || index >= connectLayers.size() || connectLayers.size() <= 1 || player == null) {
            return index;
        }
        ConnectLayer removed = connectLayers.get(index);
        if (index > 0) {
            connectLayers.get(index - 1).cancelTransition();
        }
        LocalMediaLoader.getInstance(player.getContext()).cancelSelected(removed.getPath());
        player.removeLayerAsync(removed.getLsoConcatVideoLayer());
        connectLayers.remove(index);
        speeds.remove(removed.getLsoConcatVideoLayer());
        updateInfo();
        if (currentPosition >= connectLayers.size()) {
            currentPosition = connectLayers.size() - 1;
        }
        if (isViewAttached()) {
            view.onDeleteVideoThumbnails(index);
            if (index > 0) view.onThumbnailsViewSetTransition(0, index - 1, 0);
        }
        return index;
    }

    public long getCutStarTimeUs() {
        return getCutStarTimeUs(currentPosition);
    }

    /**
     * Cut start of the clip at index inside its source, -1 when there is no such clip.
     */
    public long getCutStarTimeUs(int index) {
        ConnectLayer layer = getConnectLayerByIndex(index);
        return layer == null ? -1 : layer.getLsoConcatVideoLayer().getCutStartTimeUs();
    }

    public long getCutEndTimeUs() {
        ConnectLayer layer = getCurrentConnectLayer();
        return layer == null ? -1 : layer.getLsoConcatVideoLayer().getCutEndTimeUs();
    }

    /**
     * Keeps inUs to outUs of the current clip's source; the composition becomes about
     * compDurationUs long. Key frames of the clip no longer fit and are dropped.
     */
    public void setCutoffLayerDuration(long inUs, long outUs, long compDurationUs) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer == null || outUs <= inUs) {
            return;
        }
        layer.getLsoConcatVideoLayer().setCutDurationUs(inUs, outUs);
        if (layer.isHasKeyFrame()) {
            layer.deleteAllKeyFrame();
            if (isViewAttached()) view.onDeleteAllKeyFrame();
        }
        updateInfo();
    }

    /**
     * Turns reversed playback of the current clip on or off; the strip is reversed when the
     * player is done.
     */
    public void reverseVideo(boolean reverse) {
        LSOLayer layer = getCurrentLayer();
        if (layer == null) return;
        final int index = currentPosition;
        if (isViewAttached()) view.showLoading("倒放处理中...");
        layer.setVideoReverseAsync(reverse, new OnVideoReverseListener() {
            @Override
            public void reverseProgress(int percent) {
            }

            @Override
            public void onCompleted(boolean success) {
                if (!isViewAttached()) return;
                view.hideLoading();
                if (success) {
                    view.onReverseVideoThumbnails(index);
                } else {
                    view.onToast("倒放失败", false);
                }
            }
        });
    }

    /**
     * Plays the current clip at speed (1 normal); its length changes, so its strip is rebuilt.
     */
    public void setVideoSpeed(float speed) {
        LSOLayer layer = getCurrentLayer();
        if (layer == null || speed < 0.1f) return;
        layer.setVideoSpeed(speed);
        speeds.put(layer, speed);
        ConnectLayer connectLayer = getCurrentConnectLayer();
        if (connectLayer.isHasKeyFrame()) {
            connectLayer.deleteAllKeyFrame();
            if (isViewAttached()) view.onDeleteAllKeyFrame();
        }
        updateInfo();
        if (isViewAttached()) view.onReplaceVideoThumbnails(currentPosition);
    }

    public float getVideoSpeed() {
        Float speed = speeds.get(getCurrentLayer());
        return speed == null ? 1.0f : speed;
    }

    public void removeTransition(int index) {
        ConnectLayer layer = getConnectLayerByIndex(index);
        if (layer != null) {
            layer.cancelTransition();
        }
    }

    public void setChangeTransitionDuration(int index, long durationUs, boolean play) {
        ConnectLayer layer = getConnectLayerByIndex(index);
        if (layer != null) {
            layer.changeTransitionDuration(durationUs, play);
        }
    }
    //endregion

    //region 背景和比例
    /**
     * Blurs the background of the current clip, or of every clip with applyAll.
     */
    public void setVirtualBackground(float level, boolean applyAll) {
        if (applyAll) {
            for (ConnectLayer layer : connectLayers) {
                layer.setBackgroundBlurLevel(level);
            }
        } else if (getCurrentConnectLayer() != null) {
            getCurrentConnectLayer().setBackgroundBlurLevel(level);
        }
    }

    /**
     * Puts each clip's background (picture, colour or blur) back on its layer, e.g. after cropping
     * showed the clip without it.
     */
    public void resumeVideoBackground() {
        for (ConnectLayer layer : connectLayers) {
            if (!TextUtils.isEmpty(layer.getBackgroundPath())) {
                layer.setBackgroundPath(layer.getBackgroundPath());
            } else if (layer.getBackgroundColor() != -1) {
                layer.setBackgroundColor(layer.getBackgroundColor());
            }
            if (layer.getBackgroundBlurLevel() != 0) {
                layer.setBackgroundBlurLevel(layer.getBackgroundBlurLevel());
            }
        }
    }

    /**
     * Rebuilds the composition at another aspect ratio. Added pictures keep their place relative
     * to the composition size.
     */
    public void setVideoSizeRatio(LSORatioType ratioType) {
        LSOEditPlayer player = getPlayer();
        if (player == null) return;
        final int oldWidth = Math.max(1, player.getCompWidth());
        final int oldHeight = Math.max(1, player.getCompHeight());
        for (TotalLayer layer : addedLayers) {
            if (layer.getLsoLayer() != null) {
                layer.setPositionRatio(layer.getLsoLayer().getPositionX() / oldWidth, layer.getLsoLayer().getPositionY() / oldHeight);
            }
        }
        player.onCreateAsync(ratioType, () -> {
            LSOEditPlayer p = getPlayer();
            if (p == null) return;
            for (TotalLayer layer : addedLayers) {
                if (layer.getLsoLayer() != null) {
                    layer.getLsoLayer().setPosition(layer.getPositionRatioX() * p.getCompWidth(), layer.getPositionRatioY() * p.getCompHeight());
                }
            }
            if (isViewAttached()) view.onResetLayerTouchView();
        });
    }

    public void lockAllLayer() {
        setAllTouchEnable(false);
    }

    /**
     * Unlocks every layer except the added ones locked on their own.
     */
    public void unLockAllLayer() {
        setAllTouchEnable(true);
    }

    private void setAllTouchEnable(boolean enable) {
        for (ConnectLayer layer : connectLayers) {
            layer.getLsoConcatVideoLayer().setTouchEnable(enable);
        }
        for (TotalLayer layer : addedLayers) {
            if (layer.getLsoLayer() != null && !(enable && layer.isLayerLock())) {
                layer.getLsoLayer().setTouchEnable(enable);
            }
        }
    }

    /**
     * Group animations on all clips together.
     */
    public int getConnectLayerAnimationCount() {
        int count = 0;
        for (ConnectLayer layer : connectLayers) {
            count += layer.getLsoAnimationGroup().size();
        }
        return count;
    }
    //endregion

    //region 新增图层
    public List<TotalLayer> getAddedLayers() {
        return addedLayers;
    }

    public TotalLayer getAddedLayersByIndex(int index) {
        return index >= 0 && index < addedLayers.size() ? addedLayers.get(index) : null;
    }

    public TotalLayer findAddedLSOLayer(LSOLayer lsoLayer) {
        if (lsoLayer == null) return null;
        for (TotalLayer layer : addedLayers) {
            if (layer.getLsoLayer() == lsoLayer) {
                return layer;
            }
        }
        return null;
    }

    public int findAddedLSOLayerPosition(LSOLayer lsoLayer) {
        TotalLayer layer = findAddedLSOLayer(lsoLayer);
        return layer == null ? -1 : addedLayers.indexOf(layer);
    }

    public int findTotalLayerPosition(TotalLayer totalLayer) {
        return addedLayers.indexOf(totalLayer);
    }

    /**
     * Length for an element added at the play head: ADD_DURATION_US, or what is left of the
     * composition when that is shorter; 0 when less than MIN_ADD_DURATION_US is left.
     */
    private long addDurationAt(long startUs) {
        long left = totalDurationUs - startUs;
        if (left >= ADD_DURATION_US) return ADD_DURATION_US;
        return left > MIN_ADD_DURATION_US ? left : 0;
    }

    /**
     * Registers an added element and shows it on the time line.
     */
    private TotalLayer addToTimeLine(TotalLayer layer, String tag) {
        addedLayers.add(layer);
        if (isViewAttached()) view.onAddedLayerToTimeView(layer, tag);
        return layer;
    }

    /**
     * Scales a new picture to fit a 300 x 300 box, keeping its aspect.
     */
    private void fitSize(LSOLayer layer, float width, float height) {
        if (width <= 0 || height <= 0) return;
        float scale = 300f / Math.max(width, height);
        layer.setScaledValue(width * scale, height * scale);
    }

    /**
     * Adds a picture at the play head for ADD_DURATION_US. The returned wrapper holds a null layer
     * when nothing was added (no file, or too close to the end).
     */
    public TotalLayer addBitmapLayer(String path, String tag, String description) {
        LSOEditPlayer player = getPlayer();
        long start = player == null ? 0 : player.getCurrentTimeUs();
        return addBitmapLayer(path, start, addDurationAt(start), tag, description);
    }

    /**
     * Adds a picture from startUs for durationUs.
     */
    public TotalLayer addBitmapLayer(String path, long startUs, long durationUs, String tag, String description) {
        LSOEditPlayer player = getPlayer();
        if (player == null || TextUtils.isEmpty(path) || durationUs <= 0 || !FileUtil.dirIfNotExist(path)) {
            return new TotalLayer((LSOLayer) null, tag, path);
        }
        LSOLayer layer = player.addBitmapLayer(path, startUs);
        if (layer == null) {
            return new TotalLayer((LSOLayer) null, tag, path);
        }
        layer.setDisplayDurationUs(durationUs);
        layer.setTag(tag);
        fitSize(layer, layer.getLayerWidth(), layer.getLayerHeight());
        TotalLayer totalLayer = new TotalLayer(layer, tag, path);
        totalLayer.setDescription(description);
        return addToTimeLine(totalLayer, tag);
    }

    /**
     * Adds a picture from the app's drawables (a still sticker) at the play head.
     */
    public TotalLayer addBitmapLayer(int drawableId, String tag, String description) {
        LSOEditPlayer player = getPlayer();
        if (player == null) {
            return new TotalLayer((LSOLayer) null, tag, "");
        }
        long start = player.getCurrentTimeUs();
        long duration = addDurationAt(start);
        Bitmap bitmap = BitmapFactory.decodeResource(player.getContext().getResources(), drawableId);
        if (bitmap == null || duration <= 0) {
            return new TotalLayer((LSOLayer) null, tag, "");
        }
        LSOLayer layer = player.addBitmapLayer(bitmap, start);
        if (layer == null) {
            return new TotalLayer((LSOLayer) null, tag, "");
        }
        layer.setDisplayDurationUs(duration);
        layer.setTag(tag);
        fitSize(layer, bitmap.getWidth(), bitmap.getHeight());
        TotalLayer totalLayer = new TotalLayer(layer, tag, "");
        totalLayer.setDescription(description);
        return addToTimeLine(totalLayer, tag);
    }

    /**
     * Adds a GIF sticker at the play head; the player takes the file like any picture.
     */
    public TotalLayer addGifLayer(String path, String tag, String description) {
        LSOEditPlayer player = getPlayer();
        if (player == null || !FileUtil.dirIfNotExist(path)) {
            return new TotalLayer((LSOLayer) null, tag, path);
        }
        long start = player.getCurrentTimeUs();
        long duration = addDurationAt(start);
        LSOLayer layer = duration <= 0 ? null : player.addBitmapLayer(path, start);
        if (layer == null) {
            return new TotalLayer((LSOLayer) null, tag, path);
        }
        layer.setDisplayDurationUs(duration);
        layer.setTag(tag);
        fitSize(layer, layer.getLayerWidth(), layer.getLayerHeight());
        TotalLayer totalLayer = new TotalLayer(layer, tag, path);
        totalLayer.setDescription(description);
        return addToTimeLine(totalLayer, tag);
    }

    /**
     * Adds rendered text as a "subtitle" layer keeping its TextInfo; with fullTime it spans the
     * whole composition, otherwise it starts at the play head.
     */
    public TotalLayer addTextLayer(Bitmap bitmap, TextInfo textInfo, boolean fullTime) {
        LSOEditPlayer player = getPlayer();
        if (player == null || bitmap == null) {
            return new TotalLayer((LSOLayer) null, "subtitle", "");
        }
        long start = fullTime ? 0 : player.getCurrentTimeUs();
        long duration = fullTime ? totalDurationUs : addDurationAt(start);
        LSOLayer layer = duration <= 0 ? null : player.addBitmapLayer(bitmap, start);
        if (layer == null) {
            return new TotalLayer((LSOLayer) null, "subtitle", "");
        }
        layer.setDisplayDurationUs(duration);
        layer.setTag("subtitle");
        layer.setUserObject(textInfo);
        TotalLayer totalLayer = new TotalLayer(layer, "subtitle", "");
        totalLayer.setDescription(textInfo == null ? "" : textInfo.getContent());
        return addToTimeLine(totalLayer, "subtitle");
    }

    public TotalLayer addAudioLayer(String audioPath, String description) {
        LSOEditPlayer player = getPlayer();
        return addAudioLayer(audioPath, player == null ? 0 : player.getCurrentTimeUs(), description);
    }

    /**
     * Adds a sound from startUs on. At least a second of composition must be left after startUs.
     */
    public TotalLayer addAudioLayer(String audioPath, long startUs, String description) {
        LSOEditPlayer player = getPlayer();
        if (player == null || totalDurationUs - startUs < 1000 * 1000L) {
            return new TotalLayer((LSOAudioLayer) null, audioPath);
        }
        LSOAudioLayer audioLayer = player.addAudioLayer(audioPath, startUs);
        if (audioLayer == null) {
            return new TotalLayer((LSOAudioLayer) null, audioPath);
        }
        audioLayer.setTag("audio");
        TotalLayer totalLayer = new TotalLayer(audioLayer, audioPath);
        totalLayer.setDescription(description);
        return addToTimeLine(totalLayer, "audio");
    }

    /**
     * Adds a picture-in-picture video from startUs; the view hears of it when it has loaded.
     */
    public void addVideoLayerAsync(String path, long startUs) throws Exception {
        LSOEditPlayer player = getPlayer();
        if (player == null || TextUtils.isEmpty(path)) {
            throw new Exception(" resource path is null ");
        }
        player.addAssetAsync(new LSOAsset(path), startUs, new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                if (list == null) return;
                for (LSOLayer layer : list) {
                    layer.setTag("pip");
                    TotalLayer totalLayer = new TotalLayer(layer, "pip", path);
                    totalLayer.setDescription("画中画");
                    addedLayers.add(totalLayer);
                    if (isViewAttached()) view.onAddPIPAndSetStartX(totalLayer);
                }
            }
        });
    }

    /**
     * Removes an added element from the player and the time line. Returns false when it is not
     * one of the added elements.
     */
    public boolean deleteAddedLayer(TotalLayer layer) {
        LSOEditPlayer player = getPlayer();
        if (layer == null || !addedLayers.contains(layer) || player == null) {
            return false;
        }
        if (layer.getLsoLayer() != null) {
            player.removeLayerAsync(layer.getLsoLayer());
        } else if (layer.getLsoAudioLayer() != null) {
            player.removeAudioLayerAsync(layer.getLsoAudioLayer());
        } else if (layer.getLsoEffect() != null && layer.getInfluenceLayer() != null) {
            layer.getInfluenceLayer().removeEffect(layer.getLsoEffect());
        }
        addedLayers.remove(layer);
        if (isViewAttached()) view.onDeleteAddedLayerInTimeView(layer);
        return true;
    }

    public boolean deleteAddedLayer(LSOLayer lsoLayer) {
        return deleteAddedLayer(findAddedLSOLayer(lsoLayer));
    }

    /**
     * Moves an added element to start at startUs, keeping its length.
     */
    public void setAddedLayerStartTimeOfComp(TotalLayer layer, long startUs) {
        if (layer == null) return;
        layer.setCutDuration(Math.max(0, startUs), layer.getDurationTime());
    }

    /**
     * Gives an added element the span newStartUs to newEndUs; oldStartUs and oldDurationUs are
     * what it had. looping repeats a short picture-in-picture video or sound over the span.
     */
    public void setAddedLayerDuration(TotalLayer layer, long oldStartUs, long oldDurationUs, long newStartUs, long newEndUs, boolean looping) {
        if (layer == null || newStartUs < 0 || newEndUs - newStartUs < 100 * 1000L) {
            return;
        }
        layer.setCutDuration(newStartUs, newEndUs - newStartUs);
        if (layer.getLsoLayer() != null) {
            layer.getLsoLayer().setLooping(looping);
        } else if (layer.getLsoAudioLayer() != null) {
            layer.getLsoAudioLayer().setLooping(looping);
        }
    }
    //endregion

    //region 特效
    /**
     * Previews a special effect on the current clip from the play head, replacing the effect
     * previewed before. Returns 1, or -1 when the player could not add it.
     */
    public int addLSOEffectPreview(String jsonPath, boolean play) {
        cancelLSOEffect();
        LSOEditPlayer player = getPlayer();
        LSOLayer layer = getCurrentLayer();
        if (player == null || layer == null || TextUtils.isEmpty(jsonPath)) {
            return -1;
        }
        previewEffect = layer.addEffectAtCompTimeUs(jsonPath, player.getCurrentTimeUs());
        if (previewEffect == null) {
            return -1;
        }
        previewEffectLayer = layer;
        previewEffectPath = jsonPath;
        if (play) layer.playEffect(previewEffect);
        return 1;
    }

    /**
     * Keeps the previewed effect and shows it on the time line.
     */
    public void addLSOEffectComplete() {
        if (previewEffect == null) return;
        TotalLayer totalLayer = new TotalLayer(previewEffect, previewEffectLayer, previewEffectPath);
        totalLayer.setDescription("特效");
        previewEffect = null;
        addToTimeLine(totalLayer, "effect");
    }

    public void cancelLSOEffect() {
        if (previewEffect != null && previewEffectLayer != null) {
            previewEffectLayer.removeEffect(previewEffect);
        }
        previewEffect = null;
    }

    /**
     * Previews an MV effect: its colour video played over the composition from startUs (the mask
     * video is kept with it for the draft box).
     */
    public void addLSOMvEffectPreview(String colorPath, String maskPath, long startUs) {
        cancelLSOMvEffect();
        addMvLayer(colorPath, maskPath, startUs, false);
    }

    /**
     * Adds the MV layer; commit puts it on the time line at once instead of keeping it as the
     * preview.
     */
    private void addMvLayer(String colorPath, String maskPath, long startUs, boolean commit) {
        LSOEditPlayer player = getPlayer();
        if (player == null || TextUtils.isEmpty(colorPath)) return;
        try {
            player.addAssetAsync(new LSOAsset(colorPath), startUs, new OnAddAssetProgressListener() {
                @Override
                public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                }

                @Override
                public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                    if (list == null || list.isEmpty()) {
                        if (isViewAttached()) view.onToast("添加失败", false);
                        return;
                    }
                    list.get(0).setTag("effect");
                    previewMvLayer = list.get(0);
                    previewMvColorPath = colorPath;
                    previewMvMaskPath = maskPath;
                    if (commit) addMvEffectComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (isViewAttached()) view.onToast("添加失败", false);
        }
    }

    public void addMvEffectComplete() {
        if (previewMvLayer == null) return;
        TotalLayer totalLayer = new TotalLayer(previewMvLayer, "effect", previewMvColorPath);
        totalLayer.setDescription("MV");
        mvMaskPaths.put(totalLayer, previewMvMaskPath);
        previewMvLayer = null;
        addToTimeLine(totalLayer, "effect");
    }

    private final Map<TotalLayer, String> mvMaskPaths = new HashMap<>();

    public void cancelLSOMvEffect() {
        LSOEditPlayer player = getPlayer();
        if (previewMvLayer != null && player != null) {
            player.removeLayerAsync(previewMvLayer);
        }
        previewMvLayer = null;
    }
    //endregion

    //region 关键帧
    /**
     * Records a key frame of the current clip at the play head, unless one is already there.
     */
    public void setKeyFrameManual(long currentTimeUs) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer == null || layer.isInKeyFrame()) return;
        long time = relativeTime(currentTimeUs);
        if (time < 0) return;
        layer.setKeyFrame(time);
    }

    /**
     * After a drag, records the change as a key frame, but only on clips that already use key
     * frames.
     */
    public void setKeyFrameAuto(long currentTimeUs) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer == null || !layer.isHasKeyFrame()) return;
        long time = relativeTime(currentTimeUs);
        if (time < 0) return;
        layer.setKeyFrame(time);
    }

    public void setValueAtTimeUs(long currentTimeUs) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer == null || !layer.isHasKeyFrame()) return;
        long time = relativeTime(currentTimeUs);
        if (time >= 0) layer.getValueAtTimeUs(time);
    }

    public void findKeyFrame(long currentTimeUs) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer == null || !layer.isHasKeyFrame()) return;
        long time = relativeTime(currentTimeUs);
        if (time >= 0) layer.findKeyFrame(time);
    }

    public void removeKeyFrame(int index) {
        ConnectLayer layer = getCurrentConnectLayer();
        if (layer != null && layer.isHasKeyFrame()) {
            layer.removeKeyFrame(index);
        }
    }
    //endregion

    //region 草稿箱
    /**
     * Writes the project as a DraftBox JSON file with the cover picture beside it, into the draft
     * of config or, without one, a new draft in the app's cache. The view receives the draft's
     * configuration.
     */
    public void saveToDraftBox(VideoCacheConfiguration config, Bitmap cover) {
        LSOEditPlayer player = getPlayer();
        if (player == null || connectLayers.isEmpty()) return;
        DraftBox draftBox = new DraftBox();
        draftBox.setWidth(player.getCompWidth());
        draftBox.setHeight(player.getCompHeight());
        for (int i = 0; i < connectLayers.size(); i++) {
            draftBox.getConcatItems().add(toConcatItem(connectLayers.get(i), i));
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            draftBox.getOverLayItems().add(toOverLayItem(addedLayers.get(i), i));
        }
        if (config == null) {
            File dir = new File(draftDir(player.getContext()), String.valueOf(System.currentTimeMillis()));
            config = new VideoCacheConfiguration(new File(dir, "draft.json").getPath(), new File(dir, "cover.png").getPath());
        }
        config.setSaveTime(System.currentTimeMillis());
        if (!FileUtil.writeFile(config.getJsonPath(), JSON.toJSONString(draftBox))) {
            return;
        }
        if (cover != null && !cover.isRecycled()) {
            try (FileOutputStream out = new FileOutputStream(config.getCoverPath())) {
                cover.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isViewAttached()) view.onExportSuccessSaveCache(config);
    }

    /**
     * Folder of the draft box, one sub folder a draft.
     */
    public static File draftDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(new File(base, "BridatixCache"), "draft");
    }

    private DraftBoxConcatItem toConcatItem(ConnectLayer connectLayer, int order) {
        LSOLayer layer = connectLayer.getLsoConcatVideoLayer();
        DraftBoxConcatItem item = new DraftBoxConcatItem();
        item.order = order;
        item.path = connectLayer.getPath();
        readLayer(item, layer);
        item.volume = layer.getAudioVolume();
        item.beauty = layer.getBeautyLevel();
        item.cutStartTimeUs = layer.getCutStartTimeUs();
        item.cutEndTimeUs = layer.getCutEndTimeUs();
        item.setHasDurationClip(item.cutEndTimeUs > item.cutStartTimeUs);
        Float speed = speeds.get(layer);
        item.setVariableSpeed(speed == null ? 1.0f : speed);
        item.setHasReverseOrder(layer.isVideoReverse());
        item.setHasGreenMatting(layer.isGreenMatting());
        item.setBackgroundVirtual(connectLayer.getBackgroundBlurLevel());
        item.setBackgroundBitmapPath(connectLayer.getBackgroundPath());
        if (connectLayer.getBackgroundColor() != -1) {
            item.setBackgroundColor(String.format("#%08X", connectLayer.getBackgroundColor()));
        }
        item.setHasTransition(connectLayer.getTransitionDurationUs() != 0);
        item.setTransitionDuration(connectLayer.getTransitionDurationUs());
        item.setTransitionPath(connectLayer.getTransitionPath());
        item.setTransitionIndex(connectLayer.getTransitionIndex());
        item.setKeyFrameOperations(new ArrayList<>(connectLayer.getKeyFrames()));
        readAnimations(item, connectLayer);
        return item;
    }

    private DraftBoxOverLayItem toOverLayItem(TotalLayer totalLayer, int order) {
        DraftBoxOverLayItem item = new DraftBoxOverLayItem();
        item.order = order;
        item.id = order;
        item.path = totalLayer.getPath() == null ? "" : totalLayer.getPath();
        item.setElementType(totalLayer.getType());
        item.startTimeUs = totalLayer.getStartTime();
        item.durationUs = totalLayer.getDurationTime();
        if (totalLayer.getLsoEffect() != null) {
            item.setEffectPath(totalLayer.getPath());
        }
        if (mvMaskPaths.containsKey(totalLayer)) {
            item.setMvEffectColorPath(totalLayer.getPath());
            item.setMvEffectMaskPath(mvMaskPaths.get(totalLayer));
        }
        LSOLayer layer = totalLayer.getLsoLayer();
        if (layer != null) {
            readLayer(item, layer);
            if (layer.getUserObject() instanceof TextInfo) {
                TextInfo info = (TextInfo) layer.getUserObject();
                item.setTextContent(info.getContent());
                item.setTextTransparency(info.getTextAlpha());
                item.setTextColor(info.getTextColor());
                item.setTextBorderColor(info.getBorderColor());
                item.setTextBorderSize(info.getBorderStrokeWidth());
                item.setTextBackgroundColor(info.getBackgroundColor());
                item.setTextShaderColor(info.getShadowColor());
            }
        } else if (totalLayer.getLsoAudioLayer() != null) {
            item.volume = totalLayer.getLsoAudioLayer().getAudioVolume();
        }
        readAnimations(item, totalLayer);
        return item;
    }

    private void readLayer(LayerAttribute item, LSOLayer layer) {
        item.opacityPercent = layer.getOpacityPercent();
        item.rotate = layer.getRotation();
        item.width = layer.getScaleWidth();
        item.height = layer.getScaleHeight();
        item.centerPosition = new float[]{layer.getPositionX(), layer.getPositionY()};
        item.hasHorizontalFlip = layer.isMirrorX();
        item.hasVerticalFlip = layer.isMirrorY();
        item.brightnessPercent2X = layer.getBrightnessPercent2X();
    }

    private void readAnimations(LayerAttribute item, LayerWrapper wrapper) {
        item.animationIn = wrapper.getAnimationInPath();
        item.animationInDurationUs = wrapper.getAnimationInDuration();
        item.animationOut = wrapper.getAnimationOutPath();
        item.animationOutDurationUs = wrapper.getAnimationOutDuration();
        item.animationGroups = new ArrayList<>(wrapper.getAnimationGroupPaths());
    }

    /**
     * Puts a saved draft's settings back on the clips (which the screen built from the draft's
     * paths) and adds its elements again. Runs once per presenter; the loading message the screen
     * showed is closed at the end.
     */
    public void loadDraftBox(DraftBox draftBox) {
        if (draftBox == null || draftLoaded || getPlayer() == null) {
            return;
        }
        draftLoaded = true;
        List<DraftBoxConcatItem> items = draftBox.getConcatItems();
        for (int i = 0; i < items.size() && i < connectLayers.size(); i++) {
            applyConcatItem(i, items.get(i));
        }
        updateInfo();
        for (DraftBoxOverLayItem item : draftBox.getOverLayItems()) {
            applyOverLayItem(item);
        }
        if (isViewAttached()) {
            view.hideLoading();
            view.onStartPreview();
        }
    }

    private void applyConcatItem(int index, DraftBoxConcatItem item) {
        ConnectLayer connectLayer = connectLayers.get(index);
        LSOLayer layer = connectLayer.getLsoConcatVideoLayer();
        if (item.cutEndTimeUs > item.cutStartTimeUs && item.isHasDurationClip()) {
            layer.setCutDurationUs(item.cutStartTimeUs, item.cutEndTimeUs);
            if (isViewAttached()) view.onThumbnailsViewClip(index, item.cutStartTimeUs, item.cutEndTimeUs, false);
        }
        if (item.getVariableSpeed() != 1.0f && item.getVariableSpeed() >= 0.1f) {
            layer.setVideoSpeed(item.getVariableSpeed());
            speeds.put(layer, item.getVariableSpeed());
        }
        layer.setAudioVolume(item.volume);
        layer.setBeautyLevel(item.beauty);
        applyLayer(layer, item);
        if (item.isHasGreenMatting()) {
            layer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
        }
        if (!TextUtils.isEmpty(item.getBackgroundBitmapPath())) {
            connectLayer.setBackgroundPath(item.getBackgroundBitmapPath());
        } else if (!"#000000".equals(item.getBackgroundColor())) {
            try {
                connectLayer.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (item.getBackgroundVirtual() != 0) {
            connectLayer.setBackgroundBlurLevel(item.getBackgroundVirtual());
        }
        if (item.isHasTransition() && !TextUtils.isEmpty(item.getTransitionPath())) {
            connectLayer.setTransition(item.getTransitionIndex(), item.getTransitionPath(), item.getTransitionDuration(), false);
            if (isViewAttached()) view.onThumbnailsViewSetTransition(item.getTransitionIndex(), index, item.getTransitionDuration());
        }
        if (item.isHasReverseOrder()) {
            currentPosition = index;
            reverseVideo(true);
        }
        if (item.getKeyFrameOperations() != null && !item.getKeyFrameOperations().isEmpty()) {
            connectLayer.loadKeyFrames(item.getKeyFrameOperations());
            for (RecordKeyFrameOperation frame : item.getKeyFrameOperations()) {
                if (isViewAttached()) view.onAddKeyFrame(index, frame.atTimeUs);
            }
        }
        applyAnimations(connectLayer, item);
    }

    private void applyLayer(LSOLayer layer, LayerAttribute item) {
        layer.setOpacityPercent(item.opacityPercent);
        layer.setRotation(item.rotate);
        if (item.width > 0 && item.height > 0) {
            layer.setScaledValue(item.width, item.height);
        }
        if (item.centerPosition != null && item.centerPosition.length == 2 && (item.centerPosition[0] != 0 || item.centerPosition[1] != 0)) {
            layer.setPosition(item.centerPosition[0], item.centerPosition[1]);
        }
        if (item.hasHorizontalFlip || item.hasVerticalFlip) {
            layer.setLayerMirror(item.hasHorizontalFlip, item.hasVerticalFlip);
        }
        if (item.brightnessPercent2X != 1.0f) {
            layer.setBrightnessPercent2X(item.brightnessPercent2X);
        }
    }

    private void applyAnimations(LayerWrapper wrapper, LayerAttribute item) {
        if (!TextUtils.isEmpty(item.animationIn)) {
            wrapper.setAnimationInDuration(item.animationInDurationUs, false);
            wrapper.setLsoAnimationIn(item.animationIn, 0, false);
        }
        if (!TextUtils.isEmpty(item.animationOut)) {
            wrapper.setAnimationOutDuration(item.animationOutDurationUs, false);
            wrapper.setLsoAnimationOut(item.animationOut, 0, false);
        }
        if (item.animationGroups != null) {
            for (LayerAttribute.AnimationGroup group : item.animationGroups) {
                wrapper.setLsoAnimationGroup(group.path, group.index, group.startTimeUs, false);
                wrapper.setAnimationGroupDuration(group.durationUs, false);
            }
        }
    }

    private void applyOverLayItem(DraftBoxOverLayItem item) {
        String type = item.getElementType() == null ? "" : item.getElementType();
        TotalLayer added = null;
        switch (type) {
            case "subtitle":
                TextInfo info = new TextInfo(item.getTextContent());
                info.setTextAlpha(item.getTextTransparency());
                info.setTextColor(item.getTextColor());
                info.setBorderColor(item.getTextBorderColor());
                info.setBorderStrokeWidth(item.getTextBorderSize());
                info.setBackgroundColor(item.getTextBackgroundColor());
                info.setShadowColor(item.getTextShaderColor());
                CustomText customText = new CustomText();
                customText.loadTextInfo(info);
                added = addTextLayer(customText.getTextBitmap(), info, true);
                break;
            case "audio":
                added = addAudioLayer(item.path, item.startTimeUs, new File(item.path).getName());
                if (added.getLsoAudioLayer() != null) added.getLsoAudioLayer().setAudioVolume(item.volume);
                break;
            case "pip":
                try {
                    addVideoLayerAsync(item.path, item.startTimeUs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "effect":
                if (!TextUtils.isEmpty(item.getMvEffectColorPath())) {
                    addMvLayer(item.getMvEffectColorPath(), item.getMvEffectMaskPath(), item.startTimeUs, true);
                } else if (!TextUtils.isEmpty(item.path)) {
                    ConnectLayer clip = getConnectLayerByIndex(indexAtTime(item.startTimeUs));
                    LSOEffect effect = clip == null ? null : clip.getLsoConcatVideoLayer().addEffectAtCompTimeUs(item.path, item.startTimeUs);
                    if (effect != null) {
                        TotalLayer effectLayer = new TotalLayer(effect, clip.getLsoConcatVideoLayer(), item.path);
                        effectLayer.setDescription("特效");
                        addToTimeLine(effectLayer, "effect");
                    }
                }
                return;
            default:
                if (!TextUtils.isEmpty(item.path)) {
                    added = addBitmapLayer(item.path, item.startTimeUs, item.durationUs, type, type);
                }
                break;
        }
        if (added == null) return;
        if (item.durationUs > 0 && (added.getLsoLayer() != null || added.getLsoAudioLayer() != null)) {
            added.setCutDuration(item.startTimeUs, item.durationUs);
        }
        if (added.getLsoLayer() != null) {
            applyLayer(added.getLsoLayer(), item);
        }
        applyAnimations(added, item);
    }
    //endregion
}
