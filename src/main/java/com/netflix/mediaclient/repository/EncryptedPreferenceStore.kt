/*
 * Keeps string preferences in an in-memory JSON object, with each value stored Base64-encoded
 * under its key. persist writes the whole object back: it is serialized, passed through
 * cipher.encrypt, Base64-encoded and saved under one preferences entry. putEncrypted persists only
 * when the encoded value differs from the cached one, and getDecrypted reverses the Base64 step,
 * decoding the bytes with the charset named in charsetName. cache and cipher are lateinit and must
 * be assigned before any call. The companion fills its log texts and storage key through
 * xorWithTable when the class loads.
 */
package com.netflix.mediaclient.repository

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.util.Base64Codec
import com.netflix.mediaclient.util.PrefsUtils
import org.json.JSONObject

class EncryptedPreferenceStore(context: Context, esnProvider: EsnProvider) : BaseSecureStore(context, esnProvider) {
    /**
     * All reads come from this object and persist writes it whole; using the store before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cache: JSONObject
    lateinit var cipher: GcmEsnCipher

    @Synchronized
    fun putEncrypted(key: String, value: String?) {
        // A null value is ignored: the existing entry for the key stays, nothing is removed.
        if (value == null) {
            return
        }
        try {
            val encoded: String = Base64Codec.encode(value.toByteArray())
            // A missing key gives null, which never equals the encoded string, so the value is
            // written; a non-string entry throws a ClassCastException, which is caught below.
            if (encoded == cache.opt(key) as String?) {
                Log.debugFormat(logTag, unchangedMessage, key)
            } else {
                cache.put(key, encoded)
                // Every changed key rewrites the entire JSON to storage.
                persist()
            }
        } catch (th: Throwable) {
            // Failures, including those from persist, are only logged, so the caller gets no error
            // signal.
            Log.errorWithThrowable(logTag, th, errorMessage)
        }
    }

    @Synchronized
    fun getDecrypted(key: String): String? {
        // A missing key returns null before any decoding is attempted.
        val encoded: String = cache.opt(key) as String? ?: return null
        try {
            val bytes: ByteArray = Base64Codec.decode(encoded)
            return String(bytes, charset(charsetName))
        } catch (th: Throwable) {
            Log.errorWithThrowable(logTag, th, errorMessage)
        }
        // Reached only when decoding or charset lookup failed.
        return null
    }

    @Synchronized
    fun persist() {
        val json: String = cache.toString()

        Log.debug(logTag, dumpPrefix + json.length)
        val encrypted: ByteArray = cipher.encrypt(json.toByteArray())
        val encoded: String = Base64Codec.encode(encrypted)
        Log.debug(logTag, encryptedPrefix + encoded)
        // One preferences entry holds every key of the store.
        PrefsUtils.putString(context, storageKey, encoded)
    }

    companion object {
        /** The app-wide store, set by the user agent once the ESN is known. */
        @JvmStatic
        var preferences: EncryptedPreferenceStore? = null

        /**
         * Shared by every xorWithTable call and null until the first call fills it.
         */
        @JvmField
        var xorKeyTable: CharArray? = null
        private lateinit var encryptedPrefix: String

        /**
         * Runs on first use of the class, so the lateinit texts are set before any instance method
         * logs.
         */
        init {
            initStrings(false)
        }

        fun initStrings(isInit: Boolean) {
            if (isInit) {
                initStrings(false)
            }
            dumpPrefix = xorWithTable("")
            logTag = xorWithTable("")
            charsetName = xorWithTable("")
            unchangedMessage = xorWithTable("")
            errorMessage = xorWithTable("")
            storageKey = xorWithTable("")
            encryptedPrefix = xorWithTable("")
        }


        // Decodes a string by XOR with a generated key table
        @JvmStatic
        fun xorWithTable(str: String): String {
            // The table is built once and reused; with 32767 entries, inputs must be at most that
            // long.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                var e = 3
                for (charCode in 0 until xorKeyTable!!.size) {
                    // Because of the modulo and a non-negative running value, each entry lies in 0
                    // to 62.
                    e = (e + (e xor charCode) + 121) % 63
                    xorKeyTable!![charCode] = e.toChar()
                }
            }
            val table = xorKeyTable!!
            val result = CharArray(str.length)
            val chars = str.toCharArray()
            // Character i is XORed with table[i], so applying the function twice restores the
            // input.
            for (i in str.indices) {
                val c = chars[i].code.toChar()
                val key = table[i].code.toChar()
                result[i] = (c.code xor key.code).toChar()
            }
            return String(result)
        }

        private lateinit var dumpPrefix:        String
        private lateinit var logTag:            String
        private lateinit var charsetName:       String
        private lateinit var unchangedMessage:  String
        private lateinit var errorMessage:      String
        private lateinit var storageKey:        String
    }
}
