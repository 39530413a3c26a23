/*
 * Declares how one player access check gets the workflow that runs it, from the shared services,
 * the session and the check's request id.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.nfgsdk.internal.session.SessionAgent

/** Builds the workflow of one player access check. */
internal interface CheckAccessWorkflowFactory {
    /**
     * The workflow reads its startTime when it is constructed, so create it when the check starts.
     */
    fun create(
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        postLoginNavigationManager: UserState,
        gameSession: SessionAgent,
        requestId: String
    ): BaseAccessWorkflow
}
