package cn.jy.ad.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): the shell's activities
   ask the plug-in's Jyadfy (by reflection, as the shell loads the plug-in) for their AdDelegate and
   forward their lifecycle to it. */

abstract class DelegateActivity extends Activity {
    public AdDelegate delegate;

    abstract Object[] delegateArgs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = delegateArgs();
        try {
            Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[]{int.class};
            delegate = (AdDelegate) Class.forName("cn.ad.code.Jyadfy").getMethod("getAdDelegate", types).invoke(null, args);
        } catch (Exception e) {
            delegate = null;
        }
        if (delegate == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        delegate.setActivity(this);
        delegate.onBeforeCreate(savedInstanceState, getIntent());
        super.onCreate(savedInstanceState);
        delegate.onAfterCreate(savedInstanceState, getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (delegate != null) delegate.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (delegate != null) delegate.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegate != null) delegate.onResume();
    }

    @Override
    protected void onPause() {
        if (delegate != null) delegate.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (delegate != null) delegate.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null) delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) delegate.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (delegate != null) delegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (delegate != null) delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (delegate == null || !delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
