package com.netflix.msl.entityauth;

import javax.crypto.SecretKey;

/** Key sets (encryption, HMAC, wrapping keys) by entity identity. */
public interface KeySetStore {
    /** One entity's keys. */
    class KeySet {
        public KeySet(final SecretKey encryptionKey, final SecretKey hmacKey, final SecretKey wrappingKey) {
            this.encryptionKey = encryptionKey;
            this.hmacKey = hmacKey;
            this.wrappingKey = wrappingKey;
        }

        public final SecretKey encryptionKey;
        public final SecretKey hmacKey;
        public final SecretKey wrappingKey;
    }

    /** The keys of the identity, or null if it has none. */
    KeySet getKeys(String identity);
}
