/*
 * Returns a random entry from the avatars string array, which is read once per instance.
 */
package com.pro.youyanshe.utils;

import android.content.Context;

import com.pro.youyanshe.R;

import java.util.Random;

public class ImgUtils {

    private final String[] avatars;

    public ImgUtils(Context context) {
        avatars = context.getResources().getStringArray(R.array.avatars);
    }

    public String getImg() {
        // The array must be non-empty, because nextInt(0) throws.
        return avatars[new Random().nextInt(avatars.length)];
    }
}
