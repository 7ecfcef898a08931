/*
 * Event sink taking a state, a state code and optional arguments, plus access to a
 * PendingTaskRunner through getSession.
 */
package cn.ad.code;

public interface Renderer {
    void notifyEvent(int state, int stateCode, Object... args);

    PendingTaskRunner getSession();
}
