/*
 * Callbacks for a click and for the exposure of an AdViewBase together with a list.
 */
package cn.ad.code;

import java.util.List;

public interface AdViewListener2 {
    void onClick();

    void onExpose(AdViewBase adView, List list);
}
