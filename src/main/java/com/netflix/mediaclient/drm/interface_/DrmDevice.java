package com.netflix.mediaclient.drm.interface_;

/** The device side of a DRM server exchange: where to post, what to post, which device asks. */
public interface DrmDevice {
    String getServerUrl();

    byte[] getRequestData();

    String getDeviceId();
}
