package com.example.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.mindrot.jbcrypt.BCrypt;

import java.time.LocalDate;
import java.util.UUID;

/** Stand-in for the API module and its server: it keeps the accounts on the device; logOut deletes one. */
public class ApiUtils {

    static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void register(Context context, String phone, String password, String nickname, OnCallback callback) {
        SharedPreferences account = prefs(context, "user_" + phone);
        if (account.contains("password")) {
            callback.onError("该手机号已注册");
            return;
        }
        account.edit().putString("id", UUID.randomUUID().toString().substring(0, 8)).putString("phone", phone)
                .putString("password", BCrypt.hashpw(password, BCrypt.gensalt())).putString("nickname", nickname).putString("time", LocalDate.now().toString()).apply();
        callback.onSuccess(new JSONObject(account.getAll()));
    }

    public static void login(Context context, String phone, String password, OnCallback callback) {
        SharedPreferences account = prefs(context, "user_" + phone);
        if (!account.contains("password") || !BCrypt.checkpw(password, account.getString("password", null))) {
            callback.onError("手机号或密码错误");
            return;
        }
        prefs(context, "session").edit().putString("phone", phone).apply();
        callback.onSuccess(new JSONObject(account.getAll()));
    }

    public static void resetPassword(Context context, String phone, String password, OnCallback callback) {
        SharedPreferences account = prefs(context, "user_" + phone);
        if (!account.contains("password")) {
            callback.onError("该手机号未注册");
            return;
        }
        account.edit().putString("password", BCrypt.hashpw(password, BCrypt.gensalt())).apply();
        callback.onSuccess(new JSONObject(account.getAll()));
    }

    public static void logOut(Context context, OnCallback callback) {
        SharedPreferences account = prefs(context, "user_" + UserUtils.getUser(context).getPhoneNumber());
        JSONObject deleted = new JSONObject(account.getAll());
        account.edit().clear().apply();
        UserUtils.outLogin(context);
        callback.onSuccess(deleted);
    }

    public static void feedback(Context context, String content, OnCallback callback) {
        SharedPreferences feedback = prefs(context, "feedback");
        feedback.edit().putString(UUID.randomUUID().toString(), content).apply();
        callback.onSuccess(new JSONObject(feedback.getAll()));
    }
}
