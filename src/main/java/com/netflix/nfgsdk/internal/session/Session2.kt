package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentBase
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID
import kotlinx.coroutines.Dispatchers

/**
 * Session agent: starts a game play session when the platform starts it; CL events carry its id
 * so the backend can group them.
 */
class Session2(context: PlatformClientContext, dependencies: List<*>) :
    AgentBase(context, dependencies, Dispatchers.IO), SessionAgent {

    @Volatile
    var sessionId: String? = null
        private set

    override fun sessionId(): String? = sessionId

    override fun startAgent() {
        sessionId = UUID.randomUUID().toString()
        initCompleted(AppHolder.OK)
    }
}
