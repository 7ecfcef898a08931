/*
 * Callbacks for show and click events, a readiness check, and bidding result reports.
 */
package cn.ad.code;

import java.util.Map;

public interface AdEventListener3 {
  void onShow(Map map1);

  void onClick(Map map1);

  boolean isReady();

  void reportBiddingFail(Map map);

  void reportBiddingSuccess(Map map3);

}
