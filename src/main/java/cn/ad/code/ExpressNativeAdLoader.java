/*
 * Loads template feed ads through the TTAdSdk for one AdInfo entry. loadAd reports an event, then
 * creates the SDK loader from the Activity context, or the application context when no Activity is
 * available. It derives the accepted view size from the entry and the screen, builds an AdSlot and
 * passes it to loadExpressAd. The ExpressAdLoadListener given there receives the result for this
 * loader.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲信息流广告加载类
 * 该类继承自 AdExpressController，实现了穿山甲信息流广告的加载逻辑。
 * 主要功能包括设置广告槽位、配置广告参数、调用穿山甲SDK加载广告等。
 */
public class ExpressNativeAdLoader extends FeedAdBase {

    /**
     * 构造函数
     *
     * @param context    应用上下文，用于获取资源和系统服务
     * @param adItem     广告模型数据对象，包含广告相关配置信息
     * @param marker     广告标记对象
     * @param callback   广告回调接口，用于处理广告加载过程中的各种事件
     */
    public ExpressNativeAdLoader(Context context, AdInfo adItem, AdMarker marker, FeedAdCallback callback) {
        super(context, adItem, marker, callback);
    }

    /**
     * 加载信息流广告
     *
     * @param adNativeLoader 穿山甲SDK的广告加载器实例
     * @param builder        广告位配置构建器，包含广告位ID、尺寸等配置信息
     */
    public void loadExpressAd(TTAdNative adNativeLoader, AdSlot.Builder builder) {
        // 调用穿山甲SDK的loadNativeExpressAd方法加载信息流广告
        adNativeLoader.loadNativeExpressAd(builder.build(), new ExpressAdLoadListener(this));
    }

    /**
     * 加载广告的主要方法
     * 该方法负责初始化广告加载所需的各种参数和配置，
     * 并最终调用穿山甲SDK进行广告加载
     */
    @Override
    public void loadAd() {
        // Reported before any SDK call, so it is sent even if the loading below throws.
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);

        // 获取Activity上下文，如果无法获取则使用应用上下文
        Context adContext = getActivity();
        if (adContext == null) {
            adContext = getAppContext();
        }

        // 创建穿山甲的广告加载器实例
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(adContext);

        // 获取屏幕尺寸信息，用于计算广告显示尺寸
        Context resContext;
        // The context field is read under this instance's lock, and the local copy is then used
        // outside it.
        synchronized (this) {
            resContext = context;
        }

        DisplayMetrics dm = resContext.getResources().getDisplayMetrics();

        // 如果未设置广告显示宽度，则使用屏幕宽度
        float expressViewWidth = adItem.scaleX;
        // Width in dp: a scaleX that is not positive, including NaN, falls back to screen width
        // divided by density, for example 1080 px at density 3.0 gives 360.
        if (!(expressViewWidth > 0)) expressViewWidth = dm.widthPixels / dm.density;

        // 如果未设置广告显示高度，则由SDK自动适配
        float expressViewHeight = adItem.scaleY;
        if (!(expressViewHeight > 0)) expressViewHeight = 0;

        // 构建广告位配置信息
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adItem.description)              // 设置广告位ID
                .setSupportDeepLink(true)                   // 是否支持DeepLink
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem)) // 设置广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)     // 设置广告尺寸
                .setImageAcceptedSize(adItem.width, adItem.height); // 设置图片尺寸

        // 加载信息流广告
        loadExpressAd(adNativeLoader, adSlotBuilder);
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
