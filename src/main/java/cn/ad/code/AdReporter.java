/*
 * Logging contract with one varargs method per level or kind, so callers pass any mix of values
 * without building a message first.
 */
package cn.ad.code;

public interface AdReporter extends BaseLogger {

    // Event logging methods
    void logEvent(Object... params);

    void logMetric(Object... params);

    void logVerbose(Object... params);

    void logWarn(Object... params);

    void logInfo(Object... params);

    void logError(Object... params);

    void logDebug(Object... params);
}
