package com.netflix.msl.keyx;

import com.netflix.msl.CryptoSession;

/** Widevine key exchange request data: the DRM key request made in a crypto session. */
public final class WidevineKeyRequestData {
    public final CryptoSession cryptoSession;
    public final byte[] keyRequest;

    public WidevineKeyRequestData(CryptoSession cryptoSession, byte[] keyRequest) {
        this.cryptoSession = cryptoSession;
        this.keyRequest = keyRequest;
    }

    public CryptoSession getCryptoSession() {
        return cryptoSession;
    }

    public byte[] getKeyRequest() {
        return keyRequest;
    }
}
