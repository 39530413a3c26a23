package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

/** Makes the dispatchers of a {@link RequestQueue}; apps subclass it to make their own. */
public class NetworkDispatcherFactory {
    public INetworkDispatcher create(BlockingQueue<com.android.volley.Request<?>> queue, Network network, Cache cache,
            ResponseDelivery delivery, String name) {
        return new NetworkDispatcher(queue, network, cache, delivery, name);
    }
}
