/*
 * A fake media store for Robolectric tests. One ContentProvider under the "media" authority keeps
 * a row per file in an in-memory SQLite table, and tags each row with the kind taken from the URI
 * path. video and picture first write real bytes to a public external directory through write,
 * then add builds the row and inserts it through the shared instance. install must therefore run
 * before them, because add dereferences the static instance. The app's queries are limited to one
 * kind, and the caller's selection is appended to that filter.
 */
package com.video.edit.skt.editor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import android.provider.MediaStore;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubserver.TestData;

/**
 * The phone's media for the pickers: a MediaStore provider (authority "media") over an in-memory
 * SQLite table, and tiny files the tests write (an MP4 of header boxes only, a PNG).
 */
final class LocalMedia extends ContentProvider {
    /**
     * The MediaStore column names the table carries. onCreate puts them into CREATE TABLE without
     * types, so SQLite keeps each value with the type it was stored as.
     */
    private static final String COLUMNS = "_data, mime_type, duration, _display_name, width, height, _size,"
            + " date_modified, date_added, title, artist, album, bucket_display_name, bucket_id, orientation";
    /**
     * Created once per process, so rows added in one test stay visible to later tests in the same
     * process.
     */
    private static LocalMedia instance;
    private SQLiteDatabase db;
    /**
     * Counter that add advances by one per row, so each file gets a later date_modified than the
     * file before it.
     */
    private long time = 1_700_000_000L;

    /** Registers the provider (its rows live as long as the process; the registration is reset each test). */
    static synchronized void install() {
        // The null check keeps one database per process; registration is still repeated on every
        // call because the resolver's registrations do not survive between tests.
        if (instance == null) {
            instance = new LocalMedia();
            instance.onCreate();
        }
        ShadowContentResolver.registerProviderInternal("media", instance);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, whose rows are gone when the process ends.
        db = SQLiteDatabase.create(null);
        // The extra kind column holds the second path segment of the insert URI, so videos, images
        // and audio share one table.
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, "
                + COLUMNS.replace(",", " ,") + ")");
        return true;
    }

    /** "video", "images" or "audio", from content://media/external/video/media and the like. */
    private static String kind(Uri uri) {
        return uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // kind filter. Example: "duration > ?" on a video URI becomes kind = 'video' AND (duration
        // > ?), and args still line up because the kind is a literal, not a placeholder.
        String where = "kind = '" + kind(uri) + "'" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
        return db.query("media", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copying keeps the added kind out of the caller's ContentValues.
        ContentValues v = new ContentValues(values);
        v.put("kind", kind(uri));
        // The row id from insert (-1 on failure) is appended to the URI; for example, row 3 on the
        // video URI gives .../video/media/3.
        return ContentUris.withAppendedId(uri, db.insert("media", null, v));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // delete and update ignore the kind in the URI, so they act on rows of every kind that
        // match the selection; a null selection matches all rows.
        return db.delete("media", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("media", values, selection, args);
    }

    /** Writes a video file (w x h, ms long) and lists it in the MediaStore; returns its path. */
    static String video(String name, int w, int h, int ms) throws IOException {
        File f = write(Environment.DIRECTORY_MOVIES, name, TestData.mp4(w, h, ms));
        // The listed duration comes from the ms argument, not from the written file.
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f, "video/mp4", w, h, ms);
        return f.getPath();
    }

    /** Writes a PNG picture and lists it in the MediaStore; returns its path. */
    static String picture(String name, int w, int h) throws IOException {
        File f = write(Environment.DIRECTORY_PICTURES, name, png(w, h));
        // Pictures are listed with duration 0.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, f, "image/png", w, h, 0);
        return f.getPath();
    }

    private static void add(Uri uri, File f, String mime, int w, int h, int ms) {
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("mime_type", mime);
        v.put("duration", ms);
        v.put("_display_name", f.getName());
        v.put("title", f.getName());
        v.put("width", w);
        v.put("height", h);
        v.put("_size", f.length());
        // Post-increment: the first file gets date_modified 1_700_000_000 and date_added
        // 1_700_000_001, and the next file's date_modified is 1_700_000_001 again.
        v.put("date_modified", instance.time++);
        v.put("date_added", instance.time);
        // The bucket is the parent directory, so files written to the same directory share a
        // bucket_id, the hash of its path.
        v.put("bucket_display_name", f.getParentFile().getName());
        v.put("bucket_id", f.getParent().hashCode());
        instance.insert(uri, v);
    }

    static File write(String dir, String name, byte[] data) throws IOException {
        File d = Environment.getExternalStoragePublicDirectory(dir);
        // The result of mkdirs is ignored, so an existing directory does not stop the write; an
        // existing file of that name is truncated and overwritten.
        d.mkdirs();
        File f = new File(d, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    static byte[] png(int w, int h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all black; a zero or negative w or h makes BufferedImage
        // throw IllegalArgumentException.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
