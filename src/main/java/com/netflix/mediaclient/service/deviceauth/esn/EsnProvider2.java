/*
 * Builds the device's ESN from a generator object that holds the device model, the identity bytes
 * and the base ESN, then publishes the result. The constructor makes the generator from the app
 * identity bytes, the provider number and the key data. computeEsn then fills the generator's
 * fields in a fixed order: model token, hash input, ESN, hash JSON, device details and template.
 * It saves the new ESN and the hash JSON to shared preferences and sets the logging context and
 * DeviceUtil's ESN. The algorithm, key, tag and message strings come from static fields that are
 * filled when the class loads.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineDrmInfo;
import com.netflix.mediaclient.util.ByteUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.nfgsdk.internal.SdkConfig;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EsnProvider2 {

    public final Context context;

    /**
     * computeEsn both reads and writes the fields of this generator and returns this same object,
     * so callers get every result through its fields.
     */
    public final WidevineEsnGenerator state;

    public EsnProvider2(
            final Context context,
            final int provider,
            final WidevineDrmInfo keyData) {

        this.context = context;

        // The identity string comes from SdkConfig through the application context, not the
        // context passed in. String.getBytes() encodes it in the platform's default charset.
        this.state = new WidevineEsnGenerator(
                SdkConfig
                        .getInstance(context.getApplicationContext())
                        .getAppIdentity()
                        .getBytes(),
                provider,
                keyData);
    }

    /**
     * The device's ESN: the prefix, the device's model token, the separator, '0' and the HMAC of
     * the generator's identity bytes (their hex when the MAC can't be made). It is stored with the
     * hash paired to the generator's base ESN, set as the CL logging context and as the ESN the
     * platform hands out (EsnBase.getEsn).
     */
    public final WidevineEsnGenerator computeEsn() {
        final WidevineEsnGenerator state = this.state;
        final Context context = this.context;

        state.modelToken = EsnUtils.sanitize(state.deviceModel);
        final byte[] input = state.hashInput = state.identityBytes;
        if (Log.enabled) {
            Log.debug(logTag, hashLogPrefix + ByteUtil.toHex(state.hashInput));
            Log.debug(logTag, debugMessage);
        }

        // HMAC of the identity bytes; on failure the raw bytes are used as hex instead.
        String hash;
        try {
            final Mac mac = Mac.getInstance(macAlgorithm);
            // The key bytes are macKey encoded with charsetName. An unknown algorithm or charset
            // throws here and lands in the catch below, the same as a failed init or doFinal.
            mac.init(new SecretKeySpec(macKey.getBytes(charsetName), macAlgorithm));
            hash = ByteUtil.toHex(mac.doFinal(input));
        } catch (final Throwable error) {
            final Object[] formatArgs = { error };
            Log.errorFormat(logTag, errorMessage, formatArgs);
            hash = ByteUtil.toHex(state.hashInput);
        }

        // The hash is sanitized once, so the ESN and the stored pair carry the same text.
        final String sanitizedHash = EsnUtils.sanitize(hash);
        final StringBuilder builder = new StringBuilder();
        final String prefix = EsnUtils.prefix;
        builder.append(prefix);
        builder.append(state.modelToken).append(EsnUtils.separator);
        // The ESN is assigned to the generator inside the log-argument expression, so this line
        // both sets state.esn and logs it. For example, prefix "P", token "M", separator "-" and
        // hash "ab" give "PM-0ab".
        final Object[] esnArgs = { state.esn = builder.append('0').append(sanitizedHash).toString() };
        Log.debugFormat(logTag, esnLogMessage, esnArgs);

        // The stored pair links the generator's base ESN, not the newly built ESN, to the
        // sanitized hash.
        state.esnHashJson = EsnJsonUtil.toJson(new EsnHashPair(state.baseEsn, sanitizedHash));
        state.deviceDetails = EsnUtils.readDeviceDetails();
        if (Log.enabled) {
            Log.debug(logTag, cachedEsnLogPrefix + state.deviceDetails + "");
        }

        // Second string: the prefix, esnPrefix, the device info the generator appends, then
        // esnSuffix.
        final StringBuilder template = new StringBuilder(prefix);
        template.append(esnPrefix);
        state.appendDeviceInfo(template);
        if ((state.esnTemplate = template.append(esnSuffix).toString()).endsWith("")) {
            final int end = state.esnTemplate.lastIndexOf("") + 1;
            // Cut after the template's last marker; a blank marker, found at the end, cuts nothing.
            if (end > 0 && end <= state.esnTemplate.length()) {
                state.esnTemplate = state.esnTemplate.substring(0, end);
            }
        }

        // The ESN saved by an earlier run is read before it is overwritten. previousEsn gets the
        // old value, or null on a first run, and the new ESN is kept for the next run.
        state.previousEsn = PrefsUtils.getString2(context, esnPrefKey, null);
        PrefsUtils.putString(context, esnPrefKey, state.esn);
        Logger.INSTANCE.addContext(new Esn(state.esn));
        // Locking on DeviceUtil.class makes esn and esnLoaded change together for any reader that
        // takes the same lock.
        synchronized (DeviceUtil.class) {
            DeviceUtil.esn = state.esn;
            DeviceUtil.esnLoaded = true;
        }
        PrefsUtils.getString2(context, esnHashPrefKey, null);
        // The hash JSON is saved under its own key, after the ESN has been published.
        PrefsUtils.putString(context, esnHashPrefKey, state.esnHashJson);
        Log.debugFormat(packageLogTag, packageLogMessage, this.context.getPackageName(), this.state.esn);
        return this.state;
    }

    static String esnPrefix;
    static String packageLogTag;
    static String macAlgorithm;
    static String charsetName;
    static String macKey;
    static String packageLogMessage;
    static String esnHashPrefKey;
    static String esnSuffix;
    static String errorMessage;
    static String esnLogMessage;
    static String logTag;
    static String hashLogPrefix;
    static String esnPrefKey;
    static String debugMessage;
    static String cachedEsnLogPrefix;
    static {
        initStrings(false);
    }
    /**
     * Fills every tag, key and message field from the decoder. Passing true only runs the same
     * assignments once more beforehand, so the end state is the same.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        esnPrefix = WidevinePluginBadStateException.decodeString("");
        packageLogTag = WidevinePluginBadStateException.decodeString("");
        macAlgorithm = WidevinePluginBadStateException.decodeString("");
        charsetName = WidevinePluginBadStateException.decodeString("");
        macKey = WidevinePluginBadStateException.decodeString("");
        packageLogMessage = WidevinePluginBadStateException.decodeString("");
        esnHashPrefKey = WidevinePluginBadStateException.decodeString("");
        esnSuffix = WidevinePluginBadStateException.decodeString("");
        errorMessage = WidevinePluginBadStateException.decodeString("");
        esnLogMessage = WidevinePluginBadStateException.decodeString("");
        logTag = WidevinePluginBadStateException.decodeString("");
        hashLogPrefix = WidevinePluginBadStateException.decodeString("");
        esnPrefKey = WidevinePluginBadStateException.decodeString("");
        debugMessage = WidevinePluginBadStateException.decodeString("");
        cachedEsnLogPrefix = WidevinePluginBadStateException.decodeString("");
    }
    
}
