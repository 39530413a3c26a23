/*
 * Opens a Widevine MediaDrm session, reads one string property into deviceId and one byte-array
 * property into propertyBytes, then closes the session and rejects values that look unusable.
 * loadDrmProperties must run before the fields are read, because both stay null until then;
 * WidevineEsnGenerator's constructor reads them afterwards. SystemClock.elapsedRealtime times each
 * read and the whole call, and the times are logged. Log text and the two property keys are static
 * strings set by initStrings from the static initializer.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.WidevineDrmV1;
import com.netflix.mediaclient.drm.WidevineDrmV2;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.mediaclient.drm.interface_.DrmApi;
import com.netflix.mediaclient.util.StringUtils2;

import java.util.UUID;

/*
 * Reads the Widevine device id string and a byte array property from MediaDrm and validates them.
 */
public final class WidevineDrmInfo {
    static String emptyDeviceIdValue;
    static String missingDeviceIdMessage;
    static String drmLogTag;
    static String bytePropertyKey;
    static String drmTag;
    static String byteReadTimeMessage;
    static String stringReadTimeMessage;
    static String missingPropertyBytesMessage;
    static String totalTimeMessage;
    static String unsupportedSchemeMessage;
    static String schemeCheckErrorMessage;
    static String createMessage;
    static String deviceIdKey;
    static String badStateMessage;
    public byte[] propertyBytes;
    public String deviceId;

    static {
        initStrings(false);
    }

    public final void loadDrmProperties() throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
        // Any exception from the support check, including the one thrown for an unsupported
        // scheme, leaves as WidevineNotSupportedException, so callers see one type for both cases.
        try {
            if (!MediaDrm.isCryptoSchemeSupported(DrmApi.WIDEVINE_UUID)) {
                throw new WidevineNotSupportedException(unsupportedSchemeMessage);
            }
        } catch (Exception e) {
            throw new WidevineNotSupportedException(schemeCheckErrorMessage);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        WidevineDrmV1 widevineDrm;
        UUID uuid = DrmApi.WIDEVINE_UUID;
        // API level 28 and above gets WidevineDrmV2. It is held in a WidevineDrmV1 variable, so V2
        // is a subtype and the calls below serve both.
        if (DeviceUtil.getSdkVersion() < 28) {
            widevineDrm = new WidevineDrmV1(uuid);
        } else {
            widevineDrm = new WidevineDrmV2(uuid);
        }
        Log.debug(drmTag, createMessage);
        // The session must be open before mediaDrm is queried below.
        widevineDrm.open();
        String deviceId = null;
        try {
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            deviceId = widevineDrm.mediaDrm.getPropertyString(deviceIdKey);
            Log.debugFormat(drmLogTag, stringReadTimeMessage, deviceId, Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime2));
        } catch (Throwable th) {
            // Any failure of the read, runtime errors included, is rethrown unchecked with the
            // original as its cause.
            throw new IllegalStateException(th);
        }
        this.deviceId = deviceId;
        byte[] propertyBytes = null;
        try {
            long elapsedRealtime3 = SystemClock.elapsedRealtime();
            propertyBytes = widevineDrm.mediaDrm.getPropertyByteArray(bytePropertyKey);
            Log.debugFormat(drmLogTag, byteReadTimeMessage, Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime3));
        } catch (Throwable th2) {
            throw new IllegalStateException(th2);
        }
        // Both fields are stored before validation, so after a bad-state exception they still hold
        // what the device returned.
        this.propertyBytes = propertyBytes;
        widevineDrm.close();
        Log.debugFormat(drmLogTag, totalTimeMessage, Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        // The checks run in order and the first failing one decides the message: a blank id, then
        // an empty byte array, then an id equal to emptyDeviceIdValue.
        if (StringUtils2.isBlank(this.deviceId)) {
            throw new WidevinePluginBadStateException(missingDeviceIdMessage);
        } else if (this.propertyBytes.length <= 0) {
            throw new WidevinePluginBadStateException(missingPropertyBytesMessage);
        } else if (emptyDeviceIdValue.equals(this.deviceId)) {
            throw new WidevinePluginBadStateException(badStateMessage);
        }
    }

    /**
     * Passing true runs the assignments through the nested false call and then once more; the
     * static initializer passes false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        stringReadTimeMessage = ConnectivityCheckTask.decodeString("");
        missingDeviceIdMessage = ConnectivityCheckTask.decodeString("");
        createMessage = ConnectivityCheckTask.decodeString("");
        byteReadTimeMessage = ConnectivityCheckTask.decodeString("");
        totalTimeMessage = ConnectivityCheckTask.decodeString("");
        unsupportedSchemeMessage = ConnectivityCheckTask.decodeString("");
        deviceIdKey = ConnectivityCheckTask.decodeString("");
        drmTag = ConnectivityCheckTask.decodeString("");
        emptyDeviceIdValue = ConnectivityCheckTask.decodeString("");
        bytePropertyKey = ConnectivityCheckTask.decodeString("");
        schemeCheckErrorMessage = ConnectivityCheckTask.decodeString("");
        missingPropertyBytesMessage = ConnectivityCheckTask.decodeString("");
        badStateMessage = ConnectivityCheckTask.decodeString("");
        drmLogTag = ConnectivityCheckTask.decodeString("");
    }
}
