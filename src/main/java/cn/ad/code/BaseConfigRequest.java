package cn.ad.code;

public abstract class BaseConfigRequest implements Runnable {

    public abstract ApiRequest buildRequestBody();

    public abstract void onResponse(int statusCode, String responseText);

    public abstract void onFailure(int code, String message);

    public void sendRequest() {
        ThreadPools.getCachedExecutor().execute(this);
    }

    @Override
    public void run() {
        try {
            ApiRequest request = buildRequestBody();
            HttpRequest http;
            if (request.method == 2) {
                http = HttpRequest.post(request.url);
                http.send(request.body == null ? "" : request.body);
            } else {
                http = HttpRequest.open(request.url, 5000).execute();
            }
            int code = http.getCode();
            onResponse(code, code == 200 ? http.body() : null);
        } catch (Throwable e) {
            onFailure(-1, String.valueOf(e.getMessage()));
        }
    }
}
