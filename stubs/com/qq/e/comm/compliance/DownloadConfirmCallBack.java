package com.qq.e.comm.compliance;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
