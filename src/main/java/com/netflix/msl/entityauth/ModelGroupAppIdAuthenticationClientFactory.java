package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.crypto.SymmetricCryptoContext;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.util.AuthenticationUtils;
import com.netflix.msl.util.MslContext;

/**
 * <p>This EntityAuthentication Factory provides callbacks for creating, parsing
 * and using Netflix EntityAuth Application ID data.</p>
 */
public class ModelGroupAppIdAuthenticationClientFactory extends EntityAuthenticationFactory {
	
	/**
	 * Create a new model group key application ID authentication factory that
	 * uses the provided key set store.
	 *
	 * @param store key set store.
	 * @param authutils authentication utilities.
	 */
	public ModelGroupAppIdAuthenticationClientFactory(final KeySetStore store, final AuthenticationUtils authutils) {
		// Registers under MGK_APPID, so createData always yields the
		// ModelGroupAppIdAuthenticationData type that getCryptoContext requires.
		super(NetflixEntityAuthenticationScheme.MGK_APPID);
		this.store = store;
		this.authutils = authutils;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#createData(MslContext, MslObject)
	 */
	@Override
	public EntityAuthenticationData createData(final MslContext ctx, final MslObject entityAuthMo) throws MslEncodingException {
        // Parsing only. Revocation, scheme permission and key lookup all happen later, in
        // getCryptoContext.
        return new ModelGroupAppIdAuthenticationData(entityAuthMo);
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationFactory#getCryptoContext(MslContext, EntityAuthenticationData)
	 */
	@Override
	public ICryptoContext getCryptoContext(final MslContext ctx, final EntityAuthenticationData entityAuthData) throws MslCryptoException, MslEntityAuthException {
		// The provided entity authentication data must be of the expected type.
		if (!(entityAuthData instanceof ModelGroupAppIdAuthenticationData))
			throw new MslInternalException("Incorrect authentication data type " + entityAuthData.getClass().getName() + ".");
		final ModelGroupAppIdAuthenticationData appidEad = (ModelGroupAppIdAuthenticationData)entityAuthData;
		
		// Extract the identity.
		final String identity = appidEad.getIdentity();

		// Make sure the entity is not revoked.
		if (authutils.isEntityRevoked(identity)) {
			// Revocation is checked before scheme permission and key lookup, so a revoked identity
			// reports ENTITY_REVOKED even when it has no keys.
			throw new MslEntityAuthException(MslError.ENTITY_REVOKED, "mgk " + identity).setEntityAuthenticationData(appidEad);
		}
		
		// Make sure the entity is permitted to use this authentication scheme.
		if (!authutils.isSchemePermitted(identity, getScheme())) {
			// Unlike the other two failures, this exception carries no entity authentication data.
			throw new MslEntityAuthException(MslError.INCORRECT_ENTITYAUTH_DATA, "Authentication Scheme for Device Type Not Supported " + identity + ":" + getScheme());
		}
		
		// Attempt to retrieve the entity keys.
		final KeySetStore.KeySet keys = store.getKeys(identity);
		// A null key set means the store does not know this identity; the parsed data is attached
		// to the error.
		if (keys == null) {
			throw new MslEntityAuthException(MslError.ENTITY_NOT_FOUND, "mgk " + identity).setEntityAuthenticationData(appidEad);
		}
		
		// Return the crypto context.
		return new SymmetricCryptoContext(ctx, identity, keys.encryptionKey, keys.hmacKey, keys.wrappingKey);	
	}

	/** Key set store. */
	private final KeySetStore store;
	/**
	 * Decides revocation and scheme permission per identity.
	 */
	private final AuthenticationUtils authutils;
}
