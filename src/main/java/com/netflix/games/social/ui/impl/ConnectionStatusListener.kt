/*
 * Watches the NRTS agent's connection-status flow and, on a Connected status while the current
 * profile is activated, starts the social subscription handler's topic subscription if no
 * subscription job is stored yet. run suspends for as long as the collection lasts and hands each
 * status to the nested collector. The handler's subscriptionJob is the shared state that keeps the
 * subscription from being launched twice. Disconnected and any other status leave it untouched.
 */
package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.api.Connected
import com.netflix.mediaclient.service.nrts.api.ConnectionStatus
import com.netflix.mediaclient.service.nrts.api.Disconnected
import com.netflix.mediaclient.service.nrts.api.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConnectionStatusListener(
    private val socialAgent: SocialRepository,
    private val userAgent: UserAgent
) {
    suspend fun run() {
        // The cast to NrtsAgent throws if the platform, its registry or the agent is null, so run
        // needs the platform set up first.
        val agent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent
        // The flow owner is read from stateFlow once, so later changes to stateFlow are not
        // followed by this collection.
        val impl = agent.stateFlow.value
        // Suspends until the status flow completes or the calling coroutine is cancelled.
        impl.connectionStatuses.collect(ConnectionStatusCollector(socialAgent, userAgent))
    }

    class ConnectionStatusCollector(
        private val socialAgent: SocialRepository,
        private val userAgent: UserAgent
    ) : FlowCollector<ConnectionStatus> {
        override suspend fun emit(value: ConnectionStatus) {
            Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
            when (value) {
                is Connected -> {
                    // A Connected status for a profile that is not activated is dropped, and a
                    // later Connected can still start the subscription.
                    if (userAgent.isCurrentProfileActivated()) {
                        val handler = socialAgent.socialSubscriptionHandler
                        Log.debug("nf_socialSubscriptionHandler", "collectEvents alreadyOn: ${handler.subscriptionJob != null}")
                        // Start collecting social events only once
                        if (handler.subscriptionJob == null) {
                            // handler.launch runs the job in the handler's own scope, so it
                            // outlives this emit, and storing it makes the null check skip later
                            // Connected statuses.
                            handler.subscriptionJob = handler.launch { handler.subscribeTopics("onConnected") }
                        }
                    }
                }

                is Disconnected -> {
                    // Nothing to do while disconnected
                }

                // Enabling or disabling the connection changes nothing here.
                else -> {}
            }
        }
    }
}
