package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

/** The Widevine MediaDrm of devices before Android 9 (API 28): released with release(). */
public class WidevineDrmV1 extends MediaDrmWrapper {
    public WidevineDrmV1(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    /** Readies the engine for use; the MediaDrm itself is made by the constructor. */
    public void open() {
    }
}
