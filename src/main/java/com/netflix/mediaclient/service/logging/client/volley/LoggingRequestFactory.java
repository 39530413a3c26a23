/*
 * Chooses and builds the transport for one client logging batch. If the MSL agent is an AgentBase
 * that reports ready, it returns an MSL request and attaches the credential registry for the given
 * ESN when one exists. Otherwise it returns an HTTPS request whose URL is resolved at once from
 * the platform client context. Both kinds report back by request ID to the same LogRetryScheduler.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.AgentBase;
import com.netflix.mediaclient.service.PlatformContextHolder;
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver;
import com.netflix.mediaclient.service.logging.LogRetryScheduler;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.Map;

/**
 * A factory for client logging (CL) requests.
 */
public final class LoggingRequestFactory {
    static String logTag;
    static String logTag2;
    static String createMessage;
    static String missingCredentialsMessage;
    public final MslAgent mslAgent;
    public final UserAgent userAgent;

    static {
        initLogStrings(false);
    }

    /**
     * Create a logging request factory.
     *
     * @param mslAgent the MSL agent
     * @param userAgent the user agent
     */
    public LoggingRequestFactory(MslAgent mslAgent, UserAgent userAgent) {
        this.mslAgent = mslAgent;
        this.userAgent = userAgent;
    }

    public final NetflixDataRequest createRequest(Context androidContext, String esn,
            String requestId, String body, Map extraHeaders,
            LogRetryScheduler futureCallback) {
        // Use an MSL request when the MSL agent is ready, otherwise a plain HTTPS request.
        Log.d(logTag, createMessage);
        // An MSL agent that is not an AgentBase never counts as ready, so it always falls back to
        // HTTPS.
        if (mslAgent instanceof AgentBase && ((AgentBase) mslAgent).isReady()) {
            MSLVolleyRequest request = new LoggingEventsCLv2MslRequest(requestId, body, extraHeaders, futureCallback);
            MSLUserCredentialRegistry msl = userAgent.getMSLUserCredentialRegistry(esn);
            // A missing registry is only logged, and the request is still returned without
            // credentials.
            if (msl == null) {
                Log.warnFormat(logTag2, missingCredentialsMessage, esn);
            } else {
                request.credentialRegistry = msl;
            }
            return request;
        }
        LoggingEventsCLv2HttpsRequest request = new LoggingEventsCLv2HttpsRequest(androidContext, requestId, body, futureCallback);
        // initUrl must run here, before the request is queued, because it is the only place the
        // request's URL is set.
        request.initUrl(new ServiceUrlResolver(PlatformContextHolder.getPlatformClientContext()));
        return request;
    }

    public static void initLogStrings(boolean isReInit) {
        if (isReInit) {
            initLogStrings(false);
        }

        logTag = LoggingEventsCLv2MslRequest.decryptString("");
        createMessage = LoggingEventsCLv2MslRequest.decryptString("");
        logTag2 = LoggingEventsCLv2MslRequest.decryptString("");
        missingCredentialsMessage = LoggingEventsCLv2MslRequest.decryptString("");
    }
}
