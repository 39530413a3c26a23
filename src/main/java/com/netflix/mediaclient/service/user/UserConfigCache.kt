/*
 * Holds the shared state for login and registration configuration requests: the fetchers in
 * flight, the time each kind of response was last saved and the callbacks waiting for a result.
 * Response handlers store JSON in preferences and then call a notify method. That method logs,
 * takes and empties the matching callback list under that list's lock, and posts the dispatch to
 * MainHandler.handler. The callbacks therefore run later on that handler's thread, not inside the
 * notify call. The read methods turn stored JSON back into response objects for fallback use.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.volley.LoginConfigFetcher
import com.netflix.mediaclient.service.user.volley.RegistrationConfigFetcher
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.MainHandler
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

class UserConfigCache(val context: Context, val mslClient: MslAgent?) {

    /**
     * Set to null by the response handler once a login result arrives, on success and on error
     * alike.
     */
    var pendingLoginRequest: LoginConfigFetcher? = null
        get() {
            val res = field
            return res
        }
    var pendingRegistrationRequest: RegistrationConfigFetcher? = null
    /**
     * Holds System.currentTimeMillis from the last stored login response and stays 0 until the
     * first one.
     */
    var loginCacheTime: Long = 0
        get() {
            val res = field
            return res
        }
    var registrationCacheTime: Long = 0
        get() {
            val res = field
            return res
        }
    /**
     * 7,200,000 equals two hours when counted in milliseconds, the unit of both cache times.
     */
    val cacheTtl: Int = 7200000
    /**
     * Each callback list is also its own lock in the drain methods; only writers that lock the
     * same list are kept from interleaving with a drain.
     */
    val loginCallbacks = ArrayList<UserAgent.NgpLoginConfigCallback>()
    val registrationCallbacks = ArrayList<UserAgent.NgpRegistrationConfigCallback>()

    fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
        // Copy and clear happen under one lock, so each callback is handed out by at most one
        // drain; callbacks added afterwards wait for the next notify.
        synchronized(loginCallbacks) {
            val snapshot = loginCallbacks.toList()
            loginCallbacks.clear()
            return snapshot
        }
    }

    fun readLoginCache(): NgpLoginConfigurationQuery.Data? {
        // Reads with this class's own loginCacheKey, so it finds the JSON that
        // LoginConfigResponseHandler wrote only while the two keys are equal.
        val loginCachedResponse = PrefsUtils.getString2(context, loginCacheKey, null)
        var result: NgpLoginConfigurationQuery.Data? = null
        if (loginCachedResponse != null) {
            try {
                // Any Throwable from parsing is logged and turned into null, the same result as
                // when nothing is stored.
                result = JsonUtils.gson.fromJson(loginCachedResponse, NgpLoginConfigurationQuery.Data::class.java)
            } catch (e: Throwable) {
                Log.error(logTag, loginParseError)
            }
        }
        return result
    }

    fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> {
        synchronized(registrationCallbacks) {
            val snapshot = registrationCallbacks.toList()
            registrationCallbacks.clear()
            return snapshot
        }
    }

    fun readRegistrationCache(): NgpRegistrationConfigurationMutation.Data? {
        // Same lookup as readLoginCache; registrationCacheKey must equal the key
        // RegistrationConfigResponseHandler writes.
        val cachedResponse = PrefsUtils.getString2(context, registrationCacheKey, null)
        var result: NgpRegistrationConfigurationMutation.Data? = null
        if (cachedResponse != null) {
            try {
                result = JsonUtils.gson.fromJson(cachedResponse, NgpRegistrationConfigurationMutation.Data::class.java)
            } catch (e: Throwable) {
                Log.error(logTag, registrationParseError)
            }
        }
        return result
    }

    fun notifyLoginSuccess(data: NgpLoginConfigurationQuery.Data) {
        // A missing countries list prints as null in this line instead of failing.
        Log.i(logTag, loginSuccessPrefix + data.ngpLoginConfiguration + sizeLabel + data.countries?.size)
        val callbacks = drainLoginCallbacks()
        // The list was drained before posting, so the runnable works on a fixed snapshot even if
        // new callbacks arrive before it runs.
        MainHandler.handler.post(Runnable { dispatchLoginSuccess(callbacks, data) })
    }

    fun notifyLoginFailure(status: Status) {
        Log.i(logTag, loginFailPrefix + status)
        val callbacks = drainLoginCallbacks()
        MainHandler.handler.post(Runnable { dispatchLoginFailure(callbacks, status) })
    }

    fun notifyRegistrationFailure(status: Status) {
        Log.i(logTag, registrationFailPrefix + status)
        val callbacks = drainRegistrationCallbacks()
        MainHandler.handler.post(Runnable { dispatchRegistrationFailure(callbacks, status) })
    }

    fun notifyRegistrationSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.i(logTag, registrationSuccessPrefix + data.ngpSignupInit + ' ')
        val callbacks = drainRegistrationCallbacks()
        MainHandler.handler.post(Runnable { dispatchRegistrationSuccess(callbacks, data) })
    }

    companion object {
        private lateinit var loginCacheKey: String
        private lateinit var registrationFailPrefix: String
        private lateinit var loginSuccessPrefix: String
        private lateinit var registrationSuccessPrefix: String
        private lateinit var logTag: String
        private lateinit var sizeLabel: String
        private lateinit var registrationParseError: String
        private lateinit var loginFailPrefix: String
        private lateinit var loginParseError: String
        private lateinit var registrationCacheKey: String

        init {
            loadStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun loadStrings(reload: Boolean) {
            // With reload true, the nested call assigns every field and this call then assigns
            // them all again.
            if (reload) {
                loadStrings(false)
            }
            loginCacheKey = StringDecoder.decode("")
            registrationFailPrefix = StringDecoder.decode("")
            loginSuccessPrefix = StringDecoder.decode("")
            registrationSuccessPrefix = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            sizeLabel = StringDecoder.decode("")
            registrationParseError = StringDecoder.decode("")
            loginFailPrefix = StringDecoder.decode("")
            loginParseError = StringDecoder.decode("")
            registrationCacheKey = StringDecoder.decode("")
        }

        /**
         * Calls each callback in list order on the handler's thread; an exception from one stops
         * the rest of the loop.
         */
        @JvmStatic
        fun dispatchLoginFailure(list: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
            for (callback in list) {
                callback.onLoginConfigFail(status)
            }
        }

        @JvmStatic
        fun dispatchLoginSuccess(list: List<UserAgent.NgpLoginConfigCallback>, data: NgpLoginConfigurationQuery.Data) {
            for (callback in list) {
                callback.onLoginConfigSuccess(data)
            }
        }

        @JvmStatic
        fun dispatchRegistrationSuccess(list: List<UserAgent.NgpRegistrationConfigCallback>, data: NgpRegistrationConfigurationMutation.Data) {
            for (callback in list) {
                callback.onRegistrationConfigSuccess(data)
            }
        }

        @JvmStatic
        fun dispatchRegistrationFailure(list: List<UserAgent.NgpRegistrationConfigCallback>, status: Status) {
            for (callback in list) {
                callback.onRegistrationConfigFail(status)
            }
        }
    }
}
