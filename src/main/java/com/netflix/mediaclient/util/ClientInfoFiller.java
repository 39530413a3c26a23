/*
 * Fills a caller's map with client and device fields for a request. fillClientInfo writes app,
 * user and version entries and then calls fillCommonInfo, which adds OS, SDK level, device type
 * and ESN entries; fillLanguageInfo adds a language entry on its own. All map keys and fixed
 * values are static strings that initStrings assigns from the static initializer, so they are set
 * before any fill method runs. The user id and version code come from the shared platform client
 * context when one is registered. fillCommonInfo throws unless DeviceUtil has an ESN or has
 * finished loading, so it must only be called once that holds.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.service.PlatformContextHolder;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Map;

public abstract class ClientInfoFiller
{
    static String clientIdKey;
    static String deviceModelKey;
    static String emptyValue;
    static String esnKey;
    static String languageKey;
    static String esnMissingMessage;
    static String appIdKey;
    static String extraKey;
    static String platformKey;
    static String userIdKey;
    static String phoneValue;
    static String tabletValue;
    static String tvFlagKey;
    static String tabletKey;
    static String tvModeKey;
    static String osNameKey;
    static String platformValue;
    static String unknownValue;
    static String versionCodeKey;
    
    static {
        initStrings(false);
    }
    
    public static void fillClientInfo(final Context context, final Map map, final String appId, final String extra) {
        // Both values stay null when no platform context is registered. The user id then falls
        // back to the unknown placeholder, and the version code entry is left out.
        final PlatformClientContext platformClientContext = PlatformContextHolder.getPlatformClientContext();
        String userId = null;
        Integer versionCode = null;
        if (platformClientContext != null) {
            userId = platformClientContext.getUserId();
            versionCode = platformClientContext.getVersionCode();
        }
        map.put(ClientInfoFiller.appIdKey, appId);
        String userIdValue;
        if (userId == null) {
            userIdValue = ClientInfoFiller.unknownValue;
        }
        else {
            userIdValue = userId;
        }
        map.put(ClientInfoFiller.userIdKey, userIdValue);
        // The version code is stored as decimal text, so 1234 becomes "1234". A missing version
        // code writes no entry at all rather than a null.
        if (versionCode != null) {
            map.put(ClientInfoFiller.versionCodeKey, versionCode.toString());
        }
        map.put(ClientInfoFiller.tvModeKey, AppPackageInfo.getVersionName(context));
        map.put(ClientInfoFiller.tvFlagKey, AppPackageInfo.getVersionCode(context));
        map.put(ClientInfoFiller.platformKey, ClientInfoFiller.platformValue);
        // A null extra adds nothing, so the key is absent rather than mapped to null.
        if (extra != null) {
            map.put(ClientInfoFiller.extraKey, extra);
        }
        // This call runs last, so if it throws for a missing ESN, the entries already put above
        // remain in the map.
        fillCommonInfo(context, map);
    }

    /** The language the request's answer should be in: the given one, else the default. */
    public static void fillLanguageInfo(final Context context, final Map map, final String defaultLanguage, final String language) {
        map.put(ClientInfoFiller.languageKey, language != null ? language : defaultLanguage);
    }

    public static void fillCommonInfo(final Context context, final Map map) {
        map.put(ClientInfoFiller.osNameKey, ClientInfoFiller.emptyValue);
        final String sdkVersionString = DeviceUtil.getAndroidApiAsString();
        map.put(ClientInfoFiller.clientIdKey, sdkVersionString);
        String deviceType;
        // DeviceUtils.isTablet also answers true for TV-like devices, so those devices report the
        // tablet value here.
        if (DeviceUtils.isTablet(context)) {
            deviceType = ClientInfoFiller.tabletValue;
        }
        else {
            deviceType = ClientInfoFiller.phoneValue;
        }
        map.put(ClientInfoFiller.tabletKey, deviceType);
        map.put(ClientInfoFiller.deviceModelKey, ClientInfoFiller.emptyValue);
        final String esnKey = ClientInfoFiller.esnKey;
        String esn;
        // The loaded flag and the ESN are read together under one lock on DeviceUtil.class, so the
        // check and the value belong to the same moment.
        synchronized (DeviceUtil.class) {
            // the ESN must be available unless loading has already finished
            if (!DeviceUtil.esnLoaded && DeviceUtil.esn == null) {
                throw new IllegalStateException(ClientInfoFiller.esnMissingMessage);
            }
            esn = DeviceUtil.esn;
        }
        // When loading has finished without producing an ESN, a null value is put under the ESN
        // key.
        map.put(esnKey, esn);
    }
    
    /**
     * Assigns every key and value field. Passing true runs the same assignments twice, which
     * leaves the same result.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        ClientInfoFiller.osNameKey = WebUtils.decode("");
        ClientInfoFiller.emptyValue = WebUtils.decode("");
        ClientInfoFiller.userIdKey = WebUtils.decode("");
        ClientInfoFiller.unknownValue = WebUtils.decode("");
        ClientInfoFiller.tvModeKey = WebUtils.decode("");
        ClientInfoFiller.esnKey = WebUtils.decode("");
        ClientInfoFiller.languageKey = WebUtils.decode("");
        ClientInfoFiller.esnMissingMessage = WebUtils.decode("");
        ClientInfoFiller.versionCodeKey = WebUtils.decode("");
        ClientInfoFiller.platformKey = WebUtils.decode("");
        ClientInfoFiller.appIdKey = WebUtils.decode("");
        ClientInfoFiller.extraKey = WebUtils.decode("");
        ClientInfoFiller.tabletValue = WebUtils.decode("");
        ClientInfoFiller.tvFlagKey = WebUtils.decode("");
        ClientInfoFiller.tabletKey = WebUtils.decode("");
        ClientInfoFiller.phoneValue = WebUtils.decode("");
        ClientInfoFiller.clientIdKey = WebUtils.decode("");
        ClientInfoFiller.deviceModelKey = WebUtils.decode("");
        ClientInfoFiller.platformValue = WebUtils.decode("");
    }
}
