package cn.ad.code;

import java.io.IOException;

public class CancelSignal extends IOException {
    public static final CancelSignal INSTANCE = new CancelSignal();
}
