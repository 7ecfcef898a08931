/*
 * Keeps per-unit ad limits in a named SharedPreferences file: daily request, show and click
 * counts, the last show time, and a failure count with its latest time. Counters are strings of
 * the form prefix_count, read back by getCount. Most writes are queued on a cached executor
 * instead of done inline. Each check method returns true when over its limit and then stores a
 * reason code in lastReason.
 */
package cn.ad.code;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalStorage {

    public int limitType;
    public String lastReason;
    public SharedPreferences prefs;

    public LocalStorage(String name, int limitType) {
        // Only 111 is special: it makes show times stored and compared in milliseconds, and any
        // other value uses seconds.
        this.limitType = limitType;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = SpConfig.getContext().getSharedPreferences(name, 0);
    }

    public String today() {
        long now = System.currentTimeMillis();
        String format = "";
        try {
            // The result is eight digits, year then month then day, in the default time zone. A
            // formatting failure yields an empty string, which then serves as the date prefix.
            format = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public void saveValue(String str, String str2) {
        ThreadPools.getCachedExecutor().execute(new PrefWriteTask(this, str, str2));
    }

    public long getLong(String str) {
        try {
            return this.prefs.getLong(str, 0);
        } catch (Throwable th) {
            return 0;
        }
    }

    public String getString(String str) {
        try {
            // A missing key gives null, but a read failure gives an empty string; callers test
            // with TextUtils.isEmpty, which treats both alike.
            return this.prefs.getString(str, null);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * 记录广告展示成功的时间
     */
    public void recordShow(String str) {
        // The show time gets its own key, in the unit chosen by limitType, so checkInterval can
        // read it.
        String str2 = "api_i_rin_lt" + str;
        long now = (this.limitType == 111 ? new Date().getTime() : (new Date().getTime() / 1000));
        ThreadPools.getCachedExecutor().execute(new SavePreferenceTask(this, str2, now));

        // The daily counter bumped here uses the same key prefix that checkRequestLimit reads.
        String adTag = "api_i_drl" + str;
        //记录当日次数
        incrementCounter(today(), adTag);
    }

    /**
     * 当日展示次数是否达到上限
     */
    public boolean checkShowLimit(String str, int i) {
        // A limit of zero or less disables this check.
        if (i <= 0) {
            return false;
        }
        String adTag = "api_i_dsh" + str;
        // Example: a stored value of today's date followed by _3, with a limit of 3, gives true; a
        // value with an older date counts as 0.
        boolean overLimit = getCount(adTag, 100) >= i;
        if (overLimit) {
            this.lastReason = "1005";
        }
        return overLimit;
    }

    /**
     * 当日请求次数是否达到上限
     */
    public boolean checkRequestLimit(String str, int i) {
        if (i <= 0) {
            return false;
        }
        String adTag = "api_i_drl" + str;
        boolean overLimit = getCount(adTag, 100) >= i;
        if (overLimit) {
            this.lastReason = "1004";
        }
        return overLimit;
    }

    public int getCount(String adTag, int state) {
        int requestCountByDay = 0;
        String requestCountString = getString(adTag);
        if (!TextUtils.isEmpty(requestCountString)) {
            // Only the first two parts are used. A value without an underscore throws
            // ArrayIndexOutOfBoundsException, and a non-numeric count throws
            // NumberFormatException; neither is caught here.
            String[] split = requestCountString.split("_");
            String date = split[0];
            // In mode 100, an older date reads as 0 and also queues clearing the key. Any mode
            // other than 100 or 200 returns 0.
            if (state == 100) {//按天累计，非当天则清除
                if (date.equals(today())) {
                    requestCountByDay = Integer.parseInt(split[1]);
                } else {
                    saveValue(adTag, null);
                }
            } else if (state == 200) {//不区分日期
                requestCountByDay = Integer.parseInt(split[1]);
            }
        }
        return requestCountByDay;
    }

    public boolean checkClickLimit(String str, int i) {
        if (i <= 0) {
            return false;
        }
        String str2 = "api_i_dcl" + str;
        boolean z = getCount(str2, 100) >= i;
        if (z) {
            this.lastReason = "1001";
        }
        return z;
    }

    //距上次展示的间隔是否小于限制
    public boolean checkInterval(String unitId, long intervalInMinutes) {
        long now = 0;
        boolean withInInterval = false;
        if (intervalInMinutes <= 0) {
            return withInInterval;
        }
        now = (this.limitType == 111 ? new Date().getTime() : (new Date().getTime() / 1000));
        long lastTime = getLong("api_i_rin_lt" + unitId);
        // Both times are in the unit chosen by limitType, and their difference is compared
        // directly with the argument. With no recorded show, lastTime is 0.
        withInInterval = now - lastTime < intervalInMinutes;
        if (withInInterval) {
            lastReason = "1003";
        }
        return withInInterval;
    }

    //计数加一，保存格式为"前缀_次数"
    public void incrementCounter(String prefKey, String keyName) {
        String countStr = getString(keyName);
        if (TextUtils.isEmpty(countStr)) {
            // The first increment writes prefix_1. Later ones use the new prefix and add one to
            // the stored count, so a stored x_4 with prefix y becomes y_5.
            saveValue(keyName, prefKey + "_" + "1");
        } else {
            int i1 = Integer.parseInt(countStr.split("_")[1]) + 1;
            saveValue(keyName, prefKey + "_" + i1);
        }
    }

    /**
     * 记录失败次数和最近一次失败的时间
     */
    public void recordHourlyFail(String str) {
        String str2 = "apiidhfc" + str;
        // The failure counter uses a constant prefix instead of a date, so it must be read in mode
        // 200.
        incrementCounter("apiidhfc", str2);//累计失败次数

        String str3 = "api_i_dhfi_lt" + str;
        // The failure time is always in seconds, whatever limitType is.
        long now = (new Date().getTime() / 1000);
        ThreadPools.getCachedExecutor().execute(new SavePreferenceTask(this, str3, now));
    }

    /**
     * 限制时间内失败次数是否达到上限
     */
    public boolean checkHourlyLimit(String str, int i, long j) {
        boolean z = false;
        if (i <= 0) {
            return false;
        }
        // Example: 3 failures, a limit of 3 and a last failure 600 seconds ago give a difference
        // of 10 minutes, under the default 30, so the result is true.
        long j2 = j <= 0 ? 30 : j;//默认30分钟
        String str2 = "apiidhfc" + str;
        int count = getCount(str2, 200);//获取失败次数
        String str3 = "api_i_dhfi_lt" + str;
        long j3 = getLong(str3);//最近的一次失败时间
        // Integer division truncates, so 119 seconds count as 1 minute.
        long diff = ((new Date().getTime() / 1000) - j3) / 60;//相差间隔，分钟
        if (diff < j2 && count >= i) {
            z = true;
        }
        if (z) {
            this.lastReason = "1002";
        }
        return z;
    }

    /**
     * 如果最后一次失败时间，跟当前时间相比大于限制时间
     * 则清除失败次数和失败时间
     */
    public void clearExpired(String str, long j) {
        try {
            String str2 = "api_i_dhfi_lt" + str;
            long j2 = getLong(str2);
            long j3 = ((new Date().getTime() / 1000) - j2) / 60;
            // Clears only when a failure time exists and more than j whole minutes have passed;
            // with j at 30, 31 minutes removes both keys. Removal goes straight through the editor
            // with apply.
            if (j2 > 0 && j3 > j) {
                String str3 = "apiidhfc" + str;
                if (getCount(str3, 200) > 0) {
                    String str4 = "apiidhfc" + str;
                    this.prefs.edit().remove(str4).apply();
                }
                if (j2 > 0) {
                    String str5 = "api_i_dhfi_lt" + str;
                    this.prefs.edit().remove(str5).apply();
                }
            }
        } catch (Throwable th) {
        }
    }

    public SharedPreferences.Editor edit() {
        // Returns a raw editor; its changes persist only after commit or apply.
        return prefs.edit();
    }
}
