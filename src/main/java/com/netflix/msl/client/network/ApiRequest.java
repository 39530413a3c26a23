/*
 * Sends API calls over an MSL control channel and turns the returned envelope into an
 * ApiHttpWrapper. Each public request method builds a channel wrapper holding an HTTP URL
 * connection and the future returned by the control's request call, then hands it to the inherited
 * processRequest. Once the wrapper exists, the finally block releases its resources even if
 * processing throws. Responses are first parsed as a JSON array envelope of version, headers,
 * status and payload. If that parse raises a JSONException, the raw bytes are returned as a plain
 * 200 response instead.
 */
package com.netflix.msl.client.network;

import android.util.Log;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ApiHttpWrapper;
import com.netflix.msl.client.BaseMslClient;
import com.netflix.msl.client.utils.MslClientUtils;
import com.netflix.msl.client.utils.StringUtils;
import com.netflix.msl.msg.MessageContext;
import com.netflix.msl.userauth.UserAuthenticationData;
import com.netflix.msl.util.Base64;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest extends NetworkRequest {
    public ApiRequest(BaseMslClient mslClient) {
        super(mslClient);
    }

    /**
     * Uses the client's own MSL context and forwards the caller's request headers and contextFlag
     * into the connection and message context.
     */
    public NetworkResponse apiRequest(String path, byte[] requestBody, Map<String, String> requestHeaders, String identity, UserAuthenticationData userAuthenticationData, Boolean contextOption, Object requestTag, List<Object> requestItems, boolean contextFlag, boolean extraContextFlag) throws IOException, MslException, MslErrorException {
        BaseMslClient.MslChannelWrapper channelWrapper = createApiRequest(path, requestBody, requestHeaders, identity, userAuthenticationData, contextOption, requestTag, requestItems, contextFlag, extraContextFlag);
        try {
            return processRequest(channelWrapper);
        } finally {
            MslClientUtils.releaseResources(channelWrapper);
        }
    }

    /**
     * Runs the exchange against a caller-supplied MslContext instead of the client's. No request
     * headers are attached, and contextFlag is fixed to false.
     */
    public NetworkResponse apiRequestMslContext(String path, byte[] requestBody, MslContext mslContext, String identity, UserAuthenticationData userAuthenticationData, Boolean contextOption, Object requestTag, List<Object> requestItems, boolean extraContextFlag) throws IOException, MslException, MslErrorException {
        BaseMslClient.MslChannelWrapper channelWrapper = createApiRequestMslContext(path, requestBody, mslContext, identity, userAuthenticationData, contextOption, requestTag, requestItems, extraContextFlag);
        try {
            return processRequest(channelWrapper);
        } finally {
            MslClientUtils.releaseResources(channelWrapper);
        }
    }

    private BaseMslClient.MslChannelWrapper createApiRequest(String path, byte[] requestBody, Map<String, String> requestHeaders, String identity, UserAuthenticationData userAuthenticationData, Boolean contextOption, Object requestTag, List<Object> requestItems, boolean contextFlag, boolean extraContextFlag) {
        URL apiUrl = this.mslClient.getApiUrl(path, requestTag);
        MessageContext messageContext = this.mslClient.createMessageContext(requestBody, identity, userAuthenticationData, contextOption, contextFlag, extraContextFlag);
        BaseMslClient.MslChannelWrapper mslChannelWrapper = new BaseMslClient.MslChannelWrapper();
        mslChannelWrapper.url = new MslUrlHttpURLConnectionImpl(this.mslClient.getServiceProvider(), this.mslClient.getHttpResponseHeadersHandler(), apiUrl, requestHeaders, requestTag, requestItems);
        // The exchange starts here, with 10000 passed as the timeout argument; processRequest
        // later works from the stored future.
        mslChannelWrapper.future = this.mslClient.getMslControl().request(this.mslClient.getMslCtx(), messageContext, mslChannelWrapper.url, 10000);
        return mslChannelWrapper;
    }

    private BaseMslClient.MslChannelWrapper createApiRequestMslContext(String path, byte[] requestBody, MslContext mslContext, String identity, UserAuthenticationData userAuthenticationData, Boolean contextOption, Object requestTag, List<Object> requestItems, boolean extraContextFlag) {
        URL apiUrl = this.mslClient.getApiUrl(path, requestTag);
        // false stands in for the contextFlag that apiRequest lets callers choose.
        MessageContext messageContext = this.mslClient.createMessageContext(requestBody, identity, userAuthenticationData, contextOption, false, extraContextFlag);
        BaseMslClient.MslChannelWrapper mslChannelWrapper = new BaseMslClient.MslChannelWrapper();
        // This connection overload takes neither request headers nor the request tag, although the
        // tag still shapes the URL above.
        mslChannelWrapper.url = new MslUrlHttpURLConnectionImpl(this.mslClient.getServiceProvider(), this.mslClient.getHttpResponseHeadersHandler(), apiUrl, requestItems);
        mslChannelWrapper.future = this.mslClient.getMslControl().request(mslContext, messageContext, mslChannelWrapper.url, 10000);
        return mslChannelWrapper;
    }

    /**
     * The bytes are decoded as UTF-8 before parsing. Only a JSONException triggers the fallback;
     * an IllegalStateException or NumberFormatException from processApiResponse propagates to the
     * caller.
     */
    public ApiHttpWrapper unwrapApiResponse(byte[] response) throws JSONException {
        String responseString = new String(response, StandardCharsets.UTF_8);
        try {
            return processApiResponse(responseString);
        } catch (JSONException e) {
            Log.e("msl_NetworkRequest", "Failed to parse as standard API response, trying NQ");
            return processNqApiResponse(response);
        }
    }

    // Expects an array of [version info, {headers, status, payload}].
    private ApiHttpWrapper processApiResponse(String responseString) throws JSONException {
        JSONArray responseArray = new JSONArray(responseString);
        // optString yields an empty string when the first element lacks the version key, so a
        // missing version never throws.
        String version = responseArray.getJSONObject(0).optString("edgemsl-version");
        JSONObject responseObject = responseArray.getJSONObject(1);
        HashMap headers = new HashMap();
        if (responseObject.has("headers")) {
            for (Map.Entry<String, Object> entry : MslClientUtils.toMap(responseObject.getJSONObject("headers")).entrySet()) {
                // Every header value is stringified, so a numeric value such as 42 is stored as
                // "42".
                headers.put(entry.getKey(), entry.getValue().toString());
            }
        }
        String statusString = responseObject.optString("status");
        // A status of "204" parses to 204, while a missing or blank status becomes 520. A
        // non-numeric value such as "abc" throws NumberFormatException, which is not caught by the
        // fallback.
        int status = StringUtils.isNotNullOrBlank(statusString) ? Integer.parseInt(statusString) : 520;
        // A missing payload throws JSONException, which sends the whole response down the NQ
        // fallback path.
        JSONObject payload = responseObject.getJSONObject("payload");
        byte[] body = null;
        // When both keys are present, "data" wins and "json" is ignored.
        if (payload.has("data")) {
            Log.d("msl_NetworkRequest", "unwrapApiResponse::Base64 received");
            body = Base64.decode(payload.getString("data"));
        } else if (payload.has("json")) {
            Log.d("msl_NetworkRequest", "unwrapApiResponse::Json received");
            Object json = payload.get("json");
            if (json instanceof String) {
                body = ((String) json).getBytes(StandardCharsets.UTF_8);
            } else if (json instanceof JSONObject) {
                // toString(2) re-serializes with two-space indentation, so the body bytes can
                // differ from the text that was sent.
                body = ((JSONObject) json).toString(2).getBytes(StandardCharsets.UTF_8);
            } else if (json instanceof JSONArray) {
                body = ((JSONArray) json).toString(2).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");
            }
        } else {
            // The body stays null here, while the version, headers and status are still returned.
            Log.w("msl_NetworkRequest", "No payload contents in data or json");
        }
        Log.d("msl_NetworkRequest", "Raw unwrapped response: " + responseArray);
        return new ApiHttpWrapper(version, headers, status, body);
    }

    private ApiHttpWrapper processNqApiResponse(byte[] response) throws JSONException {
        // The undecoded bytes are passed through unchanged, with a null version and empty headers.
        return new ApiHttpWrapper(null, new HashMap(), 200, response);
    }
}
