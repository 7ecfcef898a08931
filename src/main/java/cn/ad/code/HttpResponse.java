package cn.ad.code;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Read side of a response: status, body stream and headers.
 */
public interface HttpResponse {

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getResponseHeaderFields();

    String getResponseHeaderField(String name);
}
