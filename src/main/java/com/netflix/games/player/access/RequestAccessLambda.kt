/*
 * Serves one player access request. It logs a request event under a fresh id. Then, while holding
 * the owner's initMutex, it waits for the access check and lets the current activity's intent and
 * the check result drive the UI. It reports the request with its duration and returns the resolved
 * info or an error.
 */
package com.netflix.games.player.access

import android.os.SystemClock
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.ActivityIntentHandler
import com.netflix.nfgsdk.internal.session.SessionAgentImpl
import java.util.UUID
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * Coroutine lambda that handles a request for player access
 */
internal class RequestAccessLambda internal constructor(
    private val owner: AccessServiceImpl,
    private val showUi: Boolean
) {

    suspend fun invoke(): NetflixResult<PlayerAccessInfo> {
        Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess start")
        val requestId = UUID.randomUUID().toString()
        val startTime = SystemClock.elapsedRealtime()

        val gameSession = owner.gameSession as SessionAgentImpl?
        if (showUi) {
            owner.clLogger.logEvent(NetflixUi(requestId, gameSession?.sessionId))
        } else {
            owner.clLogger.logEvent(RequestPlayerAccess(requestId, gameSession?.sessionId))
        }

        // The mutex lets only one request at a time wait and handle its result. The lock is
        // released when the block returns.
        owner.initMutex.withLock {
            try {
                withTimeout(100000L) {
                    AccessResultWaitLambda(owner).invoke()
                }
            } catch (e: TimeoutCancellationException) {
                Log.warn(
                    "nf_AccessServiceImpl",
                    "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms "
                )
            }

            val checkResult = owner.lastResult
            val activity = owner.accessObserver.waitForActivity()

            Log.info("nf_AccessServiceImpl", "requestPlayerAccess activity ${activity?.componentName}")
            activity?.let { ActivityIntentHandler.handleIntent(it.intent) }
            owner.handleCheckAccessResult(checkResult, showUi)

            // The duration is measured from before the lock was taken, so it includes the time
            // spent waiting for the lock and for the check result.
            owner.sendAccessEvent(
                checkResult,
                SystemClock.elapsedRealtime() - startTime,
                requestId,
                showUi
            )
            val info = PlayerAccessInfoResolver.resolvePlayerAccessInfo(owner.userAgent
            )
            val playerAccessInfo = info
            // A null resolved info and a withData call that returns null both become error -3,
            // carrying the last status message.
            val result = if (playerAccessInfo == null) {
                NetflixResult.withError(-3, owner.lastResult.status.message)
            } else {
                NetflixResult.withData(playerAccessInfo)
                    ?: NetflixResult.withError(-3, owner.lastResult.status.message)
            }
            Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess end with data: ${result.data}, error: ${result.error}")
            return result
        }
    }
}
