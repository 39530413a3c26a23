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

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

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
        if (context == null) {
            throw new IllegalStateException(nullContextMessage);
        }
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack
    public final HttpURLConnection createConnection(URL url) throws IOException {
        HttpClientProvider httpClientProvider = this.httpClient;
        httpClientProvider.getClass();
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        httpConnection.setConnectTimeout(5000);
        httpConnection.setReadTimeout(5000);
        return httpConnection;
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack
    public final HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection httpConnection = super.openConnection(url, request);
        request.setHttpURLConnection(httpConnection);
        return httpConnection;
    }

    @Override // com.netflix.android.volley.toolbox.HurlStack, com.netflix.android.volley.toolbox.HttpStack
    public final HttpResponse performRequest(Request<?> request, Map<String, String> headers) {
        try {
            NetworkResponse networkResponse;
            if (request instanceof MSLVolleyRequest) {
                MSLVolleyRequest mSLVolleyRequest = (MSLVolleyRequest) request;
                networkResponse = mSLVolleyRequest.executeRequest(headers);
            } else {
                return super.performRequest(request, headers);
            }
            ProtocolVersion protocolVersion = new ProtocolVersion(protocolName, 1, 1);
            BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, 200, reasonPhrase);
            BasicHttpResponse httpResponse = new BasicHttpResponse(statusLine);
            byte[] payload = networkResponse.payload;
            ByteArrayEntity entity = new ByteArrayEntity(payload);
            entity.setContentEncoding(contentEncoding);
            entity.setContentType(contentType);
            httpResponse.setEntity(entity);
            Map<String, List<String>> responseHeaders = networkResponse.headers;
            Header[] allHeaders = new Header[responseHeaders.size()];
            int i = 0;
            for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                allHeaders[i] = new MapEntryHeader(entry);
                i++;
            }
            httpResponse.setHeaders(allHeaders);
            return httpResponse;
        } catch (Throwable thrown) {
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
