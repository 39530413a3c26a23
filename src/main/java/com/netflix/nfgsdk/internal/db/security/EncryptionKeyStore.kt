package com.netflix.nfgsdk.internal.db.security

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The passphrase of one SQLCipher database: 32 random bytes made on first use and kept in the
 * app's private preferences under [alias], so the database opens again with the same key.
 */
class EncryptionKeyStore(private val context: Context, private val alias: String) {

    @Synchronized
    fun getKey(): ByteArray {
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        preferences.getString(alias, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(KEY_SIZE).also { SecureRandom().nextBytes(it) }
        preferences.edit().putString(alias, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    private companion object {
        const val PREFS_NAME = "nf_db_keys"
        const val KEY_SIZE = 32
    }
}

/** The same key store under the name the social database uses. */
typealias EncryptionKey = EncryptionKeyStore
