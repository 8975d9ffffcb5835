package com.example.api;

import android.app.AlertDialog;
import android.content.Context;

import com.pro.youyanshe.R;

/** Stand-in for the API module's dialogs. */
public class DialogUtils {

    public static void toAgreement(Context context) {
        show(context, R.string.agreement_title, R.string.agreement);
    }

    public static void toPrivacy(Context context) {
        show(context, R.string.privacy_title, R.string.privacy);
    }

    private static void show(Context context, int title, int message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).show();
    }
}
