package com.bytedance.msdk.api;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
