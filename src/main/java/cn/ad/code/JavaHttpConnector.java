package cn.ad.code;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class JavaHttpConnector implements HttpResponse {
    public final HttpURLConnection connection;

    /**
     * Only timeouts are set here; the network connect happens in proceed.
     */
    public JavaHttpConnector(URL url, UrlConnectorOptions options) throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(options.connectTimeout);
        connection.setReadTimeout(options.readTimeout);
    }

    /**
     * Headers must be added before proceed, because HttpURLConnection rejects request properties
     * once connected.
     */
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    public JavaHttpConnector proceed() throws IOException {
        connection.connect();
        return this;
    }

    /**
     * Closing the body first lets the connection be reused. Disconnect still runs when the stream
     * cannot be opened, such as on an error status.
     */
    public void release() {
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
        connection.disconnect();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Connects implicitly if proceed has not been called yet.
        return connection.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }
}
