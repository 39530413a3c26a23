package com.netflix.mediaclient.drm.interface_;

/** A DRM engine instance that can be released. */
public interface IMediaDrm {
    void close();
}
