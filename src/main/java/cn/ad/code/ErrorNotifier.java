/*
 * Runnable that delivers a failure code and message to the reporter's listener. The listener is
 * read when run executes, not at construction, and nothing happens if it is null then.
 */
package cn.ad.code;

public class ErrorNotifier implements Runnable {
    public final CallbackForwarder adResultReporter;
    public final int code;
    public final String msg;

    public ErrorNotifier(CallbackForwarder adResultReporter, int code, String msg) {
        this.adResultReporter = adResultReporter;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        if(adResultReporter.listener != null){
            adResultReporter.listener.onFailure(code, msg);
        }
    }
}
