package com.netflix.msl;

/** The device's ESN had to move to a new one, and there was no network to do it. */
public class EsnMigrationFailedNoNetworkException extends Exception {
    public EsnMigrationFailedNoNetworkException(String message) {
        super(message);
    }

    public EsnMigrationFailedNoNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
