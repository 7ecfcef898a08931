package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public interface IFeedPortraitListener {
    void pauseBtnClick();

    void playCompletion();

    void playError();

    void playPause();

    void playRenderingStart();

    void playResume();
}
