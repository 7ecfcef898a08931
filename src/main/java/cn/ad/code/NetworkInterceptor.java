package cn.ad.code;

import java.io.IOException;

public class NetworkInterceptor implements Interceptor {
    @Override
    public HttpResponse intercept(AdLoaderHolder nb) throws IOException {
        CacheKey request = nb.request;
        AdSdkManager.getInstance().logStore.record(request);
        AdSdkManager.getInstance().logStore.flush();
        return nb.call().proceed();
    }
}
