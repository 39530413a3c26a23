package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * <p>Preshared key authentication data.</p>
 */
public class PresharedAuthenticationData extends EntityAuthenticationData {
    /** Key identity. */
    private static final String KEY_IDENTITY = "identity";
    
    /**
     * Create a new PSK entity authentication data instance for the specified
     * identity.
     * 
     * @param identity entity identity.
     */
    public PresharedAuthenticationData(final String identity) {
        // identity must be non-null, because equals and hashCode dereference it.
        super(EntityAuthenticationScheme.PSK);
        this.identity = identity;
    }
    
    /**
     * <p>Construct a new PSK authentication data instance from the
     * provided MSL object.</p>
     * 
     * <p>Input:
     * {@code {
     *   "#mandatory" : [ "identity" ],
     *   "identity" : "string"
     * }}</p>
     * 
     * @param encoding MSL object data.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    PresharedAuthenticationData(final MslObject encoding) throws MslEncodingException {
        // Package-private, so parsing from a MSL object happens only within this package.
        super(EntityAuthenticationScheme.PSK);
        
        // Pull the identity.
        try {
            // A missing or non-string identity becomes MSL_PARSE_ERROR. The message includes the
            // whole encoding.
            this.identity = encoding.getString(KEY_IDENTITY);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "psk authdata " + encoding, e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getIdentity()
     */
    @Override
    public String getIdentity() {
        return identity;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationData#getAuthData(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
     */
    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject entityAuthdata = encoder.createObject();
        // Only the identity is encoded, which is exactly what the parsing constructor reads back.
        entityAuthdata.put(KEY_IDENTITY, identity);
        return entityAuthdata;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PresharedAuthenticationData)) return false;
        final PresharedAuthenticationData that = (PresharedAuthenticationData)obj;
        // Beyond the superclass check, two instances are equal exactly when their identities
        // match.
        return super.equals(obj) &&
            identity.equals(that.identity);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the same identity that equals compares, keeping equal instances' hashes equal.
        return super.hashCode() ^ identity.hashCode();
    }

    /** Entity identity. */
    private final String identity;
}
