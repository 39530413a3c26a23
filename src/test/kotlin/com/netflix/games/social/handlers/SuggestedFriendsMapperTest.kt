/*
 * Feeds NetflixResult values holding FriendRecord lists through mapFriendsResult and checks both
 * outcomes: data becomes UI players with presence mapped and input order kept, and an error passes
 * through with its code and message and no data.
 */
package com.netflix.games.social.handlers

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.ui.models.AvailabilityStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A friends request's records as the social screens get them: presence mapped, incomplete players left out. */
class SuggestedFriendsMapperTest {

    /**
     * Handle and avatar default to values built from the ucid, so a test nulls only the one field
     * it means to drop.
     */
    private fun record(ucid: String, presence: PresenceStatus, handle: String? = "h$ucid", avatar: String? = "a$ucid") =
        FriendRecord("me", ucid, handle, avatar, ConnectionState.CONNECTED, presence, null, "Game", 7, null, emptyList())

    @Test
    fun presenceMapsToAvailabilityAndPlayersWithoutHandleOrAvatarAreSkipped() {
        // Of the four records, 3 lacks a handle and 4 lacks an avatar, so only 1 and 2 survive, in
        // input order.
        val result = NetflixResult.withData(listOf(
            record("1", PresenceStatus.ONLINE),
            record("2", PresenceStatus.OFFLINE),
            record("3", PresenceStatus.ONLINE, handle = null),
            record("4", PresenceStatus.ONLINE, avatar = null),
        )).mapFriendsResult()

        assertNull(result.error)
        assertEquals(listOf("1" to AvailabilityStatus.Available, "2" to AvailabilityStatus.Away),
            result.data!!.map { it.id to it.status })
        assertEquals("Game" to 7, result.data!![0].presenceAppTitle to result.data!![0].presenceAppId)
    }

    @Test
    fun aRequestErrorIsPassedOnWithItsCodeAndMessage() {
        // The failed request keeps code 5 and its message, and the mapped data stays null.
        val failed = NetflixResult.withError<List<FriendRecord>>(5, "offline").mapFriendsResult()
        assertEquals(5 to "offline", failed.error!!.code to failed.error!!.message)
        assertNull(failed.data)
    }
}
