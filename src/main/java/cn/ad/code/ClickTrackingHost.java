package cn.ad.code;

public abstract class ClickTrackingHost {
    public final AdAreaInfo clickInfo = new AdAreaInfo();
}
