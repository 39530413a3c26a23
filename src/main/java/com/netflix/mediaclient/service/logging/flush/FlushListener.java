package com.netflix.mediaclient.service.logging.flush;

/** Decides whether a flushable event is due: by its event count or the time since it started. */
public interface FlushListener {
    boolean checkFlush(int count, long startTime);
}
