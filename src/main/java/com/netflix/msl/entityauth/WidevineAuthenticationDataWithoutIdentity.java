package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

import java.util.Arrays;

/**
 * <p>Authentication data for Widevine without any identity.</p>
 * 
 * <p>{@code
 * {
 *   "#mandatory" : [ "devtype", "keyrequest" ],
 *   "devtype" : "string",
 *   "keyrequest" : "base64(binary)"
 * }
 * }</p>
 */
public class WidevineAuthenticationDataWithoutIdentity extends EntityAuthenticationData {
    /**
     * Create a new Widevine authentication data instance with the provided
     * Widevine device type and key request data.
     * 
     * @param devtype Widevine device type.
     * @param keyRequest key request data.
     */
    public WidevineAuthenticationDataWithoutIdentity(final String devtype, final byte[] keyRequest) {
        super(NetflixEntityAuthenticationScheme.WIDEVINE);
        this.devtype = devtype;
        this.keyrequest = keyRequest;
    }

    /**
     * Create a new Widevine authentication data instance from the provided
     * MSL object.
     * 
     * @param authdata Widevine authentication data MSL object.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    public WidevineAuthenticationDataWithoutIdentity(final MslObject authdata) throws MslEncodingException {
        // The scheme is always WIDEVINE, whatever the object holds.
        super(NetflixEntityAuthenticationScheme.WIDEVINE);
        try {
            // Both keys are mandatory; a missing key or a value of the wrong type surfaces as
            // MSL_PARSE_ERROR.
            devtype = authdata.getString(KEY_DEVICE_TYPE);
            keyrequest = authdata.getBytes(KEY_KEY_REQUEST);
        } catch (final MslEncoderException e) {
            // The whole received object goes into the message to show what failed to parse.
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "widevine authdata " + authdata.toString(), e);
        }
    }

    /**
     * With no identity, the client factory makes its permission and revocation checks on
     * getDeviceType instead.
     */
    @Override
    public String getIdentity() {
        // This entity does not have an identity.
        return null;
    }

    /**
     * @return the Widevine device type.
     */
    public String getDeviceType() {
        return devtype;
    }
    
    /**
     * @return the key request data.
     */
    public byte[] getKeyRequest() {
        return keyrequest;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getAuthData(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        // Writes the same two keys the MslObject constructor reads, so encoding then parsing gives
        // an equal instance.
        final MslObject authdata = encoder.createObject();
        authdata.put(KEY_DEVICE_TYPE, devtype);
        authdata.put(KEY_KEY_REQUEST, keyrequest);
        return authdata;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof WidevineAuthenticationDataWithoutIdentity))
            return false;
        final WidevineAuthenticationDataWithoutIdentity that = (WidevineAuthenticationDataWithoutIdentity)obj;
        // The key request is compared by content, so separately parsed copies of the same bytes
        // are equal.
        return super.equals(that) &&
        devtype.equals(that.devtype) &&
        Arrays.equals(keyrequest, that.keyrequest);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, using the array's content hash, so equal
        // instances hash alike.
        return super.hashCode() ^ devtype.hashCode() ^ Arrays.hashCode(keyrequest);
    }
    
    /** Widevine device type. */
    private final String devtype;
    /** Key request data. */
    private final byte[] keyrequest;

    /** Key device type. */
    private static final String KEY_DEVICE_TYPE = "devtype";
    /** Key key request data. */
    private static final String KEY_KEY_REQUEST = "keyrequest";
}
