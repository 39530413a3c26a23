/*
 * The constructor does all the work. It takes the Widevine id and byte property from a loaded
 * WidevineDrmInfo, may append extra bytes to the property to form drmData, and assembles the ESN
 * string. The ESN is esnPrefix, then a suffix chosen by cryptoType, then esnSuffix, then the
 * sanitized manufacturer-and-model token, then the device id. The token is the first five
 * manufacturer characters, after short names are padded, followed by the model cut to 45
 * characters and trimmed, with invalidCharPattern matches replaced in both. Text fragments come
 * from static strings set by initStrings.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.os.Build;

import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.games.progression.stats.StatsLogHelper;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineDrmInfo;
import com.netflix.mediaclient.util.ByteUtil;
import com.netflix.mediaclient.util.StringUtils2;

/*
 * Builds the ESN from the crypto type, the device's manufacturer and model and the Widevine
 * device id.
 */
public final class WidevineEsnGenerator extends EsnBase {
    static String manufacturerPadding;
    static String esnSuffix;
    static String type6Suffix;
    static String type7Suffix;
    static String esnPrefix;
    static String type2Suffix;
    static String modelLogLabel;
    static String type3Suffix;
    static String invalidCharPattern;
    static String noExtraDataLogFormat;
    static String nullDrmDataMessage;
    static String logTag;
    static String type8Suffix;
    static String deviceNameLogLabel;
    static String truncatedModelLogLabel;
    static String extraDataLogFormat;
    static String manufacturerLogLabel;
    static String combinedDataLogFormat;
    static String debugPrefix;
    static String drmDataLogFormat;
    public final int cryptoType;
    public final byte[] drmData;
    public String esn;
    public final String deviceId;
    /** The ESN made here (crypto type, device name, Widevine id), paired with the hash. */
    public final String baseEsn;
    /** The DRM data with the app's identity, of which the ESN's hash is made. */
    public final byte[] identityBytes;
    /** The device's name (manufacturer and model), of which the ESN's model token is made. */
    public final String deviceModel;
    public String modelToken;
    public byte[] hashInput;
    public String esnHashJson;
    public String deviceDetails;
    public String esnTemplate;
    public String previousEsn;

    static {
        initStrings(false);
    }

    /**
     * Takes optional extra bytes, the crypto type and a WidevineDrmInfo whose loadDrmProperties
     * has already filled propertyBytes; otherwise the constructor throws IllegalStateException.
     */
    public WidevineEsnGenerator(byte[] bArr, int i, WidevineDrmInfo widevineDrmInfo) {
        // Fails fast with NullPointerException when the info object is null.
        widevineDrmInfo.getClass();
        this.deviceId = widevineDrmInfo.deviceId;
        this.cryptoType = i;
        byte[] bArr3 = widevineDrmInfo.propertyBytes;
        if (bArr3 == null) {
            throw new IllegalStateException(nullDrmDataMessage);
        }
        // With no extra bytes the property array is used as it is, not copied.
        if (bArr == null) {
            if (Log.debugEnabled) {
                Log.debugFormat(logTag, noExtraDataLogFormat, Integer.valueOf(bArr3.length), ByteUtil.toHex(bArr3));
            }
        } else {
            Log.debugFormat(logTag, drmDataLogFormat, Integer.valueOf(bArr3.length), ByteUtil.toHex(bArr3));
            Log.debugFormat(logTag, extraDataLogFormat, Integer.valueOf(bArr.length), ByteUtil.toHex(bArr));
            // Property bytes come first and extra bytes after: 16 property bytes plus 4 extra give
            // a 20-byte array with the extra bytes at offsets 16 to 19. An empty extra array still
            // takes this path and yields a copy.
            byte[] bArr2 = new byte[bArr3.length + bArr.length];
            System.arraycopy(bArr3, 0, bArr2, 0, bArr3.length);
            System.arraycopy(bArr, 0, bArr2, bArr3.length, bArr.length);
            if (Log.debugEnabled) {
                Log.debugFormat(logTag, combinedDataLogFormat, Integer.valueOf(bArr2.length), ByteUtil.toHex(bArr2));
            }
            bArr3 = bArr2;
        }
        this.drmData = bArr3;
        // drmData and identityBytes refer to the same array, so a change made through either is
        // seen by both.
        this.identityBytes = bArr3;
        StringBuilder sb = new StringBuilder(esnPrefix);
        appendCryptoType(sb);
        StringBuilder append = sb.append(esnSuffix);
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(manufacturerLogLabel).append(Build.MANUFACTURER).toString());
            StatsLogHelper.appendAndLog(new StringBuilder(modelLogLabel), Build.MODEL, logTag);
        }
        String str = Build.MODEL;
        // The model is limited to its first 45 characters before trimming and pattern replacement.
        if (str.length() > 45) {
            str = str.substring(0, 45);
            if (Log.debugEnabled) {
                HeadlessLogger.logValue(truncatedModelLogLabel, str, logTag);
            }
        }
        StringBuilder sb2 = new StringBuilder();
        String str2 = Build.MANUFACTURER;
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(debugPrefix).append(str2).append("").toString());
        }
        // Names shorter than five characters get manufacturerPadding appended before the
        // five-character cut below; longer names are only cut, so "Google" becomes "Googl".
        if (str2.length() < 5) {
            str2 = str2.concat(manufacturerPadding);
        }
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(debugPrefix).append(str2).append("").toString());
        }
        String substring = str2.substring(0, 5);
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(debugPrefix).append(substring).append("").toString());
        }
        String replacement = EsnBase.CHAR_REPLACEMENT;
        String str3 = StringUtils2.lineSeparator;
        substring = substring == null ? "" : substring.replaceAll(invalidCharPattern, replacement);
        if (Log.debugEnabled) {
            Log.debug(logTag, new StringBuilder(debugPrefix).append(substring).append("").toString());
        }
        // Pattern replacement works on mixed-case text here. Later, sanitize upper-cases the token
        // and turns anything the pattern left outside A-Z, 0-9, '-' and '=' into '='.
        str = str != null ? str.trim().replaceAll(invalidCharPattern, replacement) : "";
        String append2 = sb2.append(substring).append(str).toString();
        // The unsanitized token is stored in modelPart and deviceModel; only the ESN carries the
        // sanitized form.
        this.modelPart = append2;
        this.deviceModel = append2;
        if (Log.debugEnabled) {
            HeadlessLogger.logValue(deviceNameLogLabel, append2, logTag);
        }
        StringBuilder append3 = append.append(sanitize(append2));
        append3.append("");
        // baseEsn keeps this value; esn is not final and can be replaced later while baseEsn stays
        // as built.
        this.esn = append3.append(this.deviceId).toString();
        this.baseEsn = this.esn;
    }

    /** Appends the device category's part of an ESN (see appendCryptoType). */
    public final void appendDeviceInfo(StringBuilder sb) {
        appendCryptoType(sb);
    }

    /**
     * Only types 2, 3, 6, 7 and 8 add text; any other value adds nothing, so the ESN goes straight
     * from esnPrefix to esnSuffix.
     */
    public final void appendCryptoType(StringBuilder sb) {
        int i = this.cryptoType;
        if (i == 2) {
            sb.append(type2Suffix);
        } else if (i == 3) {
            sb.append(type3Suffix);
        } else if (i == 6) {
            sb.append(type6Suffix);
        } else if (i == 7) {
            sb.append(type7Suffix);
        } else if (i == 8) {
            sb.append(type8Suffix);
        }
    }

    /**
     * Passing true runs the nested false pass first and then assigns every field again; the static
     * initializer passes false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        modelLogLabel = WidevinePluginBadStateException.decode("");
        type7Suffix = WidevinePluginBadStateException.decode("");
        nullDrmDataMessage = WidevinePluginBadStateException.decode("");
        type3Suffix = WidevinePluginBadStateException.decode("");
        manufacturerLogLabel = WidevinePluginBadStateException.decode("");
        type6Suffix = WidevinePluginBadStateException.decode("");
        manufacturerPadding = WidevinePluginBadStateException.decode("");
        debugPrefix = WidevinePluginBadStateException.decode("");
        esnSuffix = WidevinePluginBadStateException.decode("");
        drmDataLogFormat = WidevinePluginBadStateException.decode("");
        logTag = WidevinePluginBadStateException.decode("");
        type8Suffix = WidevinePluginBadStateException.decode("");
        combinedDataLogFormat = WidevinePluginBadStateException.decode("");
        esnPrefix = WidevinePluginBadStateException.decode("");
        extraDataLogFormat = WidevinePluginBadStateException.decode("");
        truncatedModelLogLabel = WidevinePluginBadStateException.decode("");
        type2Suffix = WidevinePluginBadStateException.decode("");
        invalidCharPattern = WidevinePluginBadStateException.decode("");
        deviceNameLogLabel = WidevinePluginBadStateException.decode("");
        noExtraDataLogFormat = WidevinePluginBadStateException.decode("");
    }
}
