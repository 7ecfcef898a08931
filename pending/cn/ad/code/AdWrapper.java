package cn.ad.code;

public class AdWrapper {
    public final AdViewHolder model;

    public AdWrapper(AdViewHolder model) {
        this.model = model;
    }
}
