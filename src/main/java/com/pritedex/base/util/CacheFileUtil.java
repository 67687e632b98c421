/*
 * A key-value store of serialized objects, one file per key under the app's cache directory in a
 * folder named by the subclass. Values must be Serializable (Strings included).
 */
package com.pritedex.base.util;

import com.pritedex.base.app.APP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheFileUtil {
    /**
     * Name of the folder under the app cache directory; instances given the same name share the
     * same files.
     */
    private final String dirName;

    public CacheFileUtil(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Creates the folder on each call if it is missing; the file name is UIHelper.md5(key), not
     * the key itself.
     */
    private File getFile(String key) {
        File dir = new File(APP.getContext().getCacheDir(), dirName);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, UIHelper.md5(key));
    }

    /**
     * A null value deletes the key, and a non-Serializable value throws before any file is
     * touched; write errors are printed and dropped, so the caller is not told.
     */
    public synchronized void saveObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("value must be Serializable: " + value.getClass());
        }
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(getFile(key)))) {
            oos.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when the key has no file and when reading or deserializing fails.
     */
    public synchronized Object readObject(String key) {
        File file = getFile(key);
        if (!file.isFile()) return null;
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void remove(String key) {
        File file = getFile(key);
        if (file.exists()) file.delete();
    }
}
