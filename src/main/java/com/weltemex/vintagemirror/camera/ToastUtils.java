/*
 * Shows a long toast from a string resource, using the App instance as the Context.
 */
package com.weltemex.vintagemirror.camera;

import android.widget.Toast;

import com.weltemex.vintagemirror.App;

public class ToastUtils {

    public static void showToast(int resId){
        Toast.makeText(App.getInstance(),resId, Toast.LENGTH_LONG).show();
    }
}
