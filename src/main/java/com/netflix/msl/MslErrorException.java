package com.netflix.msl;

import com.netflix.msl.msg.ErrorHeader;

/** The server answered an MSL request with an error header. */
public class MslErrorException extends Exception {
    private static final long serialVersionUID = 1L;

    public MslErrorException(final ErrorHeader errorHeader) {
        super(errorHeader == null ? null : errorHeader.getErrorMessage());
        this.errorHeader = errorHeader;
    }

    public ErrorHeader getErrorHeader() {
        return errorHeader;
    }

    private final ErrorHeader errorHeader;
}
