package com.example.api;

import android.content.Context;

/** Stand-in for the API module's session. */
public class UserUtils {

    public static User getUser(Context context) {
        String phone = ApiUtils.prefs(context, "session").getString("phone", null);
        return phone == null ? null : new User(ApiUtils.prefs(context, "user_" + phone).getAll());
    }

    public static void outLogin(Context context) {
        ApiUtils.prefs(context, "session").edit().clear().apply();
    }
}
