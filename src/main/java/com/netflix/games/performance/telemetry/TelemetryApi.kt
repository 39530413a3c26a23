package com.netflix.games.performance.telemetry

/**
 * The game's own telemetry: named events with their properties, sent with the SDK's client
 * logging.
 */
interface TelemetryApi {
    fun logEvent(name: String, properties: Map<String, String>)
}
