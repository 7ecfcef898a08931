package cn.ad.code;

public class ProviderHolder {
    public final AdProvider provider;

    public ProviderHolder(AdProvider provider) {
        this.provider = provider;
    }
}
