package com.netflix.mediaclient.service.deviceauth.esn;

/** The ESN's prefix and separator, the characters an ESN holds, and the device's name. */
final class EsnUtils {
    /** The ESN's prefix. */
    static final String prefix = EsnBase.defaultPrefix;

    /** Between the ESN's model token and its '0' and hash; a hidden string. */
    static final String separator = WidevinePluginBadStateException.decode("");

    private EsnUtils() {
    }

    /** Upper-cased, with '=' for each character an ESN can't hold (all but A-Z, 0-9, '-', '='). */
    static String sanitize(String value) {
        return EsnBase.sanitize(value);
    }

    /** The device's manufacturer and model, as the ESN names the device. */
    static String readDeviceDetails() {
        return EsnBase.buildDeviceName();
    }
}
