package cn.ad.code;

public class LifecycleObservers {
    /**
     * One dispatcher for the whole process, created when this class is first loaded.
     */
    public static final ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher();
}
