/*
 * Holds an eCPM value and sorts instances from highest to lowest, because compareTo negates
 * Double.compare. setValue ignores zero and negative values, so the stored eCPM changes only to a
 * positive number, and compareTo with null returns 0.
 */
package cn.ad.code;

public abstract class EcpmHolder implements Comparable, DoubleCallback {
    public double ecpm;

    public EcpmHolder() {
        this.ecpm = 0.0;
    }

    @Override
    public double getValue() {
        return ecpm;
    }

    @Override
    public int compareTo(Object object) {
        EcpmHolder ad = (EcpmHolder) object;
        if (null != ad) {
            return -Double.compare(getValue(), ad.getValue());
        }
        return 0;
    }

    @Override
    public void setValue(double value) {
        if (value > 0.0) {
            this.ecpm = value;
        }
    }
}
