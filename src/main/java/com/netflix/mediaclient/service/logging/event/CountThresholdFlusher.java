/*
 * Decides whether an event should be flushed by comparing the event's current count with a fixed
 * threshold, and logs the outcome under the event's tag either way. Its static log strings are
 * filled once at class load through the shared decoder in ElapsedTimeFlusher.
 */
package com.netflix.mediaclient.service.logging.event;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.flush.FlushListener;

public class CountThresholdFlusher implements FlushListener {

    static {
        initStrings(false);
    }

    public CountThresholdFlusher(FlushableEvent event, int threshold) {
        super();
        this.event = event;
        this.threshold = threshold;
    }

    /*
     * Strings
     */
    static String reachedPrefix;
    static String reachedSeparator;
    static String belowPrefix;
    static String belowSeparator;

    /*
     * Fields
     */
    final FlushableEvent event;
    private final int threshold;
    
    @Override
    public boolean checkFlush(int totalCount, long startTimestamp) {

        // Only the event's own live count matters here, and totalCount and startTimestamp are
        // ignored. The comparison is inclusive: with a threshold of 50, a count of 50 flushes and
        // 49 does not.
        int eventSize = event.getCount();
        if (eventSize >= threshold) { 
            Log.debug(event.tag, reachedPrefix + eventSize + reachedSeparator + threshold);
            return true;
        }
        
        Log.debug(event.tag, belowPrefix + eventSize + belowSeparator + threshold);
        return false;
    }

    /*
     * Initializes the string constants.
     */
    public static void initStrings(boolean lazyInitMode) {
        if (lazyInitMode) {
            initStrings(false);
        }

        CountThresholdFlusher.reachedPrefix = ElapsedTimeFlusher.decodeString("");
        CountThresholdFlusher.reachedSeparator = ElapsedTimeFlusher.decodeString("");
        CountThresholdFlusher.belowPrefix = ElapsedTimeFlusher.decodeString("");
        CountThresholdFlusher.belowSeparator = ElapsedTimeFlusher.decodeString("");
    }
}
