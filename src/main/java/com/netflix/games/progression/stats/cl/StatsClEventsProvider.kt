package com.netflix.games.progression.stats.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.nfgsdk.internal.session.Session2

/**
 * Builds the CL events of a stats submission, each tagged with the running game play session.
 */
internal class StatsClEventsProvider(private val session2: Session2) {

    fun submitStarted(statNames: List<String>): DiscreteEvent =
        StatsEvent(ACTION_SUBMIT_START, statNames, null, session2.sessionId)

    fun submitEnded(statNames: List<String>, errorMessage: String?): DiscreteEvent =
        StatsEvent(ACTION_SUBMIT_END, statNames, errorMessage, session2.sessionId)

    private companion object {
        const val ACTION_SUBMIT_START = "submitStart"
        const val ACTION_SUBMIT_END = "submitEnd"
    }
}
