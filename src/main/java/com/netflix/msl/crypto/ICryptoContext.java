/*
 * Interface for one key set's cryptography on MSL data, with operations in pairs: encrypt/decrypt,
 * wrap/unwrap and sign/verify. The producing calls take an encoder and a format, the consuming
 * calls only the encoder, and failures surface as MslCryptoException.
 */
package com.netflix.msl.crypto;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;

/** Encrypts, wraps and signs MSL data with one set of keys. */
public interface ICryptoContext {
    byte[] encrypt(byte[] data, MslEncoderFactory encoder, MslEncoderFormat format) throws MslCryptoException;

    byte[] decrypt(byte[] data, MslEncoderFactory encoder) throws MslCryptoException;

    byte[] wrap(byte[] data, MslEncoderFactory encoder, MslEncoderFormat format) throws MslCryptoException;

    byte[] unwrap(byte[] data, MslEncoderFactory encoder) throws MslCryptoException;

    byte[] sign(byte[] data, MslEncoderFactory encoder, MslEncoderFormat format) throws MslCryptoException;

    boolean verify(byte[] data, byte[] signature, MslEncoderFactory encoder) throws MslCryptoException;
}
