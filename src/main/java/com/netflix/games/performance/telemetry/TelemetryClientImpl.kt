/*
 * Forwards each game telemetry event to the data source only while the config source says
 * telemetry is enabled, which it does only inside a game play session.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext

/**
 * The game's telemetry calls: sent while the config source allows it, failures logged.
 */
internal class TelemetryClientImpl(
    private val dataSource: TelemetryDataSource,
    private val configSource: TelemetryConfigSource,
    override val logger: Logger,
    override val tag: String = TAG
) : TelemetryApi, LoggingContext {

    override fun logEvent(name: String, properties: Map<String, String>) {
        // A disabled event is dropped here; nothing is queued to send later.
        if (!configSource.isTelemetryEnabled()) return
        dataSource.send(name, properties).logFailure()
    }

    companion object {
        const val TAG = "TelemetryClientImpl"
    }
}
