/*
 * A checked MslException subtype with no state or behaviour of its own. Its four constructors
 * mirror MslException's, forwarding the MslError and optional details and cause, so catch sites
 * can single out this type.
 */
package com.netflix.msl;

/** An MSL failure of its kind (see {@link MslException}). */
public class MslKeyExchangeException extends MslException {
    private static final long serialVersionUID = 1L;

    public MslKeyExchangeException(final MslError error) {
        super(error);
    }

    public MslKeyExchangeException(final MslError error, final String details) {
        super(error, details);
    }

    public MslKeyExchangeException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }

    public MslKeyExchangeException(final MslError error, final Throwable cause) {
        super(error, cause);
    }
}
