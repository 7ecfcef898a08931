package cn.ad.code;

import java.io.IOException;
import java.net.URL;

public class UrlConnector {

    public UrlConnector(UrlConnectorOptions config) {

    }

    public JavaHttpConnector open(String originalUrl) throws IOException {
        URL url = new URL(originalUrl);
        return new JavaHttpConnector(url);
    }
}
