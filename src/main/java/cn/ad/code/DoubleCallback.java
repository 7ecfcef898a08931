/*
 * Holds a double value that can be read and replaced.
 */
package cn.ad.code;

public interface DoubleCallback {
    double getValue();

    void setValue(double bidPrice);
}
