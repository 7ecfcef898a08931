/*
 * Concrete AdViewConfig built from an AdInfo, adding no behaviour of its own.
 */
package cn.ad.code;

public class DefaultAdView extends AdViewConfig {
   public DefaultAdView(AdInfo info) {
      super(info);
   }
}
