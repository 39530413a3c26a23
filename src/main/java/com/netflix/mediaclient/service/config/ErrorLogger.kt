/*
 * Reports a config error twice: to the local log with the exception, and as an ErrorOccurred event
 * of type config. The event's details carry a fixed code, the stack trace text, the message and
 * the current game-play session id.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorLogger {
    fun logErrorEvent(msg: String, err: Exception) {
        Log.errorFormat(logTag, msg, err)
        Logger.logEvent(ErrorOccurred(null, null, ErrorType.config, ErrorDetails(errorComponent, (-14).toString(), false, Log.getStackTraceText(err), arrayOf(msg)), NetflixPlatformProvider.getGamePlaySessionId()))
    }

    companion object {
        @JvmStatic
        private val logTag: String = SocialFlagFlow.decodeString("")

        @JvmStatic
        private val errorComponent: String = SocialFlagFlow.decodeString("")
    }
}
