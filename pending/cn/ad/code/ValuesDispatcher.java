package cn.ad.code;

public class ValuesDispatcher implements Runnable {

    public final ValuesTarget target;
    public final float[] values;

    public ValuesDispatcher(ValuesHost host, ValuesTarget target, float[] values) {
        this.target = target;
        this.values = values;
    }

    @Override
    public void run() {
        target.apply(values);
    }
}
