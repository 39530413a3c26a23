/*
 * Runs the served Volley network dispatcher on the given queue and renames its thread when a
 * non-empty name is given, so RequestQueue's workers show as name-0, name-1 and so on.
 */
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

/** The served Volley's network dispatcher thread, named after its queue. */
public class NetworkDispatcher extends com.android.volley.NetworkDispatcher implements INetworkDispatcher {
    public NetworkDispatcher(BlockingQueue<com.android.volley.Request<?>> queue, Network network, Cache cache,
            ResponseDelivery delivery, String name) {
        super(queue, network, cache, delivery);
        if (name != null && !name.isEmpty()) {
            setName(name);
        }
    }
}
