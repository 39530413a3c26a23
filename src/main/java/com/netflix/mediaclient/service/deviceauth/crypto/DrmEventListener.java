package com.netflix.mediaclient.service.deviceauth.crypto;

/** Receives the DRM engine's events (key required, key expired, provisioning required...). */
public interface DrmEventListener {
    void onEvent(byte[] sessionId, int event, int extra, byte[] data);
}
