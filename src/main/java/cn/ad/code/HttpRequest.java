package cn.ad.code;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    public final HttpURLConnection connection;

    public HttpRequest(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * One timeout, in milliseconds, applies both to connecting and to each read.
     */
    public static HttpRequest open(String url, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        return new HttpRequest(connection);
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public int getCode() throws IOException {
        return connection.getResponseCode();
    }

    /**
     * Copies the body into the file 8 KB at a time, replacing any earlier content. Both streams
     * are closed even when the copy fails.
     */
    public HttpRequest downloadTo(File file) throws IOException {
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return this;
    }

    /**
     * Same 5000 ms timeout as post.
     */
    public static HttpRequest get(CharSequence url) throws IOException {
        return open(url.toString(), 5000);
    }

    public HttpRequest execute() throws IOException {
        connection.connect();
        return this;
    }

    public InputStream getStream() throws IOException {
        return connection.getInputStream();
    }

    public HttpRequest transfer(InputStream in, OutputStream out) throws IOException {
        new StreamCopyTask(new ProgressTracker(), out, true, in, out).call();
        return this;
    }

    public static HttpRequest post(String url) throws IOException {
        HttpRequest request = open(url, 5000);
        request.connection.setRequestMethod("POST");
        // setDoOutput must be set before send can open the output stream.
        request.connection.setDoOutput(true);
        return request;
    }

    /**
     * The body is encoded as UTF-8. The stream is closed after one write, so call this once per
     * request.
     */
    public HttpRequest send(CharSequence body) throws IOException {
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return this;
    }

    /**
     * Reads the whole body into memory and decodes it as UTF-8, closing the input even on failure.
     */
    public String body() throws IOException {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                text.write(buffer, 0, len);
            }
            return text.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
