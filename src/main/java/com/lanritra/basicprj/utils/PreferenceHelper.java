/*
 * Wraps the SDK's private SharedPreferences file for string and boolean reads and writes. Each get
 * call creates a new wrapper, but every wrapper reads the same file, so values written through one
 * are seen by the others. Writes use apply, so the new value is visible in memory at once and
 * reaches disk later.
 */
package com.lanritra.basicprj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one SharedPreferences file.
 */
public class PreferenceHelper {

    public static final String OTHER_KEY = "OTHER";
    private static final String FILE_NAME = "csdk_preferences";

    private final SharedPreferences sp;

    private PreferenceHelper(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call; there is no cache to reset.
     */
    public static PreferenceHelper get(Context context) {
        return new PreferenceHelper(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * @return the stored text, or null when none is stored
     */
    public String getString(String key) {
        // Null stands for "not stored", which keeps it apart from a stored "".
        return sp.getString(key, null);
    }

    public void put(String key, String value) {
        // apply returns before the disk write; a value that must be on disk before continuing
        // would need commit instead.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
