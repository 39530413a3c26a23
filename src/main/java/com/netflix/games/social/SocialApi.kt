package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * The game's entry to the social features: the local player's friends, their presence, and
 * events when either changes. Results arrive on the main thread.
 */
interface SocialApi {
    fun listFriends(callback: Callback<List<Profile>>)

    fun getPresence(playerIds: List<String>, callback: Callback<List<PresenceInfo>>)

    fun chooseFriend(playerId: String, callback: Callback<String>)

    fun syncFriends(callback: Callback<List<Profile>>)

    /** Shows the SDK's card of the player [playerId] over the game. */
    fun showPlayerCard(playerId: String)

    /** Shows the SDK's panel that asks to block the player [playerId]. */
    fun showBlockPlayerPanel(playerId: String)

    /** Shows the SDK's panel that reports the player [playerId]. */
    fun showReportPlayerPanel(playerId: String)

    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
