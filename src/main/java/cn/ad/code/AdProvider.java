package cn.ad.code;

public interface AdProvider {

    /**
     * Returns the activity lifecycle delegate, optionally for a given type.
     */
    ActivityLifecycle getAdDelegate();

    ActivityLifecycle getAdDelegate(int type);
}
