package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.nrts.api.NrtsAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext

/**
 * The NRTS agent: at start it opens the NRTS websocket on the service URL (when [config] enables
 * it) and then hands out the session ([state]): subscriptions, their events and the connection
 * status.
 */
class NrtsAgentImpl(
    platform: PlatformClientContext,
    dependencies: List<*>,
    private val config: PollingConfig,
    scope: CoroutineContext
) : AgentBase(platform, dependencies, scope), NrtsAgent {

    private val serviceUrlResolver = ServiceUrlResolver(platform)

    private val connection =
        NrtsConnection({ serviceUrlResolver.getServiceUrl().toString() }, OkHttpClient(), config, this)

    private val session = MutableStateFlow(connection)

    val state: StateFlow<NrtsConnection>
        get() = session.asStateFlow()

    override val stateFlow: StateFlow<NrtsConnection>
        get() = state

    /** Where the answers to subscriptions come out ([NrtsConnection.subscriptionResults]). */
    val subscriptionManager: StateFlow<NrtsConnection>
        get() = state

    override fun doInit() {
        if (config.enabled) {
            Log.debug(TAG, "opening the NRTS connection")
            connection.connect()
        }
        initCompleted(AppHolder.OK)
    }

    /** Subscribes to [subscription]'s topic; the returned flow carries that topic's events. */
    fun subscribe(subscription: NrtsSubscription): Flow<NrtsEvent> {
        connection.subscribe(subscription)
        return connection.events(subscription.topic)
    }

    fun unsubscribe(topic: String) = connection.unsubscribe(topic)

    private companion object {
        const val TAG = "nf_nrtsAgent"
    }
}
