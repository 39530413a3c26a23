package com.netflix.mediaclient.drm.interface_;

/** A DRM crypto session: encrypt, decrypt, sign and verify with the session's keys by key id. */
public interface ICryptoSession {
    byte[] encrypt(byte[] keyId, byte[] input, byte[] iv);

    byte[] decrypt(byte[] keyId, byte[] data, byte[] iv);

    byte[] sign(byte[] keyId, byte[] content);

    boolean verify(byte[] keyId, byte[] message, byte[] signature);
}
