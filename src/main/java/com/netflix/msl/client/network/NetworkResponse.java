package com.netflix.msl.client.network;

import java.util.List;
import java.util.Map;

/** What an MSL request brought back: the unwrapped payload and the HTTP response headers. */
public class NetworkResponse {
    public final byte[] payload;
    public final Map<String, List<String>> headers;

    public NetworkResponse(byte[] payload, Map<String, List<String>> headers) {
        this.payload = payload;
        this.headers = headers;
    }
}
