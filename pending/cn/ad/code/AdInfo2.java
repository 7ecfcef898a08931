package cn.ad.code;

public interface AdInfo2 extends BaseAd {

    void destroy();

    int getInteractionType();

    int getUnionType();

    int getEcpm();
}
