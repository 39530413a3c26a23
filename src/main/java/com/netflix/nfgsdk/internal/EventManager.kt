package com.netflix.nfgsdk.internal

import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.session.Session2
import com.netflix.nfgsdk.internal.session.SessionAgent

/**
 * Sends player access changes to the game's handlers ([listeners], the list the game registers
 * in), tagged with the game session, and refreshes the Netflix menus after an access check.
 */
internal class EventManager(
    private val gameAppContext: GameAppContext,
    private val netflixPlatform: NetflixPlatform
) {
    val listeners: List<EventHandler>
        get() = gameAppContext.eventDispatcher.handlers

    val session: SessionAgent?
        get() = netflixPlatform.agentRegistry.getAgentOfType(Session2::class.java)

    /** Draws the Netflix menus the game shows again (once the SDK UI is there), for the player now playing. */
    fun refresh() {
        gameAppContext.menuController?.refreshAllNetflixMenus()
    }
}
