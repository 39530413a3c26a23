package com.netflix.nfgsdk.internal

import android.os.SystemClock
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.nfgsdk.internal.session.SessionAgent

/**
 * One run of the player access check: what it needs to decide access, the id that ties its CL
 * events together, and when it started.
 */
internal abstract class BaseAccessWorkflow(
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val clLogger: ClLogger,
    protected val postLoginNavigationManager: UserState,
    protected val gameSession: SessionAgent,
    protected val requestId: String
) {
    protected val startTime: Long = SystemClock.elapsedRealtime()

    abstract suspend fun checkPlayerAccess(): CheckAccessResult
}
