/*
 * Runs the game token check for a signed-in user and turns its reply into session side effects.
 * checkAuthentication returns early with a not-signed-in status. Otherwise it sends a
 * GameTokenRequest built from the id token, a value stored in prefs and the profile's gamer token.
 * A TokenResponse has its trace id and expiry persisted and its renewed token handed to the user
 * agent. Then exactly one of three branches runs: limit error, denied error or success logging.
 * The SessionState built at construction supplies the user agent, app context, prefs and session
 * id to every step.
 */
package com.netflix.nfgsdk.internal.session

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.volley.NgpErrorMapper
import com.netflix.mediaclient.service.user.volley.game.GameTokenRequest
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.TokenResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.TraceableStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.internal.access.StringDecoder
import kotlinx.coroutines.launch

/**
 * Handles authentication checking for game sessions.
 */
internal class AuthChecker(
    context: PlatformClientContext,
    agent: UserAgent,
    sessionInfo: SessionInfo,
    prefs: PrefsLazyHolder,
    sessionContext: SessionContext,
) {
    /**
     * Bundles the constructor arguments so the check reads them through one object; the class
     * keeps no other state.
     */
    val sessionState = SessionState(context, agent, sessionInfo, sessionContext, prefs)

    /**
     * Returns whatever the request produced, so errors handled here are still visible in the
     * returned TokenResponse; only the not-signed-in case builds its own status.
     */
    suspend fun checkAuthentication(idToken: String): GameResult {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))

        // Verify user is signed in
        if (sessionState.userAgent.userState != UserAgent.UserState.SIGNED_IN) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            // Short-circuits before any network request or event logging.
            return TraceableStatus(AppHolder.USER_NOT_SIGNED_IN)
        }

        // Get gamer token for authentication
        val gamerToken = sessionState.userAgent.currentProfile?.gamerAccessToken
        // Read with an empty fallback, so the request is still built when nothing was stored.
        val nsdid: String = PrefsUtils.getString2(sessionState.sessionContext.appContext, StringDecoder.decode(""), "")

        val authCheckRequest = GameTokenRequest(sessionState.userAgent, idToken, nsdid,  gamerToken)
        val result = authCheckRequest.execute()
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + result)

        when (result) {
            is TokenResponse -> {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + result)
                // Stores the response trace id in prefs before any error branch runs, so it is
                // kept even when a limit or denied error follows.
                PrefsUtils.putString(sessionState.sessionContext.appContext, StringDecoder.decode(""), result.traceId)
                result.ngpTokenExpiryEpochSeconds?.let {
                    // Expiry is saved only when the server sent one; an absent value leaves the
                    // stored value untouched.
                    sessionState.prefsLazy.prefs.value.saveLong(it.toLong())
                }
                // The token renewal runs before the error checks below, so it happens even when an
                // error follows. Only one of the next three branches runs. The takeIf lambda
                // always returns true, so a present limitError ends the elvis chain. The denied
                // branch's let yields sessionState from apply, which is non-null, so the final run
                // block executes only when both errors are absent.
                sessionState.userAgent.onGamerAccessTokenRenewed(result.renewedAccessToken)

                // Handle errors in response
                result.limitError?.takeIf { tokenLimitError ->
                    // Map the limit error code to a status, carrying the message when present
                    val errorCode = tokenLimitError.reason
                    val statusMessage = tokenLimitError.localizedMessage

                    // A null reason and an unrecognised reason both map to NGP_ACCESS_ERROR; only
                    // the three known codes give a specific status.
                    val limitResponse = if (errorCode != null) {
                        when (errorCode) {
                            StringDecoder.decode("") -> DetailedStatusException(StatusCode.NGP_ACCESS_LIMITED)

                            StringDecoder.decode("") -> DetailedStatusException(StatusCode.NGP_ACCESS_EXPIRED)

                            StringDecoder.decode("") -> DetailedStatusException(StatusCode.NGP_ACCESS_DENIED)

                            else -> DetailedStatusException(StatusCode.NGP_ACCESS_ERROR)
                        }
                    } else {
                        DetailedStatusException(StatusCode.NGP_ACCESS_ERROR)
                    }
                    // A server message replaces the exception text and marks the error retryable;
                    // without one, retryable is left as constructed.
                    if (statusMessage != null) {
                        limitResponse.message = statusMessage
                        limitResponse.retryable = true
                    }

                    sessionState.apply {
                        val authIdLogFailed = sessionInfo.sessionId
                        val errorDetails = ErrorDetails(
                            limitResponse.message,
                            limitResponse.statusCode.toString(),
                            true,
                            null,
                            null
                        )
                        Logger.INSTANCE.logEvent(AuthCheckFailed(authIdLogFailed))
                        Logger.INSTANCE.logEvent(
                            ErrorOccurred(null, null, ErrorType.identity, errorDetails, authIdLogFailed)
                        )
                        // Handled in a separate coroutine, so checkAuthentication returns without
                        // waiting for onLimitError.
                        launch { onLimitError(limitResponse) }
                    }

                    // a non-null result ends the chain
                    true
                } ?: result.deniedError?.let { deniedError ->
                    val deniedResponse = NgpErrorMapper.map(deniedError.action, deniedError.localizedMessage)

                    sessionState.apply {
                        Logger.INSTANCE.logEvent(AuthCheckFailed(sessionInfo.sessionId))
                        val authIdLogFailed = sessionInfo.sessionId
                        val errorDetails = ErrorDetails(
                            deniedResponse.message,
                            deniedResponse.statusCode.toString(),
                            true,
                            null,
                            null
                        )
                        Logger.INSTANCE.logEvent(AuthCheckFailed(authIdLogFailed))
                        Logger.INSTANCE.logEvent(
                            ErrorOccurred(null, null, ErrorType.identity, errorDetails, authIdLogFailed)
                        )

                        // Denied or expired access signs the user out through a logout request;
                        // any other mapped status goes to onDeniedError instead, so one path runs
                        // per response.
                        when (deniedResponse.statusCode) {
                            StatusCode.NGP_ACCESS_DENIED, StatusCode.NGP_ACCESS_EXPIRED -> {
                                // Sign out through an NGP access logout
                                userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_ACCESS_LOGOUT)
                            }

                            else -> {
                                launch { onDeniedError(deniedResponse) }
                            }
                        }
                    }
                } ?: run {
                    // Reached only for a TokenResponse with neither error.
                    val success =  sessionState.sessionInfo.sessionId
                    val event = AuthCheckSucceeded(success)
                    Logger.INSTANCE.logEvent(event)
                }
            }

            is TraceableStatus -> {
                // A failed request is only logged here; the status is passed back unchanged.
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + result.status.statusCode)
            }
        }
        return result
    }
}
