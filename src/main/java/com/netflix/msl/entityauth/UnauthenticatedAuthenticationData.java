package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * <p>The "unauthenticated" entity authentication data class allows for users
 * to use presented data as entity authentication data without any validation.
 * This entity authentication scheme is NOT intended for use in production
 * environments.</p>
 * 
 * <p>The data:</p>
 * <code><pre>
 * {@code
 * identity string
 * }</pre></code>
 */
public class UnauthenticatedAuthenticationData extends EntityAuthenticationData {
    /**
     * <p>Create a new unauthenticated authentication data instance with the
     * specified identity.</p>
     * 
     * @param identity entity identity.
     */
    public UnauthenticatedAuthenticationData(final String identity) {
        // The identity is stored unchecked. Equals and hashCode dereference it, so it must not be
        // null.
        super(EntityAuthenticationScheme.NONE);
        this.identity = identity;
    }
    
    /**
     * Create a new unauthenticated authentication data instance from the
     * provided MSL object.
     * 
     * @param authdata MSL object.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    UnauthenticatedAuthenticationData(final MslObject authdata) throws MslEncodingException {
        super(EntityAuthenticationScheme.NONE);
        try {
            // The identity key is required. A missing or non-string value is rethrown as
            // MSL_PARSE_ERROR, with the whole object in the message.
            identity = authdata.getString(KEY_IDENTITY);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "unauthenticated authdata " + authdata, e);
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
        final MslObject authdata = encoder.createObject();
        // Only the identity is written, under the same key the parsing constructor reads, so the
        // output parses back into an equal instance.
        authdata.put(KEY_IDENTITY, identity);
        return authdata;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UnauthenticatedAuthenticationData)) return false;
        final UnauthenticatedAuthenticationData that = (UnauthenticatedAuthenticationData)obj;
        // Two instances are equal only when super.equals also holds and the identity strings match
        // exactly.
        return super.equals(obj) && identity.equals(that.identity);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // This uses the same parts as equals, so equal instances always produce the same hash.
        return super.hashCode() ^ identity.hashCode();
    }
    
    /** Key identity. */
    private static final String KEY_IDENTITY = "identity";
    
    /** Entity identity. */
    private final String identity;
}
