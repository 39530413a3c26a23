package com.netflix.nfgsdk.internal.db.security

import android.content.Context
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.SecureRandom

/**
 * The passphrase of one SQLCipher database: 32 random bytes made on first use and kept under
 * [alias] in the app's encrypted preferences (their key is in the device's key store), so the
 * database opens again with the same key. A passphrase an earlier version kept in the plain
 * preferences moves there on first use, so its database still opens.
 */
class EncryptionKeyStore(private val context: Context, private val alias: String) {

    @Synchronized
    fun getKey(): ByteArray {
        val preferences = EncryptedSharedPreferences.create(
            context, ENCRYPTED_PREFS_NAME,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        preferences.getString(alias, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val plain = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = plain.getString(alias, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
            ?: ByteArray(KEY_SIZE).also { SecureRandom().nextBytes(it) }
        if (preferences.edit().putString(alias, Base64.encodeToString(key, Base64.NO_WRAP)).commit()) {
            plain.edit().remove(alias).commit()
        }
        return key
    }

    private companion object {
        const val PREFS_NAME = "nf_db_keys"
        const val ENCRYPTED_PREFS_NAME = "nf_db_keys_encrypted"
        const val KEY_SIZE = 32
    }
}

/** The same key store under the name the social database uses. */
typealias EncryptionKey = EncryptionKeyStore
