/*
 * Base class for the app's screens. onCreate sets the subclass's layout before it calls initView,
 * so views found in initView already exist. The class also acts as the API callback: success
 * finishes the screen, and an error shows its message as a long toast.
 */
package com.pro.youyanshe.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.api.OnCallback;

import org.json.JSONObject;

public abstract class BaseActivity extends Activity implements OnCallback {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * Starts cls with an explicit Intent that carries no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
    }
}
