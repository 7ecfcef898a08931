package cn.ad.code;

import java.io.IOException;

public interface Interceptor {

    /**
     * Receives the chain holder and returns the response; I/O failures propagate to the caller.
     */
    HttpResponse intercept(AdLoaderHolder chain) throws IOException;
}
