/*
 * Rebuilds the owner's lastAccessEvent from freshly resolved info, then logs and delivers that
 * event. Handlers are called one after another in the calling coroutine, so a slow handler delays
 * the rest.
 */
package com.netflix.games.player.access

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.session.SessionAgentImpl

/**
 * Coroutine lambda that refreshes the player access event and forwards
 * the state change event to all registered handlers in the EventManager
 */
internal class UserStateChangeLambda internal constructor(
    private val owner: AccessServiceImpl
) {

    suspend fun invoke() {
        val info = PlayerAccessInfoResolver.resolvePlayerAccessInfo(owner.userAgent)
        val current = owner.lastAccessEvent.current
        owner.lastAccessEvent = PlayerAccessEvent(info, current)
        val eventManager = owner.eventManager
        val event = owner.lastAccessEvent

        Log.debug("nf_eventMgr", "sending onUserStateChange.")
        // Null when the event manager has no session. Each player id below is null when its side
        // of the event is null.
        val sessionId = (eventManager.session as SessionAgentImpl?)?.sessionId
        val currentPlayerId = event.current?.getPlayerId()
        val previousPlayerId = event.previous?.getPlayerId()
        Logger.logEvent(PlayerStateEvent(currentPlayerId, previousPlayerId, sessionId))
        for (handler in eventManager.listeners) {
            handler.onPlayerAccessChanged(event)
        }

    }
}
