/*
 * Handles the outcome of sending one stored event. The string it is called with is used as the
 * stored entry's key. On success it resets the attempt counter on LoggingAgent2 and removes the
 * entry. On failure it takes the key out of pendingIds and schedules sendLog again on the cache's
 * executor, after a delay that grows with the counter. The counter is shared by every event, so a
 * single success resets the delay for all later failures.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.LogSendCallback;
import com.netflix.mediaclient.util.StringUtils2;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogRetryScheduler implements LogSendCallback {

    final EventLogCache cache;

    public LogRetryScheduler(
            final EventLogCache cache,
            final String requestBody) {

        this.cache = cache;
    }

    @Override
    public void onSuccess(final String requestBody) {
        if (Log.enabled) {
            HeadlessLogger.log(
                    headlessTag,
                    requestBody,
                    logTag);
        }

        ((LoggingAgent2) this.cache.manager)
            .attemptCount.set(0);

        this.cache.scheduleRemoval(requestBody);
    }

    @Override
    public void onFailure(final String requestBody) {
        if (Log.enabled) {
            Log.error(logTag, retryPrefix + requestBody);
        }

        // A blank key is neither retried nor removed.
        if (StringUtils2.isBlank(requestBody)) {
            return;
        }

        {
            this.cache.getDeviceAuth();
            Log.debug(logTag, removedMessage);

            final List<String> list = this.cache.pendingIds;
            // The key is no longer marked as queued while it waits for the retry.
            list.remove(requestBody);
        }

        {
            this.cache.getDeviceAuth();
            Log.debug(logTag, scheduleLogMessage);

            final ScheduledExecutorService executor = this.cache.executor;

            // The retry delay grows by one minute with each failed attempt.
            final int retryDelayMillis =
                    ((LoggingAgent2) this.cache.manager)
                        .attemptCount.incrementAndGet()
                            * 60000;

            executor.schedule(
                    () -> this.cache.sendLog(requestBody),
                    retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        }
    }

    static String headlessTag;
    static String scheduleLogMessage;
    static String retryPrefix;
    static String removedMessage;
    static String logTag;
    static {
        initStrings(false);
    }
    /**
     * Fills every tag and message field from the decoder. Passing true only runs the same
     * assignments once more beforehand, so the end state is the same.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = LocalLoggerImpl.decodeString("");
        retryPrefix = LocalLoggerImpl.decodeString("");
        scheduleLogMessage = LocalLoggerImpl.decodeString("");
        removedMessage = LocalLoggerImpl.decodeString("");
        headlessTag = LocalLoggerImpl.decodeString("");
    }
}
