package cn.ad.code;

public class NoOpListener implements AdActionListener {
    public NoOpListener(ActionSource ctx) {}

    @Override
    public void onAction(boolean flag) {}
}
