package com.qq.e.comm.pi;

import java.util.Map;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface IBidding {
    void sendWinNotification(Map<String, Object> map);

    void sendLossNotification(Map<String, Object> map);
}
