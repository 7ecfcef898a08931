/*
 * Callback contract that mirrors an Activity's lifecycle, so an object can take part in creation,
 * state saving, results, configuration changes and back presses. setActivity hands it the Activity
 * it serves, and onBackPressed returns a boolean result.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityLifecycle {
    void onAfterCreate(Bundle bundle, Intent intent);

    boolean onBackPressed();

    void onBeforeCreate(Bundle bundle, Intent intent);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStop();

    void onStart();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onRestoreInstanceState(Bundle bundle);

    void setActivity(Activity activity);
}
