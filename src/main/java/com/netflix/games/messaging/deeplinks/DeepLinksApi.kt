package com.netflix.games.messaging.deeplinks

/**
 * Deep links that opened the game, reported to Netflix.
 */
interface DeepLinksApi {
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)
}
