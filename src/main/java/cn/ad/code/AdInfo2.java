/*
 * Extends the ad event listener with teardown plus interaction type, union type and eCPM
 * accessors.
 */
package cn.ad.code;

public interface AdInfo2 extends AdEventListener3 {

    void destroy();

    int getInteractionType();

    int getUnionType();

    int getEcpm();
}
