/*
 * Holds the four values of an MSL error response. They are set once in the constructor and only
 * read through getters, and toString prints all four, including the user message.
 */
package com.netflix.msl.msg;

/** The error header of an MSL response: the server's error code, internal code and messages. */
public class ErrorHeader {
    /**
     * No value is checked, so either string may be null, and toString then prints "null" for it.
     */
    public ErrorHeader(final int errorCode, final int internalCode, final String errorMessage, final String userMessage) {
        this.errorCode = errorCode;
        this.internalCode = internalCode;
        this.errorMessage = errorMessage;
        this.userMessage = userMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getInternalCode() {
        return internalCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public String toString() {
        return "ErrorHeader{errorCode=" + errorCode + ", internalCode=" + internalCode + ", errorMessage=" + errorMessage + ", userMessage=" + userMessage + "}";
    }

    private final int errorCode;
    private final int internalCode;
    private final String errorMessage;
    private final String userMessage;
}
