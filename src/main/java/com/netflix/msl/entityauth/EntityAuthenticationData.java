package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.tokens.ApplicationIdentity;
import com.netflix.msl.tokens.DeviceIdentity;

/** Entity authentication data of one scheme: the entity's identity and its scheme's auth data. */
public abstract class EntityAuthenticationData {
    private static final String KEY_SCHEME = "scheme";
    private static final String KEY_AUTHDATA = "authdata";

    protected EntityAuthenticationData(final EntityAuthenticationScheme scheme) {
        this.scheme = scheme;
    }

    public EntityAuthenticationScheme getScheme() {
        return scheme;
    }

    public abstract String getIdentity() throws MslCryptoException;

    public abstract MslObject getAuthData(MslEncoderFactory encoder, MslEncoderFormat format) throws MslEncoderException;

    /** The app's identity, for the schemes that carry one. */
    public ApplicationIdentity getApplicationIdentity() throws MslCryptoException {
        return null;
    }

    /** The device's identity, for the schemes that carry one. */
    public DeviceIdentity getDeviceIdentity() throws MslCryptoException {
        return null;
    }

    /** The scheme and its auth data as one MSL object. */
    public MslObject toMslObject(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject mo = encoder.createObject();
        mo.put(KEY_SCHEME, scheme.name());
        mo.put(KEY_AUTHDATA, getAuthData(encoder, format));
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EntityAuthenticationData)) return false;
        return scheme.equals(((EntityAuthenticationData) obj).scheme);
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }

    private final EntityAuthenticationScheme scheme;
}
