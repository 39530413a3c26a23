/*
 * Fans social events out to every registered SocialEventHandler while being one itself. Each
 * callback does nothing unless the agent's featuresEnabled is true. When it is, friend and
 * presence events are first logged as analytics events tagged with the game play session id and
 * then passed to each handler in the set. Block events are forwarded without logging.
 */
package com.netflix.games.social.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.cl.SocialEventContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.concurrent.ConcurrentHashMap

class SocialEventDispatcher(
    socialCl: SocialEventContext,
    val socialAgent: SocialUiAgentImpl
) : SocialEventHandler {
    /**
     * Backed by ConcurrentHashMap, so handlers can be added or removed from other threads during a
     * dispatch without a ConcurrentModificationException. Iteration order is not defined, and a
     * handler added twice is held once.
     */
    val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

    override fun onBlockAdded(profile: Profile) {
        // The flag is read on every event, so a change applies to the next event, and events that
        // arrive while it is false are dropped rather than queued.
        if (socialAgent.featuresEnabled) {
            Log.debug("nf_social_event_handler_manager", "sending onBlockAdded event to game (${handlers.size})")
            handlers.forEach { handler ->
                handler.onBlockAdded(profile)
            }
        }
    }

    override fun onBlockRemoved(profile: Profile) {
        if (socialAgent.featuresEnabled) {
            Log.debug("nf_social_event_handler_manager", "sending onBlockRemoved event to game (${handlers.size})")
            handlers.forEach { handler ->
                handler.onBlockRemoved(profile)
            }
        }
    }

    override fun onFriendAdded(profile: Profile) {
        if (socialAgent.featuresEnabled) {
            Log.debug("nf_social_event_handler_manager", "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})")
            val playerId = profile.playerId
            // The analytics event is logged before any handler runs, so it is recorded even if a
            // handler throws. An exception from a handler leaves the remaining handlers without
            // the event.
            Logger.INSTANCE.logEvent(
                SocialFriendshipStatusUpdated(FriendshipStatusAsync.added, playerId, NetflixPlatformProvider.gamePlaySessionId)
            )
            handlers.forEach { handler ->
                handler.onFriendAdded(profile)
            }
        }
    }

    override fun onFriendRemoved(profile: Profile) {
        if (socialAgent.featuresEnabled) {
            Log.debug("nf_social_event_handler_manager", "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})")
            val playerId = profile.playerId
            // The removal is logged the same way as an addition, with the removed status instead.
            Logger.INSTANCE.logEvent(
                SocialFriendshipStatusUpdated(FriendshipStatusAsync.removed, playerId, NetflixPlatformProvider.gamePlaySessionId)
            )
            handlers.forEach { handler ->
                handler.onFriendRemoved(profile)
            }
        }
    }

    override fun onPresenceUpdated(presenceInfo: PresenceInfo) {
        if (socialAgent.featuresEnabled) {
            Log.debug("nf_social_event_handler_manager", "sending onPresenceUpdated event to game (${handlers.size})")
            val playerId = presenceInfo.playerId
            val status = presenceInfo.status
            Logger.INSTANCE.logEvent(
                SocialPresenceUpdated(SocialEventContext.mapPresenceStatus(status), playerId, NetflixPlatformProvider.gamePlaySessionId)
            )
            handlers.forEach { handler ->
                handler.onPresenceUpdated(presenceInfo)
            }
        }
    }
}
