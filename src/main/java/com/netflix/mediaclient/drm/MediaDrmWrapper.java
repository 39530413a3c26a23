/*
 * Wraps an Android MediaDrm created for a scheme UUID and routes session, key, provisioning,
 * property and crypto-session calls to it, wrapping results in the package's own request and
 * session types. A typical flow opens a session, requests offline keys with getKeyRequest, passes
 * the license back through provideKeyResponse, and may then build a CryptoSessionWrapper for the
 * same session id. The property name and value, the MIME type and the algorithm names are static
 * strings that initStrings fills when the class loads. Checked exceptions from MediaDrm leave
 * through sneakyThrow without being declared.
 */
package com.netflix.mediaclient.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.interface_.IMediaDrm;
import com.netflix.mediaclient.drm.interface_.IProvisionRequest;
import com.netflix.mediaclient.service.deviceauth.crypto.DrmEventListener;

import java.util.HashMap;
import java.util.UUID;

public abstract class MediaDrmWrapper implements IMediaDrm {
	/**
	 * Shared by all instances and assigned by initStrings.
	 */
	static
	String propertyValue, macAlgorithm, cipherAlgorithm, nullUuidMessage, propertyName, mimeType;
	static {
		initStrings(false);
	}
	
    public final MediaDrm mediaDrm;

    public MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // Checked before MediaDrm is built, so a null UUID fails with IllegalStateException rather
        // than inside the MediaDrm constructor.
        if (uuid == null) {
            throw new IllegalStateException(nullUuidMessage);
        }
        mediaDrm = new MediaDrm(uuid);
    }

    public final void setEventListener(DrmEventListener drmEventListener) {
        // Events reach the listener through DrmEventListenerAdapter, which also receives this
        // wrapper.
        mediaDrm.setOnEventListener(new DrmEventListenerAdapter(this, drmEventListener));
    }

    public final byte[] openSession() {
        try {
            return mediaDrm.openSession();
        } catch (Throwable e) {
            // Rethrow checked exceptions unchanged without declaring them.
            throw sneakyThrow(e);
        }
    }

    public final void setDefaultProperty() {
        mediaDrm.setPropertyString(propertyName, propertyValue);
    }

    // com.netflix.mediaclient.drm.interface_.IMediaDrm的实现
    @Override
    public void close() {
        // Releases the whole MediaDrm, so this wrapper should not be used afterwards.
        mediaDrm.release();
    }

    public final void closeSession(byte[] sessionId) {
        try {
            // An IllegalStateException from MediaDrm is swallowed, so callers never see it here;
            // other runtime exceptions still propagate.
            mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException e) {
            // Ignore.
        }
    }

    public final String getPropertyString(String propertyName) {
        return mediaDrm.getPropertyString(propertyName);
    }

    public final void removeKeys(byte[] keySetId) {
        mediaDrm.removeKeys(keySetId);
    }

    public final DrmKeyRequest getKeyRequest(byte[] sessionId, byte[] initData, HashMap optionalParameters) {
        try {
            // Always requests an offline key; the key set id that provideKeyResponse returns for
            // it is what removeKeys expects.
            MediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, initData, mimeType, MediaDrm.KEY_TYPE_OFFLINE, optionalParameters);
            return new DrmKeyRequest(request);
        } catch (Throwable e) {
            // Rethrow checked exceptions unchanged without declaring them.
            throw sneakyThrow(e);
        }
    }

    public final CryptoSessionWrapper getCryptoSession(byte[] sessionId) {
        // sessionId must name a session opened on this MediaDrm.
        return new CryptoSessionWrapper(this, mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }

    public final byte[] provideKeyResponse(byte[] keySetId, byte[] licenseResponse) {
        try {
            return mediaDrm.provideKeyResponse(keySetId, licenseResponse);
        } catch (Throwable e) {
            // Rethrow checked exceptions unchanged without declaring them.
            throw sneakyThrow(e);
        }
    }

    public final IProvisionRequest getProvisionRequest() {
        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new ProvisionRequestWrapper(this, request);
    }

    public final byte[] getPropertyByteArray(String propertyName) {
        return mediaDrm.getPropertyByteArray(propertyName);
    }
    
    public static void initStrings(boolean reset) {
	    // With reset true, the recursive call assigns every string once, and the lines below
	    // assign them all again.
	    if(reset)
		    initStrings(false);
	    propertyValue = DrmKeyRequest.decodeString("");
	    macAlgorithm = DrmKeyRequest.decodeString("");
	    cipherAlgorithm = DrmKeyRequest.decodeString("");
	    nullUuidMessage = DrmKeyRequest.decodeString("");
	    propertyName = DrmKeyRequest.decodeString("");
	    mimeType = DrmKeyRequest.decodeString("");
    }

    // Throws any throwable, checked or not, without the compiler requiring a declaration.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
