package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.nfgsdk.internal.session.Session2

/**
 * Says whether telemetry can be sent now: only inside a game play session, since every event is
 * grouped by its session. The config agent and CL logger are taken as NetflixSdkImpl passes them.
 */
internal class TelemetryConfigSource(
    @Suppress("unused") configAgent: ConfigAgent,
    private val session2: Session2,
    @Suppress("unused") clLogger: ClLogger,
    override val logger: Logger,
    override val tag: String = TAG
) : LoggingContext {

    fun isTelemetryEnabled(): Boolean {
        if (session2.sessionId != null) return true
        logInfo("no game play session yet, telemetry dropped")
        return false
    }

    companion object {
        const val TAG = "TelemetryConfigSource"
    }
}
