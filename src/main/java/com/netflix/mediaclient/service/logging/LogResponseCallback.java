/*
 * Handles one stored event after FileDataStore loads it and turns it into a network request. An
 * empty body, or any failure while stamping or building the request, schedules removal of the
 * stored entry so it is not tried again. Otherwise the body goes through
 * EventLogCache.addTimestamp, is given a LogRetryScheduler to handle the outcome, and is enqueued
 * on the network agent. The cache must also be a NetflixEventSender, which supplies that agent.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.network.GraphQLAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.data.DataLoadCallback;

class LogResponseCallback implements DataLoadCallback {

    final EventLogCache cache;
    /**
     * The storage key. It is passed as the request's id and is also what gets removed on failure.
     */
    final String key;

    public LogResponseCallback(
            final EventLogCache cache,
            final String key) {

        this.cache = cache;
        this.key = key;
    }

    @Override
    public void onDataLoaded(
            final String responseBody,
            final String profileGuid,
            final byte[] requestBody,
            final long cacheResult) {

        // Only the request bytes are checked; nothing is sent for a null or empty body, and the
        // entry is discarded.
        if (requestBody == null || requestBody.length < 1) {
            Log.error(
                    logTag,
                    emptyResponseMessage);
            this.cache.scheduleRemoval(this.key);

        } else {
            try {
                final String requestBody_string =
                        EventLogCache.addTimestamp(
                                this.cache,
                                requestBody);

                final EventLogCache cache = this.cache;
                final String idx = this.key;

                final LogRetryScheduler registerCallback =
                        new LogRetryScheduler(
                                cache,
                                requestBody_string);

                final NetflixEventSender networkService =
                        (NetflixEventSender) cache;
                Log.debug(
                        callbackLogTag,
                        startMessage);

                String profileGuid2 = profileGuid;
                // An entry saved without a profile is sent for the current profile, which is still
                // null when the cache has no user agent.
                if (profileGuid == null) {
                    Log.debug(
                            callbackLogTag,
                            profileMissingMessage);
                    profileGuid2 =
                            networkService.currentProfileGuid();
                }

                final NetflixDataRequest pair =
                        networkService.requestClient.createRequest(
                                networkService.context,
                                profileGuid2,
                                idx,
                                requestBody_string,
                                null,
                                registerCallback);

                ((GraphQLAgent) networkService.networkAgent).enqueueRequest(pair);
                Log.debug(
                        callbackLogTag,
                        completedMessage);

            } catch (final Throwable requestBody_error) {
                Object format_args[] = { requestBody_error };
                Log.errorFormat(
                        logTag,
                        failedMessage,
                        format_args);

                this.cache.scheduleRemoval(this.key);
            }
        }
    }

    static String failedMessage;
    static String profileMissingMessage;
    static String emptyResponseMessage;
    static String startMessage;
    static String completedMessage;
    static String logTag;
    static String callbackLogTag;
    static {
        initStrings(false);
    }
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        callbackLogTag = LocalLoggerImpl.decodeString("");
        startMessage = LocalLoggerImpl.decodeString("");
        completedMessage = LocalLoggerImpl.decodeString("");
        failedMessage = LocalLoggerImpl.decodeString("");
        logTag = LocalLoggerImpl.decodeString("");
        emptyResponseMessage = LocalLoggerImpl.decodeString("");
        profileMissingMessage = LocalLoggerImpl.decodeString("");
    }
}
