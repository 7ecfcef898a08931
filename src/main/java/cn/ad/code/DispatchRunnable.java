package cn.ad.code;

public class DispatchRunnable implements Runnable {
    public final CallbackDispatcher owner;

    public DispatchRunnable(CallbackDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Callback and result are read at run time; with a null callback the result is dropped.
        if (owner.callback != null) {
            owner.callback.onResult(owner.result);
        }
    }
}
