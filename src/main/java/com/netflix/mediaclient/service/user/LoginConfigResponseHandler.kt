/*
 * Receives the result of a login configuration request and passes it into a shared
 * UserConfigCache. A success is turned into JSON with Gson, saved in preferences and timestamped
 * before waiting callers are told. An error serves the saved configuration instead when it parses
 * and has a site key in its recaptchaConfiguration; otherwise the failure is passed on.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.volley.LoginConfigListener
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class LoginConfigResponseHandler(private val cache: UserConfigCache) : LoginConfigListener {

    override fun onSuccess(response: NgpLoginConfigurationQuery.Data) {
        // Cleared first on both paths, so the request no longer counts as in flight once callers
        // hear back.
        cache.pendingLoginRequest = null
        val context = cache.context
        val key = loginCacheKey
        val json = JsonUtils.gson.toJson(response)
        PrefsUtils.putString(context, key, json)
        // Stamped after the write, so the time marks when the stored JSON became current.
        cache.loginCacheTime = System.currentTimeMillis()
        cache.notifyLoginSuccess(response)
    }

    override fun onError(res: Status) {
        cache.pendingLoginRequest = null
        val cached = cache.readLoginCache()
        val siteKey = cached?.ngpLoginConfiguration?.recaptchaConfiguration?.siteKey
        // Fall back to the cached configuration when it is usable
        if (cached != null && siteKey != null) {
            Log.i(logTag, logMessage)
            cache.notifyLoginSuccess(cached)
        } else {
            cache.notifyLoginFailure(res)
        }
    }

    companion object {
        private lateinit var logMessage: String
        private lateinit var loginCacheKey: String
        private lateinit var logTag: String

        init {
            loadStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            logMessage = StringDecoder.decode("")
            loginCacheKey = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }
}
