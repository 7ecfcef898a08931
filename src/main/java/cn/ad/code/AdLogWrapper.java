package cn.ad.code;

import java.util.HashMap;
import java.util.Map;

public class AdLogWrapper {
    public final Map limitConfigs = new HashMap();
    public final LocalStorage limiter = new LocalStorage("_sp_req_lt", 0);

    public boolean isOverIntervalLimit(String tag, int seconds) {
        if (seconds <= 0) {
            return false;
        }
        long last = limiter.getLong("api_i_in_lt" + tag);
        // True while at most `seconds` have passed since the stored epoch-seconds value. A value
        // of seconds <= 0 disables the check.
        return System.currentTimeMillis() / 1000 - last <= seconds;
    }
}
