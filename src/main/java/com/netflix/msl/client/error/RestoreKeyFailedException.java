package com.netflix.msl.client.error;

/** The MSL keys stored with the DRM engine could not be restored. */
public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message) {
        super(message);
    }

    public RestoreKeyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
