package com.netflix.android.volley.toolbox;

import com.netflix.android.volley.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * The served Volley's HttpURLConnection stack with the fork's hooks: {@link #createConnection}
 * makes the connection and {@link #openConnection} sees it with its request; the served stack then
 * sets timeouts, SSL and the body and runs it.
 */
public class HurlStack extends com.android.volley.toolbox.BaseHttpStack {
    private final ThreadLocal<com.android.volley.Request<?>> currentRequest = new ThreadLocal<>();
    private final com.android.volley.toolbox.HurlStack stack;

    public HurlStack() {
        this(null, null);
    }

    public HurlStack(com.android.volley.toolbox.HurlStack.UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        stack = new com.android.volley.toolbox.HurlStack(urlRewriter, sslSocketFactory) {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                com.android.volley.Request<?> request = currentRequest.get();
                return openConnection(url, request instanceof Request ? (Request<?>) request : null);
            }
        };
    }

    @Override
    public com.android.volley.toolbox.HttpResponse executeRequest(com.android.volley.Request<?> request,
            Map<String, String> additionalHeaders) throws IOException, com.android.volley.AuthFailureError {
        currentRequest.set(request);
        try {
            return stack.executeRequest(request, additionalHeaders);
        } finally {
            currentRequest.remove();
        }
    }

    /** Makes the connection for {@code url}. */
    public HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }

    /** Opens the connection that {@code request} goes out on. */
    public HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        return createConnection(url);
    }
}
