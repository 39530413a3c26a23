/*
 * Checks that a player built from a server friend record, with no stored entry and no
 * notification, maps to the friends-screen model: ONLINE presence becomes Available, OFFLINE
 * becomes Away, and identity, relationship, block time and game fields carry over.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.ui.models.AvailabilityStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** A stored social player as the friends screens show it. */
class PlayerEntryMapperTest {

    private fun stored(presence: PresenceStatus) = SocialPlayerEntry.fromServerEntry(
        FriendRecord("me", "them", "Them", "icon", ConnectionState.BLOCKED, presence, 10L, "Game", 7, 99L,
            listOf(SocialEvidence.SAME_ACCOUNT)),
        null, NotificationState.NONE,
    )

    @Test
    fun storedPresenceMapsToAvailabilityAndTheRowKeepsItsPlayer() {
        assertEquals(AvailabilityStatus.Available, stored(PresenceStatus.ONLINE).toUiModel().status)
        val player = stored(PresenceStatus.OFFLINE).toUiModel()
        assertEquals(AvailabilityStatus.Away, player.status)
        // 99L is the record's tenth argument and comes back as blockedTimestamp; 10L, the seventh,
        // is not checked here.
        assertEquals(listOf("them", "Them", "icon", ConnectionState.BLOCKED, 99L, "Game", 7),
            listOf(player.id, player.handle, player.avatarUrl, player.socialRelationship, player.blockedTimestamp,
                player.presenceAppTitle, player.presenceAppId))
    }
}
