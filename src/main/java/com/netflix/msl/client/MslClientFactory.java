/*
 * Static factory with a private constructor: it builds the package-private AppbootMslClient from
 * the platform's ESN and the service provider, so callers only see MslClient.
 */
package com.netflix.msl.client;

import com.netflix.mediaclient.service.msl.MslPlatformParams;
import com.netflix.msl.client.params.MslClientServiceProvider;

/** Makes the platform's MSL client (MslAppbootAgent.initialize). */
public final class MslClientFactory {
    private MslClientFactory() {
    }

    public static MslClient createMslClient(MslPlatformParams platformParams, MslClientServiceProvider serviceProvider) {
        return new AppbootMslClient(platformParams.getEsn(), serviceProvider);
    }
}
