/*
 * Ad adapter that hands its context and configuration to the base class and reports ad type 3.
 */
package cn.ad.code;

import android.content.Context;

public class ThirdPartyAdAdapter extends AdAdapterBase {
    public ThirdPartyAdAdapter(Context context, AdConfig builder) {
        super(context, builder);
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
