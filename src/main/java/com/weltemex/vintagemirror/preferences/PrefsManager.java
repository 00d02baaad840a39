/*
 * Eagerly created singleton over the private SharedPreferences file named by DEFAULT, where it
 * keeps a count of app starts.
 */
package com.weltemex.vintagemirror.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.App;

public class PrefsManager {

    private static PrefsManager instance = new PrefsManager();

    /**
     * keys
     */
    public static final String leftHandedKey = App.getInstance().getString(R.string.pref_left_handed_key);
    /**
     * The key strings are read from resources when the class loads, so App.onCreate must already
     * have set the instance.
     */
    public static final String shutterTimeoutKey = App.getInstance().getString(R.string.pref_shutter_timeout_key);


    private static final String DEFAULT = "prefs";

    private PrefsManager() {
    }

    private SharedPreferences openPrefs(String prefsName) {
        return App.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance() {
        return instance;
    }


    private SharedPreferences getDefaultPrefs() {
        return openPrefs(DEFAULT);
    }


    /**
     * keys for saving app starts
     */
    private final static String KEY_APP_START_COUNT = "pref_key_app_start_counter";


    //////counters
    public void incrementAppStartCounter() {
        // Read-modify-write on the stored count, starting from 0 when it is absent, so 4 becomes
        // 5. apply updates memory at once and writes to disk in the background.
        int count = getDefaultPrefs().getInt(KEY_APP_START_COUNT, 0);
        count++;
        getDefaultPrefs().edit().putInt(KEY_APP_START_COUNT, count).apply();
    }

}
