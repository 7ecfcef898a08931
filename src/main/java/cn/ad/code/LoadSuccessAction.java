package cn.ad.code;

public class LoadSuccessAction implements Runnable {
    public final LoadSuccessCallback request;

    public LoadSuccessAction(LoadSuccessCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Only forwards to the loader's result notification when this Runnable is executed.
        request.loader.notifyLoadResult();
    }
}
