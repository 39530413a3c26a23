package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.nrts.impl.NrtsConnection
import kotlinx.coroutines.flow.StateFlow

/** The platform's NRTS (real-time push) agent, found in the registry by this type. */
interface NrtsAgent : Agent {
    /** The agent's NRTS session. */
    val stateFlow: StateFlow<NrtsConnection>
}
