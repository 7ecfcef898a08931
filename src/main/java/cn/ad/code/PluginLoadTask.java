package cn.ad.code;

/**
 * Calls AdViewUtils.execute with fixed arguments 8, 1 and true, plus the application context from
 * SpConfig.
 */
public class PluginLoadTask implements Runnable {

    @Override
    public void run() {
        AdViewUtils.execute(8, 1, true, new PluginInvoker(), SpConfig.appContext);
    }
}
