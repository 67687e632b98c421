/*
 * Caches local videos, pictures and audio read from MediaStore and tracks which entries the user
 * has selected. Each load method returns at once if its list is already filled; otherwise it
 * queries on the shared serial AsyncTask executor, fills the list, and reports through
 * OnLoadMediaListener on that background thread. Videos and pictures live in static lists that
 * outlast the instance, while musics and selects belong to the singleton. The cancel methods clear
 * the selected flag on cached beans, and release empties the caches and drops the singleton so the
 * next getInstance builds a new one.
 */
package com.lansosdk.edit.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.pritedex.base.util.UIHelper;
import com.lansosdk.edit.bean.EditMediaEntityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载本地资源 视频、图片、音频.
 */
public class EditLocalMediaLoader {

    private static EditLocalMediaLoader instance;
    private static Object mLock = new Object();

    /**
     * Column order matters: the load loops read id, path, MIME type, duration and display name as
     * entries 0 to 4 of this array.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DISPLAY_NAME
    };

    private static final String VIDEO_TYPE = "video";
    private static final String IMAGE_TYPE = "image";
    private static final String AUDIO_TYPE = "audio";
    private static final String GIF_TYPE = "gif";

    /**
     * Used only by the video query; pictures sort by bucket display name and music by is_music.
     */
    private static final String ORDER_BY = MediaStore.Files.FileColumns._ID + " DESC";

    /**
     * Static, so these caches outlive any one instance until release clears them; findResIndex and
     * the cancel methods also search them.
     */
    private static List<EditMediaEntityBean> videos = new ArrayList<>();
    private static List<EditMediaEntityBean> pictures = new ArrayList<>();
    /**
     * Instance fields, unlike videos and pictures, so they belong to the current singleton only.
     */
    List<EditMediaEntityBean> musics = new ArrayList<>();
    List<EditMediaEntityBean> selects = new ArrayList<>();

    private Context mContext;

    /**
     * Double-checked locking: the first caller's context is kept, and contexts passed later are
     * ignored.
     */
    public static EditLocalMediaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (mLock) {
                if (instance == null) {
                    instance = new EditLocalMediaLoader(context);
                }
            }
        }
        return instance;
    }

    private EditLocalMediaLoader(Context context) {
        this.mContext = context;
        if (videos == null) {
            videos = new ArrayList<>();
        }
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
    }


    public List<EditMediaEntityBean> getVideos() {
        return videos;
    }

    public List<EditMediaEntityBean> getPictures() {
        return pictures;
    }

    public List<EditMediaEntityBean> getMusics() {
        return musics;
    }

    public List<EditMediaEntityBean> getSelects() {
        return selects;
    }

    public interface OnLoadMediaListener {
        void onComplete();

        void onError();
    }

    public void loadVideo(OnLoadMediaListener listener) {
        long startTime = System.currentTimeMillis();
        // A non-empty cache counts as loaded, so media added after the first load is not picked
        // up. On this path the callback runs on the caller's thread, whereas the query path calls
        // it on the executor thread.
        if (videos.size() != 0) {
            listener.onComplete();
        } else {
            // SERIAL_EXECUTOR runs one task at a time across the process, so video, picture and
            // music loads queue behind each other.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    //加载视频
                    if (videos.size() != 0) {
                        listener.onComplete();
                        return;
                    }
                    Cursor cursorVideo = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            PROJECTION, null, null, ORDER_BY);
                    // When the query returns a null cursor, onError is called.
                    if (cursorVideo != null) {
                        try {
                            if (cursorVideo.getCount() > 0) {
                                cursorVideo.moveToFirst();
                                do {
                                    EditMediaEntityBean media = new EditMediaEntityBean();
                                    media.id = cursorVideo.getLong(cursorVideo.getColumnIndexOrThrow(PROJECTION[0]));
                                    media.path = cursorVideo.getString(cursorVideo.getColumnIndexOrThrow(PROJECTION[1]));
                                    media.type = cursorVideo.getString(cursorVideo.getColumnIndexOrThrow(PROJECTION[2]));
                                    media.duration = cursorVideo.getLong(cursorVideo.getColumnIndexOrThrow(PROJECTION[3]));
                                    media.name = cursorVideo.getString(cursorVideo.getColumnIndexOrThrow(PROJECTION[4]));
                                    // Rows whose MIME type does not start with "video" are
                                    // skipped; a null type throws and ends up in the catch as
                                    // onError.
                                    if (media.type.startsWith(VIDEO_TYPE)) {
                                        videos.add(media);
                                    }
                                } while (cursorVideo.moveToNext());
                                long endTime = System.currentTimeMillis();
                                UIHelper.showLog(" load  video  consume time ---->  ", (endTime - startTime), "   video size  ",
                                        videos.size());
                                listener.onComplete();
                            } else {
                                // An empty query result is reported as onError, not as a
                                // successful empty load.
                                listener.onError();
                            }
                        } catch (Exception e) {
                            // Rows added before the failure stay in videos, so the next call sees
                            // a non-empty cache and reports onComplete.
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursorVideo.close();
                        }
                    } else {
                        listener.onError();
                    }
                }
            });
        }
    }


    public void loadPicture(OnLoadMediaListener listener) {
        long startTime = System.currentTimeMillis();
        if (pictures.size() != 0) {
            listener.onComplete();
        } else {
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    //加载图片
                    if (pictures.size() != 0) {
                        listener.onComplete();
                        return;
                    }
                    Cursor cursorImage = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                            null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    if (cursorImage != null) {
                        try {

                            if (cursorImage.getCount() > 0) {
                                cursorImage.moveToFirst();
                                do {
                                    EditMediaEntityBean media = new EditMediaEntityBean();
                                    media.id = cursorImage.getLong(cursorImage.getColumnIndexOrThrow(PROJECTION[0]));
                                    media.path = cursorImage.getString(cursorImage.getColumnIndexOrThrow(PROJECTION[1]));
                                    media.type = cursorImage.getString(cursorImage.getColumnIndexOrThrow(PROJECTION[2]));
                                    media.name = cursorImage.getString(cursorImage.getColumnIndexOrThrow(PROJECTION[4]));
                                    if (media.type.startsWith(IMAGE_TYPE)) {
                                        // GIFs are dropped: "image/gif" is skipped while
                                        // "image/png" is kept.
                                        if (!media.type.endsWith(GIF_TYPE)) {
                                            pictures.add(media);
                                        }
                                    }
                                } while (cursorImage.moveToNext());
                                long endTime = System.currentTimeMillis();
                                UIHelper.showLog(" load  picture  consume time   ----> ", (endTime - startTime), "   picture  size ",
                                        pictures.size());

                                listener.onComplete();
                            } else {
                                listener.onError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursorImage.close();
                        }
                    } else {
                        listener.onError();
                    }
                }
            });
        }
    }

    public void loadMusic(OnLoadMediaListener listener) {
        long startTime = System.currentTimeMillis();
        if (musics.size() != 0) {
            listener.onComplete();
        } else {
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    //加载音乐
                    //获取所有歌曲
                    if (musics.size() != 0) {
                        listener.onComplete();
                        return;
                    }
                    Cursor cursorMusic = mContext.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , null, null, null, "is_music"
                    );
                    // Audio rows come back sorted by the is_music column; the loop then keeps only
                    // the rows that pass the filter below.
                    if (cursorMusic != null) {
                        try {

                            if (cursorMusic.getCount() > 0) {
                                cursorMusic.moveToFirst();
                                do {
                                    EditMediaEntityBean media = new EditMediaEntityBean();
                                    media.id = cursorMusic.getLong(cursorMusic.getColumnIndexOrThrow(PROJECTION[0]));
                                    media.path = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(PROJECTION[1]));
                                    media.type = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(PROJECTION[2]));
                                    media.duration = cursorMusic.getLong(cursorMusic.getColumnIndexOrThrow(PROJECTION[3]));
                                    media.name = cursorMusic.getString(cursorMusic.getColumnIndexOrThrow(PROJECTION[4]));
                                    // Keeps audio whose display name contains "mp3" in any case,
                                    // so "Song.MP3" is kept and "track.m4a" is dropped.
                                    if (media.type.startsWith(AUDIO_TYPE) &&
                                            media.name.toLowerCase().contains("mp3")) {
                                        musics.add(media);
                                    }
                                } while (cursorMusic.moveToNext());
                                long endTime = System.currentTimeMillis();
                                UIHelper.showLog(" load  music  consume time   ----->   ", (endTime - startTime)
                                        , "  music size  ", musics.size());
                                listener.onComplete();
                            } else {
                                listener.onError();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursorMusic.close();
                        }
                    } else {
                        listener.onError();
                    }
                }
            });
        }
    }

    /**
     * After clearing the old list, the field refers to the caller's list itself, so later cancel
     * calls clear that list in place.
     */
    public void setSelects(List<EditMediaEntityBean> selects) {
        if (this.selects.size() > 0) {
            this.selects.clear();
        }
        this.selects = selects;
    }

    /**
     * Picks a cache by MIME prefix and returns the position from indexOf, which depends on the
     * bean's equals; unknown types and beans that are not cached give -1.
     */
    public int findResIndex(EditMediaEntityBean bean) {
        if (bean.type.startsWith(VIDEO_TYPE)) {
            return videos.indexOf(bean);
        } else if (bean.type.startsWith(IMAGE_TYPE)) {
            return pictures.indexOf(bean);
        } else if (bean.type.startsWith(AUDIO_TYPE)) {
            return musics.indexOf(bean);
        }
        return -1;
    }

    /**
     * Only beans held in selects are unflagged; flagged beans in the caches that are not in
     * selects keep their flag, unlike with cancelAllSelected.
     */
    public void cancelSelected() {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).selected = false;
        }
        selects.clear();
    }

    public int cancelSelected(EditMediaEntityBean media) {
        int index = -1;
        // Returns -1 when both the video and the picture caches are empty; audio media also
        // always yields -1, since neither branch below matches it.
        if (videos.size() == 0 &&
                pictures.size() == 0) {
            return index;
        }

        if (media.type.startsWith(VIDEO_TYPE)) {
            index = videos.indexOf(media);
            if (index != -1 && (index < videos.size())) {
                videos.get(index).selected = false;
            }
        } else if (media.type.startsWith(IMAGE_TYPE)) {
            index = pictures.indexOf(media);
            if (index != -1 && (index < pictures.size())) {
                pictures.get(index).selected = false;

            }
        }
        return index;
    }

    /**
     * Matches by path ignoring case and unflags only the first match. The extension decides which
     * cache is searched, so any non-image path, audio included, is looked up among the videos.
     */
    public boolean cancelSelected(String path) {
        if (pictures.size() == 0 &&
                videos.size() == 0) {
            return false;
        }
        if (EditFileManager.isImage(path)) {
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).path.equalsIgnoreCase(path)) {
                    pictures.get(i).selected = false;
                    return true;
                }
            }
        } else {
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).path.equalsIgnoreCase(path)) {
                    videos.get(i).selected = false;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks both caches as well as selects, so beans flagged but missing from selects are also
     * cleared; musics are not touched.
     */
    public void cancelAllSelected() {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).selected) {
                pictures.get(i).selected = false;
            }
        }
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).selected) {
                videos.get(i).selected = false;
            }
        }
        selects.clear();
    }



    /**
     * Empties and nulls the static caches, clears selects, and drops the singleton and its
     * context; musics is left as it is.
     */
    public void release() {
        if (pictures != null) {
            pictures.clear();
            pictures = null;
        }
        if (videos != null) {
            videos.clear();
            videos = null;
        }
        if (selects != null) {
            selects.clear();
        }

        if (instance != null) {
            instance = null;
        }
        if (mContext != null) {
            mContext = null;
        }

    }
}
