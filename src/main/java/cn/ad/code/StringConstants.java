package cn.ad.code;

/**
 * Each constant is a fixed literal. Renaming a constant does not change the key it holds.
 */
public interface StringConstants {
    String TIMESTAMP = "timestamp";
    String SLOT_ID = "slot_id";
    String CODE = "code";
    String AD_LIST = "ad_list";
}
