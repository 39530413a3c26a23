/*
 * Stores a single long in encrypted shared preferences that are opened lazily, the first time
 * getLong or saveLong reads prefsLazy. The master key alias comes from MasterKeys with the
 * AES-256-GCM spec. Preference keys are encrypted with AES-256-SIV and values with AES-256-GCM.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log

class EncryptedPrefs(val context: Context) {
    val prefsLazy: Lazy<SharedPreferences> = lazy {
        val applicationContext: Context = context.applicationContext
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            WebUtils.decode(""),
            masterKeyAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /** The key the long is kept under (a hidden name): [saveLong] writes and [getLong] reads it. */
    private val key = WebUtils.decode("")

    /**
     * Reads through the lazy store, so the first call builds it. Unlike saveLong, an error while
     * opening or reading is not caught and reaches the caller.
     */
    fun getLong(default: Long): Long = prefsLazy.value.getLong(key, default)

    fun saveLong(t: Long) {
        try {
            val preferences = prefsLazy.value
            val editor = preferences.edit()
            editor.putLong(key, t).apply()
        } catch (error: Throwable) {
            // Any Throwable from building the store or editing it is logged and swallowed, so the
            // value is simply not saved.
            Log.errorFormat(TAG, WebUtils.decode(""), error)
        }
    }

    companion object {
        @JvmField
        val TAG: String = WebUtils.decode("")
    }
}
