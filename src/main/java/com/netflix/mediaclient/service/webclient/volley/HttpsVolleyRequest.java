/*
 * Base class for HTTPS Volley requests that add session cookies, a retry count, client info,
 * language, a device id and a timestamp as headers, and then hand results to subclass hooks.
 * Volley calls getHeaders before sending. parseNetworkResponse then saves any session cookies the
 * server set and rejects a response whose error header matches. Otherwise it decodes the body with
 * the charset named in the headers and passes the text to parseResponseBody. A parse that succeeds
 * yields a fixed success value, which deliverResponse sends to handleSuccess; a failure goes
 * through deliverError to handleError.
 */
package com.netflix.mediaclient.service.webclient.volley;

import android.content.Context;
import android.os.SystemClock;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.RetryPolicy;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.toolbox.HttpHeaderParser;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.DetailedStatusException;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.ClientInfoFiller;
import com.netflix.mediaclient.util.NetworkErrorMapper;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.mediaclient.util.net.CookieUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class HttpsVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    /**
     * Header names, cookie names, prefixes and log texts shared by every instance; initStrings
     * assigns each of them, and the static block runs it when the class loads, before any request
     * is built.
     */
    static String authIdHeader;
    static String secondaryCookieName;
    static String primaryCookiePrefix;
    static String secondaryCookiePrefix;
    static String primaryCookieName;
    static String cookieSeparator;
    static String errorHeaderMessage;
    static String errorHeaderName;
    static String cookieResponseHeader;
    static String errorHeaderValue;
    static String timestampHeader;
    static String errorHeaderLogPrefix;
    static String retryCountHeader;
    static String authIdPrefKey;
    static String headersLogPrefix;
    static String errorLogFormat;
    static String statusLogFormat;
    static String errorBodyLogPrefix;
    static String cookieHeader;
    static String successValue;
    static String logTag;
    /**
     * deviceAuthAgent and userAgent may be null; getHeaders then falls back to the stored device
     * id and the device locale.
     */
    public DeviceAuthAgent deviceAuthAgent;
    public LoggingAgent loggingAgent;
    public UserAgent userAgent;
    /**
     * Returned by getUrl; it stays null until changeHostUrl sets it, because the superclass is
     * given no URL.
     */
    public String url;
    public int trafficStatsTag;
    /**
     * One map reused by every getHeaders call on this request; a key set by an earlier call stays
     * unless a later call overwrites it.
     */
    public final HashMap<String, String> headers = new HashMap<>(1);
    public final Context context;

    static {
        initStrings(false);
    }

    public HttpsVolleyRequest(Context context) {
        // Method 1 (POST in Volley) with no URL and no error listener; errors reach the subclass
        // through deliverError instead.
        super(1, null, null);
        // Caching is off, so each request goes to the network.
        setShouldCache(false);
        this.context = context;
        SystemClock.elapsedRealtime();
    }

    public final void changeHostUrl(String str) {
        // The traffic stats tag is the new host's hash code, so requests to the same host share a
        // tag.
        this.url = Request.buildNewUrlString(getUrl(), str);
        this.trafficStatsTag = str.hashCode();
    }

    @Override
    public final void deliverError(VolleyError volleyError) {
        Log.infoFormat(logTag, errorLogFormat, new Object[]{volleyError.getMessage()});
        SystemClock.elapsedRealtime();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // A body exists only when the server answered; it is decoded with the platform default
        // charset and used only for the debug log.
        if (networkResponse != null) {
            String errorBody = new String(networkResponse.data);
            Log.debug(logTag, errorBodyLogPrefix.concat(errorBody));
        }
        // The mapped status is used twice: its name and numeric code go into the error event, and
        // the exception itself goes to handleError.
        DetailedStatusException statusError = NetworkErrorMapper.toStatusError(volleyError);
        // The event carries the status name, the code as text, the server-log stack trace and the
        // current game play session id.
        Logger.INSTANCE.logEvent(new ErrorOccurred(null, null, ErrorType.network, new ErrorDetails(statusError.statusCode.name(), String.valueOf(statusError.statusCode.code), null, volleyError.getStackTraceForServerLogs(), null), NetflixPlatformProvider.INSTANCE.getGamePlaySessionId()));
        handleError(statusError);
    }

    @Override
    public final void deliverResponse(T t2) {
        SystemClock.elapsedRealtime();
        handleSuccess(t2);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each cookie found in the store is written as prefix, value and separator; with both
        // present the text reads prefix1 value1 sep prefix2 value2 sep. With neither, an empty
        // cookie header is still sent.
        StringBuilder sb = new StringBuilder();
        String cookieHeaderValue = CookieUtils.getCookieHeader();
        String findCookieValue = CookieUtils.findCookieValue(primaryCookieName, cookieHeaderValue);
        if (!StringUtils2.isBlank(findCookieValue)) {
            sb.append(primaryCookiePrefix).append(findCookieValue);
            sb.append(cookieSeparator);
        }
        String cookieHeaderValue2 = CookieUtils.getCookieHeader();
        String findCookieValue2 = CookieUtils.findCookieValue(secondaryCookieName, cookieHeaderValue2);
        if (!StringUtils2.isBlank(findCookieValue2)) {
            sb.append(secondaryCookiePrefix).append(findCookieValue2);
            sb.append(cookieSeparator);
        }
        String sb2 = sb.toString();
        this.headers.put(cookieHeader, sb2);
        RetryPolicy retryPolicy = getRetryPolicy();
        if (retryPolicy != null) {
            // The count starts at 1: the first attempt, where getCurrentRetryCount is 0, sends 1,
            // and the first retry sends 2.
            this.headers.put(retryCountHeader, Integer.toString(retryPolicy.getCurrentRetryCount() + 1));
        } else {
            // Without a retry policy the header is sent empty rather than left out.
            this.headers.put(retryCountHeader, "");
        }
        ClientInfoFiller.fillCommonInfo(this.context, this.headers);
        UserAgent userAgent = this.userAgent;
        String language = userAgent != null ? userAgent.getCurrentAppLanguage() : null;
        // The app language when the user agent has one, else the device's.
        ClientInfoFiller.fillLanguageInfo(this.context, this.headers, Locale.getDefault().toLanguageTag(), language);
        HashMap<String, String> hashMap = this.headers;
        DeviceAuthAgent authAgent = this.deviceAuthAgent;
        String authId;
        // Prefer the id from the current device auth data, else the stored one
        if (authAgent instanceof DeviceAuthAgent2 && ((DeviceAuthAgent2) authAgent).getDeviceId() != null) {
            authId = ((DeviceAuthAgent2) authAgent).getDeviceId();
        } else {
            authId = PrefsUtils.getString2(this.context, authIdPrefKey, null);
        }
        // A blank id is not sent, but an id put by an earlier call on this request stays in the
        // map.
        if (!StringUtils2.isBlank(authId)) {
            hashMap.put(authIdHeader, "" + authId);
        }
        // Wall-clock milliseconds, refreshed on every call, retries included.
        this.headers.put(timestampHeader, Long.toString(System.currentTimeMillis()));
        if (Log.enabled) {
            // The cookie header carries session credentials and is left out of the log
            HashMap<String, String> loggedHeaders = new HashMap<>(this.headers);
            loggedHeaders.remove(cookieHeader);
            Log.info(logTag, headersLogPrefix + loggedHeaders);
        }
        return this.headers;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.HIGH;
    }

    @Override
    public final int getTrafficStatsTag() {
        return this.trafficStatsTag;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        String result;
        String body;
        VolleyError volleyError;
        Log.debugFormat(logTag, statusLogFormat, new Object[]{networkResponse.statusCode});
        // Cookies from the response are saved before the error check below, so they are kept even
        // when the response is then rejected; blank values are skipped.
        String cookieHeader = networkResponse.headers.get(cookieResponseHeader);
        String findCookieValue = CookieUtils.findCookieValue(primaryCookieName, cookieHeader);
        String findCookieValue2 = CookieUtils.findCookieValue(secondaryCookieName, cookieHeader);
        if (!StringUtils2.isBlank(findCookieValue)) {
            CookieUtils.storeAltCookie(findCookieValue);
        }
        if (!StringUtils2.isBlank(findCookieValue2)) {
            CookieUtils.storeCookie(findCookieValue2);
        }
        // A response header can flag the whole response as an error
        boolean flaggedAsError = false;
        Map<String, String> map = networkResponse.headers;
        if (map != null) {
            String errorHeader = map.get(errorHeaderName);
            if (!StringUtils2.isBlank(errorHeader)) {
                if (Log.enabled) {
                    Log.warn(logTag, errorHeaderLogPrefix + errorHeader);
                }
                // Only a case-insensitive match with errorHeaderValue marks an error; any other
                // non-blank value is just logged.
                flaggedAsError = errorHeaderValue.equalsIgnoreCase(errorHeader);
            }
        }
        if (flaggedAsError) {
            Log.error(logTag, errorHeaderMessage);
            // The body is never parsed; this error goes to deliverError.
            return Response.error(new ParseException(errorHeaderMessage));
        }
        try {
            // HttpHeaderParser takes the charset from the Content-Type header; if that charset is
            // not supported, the platform default is used.
            body = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e2) {
            body = new String(networkResponse.data);
        }
        try {
            // The subclass parses the text and keeps its own result; the Response carries only the
            // fixed successValue, which deliverResponse then passes to handleSuccess.
            parseResponseBody(body);
            result = successValue;
        } catch (Exception e3) {
            // A VolleyError thrown by the parser passes through unchanged; any other exception is
            // wrapped so that deliverError still has its cause.
            if (e3 instanceof VolleyError) {
                volleyError = (VolleyError) e3;
            } else {
                volleyError = new VolleyError(e3);
            }
            return Response.error(volleyError);
        }
        // The cache entry is null, which matches the request's caching being turned off.
        return Response.success(result, null);
    }

    // Loads the string constants used by this class
    public static void initStrings(boolean z) {
        // When z is true the body runs twice, with the recursive call assigning every field first;
        // either way each field ends up set by the same calls.
        if (z) {
            initStrings(false);
        }
        authIdHeader = StatusCodeError.decode("");
        primaryCookiePrefix = StatusCodeError.decode("");
        statusLogFormat = StatusCodeError.decode("");
        errorHeaderValue = StatusCodeError.decode("");
        primaryCookieName = StatusCodeError.decode("");
        errorHeaderName = StatusCodeError.decode("");
        errorLogFormat = StatusCodeError.decode("");
        logTag = StatusCodeError.decode("");
        secondaryCookiePrefix = StatusCodeError.decode("");
        authIdPrefKey = StatusCodeError.decode("");
        headersLogPrefix = StatusCodeError.decode("");
        errorHeaderMessage = StatusCodeError.decode("");
        cookieResponseHeader = StatusCodeError.decode("");
        errorBodyLogPrefix = StatusCodeError.decode("");
        timestampHeader = StatusCodeError.decode("");
        errorHeaderLogPrefix = StatusCodeError.decode("");
        successValue = StatusCodeError.decode("");
        cookieHeader = StatusCodeError.decode("");
        cookieSeparator = StatusCodeError.decode("");
        secondaryCookieName = StatusCodeError.decode("");
        retryCountHeader = StatusCodeError.decode("");
    }

    /**
     * Gets every failure, already mapped to a status exception, after the error event has been
     * logged.
     */
    public abstract void handleError(DetailedStatusException detailedStatusException);

    /**
     * Gets the value Volley delivers on success, which is the successValue string.
     */
    public abstract void handleSuccess(T t2);

    /**
     * Called from parseNetworkResponse; throwing here makes the request fail, and the failure
     * reaches handleError.
     */
    public abstract void parseResponseBody(String str);
}
