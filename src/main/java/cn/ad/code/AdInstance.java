/*
 * Contract for a loaded ad: its price, interaction type, validity, showing in an Activity, and
 * destruction.
 */
package cn.ad.code;

import android.app.Activity;

public interface AdInstance extends AdEventListener3 {
   void destroy();

   int getEcpm();

   int getInteractionType();

   boolean isValid();

   void show(Activity activity);
}
