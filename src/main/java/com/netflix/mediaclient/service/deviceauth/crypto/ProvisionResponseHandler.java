/*
 * Receives the outcome of a ProvisionRequest and either feeds the provisioning response to
 * MediaDrm or reports an error. A usable response goes to provideProvisionResponse, after which
 * the license check is rerun with isRetry true. Failures are reported through manager.requestApi
 * with a result status code and a message naming the device, then passed to manager.callback. A
 * null response triggers one fresh provisioning attempt when canRetry is set.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.DeniedByServerException;
import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActionResult;
import com.netflix.mediaclient.android.app.AppHolder;
import com.netflix.mediaclient.drm.interface_.DrmDevice;

import java.util.UUID;

class ProvisionResponseHandler implements DrmResultCallback {
    /**
     * Read once in the constructor, so every message names the device the request was built for.
     */
    final String deviceId;

    final WidevineDrmSession manager;

    final DrmDevice session;
    /**
     * Comes from startProvisioning's argument; the attempt started below passes false, which caps
     * empty-response retries at one.
     */
    final boolean canRetry;
    static String responsePrefix;
    static String deniedPrefix;
    static String unexpectedFailedPrefix;
    static String logTag;
    static String buildSuffix;
    static String emptyResponseSuffix;
    static String failedMessagePrefix;
    static String emptyResponsePrefix;

    static {
        initStrings(false);
    }

    public ProvisionResponseHandler(WidevineDrmSession widevineDrmSession, DrmDevice drmSession, boolean canRetry) {
        this.manager = widevineDrmSession;
        this.session = drmSession;
        this.canRetry = canRetry;
        this.deviceId = drmSession.getDeviceId();
    }

    @Override
    public void onFailure() {
        ActionResult actionResult = AppHolder.failedResult;
        String message = new StringBuilder(failedMessagePrefix).append(this.deviceId).toString();
        // The error is reported before the callback runs, so it is recorded even if the callback
        // throws.
        this.manager.requestApi.reportError(actionResult.statusCode, new DrmError(message));
        this.manager.callback.onResult(actionResult);
    }

    @Override
    public void onResponse(byte[] response) {
        if (response != null) {
            if (Log.enabled) {
                UUID uuid = WidevineDrmSession.widevineUuid;
                String message = responsePrefix.concat(new String(response));
                Log.debug(logTag, message);
            }
            try {
                // The response bytes go to MediaDrm unchanged; requestLicense(true) then retries
                // the key request, and true means a second NotProvisionedException ends in
                // errorResult rather than another provisioning round.
                this.manager.drmWrapper.mediaDrm.provideProvisionResponse(response);
                this.manager.requestLicense(true);
            } catch (DeniedByServerException e) {
                DeniedByServerException deniedByServerException = e;
                ActionResult actionResult = AppHolder.deniedResult;
                // A server refusal adds Build.DISPLAY to the message so the report identifies the
                // firmware build.
                String message = new StringBuilder(deniedPrefix).append(this.deviceId).append(buildSuffix).append(Build.DISPLAY).toString();
                this.manager.requestApi.reportError(actionResult.statusCode, new DrmError(message, deniedByServerException));
                this.manager.callback.onResult(actionResult);
            } catch (Throwable th) {
                Throwable th2 = th;
                ActionResult actionResult2 = AppHolder.unexpectedResult;
                String message = new StringBuilder(unexpectedFailedPrefix).append(this.deviceId).append(buildSuffix).append(Build.DISPLAY).toString();
                this.manager.requestApi.reportError(actionResult2.statusCode, new DrmError(message, th2));
                if (this.manager.callback != null) {
                    this.manager.callback.onResult(actionResult2);
                }
            }
        } else {
            ActionResult actionResult3 = AppHolder.emptyResult;
            // Trace: requestLicense(false) hits NotProvisionedException and calls
            // startProvisioning(true); a null response here reports and calls
            // startProvisioning(false); a second null response reaches the code below and ends
            // with emptyResult.
            if (this.canRetry) {
                String message = new StringBuilder(emptyResponsePrefix).append(this.deviceId).append(emptyResponseSuffix).toString();
                this.manager.requestApi.reportError(actionResult3.statusCode, new DrmError(message));
                this.manager.startProvisioning(false);
                return;
            }
            String message = new StringBuilder(emptyResponsePrefix).append(this.deviceId).toString();
            this.manager.requestApi.reportError(actionResult3.statusCode, new DrmError(message));
            this.manager.callback.onResult(actionResult3);
        }
    }

    /**
     * Same pattern as the other classes: true repeats the assignments, and the static block calls
     * it once with false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        ProvisionResponseHandler.unexpectedFailedPrefix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.responsePrefix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.deniedPrefix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.emptyResponseSuffix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.buildSuffix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.logTag = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.emptyResponsePrefix = ConnectivityCheckTask.decodeString("");
        ProvisionResponseHandler.failedMessagePrefix = ConnectivityCheckTask.decodeString("");
    }
}
