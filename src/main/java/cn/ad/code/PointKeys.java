package cn.ad.code;

/**
 * Key names for a point's x and y values.
 */
public interface PointKeys {
    String POINT_X = StringDecryptor.PLACEHOLDER;
    String POINT_Y = StringDecryptor.PLACEHOLDER;
}
