package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.drm.CryptoSessionWrapper;
import com.netflix.mediaclient.drm.DrmKeyRequest;
import com.netflix.mediaclient.drm.MediaDrmWrapper;
import com.netflix.mediaclient.drm.WidevineDrmV1;
import com.netflix.mediaclient.drm.WidevineDrmV2;
import com.netflix.mediaclient.drm.interface_.DrmApi;
import com.netflix.mediaclient.drm.interface_.ICryptoSession;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthListener;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.msl.CryptoSession;
import com.netflix.msl.KeyId;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.keyx.WidevineKeyRequestData;

import java.util.HashMap;

/**
 * The device's Widevine DRM as MSL uses it: one MediaDrm, the sessions whose keys MSL encrypts,
 * decrypts, signs and verifies with, and the key requests/responses that load those keys. While
 * the app stays in the background ({@link BackgroundTimeoutWatcher}) the manager is suspended.
 */
public abstract class BaseDrmManager {
    public static final String TAG = "nf_drm";
    public static final byte[] EMPTY_RESULT = new byte[0];

    public final DeviceAuthAgent2 deviceAuthAgent;
    public final DeviceAuthListener callback;
    public final CryptoErrorHandler requestApi;
    public final ActivityTracker appState;
    public final MediaDrmWrapper drmWrapper;
    private volatile boolean suspended;
    private BackgroundTimeoutWatcher timeoutWatcher;

    public BaseDrmManager(DeviceAuthAgent2 deviceAuthAgent, DeviceAuthListener callback, CryptoErrorHandler requestApi,
            ActivityTracker appState) throws UnsupportedSchemeException {
        this.deviceAuthAgent = deviceAuthAgent;
        this.callback = callback;
        this.requestApi = requestApi;
        this.appState = appState;
        this.drmWrapper = DeviceUtil.getSdkVersion() < 28 ? new WidevineDrmV1(DrmApi.WIDEVINE_UUID) : new WidevineDrmV2(DrmApi.WIDEVINE_UUID);
    }

    /** Opens the DRM for MSL: asks for a license (provisioning the device first if it needs it). */
    public abstract void requestLicense(boolean isRetry);

    /** Starts the session: watches the app's visibility and checks that keys can be had. */
    public final void start(boolean isRetry) {
        if (appState != null && timeoutWatcher == null) {
            timeoutWatcher = new BackgroundTimeoutWatcher(appState);
        }
        requestLicense(isRetry);
    }

    /** Makes the manager usable again after a suspension. */
    public final void initialize(boolean force) {
        if (force || suspended) {
            restore();
        }
    }

    public final void suspend() {
        Log.debug(TAG, "suspend");
        suspended = true;
    }

    public final boolean isSuspended() {
        return suspended;
    }

    public final void restore() {
        Log.debug(TAG, "restore");
        suspended = false;
    }

    /** The app came back before its background timeout: the DRM is used again. */
    public final void onAppStopped() throws RestoreKeyFailedException {
        restore();
    }

    /** The app stayed in the background past its timeout: the DRM is suspended. */
    public final void onAppTimeout() {
        suspend();
    }

    /** Whether a failure came from a DRM that was reset or lost its state, so a retry can work. */
    public final boolean isRecoverable(Throwable cause) {
        return cause instanceof MediaDrmResetException || cause instanceof MediaDrm.MediaDrmStateException;
    }

    public final boolean shouldRetry(Throwable cause) {
        return isRecoverable(cause);
    }

    /** A retried crypto call failed too: reported; false tells the caller to give up. */
    public final boolean handleRetryFailure(Throwable cause) {
        Log.errorWithThrowable(TAG, cause, "DRM retry failed");
        requestApi.reportError(StatusCode.DRM_GENERIC_ERROR, cause);
        return false;
    }

    /** A new session and its key request, for MSL key exchange. */
    public final WidevineKeyRequestData createKeyRequestData() {
        byte[] sessionId = drmWrapper.openSession();
        DrmKeyRequest request;
        try {
            request = drmWrapper.getKeyRequest(sessionId, DrmConstants.requestData, new HashMap<String, String>());
        } catch (Throwable e) {
            drmWrapper.closeSession(sessionId);
            throw e;
        }
        return new WidevineKeyRequestData(new CryptoSession(sessionId, null), request.getData());
    }

    public final WidevineKeyRequestData getKeyRequestData() {
        return createKeyRequestData();
    }

    /** Loads the keys of the server's key response into the request's session. */
    public final CryptoSession updateKeyResponse(WidevineKeyRequestData keyRequestData, byte[] keyResponseData) {
        CryptoSession session = keyRequestData.getCryptoSession();
        session.keySetId = drmWrapper.provideKeyResponse(session.sessionId, keyResponseData);
        return session;
    }

    /** A session with the stored keys of {@code keyId} (their key set id) loaded again. */
    public final CryptoSession restoreCryptoSession(KeyId keyId) throws RestoreKeyFailedException {
        byte[] sessionId = null;
        try {
            sessionId = drmWrapper.openSession();
            drmWrapper.mediaDrm.restoreKeys(sessionId, keyId.get());
            return new CryptoSession(sessionId, keyId.get());
        } catch (Throwable t) {
            if (sessionId != null) {
                drmWrapper.closeSession(sessionId);
            }
            throw new RestoreKeyFailedException("the keys of the key set could not be restored", t);
        }
    }

    public final void closeSession(CryptoSession cryptoSession) {
        if (cryptoSession != null && cryptoSession.sessionId != null) {
            drmWrapper.closeSession(cryptoSession.sessionId);
            cryptoSession.sessionId = null;
        }
    }

    /** The session's crypto API, reopening the session with its stored keys if it was closed. */
    public final ICryptoSession getCryptoSessionApi(CryptoSession cryptoSession) {
        if (cryptoSession == null) {
            return null;
        }
        if (cryptoSession.sessionId == null) {
            if (cryptoSession.keySetId == null) {
                return null;
            }
            byte[] sessionId = drmWrapper.openSession();
            try {
                drmWrapper.mediaDrm.restoreKeys(sessionId, cryptoSession.keySetId);
            } catch (RuntimeException e) {
                drmWrapper.closeSession(sessionId);
                throw e;
            }
            cryptoSession.sessionId = sessionId;
        }
        CryptoSessionWrapper api = drmWrapper.getCryptoSession(cryptoSession.sessionId);
        return api;
    }

    public final byte[] encryptInternal(CryptoSession cryptoSession, KeyId keyId, byte[] data, byte[] iv) {
        ICryptoSession api = getCryptoSessionApi(cryptoSession);
        return api == null || keyId == null ? null : api.encrypt(keyId.get(), data, iv);
    }

    public final byte[] decryptInternal(CryptoSession cryptoSession, KeyId keyId, byte[] data, byte[] iv) {
        ICryptoSession api = getCryptoSessionApi(cryptoSession);
        return api == null || keyId == null ? null : api.decrypt(keyId.get(), data, iv);
    }
}
