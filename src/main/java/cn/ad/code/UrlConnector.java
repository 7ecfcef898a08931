/*
 * Opens a connector for a URL string using shared options. java.net.URL parses the string first,
 * so a malformed one throws an IOException before any connector is built.
 */
package cn.ad.code;

import java.io.IOException;
import java.net.URL;

public class UrlConnector {

    public final UrlConnectorOptions config;

    public UrlConnector(UrlConnectorOptions config) {
        this.config = config;
    }

    public JavaHttpConnector open(String originalUrl) throws IOException {
        URL url = new URL(originalUrl);
        return new JavaHttpConnector(url, config);
    }
}
