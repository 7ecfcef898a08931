package cn.ad.code;

public class DefaultSlotHandler implements SlotHandler {

    @Override
    public void handle(ServerRequest request) {
        // Keyed by slot id, so a second request for the same slot replaces the first.
        SlotRegistry.instance.requests.put(request.slotId, request);
    }
}
