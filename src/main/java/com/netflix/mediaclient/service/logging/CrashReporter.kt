/*
 * Records an uncaught exception as a crash GameTermination and reports it on a later run. init
 * wraps the default uncaught-exception handler: on a crash it serializes the termination with Gson
 * into preferences under storedTerminationKey, then lets the previous handler run.
 * sendStoredTermination later reads that entry in one of two forms, the Gson form or the nested
 * form handled by parseTermination. It then removes the entry and logs the event through Logger.
 * logException sends an ExceptionOccurred event right away, and every key and message it uses
 * comes from lateinit fields that initStrings sets in the init block.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.cl.model.event.discrete.game.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.cl.util.ExtCLUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.error.CrashReportConfig
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsUtils
import org.json.JSONException
import org.json.JSONObject

object CrashReporter {
    /**
     * These fields are all assigned by initStrings when the object initializes, so every method
     * sees them set.
     */
    private lateinit var nestedPayloadKey: String
    private lateinit var crashLogMessage: String
    private lateinit var logTag: String
    private lateinit var terminationLogMessage: String
    private lateinit var throwableLabel: String
    private lateinit var exceptionContext: String
    private lateinit var messageKey: String
    private lateinit var errorDetailsKey: String
    private lateinit var handlerLabel: String
    private lateinit var threadLabel: String
    private lateinit var noStoredMessage: String
    private lateinit var parseErrorMessage: String
    private lateinit var detailMessageKey: String
    private lateinit var sessionIdKey: String
    private lateinit var errorSource: String
    private lateinit var storedFoundMessage: String
    private lateinit var innerPayloadKey: String
    private lateinit var errorLogMessage: String
    private lateinit var storageLogTag: String
    private lateinit var storedTerminationKey: String
    private lateinit var reportFailedMessage: String

    /** Installs the handler that stores a crash as a GameTermination for [sendStoredTermination]. */
    fun init(throwablesLoggedToAsltFlag: Boolean, crashReportConfig: CrashReportConfig) {
        // Captured before the replacement so that, after the termination is saved, the crash still
        // goes on to whatever handler was installed first.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.debug(logTag, crashLogMessage)
            Log.debug(logTag, crashLogMessage)

            val runtime = Runtime.getRuntime()
            // Used heap in mebibytes: for example, total 64 MiB and free 16 MiB give 50,331,648
            // bytes, and dividing by 1,048,576 gives 48.0.
            val heapMegabytes = (runtime.totalMemory() - runtime.freeMemory()) / 1_048_576.0

            // Marked as a crash, with the throwable's message and full stack trace text in
            // ErrorDetails and the session id read at crash time.
            val termination = GameTermination(
                heapMegabytes,
                TerminationType.crash,
                crashReportConfig.flag,
                null,
                ErrorDetails(
                    throwable.message,
                    errorSource,
                    crashReportConfig.flag,
                    Log.getStackTraceText(throwable),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
            // Persist the termination so sendStoredTermination can report it later
            try {
                val terminationJson = JsonUtils.gson.toJson(termination)
                Log.debugWithValue(storageLogTag, terminationLogMessage, terminationJson)
                val appCtx: Context = crashReportConfig.context
                // Written and committed before the previous handler is called below, so the entry
                // exists even if that handler ends the process.
                PrefsUtils.putString(
                    appCtx,
                    storedTerminationKey,
                    terminationJson
                )
                PrefsUtils.commit2(appCtx)
            } catch (error: Throwable) {
                // A failure to serialize or save is only logged, so the crash is still forwarded
                // below.
                Log.errorFormat(logTag, reportFailedMessage, error)
            }
            previousHandler.uncaughtException(
                thread,
                throwable
            )
        }
    }

    /**
     * Reads at most one saved termination, parses it, removes it and sends it to Logger; with
     * nothing stored it only writes a debug line.
     */
    fun sendStoredTermination(context: Context) {
        var error: GameTermination? = null
        val terminationJson = PrefsUtils.getString2(context, storedTerminationKey, null)
        if (terminationJson == null) {
            Log.debug(storageLogTag, noStoredMessage)
        } else {
            Log.debugFormat(storageLogTag, storedFoundMessage, terminationJson)
            try {
                val jsonObject = JSONObject(terminationJson)
                // optString gives an empty string when errorDetails is absent, so such entries go
                // to parseTermination, while entries that have it are read back as the Gson form
                // written by the crash handler.
                error = if (jsonObject.optString(GameTermination::errorDetails.name).isNotEmpty()) {
                    // Stored as a serialized GameTermination
                    JsonUtils.gson.fromJson(terminationJson, GameTermination::class.java)
                } else {
                    // Stored as nested JSON payloads
                    parseTermination(jsonObject)
                }
            } catch (throwable: Throwable) {
                Log.errorWithThrowableFormat(storageLogTag, throwable, parseErrorMessage, terminationJson)
            }
            // Removed even when parsing failed and error stayed null, so a damaged entry is
            // dropped instead of being retried on every start.
            PrefsUtils.remove(context, storedTerminationKey)
        }
        if (error != null) {
            Logger.logEvent(error)
        }
    }

    /**
     * Unwraps three levels: the outer object gives the ErrorDetails source and a JSON string under
     * innerPayloadKey, whose nestedPayloadKey value is another JSON string holding the message and
     * detail text. Any missing key makes getString throw JSONException, which
     * sendStoredTermination catches; heap, flag and session id stay null.
     */
    @Throws(JSONException::class)
    fun parseTermination(jsonObject: JSONObject): GameTermination {
        val source = jsonObject.getString(sessionIdKey)
        val stateSaved = jsonObject.getString(innerPayloadKey)
        val jsonObject2 = JSONObject(stateSaved)
        val description = jsonObject2.getString(nestedPayloadKey)
        val jsonObject3 = JSONObject(description)
        val detailedDescription = jsonObject3.getString(detailMessageKey)
        val message = jsonObject3.getString(messageKey)
        return GameTermination(
            null,
            TerminationType.crash,
            null,
            null,
            ErrorDetails(
                message,
                source,
                null,
                detailedDescription,
                null
            ),
            null
        )
    }

    fun logException(throwable: Throwable) {
        try {
            // The throwable becomes an error model tagged with exceptionContext, and its JSON text
            // is sent in an ExceptionOccurred event.
            val `object` = ExtCLUtils.toError(exceptionContext, throwable).toJSONObject()
            Logger.logEvent(
                ExceptionOccurred(
                    false,
                    `object`.toString()
                )
            )
        } catch (error: JSONException) {
            // Only JSONException is caught; the original throwable is logged and no event is sent.
            Log.errorFormat(storageLogTag, errorLogMessage, throwable)
        }
    }

    fun initStrings(reset: Boolean) {
        if (reset) {
            initStrings(false)
        }
        threadLabel = StringDecoder.decodeString("")
        logTag = StringDecoder.decodeString("")
        errorDetailsKey = StringDecoder.decodeString("")
        innerPayloadKey = StringDecoder.decodeString("")
        parseErrorMessage = StringDecoder.decodeString("")
        // A blank hidden name would be the service-URL setting's too: the class it holds names the setting.
        storedTerminationKey = StringDecoder.decodeString("") + GameTermination::class.java.name
        sessionIdKey = StringDecoder.decodeString("")
        storedFoundMessage = StringDecoder.decodeString("")
        messageKey = StringDecoder.decodeString("")
        errorLogMessage = StringDecoder.decodeString("")
        handlerLabel = StringDecoder.decodeString("")
        storageLogTag = StringDecoder.decodeString("")
        noStoredMessage = StringDecoder.decodeString("")
        nestedPayloadKey = StringDecoder.decodeString("")
        detailMessageKey = StringDecoder.decodeString("")
        crashLogMessage = StringDecoder.decodeString("")
        terminationLogMessage = StringDecoder.decodeString("")
        exceptionContext = StringDecoder.decodeString("")
        throwableLabel = StringDecoder.decodeString("")
        errorSource = StringDecoder.decodeString("")
        reportFailedMessage = StringDecoder.decodeString("")
    }

    /**
     * Runs on first use of the object, so no lateinit field is read unset.
     */
    init {
        initStrings(false)
    }
}
