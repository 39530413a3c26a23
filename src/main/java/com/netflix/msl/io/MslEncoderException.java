package com.netflix.msl.io;

/** A value could not be read from or written to an MSL encoding. */
public class MslEncoderException extends Exception {
    private static final long serialVersionUID = 1L;

    public MslEncoderException(final String message) {
        super(message);
    }

    public MslEncoderException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
