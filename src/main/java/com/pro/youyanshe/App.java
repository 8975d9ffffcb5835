/*
 * Publishes the running Application in a static field so StorageUtil can reach preferences without
 * a Context.
 */
package com.pro.youyanshe;

import android.app.Application;

public class App extends Application {

    public static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
