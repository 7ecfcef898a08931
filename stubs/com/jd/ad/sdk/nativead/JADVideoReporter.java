package com.jd.ad.sdk.nativead;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADVideoReporter {

    public void reportVideoWillStart() {
    }

    public void reportVideoStart(float seconds) {
    }

    public void reportVideoPause(float seconds) {
    }

    public void reportVideoResume(float seconds) {
    }

    public void reportVideoComplete(float seconds) {
    }

    public void reportVideoError(float seconds, int what, int extra) {
    }
}
