package com.netflix.msl.client.error;

/** The DRM engine refused the MSL key response. */
public class ProvideKeyResponseFailedException extends Exception {
    public ProvideKeyResponseFailedException(String message) {
        super(message);
    }

    public ProvideKeyResponseFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
