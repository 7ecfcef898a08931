package cn.ad.code;

import android.text.TextUtils;

import java.util.List;

/**
 * Sends the tracking URLs of each listed event type in order.
 */
public class TrackEventsRunnable implements Runnable {
    public final AdEventTracker tracker;
    public final String[] eventTypes;

    public TrackEventsRunnable(AdEventTracker tracker, String[] eventTypes) {
        this.tracker = tracker;
        this.eventTypes = eventTypes;
    }

    @Override
    public void run() {
        for (int i = 0; i < eventTypes.length; i++) {
            TrackerEvent event = tracker.findEvent(eventTypes[i]);
            // Unknown event types, and events without a URL list, are skipped.
            if (event == null || event.urls == null) {
                continue;
            }
            List urls = event.urls;
            for (int j = 0; j < urls.size(); j++) {
                String url = (String) urls.get(j);
                // Empty URLs are skipped. The others have the event's macros filled in before
                // sending.
                if (!TextUtils.isEmpty(url)) {
                    send(AdUtils.fillMacros(url, event.macros));
                }
            }
        }
    }

    /**
     * Every exception is swallowed, so one failed URL does not stop the rest. The connection is
     * disconnected whenever a request was created.
     */
    public void send(String url) {
        HttpRequest request = null;
        try {
            request = HttpRequest.get(url);
            if (!TextUtils.isEmpty(RuntimeInfo.userAgent)) {
                request.connection.setRequestProperty("User-Agent", RuntimeInfo.userAgent);
            }
            // The response code is read and then discarded.
            request.getCode();
        } catch (Exception ignored) {
        } finally {
            if (request != null) {
                request.connection.disconnect();
            }
        }
    }
}
