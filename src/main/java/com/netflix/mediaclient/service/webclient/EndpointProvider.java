package com.netflix.mediaclient.service.webclient;

/**
 * Builds the URL of a service endpoint (ServiceUrlResolver, DeviceAuthUrlProvider).
 */
public interface EndpointProvider {
    /** The full URL of the endpoint at [path] under the provider's base URL. */
    String buildUrl(String path);
}
