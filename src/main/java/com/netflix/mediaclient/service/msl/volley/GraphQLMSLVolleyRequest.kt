/*
 * Base class for Volley requests that send a GraphQL query through the MSL client; subclasses
 * supply only buildGraphQLQuery and parseResponse. On the way out, prepareRequest sets the URL
 * from the GraphQLAgent device-auth service. executeRequest then calls sendMslRequest, which
 * merges headers, wraps the query in a JSON body via getBodyParams and calls mslClient.apiRequest,
 * turning MSL exceptions into IOException. On the way back, parseNetworkResponse checks the
 * headers, wraps the bytes in an ApiHttpWrapper and calls parseApiResponse, which runs
 * checkResponse and the subclass parser. It returns a Volley success or error. requestTime is
 * shared state: parseApiResponse first stores a start timestamp in it, then the elapsed time.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.games.progression.stats.LogHelper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.RequestTags
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.msl.MSLApiUnwrappedParams
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.client.ApiHttpWrapper
import com.netflix.msl.client.MslClient
import com.netflix.msl.client.network.NetworkResponse
import com.netflix.msl.userauth.UserAuthenticationData
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.StandardCharsets

abstract class GraphQLMSLVolleyRequest<T : Any?>() : MSLVolleyRequest<T>() {
    @Override
    override fun getTag(): Any {
        // All subclasses share RequestTags.DEFAULT_TAG, the same tag sendMslRequest passes to the
        // MSL client.
        return RequestTags.DEFAULT_TAG
    }

    // The GraphQL query is sent in the body, so there are no query params.
    @Override
    final override fun getQueryParams(): String? {
        return null
    }

    @Override
    @Throws(IOException::class, JSONException::class)
    override fun getBodyParams(): String {
        // The body is a JSON object with the single key JsonQueryKey holding the query; org.json
        // drops a key put with a null value, so a null query gives "{}".
        val query: String? = buildGraphQLQuery()
        Log.debugFormat(LogTag, LogBuildingBody, query)
        val json = JSONObject()
        try {
            json.put(JsonQueryKey, query)
        } catch (e: JSONException) {
            Log.errorWithThrowable(LogTag, e, LogJsonError)
        }
        return json.toString()
    }

    /**
     * Points the request at the URL of the GraphQL agent's device auth endpoint.
     */
    @Override
    final override fun prepareRequest() {
        // networkService must be a GraphQLAgent, or this cast throws ClassCastException.
        val graphQLAgent: GraphQLAgent = networkService as GraphQLAgent
        setUrl(graphQLAgent.deviceAuth.getServiceUrl().toExternalForm())
    }

    /**
     * Adds the content type and accept headers to the headers of the base request.
     */
    @Override
    final override fun buildHeaders(): MutableMap<String, String?> {
        val result = super.buildHeaders()
        // These two entries replace any same-named headers from the base implementation.
        result[HeaderKeyContentType] = HeaderValueContentType
        result[HeaderKeyAccept] = HeaderValueAccept
        return result
    }

    @Override
    @Throws(IOException::class, JSONException::class)
    final override fun executeRequest(headers: MutableMap<String, String>): NetworkResponse {
        return try {
            sendMslRequest(headers)
        } catch (e: MslErrorException) {
            handleMslError(e)
            throw IOException(e)
        } catch (e: MslException) {
            Log.errorWithThrowable(LogTag, e, LogMslError)
            val cause = e.cause
            // With no cause the exception itself is the root; otherwise getRootCause walks the
            // chain, and an IOException root is rethrown unwrapped so network failures keep their
            // type.
            val root: Throwable? = if (cause == null) e else MSLVolleyRequest.getRootCause(cause)
            if (root is IOException) throw root
            throw IOException(e)
        }
    }

    @Throws(VolleyError::class)
    fun parseApiResponse(wrapper: ApiHttpWrapper): Any {
        // Holds the start timestamp until the line after the try block replaces it with the
        // elapsed time.
        requestTime = SystemClock.elapsedRealtime()
        val result: String?
        try {
            checkResponse(wrapper)
            val dataAsString = wrapper.dataAsString
            result = parseResponse(wrapper.headers, dataAsString)
        } catch (e: Exception) {
            // Only non-release builds log here, and StatusCodeError is never logged.
            if (!DeviceUtil.isReleaseBuild && e !is StatusCodeError) {
                Log.errorWithThrowableFormat(ExceptionLogTag, e, LogErrorPrefix + e.message)
            }
            // StatusCodeError and other VolleyErrors propagate as they are; any other exception is
            // wrapped in a VolleyError.
            if (e is StatusCodeError) throw e
            if (e is VolleyError) throw e
            throw VolleyError(e)
        }
        // elapsedRealtime counts milliseconds, so a start of 1000 and an end of 1250 leave
        // requestTime at 250.
        requestTime = SystemClock.elapsedRealtime() - requestTime
        if (Log.enabled) {
            Log.verbose(LogTag, LogElapsedPrefix + requestTime + LogClassSuffix + javaClass)
        }
        // A null from parseResponse becomes a ParsingException after the timing is recorded.
        if (result == null) {
            throw ParsingException()
        }
        return result
    }

    @Override
    @Suppress("UNCHECKED_CAST")
    final override fun parseNetworkResponse(response: com.netflix.android.volley.NetworkResponse): Response<T> {
        super.parseNetworkResponse(response)
        val headers: Map<String, String>? = response.headers
        if (headers != null) {
            val chunkHeader = headers[ResponseHeaderName]
            val lengthHeader = headers[ContentLengthHeader]
            // The range header is kept in responseHeaderValue, while the other two are only logged
            // and checked.
            responseHeaderValue = headers[ContentRangeHeader]
            if (Log.enabled) {
                LogHelper.appendAndLog(
                    StringBuilder(Log_HeadersPrefix).append(chunkHeader).append(LogHeadersSuffix).append(lengthHeader)
                        .append(LogSeparator),
                    responseHeaderValue,
                    LogTag
                )
            }
            // The parsed numbers are discarded; a malformed length or chunk header is logged and
            // never fails the response.
            if (!StringUtils2.isBlank(lengthHeader)) {
                try {
                    java.lang.Long.parseLong(lengthHeader)
                } catch (e: Throwable) {
                    Log.errorWithThrowable(LogTag, e, LoglengthParseError)
                }
            }
            if (!StringUtils2.isBlank(chunkHeader)) {
                try {
                    java.lang.Long.parseLong(chunkHeader)
                } catch (e: Throwable) {
                    Log.errorWithThrowable(LogTag, e, LogParseError)
                }
            }
        } else {
            Log.warn(LogTag, LogNoHeaders)
        }
        val data = response.data
        // With null data, mResponseSizeInBytes keeps its previous value.
        if (data != null) {
            mResponseSizeInBytes = data.size
        }
        val wrapper: ApiHttpWrapper = try {
            Log.debug(LogTag, LogCreatingWrapper)
            // If the wrapper cannot be built, a ParseException error is returned and parsing is
            // never attempted.
            ApiHttpWrapper(EndpointName, response.headers, response.statusCode, data)
        } catch (e: Throwable) {
            Log.errorWithThrowable(LogTag, e, LogWrapperFailed)
            return Response.error(ParseException(e))
        }
        val parsed: Any = try {
            val value = parseApiResponse(wrapper)
            if (Log.enabled) {
                Log.debugWithValue(LogTag, LogResponseMsg, value)
            }
            value
        } catch (e: Exception) {
            // VolleyErrors pass through unchanged; other exceptions are wrapped so the Response
            // always carries a VolleyError.
            if (e is VolleyError) {
                return Response.error(e)
            }
            return Response.error(VolleyError(e))
        }
        // parseApiResponse returns the String from parseResponse, so the unchecked cast holds only
        // when T accepts a String, and erasure defers any mismatch to where the value is used.
        return Response.success(parsed as T, null)
    }

    @Throws(MslErrorException::class, MslException::class, IOException::class, JSONException::class)
    fun sendMslRequest(headers: MutableMap<String, String>): NetworkResponse {
        Log.debugFormat(LogTag, LogRequestStart, javaClass.simpleName)

        val client: MslClient = mslClient
        val commonHeaders: Map<String, String>? = try {
            // If reading the common headers throws, the failure is logged and the request goes on
            // with only the caller's headers.
            this.headers
        } catch (e: Throwable) {
            Log.errorWithThrowable(ExceptionLogTag, e, LogHeadersFailed)
            null
        }
        if (commonHeaders != null) {
            // On a key clash, the common headers overwrite the caller's entries.
            headers.putAll(commonHeaders)
        }

        val bodyParams = getBodyParams()
        // 0 is the GET request method
        val methodName = if (method == 0) LogMethodGet else LogMethodPost

        val params = MSLApiUnwrappedParams(
            urlPath,
            methodName,
            headers,
            null,
            bodyParams
        )
        if (Log.enabled) {
            Log.debug(LogTag, LogRequestIdPrefix + mslUrl)
            Log.debug(LogTag, LogParams + params)
        }

        // Without a credential registry, both values stay null and the authentication flag passed
        // below is false.
        var userId: String? = null
        var userData: UserAuthenticationData? = null

        val registry: MSLUserCredentialRegistry? = credentialRegistry
        if (registry != null) {
            userId = registry.token
            userData = registry.authenticationData
            if (Log.enabled) {
                Log.debug(LogTag, LogUserId + userId)
                Log.debug(LogTag, LogUserData + userData)
            }
        }

        // The body is sent if it is non-blank, otherwise the query, always encoded as UTF-8 bytes.
        val payload = if (StringUtils2.isBlank(params.mslPayload)) params.mslQuery else params.mslPayload
        // userData != null tells the client whether user authentication data comes with this
        // request.
        return client.apiRequest(
            mslUrl,
            payload.toByteArray(StandardCharsets.UTF_8),
            params.mslHeaders,
            userId,
            userData,
            userData != null,
            RequestTags.DEFAULT_TAG,
            requestAnnotations,
            isMslEncrypted,
            false
        )
    }

    @Throws(IOException::class)
    abstract fun buildGraphQLQuery(): String

    /**
     * Passed on to the MSL client with every API request; false unless a subclass overrides it.
     */
    open val isMslEncrypted: Boolean
        get() = false

    /**
     * Returning null makes parseApiResponse throw a ParsingException.
     */
    abstract fun parseResponse(headers: Map<*, *>?, data: String?): String?

    companion object {
        private lateinit var HeaderKeyContentType: String
        private lateinit var HeaderValueContentType: String
        private lateinit var LogRequestIdPrefix: String
        private lateinit var HeaderKeyAccept: String
        private lateinit var LogHeadersSuffix: String
        private lateinit var ResponseHeaderName: String
        private lateinit var HeaderValueAccept: String
        private lateinit var LogErrorPrefix: String
        private lateinit var LogCreatingWrapper: String
        private lateinit var JsonQueryKey: String
        private lateinit var ContentRangeHeader: String
        private lateinit var LogRequestStart: String
        private lateinit var LogMethodPost: String
        private lateinit var LogResponseMsg: String
        private lateinit var LogElapsedPrefix: String
        private lateinit var LogClassSuffix: String
        private lateinit var ParameterName: String
        private lateinit var LogWrapperFailed: String
        private lateinit var LoglengthParseError: String
        private lateinit var ExceptionLogTag: String
        private lateinit var LogParams: String
        private lateinit var LogSeparator: String
        private lateinit var LogParseError: String
        private lateinit var LogNoHeaders: String
        private lateinit var LogBuildingBody: String
        private lateinit var LogUserData: String
        private lateinit var LogUserId: String
        private lateinit var LogTag: String
        private lateinit var ContentLengthHeader: String
        private lateinit var LogJsonError: String
        private lateinit var LogHeadersFailed: String
        private lateinit var LogMethodGet: String
        private lateinit var Log_HeadersPrefix: String
        private lateinit var LogMslError: String
        private lateinit var EndpointName: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
            // With reload true, every field is assigned twice: once by the nested call and again
            // below.
            if (reload) {
                initStrings(false)
            }
            LogErrorPrefix = RequestStringDecoder.decode("")
            HeaderValueContentType = RequestStringDecoder.decode("")
            LogRequestStart = RequestStringDecoder.decode("")
            LogJsonError = RequestStringDecoder.decode("")
            LogMethodGet = RequestStringDecoder.decode("")
            LoglengthParseError = RequestStringDecoder.decode("")
            HeaderValueAccept = RequestStringDecoder.decode("")
            LogNoHeaders = RequestStringDecoder.decode("")
            Log_HeadersPrefix = RequestStringDecoder.decode("")
            LogMslError = RequestStringDecoder.decode("")
            JsonQueryKey = RequestStringDecoder.decode("")
            LogMethodPost = RequestStringDecoder.decode("")
            LogTag = RequestStringDecoder.decode("")
            LogHeadersSuffix = RequestStringDecoder.decode("")
            LogUserId = RequestStringDecoder.decode("")
            LogWrapperFailed = RequestStringDecoder.decode("")
            LogSeparator = RequestStringDecoder.decode("")
            LogParseError = RequestStringDecoder.decode("")
            LogUserData = RequestStringDecoder.decode("")
            LogCreatingWrapper = RequestStringDecoder.decode("")
            LogClassSuffix = RequestStringDecoder.decode("")
            HeaderKeyContentType = RequestStringDecoder.decode("")
            ContentRangeHeader = RequestStringDecoder.decode("")
            ResponseHeaderName = RequestStringDecoder.decode("")
            EndpointName = RequestStringDecoder.decode("")
            LogResponseMsg = RequestStringDecoder.decode("")
            ParameterName = RequestStringDecoder.decode("")
            LogElapsedPrefix = RequestStringDecoder.decode("")
            ContentLengthHeader = RequestStringDecoder.decode("")
            ExceptionLogTag = RequestStringDecoder.decode("")
            HeaderKeyAccept = RequestStringDecoder.decode("")
            LogParams = RequestStringDecoder.decode("")
            LogBuildingBody = RequestStringDecoder.decode("")
            LogHeadersFailed = RequestStringDecoder.decode("")
            LogRequestIdPrefix = RequestStringDecoder.decode("")
        }

        init {
            // Runs when the class loads, so every lateinit string is set before any request method
            // reads it.
            initStrings(false)
        }
    }
}
