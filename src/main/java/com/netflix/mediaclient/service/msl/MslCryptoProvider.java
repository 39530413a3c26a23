/*
 * Adapts a device authorization session to the MSL client's crypto manager interface. Lifecycle
 * calls and key exchange are forwarded directly, while encrypt, decrypt, sign and verify each get
 * one retry. The pattern is to try once and, if the session's shouldRetry accepts the error, clear
 * the crypto session's id and try again, passing a second failure to handleRetryFailure. The catch
 * blocks here do not rethrow: byte results fall back to BaseDrmManager.EMPTY_RESULT and verify
 * falls back to false.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.MediaDrmWrapper;
import com.netflix.mediaclient.drm.interface_.ICryptoSession;
import com.netflix.mediaclient.service.deviceauth.crypto.BaseDrmManager;
import com.netflix.mediaclient.service.deviceauth.crypto.DeviceAuthSession;
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineDrmSession;
import com.netflix.mediaclient.util.ByteUtil;
import com.netflix.msl.CryptoSession;
import com.netflix.msl.KeyId;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.params.CryptoManagerProvider;
import com.netflix.msl.keyx.WidevineKeyRequestData;

/**
 * MSL crypto context adapter for crypto sessions. Provides a mechanism to encrypt, decrypt, sign,
 * and verify in the context of an MSL crypto session.
 */
public final class MslCryptoProvider implements CryptoManagerProvider {
    /** Device authorization session. */
    public final DeviceAuthSession deviceAuthSession;

    static {
        initStrings(false);
    }

    /**
     * Create a new MSL crypto context using the specified device authorization session.
     *
     * @param serviceManager backing device authorization session.
     */
    public MslCryptoProvider(final DeviceAuthSession serviceManager) {
        this.deviceAuthSession = serviceManager;
    }

    @Override
    public void init() {
        // This assignment compiles, so DeviceAuthSession is a WidevineDrmSession. init logs and
        // then calls initialize(false) on it each time it is called.
        WidevineDrmSession drmSession = deviceAuthSession;
        Log.debug(initTag, initMessage);
        drmSession.initialize(false);
    }

    @Override
    public void suspend() {
        deviceAuthSession.suspend();
    }

    @Override
    public boolean isSuspended() {
        return deviceAuthSession.isSuspended();
    }

    @Override
    public void restore() {
        deviceAuthSession.restore();
    }

    @Override
    public CryptoSession restoreCryptoSession(KeyId keyId)
            throws RestoreKeyFailedException {
        return deviceAuthSession.restoreCryptoSession(keyId);
    }

    @Override
    public WidevineKeyRequestData getKeyRequestData() {
        return deviceAuthSession.getKeyRequestData();
    }

    @Override
    public CryptoSession updateKeyResponse(WidevineKeyRequestData keyRequestData,
            byte[] keyResponseData, KeyId currentKeyId, KeyId newKeyId) {
        // Only the request and response data reach the session; the current and new key ids are
        // not passed on.
        return deviceAuthSession.updateKeyResponse(keyRequestData, keyResponseData);
    }

    @Override
    public void releaseCryptoSession(final CryptoSession cryptoSession) {
        // The session is also a BaseDrmManager, and its drmWrapper field is read directly below.
        BaseDrmManager drmManager = deviceAuthSession;
        // Key removal is attempted only when the crypto session, the DRM wrapper and the session
        // id are all present. Otherwise the method goes straight to closeSession.
        if (cryptoSession != null && drmManager.drmWrapper != null) {
            byte[] sessionId = cryptoSession.sessionId;
            if (sessionId != null) {
                // Checking debugEnabled first avoids calling ByteUtil.toLogString and building the
                // argument array when debug logging is off.
                if (Log.debugEnabled) {
                    Object[] args = {ByteUtil.toLogString(sessionId)};
                    Log.debugFormat(BaseDrmManager.TAG, releaseSessionMessage, args);
                }
                // Keys are removed only when the session has a key set id; otherwise this branch
                // only logs.
                if (cryptoSession.keySetId == null) {
                    Log.debug(BaseDrmManager.TAG, releaseNoKeySetMessage);
                } else {
                    Log.debug(BaseDrmManager.TAG, releaseKeySetMessage);
                    try {
                        // The wrapper is read again into a local and rechecked before use. Any
                        // exception from removeKeys is logged and swallowed, so closeSession below
                        // still runs.
                        MediaDrmWrapper mediaDrm = drmManager.drmWrapper;
                        if (mediaDrm != null) {
                            mediaDrm.removeKeys(cryptoSession.sessionId);
                        }
                    } catch (Exception e) {
                        Log.debugException(BaseDrmManager.TAG, e, releaseErrorMessage);
                    }
                }
            }
        }
        // closeSession runs on every path, including when cryptoSession is null or key removal
        // failed.
        drmManager.closeSession(cryptoSession);
    }

    @Override
    public byte[] decrypt(final CryptoSession cryptoSession, final KeyId keyId, final byte[] data,
            final byte[] iv) {
        byte[] returnByte = null;
        try {
            // A first failure is retried once, and only if shouldRetry accepts it, with the
            // session id cleared before the retry. If the retry also fails, handleRetryFailure
            // sees the error and its return value is ignored.
            returnByte = deviceAuthSession.decryptInternal(cryptoSession, keyId, data, iv);
        } catch (final Throwable e) {
            if (deviceAuthSession.shouldRetry(e)) {
                cryptoSession.sessionId = null;
                try {
                    returnByte = deviceAuthSession.decryptInternal(cryptoSession, keyId, data, iv);
                } catch (Throwable throwable) {
                    deviceAuthSession.handleRetryFailure(throwable);
                }
            }
        }
        // A null result from any path, including an error that shouldRetry rejects, is returned as
        // EMPTY_RESULT rather than null.
        return (returnByte != null) ? returnByte : BaseDrmManager.EMPTY_RESULT;
    }

    @Override
    public byte[] encrypt(final CryptoSession cryptoSession, final KeyId keyId, final byte[] data,
            final byte[] iv) {
        Log.debug(BaseDrmManager.TAG, encryptMessage);

        byte[] returnByte = null;
        try {
            // Uses the same single-retry pattern as decrypt: if shouldRetry allows it, clear the
            // session id and retry once, then report a second failure to handleRetryFailure
            // without using its answer.
            returnByte = deviceAuthSession.encryptInternal(cryptoSession, keyId, data, iv);
        } catch (Throwable e) {
            if (deviceAuthSession.shouldRetry(e)) {
                cryptoSession.sessionId = null;
                try {
                    returnByte = deviceAuthSession.encryptInternal(cryptoSession, keyId, data, iv);
                } catch (Throwable throwable) {
                    deviceAuthSession.handleRetryFailure(throwable);
                }
            }
        }
        return (returnByte != null) ? returnByte : BaseDrmManager.EMPTY_RESULT;
    }

    @Override
    public byte[] sign(final CryptoSession cryptoSession, final KeyId keyId, final byte[] data) {
        byte[] sign = null;
        try {
            final ICryptoSession widevineDrmApi = deviceAuthSession
                    .getCryptoSessionApi(cryptoSession);
            // A missing DRM API or a null key id is logged as a warning and leaves sign null,
            // which the final return turns into EMPTY_RESULT.
            if (widevineDrmApi == null) {
                Log.warn(BaseDrmManager.TAG, signNoDrmMessage);
            } else if (keyId == null) {
                Log.warn(BaseDrmManager.TAG, signNoKeyMessage);
            } else {
                sign = widevineDrmApi.sign(keyId.get(), data);
            }
        } catch (Throwable e) {
            if (deviceAuthSession.shouldRetry(e)) {
                cryptoSession.sessionId = null;
                try {
                    final ICryptoSession widevineDrmApi = deviceAuthSession
                            .getCryptoSessionApi(cryptoSession);
                    if (widevineDrmApi == null) {
                        Log.warn(BaseDrmManager.TAG, signNoDrmMessage);
                    } else if (keyId == null) {
                        Log.warn(BaseDrmManager.TAG, signNoKeyMessage);
                    } else {
                        sign = widevineDrmApi.sign(keyId.get(), data);
                    }
                } catch (Throwable throwable) {
                    // If handleRetryFailure returns true, sign stays null; if it returns false,
                    // sign is set to EMPTY_RESULT. Either way the method returns EMPTY_RESULT.
                    if (!deviceAuthSession.handleRetryFailure(throwable)) {
                        sign = BaseDrmManager.EMPTY_RESULT;
                    }
                }
            } else {
                // An error that shouldRetry rejects gets no second attempt.
                sign = BaseDrmManager.EMPTY_RESULT;
            }
        }
        return (sign != null) ? sign : BaseDrmManager.EMPTY_RESULT;
    }

    @Override
    public boolean verify(final CryptoSession cryptoSession, final KeyId keyId, final byte[] data,
            final byte[] signature) {
        boolean verify = false;
        try {
            final ICryptoSession widevineDrmApi = deviceAuthSession
                    .getCryptoSessionApi(cryptoSession);
            if (widevineDrmApi == null) {
                Log.warn(BaseDrmManager.TAG, verifyNoDrmMessage);
            } else if (keyId == null) {
                Log.warn(BaseDrmManager.TAG, verifyNoKeyMessage);
            } else {
                verify = widevineDrmApi.verify(keyId.get(), data, signature);
            }
        } catch (Throwable e) {
            // Unlike sign, verify returns early on a rejected error or on a retry failure that
            // handleRetryFailure does not accept. The result is logged only when a call completes
            // or handleRetryFailure returns true.
            if (!deviceAuthSession.shouldRetry(e)) {
                return verify;
            }
            // The id is cleared before the DRM API is looked up again for the single retry.
            cryptoSession.sessionId = null;
            try {
                final ICryptoSession widevineDrmApi = deviceAuthSession
                        .getCryptoSessionApi(cryptoSession);
                if (widevineDrmApi == null) {
                    Log.warn(BaseDrmManager.TAG, verifyNoDrmMessage);
                } else if (keyId == null) {
                    Log.warn(BaseDrmManager.TAG, verifyNoKeyMessage);
                } else {
                    verify = widevineDrmApi.verify(keyId.get(), data, signature);
                }
            } catch (Throwable throwable) {
                if (!deviceAuthSession.handleRetryFailure(throwable)) {
                    return verify;
                }
            }
        }

        if (Log.debugEnabled) {
            Log.debug(BaseDrmManager.TAG, verifyResultPrefix + verify);
        }

        return verify;
    }

    static String verifyNoKeyMessage;
    static String releaseNoKeySetMessage;
    static String releaseSessionMessage;
    static String verifyResultPrefix;
    static String signNoKeyMessage;
    static String releaseErrorMessage;
    static String initMessage;
    static String releaseKeySetMessage;
    static String providerName;
    static String initTag;
    static String signNoDrmMessage;
    static String encryptMessage;
    static String verifyNoDrmMessage;

    @Override
    public String name() {
        return providerName;
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean returnFalse) {
        // Passing true runs the assignments twice through a nested call with false, and the
        // resulting values are the same either way.
        if(returnFalse) {
            initStrings(false);
        }

        releaseNoKeySetMessage = StringDecoder.decode("");
        releaseSessionMessage = StringDecoder.decode("");
        signNoKeyMessage = StringDecoder.decode("");
        verifyNoDrmMessage = StringDecoder.decode("");
        releaseErrorMessage = StringDecoder.decode("");
        encryptMessage = StringDecoder.decode("");
        verifyNoKeyMessage = StringDecoder.decode("");
        verifyResultPrefix = StringDecoder.decode("");
        initTag = StringDecoder.decode("");
        initMessage = StringDecoder.decode("");
        providerName = StringDecoder.decode("");
        signNoDrmMessage = StringDecoder.decode("");
        releaseKeySetMessage = StringDecoder.decode("");
    }
}
