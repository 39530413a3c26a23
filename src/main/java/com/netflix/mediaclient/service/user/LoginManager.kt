/*
 * Signs a user in by password or OAuth and turns the result into a StatusWithFlowState. login
 * first replaces the session store's token, then picks the request by the type of LoginParams. A
 * failed status or missing account profiles gets one retry after a 300 ms pause. On success it
 * passes the profiles to syncUserAndProfiles, logs a SignInSucceeded event and sets a boolean
 * preference. Every failure path ends in reportLoginFailure, which logs a SignedInFailedWithErrors
 * event and wraps the status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.volley.LoginRepository
import com.netflix.mediaclient.service.user.volley.LoginRequest
import com.netflix.mediaclient.service.user.volley.LoginResult2
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay

class LoginManager(
    userAgent: UserAgentImpl,
    mslAgent: MslAgent?,
    logger: ClLogger
) : MslUserHandler(userAgent, mslAgent, logger) {

    /**
     * The recursive retry passes retry = false, so one call makes at most two requests and waits
     * at most once.
     */
    suspend fun login(params: LoginParams, retry: Boolean = true): StatusWithFlowState {
        val userToken2 = userAgent.session.sessionStore.userToken

        if (userToken2 != null) {
            val message = StringDecryptor.Tex("")
            Log.warn(StringDecryptor.Tex(""), message)
        }

        // The token is replaced before either request is built, so the request never runs with the
        // token found above.
        userAgent.session.sessionStore.setToken(StringDecryptor.Tex(""))
        // The when is used as an expression, so each LoginParams case must yield a LoginResult2
        // here.
        val loginResult: LoginResult2 = when (params) {
            is LoginParams.PasswordLoginParams -> {
                LoginRepository(userAgent.graphQLRepository, params).fetch()
            }

            is LoginParams.OAuthLoginParams -> {
                LoginRequest(
                    userAgent.graphQLRepository,
                    logger,
                    params,
                    NetflixPlatformProvider.getGamePlaySessionId()
                ).executeRequest()
            }
        }

        val statusWithFlowState1 = loginResult.status
        val accountProfilesResult: AccountProfiles? = loginResult.accountProfiles

        // A succeeded status with null profiles counts as a failure too, since the sync below
        // needs the profiles.
        if (!statusWithFlowState1.isSucceeded() || accountProfilesResult == null) {
            if (retry) {
                // One more attempt after a short pause
                delay(300)
                Log.debug(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex("")
                )
                // The second attempt's result is returned as is: if it also fails, it reaches
                // reportLoginFailure with its own status and flow state.
                return login(params, false)
            } else {
                Log.error(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex("") + statusWithFlowState1.getStatusCode()
                )
                // The flow state from the login result goes back to the caller with the failure
                // status.
                return reportLoginFailure(
                    statusWithFlowState1,
                    params.authType,
                    loginResult.flowState
                )
            }
        }

        // Past the return above, accountProfilesResult is known to be non-null, and this sync's
        // status alone now decides success or failure.
        val statusWithFlowState2 = syncUserAndProfiles(accountProfilesResult)

        if (statusWithFlowState2.isSucceeded()) {
            Log.debug(
                StringDecryptor.Tex(""),
                name + StringDecryptor.Tex("")
            )
            val authType = params.authType
            Log.debug(
                StringDecryptor.Tex(""),
                name + StringDecryptor.Tex("")
            )
            // The success event carries the auth type of the parameters, password or OAuth.
            logger.log(SignInSucceeded(authType))

            // This flag is written only on this success path; no failure path here clears it.
            PrefsUtils.putBoolean(userAgent.baseContext, StringDecryptor.Tex(""), true)
            // Success is reported with AppHolder.OK and no flow state, whatever status the login
            // result had.
            return StatusWithFlowState(AppHolder.OK, null)
        } else {
            Log.error(
                StringDecryptor.Tex(""),
                name + StringDecryptor.Tex("")
            )
            // No flow state is passed here because the failure came from the sync, not from the
            // login request.
            return reportLoginFailure(statusWithFlowState2, params.authType, null)
        }
    }

    /**
     * Logs the failure as a SignedInFailedWithErrors event and returns the status paired with the
     * flow state, which may be null. The ErrorDetails takes the status code's name and its numeric
     * value as a string.
     */
    fun reportLoginFailure(
        statusWithFlowState: Status,
        type: AuthType,
        flowState: SignupFlowState?
    ): StatusWithFlowState {
        Log.debug(
            StringDecryptor.Tex(""),
            name + StringDecryptor.Tex("") + statusWithFlowState
        )
        logger.log(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusWithFlowState.getStatusCode().name,
                    statusWithFlowState.getStatusCode().value.toString(),
                    true,
                    null,
                    null
                ),
                type
            )
        )
        return StatusWithFlowState(statusWithFlowState, flowState)
    }
}
