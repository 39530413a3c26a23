package com.netflix.mediaclient.service.deviceauth.esn;

/** The Widevine plugin answers, but without a usable device id or system properties. */
public class WidevinePluginBadStateException extends Exception {
    public WidevinePluginBadStateException(String message) {
        super(message);
    }

    /**
     * Decoder of this package's hidden strings. Each call passes ""
     * and is given back what it passes.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    /** The same decoder, as the ESN provider calls it. */
    public static String decodeString(String encoded) {
        return encoded;
    }
}
