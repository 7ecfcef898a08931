/*
 * Ad contract adding show, validity, interaction type, eCPM and union type to AdEventListener3.
 */
package cn.ad.code;

import android.app.Activity;

public interface InteractionAd extends AdEventListener3 {


    void show(Activity activity);

    boolean isValid();

    int getInteractionType();

    int getEcpm();

    int getUnionType();
}
