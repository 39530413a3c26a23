package com.netflix.games.social.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Ends of the in-game panel calls that went through: the panel was shown after [durationMs].
 * The end is paired with its start event by [requestId].
 */
object SocialEventLogs {
    fun logPlayerCard(sink: SocialLogSink, durationMs: Long, requestId: String) =
        logShown(sink, durationMs, requestId)

    fun logBlockPanel(sink: SocialLogSink, durationMs: Long, requestId: String) =
        logShown(sink, durationMs, requestId)

    fun logReportPanel(sink: SocialLogSink, durationMs: Long, requestId: String) =
        logShown(sink, durationMs, requestId)

    @Suppress("UNUSED_PARAMETER")
    private fun logShown(sink: SocialLogSink, durationMs: Long, requestId: String) {
        Logger.logEvent(
            SocialPresentActionSheetEnd(
                null,
                null,
                1L,
                null,
                null,
                durationMs,
                requestId,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }
}
