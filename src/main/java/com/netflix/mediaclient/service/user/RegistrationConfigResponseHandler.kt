/*
 * Receives the result of a registration configuration request and passes it into a shared
 * UserConfigCache. A success is stored as Gson JSON in preferences, timestamped and passed to
 * waiting callers. An error falls back to any stored configuration that parses, without checking
 * its fields, and reports the failure only when none does.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.volley.RegistrationConfigListener
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

class RegistrationConfigResponseHandler(private val cache: UserConfigCache) : RegistrationConfigListener {

    override fun onSuccess(response: NgpRegistrationConfigurationMutation.Data) {
        // Cleared first on both paths, so the request is finished before any callback runs.
        cache.pendingRegistrationRequest = null
        val context = cache.context
        val key = registrationCacheKey
        val json = JsonUtils.gson.toJson(response)
        PrefsUtils.putString(context, key, json)
        cache.registrationCacheTime = System.currentTimeMillis()
        cache.notifyRegistrationSuccess(response)
    }

    override fun onError(res: Status) {
        cache.pendingRegistrationRequest = null
        val cached = cache.readRegistrationCache()
        // readRegistrationCache yields null both when nothing is stored and when the JSON fails to
        // parse; either way the original error is reported.
        if (cached == null) {
            cache.notifyRegistrationFailure(res)
        } else {
            Log.i(logTag, logMessage)
            cache.notifyRegistrationSuccess(cached)
        }
    }

    companion object {
        private lateinit var registrationCacheKey: String
        private lateinit var logTag: String
        private lateinit var logMessage: String

        init {
            loadStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            registrationCacheKey = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            logMessage = StringDecoder.decode("")
        }
    }
}
