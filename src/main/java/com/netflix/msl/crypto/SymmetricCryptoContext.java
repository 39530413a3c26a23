/*
 * Does AES and HMAC-SHA256 work with three separate secret keys, any of which may be null to
 * switch off its operations. Without an encryption key, encrypt and decrypt throw; without a
 * wrapping key, wrap and unwrap throw; without a signature key, sign and therefore verify throw.
 * Every JCE failure is rethrown as a MslCryptoException labelled with the id. Encrypt writes the
 * IV it draws from the context's random source in front of the ciphertext, and decrypt reads it
 * back from there, so each depends on the other's layout.
 */
package com.netflix.msl.crypto;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.util.MslContext;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto context of one entity's symmetric keys: AES-128-CBC encryption (a random IV in front of
 * the ciphertext), AES key wrap with the wrapping key, HMAC-SHA256 signatures.
 */
public class SymmetricCryptoContext implements ICryptoContext {
    /**
     * The id only labels exceptions, and ctx is used only for its random source when building IVs.
     */
    public SymmetricCryptoContext(final MslContext ctx, final String id, final SecretKey encryptionKey, final SecretKey signatureKey, final SecretKey wrappingKey) {
        this.ctx = ctx;
        this.id = id;
        this.encryptionKey = encryptionKey;
        this.signatureKey = signatureKey;
        this.wrappingKey = wrappingKey;
    }

    @Override
    public byte[] encrypt(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslCryptoException {
        if (encryptionKey == null) throw new MslCryptoException(ENCRYPT_NOT_SUPPORTED, id);
        try {
            // Each call gets a fresh 16-byte IV. For example, 20 bytes of data pad to 32 bytes of
            // ciphertext, so the result is 16 + 32 = 48 bytes.
            final byte[] iv = new byte[IV_SIZE];
            ctx.getRandom().nextBytes(iv);
            final Cipher cipher = Cipher.getInstance(AES_CBC);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(encryptionKey), new IvParameterSpec(iv));
            final byte[] ciphertext = cipher.doFinal(data);
            // copyOf keeps the IV as the first 16 bytes and zero-fills the rest, which the
            // arraycopy below then overwrites with the ciphertext.
            final byte[] out = Arrays.copyOf(iv, IV_SIZE + ciphertext.length);
            System.arraycopy(ciphertext, 0, out, IV_SIZE, ciphertext.length);
            return out;
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(CRYPTO_FAILED, id, e);
        }
    }

    @Override
    public byte[] decrypt(final byte[] data, final MslEncoderFactory encoder) throws MslCryptoException {
        if (encryptionKey == null) throw new MslCryptoException(ENCRYPT_NOT_SUPPORTED, id);
        // Input shorter than one IV cannot even hold its IV, so it is rejected before any cipher
        // is built.
        if (data.length < IV_SIZE) throw new MslCryptoException(CRYPTO_FAILED, id + ": ciphertext too short");
        try {
            final Cipher cipher = Cipher.getInstance(AES_CBC);
            // The IV is taken from the first 16 bytes and the rest is deciphered, matching the
            // layout encrypt writes.
            cipher.init(Cipher.DECRYPT_MODE, aesKey(encryptionKey), new IvParameterSpec(data, 0, IV_SIZE));
            return cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(CRYPTO_FAILED, id, e);
        }
    }

    @Override
    public byte[] wrap(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslCryptoException {
        if (wrappingKey == null) throw new MslCryptoException(WRAP_NOT_SUPPORTED, id);
        try {
            final Cipher cipher = Cipher.getInstance(AES_WRAP);
            cipher.init(Cipher.WRAP_MODE, aesKey(wrappingKey));
            // The data is taken as the raw bytes of an AES key and wrapped whole under the
            // wrapping key.
            return cipher.wrap(new SecretKeySpec(data, "AES"));
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(CRYPTO_FAILED, id, e);
        }
    }

    @Override
    public byte[] unwrap(final byte[] data, final MslEncoderFactory encoder) throws MslCryptoException {
        if (wrappingKey == null) throw new MslCryptoException(WRAP_NOT_SUPPORTED, id);
        try {
            final Cipher cipher = Cipher.getInstance(AES_WRAP);
            cipher.init(Cipher.UNWRAP_MODE, aesKey(wrappingKey));
            // Returns the raw bytes of the unwrapped key, which undoes wrap.
            return cipher.unwrap(data, "AES", Cipher.SECRET_KEY).getEncoded();
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(CRYPTO_FAILED, id, e);
        }
    }

    @Override
    public byte[] sign(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslCryptoException {
        if (signatureKey == null) throw new MslCryptoException(SIGN_NOT_SUPPORTED, id);
        try {
            final Mac mac = Mac.getInstance(HMAC_SHA256);
            // The key's bytes are relabelled for HmacSHA256, whatever algorithm the key was
            // created with.
            mac.init(new SecretKeySpec(signatureKey.getEncoded(), HMAC_SHA256));
            return mac.doFinal(data);
        } catch (final GeneralSecurityException e) {
            throw new MslCryptoException(CRYPTO_FAILED, id, e);
        }
    }

    @Override
    public boolean verify(final byte[] data, final byte[] signature, final MslEncoderFactory encoder) throws MslCryptoException {
        // Recomputes the HMAC and compares it with MessageDigest.isEqual. The format passed to
        // sign has no effect on the HMAC. A missing signature key throws here instead of returning
        // false.
        return MessageDigest.isEqual(sign(data, encoder, MslEncoderFormat.JSON), signature);
    }

    private static SecretKey aesKey(final SecretKey key) {
        // A key of another algorithm, such as one made for HMAC, is rebuilt from its encoded bytes
        // as an AES key; an AES key is used as it is.
        return "AES".equals(key.getAlgorithm()) ? key : new SecretKeySpec(key.getEncoded(), "AES");
    }

    private static final String AES_CBC = "AES/CBC/PKCS5Padding";
    private static final String AES_WRAP = "AESWrap";
    private static final String HMAC_SHA256 = "HmacSHA256";
    /**
     * One AES block. Encrypt writes an IV of this size and decrypt reads one.
     */
    private static final int IV_SIZE = 16;

    /**
     * The first three errors mean a key was not supplied. CRYPTO_FAILED covers any JCE error and
     * ciphertext too short to hold an IV.
     */
    private static final MslError ENCRYPT_NOT_SUPPORTED = new MslError(1101, MslError.ResponseCode.FAIL, "No encryption key.") { };
    private static final MslError WRAP_NOT_SUPPORTED = new MslError(1102, MslError.ResponseCode.FAIL, "No wrapping key.") { };
    private static final MslError SIGN_NOT_SUPPORTED = new MslError(1103, MslError.ResponseCode.FAIL, "No signature key.") { };
    private static final MslError CRYPTO_FAILED = new MslError(1104, MslError.ResponseCode.FAIL, "Symmetric crypto operation failed.") { };

    private final MslContext ctx;
    private final String id;
    private final SecretKey encryptionKey;
    private final SecretKey signatureKey;
    private final SecretKey wrappingKey;
}
