/*
 * Subclasses the served Volley response so the fork's code can take its own type. Each constructor
 * forwards to the matching served one. from converts a served response by copying its status,
 * body, not-modified flag, network time and full header list into a new instance.
 */
package com.netflix.android.volley;

import java.util.List;
import java.util.Map;

/** The fork's name for the served Volley response. */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        super(statusCode, data, headers, notModified);
    }

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        super(statusCode, data, headers, notModified, networkTimeMs);
    }

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<com.android.volley.Header> allHeaders) {
        super(statusCode, data, notModified, networkTimeMs, allHeaders);
    }

    public NetworkResponse(byte[] data) {
        super(data);
    }

    /** The served response as the fork's type (the same object if it is one). */
    public static NetworkResponse from(com.android.volley.NetworkResponse response) {
        // Null, and a response already of this type, are returned as they are, so converting twice
        // yields the same object.
        if (response == null || response instanceof NetworkResponse) {
            return (NetworkResponse) response;
        }
        return new NetworkResponse(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
