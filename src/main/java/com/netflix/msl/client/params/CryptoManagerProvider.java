/*
 * The MSL client's interface to the DRM crypto layer. A key response is loaded with
 * updateKeyResponse to produce a CryptoSession, and that session plus a KeyId then drive encrypt,
 * decrypt, sign and verify. AppbootMslClient uses updateKeyResponse and sign.
 */
package com.netflix.msl.client.params;

import com.netflix.msl.CryptoSession;
import com.netflix.msl.KeyId;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.keyx.WidevineKeyRequestData;

/** The MSL client's access to DRM crypto sessions: key exchange and crypto with the session keys. */
public interface CryptoManagerProvider {
    void init();

    void suspend();

    boolean isSuspended();

    void restore();

    CryptoSession restoreCryptoSession(KeyId keyId) throws RestoreKeyFailedException;

    WidevineKeyRequestData getKeyRequestData();

    /**
     * AppbootMslClient passes the HMAC key id it held before as currentKeyId (null on the first
     * exchange) and the new encryption key id as newKeyId.
     */
    CryptoSession updateKeyResponse(WidevineKeyRequestData keyRequestData, byte[] keyResponseData, KeyId currentKeyId, KeyId newKeyId);

    void releaseCryptoSession(CryptoSession cryptoSession);

    byte[] decrypt(CryptoSession cryptoSession, KeyId keyId, byte[] data, byte[] iv);

    byte[] encrypt(CryptoSession cryptoSession, KeyId keyId, byte[] data, byte[] iv);

    byte[] sign(CryptoSession cryptoSession, KeyId keyId, byte[] data);

    boolean verify(CryptoSession cryptoSession, KeyId keyId, byte[] data, byte[] signature);

    String name();
}
