package com.netflix.mediaclient.service.deviceauth.crypto;

/** Fixed values of the Widevine key requests. */
final class DrmConstants {
    /** The init data of the MSL key request: empty. */
    static final byte[] requestData = new byte[0];

    private DrmConstants() {
    }
}
