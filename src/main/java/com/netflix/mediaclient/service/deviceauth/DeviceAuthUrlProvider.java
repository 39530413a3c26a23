/*
 * Builds the endpoint URLs for device authentication. Outside release builds, getEnvironment maps
 * an integer preference to an Environment constant by its id. buildUrl and getUrl then pick a
 * piece from that constant's ordinal and append it to baseUrlPrefix. buildUrl also honours a
 * string preference override and appends a suffix given by the caller. getUrl parses its result
 * once and keeps it in cachedUrl for later calls. In release builds both methods ignore the
 * preferences and use the default pieces.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.games.internal.headless.DebugLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceLocator;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory;
import com.netflix.mediaclient.service.webclient.EndpointProvider;
import com.netflix.mediaclient.util.BuildFlags;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

public final class DeviceAuthUrlProvider implements EndpointProvider {
    static String alternateUrlPath;
    static String secondaryPathSuffix;
    static String secondaryUrlPath;
    static String tertiaryPathSuffix;
    /**
     * Set by the first successful getUrl. While it is non-null, later changes to the environment
     * preference have no effect on getUrl.
     */
    public URL cachedUrl;

    static {
        initStrings(false);
    }

    public final Context appContext;
    public final PlatformClientContext platformContext;
    public URL fallbackUrl;

    static String baseUrlPrefix;
    static String defaultUrlPath;
    static String defaultPathSuffix;
    static String environmentPrefKey;

    static String overrideLogSuffix;

    static String logTag;
    static String urlSuffix;
    static String environmentLogMessage;

    static String environmentPrefKeyInt;

    static String malformedUrlMessage;

    static String overrideLogPrefix;

    public DeviceAuthUrlProvider(PlatformClientContext context) {
        appContext = context.getApplicationContext();
        // Every construction replaces the shared ServiceLocator.esnProvider with a newly created
        // one.
        ServiceLocator.esnProvider = EsnProviderFactory.create();
        this.platformContext = context;
    }

    /**
     * Returns Environment.DEFAULT in release builds, when the stored int is absent (read as -1) or
     * negative, or when no constant has a matching id. Otherwise it returns the first constant
     * whose id equals the stored value; for example, a stored 2 selects the constant with id 2.
     */
    public static Environment getEnvironment(Context ctx) {
        Environment result = Environment.DEFAULT;
        if (!BuildFlags.isRelease) {
            int envValue = PreferenceUtils.getInt(ctx, environmentPrefKeyInt, -1);
            if (envValue >= 0) {
                Environment[] envs = Environment.values();
                int idx = 0;
                while (idx < envs.length) {
                    Environment env = envs[idx];
                    if (env.id == envValue) {
                        result = env;
                        break;
                    }
                    idx++;
                }
            }
        }

        Object[] args = {result};
        Log.debug(logTag, environmentLogMessage, args);
        return result;
    }

    /**
     * The result is baseUrlPrefix, then a domain suffix, then pathSuffix; a null pathSuffix is
     * simply left off.
     */
    public final String buildUrl(String pathSuffix) {
        StringBuilder sb = new StringBuilder(baseUrlPrefix);
        String domainSuffix;
        // A stored override wins over the environment mapping outside release builds
        if (!BuildFlags.isRelease && !StringUtils.isEmpty(domainSuffix = PreferenceUtils.getString(appContext, environmentPrefKey, ""))) {
            if (Log.debugEnabled) {
                DebugLogger.log(overrideLogPrefix, domainSuffix, overrideLogSuffix);
            }
        } else {
            // This branch is also reached in release builds, where short-circuiting skips the
            // preference read, and the default suffix is kept.
            domainSuffix = defaultPathSuffix;
            if (!BuildFlags.isRelease) {
                Environment envType = getEnvironment(appContext);
                // The switch goes by ordinal, not by id. Ordinal 0 gives the default suffix, 1 the
                // secondary, 2 and 3 the tertiary, and any later constant the default.
                switch (envType.ordinal()) {
                    case 0:
                        domainSuffix = defaultPathSuffix;
                        break;
                    case 1:
                        domainSuffix = secondaryPathSuffix;
                        break;
                    case 3:
                    case 2:
                        domainSuffix = tertiaryPathSuffix;
                        break;
                    default:
                        domainSuffix = defaultPathSuffix;
                        break;
                }
            }
        }

        sb.append(domainSuffix);
        if (pathSuffix != null) {
            sb.append(pathSuffix);
        }
        return sb.toString();
    }

    /**
     * Unlike buildUrl, this ignores the string override preference and uses only the environment
     * mapping.
     */
    public final URL getUrl() {
        if (cachedUrl != null) {
            return cachedUrl;
        }

        StringBuilder sb = new StringBuilder(baseUrlPrefix);
        String pathPart;
        if (!BuildFlags.isRelease) {
            Environment envType = getEnvironment(appContext);
            // Uses the same ordinal mapping as buildUrl, but selects the URL path pieces, with
            // ordinals 2 and 3 sharing alternateUrlPath.
            switch (envType.ordinal()) {
                case 0:
                    pathPart = defaultUrlPath;
                    break;
                case 1:
                    pathPart = secondaryUrlPath;
                    break;
                case 3:
                case 2:
                    pathPart = alternateUrlPath;
                    break;
                default:
                    pathPart = defaultUrlPath;
                    break;
            }
        } else {
            pathPart = defaultUrlPath;
        }

        // urlSuffix follows the chosen path in every build type.
        sb.append(pathPart).append(urlSuffix);

        try {
            URL parsedUrl = new URL(sb.toString());
            cachedUrl = parsedUrl;
            return parsedUrl;
        } catch (MalformedURLException e) {
            // A malformed result is rethrown as an unchecked IllegalStateException, and cachedUrl
            // stays null, so the next call tries again.
            throw new IllegalStateException(malformedUrlMessage, e);
        }
    }

    /**
     * Passing true runs the assignments twice: once in the nested false call, then again below.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }
        environmentPrefKey = DeviceAuthStrings.decode("");
        logTag = DeviceAuthStrings.decode("");
        baseUrlPrefix = DeviceAuthStrings.decode("");
        malformedUrlMessage = DeviceAuthStrings.decode("");
        alternateUrlPath = DeviceAuthStrings.decode("");
        overrideLogSuffix = DeviceAuthStrings.decode("");
        environmentLogMessage = DeviceAuthStrings.decode("");
        overrideLogPrefix = DeviceAuthStrings.decode("");
        defaultUrlPath = DeviceAuthStrings.decode("");
        environmentPrefKeyInt = DeviceAuthStrings.decode("");
        secondaryUrlPath = DeviceAuthStrings.decode("");
        secondaryPathSuffix = DeviceAuthStrings.decode("");
        urlSuffix = DeviceAuthStrings.decode("");
        tertiaryPathSuffix = DeviceAuthStrings.decode("");
        defaultPathSuffix = DeviceAuthStrings.decode("");
    }
}
