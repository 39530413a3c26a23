/*
 * Suspends its caller until the owner's lastResult leaves the NOT_READY state, polling instead of
 * being notified, then logs how long the wait took.
 */
package com.netflix.games.player.access

import android.os.SystemClock
import com.netflix.mediaclient.Log
import kotlinx.coroutines.delay

/**
 * Coroutine lambda that waits until the check access result is ready
 */
internal class AccessResultWaitLambda internal constructor(private val owner: AccessServiceImpl) {

    suspend fun invoke(): Int {
        val startTime = SystemClock.elapsedRealtime()
            Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess: waiting for check access result")
            // The loop has no limit of its own. RequestAccessLambda wraps this call in a 100000 ms
            // timeout, which can cancel it at the delay.
            while (owner.lastResult.state === AccessState.NOT_READY) {
                delay(100)
            }
            val elapsedWait = SystemClock.elapsedRealtime() - startTime

        return Log.debug(
            "nf_AccessServiceImpl",
            "RequestPlayerAccess: Done waiting for check access result [state: ${owner.lastResult.state}] after $elapsedWait ms "
        )
    }
}
