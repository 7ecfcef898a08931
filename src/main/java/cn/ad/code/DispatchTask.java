package cn.ad.code;

import android.net.Uri;

public class DispatchTask implements Runnable {
    public final DispatchQueue queue;

    public DispatchTask(DispatchQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        ServerRequest request = queue.request;
        HttpRequest http = null;
        try {
            // host and path are joined as they are; params must already be an encoded query
            // string.
            Uri.Builder builder = Uri.parse(request.host + request.path).buildUpon();
            if (request.params != null) {
                builder.encodedQuery(request.params);
            }
            http = HttpRequest.open(builder.build().toString(), 5000);
            ServerEndpoint endpoint = request.endpoint;
            if (endpoint != null && endpoint.name != null) {
                http.getConnection().setRequestProperty(endpoint.name, endpoint.value);
            }
            // status holds the HTTP code, or -1 when any step fails, including URL parsing or
            // opening.
            request.status = http.getCode();
        } catch (Exception e) {
            request.status = -1;
        } finally {
            // The connection is disconnected only if opening succeeded.
            if (http != null) {
                http.getConnection().disconnect();
            }
        }
    }
}
