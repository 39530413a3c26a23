/*
 * Signs a user in with an SSO token, which is either read from the SSO store or given directly.
 * signIn turns the store's callback into a suspend call and hands any token to signInWithSsoToken.
 * That method fetches account status over GraphQL, syncs the user and profiles from it and logs
 * the outcome through the ClLogger. A failed fetch drops the stored SSO token, and every result
 * comes back as a Status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodeException
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.SsoStoreReadCallback
import com.netflix.mediaclient.service.deviceauth.SsoStoreReadListener
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.volley.SsoAccountFetcher
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SsoSignInManager(userAgentImpl: UserAgentImpl, mslAgent: MslAgent?, val storeApi: NgpStoreApi, logger: ClLogger) : MslUserHandler(userAgentImpl, mslAgent, logger) {
    companion object {
        /**
         * Runs once when the class is initialized; the object built here is not kept.
         */
        init {
            NonInstantiable(null)
        }
    }

    suspend fun signIn(): Status {
        Log.debug(StringDecoder.decode(""), name + StringDecoder.decode(""))
        // Suspends until the store's listener resumes the continuation; a second resume would
        // throw IllegalStateException, and a listener that never fires leaves signIn suspended.
        val ssoBlob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { cont ->
            storeApi.readSsoStore(SsoStoreReadCallback(System.currentTimeMillis(), name, SsoStoreReadListener { cont.resume(it) }))
        }
        val token = ssoBlob?.ssoToken
        // With no blob, or no token in it, no fetch is tried and the SSO_TOKEN_NOT_FOUND status is
        // returned.
        return if (token == null) {
            Log.warnFormat(StringDecoder.decode(""), StringDecoder.decode(""), name)
            StatusCodeException(StatusCode.SSO_TOKEN_NOT_FOUND)
        } else {
            Log.debug(StringDecoder.decode(""), name + StringDecoder.decode("") + StringDecoder.decode(""))
            userAgent.session.sessionStore.setToken(StringDecoder.decode(""))
            signInWithSsoToken(token)
        }
    }

    suspend fun signInWithSsoToken(token: String): Status {
        val locale = userAgent.getCurrentAppLanguage()
        // agent is cast to AgentBase to reach its graphQLRepository; any other agent type throws
        // ClassCastException here.
        val accountStatusFetcher = SsoAccountFetcher(token, locale, (agent as AgentBase).graphQLRepository, logger)
        userAgent.session.sessionStore.setToken(StringDecoder.decode(""))
        val statusPair = accountStatusFetcher.fetchAccountStatus()
        // Either a failed status or missing account data ends the attempt, and the fetch's own
        // status goes back to the caller.
        if (!statusPair.status.isSucceeded || statusPair.accountData == null) {
            Log.warn(StringDecoder.decode(""), name + StringDecoder.decode("") + statusPair.status)
            val reason = StringDecoder.decode("")
            Log.debugFormat(StringDecoder.decode(""), StringDecoder.decode(""), ssoManager.packageName, reason)
            // Storing null drops the SSO token held by ssoManager after the rejected attempt.
            ssoManager.storeSsoToken(null)
            return statusPair.status
        } else {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            val status = syncUserAndProfiles(statusPair.accountData)
            val success = AppHolder.statusWrapper
            // Compared by equality with the shared AppHolder.statusWrapper, so only a status equal
            // to it counts as success, and that shared instance is what is returned.
            return if (status == success) {
                Log.debug(StringDecoder.decode(""), name + StringDecoder.decode(""))
                Log.i(StringDecoder.decode(""), name + StringDecoder.decode(""))
                logger.logEvent(SignInSucceeded(AuthType.sso))
                PrefsUtils.putBoolean(userAgent.baseContext, StringDecoder.decode(""), true)
                success
            } else {
                Log.error(StringDecoder.decode(""), name + StringDecoder.decode(""))
                Log.i(StringDecoder.decode(""), name + StringDecoder.decode("") + status)
                // The failure event carries the status code's name and its numeric value as text.
                logger.logEvent(SignedInFailedWithErrors(ErrorDetails(status.getStatusCode().name, status.getStatusCode().value.toString(), false, null, null), AuthType.sso))
                status
            }
        }
    }
}
