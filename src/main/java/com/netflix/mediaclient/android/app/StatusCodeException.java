/*
 * Holds just a status code and answers getMessage with null and isRetryable with false; unlike
 * DetailedStatusException, its constructor accepts a null code.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Result that carries only a status code, with no message and no retry.
 */
public final class StatusCodeException extends ActionResult {
    static String toStringPrefix;

    static {
        initStrings(false);
    }

    public StatusCodeException(final StatusCode statusCode) {
        // No null check, so toString can print the prefix followed by null.
        this.statusCode = statusCode;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final String toString() {
        return StatusCodeException.toStringPrefix + this.statusCode;
    }

    public static void initStrings(boolean recurse) {
        if (recurse) {
            initStrings(false);
        }
        // Uses DetailedStatusException's decoder, which loads that class and builds its table if
        // needed.
        StatusCodeException.toStringPrefix = DetailedStatusException.decodeString("");
    }
}
