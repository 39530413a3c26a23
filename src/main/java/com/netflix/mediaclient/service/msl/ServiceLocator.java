/*
 * Supplies the MSL client's NetworkProvider with endpoint URLs, a connectivity check and HTTP
 * connections, all drawn from one NetworkAgent. Each URL method reads the agent as a GraphQLAgent
 * to reach its ServiceUrlResolver. It then joins baseUrl with a path taken from a stored
 * preference override or chosen by the resolved environment's ordinal. The appboot URL is built
 * once and kept on the resolver, while the API URL is rebuilt on every call. The static string
 * fields are shared by every instance and are filled by initStrings when the class loads.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.android.volley.Request;
import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.net.HttpClientProvider;
import com.netflix.mediaclient.net.HttpConnection;
import com.netflix.mediaclient.service.AgentBase;
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver;
import com.netflix.mediaclient.service.network.GraphQLAgent;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.mediaclient.util.NetworkUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.msl.client.network.ISimpleUrlConnection;
import com.netflix.msl.client.params.NetworkProvider;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class ServiceLocator implements NetworkProvider {
    static String apiEndpointPath;
    static String baseUrl;
    static String defaultGroovyPath;
    static String defaultPathOne;
    static String defaultPathTwo;
    static String groovyLogMessage;
    static String groovyLogTag;
    static String groovyPathKey;
    static String groovyPathSuffix;
    static String loggingPath;
    static String malformedUrlMessage;
    static String ownerPathOne;
    static String ownerPathThree;
    static String ownerPathTwo;
    static String pathSeparator;
    static String querySeparator;
    /**
     * Must be a GraphQLAgent for the URL and connection methods and an AgentBase for
     * isConnectedOrConnecting; any other type fails those casts with ClassCastException.
     */
    public final NetworkAgent networkAgent;

    static {
        // Runs when the class loads, so the path and message fields are set before any instance
        // builds its first URL.
        initStrings(false);
    }

    public ServiceLocator(NetworkAgent networkAgent) {
        this.networkAgent = networkAgent;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final String getApiEndpointPath() {
        return apiEndpointPath;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final ISimpleUrlConnection createSimpleURLConnection(String urlStr, Map requestHeaders, Object sslSocketFactory, List hostnameVerifiers) throws IOException {
        HttpClientProvider httpClientProvider = ((GraphQLAgent) this.networkAgent).networkConfig;
        Request.Priority priority = Request.Priority.NORMAL;
        // getClass throws NullPointerException when the agent has no networkConfig, so a missing
        // client provider fails here before any connection object is created.
        httpClientProvider.getClass();
        // Only the URL, the request headers and the socket factory are handed to the connection.
        return new HttpConnection(urlStr, requestHeaders, sslSocketFactory);
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final URL getAppbootUri(String platformId) {
        ServiceUrlResolver serviceUrlResolver = ((GraphQLAgent) this.networkAgent).deviceAuth;
        // Built once and cached on the resolver.
        URL fallbackUrl = serviceUrlResolver.fallbackUrl;
        // A build happens only while the cache is null; once it is set, later calls return the
        // same URL even if they pass a different platformId.
        if (fallbackUrl == null) {
            StringBuilder builder = new StringBuilder(baseUrl);
            String path = defaultPathOne;
            // The stored service host override (the one getServiceUrl reads) replaces the
            // environment's appboot host too: where the hidden default hosts are blank, it is the
            // only address.
            String customHost = DeviceUtil.tabletFlag ? null : PrefsUtils.getString2(serviceUrlResolver.appContext, ServiceUrlResolver.endpointOverrideKey, "");
            if (!StringUtils2.isBlank(customHost)) {
                path = customHost;
            } else if (!DeviceUtil.tabletFlag) {
                int ordinal = ServiceUrlResolver.resolveEnvironment(serviceUrlResolver.appContext).ordinal();
                // Environment ordinals 0 and 1 keep defaultPathOne, 2 and 3 switch to
                // defaultPathTwo, and any other ordinal falls through with defaultPathOne. For
                // example, ordinal 3 yields baseUrl followed by defaultPathTwo.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        path = defaultPathTwo;
                    }
                } else {
                    path = defaultPathOne;
                }
            }
            builder.append(path);
            // The tail is pathSeparator, the caller's platformId, querySeparator, then the
            // platform context's own id, in that order.
            builder.append(pathSeparator).append(platformId);
            builder.append(querySeparator).append(serviceUrlResolver.platformContext.getPlatformId());
            try {
                // The cache is written only after the URL parses, so a malformed result leaves it
                // null and the next call tries the build again.
                fallbackUrl = serviceUrlResolver.fallbackUrl = new URL(builder.toString());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(malformedUrlMessage, e);
            }
        }
        return fallbackUrl;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final String getClientLoggingUri(String userId) {
        ServiceUrlResolver serviceUrlResolver = ((GraphQLAgent) this.networkAgent).deviceAuth;
        // Delegates entirely to the resolver; nothing is cached on this side.
        return serviceUrlResolver.buildUrl(userId);
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final String getConfigUri(String platformId) {
        // No config endpoint is provided, so callers receive null.
        return null;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final String getFullLegacyLoggingPath() {
        return loggingPath;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final String getFullLoggingPath() {
        // Returns the same loggingPath as getFullLegacyLoggingPath, so both logging routes share
        // one path.
        return loggingPath;
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final URL getGroovyApiUri(String category) {
        ServiceUrlResolver serviceUrlResolver = ((GraphQLAgent) this.networkAgent).deviceAuth;
        String suffix = groovyPathSuffix;
        String path;
        // A non-blank path stored in preferences overrides the environment default.
        if (!DeviceUtil.tabletFlag && !StringUtils2.isBlank(path = PrefsUtils.getString2(serviceUrlResolver.appContext, groovyPathKey, ""))) {
            if (Log.enabled) {
                // The override is logged only when logging is enabled, with the chosen path passed
                // in.
                HeadlessLogger.log(groovyLogMessage, path, groovyLogTag);
            }
        } else {
            path = defaultGroovyPath;
            if (!DeviceUtil.tabletFlag) {
                // Ordinal 0 gives defaultGroovyPath, 1 gives ownerPathThree, 2 gives ownerPathOne
                // and 3 gives ownerPathTwo; any other ordinal, or a call with tabletFlag set,
                // keeps defaultGroovyPath.
                int ordinal = ServiceUrlResolver.resolveEnvironment(serviceUrlResolver.appContext).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                path = ownerPathTwo;
                            }
                        } else {
                            path = ownerPathOne;
                        }
                    } else {
                        path = ownerPathThree;
                    }
                } else {
                    path = defaultGroovyPath;
                }
            }
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append(path).append(suffix);
        try {
            return new URL(builder.toString());
        } catch (MalformedURLException e) {
            // A malformed URL surfaces as an unchecked IllegalStateException that carries the
            // parse error as its cause.
            throw new IllegalStateException(malformedUrlMessage, e);
        }
    }

    @Override // com.netflix.msl.client.params.NetworkProvider
    public final boolean isConnectedOrConnecting() {
        AgentBase agentBase = (AgentBase) this.networkAgent;
        // The answer comes from the device's network state as seen through the agent's base
        // context.
        return NetworkUtil.isNetworkConnectingOrConnected(agentBase.getBaseContext());
    }

    /**
     * With flag true it first calls itself with false and then assigns every field again, so the
     * fields end with the same values either way; the inner call passes false, so the recursion
     * stops after one level.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        ownerPathOne = StringDecoder.decode("");
        groovyLogMessage = StringDecoder.decode("");
        defaultGroovyPath = StringDecoder.decode("");
        pathSeparator = StringDecoder.decode("");
        groovyLogTag = StringDecoder.decode("");
        baseUrl = StringDecoder.decode("");
        groovyPathSuffix = StringDecoder.decode("");
        groovyPathKey = StringDecoder.decode("");
        malformedUrlMessage = StringDecoder.decode("");
        apiEndpointPath = StringDecoder.decode("");
        ownerPathThree = StringDecoder.decode("");
        ownerPathTwo = StringDecoder.decode("");
        defaultPathOne = StringDecoder.decode("");
        loggingPath = StringDecoder.decode("");
        querySeparator = StringDecoder.decode("");
        defaultPathTwo = StringDecoder.decode("");
    }
}
