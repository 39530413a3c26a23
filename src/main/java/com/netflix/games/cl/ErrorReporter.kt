/*
 * Turns an error type, message and status into an ErrorOccurred event and sends it through a
 * DefaultClLogger, tagged with the current game-play session id.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class ErrorReporter(private val clLogger: DefaultClLogger) {

  fun reportError(type: ErrorType, message: String, status: Status, isForeground: Boolean) {
    // The numeric status code becomes a string for the code field, the enum name fills the name
    // field, and the message is wrapped as a one-element array.
    val code = status.getStatusCode().value.toString()
    val name = status.getStatusCode().name
    clLogger.logEvent(
      ErrorOccurred(
        null,
        null,
        type,
        ErrorDetails(
          name,
          code,
          isForeground,
          null,
          arrayOf(message)
        ),
        NetflixPlatformProvider.gamePlaySessionId
      )
    )
  }
}
