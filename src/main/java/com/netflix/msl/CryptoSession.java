package com.netflix.msl;

/** A DRM session that MSL keys live in: its session id and, once keys are stored, their key set id. */
public final class CryptoSession {
    public byte[] sessionId;
    public byte[] keySetId;

    public CryptoSession(byte[] sessionId, byte[] keySetId) {
        this.sessionId = sessionId;
        this.keySetId = keySetId;
    }
}
