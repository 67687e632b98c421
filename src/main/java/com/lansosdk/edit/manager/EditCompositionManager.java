/*
 * Holds the editing state on top of one LSOEditPlayer: an ordered list of main clips
 * (connectLayers) with their source paths at matching indexes, plus a list of overlay layers
 * wrapped as EditTotalLayer. Clip add, replace and delete calls go to the player's async methods
 * and update the lists in the completion callbacks. They then rebuild totals through updateInfo
 * and notify the registered listeners. The shared currentPosition picks the clip that selection,
 * background, speed, reversal, trimming and key-frame calls act on, and several methods derive it
 * from the playhead by subtracting clip durations in order. Overlay additions size themselves from
 * the total computed by updateInfo, so clips must be loaded first, and clean must be the last
 * call.
 */
package com.lansosdk.edit.manager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pritedex.base.util.UIHelper;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.OnAddAssetProgressListener;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnVideoReverseListener;
import com.lansosdk.edit.bean.EditMediaEntityBean;
import com.lansosdk.edit.bean.EditTextInfo;
import com.lansosdk.edit.utils.EditLocalMediaLoader;
import com.lansosdk.edit.widget.EditTotalLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCompositionManager {
    public boolean isQ; //shi fou shi Android Q ban ben

    /**
     * Index into connectLayers of the selected clip; checkLayer and getCutDurationUs treat -1 as
     * no selection, while per-clip methods such as setVideoSpeed, cutoffLayerDuration and the
     * key-frame methods expect it to point at an existing clip.
     */
    private int currentPosition = 0;

    /**
     * Source path of each main clip, kept at the same index as its wrapper in connectLayers by the
     * append, insert, replace and delete paths below.
     */
    private List<String> paths = new ArrayList<>();;
    /**
     * Keyed by clip path; deleteCurrentLayer drops the entry that belongs to the removed clip.
     */
    private Map<String, String> mWavPaths = new HashMap<>();

    /**
     * Main clips in order; the time lookups below treat them as played end to end, so a clip
     * starts at the sum of the durations before it.
     */
    private List<EditConnectLayer> connectLayers = new ArrayList<>();;
    /**
     * Overlays added above the clips; each entry's type code decides whether its LSOLayer,
     * LSOAudioLayer or LSOEffect is the object in use.
     */
    private List<EditTotalLayer> addedLayers = new ArrayList<>();;

    /**
     * Sum of clip durations as last computed by updateInfo; the overlay add methods subtract the
     * playhead from it to size new layers.
     */
    private long mTotalDurationUs = 0;
    /**
     * Set by cutoffLayerDuration on the first trim; only setCutoffVideo clears it.
     */
    private boolean isCutoffVideo = false;

    /**
     * Last ratio passed to setVideoSizeRatio.
     */
    private LSORatioType lsoRatioType = LSORatioType.RATIO_NONE;

    private LSOEditPlayer editPlayer;

    /**
     * Sum of the clips' thumbnail widths, rebuilt together with the total duration in updateInfo.
     */
    private int mVideoThumbnailsWidth;
    private int mVideoThumbnailsCount;

    /**
     * Binds the manager to one player for its whole life and records whether the device runs
     * Android Q (API 29) or later.
     */
    public EditCompositionManager(LSOEditPlayer editPlayer) {
        this.editPlayer = editPlayer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isQ = true;
        } else {
            isQ = false;
        }
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setCutoffVideo(boolean cutoffVideo) {
        isCutoffVideo = cutoffVideo;
    }

    public boolean isCutoffVideo() {
        return isCutoffVideo;
    }

    public List<EditConnectLayer> getConnectLayers() {
        return connectLayers;
    }

    public List<EditTotalLayer> getAddedLayers() {
        return addedLayers;
    }

    /**
     * Returns the player layer of the selected clip, or null when currentPosition is -1 or past
     * the end, so callers that dereference it need a selected clip.
     */
    public LSOLayer getCurrentLayer() {
        if (currentPosition >= 0 && currentPosition < connectLayers.size()) {
            return connectLayers.get(currentPosition).getLsoConcatVideoLayer();
        }
        return null;
    }

    /**
     * Same bounds rule as getCurrentLayer, for any index: null instead of an exception when out of
     * range.
     */
    public LSOLayer getLayerByIndex(int position) {
        if (position >= 0 && position < connectLayers.size()) {
            return connectLayers.get(position).getLsoConcatVideoLayer();
        }
        return null;
    }

    /**
     * Returns the wrapper rather than its player layer, again null when out of range.
     */
    public EditConnectLayer getConnectLayer(int position) {
        if (position >= 0 && position < connectLayers.size()) {
            return connectLayers.get(position);
        }
        return null;
    }

    public EditConnectLayer getCurrentConnectLayer() {
        if (currentPosition >= 0 && currentPosition < connectLayers.size()) {
            return connectLayers.get(currentPosition);
        }
        return null;
    }

    /**
     * 根据时间计算当前层
     */
    @Deprecated
    public EditConnectLayer getCurrentConnectLayerByTime() {
        // Subtracts each clip's display duration from the playhead in order; the first clip that
        // brings the remainder to zero or below holds the playhead. Example with clips of 4 s and
        // 3 s: at 5 s the remainder is 1 s after clip 0 and -2 s after clip 1, so clip 1 is
        // chosen; at exactly 4 s clip 0 is kept.
        long currentTime = editPlayer.getCurrentTimeUs();
        for (int i = 0; i < connectLayers.size(); i++) {
            currentTime -= getLayerByIndex(i).getDisplayDurationUs();
            if (currentTime > 0) {
                continue;
            }
            // Reselects only when the clip differs, so checkLayer's listener call fires only on a
            // real change.
            if (i != currentPosition) {
                checkLayer(i);
            }
            break;
        }
        // When the playhead lies past every clip nothing changes and the previous selection is
        // returned.
        return getCurrentConnectLayer();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void checkLayer(int position) {
        // Everything is deselected first so at most one clip ends up selected; -1 or an index past
        // the end just leaves nothing selected and currentPosition unchanged.
        unselectedAllLayer();
        if (position == -1) {
            return;
        }
        if (position >= connectLayers.size()) {
            return;
        }
        getLayerByIndex(position).setSelected(true);
        // Reports the new index, the previous index and isTouch true before currentPosition is
        // overwritten, so the listener can still read the old value through getCurrentPosition.
        if (currentPosition != position && onCurrentLayerChangeListener != null) {
            onCurrentLayerChangeListener.onCurrentLayerChange(position, currentPosition, true);
        }
        currentPosition = position;
    }

    /**
     * 自动监测当前时间位置在哪一层中,并且选中
     */
    @Deprecated
    public void autoCheckLayer(boolean isSelected) {
        // Clears all selections, then takes the first clip whose running subtraction from the
        // playhead goes below zero, so a playhead exactly on a boundary belongs to the later clip.
        unselectedAllLayer();
        long currentTime = editPlayer.getCurrentTimeUs();
        for (int i = 0; i < connectLayers.size(); i++) {
            currentTime -= getLayerByIndex(i).getDisplayDurationUs();
            if (currentTime < 0) {
                currentPosition = i;
                break;
            }
        }
        // Reached when no clip matched and currentPosition was already out of range; it is reset
        // to 0 and nothing is selected.
        if (currentPosition >= connectLayers.size()){
            currentPosition = 0;
            return;
        }
        // The found clip gets the requested state; with false every layer ends up deselected.
        getCurrentLayer().setSelected(isSelected);
    }

    /**
     * 根据时间尺变换 当前层位置
     *
     * @param currentTime 相对的时间
     */
    public void autoChangeCurrentPosition(long currentTime) {
        // A single clip is always current, whatever time is passed in.
        if (connectLayers.size() == 1) {
            currentPosition = 0;
            return;
        }
        for (int i = 0; i < connectLayers.size(); i++) {
            // Subtracts thumbnail durations, not display durations, so currentTime must be on the
            // same scale as the thumbnail strip.
            currentTime -= getLayerByIndex(i).getThumbnailDurationUs();
            if (currentTime > 0) {
                continue;
            }
            if (currentPosition != i) {
                // While the remainder plus clip i's transition length is still positive, the
                // position is left alone. Example: thumbnail durations 4 s and 3 s, time 6 s, clip
                // 1 transition 2 s: the remainder after clip 1 is -1 s, and -1 s + 2 s > 0, so
                // nothing changes.
                if (getConnectLayer(i).getTransitionDuration() != 0 && currentTime + getConnectLayer(i).getTransitionDuration() > 0) {
                    return;
                }
                // Fires with isTouch false, before currentPosition takes the new index.
                if (onCurrentLayerChangeListener != null) {
                    onCurrentLayerChangeListener.onCurrentLayerChange(i, currentPosition, false);
                }
                currentPosition = i;
            }
            break;
        }
    }

    /**
     * 根据当前时间的锚点获取位置
     */
    @Deprecated
    public LSOLayer getCurrentLayerByTime() {
        // Works like getCurrentConnectLayerByTime, but a remainder of exactly 0 continues, so a
        // playhead on a boundary goes to the later clip: with clips of 4 s and 3 s, 4 s gives clip
        // 1.
        long currentTime = editPlayer.getCurrentTimeUs();
        for (int i = 0; i < connectLayers.size(); i++) {
            currentTime -= getLayerByIndex(i).getDisplayDurationUs();
            if (currentTime >= 0) {
                continue;
            }
            if (i != currentPosition) {
                // The listener is told here with isTouch false; currentPosition is set before
                // checkLayer, so checkLayer sees no change and does not report a second time.
                if (onCurrentLayerChangeListener != null) {
                    onCurrentLayerChangeListener.onCurrentLayerChange(i, currentPosition, false);
                }
                currentPosition = i;
                checkLayer(i);
            }
            break;
        }
        return getCurrentLayer();
    }

    public void updateInfo() {
        // Both totals are rebuilt from scratch, which is why every private add and replace helper
        // ends with this call.
        mTotalDurationUs = 0;
        mVideoThumbnailsWidth = 0;
        for (int i = 0; i < connectLayers.size(); i++) {
            mTotalDurationUs += connectLayers.get(i).getDuration();
            mVideoThumbnailsWidth += connectLayers.get(i).getThumbnailsWidth();
        }
    }

    public long getTotalDurationUs() {
        return mTotalDurationUs;
    }

    public long getCutDurationUs() {
        // Sums cut end minus cut start over every clip, not only the selected one; -1 comes back
        // only while currentPosition is -1. Example: clips cut to 1–4 s and 0–2 s give 5 s in
        // microseconds.
        if (currentPosition != -1) {
            long cutDurationUs = 0;
            for (int i = 0; i < connectLayers.size(); i++) {
                cutDurationUs += (connectLayers.get(i).getLsoConcatVideoLayer().getCutEndTimeUs()
                        - connectLayers.get(i).getLsoConcatVideoLayer().getCutStartTimeUs());
            }
            return cutDurationUs;
        }
        return -1;
    }

    public long calculateRelativeTime(long currentTime) {
        // Converts a composition time into a time inside the selected clip by subtracting the
        // display durations of the clips before it. Example: currentPosition 2, earlier clips of 4
        // s and 3 s, time 9 s gives 2 s; time 5 s gives -2 s and becomes -1. With currentPosition
        // 0 the time is returned unchanged.
        long relativeCurrentTime = currentTime;
        if (currentPosition >= 1) {
            for (int i = 0; i < currentPosition; i++) {
                currentTime -= getLayerByIndex(i).getDisplayDurationUs();
            }
            if (currentTime >= 0) {
                relativeCurrentTime = currentTime;
            } else {
                relativeCurrentTime = -1;
            }
        }
        return relativeCurrentTime;
    }

    /**
     * 根据当前时间计算插入位置
     */
    private int calculateInsertIndex() {
        // New clips go after the selected clip when the playhead is in its second half, otherwise
        // at its index. Example: selected clip 2 lasting 6 s, playhead 4 s into it, so insertion
        // at 3; a relative time of -1 counts as the first half. A selected clip must exist here.
        int insertIndex;
        int currentPosition = getCurrentPosition();
        long currentPositionRelativeTime = calculateRelativeTime(editPlayer.getCurrentTimeUs());
        if (currentPositionRelativeTime >= (getCurrentConnectLayer().getDuration() / 2)) {
            insertIndex = currentPosition + 1;
        } else if (currentPositionRelativeTime < (getCurrentConnectLayer().getDuration() / 2)) {
            insertIndex = currentPosition;
        } else {
            insertIndex = -1;
        }
        return insertIndex;
    }

    private int calculatePositionByCurrentTime() {
        // Returns the first clip whose cumulative duration reaches the playhead, the last clip
        // when the playhead is past all of them, and -1 when there are no clips.
        long currentTime = editPlayer.getCurrentTimeUs();
        for (int i = 0; i < connectLayers.size(); i++) {
            if (currentTime - connectLayers.get(i).getDuration() <= 0) {
                return i;
            }
            currentTime -= connectLayers.get(i).getDuration();
        }
        return connectLayers.size() - 1;
    }

    private void addToConnectLayers(List<LSOLayer> layers) {
        // One wrapper per new layer, given the key-frame listeners held at this moment; a setter
        // called later does not reach wrappers that already exist.
        int[] indexes = new int[layers.size()];
        for (int i = 0; i < layers.size(); i++) {
            EditConnectLayer layer = new EditConnectLayer(layers.get(i), connectLayers.size());
            layer.setOnPassKeyFrameListener(onPassKeyFrameListener);
            layer.setOnKeyFrameListener(onKeyFrameListener);
            connectLayers.add(layer);
            // Records the final index of each appended clip so one onAddVideo call reports them
            // all.
            indexes[i] = (connectLayers.size() - 1);
        }
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onAddVideo(indexes);
        }
        updateInfo();
    }

    private void replaceConnectLayer(LSOLayer layer, int currentPosition) {
        // A fresh wrapper is built for the replacement layer, so nothing held by the old wrapper
        // carries over; the index is then reported through onReplaceVideo.
        EditConnectLayer editConnectLayer = new EditConnectLayer(layer, currentPosition);
        editConnectLayer.setOnPassKeyFrameListener(onPassKeyFrameListener);
        editConnectLayer.setOnKeyFrameListener(onKeyFrameListener);
        connectLayers.set(currentPosition, editConnectLayer);
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onReplaceVideo(currentPosition);
        }
        updateInfo();
    }

    private void addToConnectLayers(List<LSOLayer> layers, int insertIndex) {
        int[] indexes = new int[layers.size()];
        for (int i = 0; i < layers.size(); i++) {
            EditConnectLayer layer = new EditConnectLayer(layers.get(i), connectLayers.size());
            layer.setOnPassKeyFrameListener(onPassKeyFrameListener);
            layer.setOnKeyFrameListener(onKeyFrameListener);
            // Each layer goes to insertIndex + i so the new clips keep their order and existing
            // clips from insertIndex onward shift back. Example: inserting two clips at 1 into [A,
            // B] gives [A, n0, n1, B] and reports indexes 1 and 2.
            connectLayers.add(insertIndex + i, layer);
            indexes[i] = (insertIndex + i);
        }
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).setPosition(i);
        }
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onAddVideo(indexes);
        }
        updateInfo();
    }

    /**
     * 删除当前选中层，并取消前一层(无前一层时为当前层)的转场
     */
    public int deleteCurrentLayer() {
        // The media loader's selected mark for the removed clip's path is cleared first, while
        // paths still holds it.
        EditLocalMediaLoader.getInstance(editPlayer.getContext()).cancelSelected(paths.get(currentPosition));
        // The clip in front of the removed one loses its transition; when the first clip is
        // removed, its own transition is cancelled instead.
        if (currentPosition - 1 >= 0) {
            getLayerByIndex(currentPosition - 1).cancelTransition();
        } else {
            getLayerByIndex(currentPosition).cancelTransition();
        }
        // The listener runs before the lists change, so it can still read the clip at
        // currentPosition.
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onDeleteVideo(currentPosition);
        }
        // Must come before connectLayers.remove, because getCurrentLayer reads the clip at
        // currentPosition.
        editPlayer.removeLayerAsync(getCurrentLayer());
        connectLayers.remove(currentPosition);
        // The wav entry goes before paths.remove for the same reason: its key is read from paths
        // at currentPosition.
        mWavPaths.remove(paths.get(currentPosition));
        paths.remove(currentPosition);
        // Renumbers the wrappers so each stored position equals its list index again.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).setPosition(i);
        }
        // currentPosition is not moved, so after removing the last clip it equals the new size and
        // getCurrentLayer returns null until another clip is selected.
        return currentPosition;
    }

    private void addToPaths(List<String> paths, int insertIndex) {
        // Null or empty input leaves paths unchanged.
        if (paths == null || paths.size() == 0) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            this.paths.add(insertIndex + i, paths.get(i));
        }
    }

    private void addToPaths(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        this.paths.addAll(paths);
    }

    /**
     * 添加视频层
     */
    public void EditConnectLayer(List<EditMediaEntityBean> mediaEntityBeans, final OnConnectVideoListener onConnectVideoListener) throws Exception {
        // Null or empty media fails with an exception before anything is sent to the player.
        if (mediaEntityBeans == null || mediaEntityBeans.size() == 0) {
            throw new Exception("resource path is null");
        }
        // Paths are copied now so the completion callback stores them in the same order as the
        // layers it receives.
        final List<String> addedPaths = new ArrayList<>();
        for (EditMediaEntityBean item : mediaEntityBeans) {
            addedPaths.add(item.path);
        }
        // With no clips yet the player's prepareConcatAssets supplies the layers and they are
        // appended; otherwise the assets are inserted at the playhead.
        if (connectLayers.size() == 0) {
            editPlayer.prepareConcatAssets(new OnAddAssetProgressListener() {
                @Override
                public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                    if (onConnectVideoListener != null) {
                        onConnectVideoListener.onProgress(assetIndex, assetCount, percent);
                    }
                }

                @Override
                public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                    // Layers and paths are stored before onComplete, so the listener already sees
                    // them in the lists.
                    addToConnectLayers(list);
                    addToPaths(addedPaths);
                    if (onConnectVideoListener != null) {
                        onConnectVideoListener.onComplete(list);
                    }
                }
            });
        } else {
            List<LSOAsset> addAssets = new ArrayList<>();
            for (EditMediaEntityBean mediaEntityBean : mediaEntityBeans) {
                addAssets.add(new LSOAsset(mediaEntityBean.path));
            }
            editPlayer.insertConcatAssetWithTime(addAssets, editPlayer.getCurrentTimeUs(), new OnAddAssetProgressListener() {
                @Override
                public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                    if (onConnectVideoListener != null) {
                        onConnectVideoListener.onProgress(assetIndex, assetCount, percent);
                    }
                }

                @Override
                public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                    // The index is worked out when the player finishes, from the playhead and
                    // selection at that moment; a negative value returns before anything is stored
                    // or reported.
                    int insertIndex = calculateInsertIndex();
                    if (insertIndex < 0) {
                        return;
                    }
                    // An index at or past the end means the new clips follow the last one.
                    if (insertIndex >= connectLayers.size()) {
                        addToConnectLayers(list);
                        addToPaths(addedPaths);
                    } else {
                        addToConnectLayers(list, insertIndex);
                        addToPaths(addedPaths, insertIndex);
                    }
                    if (onConnectVideoListener != null) {
                        onConnectVideoListener.onComplete(list);
                    }
                }
            });
        }
    }

    /**
     * 更换视频层
     */
    public void replaceVideoLayer(final EditMediaEntityBean localMedia, final OnConnectVideoListener onConnectVideoListener) throws Exception {
        // Null throws; only media whose type starts with video or image can replace a clip,
        // anything else throws before the player is touched.
        if (localMedia == null) {
            throw new Exception(" resource path is null ");
        }
        LSOAsset asset = null;
        if (localMedia.type.startsWith("video")) {
            asset = new LSOAsset(localMedia.path);
        } else if (localMedia.type.startsWith("image")) {
            asset = new LSOAsset(localMedia.path);
        }
        if (asset == null) {
            throw new Exception(" resource error ");
        }
        // The old path's selected mark is cleared first; a failure is only logged and the
        // replacement goes ahead.
        if (!EditLocalMediaLoader.getInstance(editPlayer.getContext()).cancelSelected(paths.get(currentPosition))) {
            Log.e("Error ---------------", " 取消选中状态失败  ");
        }
        editPlayer.replaceConcatLayerAsync(asset, getCurrentLayer(), new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                if (onConnectVideoListener != null) {
                    onConnectVideoListener.onProgress(assetIndex, assetCount, percent);
                }
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                // currentPosition is read when the player finishes, so the selection must not
                // change while the replacement runs; only the first returned layer is used.
                replaceConnectLayer(list.get(0), currentPosition);
                if (onConnectVideoListener != null) {
                    onConnectVideoListener.onComplete(list);
                }
                // paths is updated after onComplete, so the listener still sees the old path at
                // this index.
                paths.set(currentPosition, localMedia.path);
            }
        });
    }

    /**
     * 视频片段裁剪
     */
    public void cutoffLayerDuration(long inUs, long outUs) {
        // Marks that a clip has been trimmed, then trims the selected clip and removes its key
        // frames, whose times are relative to that clip.
        if (!isCutoffVideo) {
            isCutoffVideo = true;
        }
        getCurrentLayer().setCutDurationUs(inUs, outUs);
        removeVideoAllKeyFrame(currentPosition);
    }

    /**
     * 找到合成层中LSOLayer的位置
     */
    public int findConnectLSOLayer(LSOLayer layer) {
        // Matches the player layer by identity, not by equals; -1 when it is not a main clip.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (getLayerByIndex(i) == layer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 清除资源
     */
    public void clean() {
        // Each list and the player reference end up null, so no other method of this manager can
        // be used after clean.
        if (paths != null) {
            paths.clear();
            paths = null;
        }
        if (mWavPaths != null) {
            mWavPaths.clear();
            mWavPaths = null;
        }
        if (connectLayers != null) {
            connectLayers.clear();
            connectLayers = null;
        }
        if (addedLayers != null) {
            addedLayers.clear();
            addedLayers = null;
        }
        if (editPlayer != null) {
            // The player is cancelled before the reference is dropped.
            editPlayer.cancel();
            editPlayer = null;
        }
    }

    //----------------------- 画中画层 ----------------------

    /**
     * 异步添加LSOVideoLayer
     */
    public LSOLayer addVideoLayerAsync(final EditMediaEntityBean localMedia, final OnAddedLayerAsyncListener onAddedLayerAsyncListener) throws Exception {
        // Null media throws; otherwise the asset is added at the playhead and each returned layer
        // is tagged pip, wrapped with type 1004 and the source path, and appended to addedLayers.
        if (localMedia == null) {
            throw new Exception(" resource path is null ");
        }
        LSOAsset asset = new LSOAsset(localMedia.path);
        editPlayer.addAssetAsync(asset, editPlayer.getCurrentTimeUs(), new OnAddAssetProgressListener() {
            @Override
            public void onAddAssetProgress(int assetIndex, int assetCount, int percent) {
                if (onAddedLayerAsyncListener != null) {
                    onAddedLayerAsyncListener.onProgress(assetIndex, assetCount, percent);
                }
            }

            @Override
            public void onAddAssetCompleted(List<LSOLayer> list, boolean success) {
                List<EditTotalLayer> addedEditTotalLayers = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    LSOLayer layer = list.get(i);
                    layer.setTag("pip");
                    // 1004: 画中画层
                    EditTotalLayer temp = new EditTotalLayer(layer, 1004, localMedia.path);
                    temp.setDescription("画中画");
                    addedEditTotalLayers.add(temp);
                    addedLayers.add(temp);
                }
                if (onAddedLayerAsyncListener != null) {
                    onAddedLayerAsyncListener.onAddComplete(addedEditTotalLayers);
                }
            }
        });
        // The new layers exist only once the player finishes; they are delivered through
        // onAddComplete.
        return null;
    }

    /**
     * 添加位图层
     */
    public LSOLayer addBitmapLayer(final String path, final String tag, String description) {
        // An empty path returns null with nothing added.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A new overlay lasts 3 s, cut down to the time left in the composition when less remains;
        // more than 0.5 s must remain or null is returned. Example: total 10 s, playhead 8 s, so
        // the layer lasts 2 s; playhead 9.6 s leaves 0.4 s and nothing is added.
        long displayDurationUs = 3000000L;
        if (mTotalDurationUs - editPlayer.getCurrentTimeUs() <= 3000000L) {
            if (mTotalDurationUs - editPlayer.getCurrentTimeUs() < 3000000L && mTotalDurationUs - editPlayer.getCurrentTimeUs() > 500000.0F) {
                displayDurationUs = mTotalDurationUs - editPlayer.getCurrentTimeUs();
            } else {
                return null;
            }
        }
        final LSOLayer lsoLayer = editPlayer.addBitmapLayer(path, editPlayer.getCurrentTimeUs());
        if (lsoLayer == null) {
            return null;
        }
        lsoLayer.setDisplayDurationUs(displayDurationUs);
        lsoLayer.setTag(tag);
        // Subtitle layers keep their size; other pictures are fitted into a 300 by 300 box with
        // their aspect ratio kept, so a 600 by 400 layer becomes 300 by 200.
        if (!"subtitle".equals(tag) && !"subtitle_list".equals(tag)) {
            LSOSize size = scaleSizeToReferenceSize(new LSOSize(lsoLayer.getLayerWidth(), lsoLayer.getLayerHeight()),
                    new LSOSize(300.0F, 300.0F));
            lsoLayer.setScaledValue(size.width, size.height);
        }
        EditTotalLayer addedLayer = new EditTotalLayer(lsoLayer);
        addedLayer.setDescription(description);
        addedLayers.add(addedLayer);
        // The listener is called after the layer is already in addedLayers.
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(addedLayer, tag);
        }
        return lsoLayer;
    }

    /**
     * 添加位图层
     */
    public LSOLayer addBitmapLayer(Bitmap bitmap, final String tag, String description) {
        // Same duration and fitting rules as the path variant, but the fit uses the bitmap's own
        // width and height.
        if (bitmap == null) {
            return null;
        }
        long displayDurationUs = 3000000L;
        if (mTotalDurationUs - editPlayer.getCurrentTimeUs() <= 3000000L) {
            if (mTotalDurationUs - editPlayer.getCurrentTimeUs() < 3000000L && mTotalDurationUs - editPlayer.getCurrentTimeUs() > 500000.0F) {
                displayDurationUs = mTotalDurationUs - editPlayer.getCurrentTimeUs();
            } else {
                return null;
            }
        }
        final LSOLayer lsoLayer = editPlayer.addBitmapLayer(bitmap, editPlayer.getCurrentTimeUs());
        if (lsoLayer == null) {
            return null;
        }
        lsoLayer.setDisplayDurationUs(displayDurationUs);
        lsoLayer.setTag(tag);
        if (!"subtitle".equals(tag) && !"subtitle_list".equals(tag)) {
            LSOSize size = scaleSizeToReferenceSize(new LSOSize(bitmap.getWidth(), bitmap.getHeight()),
                    new LSOSize(300.0F, 300.0F));
            lsoLayer.setScaledValue(size.width, size.height);
        }
        EditTotalLayer addedLayer = new EditTotalLayer(lsoLayer);
        addedLayer.setDescription(description);
        addedLayers.add(addedLayer);
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(addedLayer, tag);
        }
        return lsoLayer;
    }

    /**
     * 添加文字位图层
     */
    public LSOLayer addTextLayer(Bitmap bitmap, final EditTextInfo editTextInfo) {
        if (bitmap == null) {
            return null;
        }
        long displayDurationUs = 3000000L;
        // Looser than the picture methods at both ends: exactly 3 s left still gives the full 3 s,
        // and exactly 0.5 s left is still accepted.
        if (mTotalDurationUs - editPlayer.getCurrentTimeUs() < 3000000L) {
            if (mTotalDurationUs - editPlayer.getCurrentTimeUs() < 3000000L && mTotalDurationUs - editPlayer.getCurrentTimeUs() >= 500000.0F) {
                displayDurationUs = mTotalDurationUs - editPlayer.getCurrentTimeUs();
            } else {
                return null;
            }
        }
        final LSOLayer lsoLayer = editPlayer.addBitmapLayer(bitmap, editPlayer.getCurrentTimeUs());
        if (lsoLayer == null) {
            return null;
        }
        // The bitmap size and the centre of the text rectangle are multiplied by the
        // EditTextInfo's width and height conversion ratios; the info is kept as the layer's user
        // object so it stays attached to the layer.
        lsoLayer.setScaledValue(
                bitmap.getWidth() * editTextInfo.getConversionWidthRatio(),
                bitmap.getHeight() * editTextInfo.getConversionHeightRatio());
        lsoLayer.setPosition(
                editTextInfo.getTextRectf().centerX() * editTextInfo.getConversionWidthRatio(),
                editTextInfo.getTextRectf().centerY() * editTextInfo.getConversionHeightRatio());
        lsoLayer.setRotation(editTextInfo.getTotalAngle());
        lsoLayer.setDisplayDurationUs(displayDurationUs);
        // Always tagged subtitle, and the listener gets the same tag.
        lsoLayer.setTag("subtitle");
        lsoLayer.setUserObject(editTextInfo);
        EditTotalLayer addedLayer = new EditTotalLayer(lsoLayer);
        addedLayer.setDescription(editTextInfo.getContent());
        addedLayers.add(addedLayer);
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(addedLayer, "subtitle");
        }
        return lsoLayer;
    }

    /**
     * 加载文字信息层
     */
    public void loadTextInfo(LSOLayer layer, final EditTextInfo editTextInfo) {
        // Reapplies an EditTextInfo to an existing text layer; here the size comes from the text
        // rectangle, not from a bitmap. A null layer is ignored.
        if (layer == null) {
            return;
        }
        layer.setScaledValue(
                editTextInfo.getTextRectf().width() * editTextInfo.getConversionWidthRatio(),
                editTextInfo.getTextRectf().height() * editTextInfo.getConversionHeightRatio());
        layer.setPosition(
                editTextInfo.getTextRectf().centerX() * editTextInfo.getConversionWidthRatio(),
                editTextInfo.getTextRectf().centerY() * editTextInfo.getConversionHeightRatio());
        layer.setRotation(editTextInfo.getTotalAngle());
        layer.setUserObject(editTextInfo);
    }

    /**
     * 添加音频层
     */
    public LSOAudioLayer addAudioLayer(final String audioPath, String description) {
        // Starts the audio at the playhead.
        return addAudioLayer(audioPath, editPlayer.getCurrentTimeUs(), description);
    }

    /**
     * 在指定时间添加音频层
     */
    public LSOAudioLayer addAudioLayer(final String audioPath, long currentTimeUs, final String description) {
        // The player creates the layer first; null from it is passed back as null.
        final LSOAudioLayer lsoAudioLayer = editPlayer.addAudioLayer(audioPath, currentTimeUs);
        if (lsoAudioLayer == null) {
            return null;
        }
        // Less than 1 s between the start and the composition end returns null. Example: total 10
        // s, start 9.5 s leaves 0.5 s.
        float durationUs = mTotalDurationUs - currentTimeUs;
        if (durationUs < 1000000.0F) {
            editPlayer.removeAudioLayerAsync(lsoAudioLayer);
            return null;
        }
        lsoAudioLayer.setTag("audio");
        EditTotalLayer addedLayer = new EditTotalLayer(lsoAudioLayer, audioPath);
        addedLayer.setDescription(description);

        // Unlike the picture methods, the listener runs before the layer is in addedLayers.
        if (onAddedLayerListener != null) {
            onAddedLayerListener.onAddLayer(addedLayer, "audio");
        }
        addedLayers.add(addedLayer);
        return lsoAudioLayer;
    }

    /**
     * 设置时间
     * 类型: 1001 图片层, 1002 音频层, 1003 特效层, 1004 画中画层
     */
    public void setDuration(EditTotalLayer editTotalLayer, long startTimeUs, long endTimeUs, boolean looping) {
        // Ignores a null layer, a negative start or a length under 0.1 s. endTimeUs is used as a
        // length: the display duration for picture, pip and effect entries, and the cut end
        // counted from 0 for audio.
        if (startTimeUs < 0 || endTimeUs < 100000.0F || editTotalLayer == null) {
            return;
        }
        // Picture and pip share the LSOLayer path; effects take no looping flag.
        switch (editTotalLayer.getType()) {
            case 1001:
            case 1004:
                editTotalLayer.getLsoLayer().setStartTimeOfComp(startTimeUs);
                editTotalLayer.getLsoLayer().setDisplayDurationUs(endTimeUs);
                editTotalLayer.getLsoLayer().setLooping(looping);
                break;
            case 1003:
                editTotalLayer.getLsoEffect().setStartTimeOfComp(startTimeUs);
                editTotalLayer.getLsoEffect().setDisplayDurationUs(endTimeUs);
                break;
            case 1002:
                editTotalLayer.getLsoAudioLayer().setStartTimeOfComp(startTimeUs);
                editTotalLayer.getLsoAudioLayer().setCutDurationUs(0, endTimeUs);
                editTotalLayer.getLsoAudioLayer().setLooping(looping);
                break;
        }
    }

    /**
     * 相对之前的时间
     */
    public void setOffsetDuration(EditTotalLayer editTotalLayer, long offsetTimeUs) {
        // Moves an entry by offsetTimeUs relative to its current start, clamped at 0. Example:
        // start 1 s, offset -1.5 s gives a start of 0.
        if (editTotalLayer == null) {
            return;
        }
        switch (editTotalLayer.getType()) {
            case 1001:
            case 1004:
                long newPaintedTime = editTotalLayer.getStartTime() + offsetTimeUs;
                editTotalLayer.getLsoLayer().setStartTimeOfComp(newPaintedTime >= 0 ? newPaintedTime : 0);
                break;
            case 1003:
                // Effects read their start from the LSOEffect itself; the other types use the
                // start kept in EditTotalLayer.
                long newEffectTime = editTotalLayer.getLsoEffect().getStartTimeOfComp() + offsetTimeUs;
                editTotalLayer.getLsoEffect().setStartTimeOfComp(newEffectTime >= 0 ? newEffectTime : 0);
                break;
            case 1002:
                long newAudioTime = editTotalLayer.getStartTime() + offsetTimeUs;
                editTotalLayer.getLsoAudioLayer().setStartTimeOfComp(newAudioTime >= 0 ? newAudioTime : 0);
                break;
        }
    }

    /**
     * 删除新增层
     */
    public boolean deleteAddedLayer(EditTotalLayer addedLayer) {
        // Finds the entry by type and then by identity of the wrapped object, removes it from the
        // player with the call that fits its type and from addedLayers, then tells the listener.
        if (addedLayer == null) {
            return false;
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == addedLayer.getType()) {
                switch (addedLayer.getType()) {
                    case 1001:
                    case 1004:
                        if (addedLayers.get(i).getLsoLayer() == addedLayer.getLsoLayer()) {
                            editPlayer.removeLayerAsync(addedLayers.get(i).getLsoLayer());
                            EditTotalLayer temp = addedLayers.remove(i);
                            if (onAddedLayerListener != null) {
                                onAddedLayerListener.onDeleteAddedLayer(temp);
                            }
                            return true;
                        }
                        break;
                    case 1002:
                        if (addedLayers.get(i).getLsoAudioLayer() == addedLayer.getLsoAudioLayer()) {
                            editPlayer.removeAudioLayerAsync(addedLayers.get(i).getLsoAudioLayer());
                            EditTotalLayer temp = addedLayers.remove(i);
                            if (onAddedLayerListener != null) {
                                onAddedLayerListener.onDeleteAddedLayer(temp);
                            }
                            return true;
                        }
                        break;
                    case 1003:
                        if (addedLayers.get(i).getLsoEffect() == addedLayer.getLsoEffect()) {
                            // An effect is removed from the layer it was applied to rather than
                            // from the player.
                            addedLayers.get(i).getInfluenceLayer().removeEffect(addedLayers.get(i).getLsoEffect());
                            EditTotalLayer temp = addedLayers.remove(i);
                            if (onAddedLayerListener != null) {
                                onAddedLayerListener.onDeleteAddedLayer(temp);
                            }
                            return true;
                        }
                        break;
                    // An unknown type code stops the search and returns false.
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * 查找LSOLayer
     */
    public EditTotalLayer findAddedLSOLayer(LSOLayer lsoLayer) {
        // Only picture and pip entries hold an LSOLayer, so other types are skipped.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1001 || addedLayers.get(i).getType() == 1004) {
                if (addedLayers.get(i).getLsoLayer() == lsoLayer) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 查找LSOEffect
     */
    public EditTotalLayer findAddedLSOEffect(LSOEffect lsoEffect) {
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1003) {
                if (addedLayers.get(i).getLsoEffect() == lsoEffect) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 查找LSOAudio
     */
    public EditTotalLayer findAddedLSOAudio(LSOAudioLayer lsoAudioLayer) {
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1002) {
                if (addedLayers.get(i).getLsoAudioLayer() == lsoAudioLayer) {
                    return addedLayers.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 找到新增层中LSOLayer的位置
     */
    public int findAddedLSOLayerPosition(LSOLayer targetLayer) {
        // Index of the entry that findAddedLSOLayer returns, or -1 when the layer is not an
        // overlay here.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i) == findAddedLSOLayer(targetLayer)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 找到新增层中EditTotalLayer的位置
     */
    public int findTotalLayerPosition(EditTotalLayer targetLayer) {
        // Identity match on the wrapper itself.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i) == targetLayer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 取消所有选中状态
     */
    public void unselectedAllLayer() {
        // Only picture and pip overlays carry a selection; audio and effect entries are skipped.
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1001 || addedLayers.get(i).getType() == 1004) {
                addedLayers.get(i).getLsoLayer().setSelected(false);
            }
        }
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setSelected(false);
        }
    }

    /**
     * 锁定所有图层
     */
    public void lockAllLayer() {
        // Turns off touch on every clip and on every picture or pip overlay.
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setTouchEnable(false);
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1001 || addedLayers.get(i).getType() == 1004) {
                addedLayers.get(i).getLsoLayer().setTouchEnable(false);
            }
        }
    }

    /**
     * 取消所有图层锁定
     */
    public void unLockAllLayer() {
        for (int i = 0; i < connectLayers.size(); i++) {
            getLayerByIndex(i).setTouchEnable(true);
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1001 || addedLayers.get(i).getType() == 1004) {
                // Overlays the user locked stay untouchable when the rest are unlocked.
                if (!addedLayers.get(i).isLayerLock()) {
                    addedLayers.get(i).getLsoLayer().setTouchEnable(true);
                }
            }
        }
    }

    public int getConnectLayerAnimationCount() {
        // Returns 0 after clean; otherwise the sum of each clip's animation group size.
        if (connectLayers == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < connectLayers.size(); i++) {
            count += connectLayers.get(i).getLsoAnimationGroup().size();
        }
        return count;
    }

    /**
     * 移除所有的动画组
     */
    public void removeAllLayerAnimationGroup() {
        for (int i = 0; i < connectLayers.size(); i++) {
            // Animations are removed from the player layer and the wrapper's group is cleared as
            // well, so both stay in step.
            connectLayers.get(i).getLsoConcatVideoLayer().removeAllAnimationList();
            if (connectLayers.get(i).getLsoAnimationGroup() != null) {
                connectLayers.get(i).getLsoAnimationGroup().clear();
            }
        }
    }

    /**
     * Volumes saved by setMute, indexed like connectLayers and addedLayers; cancelMute reads them
     * back by the same index.
     */
    float[] volume;
    float[] layerVolume;

    /**
     * 设置静音，会存储此时的音量值，并设置为0
     */
    public void setMute() {
        //2个都要考虑静音情况
        volume = new float[connectLayers.size()];
        // Each clip's current volume is saved before it is set to 0.
        for (int i = 0; i < connectLayers.size(); i++) {
            volume[i] = connectLayers.get(i).getLsoConcatVideoLayer().getAudioVolume();
            connectLayers.get(i).getLsoConcatVideoLayer().setAudioVolume(0);
        }
        // Slots for non-audio entries stay 0 and are never read back.
        layerVolume = new float[addedLayers.size()];
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1002) {
                layerVolume[i] = addedLayers.get(i).getLsoAudioLayer().getAudioVolume();
                addedLayers.get(i).getLsoAudioLayer().setAudioVolume(0);
            }
        }
    }

    /**
     * 取消静音，会读取设置的volume值
     */
    public void cancelMute() {
        // Needs an earlier setMute and unchanged list sizes since, because the saved arrays are
        // read by index.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).getLsoConcatVideoLayer().setAudioVolume(volume[i]);
        }
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1002) {
                addedLayers.get(i).getLsoAudioLayer().setAudioVolume(layerVolume[i]);
            }
        }
    }

    /**
     * 设置视频画面比例
     */
    public void setVideoSizeRatio(LSORatioType lsoRatioType) {
        // Before the composition is rebuilt, each picture overlay's position is saved as a
        // fraction of the current size. Example: x 540 in a width of 1080 is stored as 0.5.
        if (addedLayers != null && addedLayers.size() != 0) {
            /* 在切换比例时，先保存一下图层的位置比例 */
            for (int i = 0; i < addedLayers.size(); i++) {
                if (addedLayers.get(i).getType() == 1001) {
                    LSOLayer lsoLayer = addedLayers.get(i).getLsoLayer();
                    float x = lsoLayer.getPositionX() / (float) editPlayer.getCompWidth() * 1.0f;
                    float y = lsoLayer.getPositionY() / (float) editPlayer.getCompHeight() * 1.0f;
                    addedLayers.get(i).setPositionRatio(x, y);
                }
            }
        }
        // The player rebuilds the composition for the new ratio; the creation callback puts the
        // picture overlays back at their saved position ratios.
        editPlayer.onCreateAsync(lsoRatioType, new OnCreateListener() {
            @Override
            public void onCreate() {
                adjustAddedLayersPosition();
            }
        });
        this.lsoRatioType = lsoRatioType;
    }

    /**
     * 设置图片背景
     *
     * @param bitmapPath 图片地址
     * @param applyAll   true 全选项 false 单选项
     */
    public void setBitmapBackground(String bitmapPath, boolean applyAll) {
        // An empty path leaves every background unchanged.
        if (!"".equals(bitmapPath)) {
            if (applyAll) {
                for (int i = 0; i < connectLayers.size(); i++) {
                    connectLayers.get(i).setBackgroundPath(bitmapPath);
                }
            } else {
                getCurrentConnectLayer().setBackgroundPath(bitmapPath);
            }
        }
    }

    /**
     * 设置颜色背景
     *
     * @param applyAll true 全选项 false 单选项
     */
    public void setColorBackground(int color, boolean applyAll) {
        if (applyAll) {
            for (int i = 0; i < connectLayers.size(); i++) {
                connectLayers.get(i).setBackgroundColor(color);
            }
        } else {
            getCurrentConnectLayer().setBackgroundColor(color);
        }
    }

    /**
     * 设置虚拟背景
     *
     * @param applyAll true 全选项 false 单选项
     */
    public void setVirtualBackground(float value, boolean applyAll) {
        if (applyAll) {
            for (int i = 0; i < connectLayers.size(); i++) {
                connectLayers.get(i).setBlurLevel(value);
            }
        } else {
            getCurrentConnectLayer().setBlurLevel(value);
        }
    }

    /**
     * 将当前选中视频背景设置给其他视频
     */
    public void setVideoBackgroundApplyAll() {
        // When the selected clip has a background bitmap, its path is copied to every other clip.
        if (getCurrentConnectLayer().getBackgroundBitmap() != null) {
            String path = getCurrentConnectLayer().getBackgroundPath();
            /* 全部应用， 但是不包括当前 */
            for (int i = 0; i < connectLayers.size(); i++) {
                if (i != currentPosition) {
                    connectLayers.get(i).setBackgroundPath(path);
                }
            }
        }
        // A colour of -1 or 0 is not copied; any other colour goes to all other clips.
        if (getCurrentConnectLayer().getBackgroundColor() != -1 && getCurrentConnectLayer().getBackgroundColor() != 0) {
            int color = getCurrentConnectLayer().getBackgroundColor();
            for (int i = 0; i < connectLayers.size(); i++) {
                if (i != currentPosition) {
                    connectLayers.get(i).setBackgroundColor(color);
                }
            }
        }

        // A non-empty path is then applied to every clip, the selected one included.
        if (!"".equals(getCurrentConnectLayer().getBackgroundPath())) {
            String path = getCurrentConnectLayer().getBackgroundPath();
            for (int i = 0; i < connectLayers.size(); i++) {
                connectLayers.get(i).setBackgroundPath(path);
            }
        }

        // A non-zero blur level is spread to all clips through setVirtualBackground.
        if (getCurrentConnectLayer().getBlurLevel() != 0) {
            setVirtualBackground(getCurrentConnectLayer().getBlurLevel(), true);
        }

    }

    /**
     * 取消其他视频背景
     */
    public void cancelOtherVideoBackground() {
        // Resets every clip except the selected one to black, no bitmap and no blur, and clears
        // the wrapper's background state.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (i != currentPosition) {
                connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundColor(Color.BLACK);
                connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundBitmap(null);
                connectLayers.get(i).setBlurLevel(0);
                connectLayers.get(i).cancelBackground();
            }
        }
    }

    /**
     * 取消视频背景
     */
    public void cancelVideoBackground() {
        // Same reset as cancelOtherVideoBackground, applied to every clip.
        for (int i = 0; i < connectLayers.size(); i++) {
            connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundColor(Color.BLACK);
            connectLayers.get(i).getLsoConcatVideoLayer().setBackGroundBitmap(null);
            connectLayers.get(i).setBlurLevel(0);
            connectLayers.get(i).cancelBackground();
        }
    }

    /**
     * 按保存的位置比例调整图层坐标
     */
    private void adjustAddedLayersPosition() {
        // Reverse of the saving step in setVideoSizeRatio: each picture overlay's stored ratio is
        // multiplied by the new composition size. Example: ratio 0.5 with a new width of 720 gives
        // x 360.
        EditTotalLayer temp;
        for (int i = 0; i < addedLayers.size(); i++) {
            if (addedLayers.get(i).getType() == 1001) {
                temp = addedLayers.get(i);
                UIHelper.showLog("  adjust  ----- >  concatCompositionView.getCompWidth()   ",
                        editPlayer.getCompWidth() ,
                        " adjust  ----- >  concatCompositionView.getCompHeight()  ",
                        editPlayer.getCompHeight());
                float newPositionX = temp.getPositionRatioX() * editPlayer.getCompWidth();
                float newPositionY = temp.getPositionRatioY() * editPlayer.getCompHeight();
                UIHelper.showLog("  adjust  ----- >  newPositionX   ", newPositionX
                        , " adjust  ----- >  newPositionY  ", newPositionY);
                addedLayers.get(i).getLsoLayer().setPosition(newPositionX, newPositionY);
            }
        }
    }


    /**
     * 视频播放速率控制
     */
    public void setVideoSpeed(float speed) {
        // Speeds below 0.1 are ignored. After the speed change the clip's key frames are removed,
        // and onReplaceVideo reports the clip at its index.
        if (speed < 0.1f) {
            return;
        }
        getCurrentLayer().setVideoSpeed(speed);
        // 去除已有关键帧
        removeVideoAllKeyFrame(getCurrentPosition());
        if (onConnectVideoEventListener != null) {
            onConnectVideoEventListener.onReplaceVideo(getCurrentPosition());
        }
    }

    /**
     * 倒放控制
     */
    public void reverseVideo(boolean isOpenVoice, final OnReverseVideoProgressListener onReverseVideoProgressListener) {
        // Reverses the selected clip asynchronously and passes progress and the result straight to
        // the caller's listener.
        getCurrentLayer().setVideoReverseAsync(isOpenVoice, new OnVideoReverseListener() {
            @Override
            public void reverseProgress(int percent) {
                if (onReverseVideoProgressListener != null) {
                    onReverseVideoProgressListener.onProgress(percent);
                }
            }

            @Override
            public void onCompleted(boolean success) {
                if (onReverseVideoProgressListener != null) {
                    onReverseVideoProgressListener.onCompleted(success);
                }
            }
        });
    }

    /**
     * Callbacks of addVideoLayerAsync: player progress, then the wrappers made for the new layers.
     */
    public interface OnAddedLayerAsyncListener {
        /**
         * 添加过程
         */
        void onProgress(int assetIndex, int assetCount, int percent);

        /**
         * 添加完成
         */
        void onAddComplete(List<EditTotalLayer> list);
    }

    /**
     * Callbacks of reverseVideo, forwarded unchanged from the player.
     */
    public interface OnReverseVideoProgressListener {
        /**
         * 倒放过程
         */
        void onProgress(int percent);

        /**
         * 倒放完成
         */
        void onCompleted(boolean success);
    }

    //----------------------- 当前选中层切换监听 ----------------------

    public interface OnCurrentLayerChangeListener {
        /**
         * 当前选中的切换监听
         */
        void onCurrentLayerChange(int currentPositoin, int oldPosition, boolean isTouch);
    }

    /**
     * Null means selection changes are not reported.
     */
    private OnCurrentLayerChangeListener onCurrentLayerChangeListener;

    public void setOnCurrentLayerChangeListener(OnCurrentLayerChangeListener onCurrentLayerChangeListener) {
        this.onCurrentLayerChangeListener = onCurrentLayerChangeListener;
    }

    //----------------------- 添加新增层监听 ----------------------

    public interface OnAddedLayerListener {
        /**
         * 添加了新层
         */
        void onAddLayer(EditTotalLayer layer, String tag);

        /**
         * 删除了新增层
         */
        void onDeleteAddedLayer(EditTotalLayer layer);
    }

    /**
     * Told about overlays added or removed here; may be null.
     */
    private OnAddedLayerListener onAddedLayerListener;

    public void setOnAddedLayerListener(OnAddedLayerListener onAddedLayerListener) {
        this.onAddedLayerListener = onAddedLayerListener;
    }

    //----------------------- 视频合成层监听 ----------------------

    public interface OnConnectVideoEventListener {
        /**
         * 增加视频
         */
        void onAddVideo(int[] in);

        /**
         * 更换视频
         */
        void onReplaceVideo(int in);

        /**
         * 删除视频
         */
        void onDeleteVideo(int position);
    }

    /**
     * Told about clip additions with their indexes, replacements and deletions; may be null.
     */
    private OnConnectVideoEventListener onConnectVideoEventListener;

    public void setOnConnectVideoEventListener(OnConnectVideoEventListener onConnectVideoEventListener) {
        this.onConnectVideoEventListener = onConnectVideoEventListener;
    }

    //----------------------- 关键帧监听 ----------------------

    private EditConnectLayer.OnPassKeyFrameListener onPassKeyFrameListener;

    /**
     * Must be set before clips are added, since each new EditConnectLayer gets it only when
     * created.
     */
    public void setOnPassKeyFrameListener(EditConnectLayer.OnPassKeyFrameListener onPassKeyFrameListener) {
        this.onPassKeyFrameListener = onPassKeyFrameListener;
    }

    private EditConnectLayer.OnKeyFrameListener onKeyFrameListener;

    public void setOnKeyFrameListener(EditConnectLayer.OnKeyFrameListener onKeyFrameListener) {
        this.onKeyFrameListener = onKeyFrameListener;
    }

    //----------------------- 视频帧动画关键帧 ----------------------

    /**
     * 手动添加关键帧
     */
    public void setKeyFrameManual(long currentTimeUs) {
        // Does nothing while the playhead is already on a key frame; otherwise the composition
        // time is turned into a time inside the selected clip before the key frame is set.
        if (getCurrentConnectLayer().inKeyFrame) {
            return;
        }
        currentTimeUs = calculateRelativeTime(currentTimeUs);
        getCurrentConnectLayer().setKeyFrame(currentTimeUs);
    }

    /**
     * 自动添加关键帧
     */
    public void setKeyFrameAuto(long currentTimeUs) {
        // Only updates clips that already have key frames, so this path never creates the first
        // one.
        if (!getCurrentConnectLayer().hasKeyFrame) {
            return;
        }
        currentTimeUs = calculateRelativeTime(currentTimeUs);
        getCurrentConnectLayer().setKeyFrame(currentTimeUs);
    }

    /**
     * 读取当前时间的关键帧属性值
     */
    public void setValueAtTimeUs(long currentTimeUs) {
        // Applies the key-frame values at the clip-relative time; skipped when the clip has none.
        if (!getCurrentConnectLayer().hasKeyFrame) {
            return;
        }
        currentTimeUs = calculateRelativeTime(currentTimeUs);
        getCurrentConnectLayer().getValueAtTimeUs(currentTimeUs);
    }

    /**
     * 寻找当前关键帧
     */
    public void findKeyFrame(long currentTimeUs) {
        if (!getCurrentConnectLayer().hasKeyFrame) {
            return;
        }
        currentTimeUs = calculateRelativeTime(currentTimeUs);
        getCurrentConnectLayer().findKeyFrame(currentTimeUs);
    }

    /**
     * 删除关键帧
     */
    public void removeKeyFrame(int index) {
        // Needs both key frames on the clip and the playhead on one of them.
        if (getCurrentConnectLayer().hasKeyFrame && getCurrentConnectLayer().inKeyFrame) {
            getCurrentConnectLayer().removeKeyFrame(index);
        } else {
            return;
        }
    }

    /**
     * 删除全部当前层的关键帧
     */
    public void removeVideoAllKeyFrame() {
        if (getCurrentConnectLayer().hasKeyFrame) {
            getCurrentConnectLayer().deleteAllKeyFrame();
        }
    }

    /**
     * 删除指定层的全部关键帧
     */
    public void removeVideoAllKeyFrame(int position) {
        // Only the clip at position is cleared; an out-of-range position clears nothing.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (connectLayers.get(i).hasKeyFrame && i == position) {
                connectLayers.get(i).deleteAllKeyFrame();
            }
        }
    }

    /**
     * 删除全部帧关键帧动画
     */
    public void removeAllKeyFrame() {
        // Every clip that has key frames loses all of them.
        for (int i = 0; i < connectLayers.size(); i++) {
            if (connectLayers.get(i).hasKeyFrame) {
                connectLayers.get(i).deleteAllKeyFrame();
            }
        }
    }

    public void updateKeyFrame() {
        // Needs a selected clip.
        getCurrentConnectLayer().updateKeyFrame();
    }

    //----------------------- 图片变换 ----------------------

    /**
     * container 父视图
     * toScale 调整视图
     * return 按照图片等比例的尺寸
     */
    public LSOSize scaleSizeToReferenceSize(LSOSize toScale, LSOSize container) {
        // Fits toScale into container keeping its aspect ratio; results are truncated to whole
        // numbers. Example with a 300 by 300 container: 600 by 400 gives 300 by 200.
        int[] sourceSize = {(int) (toScale.width), (int) (toScale.height)};
        int[] templateSize = {(int) (container.width), (int) (container.height)};
        int resultWidth = 0;
        int resultHeight = 0;
        float sourceRate = (float) sourceSize[0] / (float) sourceSize[1];
        float templateRate = (float) templateSize[0] / (float) templateSize[1];
        // Ratios within 0.01 of each other return the container size itself.
        if (Math.abs(sourceRate - templateRate) <= 0.01f) {
            return new LSOSize(templateSize[0], templateSize[1]);
        }
        // Taller sources fill the container height and scale the width: 200 by 400 into 300 by 300
        // gives 150 by 300.
        if (sourceRate < 1) {
            resultWidth = (int) (sourceSize[0] * templateSize[1] / (float) sourceSize[1]);
            resultHeight = templateSize[1];
        } else if (sourceRate == 1) {
            // A square source whose ratio differs from the container's uses the shorter container
            // side for both dimensions.
            if ((templateSize[0] > templateSize[1])) {
                resultWidth = templateSize[1];
                resultHeight = templateSize[1];
            } else {
                resultWidth = templateSize[0];
                resultHeight = templateSize[0];
            }
        } else {
            // Wider sources fill the container width and scale the height.
            resultWidth = templateSize[0];
            resultHeight = (int) (sourceSize[1] * templateSize[0] / (float) sourceSize[0]);
        }
        return new LSOSize(resultWidth, resultHeight);
    }

    /**
     * Inner, non-static class, so instances are created through a manager, as
     * scaleSizeToReferenceSize does.
     */
    public class LSOSize {
        public float width;
        public float height;

        public LSOSize(float w, float h) {
            this.width = w;
            this.height = h;
        }
    }

    /**
     * Callbacks of the clip add and replace methods: player progress, then the layers it returned.
     */
    public interface OnConnectVideoListener {
        void onProgress(int index, int assetCount, int percent);

        void onComplete(List<LSOLayer> list);
    }
}
