package cn.ad.code;

public interface StoreKeys {
    /**
     * Fields of an interface are implicitly static final, so implementing classes inherit keys as
     * a constant.
     */
    String keys = "adid";
}
