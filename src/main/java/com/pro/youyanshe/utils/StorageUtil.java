/*
 * String key-value store over the private "storage" preferences, reached through App.context. It
 * therefore works only after App.onCreate has run. Values are saved as String.valueOf text and
 * read back as String.
 */
package com.pro.youyanshe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pro.youyanshe.App;

public class StorageUtil {

    private static SharedPreferences sp() {
        return App.context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        sp().edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(String key, Object defaultValue) {
        // The default is turned into text too: get("ok", false) yields "false" when the key is
        // unset.
        return sp().getString(key, String.valueOf(defaultValue));
    }
}
