/*
 * Base checked exception for MSL failures. Each constructor takes an MslError, builds the message
 * from its text plus optional details, passes on any cause, and keeps the error for getError.
 * Entity authentication data can be attached afterwards, and only the first non-null value is
 * kept.
 */
package com.netflix.msl;

import com.netflix.msl.entityauth.EntityAuthenticationData;

/** An MSL failure carrying its {@link MslError}, and the entity authentication data involved if known. */
public class MslException extends Exception {
    private static final long serialVersionUID = 1L;

    public MslException(final MslError error) {
        super(error.getMessage());
        this.error = error;
    }

    public MslException(final MslError error, final String details) {
        // With details "bad key", ENTITY_NOT_FOUND gives the message "Entity not recognized. [bad
        // key]"; a null error throws NullPointerException here.
        super(error.getMessage() + " [" + details + "]");
        this.error = error;
    }

    public MslException(final MslError error, final String details, final Throwable cause) {
        super(error.getMessage() + " [" + details + "]", cause);
        this.error = error;
    }

    public MslException(final MslError error, final Throwable cause) {
        super(error.getMessage(), cause);
        this.error = error;
    }

    public MslError getError() {
        return error;
    }

    public EntityAuthenticationData getEntityAuthenticationData() {
        return entityAuthData;
    }

    public MslException setEntityAuthenticationData(final EntityAuthenticationData entityAuthData) {
        // Later calls leave a stored value unchanged, and returning this lets callers write throw
        // e.setEntityAuthenticationData(d).
        if (this.entityAuthData == null) this.entityAuthData = entityAuthData;
        return this;
    }

    private final MslError error;
    private EntityAuthenticationData entityAuthData;
}
