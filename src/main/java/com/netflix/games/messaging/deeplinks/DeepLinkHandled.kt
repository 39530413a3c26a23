package com.netflix.games.messaging.deeplinks

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A deep link opened the game; whether the game itself handled it. */
internal class DeepLinkHandled(
    val deepLinkUrl: String,
    val processedByGame: Boolean
) : DiscreteEvent()
