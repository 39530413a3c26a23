package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.JsonUtils

/**
 * The store the Netflix games on a device share: the SSO token a game signed in with, the time of
 * the last shared sign-out and the device id, each kept as a blob with who wrote it and when. A
 * read hands the stored blob to the callback if the callback finds it usable, else null. The store
 * is the host app's own copy (kept in its shared preferences).
 */
class NgpStoreApi(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    interface NgpStoreReadCallback<T> {
        fun isResponseValid(result: T?): Boolean

        fun onNgpStoreReadDone(result: T?)
    }

    interface NgpSsoStoreReadCallback<T> : NgpStoreReadCallback<T>

    open class NgpStoreBlob {
        var creationTimeInMs: Long = 0L
        var writer: String? = null
    }

    class NgpSsoStoreBlob : NgpStoreBlob() {
        var ssoToken: String? = null
    }

    class LogoutStoreBlob : NgpStoreBlob() {
        var sharedSignOutTime: Long = 0L
    }

    class DeviceIdStoreBlob : NgpStoreBlob() {
        var deviceId: String? = null
    }

    /** The store is this app's own: ready as soon as it exists. */
    suspend fun waitUntilReady(): Boolean = true

    fun <T : NgpSsoStoreBlob?> readSsoStore(callback: NgpStoreReadCallback<T>) = read(SSO_KEY, NgpSsoStoreBlob::class.java, callback)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(SSO_KEY, blob)

    fun <T : LogoutStoreBlob?> readLogoutStore(callback: NgpStoreReadCallback<T>) = read(LOGOUT_KEY, LogoutStoreBlob::class.java, callback)

    fun writeLogoutStore(blob: LogoutStoreBlob) = write(LOGOUT_KEY, blob)

    fun <T : DeviceIdStoreBlob?> readDeviceIdStore(callback: NgpStoreReadCallback<T>) = read(DEVICE_ID_KEY, DeviceIdStoreBlob::class.java, callback)

    @Suppress("UNCHECKED_CAST")
    private fun <B : NgpStoreBlob, T : B?> read(key: String, type: Class<B>, callback: NgpStoreReadCallback<T>) {
        val blob = prefs.getString(key, null)?.let { runCatching { JsonUtils.gson.fromJson(it, type) }.getOrNull() } as T?
        callback.onNgpStoreReadDone(if (blob != null && callback.isResponseValid(blob)) blob else null)
    }

    private fun write(key: String, blob: NgpStoreBlob) {
        prefs.edit().putString(key, JsonUtils.gson.toJson(blob)).apply()
    }

    private companion object {
        const val STORE_NAME = "ngp_store"
        const val SSO_KEY = "sso"
        const val LOGOUT_KEY = "logout"
        const val DEVICE_ID_KEY = "device_id"
    }
}
