package com.netflix.mediaclient.drm.interface_;

/** A DRM key request: the opaque request bytes to send to the license server. */
public interface IKeyRequest {
    byte[] getData();
}
