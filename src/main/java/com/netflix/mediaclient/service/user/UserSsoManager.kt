/*
 * Keeps the app's SSO token in step with the shared NGP store. runSsoRefreshOnIo suspends while
 * SsoStoreCallback reads the stored blob. handleSsoBlob then either exchanges the token it found
 * through SsoTokenRequest or fetches a new one through FetchRequest. Every write, whether it
 * carries a fresh token or clears an expired one, goes through storeSsoToken, which updates the
 * in-memory ssoToken and then the shared blob.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.graphQLRepository
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.volley.FetchRequest
import com.netflix.mediaclient.service.user.volley.SsoTokenRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the SSO token from the shared NGP store, refreshes it and writes the result back.
 */
class UserSsoManager(@JvmField val context: Context, @JvmField val serviceManager: AgentHost) {
    /**
     * This is looked up once, at construction; a null agent makes the later `!!` in both requests
     * throw.
     */
    @JvmField val mslClient = (serviceManager as AgentRegistry).getAgent(MslAgent::class.java)
    @JvmField val packageName: String = context.packageName

    suspend fun runSsoRefreshOnIo() {
        withContext(Dispatchers.IO) {
            val startTimeMs = System.currentTimeMillis()
            // The read and any follow-up request run on Dispatchers.IO, and the caller stays
            // suspended until all of them finish.
            handleSsoBlob(suspendCancellableCoroutine { continuation ->
                (serviceManager as AgentRegistry).ngpStore.readSsoStore(SsoStoreCallback(startTimeMs, this@UserSsoManager, continuation))
            })
        }
    }
    private suspend fun  handleSsoBlob(ssoStoreBlob: NgpSsoStoreBlob?) {
        val ssoToken = ssoStoreBlob?.ssoToken
        // A null blob and a blob with no token both take this branch, while an empty non-null
        // token goes on to the exchange.
        if (ssoToken == null) {
            Log.debugFormat(tag, message, packageName)
            fetchGraphQlData()
        } else {
            Log.debugFormat(tag, message2, packageName, REDACTED)
            val response = SsoTokenRequest((mslClient!! as AgentBase).graphQLRepository, ssoToken).execute()
            val status = response.status
            if (status.isSuccess) {
                Log.debugFormat(tag, message3, packageName, REDACTED)
                storeSsoToken(response.token)
            } else {
                when (status.statusCode()) {
                    // Network errors and status codes not listed here are only logged, so the
                    // token in memory and in the store stays unchanged.
                    StatusCode.NFG_MDX_ERR_NETWORK -> Log.warnFormat(tag, message14, packageName)
                    // The stored token is no longer accepted: clear it and fetch a new one
                    StatusCode.SSO_TOKEN_EXPIRED -> {
                        Log.errorFormat(tag, message15, packageName)
                        // The rejected token is cleared first, so if the fetch below fails, the
                        // store holds null instead of that token.
                        storeSsoToken(null)
                        fetchGraphQlData()
                    }
                    else -> Log.errorFormat(tag, message5, packageName, status.statusCode())
                }
            }
        }
    }

    /**
     * This also runs on its own, with no token to exchange. On failure it only logs and keeps the
     * previous token.
     */
    suspend fun fetchGraphQlData() {
        val response = FetchRequest((mslClient!! as AgentBase).graphQLRepository).execute()
        val status = response.status
        if (status.isSuccess) {
            storeSsoToken(response.token)
        } else {
            Log.errorFormat(tag, message6, packageName, status.statusCode())
        }
    }

    /** The SSO token this app last wrote to the shared store (null after sign-out). */
    @Volatile
    var ssoToken: String? = null
        private set

    /** Replaces the shared SSO token (null drops it, as sign-out does). */
    fun updateSsoToken(token: String?) = storeSsoToken(token)

    /**
     * A null token still writes a blob, with only the creation time and writer set.
     */
    fun storeSsoToken(token: String?) {
        ssoToken = token
        (serviceManager as AgentRegistry).ngpStore.writeSsoStore(NgpSsoStoreBlob().apply {
            creationTimeInMs = System.currentTimeMillis()
            ssoToken = token
            writer = context.packageName
        })
    }

    companion object {
        private const val message = ""
        private const val message14 = ""
        private const val message15 = ""
        private const val message2 = ""
        private const val message3 = ""
        private const val message5 = ""
        private const val message6 = ""
        private const val tag = ""
        private const val REDACTED = "***"
    }
}
