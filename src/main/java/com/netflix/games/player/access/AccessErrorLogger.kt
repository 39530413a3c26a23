package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Sends a failed player access request (its NetflixResult error code and details) as a CL error. */
internal class AccessErrorLogger(private val clLogger: ClLogger) {
    fun logError(code: Int, details: String?) {
        clLogger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.auth,
                ErrorDetails(code.toString(), code.toString(), false, details, null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }
}
