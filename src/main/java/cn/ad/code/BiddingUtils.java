package cn.ad.code;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BiddingUtils {

    public static boolean biddingEnabled;
    public static int lastPrice = -1;

    public static boolean setBiddingEnabled(boolean enabled) {

        biddingEnabled = enabled;

        return biddingEnabled;
    }

    /**
     * Any Throwable, including a class that fails to load, yields 0.
     */
    public static int getBuiltInPluginVersion() {
        try {
            return SDKStatus.getBuildInPluginVersion();
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * true maps to state 1 and false to 0. Failures are swallowed.
     */
    public static void setPersonalizedAdState(boolean limited) {
        try {
            GlobalSetting.setPersonalizedState(limited ? 1 : 0);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns 0 for null input or an unexpected error, and 1 when there is no APK URL or the
     * package is installed. Returns 2 when no package name is found or it is not installed.
     */
    public static int checkApkInstalled(Object obj) {

        try {

            if (obj == null)
                return 0;

            int result = 0;

            String url = "";
            if (obj instanceof LiteAbstractAD) {
                LiteAbstractAD liteAbstractAD = (LiteAbstractAD) obj;
                url = liteAbstractAD.getApkInfoUrl();
            } else {
                // getDeclaredMethod sees only methods declared on that exact class. An inherited
                // method throws here, giving 0.
                Method method = obj.getClass().getDeclaredMethod("getApkInfoUrl");
                if (method != null) {
                    method.setAccessible(true);
                    url = (String) method.invoke(obj);
                }
            }

            if (TextUtils.isEmpty(url)) {
                return 1;
            } else {

                try {
                    // url 参数中 pkgName= 后为包名
            if (!TextUtils.isEmpty(url)) {
                String packageName = null;
                // "x?pkgName=com.a.b&v=1" gives "com.a.b". Without a later '&' there is no match.
                // The greedy group runs to the last '&', so "pkgName=p&v=1&w=2" gives "p&v=1".
                Pattern pattern = Pattern.compile("(pkgName=)(.*)(&.*)");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    packageName = matcher.group(2);
                    packageName = packageName.trim();
                    PackageInfo packageInfo  = null;
                    packageInfo = SpConfig.appContext.getPackageManager().getPackageInfo(packageName, 0);
                    if(packageInfo!=null){
                        result = 1;
                    }
                }
            }
        }catch (Exception ex){}

            if (result == 0)
                return 2;
            else
                return 1;

            }

        } catch (Throwable ignored) {
        }

        return 0;
    }

    /**
     * Maps _wRU 1→1, 2→2, 3→101 and anything else to 10001. winPrice is sent only when positive. A
     * missing or non-Integer value throws during unboxing, and nothing is sent.
     */
    public static void reportBiddingLoss(IBidding iObj, Map bmap) {

        try {
            if (iObj == null)
                return;

            Map res = new HashMap();

            int _wPU = (int) bmap.get("_wPU");
            int _wRU = (int) bmap.get("_wRU");
            int adnId = (int) bmap.get("adnId");


            if (_wRU == 1) {
                res.put("lossReason", 1);
            } else if (_wRU == 2) {
                res.put("lossReason", 2);
            } else if (_wRU == 3) {
                res.put("lossReason", 101);
            } else
                res.put("lossReason", 10001);

            if (_wPU > 0)
                res.put("winPrice", _wPU);

            res.put("adnId", 2);

            iObj.sendLossNotification(res);

        } catch (Throwable ignored) {

        }
    }

    /**
     * Both prices must be present as Integers, otherwise the cast throws and no notification is
     * sent.
     */
    public static void reportBiddingWin(IBidding in, Map output) {
        if (in == null) return;

        try {

            Map res = new HashMap();

            int _wPU = (int) output.get("_wPU");
            int _lPU = (int) output.get("_lPU");

            res.put("expectCostPrice", _wPU);
            res.put("highestLossPrice", _lPU);

            in.sendWinNotification(res);

        } catch (Throwable ignored) {
        }
    }
}
