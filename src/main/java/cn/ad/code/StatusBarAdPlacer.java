/*
 * Runnable that creates the owner's ad view, sizes it from the container width and adds it to the
 * container. The width is 15% of the container, narrowed first on large screens, and the height is
 * 45% of that width. Half the height serves as both the right margin and the extra gap beneath the
 * status bar height.
 */
package cn.ad.code;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * 将广告视图放在状态栏下方右侧
 */
public class StatusBarAdPlacer implements Runnable {
    public final SplashAdView owner;
    public final ViewGroup container;
    public final Context context;

    public StatusBarAdPlacer(SplashAdView owner, ViewGroup container, Context context) {
        this.owner = owner;
        this.container = container;
        this.context = context;
    }

    @Override
    public void run() {
        int containerWidth = container.getWidth();
        if (DeviceUtils2.isLargeScreen(context)) {//大屏适配
            // Large-screen width is divided by 2.1 in landscape and by 1.3 otherwise, e.g. 2100 px
            // in landscape becomes 1000.
            if (DeviceUtils2.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                containerWidth = (int) (containerWidth / 2.1);
            } else {
                containerWidth = (int) (containerWidth / 1.3);
            }
        }
        // A 1000 px width yields a view width of 150, a height of 67 and a half-height of 33.
        int width = (int) (containerWidth * 0.150f);
        owner.adView = owner.createAdView(context);
        SkipCountdownView2 adView = owner.adView;
        // A null view from createAdView skips sizing and placement.
        if (adView != null) {
            adView.layoutWithRatio(owner.slotConfig, width, owner.countdown);
            int height = (int) (width * 0.450f);
            int height3 = height / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.RIGHT;
            int statusBarHeight = -1;
            try {
                Context context = this.context;
                Class<?> clazz = null;
                // The framework dimen lookup is tried first; reflection on the internal R class is
                // used only when that lookup returns 0.
                int resourceId = context.getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight =
                            context.getResources().getDimensionPixelSize(resourceId);
                } else {
                    // Any failure in the reflective read is caught and leaves the height at -1,
                    // which triggers the 24 dp fallback below.
                    clazz = Class.forName("com.android.internal.R$dimen");
                    Object object = clazz.newInstance();
                    Field field = clazz.getField("status_bar_height");
                    field.setAccessible(true);
                    int height2 =
                            Integer.parseInt(field.get(object).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(height2);
                }
            } catch (Throwable throwable) {
            }
            // 当无法正常获取系统状态栏高度时, 根据屏幕密度来设置一个状态栏高度的默认值
            if (statusBarHeight <= 0) {
                statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        context.getResources().getDisplayMetrics());
            }
            // For example, a 72 px status bar and a half-height of 33 give a top margin of 105 and
            // a right margin of 33.
            params.topMargin = statusBarHeight + height3;
            params.rightMargin = height3;
            container.addView(owner.adView, params);
        }
    }
}
