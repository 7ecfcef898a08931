/*
 * Abstract view base that only forwards each of its four constructor forms (context alone, or with
 * a location, a map, or both) to AdViewBase2.
 */
package cn.ad.code;

import android.content.Context;

import java.util.Map;

abstract public class AbstractAdView extends AdViewBase2 implements AdViewCallback, Transformer {

    public AbstractAdView(Context context) {
        super(context);
    }

    public AbstractAdView(Context context, String location) {
        super(context, location);
    }

    public AbstractAdView(Context context, Map map) {
        super(context, map);
    }

    public AbstractAdView(Context context, String location, Map map) {
        super(context, location, map);
    }

}
