package cn.ad.code;

public class ResultDispatchTask implements Runnable {

    public final AdWebView request;
    public final AdViewListener listener;

    public ResultDispatchTask(AdWebView request, AdViewListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdWebView request = this.request;
        AdViewListener listener = this.listener;
        request.listener = listener;
        int state = request.state;
        if (state == 1) {
            if (listener != null) {
                listener.onViewShown(request);
            }
        } else if (state == -1) {
            if (listener != null) {
                listener.onViewHidden(request);
            }
        }
    }
}
