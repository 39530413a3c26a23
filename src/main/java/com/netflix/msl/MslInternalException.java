package com.netflix.msl;

/** A programming error inside the MSL client (unchecked). */
public class MslInternalException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public MslInternalException(final String message) {
        super(message);
    }

    public MslInternalException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
