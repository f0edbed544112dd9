/*
 * Wraps the single SharedPreferences file named by Constants.APP_SHARED_PREFERENCE, opened in
 * MODE_PRIVATE, with typed getters and setters. Every getter returns the caller's default when the
 * key is absent.
 */
package com.seldavex.unknownwchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's private preferences file.
 */
public class PrefsUtils {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(Constants.APP_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharedPreference(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanSharedPreference(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value but no write result is returned.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringSharedPreference(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setStringSharedPreference(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getIntSharedPreference(Context context, String key, int defaultValue) {
        // Reading a key that was stored with a different type throws ClassCastException instead of
        // returning the default.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setIntSharedPreference(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
