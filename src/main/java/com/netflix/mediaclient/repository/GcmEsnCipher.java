/*
 * Encrypts and decrypts byte arrays with a GCM-mode cipher. Its 16-byte key is derived by
 * HKDF-SHA1 from the model part of an EsnBase provider, so instances built from the same model
 * part share a key. encrypt draws a random 12-byte IV and prepends it to the ciphertext, and
 * decrypt splits those 12 bytes off again before decrypting with a 128-bit tag.
 */
package com.netflix.mediaclient.repository;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;

import com.netflix.mediaclient.service.deviceauth.esn.EsnBase;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

public final class GcmEsnCipher implements SecretCipher {
    /**
     * 16 bytes gives a 128-bit key.
     */
    private static final int keySize = 16;
    private static final int blockSize = keySize;
    private static final int tagLengthBits = 128;
    /**
     * 16 - 4 gives a 12-byte IV.
     */
    private static final int ivLength = blockSize - 4;
    private static byte[] salt = new byte[] {};
    private static String info = StringDecoder.decode("");
    private SecretKey secretKey;

    public GcmEsnCipher(EsnProvider esnProvider) {
        // A null provider or null modelPart is rejected before any derivation; a provider that is
        // not an EsnBase fails the cast with ClassCastException.
        if (esnProvider == null || ((EsnBase)esnProvider).modelPart == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        deriveKey(((EsnBase)esnProvider).modelPart);
    }

    private void deriveKey(String modelPart) {
        // getBytes uses the default charset, so keys match only when the model part encodes to the
        // same bytes.
        byte[] derivedBytes = deriveBytes(modelPart.getBytes(), salt, info.getBytes(), keySize);
        secretKey = new SecretKeySpec(derivedBytes, StringDecoder.decode(""));
    }

    // The input is the IV followed by the ciphertext.
    @Override
    public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(getTransformation());

        byte[] iv = new byte[ivLength];
        // Input shorter than 12 bytes gives a negative length here and throws
        // NegativeArraySizeException.
        byte[] encrypted = new byte[data.length - iv.length];
        System.arraycopy(data, 0, iv, 0, iv.length);
        System.arraycopy(data, iv.length, encrypted, 0, encrypted.length);

        GCMParameterSpec paramSpec = new GCMParameterSpec(tagLengthBits, iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);
        // doFinal also checks the tag at the end of the ciphertext, and a mismatch throws a
        // BadPaddingException subtype.
        return cipher.doFinal(encrypted);
    }

    // Encrypts with a random IV and prepends the IV to the ciphertext.
    @Override
    public byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(getTransformation());

        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[ivLength];
        // A fresh random IV on every call, since GCM must not reuse an IV under one key.
        random.nextBytes(iv);

        GCMParameterSpec paramSpec = new GCMParameterSpec(tagLengthBits, iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
        byte[] encrypted = cipher.doFinal(data);
        // For example, 20 bytes of input give 36 bytes of ciphertext with the 16-byte tag, so with
        // the IV the output is 48 bytes.
        byte[] ivEnc = new byte[encrypted.length + iv.length];
        System.arraycopy(iv, 0, ivEnc, 0, iv.length);
        System.arraycopy(encrypted, 0, ivEnc, iv.length, encrypted.length);

        return ivEnc;
    }

    private static byte[] deriveBytes(byte[] secret, byte[] salt, byte[] info, int outputLength) {
        // HKDF extracts and then expands with SHA-1; 16 output bytes are far below HKDF's
        // 255-block limit.
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA1Digest());
        HKDFParameters params = new HKDFParameters(secret, salt, info);
        generator.init(params);

        byte[] output = new byte[outputLength];
        generator.generateBytes(output, 0, output.length);

        return output;
    }

    /**
     * Shared by encrypt and decrypt so both use the same transformation.
     */
    public static String getTransformation() {
        return StringDecoder.decode("");
    }
}
