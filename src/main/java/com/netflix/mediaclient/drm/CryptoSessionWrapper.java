/*
 * Forwards encrypt, decrypt, sign and verify calls straight to an Android MediaDrm crypto session
 * through the ICryptoSession interface. Instances come from MediaDrmWrapper.getCryptoSession,
 * which fixes the cipher and MAC algorithms, so every call here uses those algorithms.
 */
package com.netflix.mediaclient.drm;

import android.media.MediaDrm;

import com.netflix.mediaclient.drm.interface_.ICryptoSession;

public final class CryptoSessionWrapper implements ICryptoSession {
    /**
     * Not read by this class's own methods.
     */
    final MediaDrmWrapper drm;
    protected MediaDrm.CryptoSession session;

    public CryptoSessionWrapper(MediaDrmWrapper drm, MediaDrm.CryptoSession session) {
        this.drm = drm;
        this.session = session;
    }

    // com.netflix.mediaclient.drm.interface_.ICryptoSession方法的实现
    @Override
    public byte[] encrypt(byte[] keyId, byte[] input, byte[] iv) {
        // keyId selects a key already loaded into the underlying session, and the bytes MediaDrm
        // returns are handed back with no checks here.
        return session.encrypt(keyId, input, iv);
    }

    // com.netflix.mediaclient.drm.interface_.ICryptoSession方法的实现
    @Override
    public boolean verify(byte[] keyId, byte[] message, byte[] signature) {
        return session.verify(keyId, message, signature);
    }

    // com.netflix.mediaclient.drm.interface_.ICryptoSession方法的实现
    @Override
    public byte[] decrypt(byte[] keyId, byte[] data, byte[] iv) {
        return session.decrypt(keyId, data, iv);
    }

    // com.netflix.mediaclient.drm.interface_.ICryptoSession方法的实现
    @Override
    public byte[] sign(byte[] keyId, byte[] content) {
        return session.sign(keyId, content);
    }
}
