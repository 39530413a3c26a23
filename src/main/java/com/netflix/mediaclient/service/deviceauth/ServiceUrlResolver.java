/*
 * Builds service endpoint addresses by joining a decoded base with a host or path picked per
 * environment. The environment comes from an integer preference matched against
 * ServiceUrlEnvironment ids, and a non-blank override preference takes precedence over it. When
 * DeviceUtil.tabletFlag is set, preferences are skipped and the primary choice is used. buildUrl
 * assembles a fresh string on each call, while getServiceUrl parses once and caches the URL for
 * the life of the instance.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceGlobals;
import com.netflix.mediaclient.service.deviceauth.esn.EsnBase;
import com.netflix.mediaclient.service.webclient.EndpointProvider;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

public final class ServiceUrlResolver implements EndpointProvider {
    public final Context appContext;
    public final PlatformClientContext platformContext;
    /**
     * Filled by the first successful getServiceUrl call and never cleared here, so preference
     * changes made after that do not affect this instance.
     */
    public URL cachedUrl;
    public URL fallbackUrl;

    /**
     * Preference key for the override; public, and read by both buildUrl and getServiceUrl.
     */
    public static String endpointOverrideKey;
    static String logTag;
    static String baseUrl;
    static String hostPrimary;
    static String malformedUrlMessage;
    static String pathTertiary;
    static String logDetail;
    static String environmentLogMessage;
    static String debugLogMessage;
    static String pathPrimary;
    static String environmentPrefKey;
    static String pathSecondary;
    static String hostSecondary;
    static String urlSuffix;
    static String hostTertiary;

    static {
        initStrings(false);
    }

    public ServiceUrlResolver(PlatformClientContext platformContext) {
        this.appContext = platformContext.getApplicationContext();
        // Side effect: overwrites the shared ServiceGlobals.deviceName each time a resolver is
        // constructed.
        ServiceGlobals.deviceName = EsnBase.buildDeviceName();
        this.platformContext = platformContext;
    }

    // Reads the environment stored in preferences, falling back to the default one.
    public static ServiceUrlEnvironment resolveEnvironment(Context context) {
        ServiceUrlEnvironment environment = ServiceUrlEnvironment.DEFAULT;

        if (!DeviceUtil.tabletFlag) {
            // A missing preference reads as -1 and keeps the default; otherwise the value is
            // matched against each environment's id, not its ordinal, and an id with no match also
            // keeps the default.
            int prefValue = PrefsUtils.getInt2(context, environmentPrefKey, -1);
            if (prefValue >= 0) {
                ServiceUrlEnvironment[] environments = ServiceUrlEnvironment.values();
                int len = environments.length;
                for (int i = 0; i < len; i++) {
                    ServiceUrlEnvironment env = environments[i];
                    if (env.id == prefValue) {
                        environment = env;
                        break;
                    }
                }
            }
        }

        Object[] args = new Object[]{environment};
        Log.debugFormat(logTag, environmentLogMessage, args);

        return environment;
    }

    public final String buildUrl(String path) {
        StringBuilder url = new StringBuilder(baseUrl);
        String host = hostPrimary;

        // On tablets the preferences are never read, giving baseUrl + hostPrimary + path.
        if (DeviceUtil.tabletFlag) {
            url.append(host);
            if (path != null) {
                url.append(path);
            }
            return url.toString();
        }

        // A non-blank stored host replaces the environment's host.
        String customHost = PrefsUtils.getString2(appContext, endpointOverrideKey, "");
        if (!StringUtils2.isBlank(customHost)) {
            host = customHost;
            if (Log.enabled) {
                HeadlessLogger.debug(debugLogMessage, customHost, logDetail);
            }
        } else {
            // Ordinals 2 and 3 share the tertiary host, and any other ordinal keeps hostPrimary
            // from above. Example: ordinal 1 with path "/x" yields baseUrl + hostSecondary + "/x".
            switch (resolveEnvironment(appContext).ordinal()) {
                case 0:
                    host = hostPrimary;
                    break;
                case 1:
                    host = hostSecondary;
                    break;
                case 2:
                    host = hostTertiary;
                    break;
                case 3:
                    host = hostTertiary;
                    break;
            }
        }

        url.append(host);
        if (path != null) {
            url.append(path);
        }

        return url.toString();
    }

    public final URL getServiceUrl() {
        // Returns the cached URL without rereading preferences.
        if (cachedUrl != null) {
            return cachedUrl;
        }

        StringBuilder url = new StringBuilder(baseUrl);
        String path = pathPrimary;
        // The stored service host override (the one buildUrl reads) replaces the environment's
        // service host, as it does there: where the hidden default hosts are blank, it is the only address.
        String customHost = DeviceUtil.tabletFlag ? null : PrefsUtils.getString2(appContext, endpointOverrideKey, "");

        if (!StringUtils2.isBlank(customHost)) {
            path = customHost;
        } else if (!DeviceUtil.tabletFlag) {
            switch (resolveEnvironment(appContext).ordinal()) {
                case 0:
                    path = pathPrimary;
                    break;
                case 1:
                    path = pathSecondary;
                    break;
                case 2:
                    path = pathTertiary;
                    break;
                case 3:
                    path = pathTertiary;
                    break;
            }
        }

        // Unlike buildUrl, no separate host is appended: the result is baseUrl, then the override
        // or the environment's path, then urlSuffix.
        url.append(path).append(urlSuffix);

        try {
            cachedUrl = new URL(url.toString());
            return cachedUrl;
        } catch (MalformedURLException e) {
            throw new IllegalStateException(malformedUrlMessage, e);
        }
    }

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }

        // All fields come from EntityCollectionRow.decodeString, and a true flag repeats the
        // assignment pass after a false one.
        endpointOverrideKey = EntityCollectionRow.decodeString("");
        logTag = EntityCollectionRow.decodeString("");
        baseUrl = EntityCollectionRow.decodeString("");
        malformedUrlMessage = EntityCollectionRow.decodeString("");
        pathTertiary = EntityCollectionRow.decodeString("");
        logDetail = EntityCollectionRow.decodeString("");
        environmentLogMessage = EntityCollectionRow.decodeString("");
        debugLogMessage = EntityCollectionRow.decodeString("");
        pathPrimary = EntityCollectionRow.decodeString("");
        environmentPrefKey = EntityCollectionRow.decodeString("");
        pathSecondary = EntityCollectionRow.decodeString("");
        hostSecondary = EntityCollectionRow.decodeString("");
        urlSuffix = EntityCollectionRow.decodeString("");
        hostTertiary = EntityCollectionRow.decodeString("");
        hostPrimary = EntityCollectionRow.decodeString("");
    }
}
