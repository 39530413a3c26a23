/*
 * Volley HTTP stack that gives plain connections five-second timeouts and routes MSLVolleyRequest
 * instances through their own executeRequest instead of a direct HTTP exchange. The MSL result is
 * repackaged as a status-200 HttpResponse. Fixed Content-Encoding and Content-Type headers come
 * first, followed by every header value the response carried, and the payload becomes the body
 * stream. Other requests pass through the base stack unchanged, and each connection opened by the
 * base stack is stored on its request.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.toolbox.HurlStack;
import com.netflix.mediaclient.net.HttpClientProvider;
import com.netflix.msl.client.network.NetworkResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public final class MslHurlStack extends HurlStack {
    static String contentEncoding;
    static String contentType;
    static String nullContextMessage;
    static String protocolName;
    static String reasonPhrase;
    public final HttpClientProvider httpClient;

    static {
        initStrings(false);
    }

    public MslHurlStack(Context context, HttpClientProvider httpClient) {
        super(null, null);
        this.httpClient = httpClient;
        // The context is checked but never stored; a null context makes construction fail with
        // IllegalStateException after the field has been set.
        if (context == null) {
            throw new IllegalStateException(nullContextMessage);
        }
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack
    public final HttpURLConnection createConnection(URL url) throws IOException {
        HttpClientProvider httpClientProvider = this.httpClient;
        // getClass makes a null httpClient fail here with NullPointerException before the
        // connection opens.
        httpClientProvider.getClass();
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        // Connect and read timeouts are each 5000 ms, so a stalled server fails the request after
        // at most five seconds in either phase.
        httpConnection.setConnectTimeout(5000);
        httpConnection.setReadTimeout(5000);
        return httpConnection;
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack
    public final HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection httpConnection = super.openConnection(url, request);
        // Stores the connection on the request before handing it back to the base stack.
        request.setHttpURLConnection(httpConnection);
        return httpConnection;
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack
    public final HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> headers) {
        try {
            if (!(request instanceof MSLVolleyRequest)) {
                return super.executeRequest(request, headers);
            }
            MSLVolleyRequest mSLVolleyRequest = (MSLVolleyRequest) request;
            NetworkResponse networkResponse = mSLVolleyRequest.executeRequest(headers);
            byte[] payload = networkResponse.payload;
            List<Header> allHeaders = new ArrayList<>();
            allHeaders.add(new Header("Content-Encoding", contentEncoding));
            allHeaders.add(new Header("Content-Type", contentType));
            // Multi-valued headers are split, so a header with values a and b becomes two Header
            // entries with the same name.
            for (Map.Entry<String, List<String>> entry : networkResponse.headers.entrySet()) {
                for (String value : entry.getValue()) {
                    allHeaders.add(new Header(entry.getKey(), value));
                }
            }
            // The status is always 200 and the content length equals the payload size; a null
            // payload throws here and is rethrown by the catch below.
            return new HttpResponse(200, allHeaders, payload.length, new ByteArrayInputStream(payload));
        } catch (Throwable thrown) {
            // Checked and unchecked failures alike propagate unchanged, even though the method
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        nullContextMessage = MapEntryHeader.decode("");
        protocolName = MapEntryHeader.decode("");
        contentEncoding = MapEntryHeader.decode("");
        contentType = MapEntryHeader.decode("");
        reasonPhrase = MapEntryHeader.decode("");
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
