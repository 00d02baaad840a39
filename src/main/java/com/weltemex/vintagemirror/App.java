/*
 * Holds the running Application in a static field for code that has no Context of its own.
 */
package com.weltemex.vintagemirror;

import android.app.Application;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
