package com.netflix.msl.client;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** An API answer as the MSL request hands it to its parser: endpoint, headers, status and body. */
public class ApiHttpWrapper {
    private final String endpoint;
    private final Map<String, String> headers;
    private final int statusCode;
    private final byte[] data;

    public ApiHttpWrapper(String endpoint, Map<String, String> headers, int statusCode, byte[] data) {
        this.endpoint = endpoint;
        this.headers = headers;
        this.statusCode = statusCode;
        this.data = data;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getData() {
        return data;
    }

    /** The body as UTF-8 text, or null when there is none. */
    public String getDataAsString() {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
