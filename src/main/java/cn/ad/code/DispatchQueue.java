package cn.ad.code;

public class DispatchQueue {
    public static final DispatchQueue instance = new DispatchQueue();
    /**
     * DispatchTask reads this when it runs, not when it is posted, so a later assignment changes
     * what is sent.
     */
    public ServerRequest request;

    public void post(Runnable task) {
        ThreadPools.getSingleExecutor().execute(task);
    }
}
