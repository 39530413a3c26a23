package com.netflix.mediaclient.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP exchange of the MSL client (ServiceLocator.createSimpleURLConnection): a POST to
 * {@link #url} with the given headers; the body is written to {@link #getOutputStream()} and the
 * answer read from {@link #getInputStream()}, which opens the response on first read.
 */
public class HttpConnection {
    public final String url;
    /** Names this exchange in the log. */
    public final String requestId = UUID.randomUUID().toString();
    public final HttpURLConnection urlConnection;
    /** The response body, opened by ResponseInputStream on first read. */
    public InputStream inputStream;

    public HttpConnection(String url, Map<String, String> requestHeaders, Object sslSocketFactory) throws IOException {
        this.url = url;
        this.urlConnection = (HttpURLConnection) new URL(url).openConnection();
        if (sslSocketFactory instanceof SSLSocketFactory && urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory((SSLSocketFactory) sslSocketFactory);
        }
        urlConnection.setRequestMethod("POST");
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        if (requestHeaders != null) {
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                urlConnection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    /** Sets the connect and read timeouts, in milliseconds. */
    public void setTimeout(int timeoutMs) {
        urlConnection.setConnectTimeout(timeoutMs);
        urlConnection.setReadTimeout(timeoutMs);
    }

    public OutputStream getOutputStream() throws IOException {
        return urlConnection.getOutputStream();
    }

    public InputStream getInputStream() {
        return new ResponseInputStream(this);
    }
}
