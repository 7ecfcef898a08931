/*
 * Runnable that hands a stored error code and message to the owning AdRequestTask's listener when
 * run. run expects that listener to be non-null.
 */
package cn.ad.code;

/**
 * 错误回调派发任务
 */
public class ErrorDispatchRunnable implements Runnable {

    public final AdRequestTask owner;
    public final int errorCode;
    public final String errorMessage;

    public ErrorDispatchRunnable(final AdRequestTask task, int errorCode, String errorMsg) {
        this.owner = task;
        this.errorCode = errorCode;
        this.errorMessage = errorMsg;
    }

    @Override
    public void run() {
        owner.listener.onFailure(errorCode, errorMessage);
    }
}
