package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a listener that sends into this channel, and unregisters it
 * when the channel is closed.
 */
suspend fun ProducerScope<Boolean>.listenerChannelProducer(
    appState: AppStateEvent
) {
    val listener = EmptyComposable(this)
    (appState as AppStateEventImpl).registerActivityListeners(listener)

    awaitClose {
        (appState as AppStateEventImpl).remoteActivityListeners.remove(listener)
    }
}
