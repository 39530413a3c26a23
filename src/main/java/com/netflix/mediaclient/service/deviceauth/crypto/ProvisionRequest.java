/*
 * Builds the HTTP POST that carries a DRM provisioning request to the server. The base
 * CryptoRequestTask takes the DrmDevice and result callback; this subclass supplies the target URL
 * from the device and fills in one header and a JSON body. WidevineDrmSession.startProvisioning
 * creates it with a ProvisionResponseHandler and calls execute.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.interface_.DrmDevice;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProvisionRequest extends CryptoRequestTask {
    static String logTag;
    
    static String headerName;
    
    static String createdMessage;
    
    static String headerValue;
    
    static String errorMessage;
    
    static String jsonKey;

    static {
        initStrings2(false);
    }

    public ProvisionRequest(DrmDevice session, DrmResultCallback resultCallback) {
        super(session, resultCallback);
        Log.debug(logTag, createdMessage);
    }

    @Override
    public final String getUrl() {
        return this.drmSession.getServerUrl();
    }

    @Override
    public final void configureRequest(HttpPost req) {
        // The header is set before the body is built, so it is present even when building the body
        // fails.
        req.setHeader(headerName, headerValue);
        JSONObject json = new JSONObject();
        try {
            // The request bytes are turned into text with the platform default charset and placed
            // under a single key of a one-field JSON object.
            json.put(jsonKey, new String(this.drmSession.getRequestData()));
            req.setEntity(new StringEntity(json.toString()));
        } catch (JSONException | UnsupportedEncodingException e) {
            Throwable e2 = e;
            Log.errorFormat(logTag, errorMessage, e2);
        }
    }

    public static void initStrings2(boolean z) {
        if (z) {
            initStrings2(false);
        }
        ProvisionRequest.jsonKey = ConnectivityCheckTask.decodeString("");
        ProvisionRequest.logTag = ConnectivityCheckTask.decodeString("");
        ProvisionRequest.createdMessage = ConnectivityCheckTask.decodeString("");
        ProvisionRequest.headerValue = ConnectivityCheckTask.decodeString("");
        ProvisionRequest.headerName = ConnectivityCheckTask.decodeString("");
        ProvisionRequest.errorMessage = ConnectivityCheckTask.decodeString("");
    }
}
