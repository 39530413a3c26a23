package com.netflix.mediaclient.service.deviceauth.crypto;

/** A DRM provisioning failure, reported with its status code (ProvisionResponseHandler). */
public class DrmError extends Exception {
    public DrmError(String message) {
        super(message);
    }

    public DrmError(String message, Throwable cause) {
        super(message, cause);
    }
}
