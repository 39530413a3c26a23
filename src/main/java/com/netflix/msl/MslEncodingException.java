/*
 * A checked MslException subtype with no behaviour of its own: its four constructors forward the
 * error, details and cause to MslException, which builds the message as the error's text plus
 * details in square brackets.
 */
package com.netflix.msl;

/** An MSL failure of its kind (see {@link MslException}). */
public class MslEncodingException extends MslException {
    private static final long serialVersionUID = 1L;

    public MslEncodingException(final MslError error) {
        super(error);
    }

    public MslEncodingException(final MslError error, final String details) {
        super(error, details);
    }

    public MslEncodingException(final MslError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }

    public MslEncodingException(final MslError error, final Throwable cause) {
        super(error, cause);
    }
}
