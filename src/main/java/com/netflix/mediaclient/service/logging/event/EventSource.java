package com.netflix.mediaclient.service.logging.event;

import com.netflix.cl.model.event.Event;

/** Something that holds a CL event until it is logged: {@link #consumeEvent} hands it over once. */
public interface EventSource {
    Event getValue();

    Event consumeEvent();
}
