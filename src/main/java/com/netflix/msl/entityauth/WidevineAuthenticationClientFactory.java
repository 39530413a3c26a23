/*
 * Validates Widevine entity authentication data on the client side. createData parses a received
 * MSL object into a WidevineAuthenticationDataWithoutIdentity holding a device type and key
 * request. getCryptoContext accepts only that type and checks through the shared
 * AuthenticationUtils that the device type may use the WIDEVINE scheme and is not revoked. Each
 * failure throws a MslEntityAuthException carrying the offending data; success yields a
 * NullCryptoContext.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.NetflixMslError;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.AuthenticationUtils;
import com.netflix.msl.util.MslContext;

/**
 * <p>Client-side Widevine entity authentication factory.</p>
 */
public class WidevineAuthenticationClientFactory extends EntityAuthenticationFactory {
    /**
     * Create a new Widevine authentication factory.
     * 
     * @param authutils authentication utilities.
     */
    public WidevineAuthenticationClientFactory(final AuthenticationUtils authutils) {
        // Registers WIDEVINE as this factory's scheme; getScheme returns it later for the
        // permission lookup.
        super(NetflixEntityAuthenticationScheme.WIDEVINE);
        this.authutils = authutils;
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(com.netflix.msl.util.MslContext, com.netflix.msl.io.MslObject)
     */
    @Override
    public EntityAuthenticationData createData(final MslContext ctx, final MslObject entityAuthMo) throws MslEncodingException, MslEntityAuthException {
        // The data constructor reads the devtype and keyrequest fields and wraps any encoder
        // failure as an MSL_PARSE_ERROR MslEncodingException; ctx is unused.
        return new WidevineAuthenticationDataWithoutIdentity(entityAuthMo);
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#getCryptoContext(com.netflix.msl.util.MslContext, com.netflix.msl.entityauth.EntityAuthenticationData)
     */
    @Override
    public ICryptoContext getCryptoContext(final MslContext ctx, final EntityAuthenticationData entityAuthData) throws MslCryptoException, MslEntityAuthException {
        // Data of any other type is reported as an internal error (MslInternalException), not as
        // an entity authentication failure.
        if (!(entityAuthData instanceof WidevineAuthenticationDataWithoutIdentity))
            throw new MslInternalException("Incorrect authentication data type " + entityAuthData.getClass().getName() + ".");
        final WidevineAuthenticationDataWithoutIdentity identity = (WidevineAuthenticationDataWithoutIdentity)entityAuthData;
        
        // Check scheme permissions.
        final String devtype = identity.getDeviceType();
        // Permission is checked before revocation, so a device type that is both unpermitted and
        // revoked fails with INCORRECT_ENTITYAUTH_DATA, not ENTITY_REVOKED.
        if (!authutils.isSchemePermitted(devtype, getScheme())) {
            final MslEntityAuthException e = new MslEntityAuthException(NetflixMslError.INCORRECT_ENTITYAUTH_DATA, "Authentication Scheme for ESN Not Supported " + devtype + ":" + getScheme());
            // Attaching the parsed data lets whoever catches the exception see which
            // authentication data failed; the revocation branch does the same.
            e.setEntityAuthenticationData(identity);
            throw e;
        }
        
        // Check if entity is revoked.
        if (authutils.isEntityRevoked(devtype)) {
            final MslEntityAuthException e = new MslEntityAuthException(NetflixMslError.ENTITY_REVOKED, devtype);
            e.setEntityAuthenticationData(identity);
            throw e;
        }
        
        // This entity authentication scheme does not support encryption,
        // signatures, or wrapping.
        return new NullCryptoContext();
    }
    
    /** Authentication utilities. */
    final AuthenticationUtils authutils;
}
