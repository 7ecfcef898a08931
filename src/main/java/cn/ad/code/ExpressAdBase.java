package cn.ad.code;

import java.util.HashMap;
import java.util.Map;

/**
 * Default express ad that is always valid and ready, with no-op lifecycle and reporting hooks.
 * values backs the key-value store.
 */
public abstract class ExpressAdBase extends EcpmHolder implements NativeExpressAd, KeyValueStore {

    public final Map values = new HashMap();
    public String videoTag;

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object get2(String key) {
        return values.get(key);
    }

    @Override
    public void setVideoTag(String tag) {
        videoTag = tag;
    }

    @Override
    public String getVideoTag() {
        return videoTag;
    }

    public int getAdIndex() {
        return -1;
    }

    public double getPrice() {
        return 0;
    }

    /**
     * Base ecpm ignores the ecpm field and reflects only the price.
     */
    public double getBaseEcpm() {
        return getPrice();
    }

    public int getExpressHeight() {
        return 0;
    }

    /**
     * A positive ecpm takes precedence over the price. For example, ecpm 0 with price 12.5 yields
     * 12.5.
     */
    @Override
    public double getValue() {
        return ecpm > 0 ? ecpm : getPrice();
    }

    /**
     * The cast truncates toward zero, so 12.9 becomes 12.
     */
    @Override
    public int getEcpm() {
        return (int) getValue();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reportBiddingFail(Map map) {
    }

    @Override
    public void reportBiddingSuccess(Map map) {
    }
}
