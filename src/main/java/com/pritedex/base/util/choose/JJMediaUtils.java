/*
 * Queries the device's MediaStore for images, videos and audio and hands the results back as
 * JJChooseMediaInfo lists. Results come either as flat file lists, optionally limited to one
 * directory, or as one summary entry per directory. Each public query builds MIME types with
 * getSelectionType, a WHERE clause with getSelection and a matching argument array, then starts a
 * CursorLoader through the activity's LoaderManager under id 0. When the cursor arrives, its rows
 * are copied inside a TaskManager and handed to the OnListener unless the activity is finishing
 * or the loader closed that cursor meanwhile. The loader owns the cursor, so it is never closed here.
 * Every query reuses loader id 0, so starting one replaces any earlier query in the same activity.
 */
package com.pritedex.base.util.choose;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.pritedex.base.R;
import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * There is a single shared instance, reached through instance(). It keeps no per-query state apart
 * from the log switch, so each call carries everything it needs in its own callback closures.
 */
public class JJMediaUtils {

    /**
     * Gates the timing logs and some selection logs. Several selection logs inside the loaders are
     * written without checking it.
     */
    private boolean isShowLog = true;
    /**
     * Created on the first call of instance() and then reused for every later call.
     */
    private static JJMediaUtils mediaUtils;

    /**
     * Chooses which MediaStore column constants getSelection writes and which MIME prefix and
     * default types getSelectionType applies.
     */
    public enum MediaType {
        Video, Image, Audio
    }

    /**
     * Returns the shared instance, building it on first use. The constructor is private, so this
     * is the only way to obtain one.
     */
    public static JJMediaUtils instance() {
        if (mediaUtils == null) {
            mediaUtils = new JJMediaUtils();
        }
        return mediaUtils;
    }

    private JJMediaUtils() {
    }

    /**
     * Loads single image files, most recently modified first, and passes them to callback. A null
     * or empty filterDirPath, or one equal to the external storage root, means every image. Any
     * other path keeps only images whose parent directory equals that path exactly. imageTypes may
     * be full MIME types or bare subtypes. If filterDirPath is non-empty but contains no '/', the
     * method returns without starting a query, so callback is never called.
     */
    public void getAllImageFromLocal(FragmentActivity activity,
                                     String[] imageTypes,
                                     String filterDirPath,
                                     int pageIndex,
                                     int pageSize,
                                     OnListener<List<JJChooseMediaInfo>> callback) {
        String[] PROJECTION = getImageProjection();

        String filterDirPathFinal = null;
        String filterDirFileName = null;

        // The external storage root stands for "no directory filter". It is compared as a string,
        // so passing the root behaves the same as passing nothing.
        String rootDirPath = "" + Environment.getExternalStorageDirectory();
        if (!TextUtils.isEmpty(filterDirPath) && !filterDirPath.equals(rootDirPath)) {
            // 去掉末尾的"/"
            if (filterDirPath.endsWith("/")) {
                filterDirPath = filterDirPath.substring(0, filterDirPath.length() - 1);
            }
            int index = filterDirPath.lastIndexOf("/");
            // A path without any '/' cannot yield a bucket name, so the method stops here
            // silently.
            if (index < 0) {
                return;
            }
            // Example: '/storage/emulated/0/DCIM/Camera/' loses its trailing slash, which leaves
            // filterDirFileName 'Camera'. That name is later matched against the bucket name
            // column.
            filterDirFileName = filterDirPath.substring(index + 1);
            filterDirPathFinal = filterDirPath;
        }
        if (isShowLog) {
            UIHelper.showLog("媒体", "filterDirPath = " + filterDirPath);
        }

        // Turns imageTypes into full MIME types, or into the default jpeg, png and jpg set when
        // none are given.
        String[] selectionType = getSelectionType(imageTypes, MediaType.Image);

        // These copies exist because the anonymous loader callbacks can only capture effectively
        // final locals, and filterDirPath may have been reassigned above.
        String[] selectionTypeFinal = selectionType;
        String filterDirPathFinalFinal = filterDirPathFinal;
        String filterDirFileNameFinal = filterDirFileName;
        // restartLoader with id 0 throws away any earlier loader with that id in this activity.
        // Only the latest query's cursor then reaches onLoadFinished.
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                String limit = null;
                if (pageIndex >= 0) {
                    int offset = pageIndex * pageSize;
                    limit = offset + "," + pageSize;
                }

                String selection = getSelection(selectionTypeFinal, filterDirPathFinalFinal, MediaType.Image);

                String[] selectionArgs;
                // Without a directory filter the clause has only MIME placeholders, so the type
                // array alone serves as the arguments, and may be null.
                if (TextUtils.isEmpty(filterDirPathFinalFinal)) {
                    selectionArgs = selectionTypeFinal;
                } else {
                    // The argument order must follow the placeholders getSelection writes: the
                    // DATA LIKE value, then the bucket-name LIKE value, then one MIME type per
                    // '=?'. Example: directory '/sdcard/DCIM/Camera' with the default types gives
                    // ['/sdcard/DCIM/Camera%', 'Camera%', 'image/jpeg', 'image/png', 'image/jpg'].
                    selectionArgs = new String[(selectionTypeFinal == null ? 0 : selectionTypeFinal.length) + 2];
                    selectionArgs[0] = filterDirPathFinalFinal + "%";
                    selectionArgs[1] = filterDirFileNameFinal + "%";

                    if (selectionTypeFinal != null && selectionTypeFinal.length > 0) {
                        // The types are placed at index length minus types.length, which is always
                        // 2, right after the two LIKE values.
                        System.arraycopy(selectionTypeFinal,
                                0,
                                selectionArgs,
                                selectionArgs.length - selectionTypeFinal.length,
                                selectionTypeFinal.length);
                    }

                    UIHelper.showLog("媒体", "selection = " + selection);
                    UIHelper.showLog("媒体", "selectionArgs = " + Arrays.toString(selectionArgs));
                }

                // Sorting by DATE_MODIFIED DESC puts the newest files first, and the returned list
                // keeps that order.
                return new CursorLoader(activity,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION,
                        selection,
                        selectionArgs,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // The rows are read inside a TaskManager subclass. The list built by
                // runOnBackgroundThread is the value runOnUIThread receives and passes on, and
                // start() sets this going.
                new TaskManager<List<JJChooseMediaInfo>>() {
                    @Override
                    public List<JJChooseMediaInfo> runOnBackgroundThread() {
                        long startTime = System.currentTimeMillis();
                        List<JJChooseMediaInfo> listItem = new ArrayList<>();
                        if (cursor != null) {
                            // An empty cursor skips the loop, so the callback receives an empty
                            // list rather than null.
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {
                                    // Breaking out when the activity is finishing still returns
                                    // the rows read so far, but runOnUIThread then drops them.
                                    if (activity.isFinishing()) {
                                        break;
                                    }
                                    // Every column read here appears in getImageProjection, so
                                    // getColumnIndex finds it in the cursor.
                                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                                    // The LIKE prefix also matches subfolders and sibling folders
                                    // that start with the same text. For example, '/DCIM/Camera%'
                                    // matches '/DCIM/Camera/old/x.jpg' and '/DCIM/Camera2/y.jpg'.
                                    // Comparing the exact parent directory here removes such rows.
                                    if (filterDirPathFinalFinal != null && filterDirPathFinalFinal.length() > 0) {
                                        int lastIndexOf = filePath.lastIndexOf("/");
                                        if (lastIndexOf >= 0) {
                                            String path = filePath.substring(0, lastIndexOf);
                                            if (filterDirPathFinalFinal.equals(path)) {
                                                JJChooseMediaInfo info = new JJChooseMediaInfo();
                                                info.setPath(filePath);
                                                info.setWidth(width);
                                                info.setHeight(height);
                                                info.setSize(size);

                                                listItem.add(info);
                                            }
                                        }
                                    } else {
                                        JJChooseMediaInfo info = new JJChooseMediaInfo();
                                        info.setPath(filePath);
                                        info.setWidth(width);
                                        info.setHeight(height);
                                        info.setSize(size);
                                        listItem.add(info);
                                    }
                                } while (cursor.moveToNext());
                            }
                            // The cursor stays open: the loader owns it, closes it when it is
                            // replaced, and hands it over again when the activity starts anew.
                        }
                        long endTime = System.currentTimeMillis();
                        if (isShowLog) {
                            UIHelper.showLog("媒体", "onLoadFinished time = " + (endTime - startTime));
                        }
                        return pageOf(listItem, pageIndex, pageSize);
                    }

                    @Override
                    public void runOnUIThread(List<JJChooseMediaInfo> data) {
                        // isFinishing is checked again because the activity may have started
                        // finishing while the rows were being read. A cursor the loader closed
                        // meanwhile was replaced, and its replacement is handed over instead.
                        if (activity.isFinishing() || (cursor != null && cursor.isClosed())) {
                            return;
                        }
                        callback.onListen(data);
                    }
                }.start();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Works like getAllImageFromLocal but for videos, and also reads DURATION for each row. With
     * no videoTypes, only mp4 and mov MIME types are queried. Rows whose path is empty or contains
     * '.mp4.mp4' in any letter case are left out.
     */
    public void getAllVideoFromLocal(FragmentActivity activity,
                                     String[] videoTypes,
                                     String filterDirPath,
                                     int pageIndex,
                                     int pageSize,
                                     OnListener<List<JJChooseMediaInfo>> callback) {
        String[] PROJECTION = getVideoProjection();

        String filterDirPathFinal = null;
        String filterDirFileName = null;

        String rootDirPath = "" + Environment.getExternalStorageDirectory();
        if (!TextUtils.isEmpty(filterDirPath) && !filterDirPath.equals(rootDirPath)) {
            // 去掉末尾的"/"
            if (filterDirPath.endsWith("/")) {
                filterDirPath = filterDirPath.substring(0, filterDirPath.length() - 1);
            }
            int index = filterDirPath.lastIndexOf("/");
            if (index < 0) {
                return;
            }
            filterDirFileName = filterDirPath.substring(index + 1);
            filterDirPathFinal = filterDirPath;
        }
        if (isShowLog) {
            UIHelper.showLog("媒体", "filterDirPath = " + filterDirPath);
        }

        String[] selectionType = getSelectionType(videoTypes, MediaType.Video);

        String[] selectionTypeFinal = selectionType;
        String filterDirPathFinalFinal = filterDirPathFinal;
        String filterDirFileNameFinal = filterDirFileName;
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                String limit = null;
                if (pageIndex >= 0) {
                    int offset = pageIndex * pageSize;
                    limit = offset + "," + pageSize;
                }

                String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
                String selection = getSelection(selectionTypeFinal, filterDirPathFinalFinal, MediaType.Video);
                String[] selectionArgs;
                if (TextUtils.isEmpty(filterDirPathFinalFinal)) {
                    selectionArgs = selectionTypeFinal;
                } else {
                    // Uses the same argument layout as the image query: the two LIKE values first,
                    // then the MIME types, matching the placeholder order that getSelection emits.
                    selectionArgs = new String[(selectionTypeFinal == null ? 0 : selectionTypeFinal.length) + 2];
                    selectionArgs[0] = filterDirPathFinalFinal + "%";
                    selectionArgs[1] = filterDirFileNameFinal + "%";

                    if (selectionTypeFinal != null && selectionTypeFinal.length > 0) {
                        System.arraycopy(selectionTypeFinal,
                                0,
                                selectionArgs,
                                selectionArgs.length - selectionTypeFinal.length,
                                selectionTypeFinal.length);
                    }
                }

                // These three logs are written whether or not isShowLog is set.
                UIHelper.showLog("媒体", "selection = " + selection);
                UIHelper.showLog("媒体", "selectionArgs = " + Arrays.toString(selectionArgs));
                UIHelper.showLog("媒体", "sortOrder = " + sortOrder);

                return new CursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, sortOrder);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                new TaskManager<List<JJChooseMediaInfo>>() {
                    @Override
                    public List<JJChooseMediaInfo> runOnBackgroundThread() {
                        List<JJChooseMediaInfo> listItem = new ArrayList<>();
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {
                                    if (activity.isFinishing()) {
                                        break;
                                    }
                                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
                                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                                    // getColumnIndex returns -1 for a column missing from the
                                    // cursor. The duration then falls back to 0 instead of
                                    // failing.
                                    int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                                    long duration = durationIndex < 0 ? 0 : cursor.getLong(durationIndex);

                                    // Lower-casing first means '.MP4.mp4' is caught too. A
                                    // continue inside a do-while jumps to the while condition, so
                                    // moveToNext still runs and the loop moves on to the next row.
                                    if (TextUtils.isEmpty(filePath) || filePath.toLowerCase().contains(".mp4.mp4")) {
                                        continue;
                                    }

                                    // The exact parent-directory comparison discards rows from
                                    // subfolders or look-alike folders, just as in the image
                                    // query.
                                    if (filterDirPathFinalFinal != null && filterDirPathFinalFinal.length() > 0) {
                                        int lastIndexOf = filePath.lastIndexOf("/");
                                        if (lastIndexOf >= 0) {
                                            String path = filePath.substring(0, lastIndexOf);
                                            if (filterDirPathFinalFinal.equals(path)) {
                                                JJChooseMediaInfo info = new JJChooseMediaInfo();
                                                info.setPath(filePath);
                                                info.setDuration(duration);
                                                info.setWidth(width);
                                                info.setHeight(height);
                                                info.setSize(size);

                                                listItem.add(info);
                                            }
                                        }
                                    } else {
                                        JJChooseMediaInfo info = new JJChooseMediaInfo();
                                        info.setPath(filePath);
                                        info.setDuration(duration);
                                        info.setWidth(width);
                                        info.setHeight(height);
                                        info.setSize(size);
                                        listItem.add(info);
                                    }
                                } while (cursor.moveToNext());
                            }
                        }
                        return pageOf(listItem, pageIndex, pageSize);
                    }

                    @Override
                    public void runOnUIThread(List<JJChooseMediaInfo> data) {
                        if (activity.isFinishing() || (cursor != null && cursor.isClosed())) {
                            return;
                        }
                        callback.onListen(data);
                    }
                }.start();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Audio counterpart that also reads display name, title and artist. With no audioTypes,
     * getSelectionType returns null, so no MIME clause is added and every audio row with a
     * positive size is a candidate.
     */
    public void getAllAudioFromLocal(FragmentActivity activity,
                                     String[] audioTypes,
                                     String filterDirPath,
                                     int pageIndex,
                                     int pageSize,
                                     OnListener<List<JJChooseMediaInfo>> callback) {
        // These are the columns read back by name in onLoadFinished. A column read there but not
        // listed here would get index -1.
        String[] PROJECTION = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.ARTIST,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        };

        String filterDirPathFinal = null;
        String filterDirFileName = null;

        String rootDirPath = "" + Environment.getExternalStorageDirectory();
        if (!TextUtils.isEmpty(filterDirPath) && !filterDirPath.equals(rootDirPath)) {
            // 去掉末尾的"/"
            if (filterDirPath.endsWith("/")) {
                filterDirPath = filterDirPath.substring(0, filterDirPath.length() - 1);
            }
            int index = filterDirPath.lastIndexOf("/");
            if (index < 0) {
                return;
            }
            filterDirFileName = filterDirPath.substring(index + 1);
            filterDirPathFinal = filterDirPath;
        }
        if (isShowLog) {
            UIHelper.showLog("媒体", "filterDirPath = " + filterDirPath);
        }

        String[] selectionType = getSelectionType(audioTypes, MediaType.Audio);

        String[] selectionTypeFinal = selectionType;
        String filterDirPathFinalFinal = filterDirPathFinal;
        String filterDirFileNameFinal = filterDirFileName;
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                String limit = null;
                if (pageIndex >= 0) {
                    int offset = pageIndex * pageSize;
                    limit = offset + "," + pageSize;
                }

                String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC";
                String selection = getSelection(selectionTypeFinal, filterDirPathFinalFinal, MediaType.Audio);
                String[] selectionArgs;
                // With no directory filter and no audioTypes, selectionArgs is null, which fits a
                // selection that contains no placeholders.
                if (TextUtils.isEmpty(filterDirPathFinalFinal)) {
                    selectionArgs = selectionTypeFinal;
                } else {
                    // When audioTypes is null, the array holds only the two LIKE values, which
                    // matches the two placeholders getSelection adds for a directory.
                    selectionArgs = new String[(selectionTypeFinal == null ? 0 : selectionTypeFinal.length) + 2];
                    selectionArgs[0] = filterDirPathFinalFinal + "%";
                    selectionArgs[1] = filterDirFileNameFinal + "%";

                    if (selectionTypeFinal != null && selectionTypeFinal.length > 0) {
                        System.arraycopy(selectionTypeFinal,
                                0,
                                selectionArgs,
                                selectionArgs.length - selectionTypeFinal.length,
                                selectionTypeFinal.length);
                    }
                    if (isShowLog) {
                        UIHelper.showLog("媒体", "selection = " + selection);
                    }
                    if (isShowLog) {
                        UIHelper.showLog("媒体", "selectionArgs = " + Arrays.toString(selectionArgs));
                    }
                }

                return new CursorLoader(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, sortOrder);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                new TaskManager<List<JJChooseMediaInfo>>() {
                    @Override
                    public List<JJChooseMediaInfo> runOnBackgroundThread() {
                        List<JJChooseMediaInfo> listItem = new ArrayList<>();
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {
                                    if (activity.isFinishing()) {
                                        break;
                                    }
                                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                                    // DURATION falls back to 0 when the column is not in the
                                    // cursor.
                                    int durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                                    long duration = durationIndex < 0 ? 0 : cursor.getLong(durationIndex);
                                    // Rows with no path are skipped. The continue still advances
                                    // the cursor through the while condition.
                                    if (TextUtils.isEmpty(filePath)) {
                                        continue;
                                    }
                                    if (filterDirPathFinalFinal != null && filterDirPathFinalFinal.length() > 0) {
                                        int lastIndexOf = filePath.lastIndexOf("/");
                                        if (lastIndexOf >= 0) {
                                            String path = filePath.substring(0, lastIndexOf);
                                            if (filterDirPathFinalFinal.equals(path)) {
                                                JJChooseMediaInfo info = new JJChooseMediaInfo();
                                                info.setPath(filePath);
                                                info.setDuration(duration);
                                                info.setArtist(artist);
                                                info.setSize(size);
                                                info.setName(displayName);
                                                info.setTitle(title);

                                                listItem.add(info);
                                            }
                                        }
                                    } else {
                                        JJChooseMediaInfo info = new JJChooseMediaInfo();
                                        info.setPath(filePath);
                                        info.setDuration(duration);
                                        info.setArtist(artist);
                                        info.setSize(size);
                                        info.setName(displayName);
                                        info.setTitle(title);
                                        listItem.add(info);
                                    }

                                } while (cursor.moveToNext());
                            }
                        }
                        return pageOf(listItem, pageIndex, pageSize);
                    }

                    @Override
                    public void runOnUIThread(List<JJChooseMediaInfo> data) {
                        if (activity.isFinishing() || (cursor != null && cursor.isClosed())) {
                            return;
                        }
                        callback.onListen(data);
                    }
                }.start();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Groups every matching video by its parent directory and returns one directory entry per
     * folder. The first entry is an "all videos" entry keyed by the external storage root. Each
     * entry carries a path, a display name, a thumbnail path and a child count, and is marked as a
     * directory.
     */
    public void getAllVideoDirFromLocal(FragmentActivity activity,
                                        String[] videoType,
                                        OnListener<List<JJChooseMediaInfo>> callback) {
        String[] PROJECTION = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE
        };

        // The MIME types default to mp4 and mov. No directory filter is used here, so the
        // selection has only MIME placeholders and the types are the whole argument array.
        String[] selectionType = getSelectionType(videoType, MediaType.Video);

        String[] selectionTypeFinal = selectionType;
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {

                String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
                String selection = getSelection(selectionTypeFinal, null, MediaType.Video);
                String[] selectionArgs = selectionTypeFinal;

                UIHelper.showLog("媒体", "selection = " + selection);
                UIHelper.showLog("媒体", "selectionArgs = " + Arrays.toString(selectionArgs));

                return new CursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, sortOrder);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                new TaskManager<List<JJChooseMediaInfo>>() {
                    @Override
                    public List<JJChooseMediaInfo> runOnBackgroundThread() {
                        long time2 = System.currentTimeMillis();

                        // A LinkedHashMap keeps directories in the order they are first met.
                        // Because rows arrive newest first, folders end up ordered by their most
                        // recent video, and each folder's thumbnail is its newest file.
                        Map<String, JJChooseMediaInfo> hashMap = new LinkedHashMap<>();

                        if (cursor != null) {
                            // No root entry is made for an empty cursor, so the result is then an
                            // empty list.
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();

                                // The root entry's count is the total row count taken up front,
                                // rather than being raised once per row.
                                JJChooseMediaInfo info = new JJChooseMediaInfo();
                                String rootDirPath = "" + Environment.getExternalStorageDirectory();
                                info.setPath(rootDirPath);
                                info.setDirName(APP.getContext().getString(R.string.jj_all_video));
                                info.setDir(true);
                                info.setChildCountIfDir(cursor.getCount());

                                hashMap.put(rootDirPath, info);

                                do {
                                    if (activity.isFinishing()) {
                                        break;
                                    }
                                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

                                    // The root thumbnail comes from the first row, which is the
                                    // newest video. Putting the same key again does not move it
                                    // within a LinkedHashMap, so the root stays first.
                                    if (info.getThumbIfDir() == null) {
                                        info.setThumbIfDir(filePath);
                                        hashMap.put(rootDirPath, info);
                                    }

                                    // Example: '/storage/emulated/0/DCIM/a.mp4' gives dirPath
                                    // '/storage/emulated/0/DCIM' and dirName 'DCIM'. A path with
                                    // no '/' in the file part or the directory part joins no
                                    // folder, but it is still included in the root entry's count.
                                    int index = filePath.lastIndexOf("/");
                                    if (index < 0) {
                                        continue;
                                    }
                                    String dirPath = filePath.substring(0, index);

                                    int dirIndex = dirPath.lastIndexOf("/");
                                    if (dirIndex < 0) {
                                        continue;
                                    }
                                    String dirName = dirPath.substring(dirIndex + 1);

                                    // The first file seen in a folder becomes that folder's
                                    // thumbnail. Every file, the first one included, adds one to
                                    // the folder's count below, so two videos in DCIM raise its
                                    // count twice.
                                    if (!hashMap.containsKey(dirPath)) {
                                        JJChooseMediaInfo dirInfo = new JJChooseMediaInfo();
                                        dirInfo.setPath(dirPath);
                                        dirInfo.setDirName(dirName);
                                        dirInfo.setDir(true);
                                        dirInfo.setThumbIfDir(filePath);
                                        hashMap.put(dirPath, dirInfo);
                                    }
                                    // This lookup always finds an entry, because one was put just
                                    // above whenever it was missing.
                                    JJChooseMediaInfo dirInfo = hashMap.get(dirPath);
                                    if (dirInfo != null) {
                                        dirInfo.setChildCountIfDir(dirInfo.getChildCountIfDir() + 1);
                                    }
                                } while (cursor.moveToNext());
                            }
                        }
                        // listDir is null only when the activity is finishing. In that case
                        // runOnUIThread checks the same condition and returns before calling back.
                        List<JJChooseMediaInfo> listDir = null;
                        if (!activity.isFinishing()) {
                            listDir = new ArrayList<>();
                            // Copying in keySet order keeps the root entry first and the folders
                            // in the order they were first seen.
                            for (String key : hashMap.keySet()) {
                                listDir.add(hashMap.get(key));
                            }
                            long time3 = System.currentTimeMillis();
                            if (isShowLog) {
                                UIHelper.showLog("媒体", "getAllVideoDirFromLocal time = " + (time3 - time2));
                            }
                        }
                        return listDir;
                    }

                    @Override
                    public void runOnUIThread(List<JJChooseMediaInfo> data) {
                        if (activity.isFinishing() || (cursor != null && cursor.isClosed())) {
                            return;
                        }
                        callback.onListen(data);
                    }
                }.start();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Image version of getAllVideoDirFromLocal, with the "all photos" string as the root entry's
     * name. It also logs elapsed times, measured from time1 (taken when this method is called), at
     * each stage: loader creation, load finished, background start, list ready and delivery.
     */
    public void getAllImageDirFromLocal(FragmentActivity activity,
                                        String[] imageTypes,
                                        OnListener<List<JJChooseMediaInfo>> callback) {
        String[] PROJECTION = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID
        };

        long time1 = System.currentTimeMillis();
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                long time2 = System.currentTimeMillis();
                if (isShowLog) {
                    UIHelper.showLog("媒体", "getAllImageDirFromLocal time2 = " + (time2 - time1));
                }

                // Here the MIME types are worked out inside onCreateLoader. With no directory
                // filter they also serve as the whole argument array.
                String[] selectionType = getSelectionType(imageTypes, MediaType.Image);
                String selection = getSelection(selectionType, null, MediaType.Image);

                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionType, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                long time2 = System.currentTimeMillis();
                if (isShowLog) {
                    UIHelper.showLog("媒体", "getAllImageDirFromLocal time3 = " + (time2 - time1));
                }
                new TaskManager<List<JJChooseMediaInfo>>() {
                    @Override
                    public List<JJChooseMediaInfo> runOnBackgroundThread() {
                        long time4 = System.currentTimeMillis();
                        if (isShowLog) {
                            UIHelper.showLog("媒体", "getAllImageDirFromLocal time4 = " + (time4 - time1));
                        }
                        // Grouping works as in the video directory listing: an insertion-ordered
                        // map, the root entry first with the total count, then one entry per
                        // parent directory with its newest image as thumbnail.
                        Map<String, JJChooseMediaInfo> hashMap = new LinkedHashMap<>();

                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();

                                JJChooseMediaInfo info = new JJChooseMediaInfo();
                                String rootDirPath = "" + Environment.getExternalStorageDirectory();
                                info.setPath(rootDirPath);
                                info.setDirName(APP.getContext().getString(R.string.jj_all_photo));
                                info.setDir(true);
                                info.setChildCountIfDir(cursor.getCount());

                                hashMap.put(rootDirPath, info);

                                do {
                                    if (activity.isFinishing()) {
                                        break;
                                    }
                                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                                    // Sets the root thumbnail once, from the first and newest row;
                                    // later rows leave it unchanged.
                                    if (info.getThumbIfDir() == null) {
                                        info.setThumbIfDir(filePath);
                                        hashMap.put(rootDirPath, info);
                                    }

                                    // Example: '/sdcard/Pictures/Screenshots/s.png' gives dirPath
                                    // '/sdcard/Pictures/Screenshots' and dirName 'Screenshots'.
                                    int index = filePath.lastIndexOf("/");
                                    if (index < 0) {
                                        continue;
                                    }
                                    String dirPath = filePath.substring(0, index);

                                    int dirIndex = dirPath.lastIndexOf("/");
                                    if (dirIndex < 0) {
                                        continue;
                                    }
                                    String dirName = dirPath.substring(dirIndex + 1);

                                    if (!hashMap.containsKey(dirPath)) {
                                        JJChooseMediaInfo dirInfo = new JJChooseMediaInfo();
                                        dirInfo.setPath(dirPath);
                                        dirInfo.setDirName(dirName);
                                        dirInfo.setDir(true);
                                        dirInfo.setThumbIfDir(filePath);
                                        hashMap.put(dirPath, dirInfo);
                                    }
                                    // The entry always exists at this point. Its count goes up by
                                    // one for each image found in that folder.
                                    JJChooseMediaInfo dirInfo = hashMap.get(dirPath);
                                    if (dirInfo != null) {
                                        dirInfo.setChildCountIfDir(dirInfo.getChildCountIfDir() + 1);
                                    }
                                } while (cursor.moveToNext());
                            }
                        }
                        List<JJChooseMediaInfo> listDir = null;
                        if (!activity.isFinishing()) {
                            listDir = new ArrayList<>();
                            for (String key : hashMap.keySet()) {
                                listDir.add(hashMap.get(key));
                            }
                            long time5 = System.currentTimeMillis();
                            if (isShowLog) {
                                UIHelper.showLog("媒体", "getAllImageDirFromLocal time5 = " + (time5 - time1));
                            }
                        }
                        return listDir;
                    }

                    @Override
                    public void runOnUIThread(List<JJChooseMediaInfo> data) {
                        // The time6 log is written before the finishing and closed-cursor check, so
                        // it appears even when the callback is skipped.
                        long time2 = System.currentTimeMillis();
                        if (isShowLog) {
                            UIHelper.showLog("媒体", "getAllImageDirFromLocal time6 = " + (time2 - time1));
                        }
                        if (activity.isFinishing() || (cursor != null && cursor.isClosed())) {
                            return;
                        }
                        callback.onListen(data);
                    }
                }.start();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Builds the WHERE clause that the argument arrays above pair with. It starts with a positive
     * SIZE test, adds two LIKE placeholders when filterDirPath is non-empty, then adds the MIME
     * placeholders. Example: two types and no directory give 'SIZE>0 AND ( MIME_TYPE=? OR
     * MIME_TYPE=? ) ', while one type gives 'SIZE>0 AND MIME_TYPE=?'. The placeholder count is 2
     * when a directory is given, plus one per type, and callers must pass exactly that many
     * arguments.
     */
    public String getSelection(String[] selectionType, String filterDirPath, MediaType mediaType) {
        StringBuilder selection = new StringBuilder();
        switch (mediaType) {
            case Audio:
                // The SIZE test leaves out rows whose size is zero or negative.
                selection.append(MediaStore.Audio.Media.SIZE + ">0");
                break;
            case Video:
                selection.append(MediaStore.Video.Media.SIZE + ">0");
                break;
            case Image:
                selection.append(MediaStore.Images.Media.SIZE + ">0");
                break;
        }
        // filterDirPath is only tested for emptiness here. The actual path and bucket name are
        // passed in as arguments.
        if (!TextUtils.isEmpty(filterDirPath)) {
            switch (mediaType) {
                case Audio:
                    selection.append(" AND " + MediaStore.Audio.Media.DATA + " like ?");
                    selection.append(" AND " + MediaStore.Audio.Media.BUCKET_DISPLAY_NAME + " like ?");
                    break;
                case Video:
                    selection.append(" AND " + MediaStore.Video.Media.DATA + " like ?");
                    selection.append(" AND " + MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " like ?");
                    break;
                case Image:
                    selection.append(" AND " + MediaStore.Images.Media.DATA + " like ?");
                    selection.append(" AND " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " like ?");
                    break;
            }
        }
        if (selectionType != null && selectionType.length > 0) {
            // A single type needs no parentheses. Several types are OR-ed inside parentheses so
            // the ORs cannot bind with the earlier AND terms.
            if (selectionType.length == 1) {
                selection.append(" AND ");
                switch (mediaType) {
                    case Audio:
                        selection.append(MediaStore.Audio.Media.MIME_TYPE + "=?");
                        break;
                    case Video:
                        selection.append(MediaStore.Video.Media.MIME_TYPE + "=?");
                        break;
                    case Image:
                        selection.append(MediaStore.Images.Media.MIME_TYPE + "=?");
                        break;
                }
            } else {
                for (int i = 0; i < selectionType.length; i++) {
                    if (i == 0) {
                        selection.append(" AND ( ");
                    } else {
                        selection.append(" OR ");
                    }
                    switch (mediaType) {
                        case Audio:
                            selection.append(MediaStore.Audio.Media.MIME_TYPE + "=?");
                            break;
                        case Video:
                            selection.append(MediaStore.Video.Media.MIME_TYPE + "=?");
                            break;
                        case Image:
                            selection.append(MediaStore.Images.Media.MIME_TYPE + "=?");
                            break;
                    }
                }
                selection.append(" ) ");
            }
        }
        return selection.toString();
    }

    /**
     * Normalises requested types to full MIME types. A null or empty array yields defaults: null
     * for Audio (no MIME clause), mp4 and mov for Video, and jpeg, png and jpg for anything else.
     * Otherwise the matching prefix is added where missing; for example, Image with ['png',
     * 'image/gif'] gives ['image/png', 'image/gif']. Entries keep their positions, so the result
     * is as long as the input.
     */
    public String[] getSelectionType(String[] types, MediaType mediaType) {
        if (types == null || types.length == 0) {
            switch (mediaType) {
                case Audio:
                    return null;
                case Video:
                    return new String[]{"video/mp4", "video/quicktime"};
                default:
                    return new String[]{"image/jpeg", "image/png", "image/jpg"};
            }
        } else {
            String[] selectionType = new String[types.length];
            String type;
            switch (mediaType) {
                case Audio:
                    type = "audio/";
                    break;
                case Video:
                    type = "video/";
                    break;
                default:
                    type = "image/";
                    break;
            }
            // An element that already carries the prefix is copied as is, so bare and full forms
            // may be mixed in one call.
            for (int i = 0; i < types.length; i++) {
                if (types[i].startsWith(type)) {
                    selectionType[i] = types[i];
                } else {
                    selectionType[i] = type + types[i];
                }
            }
            return selectionType;
        }
    }

    /**
     * Assembles the argument array that pairs with getSelection(types, filterDirPath, mediaType),
     * the same way the loaders do it inline. With an empty filterDirPath the types come back
     * unchanged and may be null. Otherwise the array is [filterDirPath + '%', filterDirFileName +
     * '%', types...]. For example, filterDirPath '/sdcard/DCIM', filterDirFileName 'DCIM' and types
     * ['image/png'] give ['/sdcard/DCIM%', 'DCIM%', 'image/png']. The selection string is built
     * only for the log.
     */
    public String[] getSelectionArgs(String[] types, String filterDirPath, String filterDirFileName, MediaType mediaType) {
        String[] selectionType = types;
        String selection = getSelection(selectionType, filterDirPath, mediaType);

        if (TextUtils.isEmpty(filterDirPath)) {
            selectionType = types;
        } else {
            selectionType = new String[(types == null ? 0 : types.length) + 2];
            selectionType[0] = filterDirPath + "%";
            selectionType[1] = filterDirFileName + "%";

            // types has to be non-null whenever filterDirPath is set, since it is copied here
            // without a null check.
            System.arraycopy(types,
                    0,
                    selectionType,
                    selectionType.length - types.length,
                    types.length);

            if (isShowLog) {
                UIHelper.showLog("媒体", "selection = " + selection);
            }
            if (isShowLog) {
                UIHelper.showLog("媒体", "selectionArgs = " + Arrays.toString(selectionType));
            }
        }
        return selectionType;
    }

    /**
     * Columns for the video queries. DATA, SIZE, WIDTH, HEIGHT and DURATION are the ones
     * getAllVideoFromLocal reads back. A new array is built on every call, so a caller may change
     * it freely.
     */
    public String[] getVideoProjection() {
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
        };
        return projection;
    }

    /**
     * Columns for the image file query. DATA, SIZE, WIDTH and HEIGHT are read back per row. As
     * with the video projection, each call returns a fresh array.
     */
    public String[] getImageProjection() {
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID,
                MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
        };
        return projection;
    }

    /**
     * Returns the requested page of list. A negative pageIndex or pageSize returns the whole list.
     */
    private static List<JJChooseMediaInfo> pageOf(List<JJChooseMediaInfo> list, int pageIndex, int pageSize) {
        if (pageIndex < 0 || pageSize < 0) {
            return list;
        }
        int from = (int) Math.min(list.size(), (long) pageIndex * pageSize);
        int to = (int) Math.min(list.size(), (long) from + pageSize);
        return new ArrayList<>(list.subList(from, to));
    }

    /**
     * Convert File into Uri.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media._ID
                },
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // moveToFirst returns false for an empty result, which sends the call to the
        // insert-or-null branch.
        if (cursor != null && cursor.moveToFirst()) {
            // The id is read as an int and converted to text to form the last path segment.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Wraps each path in a JJChooseMediaInfo through its path constructor, keeping the order. A
     * null list gives null, and an empty list gives a new empty list rather than the same
     * instance.
     */
    public List<JJChooseMediaInfo> listStr2ListMedia(List<String> paths) {
        if (paths == null) {
            return null;
        }
        if (paths.size() == 0) {
            return new ArrayList<>();
        }
        List<JJChooseMediaInfo> listItem = new ArrayList<>();
        for (String path : paths) {
            JJChooseMediaInfo item = new JJChooseMediaInfo(path);
            listItem.add(item);
        }
        return listItem;
    }

    /**
     * Inverse of listStr2ListMedia: it collects getPath() from each item in order, with the same
     * handling of null and empty lists.
     */
    public List<String> listMedia2ListStr(List<JJChooseMediaInfo> paths) {
        if (paths == null) {
            return null;
        }
        if (paths.size() == 0) {
            return new ArrayList<>();
        }
        List<String> listItem = new ArrayList<>();
        for (JJChooseMediaInfo item : paths) {
            listItem.add(item.getPath());
        }
        return listItem;
    }
}
