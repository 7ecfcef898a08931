package cn.ad.code;

/**
 * Mutable request record. The static accessors take the request explicitly and throw
 * NullPointerException when it is null.
 */
public class ServerRequest {
    public int type;
    public String extra;
    public String slotId;
    public int status;
    public String host;
    public String path;
    public String params;
    public ServerEndpoint endpoint;
    public boolean cached;

    public static void setEndpoint(ServerRequest request, ServerEndpoint endpoint) {
        request.endpoint = endpoint;
    }

    public static ServerEndpoint getEndpoint(ServerRequest request) {
        return request.endpoint;
    }

    public static void setCached(ServerRequest request, boolean cached) {
        request.cached = cached;
    }
}
