/*
 * Receives a device identifier. On success it stores the id as the client id and, when a holder is
 * present, sets it as the OAID in DeviceInfo and saves it, ignoring any throwable. On error the
 * client id is reset.
 */
package cn.ad.code;

public final class IdResultCallback implements IdCallback {
    public final AdContextHolder listener;

    @Override
    public void onError(Exception e) {
        AppInitializer.clientId = "";
        if (this.listener != null) {
            e.getMessage();
        }
    }

    @Override
    public void onResult(String id) {
        AppInitializer.clientId = id;
        if (this.listener != null) {
            String s = AppInitializer.clientId;
            try {
                DeviceInfo.oaid = s;
                DeviceInfo.getOaid(listener.context);
                DeviceInfo.saveOaid(listener.context, s);
            } catch (Throwable ignored) {
            }
        }
    }

    public IdResultCallback(AdContextHolder holder) {
        this.listener = holder;
    }
}
