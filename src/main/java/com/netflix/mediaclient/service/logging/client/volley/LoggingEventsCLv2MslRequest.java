/*
 * Sends a batch of client logging events through the MSL client and reports success or failure by
 * request ID to a LogRetryScheduler. The constructor stores the ID, body and extra headers and
 * then calls buildHeaders. buildHeaders starts from the superclass headers, sets the content type
 * and copies the extra headers over them. The body text reaches the superclass through
 * getRequestBody, and sendMslRequest hands the prepared bytes, headers and credentials to
 * mslClient.logCLv2Request. The class also holds decryptString, which the other logging request
 * classes here use to fill their static strings.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.DetailedStatusException;
import com.netflix.mediaclient.net.RequestTags;
import com.netflix.mediaclient.service.logging.LogRetryScheduler;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.network.NetworkResponse;
import com.netflix.msl.userauth.UserAuthenticationData;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Request class for MSL-encrypted logging.
 */
class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest<String> {
    static String logTag5;
    static String contentTypeHeaderName;
    static String contentType;
    public static char[] xorKeyTable; // will be initialized in decryptString upon first call
    static String bodyLogPrefix;
    static String constructedMessage;
    public final LogRetryScheduler logCallback;
    public final Map extraHeaders;
    public final String requestId2;
    public final String body2;

    /**
     * Constructs a new Remote logging Request.
     *
     * @param requestId
     *        the request ID
     * @param body
     *        Body of the HTTP POST request
     * @param extraHeaders
     *        extra headers
     * @param callback
     *        log OK/error callback
     */
    public LoggingEventsCLv2MslRequest(String requestId, String body, Map extraHeaders,
            LogRetryScheduler callback) {
        Log.d(logTag5, constructedMessage);
        logCallback = callback;
        this.requestId2 = requestId;
        this.body2 = body;
        this.extraHeaders = extraHeaders;
        // Called only after extraHeaders is assigned, because buildHeaders reads that field.
        buildHeaders();
    }

    @Override
    public final void onResponse(Object response) {
        if (logCallback != null) {
            logCallback.onSuccess(requestId2);
        }
    }

    @Override
    public final void consumeResponseData(byte[] data) {
        // The string is built only when logging is on, and new String(data) decodes with the
        // platform default charset.
        if (Log.loggingEnabled) {
            String body = new String(data);
            Log.v(logTag5, bodyLogPrefix + body);
        }
    }

    @Override
    public final void onError(DetailedStatusException ex) {
        // Notify callback
        if (logCallback != null) {
            logCallback.onFailure(requestId2);
        }
    }

    @Override
    public final Map buildHeaders() {
        Map headers = super.buildHeaders();
        headers.put(contentTypeHeaderName, contentType);
        // Extra headers are copied after the content type, so an extra header with the same name
        // replaces it.
        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            Set<String> keys = extraHeaders.keySet();
            for (String key : keys) {
                // Each value is cast to String, so a non-String value throws ClassCastException.
                headers.put(key, (String) extraHeaders.get(key));
            }
        }
        return headers;
    }

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public final String getRequestBody() {
        return body2;
    }

    @Override
    public final NetworkResponse sendMslRequest(byte[] body, Map headers, String identity,
            UserAuthenticationData credentials) throws MslErrorException,
            MslException, IOException {
        return mslClient.logCLv2Request(body, headers, identity, credentials,
                getRequestAnnotations());
    }

    @Override
    public final String getBodyContentType() {
        return contentType;
    }

    @Override
    public final Object getTag() {
        return RequestTags.loggingTag;
    }

    public static void initMslStrings(boolean isReInit) {
        if (isReInit) {
            initMslStrings(false);
        }

        logTag5 = LoggingEventsCLv2MslRequest.decryptString("");
        contentTypeHeaderName = LoggingEventsCLv2MslRequest.decryptString("");
        contentType = LoggingEventsCLv2MslRequest.decryptString("");
        bodyLogPrefix = LoggingEventsCLv2MslRequest.decryptString("");
        constructedMessage = LoggingEventsCLv2MslRequest.decryptString("");
    }

    /**
     * Decrypts given string to expected value
     * (obfuscation)
     * @param key Encrypted string to decrypt
     * @return Decrypted string
     */
    public static String decryptString(String key) {
        // The table has 0x7fff entries. Each entry lies between 0 and 62, because x and i are
        // never negative and the sum is taken % 0x3f.
        if (xorKeyTable == null) {
            int x = 3;
            // allocate key table on first use
            xorKeyTable = new char[0x7fff];

            // do the table allocation
            for (int i = 0; i < 0x7fff; i++) {
                x = (x + (x ^ i) + 0x78)  % 0x3f;
                xorKeyTable[i] = (char) x;
            }
        }

        // Each output char is the input char XORed with the table entry at the same index, so
        // running the routine on its own output gives back the input. Input longer than 0x7fff
        // chars runs past the table and throws ArrayIndexOutOfBoundsException.
        char[] keyArray = new char[key.length()];
        char[] inputArray = key.toCharArray();

        // do simple xor
        for (int i = 0; i < key.length(); i++) {
            keyArray[i] += (char) (inputArray[i] ^ xorKeyTable[i]);
        }
        return new String(keyArray);
    }

    static {
        // Runs at class load, so the strings are set before any constructor logs with them.
        initMslStrings(false);
    }
}
