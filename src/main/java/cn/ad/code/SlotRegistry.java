package cn.ad.code;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class SlotRegistry {
    public static final SlotRegistry instance = new SlotRegistry();
    public boolean configured;
    public final Map slotConfigs = new HashMap();
    public final Map requests = new HashMap();
    public final SparseArray handlers = new SparseArray();

    /**
     * One handler per type, created by reflection on first use and then reused. Synchronized, so
     * two threads cannot create two handlers.
     */
    public synchronized SlotHandler getHandler(int type, Class handlerClass) {
        SlotHandler handler = (SlotHandler) handlers.get(type);
        if (handler == null) {
            try {
                handler = (SlotHandler) handlerClass.newInstance();
                handlers.put(type, handler);
            } catch (Exception e) {
                return null;
            }
        }
        return handler;
    }
}
