/*
 * Carries a device type string and an opaque key request under the WIDEVINE_APPID scheme, with no
 * entity identity. One constructor takes the values directly. The other reads them from received
 * auth data, where the key request may be raw bytes or a Base64 string, since MslObject.getBytes
 * accepts both. getAuthData writes the same two keys back, so a parsed object rebuilds the same
 * auth data. equals and hashCode compare the key request by content.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslError;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

import java.util.Arrays;

/** Widevine app id entity authentication data without identity: device type and key request. */
public class WidevineAppIdAuthenticationDataWithoutIdentity extends EntityAuthenticationData {
    public WidevineAppIdAuthenticationDataWithoutIdentity(final String devtype, final byte[] keyRequest) {
        super(NetflixEntityAuthenticationScheme.WIDEVINE_APPID);
        this.devtype = devtype;
        // The array is kept as given, so later changes by the caller change this object.
        this.keyrequest = keyRequest;
    }

    public WidevineAppIdAuthenticationDataWithoutIdentity(final MslObject authdata) throws MslEncodingException {
        super(NetflixEntityAuthenticationScheme.WIDEVINE_APPID);
        try {
            devtype = authdata.getString(KEY_DEVICE_TYPE);
            // A missing key, a wrong type or an invalid Base64 string each surfaces as
            // MslEncoderException and becomes a parse error that quotes the whole auth data.
            keyrequest = authdata.getBytes(KEY_KEY_REQUEST);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "widevine appid authdata " + authdata.toString(), e);
        }
    }

    @Override
    public String getIdentity() {
        // This scheme's data names no identity, so any caller asking for one gets null.
        return null;
    }

    public String getDeviceType() {
        return devtype;
    }
    
    public byte[] getKeyRequest() {
        // Returns the stored array itself, not a copy.
        return keyrequest;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject authdata = encoder.createObject();
        authdata.put(KEY_DEVICE_TYPE, devtype);
        authdata.put(KEY_KEY_REQUEST, keyrequest);
        return authdata;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof WidevineAppIdAuthenticationDataWithoutIdentity))
            return false;
        final WidevineAppIdAuthenticationDataWithoutIdentity that = (WidevineAppIdAuthenticationDataWithoutIdentity)obj;
        return super.equals(that) &&
        devtype.equals(that.devtype) &&
        Arrays.equals(keyrequest, that.keyrequest);
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the key request by content, which matches the Arrays.equals test
        // above.
        return super.hashCode() ^ devtype.hashCode() ^ Arrays.hashCode(keyrequest);
    }
    
    private final String devtype;
    private final byte[] keyrequest;

    private static final String KEY_DEVICE_TYPE = "devtype";
    private static final String KEY_KEY_REQUEST = "keyrequest";
}
