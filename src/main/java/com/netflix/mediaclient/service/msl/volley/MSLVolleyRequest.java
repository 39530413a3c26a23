package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;
import android.os.Handler;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.DetailedStatusException;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.NetworkErrorMapper;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.client.ApiHttpWrapper;
import com.netflix.msl.client.MslClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request that the network agent sends through the MSL client (GraphQLAgent.enqueueRequest sets
 * its client, agents, context and user credentials before queueing it). MslHurlStack hands it to
 * {@link #executeRequest(Map)} instead of opening a plain HTTP connection; the answer comes back to
 * {@link #onResponse(Object)} or, as a platform status, to {@link #onError(DetailedStatusException)}.
 */
public abstract class MSLVolleyRequest<T> extends com.netflix.android.volley.Request<T> implements NetflixDataRequest {
    static final String TAG = "nf_msl_volley";

    public NetworkAgent networkService;
    public LoggingAgent eventLogger;
    public UserAgent userAgent;
    public MslAgent mslErrorHandler;
    public Context context;
    public Handler handler;
    public MSLUserCredentialRegistry credentialRegistry;
    public MslClient mslClient;
    /** When the parse started, then how long it took (ms). */
    public long requestTime;
    public long cacheTime;
    public String responseHeaderValue;
    public String requestId;
    public int mResponseSizeInBytes;
    private final Map<String, String> headers = new HashMap<>();

    public MSLVolleyRequest() {
        super(Method.POST, null, null);
    }

    public void setMslClient(MslClient mslClient) {
        this.mslClient = mslClient;
    }

    /** Points the request at its URL (set once the network agent is known). */
    public abstract void prepareRequest();

    /** Sends the request through the MSL client with the HTTP headers Volley built. */
    public abstract com.netflix.msl.client.network.NetworkResponse executeRequest(Map<String, String> headers) throws Exception;

    public abstract void onResponse(Object response);

    public abstract void onError(DetailedStatusException error);

    /** The request's own headers; subclasses add theirs to this map. */
    public Map<String, String> buildHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The body the MSL message carries; null when the request has none. */
    public String getRequestBody() {
        return null;
    }

    public String getBodyParams() throws Exception {
        return getRequestBody();
    }

    public String getQueryParams() {
        return null;
    }

    /** The path of the request URL (the API endpoint the MSL message names). */
    public String getUrlPath() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        try {
            return new URL(url).getPath();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /** Where the MSL message goes: the request URL. */
    public String getMslUrl() {
        return getUrl();
    }

    /** What the MSL client adds to the message about this request: nothing. */
    public List<Object> getRequestAnnotations() {
        return Collections.emptyList();
    }

    /** Throws a StatusCodeError when the answer is not a 2xx one. */
    public void checkResponse(ApiHttpWrapper wrapper) throws VolleyError {
        int code = wrapper.getStatusCode();
        if (code < 200 || code >= 300) {
            throw new StatusCodeError(code >= 500 ? StatusCode.SERVER_ERROR : StatusCode.NETWORK_ERROR);
        }
    }

    /**
     * An MSL error answer for a user's request means the user's MSL credentials are no longer good:
     * the user agent logs the user out once it is ready.
     */
    public void handleMslError(MslErrorException e) {
        Log.errorWithThrowable(TAG, e, "MSL error answer");
        if (userAgent != null) {
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent.class, new LogoutReadyListener(this));
        }
    }

    /** Records the answer's size; the subclasses parse it. */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (response != null && response.data != null) {
            mResponseSizeInBytes = response.data.length;
        }
        return null;
    }

    @Override
    protected void deliverResponse(T response) {
        onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        onError(NetworkErrorMapper.toStatusError(error));
    }

    /** The innermost cause of a failure. */
    public static Throwable getRootCause(Throwable throwable) {
        Throwable root = throwable;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }
}
