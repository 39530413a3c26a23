/*
 * Checks whether a Widevine key request can be built and, when the device is not provisioned, runs
 * provisioning and checks again. requestLicense opens a MediaDrm session, asks for a key request,
 * closes the session and reports onSuccess or an ActionResult through callback. A
 * NotProvisionedException on a first try leads to startProvisioning, whose
 * ProvisionResponseHandler calls requestLicense(true) once the response is installed. closeSession
 * and isRecoverable keep each failure path closing what it opened and retrying at most once.
 */
package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActionResult;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.android.app.AppHolder;
import com.netflix.mediaclient.drm.DrmKeyRequest;
import com.netflix.mediaclient.drm.MediaDrmWrapper;
import com.netflix.mediaclient.drm.interface_.DrmDevice;
import com.netflix.mediaclient.drm.interface_.DrmScheme;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthListener;
import com.netflix.mediaclient.drm.interface_.DrmApi;

import java.util.HashMap;
import java.util.UUID;

public abstract class WidevineDrmSession extends BaseDrmManager {
    public static final UUID widevineUuid = DrmApi.WIDEVINE_UUID;

    public WidevineDrmSession(DeviceAuthAgent2 deviceAuthAgent, DeviceAuthListener deviceAuthListener, CryptoErrorHandler cryptoErrorHandler, ActivityTracker appState) throws UnsupportedSchemeException {
        super(deviceAuthAgent, deviceAuthListener, cryptoErrorHandler, appState);
    }

    /**
     * isRetry marks a call made after provisioning; it stops a second NotProvisionedException from
     * starting provisioning again, which bounds the loop to one round.
     */
    public final void requestLicense(boolean isRetry) {
        byte[] retrySession = null;
        byte[] session = null;
        try {
            MediaDrmWrapper mediaDrmWrapper = this.drmWrapper;
            DrmScheme drmScheme = DrmScheme.widevine;
            session = mediaDrmWrapper.mediaDrm.openSession();
            MediaDrmWrapper drmWrapper = this.drmWrapper;
            byte[] requestData = DrmConstants.requestData;
            String mimeType = ConnectivityCheckTask.decodeString("");
            HashMap<String, String> optionalParams = new HashMap<>();
            // Key type 2 is MediaDrm.KEY_TYPE_OFFLINE; success depends only on this call not
            // throwing, since the wrapped request is not kept.
            MediaDrm.KeyRequest request = drmWrapper.mediaDrm.getKeyRequest(session, requestData, mimeType, 2, optionalParams);
            new DrmKeyRequest(request);
            this.drmWrapper.closeSession(session);
        } catch (NotProvisionedException e) {
            Throwable th = e;
            closeSession(session);
            if (!isRetry) {
                Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), th, ConnectivityCheckTask.decodeString(""));
                try {
                    // Provisioning starts with canRetry true and its outcome arrives later through
                    // ProvisionResponseHandler, so this path returns without calling callback.
                    startProvisioning(true);
                    return;
                } catch (Throwable th2) {
                    Throwable th3 = th2;
                    Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), th3, ConnectivityCheckTask.decodeString(""));
                    ActionResult actionResult = AppHolder.unexpectedResult;
                    // The reported error is the original NotProvisionedException, not the
                    // provisioning failure that was logged.
                    this.requestApi.reportError(actionResult.statusCode, th);
                    this.callback.onResult(actionResult);
                    return;
                }
            } else {
                ActionResult actionResult2 = AppHolder.errorResult;
                this.requestApi.reportError(actionResult2.statusCode, th);
                Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), th, ConnectivityCheckTask.decodeString(""));
                this.callback.onResult(actionResult2);
                return;
            }
        } catch (Throwable cause) {
            closeSession(session);
            // A recoverable failure gets one more attempt with a new session through the wrapper's
            // getKeyRequest; success there counts as success, and a second failure reports
            // errorResult with the first cause logged.
            if (isRecoverable(cause)) {
                try {
                    MediaDrmWrapper mediaDrmWrapper = this.drmWrapper;
                    DrmScheme drmScheme = DrmScheme.widevine;
                    retrySession = mediaDrmWrapper.mediaDrm.openSession();
                    this.drmWrapper.getKeyRequest(retrySession, DrmConstants.requestData, new HashMap<>());
                    this.drmWrapper.closeSession(retrySession);
                } catch (Throwable retryCause) {
                    closeSession(retrySession);
                    Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), cause, ConnectivityCheckTask.decodeString(""));
                    this.callback.onResult(AppHolder.errorResult);
                    return;
                }
                Log.debug(ConnectivityCheckTask.decodeString(""), ConnectivityCheckTask.decodeString(""));
                Log.debug(ConnectivityCheckTask.decodeString(""), ConnectivityCheckTask.decodeString(""));
                this.callback.onSuccess();
                return;
            }
            Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), cause, ConnectivityCheckTask.decodeString(""));
            this.callback.onResult(AppHolder.errorResult);
            return;
        }
        Log.debug(ConnectivityCheckTask.decodeString(""), ConnectivityCheckTask.decodeString(""));
        this.callback.onSuccess();
    }

    /**
     * Null-safe and swallows its own failures, so cleanup inside a catch block cannot replace the
     * error being handled.
     */
    public final void closeSession(byte[] session) {
        if (session != null) {
            try {
                this.drmWrapper.closeSession(session);
            } catch (Throwable t) {
                Log.errorWithThrowable(ConnectivityCheckTask.decodeString(""), t, ConnectivityCheckTask.decodeString(""));
            }
        }
    }

    /**
     * canRetry is passed to the ProvisionResponseHandler and decides whether a null provisioning
     * response starts one more attempt.
     */
    public final void startProvisioning(boolean canRetry) {
        DrmDevice session;
        try {
            session = this.drmWrapper.getProvisionRequest();
        } catch (Throwable cause) {
            // A recoverable failure gets one repeat of getProvisionRequest; a second failure, or
            // one that isRecoverable rejects, propagates to the caller, which in requestLicense
            // becomes an unexpectedResult report.
            if (isRecoverable(cause)) {
                session = this.drmWrapper.getProvisionRequest();
            } else {
                throw cause;
            }
        }
        DrmResultCallback callback = new ProvisionResponseHandler(this, session, canRetry);
        // The DrmDevice from getProvisionRequest is shared: ProvisionRequest reads its URL and
        // request data, and the handler reads its device id.
        new ProvisionRequest(session, callback).execute();
    }
}
