package com.netflix.mediaclient.drm.interface_;

/** A DRM provisioning request (posted to the provisioning server by the crypto request task). */
public interface IProvisionRequest extends DrmDevice {
}
