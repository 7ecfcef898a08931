package cn.ad.code;

public interface SlotHandler {

    /**
     * Handles one request; SlotRegistry keeps one handler instance per type.
     */
    void handle(ServerRequest request);
}
