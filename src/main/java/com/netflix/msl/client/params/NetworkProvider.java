package com.netflix.msl.client.params;

import com.netflix.msl.client.network.ISimpleUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Where the MSL client sends its requests (appboot, API, logging) and how it opens a connection. */
public interface NetworkProvider {
    String getApiEndpointPath();

    ISimpleUrlConnection createSimpleURLConnection(String url, Map requestHeaders, Object sslSocketFactory, List hostnameVerifiers) throws IOException;

    URL getAppbootUri(String platformId);

    String getClientLoggingUri(String userId);

    String getConfigUri(String platformId);

    String getFullLegacyLoggingPath();

    String getFullLoggingPath();

    URL getGroovyApiUri(String category);

    boolean isConnectedOrConnecting();
}
