/*
 * Holds a required status code plus a message, a retry flag and a cause that callers set on the
 * public fields directly, and answers getMessage, isRetryable and toString from them. It also owns
 * decodeString, which this class, ActivityTracker and StatusCodeException call from their
 * initStrings to fill their static text fields.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Result that carries a non-null status code together with a message and a retry flag.
 */
public final class DetailedStatusException extends ActionResult {
    /**
     * Built on the first decodeString call and reused by every later call; null until then.
     */
    public static char[] decodeTable;
    static String nullStatusMessage;
    static String toStringPrefix;

    /**
     * The constructor leaves these as null and false; only direct assignment sets them.
     */
    public String message;
    public boolean retryable;
    /** The error this status was made from, if any. */
    public Throwable cause;

    static {
        initStrings(false);
    }

    public DetailedStatusException(final StatusCode statusCode) {
        // A null code throws IllegalArgumentException, so every instance has a status code.
        if (statusCode != null) {
            this.statusCode = statusCode;
            return;
        }
        throw new IllegalArgumentException(DetailedStatusException.nullStatusMessage);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean isRetryable() {
        return this.retryable;
    }

    @Override
    public final String toString() {
        return DetailedStatusException.toStringPrefix + this.statusCode;
    }

    /**
     * With recurse true the two fields are assigned twice; the result is the same, since the table
     * and the decoding depend only on the input.
     */
    public static void initStrings(boolean recurse) {
        if (recurse) {
            initStrings(false);
        }
        DetailedStatusException.nullStatusMessage = decodeString("");
        DetailedStatusException.toStringPrefix = decodeString("");
    }

    /**
     * Decodes an obfuscated string by XOR with a lazily generated table.
     */
    public static String decodeString(String encoded) {
        // Each entry falls in 0 to 62, because n stays non-negative and is reduced modulo 63; the
        // table depends only on i, so it is identical on every run.
        if (DetailedStatusException.decodeTable == null) {
            DetailedStatusException.decodeTable = new char[32767];
            int n = 3;
            for (int i = 0; i < 32767; ++i) {
                n = (n + (n ^ i) + 37) % 63;
                DetailedStatusException.decodeTable[i] = (char)n;
            }
        }
        // Output char j is input char j XOR table entry j; the array starts zeroed, so += acts as
        // plain assignment, and applying the function to its own output gives back the input.
        // Inputs longer than 32767 chars throw ArrayIndexOutOfBoundsException, and a null input
        // throws NullPointerException.
        final char[] decoded = new char[encoded.length()];
        final char[] input = encoded.toCharArray();
        for (int j = 0; j < encoded.length(); ++j) {
            decoded[j] += (char)(input[j] ^ DetailedStatusException.decodeTable[j]);
        }
        return new String(decoded);
    }
}
