/*
 * Builds each player access check as an OnlineCheckAccessWorkflow and passes the caller's
 * arguments straight through in the same order.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.OnlineCheckAccessWorkflow
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.nfgsdk.internal.session.SessionAgent

/** Every check runs online when a network is there, offline from the stored permission if not. */
internal class CheckAccessWorkflowFactoryImpl : CheckAccessWorkflowFactory {
    /**
     * Builds a new workflow on every call, so each check has its own request id and a start time
     * taken at creation. Nothing is cached or shared between checks.
     */
    override fun create(
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        postLoginNavigationManager: UserState,
        gameSession: SessionAgent,
        requestId: String
    ): BaseAccessWorkflow = OnlineCheckAccessWorkflow(
        gameAppContext, netflixPlatform, userAgent, clLogger, postLoginNavigationManager, gameSession, requestId
    )
}
