package com.netflix.android.volley;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The fork's request queue: a served Volley queue whose requests go straight to network
 * dispatchers that a {@link NetworkDispatcherFactory} makes (named after the queue).
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    private final PriorityBlockingQueue<com.android.volley.Request<?>> networkQueue = new PriorityBlockingQueue<>();
    private final Cache cache;
    private final Network network;
    private final ResponseDelivery delivery;
    private final String name;
    private final NetworkDispatcherFactory dispatcherFactory;
    private final INetworkDispatcher[] dispatchers;

    public RequestQueue(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery, String name,
            NetworkDispatcherFactory dispatcherFactory) {
        super(cache, network, threadPoolSize, delivery);
        this.cache = cache;
        this.network = network;
        this.delivery = delivery;
        this.name = name;
        this.dispatcherFactory = dispatcherFactory != null ? dispatcherFactory : new NetworkDispatcherFactory();
        this.dispatchers = new INetworkDispatcher[threadPoolSize];
    }

    @Override
    public void start() {
        stop();
        for (int i = 0; i < dispatchers.length; i++) {
            INetworkDispatcher dispatcher = dispatcherFactory.create(networkQueue, network, cache, delivery, name + "-" + i);
            dispatchers[i] = dispatcher;
            dispatcher.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].quit();
                dispatchers[i] = null;
            }
        }
    }

    @Override
    public <T> com.android.volley.Request<T> add(com.android.volley.Request<T> request) {
        request.setRequestQueue(this);
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        networkQueue.add(request);
        return request;
    }

    @Override
    public void cancelAll(Object tag) {
        super.cancelAll(tag);
        for (com.android.volley.Request<?> request : networkQueue) {
            if (tag != null && tag.equals(request.getTag())) {
                request.cancel();
            }
        }
    }
}
