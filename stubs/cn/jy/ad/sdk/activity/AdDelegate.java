package cn.jy.ad.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface AdDelegate {

    void setActivity(Activity activity);

    void onBeforeCreate(Bundle savedInstanceState, Intent intent);

    void onAfterCreate(Bundle savedInstanceState, Intent intent);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    boolean onBackPressed();
}
