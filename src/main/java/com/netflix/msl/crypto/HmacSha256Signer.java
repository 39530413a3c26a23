/*
 * Computes HMAC-SHA256 signatures with the JCA Mac under a key fixed at construction. It returns
 * them in a Signature wrapper and turns any GeneralSecurityException into an MslCryptoException.
 */
package com.netflix.msl.crypto;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslError;
import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

/** Signs data with HMAC-SHA256 under one key. */
public class HmacSha256Signer {
    /** A computed signature. */
    public static final class Signature {
        Signature(final byte[] signature) {
            this.signature = signature;
        }

        public byte[] getSignature() {
            // Returns a copy, so callers cannot change the stored bytes; an HMAC-SHA256 result is
            // 32 bytes.
            return signature.clone();
        }

        private final byte[] signature;
    }

    public HmacSha256Signer(final SecretKey key) {
        this.key = key;
    }

    public Signature sign(final byte[] data) throws MslCryptoException {
        try {
            // A new Mac on each call, since Mac objects are not thread-safe; an unusable key fails
            // in init and is caught below.
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return new Signature(mac.doFinal(data));
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(SIGN_FAILED, e);
        }
    }

    /**
     * The anonymous subclass reaches MslError's protected constructor; code 1100 lies outside the
     * core 1000 to 1012 range and the 2000s.
     */
    private static final MslError SIGN_FAILED = new MslError(1100, MslError.ResponseCode.FAIL, "HMAC-SHA256 signing failed.") { };

    private final SecretKey key;
}
