/*
 * A checked MslException subtype for crypto failures, thrown for instance when HMAC signing fails;
 * its four constructors hand their arguments unchanged to the matching MslException constructor,
 * which builds the message.
 */
package com.netflix.msl;

/** An MSL failure of its kind (see {@link MslException}). */
public class MslCryptoException extends MslException {
    private static final long serialVersionUID = 1L;

    public MslCryptoException(final MslError error) {
        super(error);
    }

    public MslCryptoException(final MslError error, final String details) {
        super(error, details);
    }

    public MslCryptoException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }

    public MslCryptoException(final MslError error, final Throwable cause) {
        super(error, cause);
    }
}
