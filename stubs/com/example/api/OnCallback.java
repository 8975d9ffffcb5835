package com.example.api;

import org.json.JSONObject;

/** Stand-in for the API module's callback. */
public interface OnCallback {

    void onSuccess(JSONObject jsonObject);

    void onError(String errorMsg);
}
