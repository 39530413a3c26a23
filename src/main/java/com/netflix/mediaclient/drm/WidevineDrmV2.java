package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

/** The Widevine MediaDrm of Android 9 (API 28) and later, where MediaDrm has close(). */
public class WidevineDrmV2 extends WidevineDrmV1 {
    public WidevineDrmV2(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    @Override
    public void close() {
        mediaDrm.close();
    }
}
