/*
 * Holds process-wide device identifiers behind double-checked locks. initOnce fills the shared
 * IdFetcher at most once per process and marks itself done even when app is null. loadClientId
 * copies that fetcher's deviceId into clientId and the OAID store, or starts an asynchronous fetch
 * that reports to the holder when there is no id yet.
 */
package cn.ad.code;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class AppInitializer {

    /**
     * volatile so the unlocked first check in each method sees writes made inside the synchronized
     * block.
     */
    public static volatile boolean initialized = false;
    public static volatile String clientId = null;


    public static void initOnce(Application app) {
        if (!initialized) {
            synchronized (AppInitializer.class) {
                if (!initialized) {
                    if (app != null) {
                        IdFetcher fetcher = IdHolder.instance;
                        String clientId = "";
                        if (!TextUtils.isEmpty(clientId)) {
                            fetcher.imei = clientId;
                            String message = "Client id is IMEI/MEID: " + fetcher.imei;
                        } else {
                            IdFetcher.fetchIds(app, fetcher);
                        }
                    }
                    initialized = true;
                }
            }
        }
    }

    public static void loadClientId(final Context context, final AdContextHolder holder) {
        if (TextUtils.isEmpty(clientId)) {
            synchronized (AppInitializer.class) {
                if (TextUtils.isEmpty(clientId)) {
                    IdFetcher fetcher = IdHolder.instance;
                    // A null deviceId becomes an empty string, which sends the call to the
                    // asynchronous fetch and leaves clientId empty, so a later call runs the check
                    // again.
                    clientId = fetcher.deviceId != null ? fetcher.deviceId : "";
                    if (clientId != null && clientId.length() != 0) {
                        String finalClientId = clientId;
                        try {
                            DeviceInfo.oaid = finalClientId;
                            DeviceInfo.getOaid(holder.context);
                            DeviceInfo.saveOaid(holder.context, finalClientId);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        IdResultCallback callback = new IdResultCallback(holder);
                        IdFetcher.fetchIds(context, callback);
                    }
                }
            }
        }
    }

}
