/*
 * Refreshes social data each time the app comes to the foreground. run builds a Boolean foreground
 * flow from the platform's activity tracker and wraps it so only true values reach a collector
 * that calls refreshSocial. run suspends for as long as that collection lasts.
 */
package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.appForegroundFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundRefreshListener(private val socialAgent: SocialRepository) {
    suspend fun run() {
        // The !! throws if the platform or its registry is not set up yet.
        val activityTracker = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.activityTracker!!
        val foreground = appForegroundFlow(activityTracker)
        // Only pass on the moments the app comes to the foreground
        val foregroundOnly = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                // Each collect on the wrapper starts a fresh collection of the underlying
                // foreground flow.
                foreground.collect(TrueOnlyCollector(collector))
            }
        }
        foregroundOnly.collect(ForegroundCollector(socialAgent))
    }

    class TrueOnlyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are dropped and true values are forwarded unchanged, so the sequence
            // true, false, true gives two refreshes.
            if (value) collector.emit(value)
        }
    }

    class ForegroundCollector(private val socialAgent: SocialRepository): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Log.debug("nf_socialUiAgentImpl", "App is in foreground -  refresh social")
            socialAgent.refreshSocial("appForeground")
        }
    }
}
