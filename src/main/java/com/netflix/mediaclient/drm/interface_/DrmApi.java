package com.netflix.mediaclient.drm.interface_;

import java.util.UUID;

/** DRM system ids. */
public final class DrmApi {
    private DrmApi() {
    }

    /** The Widevine system id (the common DASH-IF/CENC identifier). */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
