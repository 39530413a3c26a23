package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Registers a listener that sends into this channel, and unregisters it
 * when the channel is closed.
 */
suspend fun ProducerScope<Boolean>.listenerChannelProducer(
    appState: AppStateEvent
) {
    val listener = object : AppStateListener {
        override fun onAppForeground(provider: AppStateEvent) {
            trySend(true)
        }

        override fun onAppBackground(provider: AppStateEvent) {
            trySend(false)
        }
    }
    appState.addListener(listener)

    awaitClose {
        appState.removeListener(listener)
    }
}

/** True each time the app comes to the foreground, false each time it goes to the background. */
fun appForegroundFlow(appState: AppStateEvent): Flow<Boolean> = callbackFlow { listenerChannelProducer(appState) }
