/*
 * Replaces the served queue's dispatch. add skips the cache step and puts each request straight on
 * this class's own priority queue, which dispatchers made by the factory drain. start first stops
 * any running dispatchers, then makes one per pool slot, named name-0, name-1 and so on. stop
 * quits and clears them after the superclass stops. currentRequests holds each added request until
 * the finished listener registered in the constructor removes it, so cancelAll can reach the
 * requests this queue added itself.
 */
package com.netflix.android.volley;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * The fork's request queue: a served Volley queue whose requests go straight to network
 * dispatchers that a {@link NetworkDispatcherFactory} makes (named after the queue).
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    private final PriorityBlockingQueue<com.android.volley.Request<?>> networkQueue = new PriorityBlockingQueue<>();
    /** The requests added and not finished yet, queued or taken by a dispatcher. */
    private final Set<com.android.volley.Request<?>> currentRequests = Collections.synchronizedSet(new HashSet<>());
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
        // A null factory falls back to the base factory, which makes plain NetworkDispatchers.
        this.dispatcherFactory = dispatcherFactory != null ? dispatcherFactory : new NetworkDispatcherFactory();
        this.dispatchers = new INetworkDispatcher[threadPoolSize];
        // Without this listener, every finished request would stay in currentRequests, and
        // cancelAll would keep iterating over it.
        addRequestFinishedListener(currentRequests::remove);
    }

    @Override
    public void start() {
        // Stopping first makes a second start replace the dispatchers instead of leaving the old
        // ones running alongside the new ones.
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
        // The sequence number orders requests of equal priority within the priority queue.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        currentRequests.add(request);
        networkQueue.add(request);
        return request;
    }

    @Override
    public void cancelAll(Object tag) {
        super.cancelAll(tag);
        // A synchronized set must be locked for iteration, so a request finishing on a dispatcher
        // thread cannot change the set mid-loop.
        synchronized (currentRequests) {
            for (com.android.volley.Request<?> request : currentRequests) {
                // A null tag matches nothing here.
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }
}
