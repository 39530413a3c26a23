package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.SsoStoreReadCallback
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.volley.SsoAccountFetcher
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.suspendCoroutine

class SsoSignInManager(userAgentImpl: UserAgentImpl, mslAgent: MslAgent, val storeApi: NgpStoreApi, logger: ClLogger) : MslUserHandler(userAgentImpl, mslAgent, logger) {
    companion object {
        init {
            NonInstantiable(null)
        }
    }

    suspend fun signInWithSso(): Any {
        Log.debug(StringDecoder.decode(""), userId + StringDecoder.decode(""))
        val ssoBlob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { cont ->
            storeApi.readSsoStore(SsoStoreReadCallback(System.currentTimeMillis(), userId, OnPinotNavigateToDisplayPageAction(cont)))
        }
        val token = ssoBlob?.ssoToken
        return if (token == null) {
            Log.warnFormat(StringDecoder.decode(""), StringDecoder.decode(""), userId)
            AppHolder.statusCodeException
        } else {
            Log.debug(StringDecoder.decode(""), userId + StringDecoder.decode("") + StringDecoder.decode(""))
            userAgent.getSession().eventLog.append(StringDecoder.decode(""))
            signInWithSsoToken(token)
        }
    }

    suspend fun signInWithSsoToken(token: String): Any {
        val locale = userAgent.getCurrentAppLanguage()
        val accountStatusFetcher = SsoAccountFetcher(token, locale, (agent as AgentBase).graphQLRepository, logger)
        userAgent.getSession().eventLog.append(StringDecoder.decode(""))
        val statusPair = accountStatusFetcher.fetchAccountStatus()
        if (statusPair.status != AppHolder.statusWrapper || statusPair.getAccountData() == null) {
            Log.warn(StringDecoder.decode(""), userId + StringDecoder.decode("") + statusPair.status)
            val reason = StringDecoder.decode("")
            Log.debugFormat(StringDecoder.decode(""), StringDecoder.decode(""), ssoManager.identifier, reason)
            ssoManager.storeSsoToken(null)
            return statusPair.status
        } else {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            val status = syncUserAndProfiles(statusPair.getAccountData())
            val success = AppHolder.statusWrapper
            return if (status == success) {
                Log.debug(StringDecoder.decode(""), userId + StringDecoder.decode(""))
                Log.i(StringDecoder.decode(""), userId + StringDecoder.decode(""))
                logger.logEvent(SignInSucceeded(AuthType.sso))
                PrefsUtils.putBoolean(userAgent.context, StringDecoder.decode(""), true)
                success
            } else {
                Log.error(StringDecoder.decode(""), userId + StringDecoder.decode(""))
                Log.i(StringDecoder.decode(""), userId + StringDecoder.decode("") + status)
                logger.logEvent(SignedInFailedWithErrors(ErrorDetails(status.getStatusCode().name, status.getStatusCode().value.toString(), false, null, null), AuthType.sso))
                status
            }
        }
    }
}
