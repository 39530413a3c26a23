/*
 * A flush listener that never asks for a flush. It only logs a debug message when its event source
 * currently has no value, and the config passed to the constructor is not stored.
 */
package com.netflix.mediaclient.service.logging.event;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.flush.FlushListener;

public final class NullSourceFlusher implements FlushListener {

    static String logTag;

    static {
        NullSourceFlusher.initStrings(false);
    }

    public final EventSource source;
    static String missingSourceMessage;

    public NullSourceFlusher(EventSource source, EventConfig config) {
        this.source = source;
    }

    @Override
    public final boolean checkFlush(int n, long arg1) {
        // getValue is read on every check, so the message repeats on each call while the value
        // stays null.
        if(this.source.getValue() == null) {
            Log.debug(NullSourceFlusher.logTag, NullSourceFlusher.missingSourceMessage);
        }

        return false;
    }

    public static void initStrings(boolean arg5) {
        if(arg5) {
            NullSourceFlusher.initStrings(false);
        }

        NullSourceFlusher.missingSourceMessage = ElapsedTimeFlusher.decodeString("");
        NullSourceFlusher.logTag = ElapsedTimeFlusher.decodeString("");
    }
}
