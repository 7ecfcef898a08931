/*
 * Loads a splash ad through the TTAdSdk. loadAd picks a context, builds an AdSlot from the entry
 * and the screen size, and calls loadSplash. loadSplash first tries the three-argument
 * loadSplashAd with a SplashAdLoadListener and sets splashLoaded. If that throws, it builds a
 * dynamic proxy of TTAdNative$SplashAdListener backed by a SplashAdBinder and calls loadSplashAd
 * by reflection. getAdObject then returns splashAd or fallbackAd, depending on which path ran.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Proxy;

/**
 * 穿山甲开屏广告加载控制类
 * 该类继承自 AdViewController2，实现了穿山甲开屏广告的加载和管理功能。
 */
public class SplashAdLoader extends AdViewController2 {
    // 标记是否通过新版接口加载开屏广告
    public boolean splashLoaded = false;

    // 穿山甲SDK的开屏广告实例
    public CSJSplashAd splashAd;

    // 代理对象，在SDK版本不兼容时使用
    public Object fallbackAd;

    /**
     * 构造函数
     *
     * @param context    应用上下文
     * @param adItem     广告数据配置对象
     * @param contract   广告相关对象
     * @param listener   广告结果监听器
     */
    public SplashAdLoader(Context context, AdInfo adItem, AdContract contract, AdResultListener listener) {
        super(context, adItem, contract, listener);
    }

    /**
     * 加载开屏广告的核心方法
     *
     * @param adNativeLoader 穿山甲SDK的广告加载器实例
     * @param builder        广告位配置构建器，包含广告位ID和尺寸要求等信息
     */
    public void loadSplash(TTAdNative adNativeLoader, AdSlot.Builder builder) {
        // splashLoaded is set only after loadSplashAd returns, so if the call throws the flag
        // stays false and getAdObject returns fallbackAd.
        try {
            // 创建开屏广告加载监听器
            SplashAdLoadListener splashAdLoadListener = new SplashAdLoadListener(this);

            // 调用穿山甲SDK的开屏广告加载方法
            // builder.build() - 构建广告位配置
            // splashAdLoadListener - 广告加载监听器
            // (int) adItem.cacheTime - 超时时间参数
            adNativeLoader.loadSplashAd(builder.build(), splashAdLoadListener, (int) adItem.cacheTime);

            // 标记使用了新版加载接口
            splashLoaded = true;
        } catch (Throwable e) {
            // 新版接口不可用时，通过动态代理和反射调用旧版开屏加载方法
            SplashAdBinder binder = new SplashAdBinder(this, getAdType(), (AdResultListener) callback);
            int timeout = (int) adItem.cacheTime;

            Class listenerClass;
            AdBindCallback handler;
            Object listener;
            try {
                // If the older listener interface cannot be found either, the method returns with
                // nothing loaded and no callback.
                listenerClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative$SplashAdListener");
                handler = new AdBindCallback(binder, binder.listener, binder.loader);
                listener = "";
            } catch (Throwable e1) {
                return;
            }

            try {
                // The proxy sends every method of the older listener interface to AdBindCallback,
                // built from the binder's listener and loader.
                listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, handler);
            } catch (Throwable ignored) {
            }

            // getDeclaredMethod finds only methods declared by the runtime class of
            // adNativeLoader, not inherited ones; any failure here is swallowed.
            try {
                adNativeLoader.getClass()
                        .getDeclaredMethod("loadSplashAd", AdSlot.class, listenerClass, int.class)
                        .invoke(adNativeLoader, builder.build(), listener, timeout);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 获取广告交互类型
     * 通过 InteractionTypeHelper 解析广告对象来确定交互类型
     *
     * @return 广告交互类型标识符
     */
    @Override
    public int getInteractionType() {
        // The interaction type is taken from whichever object getAdObject returns, so it depends
        // on the load path used.
        return AdSdkInitializer2.getInteractionTypeCode(getAdObject());
    }

    /**
     * 获取实际的广告对象
     * 根据是否通过新版接口加载，返回相应的广告对象
     *
     * @return 使用新版接口时返回 CSJSplashAd 实例，
     *         否则返回代理的广告对象
     */
    @Override
    public Object getAdObject() {
        // 使用新版接口时，返回穿山甲SDK的开屏广告实例
        // 否则返回代理的广告对象
        return splashLoaded ? splashAd : fallbackAd;
    }

    /**
     * 重写加载广告方法
     * 准备广告加载所需的各种参数并调用实际的加载方法
     */
    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);

        // 获取Activity上下文，优先使用Activity上下文
        Context context = getActivity();
        // This local variable hides the context field; the SDK loader uses it, while the display
        // metrics below come from this.context.
        if (context == null) {
            // 如果没有Activity上下文，则使用应用上下文
            context = getAppContext();
        }

        // 创建穿山甲SDK的广告加载器
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);

        // 获取广告位ID
        String slotId = adItem.description;

        // 获取广告尺寸要求和其他样式配置
        int w = adItem.width;
        int h = adItem.height;

        // 获取屏幕尺寸信息，用于计算广告显示尺寸
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();

        // 如果未设置广告显示宽度，则使用屏幕宽度
        float expressViewWidth = adItem.scaleX;
        // Width in dp when scaleX is not positive or is NaN: for example 1080 px at density 2.75
        // gives about 392.7.
        if (!(expressViewWidth > 0)) expressViewWidth = dm.widthPixels / dm.density;

        // 如果未设置广告显示高度，则由SDK自动适配
        float expressViewHeight = adItem.scaleY;
        if (!(expressViewHeight > 0)) expressViewHeight = 0;

        // 构建广告位配置信息
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(slotId)
                .setSupportDeepLink(true)                          // 支持DeepLink跳转
                .setImageAcceptedSize(w, h)                        // 设置期望的图片尺寸
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);  // 设置模板渲染尺寸

        // 调用开屏广告加载方法
        loadSplash(adNativeLoader, adSlotBuilder);
    }

    /**
     * 获取广告类型标识
     *
     * @return 返回3
     */
    @Override
    public int getAdType() {
        return 3;
    }
}
