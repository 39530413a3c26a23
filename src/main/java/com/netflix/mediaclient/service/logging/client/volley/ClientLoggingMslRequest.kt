/*
 * Sends client-logging payloads over MSL through Volley and hands the reply bytes to a subclass.
 * executeRequest gathers the body, query and headers and logs them when logging is on. It then
 * takes the token and authentication data from credentialRegistry and delegates the send to
 * sendMslRequest, turning JSON and MSL failures into IOException. On the way back,
 * parseNetworkResponse records the request id and response size, then passes the bytes to
 * processResponse, which times consumeResponseData and maps its failures to VolleyError. The value
 * handed to listeners is the emptyResult string, not parsed body data, and prepareRequest sets the
 * URL from the GraphQLAgent's device-auth builder.
 */
package com.netflix.mediaclient.service.logging.client.volley

import android.os.SystemClock
import com.netflix.android.volley.AuthFailureError
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.games.progression.stats.StatsLog
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.RequestTags
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.client.network.NetworkResponse
import com.netflix.msl.userauth.UserAuthenticationData
import java.io.IOException
import java.nio.charset.StandardCharsets
import org.json.JSONException

/**
 * Subclasses supply only the MSL send and the handling of reply bytes; the execute, parse and URL
 * steps are final here.
 */
abstract class ClientLoggingMslRequest<T> : MSLVolleyRequest<T>() {
    @Throws(AuthFailureError::class, IOException::class, JSONException::class)
    public final override fun executeRequest(request: Map<String, String>?): NetworkResponse? {
        // Reading headers can throw; a failure is logged and leaves headersMap null, which the
        // logging below treats as no headers.
        val headersMap = runCatching { headers }.onFailure { throwable ->
            Log.errorWithThrowable(headersLogTag, throwable, headersErrorMessage)
        }.getOrNull()

        return try {
            val body = bodyParams
            val queryString = queryParams

            // All request diagnostics, including the body and header values, are written only when
            // Log.isLoggable is true.
            if (Log.isLoggable) {
                Log.debug(logTag, "$classNamePrefix${this.javaClass.simpleName}")
                Log.debug(logTag, "${requestPrefix}$urlPath")
                Log.debug(logTag, "${requestBodyPrefix}$body")
                Log.debug(logTag, "${methodPrefix}$queryString")
                Log.debug(logTag, "${statusPrefix}$url")

                if (headersMap != null && headersMap.isNotEmpty()) {
                    for (key in headersMap.keys) {
                        Log.debug(logTag, "$headerLinePrefix$key$headerValueSeparator${headersMap[key]}")
                    }
                } else {
                    Log.debug(logTag, noHeadersMessage)
                }

                if (request != null && request.isNotEmpty()) {
                    for (key in request.keys) {
                        Log.debug(logTag, "$requestHeaderPrefix$key$headerValueSeparator${request[key]}")
                    }
                } else {
                    Log.debug(logTag, noParamsMessage)
                }
            }

            val mslUserCredentialRegistry = credentialRegistry
            var userId: String? = null
            var userAuthData: UserAuthenticationData? = null
            // Without a credential registry the request is still sent, with a null user id and
            // null authentication data.
            if (mslUserCredentialRegistry != null) {
                userId = mslUserCredentialRegistry.token
                userAuthData = mslUserCredentialRegistry.authenticationData
                if (Log.isLoggable) {
                    Log.debug(logTag, "${userIdPrefix}$userId")
                    // Only the kind of authentication data is logged, never its contents
                    Log.debug(logTag, "${userAuthDataPrefix}${userAuthData?.javaClass?.simpleName}")
                }
            }
            Log.debug(logTag, requestSendMessage)

            // Headers are fetched again for the send itself; unlike the first read, an exception
            // here is not swallowed.
            val headers = getHeaders()

            // The body string is sent as UTF-8 bytes, and whatever NetworkResponse the subclass
            // returns is passed back unchanged.
            sendMslRequest(
                body.toByteArray(StandardCharsets.UTF_8),
                headers,
                userId,
                userAuthData
            )
        } catch (e: com.netflix.android.org.json.JSONException) {
            // Each of the three caught failure kinds is logged and rethrown as IOException; the
            // JSON type caught here is the com.netflix.android one, not the org.json one named in
            // the throws list.
            Log.errorWithThrowable(logTag, e, jsonErrorMessage)
            throw IOException(e)
        } catch (e: MslErrorException) {
            Log.errorWithThrowable(logTag, e, mslErrorMessage)
            // Only MslErrorException is also passed to handleMslError before being wrapped.
            handleMslError(e)
            throw IOException(e)
        } catch (e: MslException) {
            Log.errorWithThrowable(logTag, e, mslExceptionMessage)
            throw IOException(e)
        }
    }

    /**
     * Performs the actual MSL exchange with the prepared bytes, headers and credentials;
     * executeRequest converts its MSL exceptions.
     */
    @Throws(MslErrorException::class, MslException::class, IOException::class)
    abstract fun sendMslRequest(
        body: ByteArray,
        headers: Map<String, String>?,
        userId: String?,
        userAuthData: UserAuthenticationData?
    ): NetworkResponse?

    abstract fun consumeResponseData(data: ByteArray)

    /**
     * Logging traffic is queued at LOW priority, so Volley serves higher-priority requests ahead
     * of it.
     */
    public override fun getPriority(): com.android.volley.Request.Priority = com.android.volley.Request.Priority.LOW

    /**
     * A shared tag for every logging request, so they can be found or cancelled together by tag.
     */
    public override fun getTag(): Any = RequestTags.loggingTag

    /**
     * Records headers and size, then lets processResponse consume the bytes. Any exception,
     * including the one from a null response, becomes Response.error: a VolleyError is passed on
     * as is, and anything else is wrapped.
     */
    @Suppress("UNCHECKED_CAST")
    public final override fun parseNetworkResponse(response: com.netflix.android.volley.NetworkResponse?): Response<T> {
        val headers = response?.headers
        if (headers != null) {
            val contentLength = headers[contentLengthKey]
            val contentLengthHeaderValue = headers[contentLengthHeader]
            // Kept on the request and also passed to StatsLog together with the header log line.
            requestId = headers[requestIdHeaderKey]
            if (Log.isLoggable) {
                StatsLog.appendAndLog(
                    StringBuilder(responseHeaderLogPrefix).append(contentLength).append(headerSeparator)
                        .append(contentLengthHeaderValue).append(responseSuffix),
                    requestId,
                    logTag
                )
            }
            // A content-length value that is not a number is only logged; the response is still
            // processed.
            if (!StringUtils2.isBlank(contentLengthHeaderValue)) {
                try {
                    contentLengthHeaderValue!!.toLong()
                } catch (e: Throwable) {
                    Log.errorWithThrowable(logTag, e, contentLengthParseMessage)
                }
            }
            if (!StringUtils2.isBlank(contentLength)) {
                try {
                    contentLength!!.toLong()
                } catch (e: Throwable) {
                    Log.errorWithThrowable(logTag, e, contentLengthErrorMessage)
                }
            }
        } else {
            Log.warn(logTag, nullResponseMessage)
        }
        // The size is recorded only when data is present; a null body leaves the earlier value in
        // place.
        response?.data?.let { responseData ->
            mResponseSizeInBytes = responseData.size
        }
        return try {
            // response!! throws for a null response, which the catch below turns into a
            // VolleyError.
            processResponse(response!!.data)
            if (Log.isLoggable) {
                Log.debug(logTag, "$responseBodyPrefix${String(response.data!!)}")
            }
            // The success value is the emptyResult string cast unchecked to T, with a null cache
            // entry, so Volley caches nothing; the body was already consumed by the subclass.
            Response.success(emptyResult as T, null)
        } catch (e: Exception) {
            if (e is VolleyError) {
                Response.error(e as VolleyError)
            } else {
                Response.error(VolleyError(e))
            }
        }
    }

    /**
     * Measures how long consumeResponseData takes and brings its failures into VolleyError form.
     */
    @Throws(VolleyError::class)
    fun processResponse(data: ByteArray?): Any {
        // cacheTime first holds the start time and is later overwritten with the elapsed time: a
        // start of 10,000 ms and an end of 10,250 ms leave 250.
        cacheTime = SystemClock.elapsedRealtime()
        try {
            consumeResponseData(data!!)
        } catch (e: Exception) {
            // Failure details are logged only outside release builds, and never for
            // StatusCodeError.
            if (!DeviceUtil.isReleaseBuild && e !is StatusCodeError) {
                Log.errorWithThrowableFormat(logTag, e, "$requestFailurePrefix${e.message}")
            }
            // ParsingException and StatusCodeError are rethrown unchanged so callers keep their
            // type; anything else, including the error from null data, is wrapped in a new
            // VolleyError.
            if (e is ParsingException || (e is StatusCodeError)) {
                throw e as VolleyError
            }
            throw VolleyError(e)
        }
        cacheTime = SystemClock.elapsedRealtime() - cacheTime
        if (Log.isLoggable) {
            Log.verbose(logTag, "$elapsedTimePrefix$cacheTime$timingSeparator${this.javaClass}")
        }
        // parseNetworkResponse ignores this return value and builds its own result from
        // emptyResult.
        return emptyResult
    }

    public final override fun prepareRequest() {
        // The URL comes from deviceAuth.buildUrl with sessionKey; networkService must be a
        // GraphQLAgent, or the cast throws ClassCastException.
        setUrl((networkService as GraphQLAgent).deviceAuth.buildUrl(sessionKey))
    }

    /**
     * Holds every log label, header name and the session key, shared by all instances and assigned
     * by initStrings from the init block below.
     */
    companion object {
        private lateinit var contentLengthErrorMessage: String
        private lateinit var timingSeparator: String
        private lateinit var nullResponseMessage: String
        private lateinit var emptyResult: String
        private lateinit var headersLogTag: String
        private lateinit var statusPrefix: String
        private lateinit var headersErrorMessage: String
        private lateinit var classNamePrefix: String
        private lateinit var requestFailurePrefix: String
        private lateinit var requestSendMessage: String
        private lateinit var headerSeparator: String
        private lateinit var requestIdHeaderKey: String
        private lateinit var methodPrefix: String
        private lateinit var sessionKey: String
        private lateinit var contentLengthHeader: String
        private lateinit var userAuthDataPrefix: String
        private lateinit var mslErrorMessage: String
        private lateinit var contentLengthKey: String
        private lateinit var logTag: String
        private lateinit var responseSuffix: String
        private lateinit var elapsedTimePrefix: String
        private lateinit var responseHeaderLogPrefix: String
        private lateinit var contentLengthParseMessage: String
        private lateinit var noHeadersMessage: String
        private lateinit var userIdPrefix: String
        private lateinit var exceptionLabel: String
        private lateinit var headerValueSeparator: String
        private lateinit var headerLinePrefix: String
        private lateinit var responseBodyPrefix: String
        private lateinit var requestBodyPrefix: String
        private lateinit var noParamsMessage: String
        private lateinit var requestPrefix: String
        private lateinit var mslExceptionMessage: String
        private lateinit var jsonErrorMessage: String
        private lateinit var requestHeaderPrefix: String

        /**
         * Assigns every companion string; with reset true it runs the non-reset pass first and
         * then assigns them again, so both calls leave the same values.
         */
        fun initStrings(reset: Boolean) {
            if (reset) initStrings(false)
            methodPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            sessionKey = LoggingEventsCLv2MslRequest.decryptString("")
            responseHeaderLogPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            contentLengthParseMessage = LoggingEventsCLv2MslRequest.decryptString("")
            logTag = LoggingEventsCLv2MslRequest.decryptString("")
            contentLengthKey = LoggingEventsCLv2MslRequest.decryptString("")
            userAuthDataPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            mslErrorMessage = LoggingEventsCLv2MslRequest.decryptString("")
            contentLengthHeader = LoggingEventsCLv2MslRequest.decryptString("")
            timingSeparator = LoggingEventsCLv2MslRequest.decryptString("")
            nullResponseMessage = LoggingEventsCLv2MslRequest.decryptString("")
            emptyResult = LoggingEventsCLv2MslRequest.decryptString("")
            headersLogTag = LoggingEventsCLv2MslRequest.decryptString("")
            statusPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            requestHeaderPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            headerLinePrefix = LoggingEventsCLv2MslRequest.decryptString("")
            mslExceptionMessage = LoggingEventsCLv2MslRequest.decryptString("")
            jsonErrorMessage = LoggingEventsCLv2MslRequest.decryptString("")
            requestPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            responseBodyPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            contentLengthErrorMessage = LoggingEventsCLv2MslRequest.decryptString("")
            noHeadersMessage = LoggingEventsCLv2MslRequest.decryptString("")
            noParamsMessage = LoggingEventsCLv2MslRequest.decryptString("")
            headerValueSeparator = LoggingEventsCLv2MslRequest.decryptString("")
            requestBodyPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            elapsedTimePrefix = LoggingEventsCLv2MslRequest.decryptString("")
            responseSuffix = LoggingEventsCLv2MslRequest.decryptString("")
            headersErrorMessage = LoggingEventsCLv2MslRequest.decryptString("")
            classNamePrefix = LoggingEventsCLv2MslRequest.decryptString("")
            userIdPrefix = LoggingEventsCLv2MslRequest.decryptString("")
            requestFailurePrefix = LoggingEventsCLv2MslRequest.decryptString("")
            requestSendMessage = LoggingEventsCLv2MslRequest.decryptString("")
            headerSeparator = LoggingEventsCLv2MslRequest.decryptString("")
            exceptionLabel = LoggingEventsCLv2MslRequest.decryptString("")
            requestIdHeaderKey = LoggingEventsCLv2MslRequest.decryptString("")
        }

        /**
         * Runs when the companion initializes, so executeRequest, parseNetworkResponse and
         * prepareRequest never read an unset lateinit field.
         */
        init {
            initStrings(false)
        }
    }
}
