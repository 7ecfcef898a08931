package cn.jy.ad.sdk.activity;

import android.app.Activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class RewardVideoAdActivity extends Activity {
}
