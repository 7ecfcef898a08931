package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.Map;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class LiteAbstractAD implements IBidding {
    public final String posId;
    public int ecpm = -1;
    public boolean valid = true;
    public String apkInfoUrl;
    public Map<String, Object> winNotice;
    public Map<String, Object> lossNotice;

    public LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return valid;
    }

    public String getApkInfoUrl() {
        return apkInfoUrl;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        winNotice = map;
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        lossNotice = map;
    }
}
