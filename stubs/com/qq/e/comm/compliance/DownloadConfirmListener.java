package com.qq.e.comm.compliance;

import android.app.Activity;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
