package com.netflix.mediaclient.service.logging;

import com.netflix.cl.model.event.Event;

import java.util.concurrent.atomic.AtomicLong;

/** Follows what the CL logger queues for the sender: how many events it added, how many wait now. */
public final class EventTracker {
    public final AtomicLong added = new AtomicLong();
    public volatile int queued;

    public void onEventAdded(Event event, int queued) {
        this.added.incrementAndGet();
        this.queued = queued;
    }
}
