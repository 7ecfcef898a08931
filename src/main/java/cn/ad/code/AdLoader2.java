/*
 * Contract for loading an ad of a given union type from an AdInfo.
 */
package cn.ad.code;

import android.content.Context;

public interface AdLoader2 {
    void load(Context context, int unionType, AdInfo info);
}
