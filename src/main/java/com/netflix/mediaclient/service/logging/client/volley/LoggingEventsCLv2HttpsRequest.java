/*
 * Sends one batch of client logging events as an HTTPS POST and reports the outcome by request ID
 * to a LogRetryScheduler. The factory builds it with the ID, the body text and the callback, then
 * calls initUrl, which calls back into buildUrl to resolve the endpoint from urlKey. The body is
 * sent as UTF-8 bytes with a fixed content type, plus one header added to those of the superclass.
 * The static strings come from initHttpsStrings, which runs when the class is loaded.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.DetailedStatusException;
import com.netflix.mediaclient.net.RequestTags;
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver;
import com.netflix.mediaclient.service.logging.LogRetryScheduler;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Request class for HTTPS logging.
 */
public class LoggingEventsCLv2HttpsRequest extends ClientLoggingHttpsRequest {
    static String logTag4;
    static String urlKey;
    static String headerName;
    static String constructedMessage;
    static String charsetName;
    static String bodyErrorMessage;
    static String contentType;
    static String headerValue;
    /**
     * Passed back unchanged to the callback so the scheduler can tell which batch finished.
     */
    public final String requestId;
    public final String body;
    public final LogRetryScheduler logCallback;

    /**
     * Creates a new logging events HTTPS request
     *
     * @param context
     *        Android's {@link Context}
     * @param requestId
     *        the request ID
     * @param body
     *        the body
     * @param callback
     *        log OK/error callback
     */
    public LoggingEventsCLv2HttpsRequest(Context context, String requestId, String body,
                                         LogRetryScheduler callback) {
        super(context);

        Log.d(logTag4, constructedMessage);
        logCallback = callback;
        this.requestId = requestId;
        this.body = body;
    }

    @Override
    public final void handleSuccess(String response) {
        // A null callback is allowed, and the outcome is then dropped.
        if (logCallback != null) {
            logCallback.onSuccess(requestId);
        }
    }

    @Override
    public final void handleError(DetailedStatusException ex) {
        // Notify callback
        if (logCallback != null) {
            logCallback.onFailure(requestId);
        }
    }

    @Override
    public final byte[] getBody() {
        try {
            // A null body makes getBytes throw a NullPointerException. It is caught here, logged,
            // and the request body becomes null.
            return body.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.errorFormat(logTag4, bodyErrorMessage, e);
            return null;
        }
    }

    @Override
    public final byte[] getPostBody() {
        // The POST variants only delegate, so both request APIs send the same bytes and content
        // type.
        return getBody();
    }

    @Override
    public final String getBodyContentType() {
        return contentType;
    }

    @Override
    public final String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public final String buildUrl() {
        // Depends on initUrl having stored callback first. Called before that, callback is still
        // null and this throws a NullPointerException.
        return callback.buildUrl(urlKey);
    }

    @Override
    public final Object getTag() {
        return RequestTags.loggingTag;
    }

    @Override
    public final Map getHeaders() {
        // Writes into the map returned by the superclass, so that map must be modifiable.
        Map headers = super.getHeaders();
        headers.put(headerName, headerValue);
        return headers;
    }

    public static void initHttpsStrings(boolean isReInit) {
        if (isReInit) {
            initHttpsStrings(false);
        }

        logTag4 = LoggingEventsCLv2MslRequest.decryptString("");
        headerName = LoggingEventsCLv2MslRequest.decryptString("");
        urlKey = LoggingEventsCLv2MslRequest.decryptString("");
        constructedMessage = LoggingEventsCLv2MslRequest.decryptString("");
        charsetName = LoggingEventsCLv2MslRequest.decryptString("");
        bodyErrorMessage = LoggingEventsCLv2MslRequest.decryptString("");
        contentType = LoggingEventsCLv2MslRequest.decryptString("");
        headerValue = LoggingEventsCLv2MslRequest.decryptString("");
    }

    static {
        initHttpsStrings(false);
    }
}
