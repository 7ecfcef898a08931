/*
 * Five states a task can report: waiting, running, completed, idle and unknown.
 */
package cn.ad.code;

public enum TaskState {
    PENDING,
    RUNNING,
    COMPLETED,
    IDLE,
    UNKNOWN
}
