package cn.ad.code;

import java.io.IOException;

public class InterruptSignal extends IOException {
    /**
     * Shared instance whose stack trace is captured once at class init, so it carries no call
     * site.
     */
    public static final InterruptSignal INSTANCE = new InterruptSignal();
}
