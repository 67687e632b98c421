/*
 * Loads the local videos, pictures and music from the MediaStore page by page and keeps the
 * user's choice between screens. The picker reads pages into the shared video and picture lists
 * (page 0 starts them over) and marks the chosen beans; the chosen list itself (selects) is how a
 * selection travels from the picker to the editor, since no intent carries it. addedPathList holds
 * the paths the open project already uses, so the picker can mark them. Queries run on the serial
 * AsyncTask executor and report on that background thread.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.bridatix.common.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaLoader {
    /**
     * Column order matters: id, path, MIME type, duration, display name, width and height are read
     * as entries 0 to 6, here and by the app's own MediaStore lookups.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT
    };
    /**
     * Palette of the text colour lists.
     */
    public static final int[] colors = new int[]{
            0xff494949, 0xffffffff, 0xffeacd72, 0xffc51e39, 0xff4ffdff, 0xff5baacd,
            0xff3094b3, 0xff398fde, 0xff3964b4, 0xffe7cb2a, 0xff222222, 0xffa5b261,
            0xff8aa420, 0xff31b070, 0xff1b7d53, 0xfffbb7cc, 0xfff15d8a, 0xffc55399,
            0xff6f389f, 0xff195170, 0xff1d2088, 0xff7e9a0b, 0xff68019e, 0xff31004a
    };
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private static LocalMediaLoader instance;

    private final Context mContext;
    private final List<MediaBean> videos = new ArrayList<>();
    private final List<MediaBean> pictures = new ArrayList<>();
    private final List<MediaBean> musics = new ArrayList<>();
    private List<MediaBean> selects = new ArrayList<>();
    private final List<String> addedPathList = new ArrayList<>();

    public interface OnLoadMediaListener {
        void onComplete();

        void onError();
    }

    public static LocalMediaLoader getInstance(Context context) {
        synchronized (LocalMediaLoader.class) {
            if (instance == null) {
                instance = new LocalMediaLoader(context.getApplicationContext());
            }
        }
        return instance;
    }

    private LocalMediaLoader(Context context) {
        this.mContext = context;
    }

    public List<MediaBean> getVideos() {
        return videos;
    }

    public List<MediaBean> getPictures() {
        return pictures;
    }

    public List<MediaBean> getMusics() {
        return musics;
    }

    public List<MediaBean> getSelects() {
        return selects;
    }

    /**
     * Takes the given list as the selection; null clears it.
     */
    public void setSelects(List<MediaBean> list) {
        selects = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<String> getAddedPathList() {
        return addedPathList;
    }

    public void loadVideo(int page, int pageSize, OnLoadMediaListener listener) {
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video", videos, page, pageSize, listener);
    }

    public void loadPicture(int page, int pageSize, OnLoadMediaListener listener) {
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image", pictures, page, pageSize, listener);
    }

    /**
     * Loads every audio file at once (music lists are short).
     */
    public void loadMusic(OnLoadMediaListener listener) {
        load(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio", musics, 0, Integer.MAX_VALUE, listener);
    }

    /**
     * Reads rows page * pageSize up to the page's end into target, keeping only rows whose MIME type
     * starts with typePrefix (GIF pictures are left out). Page 0 clears target first. An empty
     * page, or no MediaStore at all, still completes, so the caller can show an empty grid.
     */
    private void load(android.net.Uri uri, String typePrefix, List<MediaBean> target, int page, int pageSize, OnLoadMediaListener listener) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            List<MediaBean> loaded = new ArrayList<>();
            try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, ORDER_BY)) {
                int start = page * pageSize;
                if (cursor != null && cursor.moveToPosition(start)) {
                    do {
                        MediaBean media = new MediaBean();
                        media.id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                        media.path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                        media.type = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                        media.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                        int duration = cursor.getColumnIndex(PROJECTION[3]);
                        if (duration != -1) media.duration = cursor.getLong(duration);
                        int width = cursor.getColumnIndex(PROJECTION[5]);
                        if (width != -1) media.width = cursor.getInt(width);
                        int height = cursor.getColumnIndex(PROJECTION[6]);
                        if (height != -1) media.height = cursor.getInt(height);
                        if (media.path != null && media.type != null && media.type.startsWith(typePrefix) && !media.type.endsWith("gif")) {
                            loaded.add(media);
                        }
                    } while (cursor.getPosition() - start < pageSize - 1 && cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError();
                return;
            }
            synchronized (target) {
                if (page == 0) {
                    target.clear();
                }
                target.addAll(loaded);
            }
            listener.onComplete();
        });
    }

    /**
     * Index of the bean in the video or picture list, by its MIME type; -1 when it is not there.
     */
    public int findResIndex(MediaBean bean) {
        if (bean == null || bean.type == null) return -1;
        if (bean.type.startsWith("video")) return videos.indexOf(bean);
        if (bean.type.startsWith("image")) return pictures.indexOf(bean);
        if (bean.type.startsWith("audio")) return musics.indexOf(bean);
        return -1;
    }

    public void findAddedVideo() {
        markAdded(videos);
    }

    public void findAddedPicture() {
        markAdded(pictures);
    }

    private void markAdded(List<MediaBean> list) {
        for (MediaBean bean : list) {
            for (String path : addedPathList) {
                if (path != null && path.equalsIgnoreCase(bean.path)) {
                    bean.added = true;
                    break;
                }
            }
        }
    }

    public void cancelVideoAddedAndSelected() {
        clearFlags(videos);
    }

    public void cancelPictureAddedAndSelected() {
        clearFlags(pictures);
    }

    private void clearFlags(List<MediaBean> list) {
        for (MediaBean bean : list) {
            bean.added = false;
            bean.selected = false;
            bean.selectedPosition = -1;
        }
    }

    /**
     * Unmarks the chosen beans and empties the selection.
     */
    public void cancelSelected() {
        for (MediaBean bean : selects) {
            bean.selected = false;
            bean.selectedPosition = -1;
        }
        selects.clear();
    }

    /**
     * Unmarks the first video or picture with this path, ignoring case. Returns false when none has
     * it.
     */
    public boolean cancelSelected(String path) {
        if (path == null) return false;
        for (List<MediaBean> list : new List[]{videos, pictures}) {
            for (MediaBean bean : list) {
                if (path.equalsIgnoreCase(bean.path)) {
                    bean.selected = false;
                    bean.added = false;
                    bean.selectedPosition = -1;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears every mark on both lists, the used-path list and the selection.
     */
    public void cancelAllSelectedOrAdded() {
        clearFlags(videos);
        clearFlags(pictures);
        addedPathList.clear();
        selects.clear();
    }
}
