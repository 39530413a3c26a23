package com.netflix.msl.tokens;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncodable;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

import java.util.Objects;

/**
 * <p>A class to express the requirements for a master token.</p>
 *
 */
public class MasterTokenRequirements implements MslEncodable {
    /** Master token private device identity key. */
    private static final String KEY_PRIVATE_DEVICE_IDENTITY = "pdi";

    /**
     * <p>Construct a new master token requirements object.</p>
     *
     * @param privateDeviceIdentity {@code true} if a private device identity is
     *        required.
     */
    public MasterTokenRequirements(final boolean privateDeviceIdentity) {
        this.privateDeviceIdentity = privateDeviceIdentity;
    }

    /**
     * <p>Construct a new master token requirements object from its MSL encoded
     * form.</p>
     *
     * @param mo the MSL object.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    public MasterTokenRequirements(final MslObject mo) throws MslEncodingException {
        try {
            // A missing key reads as false. The getter runs only when the key is present, and a
            // present value that is not a boolean throws MslEncoderException.
            privateDeviceIdentity = mo.has(KEY_PRIVATE_DEVICE_IDENTITY) && mo.getBoolean(KEY_PRIVATE_DEVICE_IDENTITY);
        } catch (final MslEncoderException e) {
            // Encoder failures are rethrown as a parse error, with the offending object appended
            // to the message.
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "mastertoken requirements" + mo, e);
        }
    }

    /**
     * @return {@code true} if the master token must have a private device
     *         identity.
     */
    public boolean isPrivateDeviceIdentityRequired() {
        return privateDeviceIdentity;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.MslEncodable#toMslEncoding(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public byte[] toMslEncoding(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        // Encodes the same object that toMslObject builds, so both forms carry identical content.
        final MslObject mo = toMslObject(encoder, format);
        return encoder.encodeObject(mo, format);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.MslEncodable#toMslObject(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public MslObject toMslObject(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject mo = encoder.createObject();
        // The key is written only when the flag is true, so false encodes as an empty object. The
        // has() check in the MslObject constructor reads that back as false, keeping the round
        // trip consistent.
        if (privateDeviceIdentity)
            mo.put(KEY_PRIVATE_DEVICE_IDENTITY, privateDeviceIdentity);
        return mo;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Exact class match, so a subclass instance never equals a base instance even with the
        // same flag.
        if (obj == null || getClass() != obj.getClass()) return false;
        final MasterTokenRequirements that = (MasterTokenRequirements)obj;
        return this.privateDeviceIdentity == that.privateDeviceIdentity;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(privateDeviceIdentity);
    }

    /** Whether the master token must have a private device identity. */
    private final boolean privateDeviceIdentity;
}
