package com.weltemex.vintagemirror.activities;

import android.support.v7.a.u;
import android.view.MenuItem;

/**
 * Base for secondary screens. The calls in onResume and onPause are paired, so subclasses
 * overriding them must call super.
 */
public class BaseActivity extends u {


    @Override
    protected void onResume() {
        super.onResume();
        a.a.a.c.a().a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        a.a.a.c.a().b(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is treated as back, so the screen closes instead of starting a parent
                // activity.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
