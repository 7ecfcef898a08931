package cn.ad.code;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton. The handler runs posted work on the main thread.
 */
public class ParsedSlotRegistry {
    public static final ParsedSlotRegistry instance = new ParsedSlotRegistry();
    public final Map parsedSlots = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
