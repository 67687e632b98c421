/*
 * Persists values in the app's SharedPreferences ("jj_share"). Strings, booleans, numbers are
 * stored natively; any other Serializable object is written with Java serialization as Base64.
 * readObject returns the stored value, or the default when the key is absent or unreadable.
 */
package com.pritedex.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pritedex.base.app.APP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SharePHelper {
    /**
     * Marks strings that hold serialized objects; a saved String that itself starts with this
     * prefix is read back as Base64, and if that fails readObject returns the default.
     */
    private static final String OBJ_PREFIX = "obj:";
    private static SharePHelper instance;
    private final SharedPreferences sp;

    private SharePHelper() {
        sp = APP.getContext().getSharedPreferences("jj_share", Context.MODE_PRIVATE);
    }

    public static SharePHelper instance() {
        if (instance == null) {
            instance = new SharePHelper();
        }
        return instance;
    }

    /**
     * Order matters: String and the boxed types are Serializable too, so they must be tested first
     * to be stored natively; a Double or Short falls through to serialization.
     */
    public void saveObject(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, OBJ_PREFIX + serialize((Serializable) value));
        } else {
            // Non-serializable values are stored as their toString text and come back as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously; a following readObject still sees the value through
        // the in-memory map.
        editor.apply();
    }

    public Object readObject(String key) {
        return readObject(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T readObject(String key, T defaultValue) {
        // A missing key returns the default without reading.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            Object value = sp.getAll().get(key);
            if (value instanceof String && ((String) value).startsWith(OBJ_PREFIX)) {
                value = deserialize(((String) value).substring(OBJ_PREFIX.length()));
            }
            // The cast to T is erased, so a wrong type fails with ClassCastException at the
            // caller, not in this catch; a null value also yields the default.
            return value == null ? defaultValue : (T) value;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the Base64 free of line breaks; a field that can't be serialized
            // surfaces as IllegalArgumentException out of saveObject.
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot serialize " + value.getClass(), e);
        }
    }

    /**
     * Exceptions propagate to readObject, which turns them into the default value.
     */
    static Object deserialize(String base64) throws Exception {
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.NO_WRAP)))) {
            return ois.readObject();
        }
    }
}
