package com.netflix.msl.util;

import com.netflix.msl.MslInternalException;
import com.netflix.msl.entityauth.KeySetStore;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A store that holds named pre-shared keys.
 */
public class MutablePresharedKeyStore implements KeySetStore {
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "MutablePresharedKeyStore(presharedKeys=" + presharedKeys + ")";
	}

	/**
	 * Creates a new pre-shared key store with one key. This is a convenience
	 * method to avoid having to create an empty pre-shared entity store and
	 * immediately write data to it.
	 *
	 * @param idKey identity or key name
	 * @param encryptionKey Base-64 encoded AES encryption key. May not be null.
	 * @param hmacKey Base-64 encoded HMAC key. May not be null.
	 * @return KeySetStore according to input parameters
	 * @throws InvalidKeyException on problems with input key parameters
	 * @throws NoSuchAlgorithmException on problems instantiating the cipher
	 */
	public static KeySetStore createWithSingleSet(final String idKey,
			final String encryptionKey, final String hmacKey)
			throws InvalidKeyException, NoSuchAlgorithmException {
		// The Base64 strings are decoded first. The wrapping key is then derived from the two
		// decoded keys.
		return createWithSingleSet(idKey, Base64.decode(encryptionKey), Base64.decode(hmacKey));
	}

	/**
	 * Creates a new pre-shared key store with one key. This is a convenience
	 * method to avoid having to create an empty pre-shared entity store and
	 * immediately write data to it.
	 *
	 * @param idKey identity or key name
	 * @param encryptionKey AES encryption key. May not be null.
	 * @param hmacKey HMAC key. May not be null.
	 * @return KeySetStore according to input parameters
	 * @throws InvalidKeyException on problems with input key parameters
	 * @throws NoSuchAlgorithmException on problems instantiating the cipher
	 */
	public static KeySetStore createWithSingleSet(final String idKey,
			final byte[] encryptionKey, final byte[] hmacKey)
			throws InvalidKeyException, NoSuchAlgorithmException {
		// Registration goes through the derived-wrapping-key path. A derivation failure surfaces
		// as MslInternalException.
		MutablePresharedKeyStore store = new MutablePresharedKeyStore();
		store.register(idKey, encryptionKey, hmacKey);
		return store;
	}

	/**
	 * Creates a new pre-shared key store with one key. This is a convenience
	 * method to avoid having to create an empty pre-shared entity store and
	 * immediately write data to it.
	 *
	 * @param idKey identity or key name
	 * @param encryptionKey AES encryption key. May not be null.
	 * @param hmacKey HMAC key. May not be null.
	 * @param wrappingKey AES key wrapping key. May not be null.
	 * @return KeySetStore according to input parameters
	 */
	public static KeySetStore createWithSingleSet(final String idKey,
			final byte[] encryptionKey, final byte[] hmacKey,
			final byte[] wrappingKey) {
		// The wrapping key is taken as given, and no derivation is done.
		MutablePresharedKeyStore store = new MutablePresharedKeyStore();
		store.register(idKey, encryptionKey, hmacKey, wrappingKey);
		return store;
	}

	/**
	 * Create a new pre-shared key store.
	 */
	public MutablePresharedKeyStore() { /* Intentionally empty */ }

	/**
	 * <p>Register the specified encryption and HMAC keys, automatically creating
	 * a wrapping key.</p>
	 *
	 * @param idKey the key identifier.
	 * @param encryptionKey Base-64 encoded AES encryption key.
	 * @param hmacKey Base-64 encoded HMAC key.
	 */
	public void register(final String idKey,
			final String encryptionKey, final String hmacKey) {
		this.register(idKey, Base64.decode(encryptionKey), Base64.decode(hmacKey));
	}

	/**
	 * <p>Register the specified encryption and HMAC keys, automatically creating
	 * a wrapping key.</p>
	 *
	 * @param idKey the key identifier.
	 * @param encryptionKey AES encryption key.
	 * @param hmacKey HMAC key.
	 * @throws MslInternalException if the wrapping key cannot be derived.
	 */
	public void register(final String idKey,
			final byte[] encryptionKey, final byte[] hmacKey) {
		try {
			// The derivation's checked exceptions are wrapped in the unchecked
			// MslInternalException, so register declares no checked exceptions.
			byte[] wrappingKey = CryptoUtil.deriveWrappingKey(encryptionKey, hmacKey);
			register(idKey, encryptionKey, hmacKey, wrappingKey);
		} catch (InvalidKeyException | NoSuchAlgorithmException e) {
			throw new MslInternalException("Unable to derive wrapping key", e);
		}
	}

	/**
	 * Register the specified encryption and HMAC keys.
	 *
	 * @param idKey the key identifier.
	 * @param encryptionKey AES encryption key.
	 * @param hmacKey HMAC key.
	 * @param wrappingKey AES key wrapping key.
	 */
	public void register(final String idKey, final byte[] encryptionKey, final byte[] hmacKey, final byte[] wrappingKey) {
		// SecretKeySpec throws IllegalArgumentException for null or empty key bytes. Key lengths
		// are not otherwise checked here.
		final SecretKey encryptionSecretKey = new SecretKeySpec(encryptionKey, "AES");
		final SecretKey hmacSecretKey = new SecretKeySpec(hmacKey, "HmacSHA256");
		final SecretKey wrappingSecretKey = new SecretKeySpec(wrappingKey, "AES");
		final KeySet keySet = new KeySetStore.KeySet(encryptionSecretKey, hmacSecretKey, wrappingSecretKey);
		// A second registration under the same identity replaces the earlier key set. A null idKey
		// makes ConcurrentHashMap throw NullPointerException.
		presharedKeys.put(idKey, keySet);
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.KeySetStore#getKeys(java.lang.String)
	 */
	@Override
	public KeySet getKeys(String identity) {
		// ConcurrentHashMap.get(null) would throw NullPointerException. This check reports
		// IllegalArgumentException instead.
		if (identity == null) {
			throw new IllegalArgumentException("NULL identity");
		}
		// An identity that was never registered returns null.
		return (presharedKeys.get(identity));
	}

	/** Pre-shared keys keyed by identity. */
	private final Map<String,KeySetStore.KeySet> presharedKeys = new ConcurrentHashMap<String,KeySetStore.KeySet>();
}
