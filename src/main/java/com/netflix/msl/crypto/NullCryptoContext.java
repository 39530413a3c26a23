/*
 * Gives a key-less scheme a crypto context that changes nothing. Encrypt, decrypt, wrap and unwrap
 * each hand back the very array they were given, so caller and result share it. Sign builds a new
 * empty array on each call, and verify returns true for any data and signature.
 */
package com.netflix.msl.crypto;

import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;

/** The crypto context of schemes without keys: data passes unchanged, signatures are empty and verify. */
public class NullCryptoContext implements ICryptoContext {
    @Override
    public byte[] encrypt(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) {
        // This returns the same array and not a copy, so a later change by the caller also shows
        // in the returned ciphertext.
        return data;
    }

    @Override
    public byte[] decrypt(final byte[] data, final MslEncoderFactory encoder) {
        return data;
    }

    @Override
    public byte[] wrap(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) {
        return data;
    }

    @Override
    public byte[] unwrap(final byte[] data, final MslEncoderFactory encoder) {
        return data;
    }

    @Override
    public byte[] sign(final byte[] data, final MslEncoderFactory encoder, final MslEncoderFormat format) {
        return new byte[0];
    }

    @Override
    public boolean verify(final byte[] data, final byte[] signature, final MslEncoderFactory encoder) {
        return true;
    }
}
