/*
 * Sends bid win and loss results to a bid service object through reflection, so callers need no
 * compile-time type for it. Each report first looks up a public single-String method. If that
 * lookup or the call throws, it falls back to a signature taking a LinkedHashMap of parameters and
 * a BiddingListener. The map-based entry points unpack boxed values from a raw Map and delegate to
 * the typed methods. Every failure is swallowed, so callers get no signal whether anything was
 * sent.
 */
package cn.ad.code;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 竞价结果上报工具类
 * 负责竞胜/竞败结果的上报，兼容两种不同的方法签名
 */
public class BiddingReporter {
    public static boolean enabled;
    
    public static int defaultAdnId = -1;

    /**
     * 上报竞胜结果
     * @param bidService 竞价服务类实例
     * @param expectedPrice ECPM
     * @param eventTime 事件时间戳（毫秒）
     */
    public static void reportSuccess(Object bidService, int expectedPrice, long eventTime) {
        // 方法 1: 使用 biddingSuccess(String) 方法
        try {
            // getMethod finds only public methods. A missing method, a null bidService, or an
            // exception thrown inside the invoked method all land in the catch below. So the map
            // signature is tried even when the String method exists but fails.
            Method biddingSuccess = bidService.getClass().getMethod("biddingSuccess", String.class);
            biddingSuccess.invoke(bidService, String.valueOf(expectedPrice));
            return;
        } catch (Throwable stringApiFailed) {
            // 方法 2: 使用 biddingSuccess(LinkedHashMap, BiddingListener) 方法
            try {
                Method biddingSuccessNew = bidService.getClass().getMethod("biddingSuccess", 
                    LinkedHashMap.class, BiddingListener.class);
                
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("ecpm", expectedPrice);          // ECPM
                // Integer division truncates milliseconds to whole seconds, e.g. 5999 ms becomes
                // 5.
                params.put("ad_time", eventTime / 1000L);   // 事件时间（毫秒转秒）
                params.put("bid_t", 3);
                
                // A fresh EmptyBiddingListener is passed on each call because this signature takes
                // a listener argument.
                biddingSuccessNew.invoke(bidService, params, new EmptyBiddingListener());
            } catch (Throwable ignore) {
                // 两种方法都失败，静默处理
            }
        }
    }

    /**
     * 从 Map 中提取数据并上报竞胜结果
     * @param bidService 竞价服务类实例
     * @param params 包含竞价参数的 Map
     */
    public static void reportSuccessFromMap(Object bidService, Map params) {
        // Any missing key or wrong boxed type throws inside this block, and the report is silently
        // dropped; a null params does the same. Examples are a Long stored under _lPU or an
        // Integer under eventTime.
        try {
            // 缺少 _wPU 时不上报
            ((Integer) params.get("_wPU")).intValue();
            // The price forwarded as ecpm is the _lPU value; _wPU above is only read to require
            // that it is present.
            int loserPrice = ((Integer) params.get("_lPU")).intValue();
            long eventTime = ((Long) params.get("eventTime")).longValue();
            
            reportSuccess(bidService, loserPrice, eventTime);
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 上报竞败结果
     * @param bidService 竞价服务类实例
     * @param expectedPrice ECPM
     * @param failureReason 失败原因（1 对应 "203"，2 对应 "100"，3 对应 "301"，其他对应 "900"）
     * @param adnId 广告网络 ID（2 对应 2，10 对应 3，其他对应 10）
     * @param eventTime 事件时间戳（毫秒）
     */
    public static void reportFailure(Object bidService, int expectedPrice, 
            int failureReason, int adnId, long eventTime) {
        // 方法 1: 使用 biddingFail(String) 方法
        try {
            String reasonStr;
            // On the String path only reason 1 gets its own text; reasons 2, 3 and any other value
            // all send the text carrying code 100.
            if (failureReason == 1) {
                reasonStr = "|202|竞价失败|表示公开竞价情况下输给了其他参竞方|";
            } else {
                reasonStr = "|100|返回超时或没有广告|";
            }
            Method biddingFail = bidService.getClass().getMethod("biddingFail", String.class);
            biddingFail.invoke(bidService, reasonStr);
            return;
        } catch (Throwable stringApiFailed) {
            // 方法 2: 使用 biddingFail(LinkedHashMap, BiddingListener) 方法
            try {
                Method biddingFailNew = bidService.getClass().getMethod("biddingFail", 
                    LinkedHashMap.class, BiddingListener.class);
                
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("ecpm", expectedPrice);              // ECPM
                params.put("ad_time", eventTime / 1000L);       // 事件时间（毫秒转秒）
                params.put("bid_t", 3);
                
                // 设置失败原因
                String reasonCode;
                // The map path maps reasons on its own, e.g. reason 3 sends "301" and reason 7
                // falls through to "900".
                switch (failureReason) {
                    case 1:
                        reasonCode = "203";
                        break;
                    case 2:
                        reasonCode = "100";
                        break;
                    case 3:
                        reasonCode = "301";
                        break;
                    default:
                        reasonCode = "900";
                        break;
                }
                params.put("reason", reasonCode);
                
                // 设置广告网络 ADN ID
                int adnType;
                // Example: adnId 10 is sent as adn 3, while an unlisted id such as 5 is sent as
                // 10.
                if (adnId == 2) {
                    adnType = 2;
                } else if (adnId == 10) {
                    adnType = 3;
                } else {
                    adnType = 10;
                }
                params.put("adn", adnType);
                
                biddingFailNew.invoke(bidService, params, new EmptyBiddingListener());
            } catch (Throwable ignore) {
                // 两种方法都失败，静默处理
            }
        }
    }

    /**
     * 从 Map 中提取数据并上报竞败结果
     * @param bidService 竞价服务类实例
     * @param params 包含竞价参数的 Map
     */
    public static void reportFailureFromMap(Object bidService, Map params) {
        // Unlike reportSuccessFromMap, a null service returns here before the map is read.
        if (bidService == null) {
            return;
        }
        
        try {
            // Here _wPU is the reported price, and _wRU supplies the failure reason that
            // reportFailure maps to a code.
            int expectedPrice = ((Integer) params.get("_wPU")).intValue();
            int failureReason = ((Integer) params.get("_wRU")).intValue();
            int adnId = ((Integer) params.get("adnId")).intValue();
            long eventTime = ((Long) params.get("eventTime")).longValue();
            
            reportFailure(bidService, expectedPrice, failureReason, adnId, eventTime);
        } catch (Throwable e) {
            // 忽略异常
        }
    }
}
