/*
 * Writes int settings into the private "setting_config" preferences. getInstance builds a new
 * wrapper on each call, so instances share only that file.
 */
package com.pro.youyanshe.utils;

import android.content.Context;

public class SettingConfig {

    private final Context context;

    private SettingConfig(Context context) {
        this.context = context;
    }

    public static SettingConfig getInstance(Context context) {
        return new SettingConfig(context);
    }

    public void setIntPreference(String key, int value) {
        // apply saves in the background, but readers of the same preferences see the value at
        // once.
        context.getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
