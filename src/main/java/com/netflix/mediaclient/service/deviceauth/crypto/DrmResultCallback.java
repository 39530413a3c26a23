package com.netflix.mediaclient.service.deviceauth.crypto;

/** The answer of a DRM server exchange (CryptoRequestTask): the response bytes, or a refusal. */
public interface DrmResultCallback {
    /** The server refused the request (HTTP 400). */
    void onFailure();

    /** The server's answer; null when none came. */
    void onResponse(byte[] response);
}
