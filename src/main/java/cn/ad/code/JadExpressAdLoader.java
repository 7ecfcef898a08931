package cn.ad.code;

/**
 * Plain holder for express ad state, with no behavior of its own.
 */
public class JadExpressAdLoader {
    public ExpressAdConfig adConfig;
    public int expressHeight;
    public NativeExpressAd expressAd;
    public AdCallback2 listener;
}
