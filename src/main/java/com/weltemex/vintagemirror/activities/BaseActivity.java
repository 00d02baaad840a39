/*
 * Base for secondary screens: it subscribes to EventBus only while resumed and turns the action
 * bar's home button into a back press.
 */
package com.weltemex.vintagemirror.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.weltemex.vintagemirror.events.ModeEvent;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so the two calls stay balanced
        // across every pause and resume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus registers only objects with a public onEvent method; secondary screens ignore the
     * mode.
     */
    public void onEvent(ModeEvent event) {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like back and returns to the previous screen.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
