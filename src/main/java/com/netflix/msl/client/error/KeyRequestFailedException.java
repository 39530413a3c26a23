package com.netflix.msl.client.error;

/** The DRM engine could not make the MSL key request. */
public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(String message) {
        super(message);
    }

    public KeyRequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
