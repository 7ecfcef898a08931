/*
 * Declares a single accessor through which a holder exposes its list of ads.
 */
package cn.ad.code;

import java.util.List;

public interface AdListHolder {
    List getAdList();
}
