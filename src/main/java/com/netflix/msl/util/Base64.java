/*
 * Static wrappers over java.util.Base64's standard alphabet with padding. decode throws
 * IllegalArgumentException on invalid input, not a checked exception.
 */
package com.netflix.msl.util;

/** Standard Base64 (java.util.Base64). */
public final class Base64 {
    private Base64() {
    }

    public static String encode(final byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(final String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
