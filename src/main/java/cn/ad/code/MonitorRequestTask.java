/*
 * Runnable that requests url + "/monitor" and reports the outcome to an optional MonitorCallback.
 * onSuccess is called only for status 200, and onFailure with the status code otherwise. The
 * connection is disconnected on each path where one was opened.
 */
package cn.ad.code;

public class MonitorRequestTask implements Runnable {
    public final String url;
    public final MonitorCallback callback;

    public MonitorRequestTask(String url, MonitorCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This stays -1 when opening or getCode fails, and that is the code onFailure receives
        // then.
        int statusCode = -1;
        HttpRequest response = null;
        try {
            response = HttpRequest.open(this.url + "/monitor", 0);
            statusCode = response.getCode();
        } catch (Exception e) {
            if (response != null) {
                try {
                    response.getConnection().disconnect();
                } catch (Exception e1) {
                }
            }
            if (this.callback != null) {
                this.callback.onFailure(this.url, statusCode);
            }
            return;
        } catch (Throwable th) {
            if (response != null) {
                try {
                    response.getConnection().disconnect();
                } catch (Exception e1) {
                }
            }
            if (this.callback != null) {
                this.callback.onFailure(this.url, -1);
            }
            throw th;
        }
        try {
            response.getConnection().disconnect();
        } catch (Exception e) {
        }
        if (this.callback == null) {
            return;
        }
        // Any other code, for example 404 or 302, is reported as a failure with that code.
        if (statusCode == 200) {
            this.callback.onSuccess(this.url);
        } else {
            this.callback.onFailure(this.url, statusCode);
        }
    }
}
