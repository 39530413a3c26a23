package com.netflix.msl.keyx;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.crypto.CryptoCache;
import com.netflix.msl.entityauth.KeySetStore;
import com.netflix.msl.tokens.ApplicationIdentity;
import com.netflix.msl.util.AuthenticationUtils;
import com.netflix.msl.util.CryptoUtil;
import com.netflix.msl.util.MslContext;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Authenticated Diffie-Hellman key response handler.
 * 
 */
public class AuthenticatedDiffieHellmanClientExchange extends AbstractAuthenticatedDiffieHellmanExchange {
    /**
     * Create a new authenticated Diffie-Hellman key response handler.
     * 
     * @param keyPairRepository Diffie-Hellman key pair repository.
     * @param parameters Diffie-Hellman parameters factory.
     * @param authutils authentication utilities.
     * @param presharedKeyStore pre-shared key store.
     */
    public AuthenticatedDiffieHellmanClientExchange(final DerivationKeyRepository keyPairRepository, final DiffieHellmanParameters parameters, final AuthenticationUtils authutils, final KeySetStore presharedKeyStore) {
        super(keyPairRepository, parameters, authutils);
        // Only the PSK and MGK mechanisms read this store.
        this.presharedKeyStore = presharedKeyStore;
    }

    /**
     * The client must derive the wrap data key in a special way.
     * 
     * @throws MslKeyExchangeException if the key exchange mechanism is not
     *         supported or the wrap key data is missing.
     * @throws MslCryptoException if the wrap data cannot be unwrapped.
     * @see com.netflix.msl.keyx.AbstractAuthenticatedDiffieHellmanExchange#getHashWrapKeyData(com.netflix.msl.util.MslContext, com.netflix.msl.keyx.AbstractAuthenticatedDiffieHellmanExchange.Mechanism, byte[], java.lang.String, ApplicationIdentity)
     */
    @Override
    protected byte[] getHashWrapKeyData(final MslContext ctx, final Mechanism mechanism, final byte[] wrapData, final String wrapdataId, final ApplicationIdentity appIdentity) throws MslKeyExchangeException, MslCryptoException {
        // Get the wrap key data.
        final byte[] wrapKeyData = wrapBytes(ctx, mechanism, wrapData, wrapdataId);

        // Derive the wrap shared key for the client.
        try {
            final MessageDigest sha384 = CryptoCache.getMessageDigest("SHA-384");
            // The wrap key is always the SHA-384 digest of the wrap key data, so it is 48 bytes
            // whichever mechanism produced that data.
            return sha384.digest(wrapKeyData);
        } catch (final NoSuchAlgorithmException e) {
            // A missing digest algorithm is a platform problem, so it is raised as an unchecked
            // internal error, not a key exchange failure.
            throw new MslInternalException("Invalid Hash algorithm specified SHA-384.", e);
        }
    }

    /**
     * Get the wrap key data based upon the key exchange mechanism and wrap data
     * ID.
     * 
     */
    private byte[] wrapBytes(final MslContext ctx, final Mechanism mechanism, final byte[] wrapData, final String wrapdataId) throws MslCryptoException, MslKeyExchangeException {
        // PSK and MGK share one path: both derive the wrap key data from the pre-shared key set
        // named by the wrap data ID.
        switch (mechanism) {
            case PSK:
            case MGK:
            {
                // Pull the specified keys.
                final String psksId = wrapdataId;
                final KeySetStore.KeySet keys = presharedKeyStore.getKeys(psksId);

                // Return the wrapping key.
                try {
                    return CryptoUtil.deriveWrappingKey(keys.encryptionKey.getEncoded(), keys.hmacKey.getEncoded());
                } catch (final InvalidKeyException | NoSuchAlgorithmException e) {
                    // Derivation failures come from local key material, not the peer's data, so
                    // they surface as internal errors.
                    throw new MslInternalException("Wrapping key derivation failed.", e);
                }
            }
            // WRAP ignores the wrap data ID and takes the key data from the wrap data, unwrapped
            // with the MSL crypto context.
            case WRAP:
            {
                // Unwrap the wrap data.
                final byte[] unwrapped = ctx.getMslCryptoContext().unwrap(wrapData, ctx.getMslEncoderFactory());
                // A null or empty result counts as a missing wrapping key; hashing it would give a
                // key with no secret input.
                if (unwrapped == null || unwrapped.length == 0)
                    throw new MslKeyExchangeException(MslError.KEYX_WRAPPING_KEY_MISSING);
                return unwrapped;
            }
            default:
                // Any other mechanism is rejected, and its name is carried in the error.
                throw new MslKeyExchangeException(MslError.UNSUPPORTED_KEYX_MECHANISM, mechanism.name());
        }
    }
    
    /** Pre-shared keys store. */
    private final KeySetStore presharedKeyStore;
}
