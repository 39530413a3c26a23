package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Base of the status results ({@link StatusCodeException}, {@link DetailedStatusException}).
 */
public abstract class ActionResult implements Status {
    public StatusCode statusCode;

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }
}
