/*
 * Wraps one private preferences file named config. Booleans and strings are stored directly. An
 * object is Java-serialised, Base64-encoded without line breaks and stored as a string under its
 * key, so the object methods are built on the string ones. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The app's SharedPreferences; objects are stored Java-serialised as Base64 text. */
public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** The stored text, "" when none. */
    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** value must be Serializable (null removes the key). */
    public static void setSharedObjectData(Context context, String key, Object value) {
        // Removing the key rather than storing a value lets getSharedObjectData see the empty
        // default and return null.
        if (value == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            setSharedStringData(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // Wraps failures such as a NotSerializableException, which a field that is not
            // Serializable raises, and names the key.
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /** The stored object, null when none or unreadable. */
    public static Object getSharedObjectData(Context context, String key) {
        String text = getSharedStringData(context, key);
        if (text.isEmpty()) {
            return null;
        }
        // Text that is not valid Base64, or not a serialised object, ends in the catch below and
        // yields null; a plain string stored under the same key is one such case.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
