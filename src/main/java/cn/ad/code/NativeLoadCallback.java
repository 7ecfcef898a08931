package cn.ad.code;

import java.util.List;

public interface NativeLoadCallback extends AdCallbackBase {
    /**
     * Delivers the loader together with the items it loaded.
     */
    void onLoaded(NativeAdLoader loader, List items);
}
