/*
 * Matches an ad entry against a list of slot configurations and keeps long counters under string
 * keys in a private SharedPreferences file. matchPolicy scans the configs in list order. For each
 * config it checks the entry's appId against dirSlots before checking the entry's type name
 * against ssList, and it stops at the first hit. sumCounts totals the stored counters for a list
 * of keys through readLong, which returns 0 for a missing key, a missing prefs object or a read
 * error.
 */
package cn.ad.code;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

public class AdPolicyStore {

    /**
     * Expected to hold SlotConfig elements, because matchPolicy casts each one.
     */
    public List adPolicies;
    public boolean enabled = false;
    public List pendingItems = null;
    public SharedPreferences prefs = null;    // 持久化

    public AdPolicyStore() {
        prefs = SpConfig.getContext().getSharedPreferences("_sp_fl_p_a", Context.MODE_PRIVATE);
    }

    /**
     * Returns { app id matched, ad type matched, matching slot config }.
     */
    public final Object[] matchPolicy(AdInfo adInfo) {
        // Example: with config A, whose ssList holds the entry's type name, listed before config
        // B, whose dirSlots hold the entry's appId, the result is {false, true, A}. This is
        // because A is checked in full before B.
        List policies = this.adPolicies;
        if (policies != null && policies.size() != 0 && adInfo != null) {
            SlotConfig slotConfig = null;
            boolean appMatched = false;
            boolean typeMatched = false;
            search:
            for (final Object policy : this.adPolicies) {
                final SlotConfig candidate = (SlotConfig) policy;
                final List dirSlots = candidate.dirSlots;
                if (dirSlots != null && dirSlots.size() > 0) {
                    for (final Object next : candidate.dirSlots) {
                        if (TextUtils.equals((String) next, adInfo.appId)) {
                            slotConfig = candidate;
                            appMatched = true;
                            break search;
                        }
                    }
                }
                // A config with an empty ssList can only have matched by appId above; otherwise
                // the scan moves to the next config.
                final List ss = candidate.ssList;
                if (ss == null || ss.size() <= 0) {
                    continue;
                }

                final String s = AdUnionTypeHelper.adTypeName(adInfo.typeCode);
                for (final Object next : candidate.ssList) {
                    if (TextUtils.equals(s, (String) next)) {
                        slotConfig = candidate;
                        typeMatched = true;
                        break search;
                    }
                }
            }
            return new Object[]{appMatched, typeMatched, slotConfig};
        }
        // A null or empty policy list, or a null entry, gives {FALSE, FALSE, null}, the same shape
        // as a scan that finds no match.
        Object[] result = new Object[3];
        result[0] = Boolean.FALSE;
        result[1] = Boolean.FALSE;
        result[2] = null;
        return result;
    }


    public final long sumCounts(List list) {
        long n2 = 0;
        for (final Object s1 : list) {
            // Each key is prefixed with "p_a_count". Negative stored values count as 0, so stored
            // values 5 and -3 plus a missing key give 5.
            long n3 = this.readLong("p_a_count" + (String) s1);
            if (n3 < 0) {
                n3 = 0;
            }
            n2 += n3;
        }
        return n2;
    }

    public final void saveLong(final String s, final long n) {
        if (this.prefs != null) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so readLong called right after sees the new value.
            this.prefs.edit().putLong(s, n).apply();
        }
    }

    public final long readLong(final String s) {
        long long1 = 0L;
        if (this.prefs != null) {
            try {
                long1 = this.prefs.getLong(s, 0L);
            } catch (Throwable e) {
            }
        }
        return long1;
    }
}
