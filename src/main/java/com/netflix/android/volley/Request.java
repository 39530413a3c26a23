package com.netflix.android.volley;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * The fork's request, on top of the served Volley request: subclasses parse into the fork's
 * {@link Response} and get errors as the fork's {@link VolleyError}; this class hands both on to
 * the served Volley. It also keeps the connection its request went out on.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    private HttpURLConnection httpURLConnection;
    private String url;

    public Request(int method, String url, final Response.ErrorListener listener) {
        super(method, url, listener == null ? null : error -> listener.onErrorResponse(VolleyError.from(error)));
    }

    /** Parses the network response into a result or an error. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(NetworkResponse.from(response));
        return parsed == null ? null : parsed.toVolley();
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(VolleyError.from(error));
    }

    /** Hands the error to the error listener. */
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public com.android.volley.Request<?> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        return super.setRetryPolicy(retryPolicy == null || retryPolicy instanceof RetryPolicy
                ? retryPolicy : new ForkRetryPolicy(retryPolicy));
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return (RetryPolicy) super.getRetryPolicy();
    }

    /** Points the request at another URL (requests that learn theirs only when they are queued). */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url != null ? url : super.getUrl();
    }

    public HttpURLConnection getHttpURLConnection() {
        return httpURLConnection;
    }

    public void setHttpURLConnection(HttpURLConnection connection) {
        this.httpURLConnection = connection;
    }

    /**
     * The request URL moved to another host: {@code host} is either a host[:port] or a base URL
     * whose scheme and authority replace those of {@code url}; path and query stay.
     */
    public static String buildNewUrlString(String url, String host) {
        if (url == null || host == null || host.isEmpty()) {
            return url;
        }
        try {
            URI old = new URI(url);
            String scheme = old.getScheme();
            String authority = host;
            if (host.contains("://")) {
                URI base = new URI(host);
                scheme = base.getScheme();
                authority = base.getRawAuthority();
            } else if (old.getPort() >= 0 && !host.contains(":")) {
                authority = host + ":" + old.getPort();
            }
            StringBuilder result = new StringBuilder();
            result.append(scheme).append("://").append(authority);
            if (old.getRawPath() != null) {
                result.append(old.getRawPath());
            }
            if (old.getRawQuery() != null) {
                result.append('?').append(old.getRawQuery());
            }
            if (old.getRawFragment() != null) {
                result.append('#').append(old.getRawFragment());
            }
            return result.toString();
        } catch (URISyntaxException e) {
            return url;
        }
    }

    /** A served retry policy seen as the fork's. */
    private static final class ForkRetryPolicy implements RetryPolicy {
        private final com.android.volley.RetryPolicy policy;

        ForkRetryPolicy(com.android.volley.RetryPolicy policy) {
            this.policy = policy;
        }

        @Override
        public int getCurrentTimeout() {
            return policy.getCurrentTimeout();
        }

        @Override
        public int getCurrentRetryCount() {
            return policy.getCurrentRetryCount();
        }

        @Override
        public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
            policy.retry(error);
        }
    }
}
