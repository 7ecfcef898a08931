/*
 * Holds a single ExpressAdImpl reference that is set once at construction.
 */
package cn.ad.code;

public class AdWrapper {
    public final ExpressAdImpl model;

    public AdWrapper(ExpressAdImpl model) {
        this.model = model;
    }
}
