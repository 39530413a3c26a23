/*
 * Base of the per-scheme factories. A subclass fixes its scheme through the constructor.
 * createData turns an entity auth MSL object into that scheme's data, and getCryptoContext then
 * gives the crypto context for such data.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.MslContext;

/** Parses one scheme's entity authentication data and gives the crypto context it allows. */
public abstract class EntityAuthenticationFactory {
    protected EntityAuthenticationFactory(final EntityAuthenticationScheme scheme) {
        this.scheme = scheme;
    }

    public EntityAuthenticationScheme getScheme() {
        return scheme;
    }

    /**
     * Parses one scheme's auth data object. Encoding, crypto and entity auth failures are each
     * reported through their own exception type.
     */
    public abstract EntityAuthenticationData createData(MslContext ctx, MslObject entityAuthMo) throws MslEncodingException, MslCryptoException, MslEntityAuthException;

    public abstract ICryptoContext getCryptoContext(MslContext ctx, EntityAuthenticationData authdata) throws MslCryptoException, MslEntityAuthException;

    private final EntityAuthenticationScheme scheme;
}
