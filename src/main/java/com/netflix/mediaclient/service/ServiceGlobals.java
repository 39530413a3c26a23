package com.netflix.mediaclient.service;

/**
 * Values the platform works out once and shares: the device name that ServiceUrlResolver builds.
 */
public final class ServiceGlobals {
    /** The device name (EsnBase.buildDeviceName), set when the service URL resolver is made. */
    public static String deviceName;

    private ServiceGlobals() {
    }
}
