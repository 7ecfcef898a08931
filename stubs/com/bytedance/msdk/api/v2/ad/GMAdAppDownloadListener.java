package com.bytedance.msdk.api.v2.ad;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMAdAppDownloadListener {

    void onDownloadProgress(long totalBytes, long currentBytes);

    void onDownloadPaused();

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
