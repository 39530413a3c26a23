package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** Receives the status that each agent reports at the end of its start. */
interface AgentManager {
    fun onStatus(agent: Agent, res: Status)
}
