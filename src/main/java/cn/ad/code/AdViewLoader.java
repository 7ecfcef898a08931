package cn.ad.code;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class AdViewLoader implements Runnable {

    public final NativeRenderer holder;
    public final RelativeLayout container;

    public AdViewLoader(NativeRenderer holder, RelativeLayout container) {
        this.holder = holder;
        this.container = container;
    }


    @Override
    public void run() {
        NativeRenderer renderer = this.holder;
        RelativeLayout parent = this.container;
        Context context = parent.getContext();
        ArrayList<View> views = null;
        try {
            View targetView = AdUtils.createAdView(context, renderer.adSource, parent);
            if (targetView != null) {
                views = new ArrayList<>();
                views.add(targetView);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            renderer.onViewsCreated(views);
        }
    }
}
