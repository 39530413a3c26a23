/*
 * Serves leaderboard requests: each call logs a start event under a fresh request UUID, then
 * launches a fetch object on a background coroutine scope and returns. The companion holds helpers
 * the fetches share. validateRequest checks the name, platform readiness and profile; logError
 * turns failures into error events; fetchEntries hands a status to CompletionReporter without
 * being cancelled. userAgent stays unset until PlatformInitListener fills it in. A sign-out
 * cancels running fetches through cancelOnSignOut, and logError uses that cancellation message to
 * skip reporting.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.leaderboard.cl.LeaderboardEventReporter
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request method follows the same order: pick a LeaderboardService type, make a random UUID,
 * log the start, then launch. The start event is therefore logged on the caller's thread before
 * the fetch coroutine starts.
 */
internal class LeaderboardClient(
    val leaderboardCl: LeaderboardEventReporter, netflixPlatform: NetflixPlatform
) : Leaderboards {
    /**
     * SupervisorJob keeps one failing fetch from cancelling its siblings or the scope, and
     * Dispatchers.IO moves fetch work off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set by PlatformInitListener.onInitialized; reading it earlier throws, which is why
     * validateRequest tests isInitialized first.
     */
    lateinit var userAgent: UserAgent

    /** Cancels every fetch launched here, with the message logError knows as a sign-out. */
    fun cancelOnSignOut() {
        // cancelChildren cancels the running fetches but leaves the scope's own job active, so
        // requests made after sign-out still launch. The text must match the string logError
        // compares against.
        scope.coroutineContext.cancelChildren(CancellationException("user signed out"))
    }

    init {
        // Registering in the constructor means validateRequest returns
        // ERROR_PLATFORM_NOT_INITIALIZED only until the platform reports it is ready.
        netflixPlatform.addInitListener(PlatformInitListener(this))
    }

    override fun getCurrentPlayerEntry(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        entryCallback: Leaderboards.LeaderboardEntryCallback
    ) {
        val reqType = LeaderboardService.fetchUser
        val requestUuid = UUID.randomUUID().toString()
        leaderboardCl.logLeaderboardStarted(requestUuid, reqType, leaderboardName)
        // The method returns at once; the fetch gets the same UUID that the start event was logged
        // with, which links its later events to this request.
        scope.launch {
            CurrentPlayerEntryFetch(
                this@LeaderboardClient,
                leaderboardName,
                requestUuid,
                reqType,
                entryCallback,
                leaderboardOption
            ).run()
        }
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        limit: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val reqType = LeaderboardService.fetchAroundUser
        val requestUuid = UUID.randomUUID().toString()
        leaderboardCl.logLeaderboardStarted(requestUuid, reqType, leaderboardName)
        scope.launch {
            // limit is passed through unchecked at this level.
            AroundCurrentPlayerEntriesFetch(
                this@LeaderboardClient,
                leaderboardName,
                requestUuid,
                reqType,
                callback,
                leaderboardOption,
                limit
            ).run()
        }
    }

    override fun getLeaderboardInfo(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardInfoCallback
    ) {
        val requestUuid = UUID.randomUUID().toString()
        val reqType = LeaderboardService.fetchInfo
        leaderboardCl.logLeaderboardStarted(requestUuid, reqType, leaderboardName)
        scope.launch {
            LeaderboardInfoFetch(
                this@LeaderboardClient,
                leaderboardName,
                requestUuid,
                reqType,
                callback,
                leaderboardOption
            ).run()
        }
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        limit: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val reqType = LeaderboardService.fetchMore
        val requestUuid = UUID.randomUUID().toString()
        leaderboardCl.logLeaderboardStarted(requestUuid, reqType, leaderboardName)
        scope.launch {
            // cursor, limit and direction come straight from the caller with no checks here.
            LeaderboardEntriesFetch(
                this@LeaderboardClient,
                leaderboardName,
                requestUuid,
                reqType,
                callback,
                leaderboardOption,
                cursor,
                limit,
                direction
            ).run()
        }
    }

    override fun getTopEntries(
        leaderboardName: String,
        limit: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val reqType = LeaderboardService.fetchTop
        val requestUuid = UUID.randomUUID().toString()
        leaderboardCl.logLeaderboardStarted(requestUuid, reqType, leaderboardName)
        scope.launch {
            // Top entries go through LeaderboardEntriesFetchDefault with only a limit, no cursor
            // or direction.
            LeaderboardEntriesFetchDefault(
                this@LeaderboardClient,
                leaderboardName,
                requestUuid,
                reqType,
                callback,
                leaderboardOption,
                limit
            ).run()
        }
    }

    companion object {
        const val ZERO: Int = 0

        fun validateRequest(
            client: LeaderboardClient,
            leaderboardName: String
        ): LeaderboardStatus {
            // The name check comes first, so a blank name gives ERROR_VALIDATION even while
            // userAgent is still unset.
            if (StringUtils2.isBlank(leaderboardName)) {
                return LeaderboardStatus.ERROR_VALIDATION
            }
            // Guards the read on the next line, which would throw
            // UninitializedPropertyAccessException before onInitialized runs.
            if (!client::userAgent.isInitialized) {
                return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
            }
            // OK is returned only when all three checks pass.
            return if (client.userAgent.currentProfileGuid == null) LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED else LeaderboardStatus.OK
        }

        fun logError(
            client: LeaderboardClient,
            requestUuid: String,
            status: LeaderboardStatus,
            message: String?,
            e: Exception
        ) {
            // Cancellations caused by signing out are not reported as errors
            if (e is CancellationException && e.message == "user signed out") {
                return
            }
            // Wrapping keeps both the message and the original cause in the stack trace sent
            // below.
            val ex = LeaderboardException(message, e)

            // The stack trace is printed only when DeviceUtil.tabletFlag is false; the error event
            // is sent either way.
            if (!DeviceUtil.tabletFlag) {
                ex.printStackTrace()
            }

            // ErrorDetails carries the status name, its numeric value as text and the wrapped
            // stack trace. The session id ties the error to the same session as the request's
            // other events.
            val clError: ErrorOccurred = ErrorOccurred(
                null,
                requestUuid,
                ErrorType.leaderboardApi, ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null, Log.getStackTraceText(ex), null
                ), client.leaderboardCl.session.sessionId()
            )
            Logger.logEvent(clError)
        }

        suspend fun fetchEntries(
            client: LeaderboardClient,
            requestUuid: String,
            requestType: LeaderboardService,
            leaderboardName: String,
            callback: Leaderboards.LeaderboardEntriesCallback,
            status: LeaderboardStatus
        ) = withContext<Unit>(NonCancellable) {

            // NonCancellable lets this call run even after cancelOnSignOut has cancelled the
            // calling fetch. No profile guid or entry data is passed, only the status.
            CompletionReporter(
                client,
                requestUuid,
                null,
                requestType,
                leaderboardName,
                status,
                callback,
                null
            )
        }
    }
}
