package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineDrmInfo;
import com.netflix.mediaclient.util.ByteUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.DeviceUtil;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EsnProvider2 {

    public final Context context;

    public final WidevineEsnGenerator state;

    public EsnProvider2(
            final Context context,
            final int provider,
            final WidevineDrmInfo keyData) {

        this.context = context;

        // The app's identity (its package name) goes into the ESN's DRM data.
        this.state = new WidevineEsnGenerator(
                context.getApplicationContext().getPackageName().getBytes(),
                provider,
                keyData);
    }

    /**
     * The ESN the generator built (from the crypto type, the device's manufacturer and model and
     * its Widevine id) becomes the device's: stored, set as the CL logging context and as the ESN
     * the platform hands out (EsnBase.getEsn).
     */
    public final WidevineEsnGenerator computeEsn() {
        final WidevineEsnGenerator state = this.state;
        final Context context = this.context;
        Log.debugFormat(logTag, esnLogMessage, state.esn);
        PrefsUtils.putString(context, esnPrefKey, state.esn);
        Logger.INSTANCE.addContext(new Esn(state.esn));
        synchronized (DeviceUtil.class) {
            DeviceUtil.esn = state.esn;
            DeviceUtil.esnLoaded = true;
        }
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
