package cn.ad.code;

import android.app.Activity;

public class ExtendedAdLoader extends BaseAdLoader {
    public ExtendedAdLoader(Activity act, String loc, AdAreaInfo cb, ViewBindCallback bc, AdLoadHelper helper) {
        super(act, loc, cb, bc);
        LoaderRegistry.instance.register(SpConfig.getContext(), adConfig, positionId);
    }
}
