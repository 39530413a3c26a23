/*
 * A checked MslException subtype whose constructors forward unchanged to MslException. It differs
 * only in overriding setEntityAuthenticationData to return its own type, so a throw site can chain
 * the call and still throw this type.
 */
package com.netflix.msl;

import com.netflix.msl.entityauth.EntityAuthenticationData;

/** Entity authentication failed (see {@link MslException}). */
public class MslEntityAuthException extends MslException {
    private static final long serialVersionUID = 1L;

    public MslEntityAuthException(final MslError error) {
        super(error);
    }

    public MslEntityAuthException(final MslError error, final String details) {
        super(error, details);
    }

    public MslEntityAuthException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }

    public MslEntityAuthException(final MslError error, final Throwable cause) {
        super(error, cause);
    }

    /**
     * Covariant return: the parent still keeps only the first non-null data it is given, then this
     * returns itself.
     */
    @Override
    public MslEntityAuthException setEntityAuthenticationData(final EntityAuthenticationData entityAuthData) {
        super.setEntityAuthenticationData(entityAuthData);
        return this;
    }
}
