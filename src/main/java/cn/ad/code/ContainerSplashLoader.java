package cn.ad.code;

import android.content.Context;
import android.view.ViewGroup;

public class ContainerSplashLoader extends TypeThreeAdLoader {
    public final ViewGroupRef groupHolder;

    public ContainerSplashLoader(Context context, ViewGroup container, ExpressAdInteraction callback) {
        super(context, callback);
        this.groupHolder = new ViewGroupRef(container);
    }

    @Override
    public void onResult(Object value) {
        super.onResult(value);
        ViewGroup container = (ViewGroup) groupHolder.getViewGroup();
        if (value instanceof ValidAd && container != null) {
            ((ValidAd) value).showAd(container);
        }
    }
}
