/*
 * Maps one object to another through a single transform method.
 */
package cn.ad.code;

public interface Transformer {
    Object transform(Object input);
}
