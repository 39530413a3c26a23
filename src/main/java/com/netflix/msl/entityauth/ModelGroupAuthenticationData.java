/*
 * Holds the identity of a model group key entity, tagged with the MGK scheme, and moves it to and
 * from an MSL object under the key "identity". The public constructor takes a known identity. The
 * package-private one parses received auth data and turns a missing or non-string value into a
 * parse error. equals and hashCode combine the scheme with the identity.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/** Model group key entity authentication data: the model group's identity. */
public class ModelGroupAuthenticationData extends EntityAuthenticationData {
    private static final String KEY_IDENTITY = "identity";

    public ModelGroupAuthenticationData(final String identity) {
        super(NetflixEntityAuthenticationScheme.MGK);
        this.identity = identity;
    }

    /**
     * Package-private, so only code in this package parses received auth data this way.
     */
    ModelGroupAuthenticationData(final MslObject authdata) throws MslEncodingException {
        super(NetflixEntityAuthenticationScheme.MGK);
        try {
            identity = authdata.getString(KEY_IDENTITY);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "mgk authdata " + authdata, e);
        }
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject authdata = encoder.createObject();
        authdata.put(KEY_IDENTITY, identity);
        return authdata;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ModelGroupAuthenticationData)) return false;
        // The instanceof test runs first, so the cast only ever sees model group data.
        return super.equals(obj) && identity.equals(((ModelGroupAuthenticationData) obj).identity);
    }

    @Override
    public int hashCode() {
        // XOR of the scheme hash and the identity hash. Objects that are equal share both, so they
        // get the same hash.
        return super.hashCode() ^ identity.hashCode();
    }

    private final String identity;
}
