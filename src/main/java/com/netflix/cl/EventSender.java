package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.Event;

/** Where the {@link Logger} hands its envelopes; the app supplies it (e.g. its logging agent). */
public interface EventSender {
    /** Sends a batch of events. */
    void send(LoggingEnvelope envelope);

    /** Sends a batch at once, on the given priority channel. */
    void sendPriority(LoggingEnvelope envelope, String priority);

    /** Tells that the logger queued an event; {@code queued} is how many now wait. */
    void eventAdded(Event event, int queued);
}
