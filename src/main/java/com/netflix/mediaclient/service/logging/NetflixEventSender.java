/*
 * Sends batches of logging events, called envelopes, from the logging library to the network. send
 * and sendPriority record the current profile GUID on the caller's thread and post the work to a
 * background HandlerThread owned by this sender. On that thread, sendEnvelope turns the envelope
 * into JSON, stores it through the inherited saveLog, adds the returned id to pendingIds, and
 * queues a request through the network agent with a LogRetryScheduler attached. eventAdded passes
 * each added event to EventTracker. sendEnvelope catches and logs every Throwable,
 * OutOfMemoryError included, so no failure stops the handler thread.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.Event;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.AgentHost;
import com.netflix.mediaclient.service.AgentRegistry;
import com.netflix.mediaclient.service.network.GraphQLAgent;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.util.MainHandler;
import com.netflix.mediaclient.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public final class NetflixEventSender extends EventLogCache implements EventSender {
    static String TAG;
    static String THREAD_NAME;
    static String SEND_LOG_FORMAT;
    static String PRIORITY_KEY;
    static String MAIN_THREAD_MESSAGE;
    static String ENVELOPE_LOG_FORMAT;
    static String JSON_TRACE_MESSAGE;
    static String DISPATCH_MESSAGE;
    static String CALLBACK_MESSAGE;
    static String MISSING_PROFILE_MESSAGE;
    static String SENT_MESSAGE;
    static String OOM_MESSAGE;
    static String OOM_ERROR_CODE;
    static String REPORTER_TAG;
    static String REPORT_FAILED_MESSAGE;
    static String SEND_FAILED_MESSAGE;
    public final Handler handler;
    public final EventTracker eventTracker = new EventTracker();
    public final NetworkAgent networkAgent;

    static {
        initStrings(false);
    }

    public NetflixEventSender(Context context, AgentHost agentHost) {
        super(context, agentHost);
        // The thread must be started before getLooper. Until a thread is started, getLooper has no
        // looper to return.
        HandlerThread newHandlerThread = new HandlerThread(THREAD_NAME);
        newHandlerThread.start();
        this.handler = new Handler(newHandlerThread.getLooper());
        // The host passed in must also be an AgentRegistry, and sendEnvelope later uses the agent
        // as a GraphQLAgent; any other type fails with a ClassCastException.
        this.networkAgent = (NetworkAgent) ((AgentRegistry) agentHost).getAgent(NetworkAgent.class);
    }

    @Override
    public final void send(LoggingEnvelope loggingEnvelope) {
        // The GUID is read before posting, so the envelope goes out under the profile active at
        // call time even if the profile changes before the handler runs.
        String profileGuid = currentProfileGuid();
        if (Log.debugEnabled) {
            Log.debugFormat(TAG, SEND_LOG_FORMAT, loggingEnvelope.getNumberOfEvents(), profileGuid);
        }
        // A null header map means the request is sent without extra headers.
        this.handler.post(() -> sendEnvelope(loggingEnvelope, profileGuid, null));
    }

    @Override
    public final void sendPriority(LoggingEnvelope loggingEnvelope, String str) {
        String profileGuid = currentProfileGuid();
        if (Log.debugEnabled) {
            Log.debugFormat(TAG, SEND_LOG_FORMAT, loggingEnvelope.getNumberOfEvents(), profileGuid);
        }
        // No priority header under a blank hidden name: such a header can't be sent, and under the
        // blank name the network agent reads the request's user id (an MSL request for an unknown user is dropped).
        final Map hashMap = StringUtils2.isEmpty(str) || StringUtils2.isEmpty(PRIORITY_KEY) ? null : new HashMap();
        if (hashMap != null) {
            hashMap.put(PRIORITY_KEY, str);
        }
        this.handler.post(() -> sendEnvelope(loggingEnvelope, profileGuid, hashMap));
    }

    @Override
    public final void eventAdded(Event event, int i) {
        // Passes the event and its int argument to the tracker unchanged.
        this.eventTracker.onEventAdded(event, i);
    }

    public final void sendEnvelope(LoggingEnvelope loggingEnvelope, String str, Map map) {
        Handler mainHandler = MainHandler.getHandler();
        // The posted lambdas always run on the handler thread, so this check only throws when a
        // caller invokes sendEnvelope directly on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(MAIN_THREAD_MESSAGE);
        }
        if (Log.debugEnabled) {
            Log.debugFormat(TAG, ENVELOPE_LOG_FORMAT, Integer.valueOf(loggingEnvelope.getNumberOfEvents()),
                    Boolean.valueOf(!(Looper.myLooper() == Looper.getMainLooper())));
        }
        try {
            String jSONObject = loggingEnvelope.toJSONObject().toString();
            if (Log.debugEnabled) {
                Log.trace(TAG, JSON_TRACE_MESSAGE);
                Log.error(TAG, jSONObject);
            }
            // A null id means nothing was recorded in pendingIds, but the request is still built
            // and sent with that null id.
            String payloadId = saveLog(jSONObject);
            if (payloadId != null) {
                pendingIds.add(payloadId);
            }
            Log.debug(TAG, DISPATCH_MESSAGE);
            LogRetryScheduler logRetryScheduler = new LogRetryScheduler(this, jSONObject);
            Log.debug(TAG, CALLBACK_MESSAGE);
            // str is null only when a caller passes null directly. In that case the profile
            // current at send time is used instead of the one at call time.
            if (str == null) {
                Log.debug(TAG, MISSING_PROFILE_MESSAGE);
                str = currentProfileGuid();
            }
            ((GraphQLAgent) this.networkAgent).enqueueRequest(this.requestClient.createRequest(this.context, str, payloadId, jSONObject, map, logRetryScheduler));
            Log.debug(TAG, SENT_MESSAGE);
        } catch (OutOfMemoryError e) {
            // For OutOfMemoryError, the code logs the error, asks for garbage collection, and then
            // tries to report it as an ExceptionOccurred event. A failure while reporting is
            // logged under REPORTER_TAG and goes no further.
            Log.exception(TAG, e, OOM_MESSAGE);
            System.gc();
            try {
                com.netflix.cl.model.Error error = ExtCLUtils.toError(OOM_ERROR_CODE, null, e);
                if (error != null) {
                    Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error.toJSONObject().toString()));
                }
            } catch (Throwable th) {
                Log.exception(REPORTER_TAG, th, REPORT_FAILED_MESSAGE);
            }
        } catch (Throwable th2) {
            // Every other failure is only logged. The payload may already have been saved by
            // saveLog before the failure.
            Log.exception(TAG, th2, SEND_FAILED_MESSAGE);
        }
    }

    // Decodes the obfuscated string constants of this class.
    public static void initStrings(boolean z) {
        // As in the other classes, passing true assigns every field twice with the same decoded
        // values.
        if (z) {
            initStrings(false);
        }
        PRIORITY_KEY = LocalLoggerImpl.decode("");
        SEND_FAILED_MESSAGE = LocalLoggerImpl.decode("");
        OOM_MESSAGE = LocalLoggerImpl.decode("");
        CALLBACK_MESSAGE = LocalLoggerImpl.decode("");
        MISSING_PROFILE_MESSAGE = LocalLoggerImpl.decode("");
        OOM_ERROR_CODE = LocalLoggerImpl.decode("");
        JSON_TRACE_MESSAGE = LocalLoggerImpl.decode("");
        REPORT_FAILED_MESSAGE = LocalLoggerImpl.decode("");
        TAG = LocalLoggerImpl.decode("");
        THREAD_NAME = LocalLoggerImpl.decode("");
        REPORTER_TAG = LocalLoggerImpl.decode("");
        SEND_LOG_FORMAT = LocalLoggerImpl.decode("");
        SENT_MESSAGE = LocalLoggerImpl.decode("");
        DISPATCH_MESSAGE = LocalLoggerImpl.decode("");
        MAIN_THREAD_MESSAGE = LocalLoggerImpl.decode("");
        ENVELOPE_LOG_FORMAT = LocalLoggerImpl.decode("");
    }
}
