package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public interface BiddingListener {
    void onBiddingResult(boolean isWin, String customParams, HashMap extra);
}
