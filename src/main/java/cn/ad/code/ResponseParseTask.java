package cn.ad.code;

import java.util.HashMap;

import org.json.JSONObject;

public class ResponseParseTask implements Runnable {
    public final SharedState loader;
    public final String responseText;

    public ResponseParseTask(SharedState loader, String responseText) {
        this.loader = loader;
        this.responseText = responseText;
    }

    @Override
    public void run() {
        try {
            this.loader.loading = false;
            this.loader.ready = false;
            String decodeData = SubstitutionCipher.decode(this.responseText);
            JSONObject response = new JSONObject(decodeData);
            if (response.has(EncodedStringConstants.adKey)) {
                JSONObject data = response.getJSONObject(EncodedStringConstants.adKey);
                if (response.has(EncodedStringConstants.priceKey)) {
                    this.loader.price = response.optDouble(EncodedStringConstants.priceKey);
                } else {
                    this.loader.price = 101.0d;
                }
                this.loader.adData = AdData.fromJson(data);
                AdData adConfig = this.loader.adData;
                adConfig.clickState = ClickState.defaultState();
                AdData adConfig2 = this.loader.adData;
                AdAreaInfo area = new AdAreaInfo();
                this.loader.tracker = new AdEventTracker(adConfig2, area);
                int timeStamp = (int) this.loader.adData.getPrice();
                HashMap<String, Object> events = new HashMap<>();
                events.put("_wPU", Integer.valueOf(timeStamp));
                events.put("_lPU", Integer.valueOf(timeStamp));
                this.loader.tracker.reportWinNotice(events);
                synchronized (this.loader) {
                    if (this.loader.tracker != null) {
                        ThreadPools.getSingleExecutor().execute(new AdTimeoutTask(this.loader, 2000));
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
