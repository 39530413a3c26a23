/*
 * Describes a platform call's result as a StatusCode, an optional message and a retry flag. The
 * default methods derive every other check from getStatusCode() and getMessage(), so
 * implementations supply only three accessors.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Outcome of a platform call: a {@link StatusCode} and, for detailed results, a message.
 */
public interface Status {
    StatusCode getStatusCode();

    String getMessage();

    boolean isRetryable();

    default StatusCode statusCode() {
        return getStatusCode();
    }

    default StatusCode getStatus() {
        return getStatusCode();
    }

    default boolean isSucceeded() {
        // A null status code counts as not succeeded, so isError() and isFailure() are true when
        // getStatusCode() returns null.
        return getStatusCode() != null && getStatusCode().isSucceeded();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default boolean isError() {
        return !isSucceeded();
    }

    default boolean isFailure() {
        return isError();
    }

    default boolean isNetworkError() {
        StatusCode code = getStatusCode();
        // Only the listed connectivity codes count here; a null code matches none of them, so it
        // is not a network error even though isError() is true.
        return code == StatusCode.NETWORK_ERROR || code == StatusCode.NO_CONNECTIVITY
                || code == StatusCode.NO_CONNECTION || code == StatusCode.NETWORK_UNAVAILABLE
                || code == StatusCode.SDK_NO_NETWORK || code == StatusCode.UNKNOWN_HOST
                || code == StatusCode.SOCKET_TIMEOUT || code == StatusCode.CONNECTION_FAILED
                || code == StatusCode.NOT_REACHABLE;
    }

    default boolean isDetailed() {
        // Detailed only means a message is present; an empty message still counts.
        return getMessage() != null;
    }
}
