package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/**
 * What a game registers to hear about changes to the local player's friends, blocks and friends'
 * presence. The SDK calls it from SocialEventDispatcher while social features are enabled.
 */
interface SocialEventHandler {
    fun onFriendAdded(profile: Profile)

    fun onFriendRemoved(profile: Profile)

    fun onBlockAdded(profile: Profile)

    fun onBlockRemoved(profile: Profile)

    fun onPresenceUpdated(presenceInfo: PresenceInfo)
}
