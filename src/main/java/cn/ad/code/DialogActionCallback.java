package cn.ad.code;

public class DialogActionCallback implements AdActionListener {
    public final AdStrategyFactory factory;
    public final AdViewController controller;
    public final AdActionListener next;

    public DialogActionCallback(AdStrategyFactory factory, AdViewController controller, AdActionListener next) {
        this.factory = factory;
        this.controller = controller;
        this.next = next;
    }

    @Override
    public void onStateChanged(boolean success) {
        // The controller is released before the next listener runs; next may be null.
        controller.release();
        if (next != null) {
            next.onStateChanged(success);
        }
    }
}
