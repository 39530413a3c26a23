package com.netflix.mediaclient.drm.interface_;

/** DRM schemes the client opens sessions for. */
public enum DrmScheme {
    widevine
}
