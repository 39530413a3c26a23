package com.netflix.msl.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Key derivation helpers. */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    /**
     * Derives an AES-128 wrapping key from an encryption key and an HMAC key: HMAC-SHA256 keyed
     * with the HMAC key over the encryption key, cut to 16 bytes.
     */
    public static byte[] deriveWrappingKey(final byte[] encryptionKey, final byte[] hmacKey) throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(encryptionKey), 16);
    }
}
