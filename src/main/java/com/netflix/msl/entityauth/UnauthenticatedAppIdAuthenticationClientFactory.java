package com.netflix.msl.entityauth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.AuthenticationUtils;
import com.netflix.msl.util.MslContext;

/**
 *         UnauthenticatedAppIdAuthenticationClientFactory
 * 	
 *         Parses unauthenticated appid entity authentication data and
 *         provides a null crypto context for it.
 */
public class UnauthenticatedAppIdAuthenticationClientFactory extends EntityAuthenticationFactory {
	/** Authentication utilities. */
	final AuthenticationUtils authutils;

	/**
	 * Create a new Unauthenticated appid entity authentication factory.
	 * @param authutils authentication utilities.
	 */
	public UnauthenticatedAppIdAuthenticationClientFactory(final AuthenticationUtils authutils) {
		// The factory is registered under NONE_APPID, and getScheme() passes that same scheme to the
		// device identity checks in getCryptoContext.
		super(NetflixEntityAuthenticationScheme.NONE_APPID);
		this.authutils = authutils;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(com.netflix.msl.util.MslContext, com.netflix.msl.io.MslObject)
	 */
	@Override
	public EntityAuthenticationData createData(final MslContext ctx, final MslObject entityAuthMo) throws MslEncodingException {
		// This only parses the data. Revocation and identity checks happen later in
		// getCryptoContext. A malformed object fails here with MslEncodingException.
		return new UnauthenticatedAppIdAuthenticationData(entityAuthMo);
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#getCryptoContext(com.netflix.msl.util.MslContext, com.netflix.msl.entityauth.EntityAuthenticationData)
	 */
	@Override
	public ICryptoContext getCryptoContext(final MslContext ctx, final EntityAuthenticationData authdata) throws MslEntityAuthException {
		// Verify the authentication data type.
		if (!(authdata instanceof UnauthenticatedAppIdAuthenticationData)) {
			// Data of another type means it was routed to the wrong factory, so this is an
			// internal error and not an entity authentication failure.
			throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
		}
		final UnauthenticatedAppIdAuthenticationData appIdAuthData = (UnauthenticatedAppIdAuthenticationData)authdata;

		// Verify the identity is not revoked.
		final String identity = appIdAuthData.getIdentity();
		// Revocation is checked before the device identity checks. A revoked identity therefore
		// fails with ENTITY_REVOKED, with the offending data attached.
		if (authutils.isEntityRevoked(identity)) {
			throw new MslEntityAuthException(MslError.ENTITY_REVOKED, "none_appid " + identity).setEntityAuthenticationData(appIdAuthData);
		}

		// Perform the device identity checks.
		authutils.performDeviceIdentityChecks(identity, getScheme());

		// This scheme derives no entity keys, so no keyed crypto context is available.
		return new NullCryptoContext();
	}

}
