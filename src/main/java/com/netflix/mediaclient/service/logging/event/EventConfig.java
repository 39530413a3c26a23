package com.netflix.mediaclient.service.logging.event;

/** Settings a flusher is built with ({@link NullSourceFlusher} takes them and needs none of them). */
public interface EventConfig {
}
