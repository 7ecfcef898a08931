package cn.ad.code;

/**
 * Holds the full-screen controller for its host.
 */
public class AdHostHolder {
    public final FullScreenAdController controller;

    public AdHostHolder(FullScreenAdController controller) {
        this.controller = controller;
    }
}
