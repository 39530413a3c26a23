/*
 * Tests how a friends sync decides what to announce for a relationship change and how it merges a
 * server record into a stored entry. Each case builds a record for the pair "me"/"them",
 * optionally stores it with a notification state, and passes the stored entry (or null) and the
 * new relationship to NotificationStateResolver.resolveNotificationState or
 * SocialPlayerEntry.fromServerEntry.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.FriendRecord
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules a friends sync stores each relationship change by: which change is announced once. */
class FriendshipNotificationRulesTest {

    private fun record(relationship: ConnectionState, evidences: List<SocialEvidence> = emptyList()) = FriendRecord(
        "me", "them", "Them", null, relationship, PresenceStatus.ONLINE, null, null, null, null, evidences,
    )

    /**
     * The stored entry always carries SAME_ACCOUNT evidence and has no earlier entry, so a later
     * update with empty evidence shows whether the stored evidence survives.
     */
    private fun stored(relationship: ConnectionState, state: NotificationState) =
        SocialPlayerEntry.fromServerEntry(record(relationship, listOf(SocialEvidence.SAME_ACCOUNT)), null, state)

    @Test
    fun firstSightingOfAnInviteOrAFriendIsAnnounced() {
        val resolve = NotificationStateResolver::resolveNotificationState
        // A null stored entry stands for a player seen for the first time.
        assertEquals(NotificationState.NOTIFY_ON_INCOMING_INVITE, resolve(null, ConnectionState.INCOMING_INVITE))
        assertEquals(NotificationState.NOTIFY_ON_INCOMING_INVITE, resolve(null, ConnectionState.MUTUAL_INVITE))
        assertEquals(NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, resolve(null, ConnectionState.CONNECTED))
        // A first-seen suggestion is not announced.
        assertEquals(NotificationState.NONE, resolve(null, ConnectionState.SUGGESTED))
    }

    @Test
    fun anInviteAlreadyShownIsNotAnnouncedAgain() {
        // An entry already NOTIFIED_ON_INCOMING_INVITE stays notified, so the invite is not
        // announced twice.
        val shown = stored(ConnectionState.INCOMING_INVITE, NotificationState.NOTIFIED_ON_INCOMING_INVITE)
        assertEquals(NotificationState.NOTIFIED_ON_INCOMING_INVITE,
            NotificationStateResolver.resolveNotificationState(shown, ConnectionState.INCOMING_INVITE))
        val notShown = stored(ConnectionState.NONE, NotificationState.NONE)
        assertEquals(NotificationState.NOTIFY_ON_INCOMING_INVITE,
            NotificationStateResolver.resolveNotificationState(notShown, ConnectionState.INCOMING_INVITE))
    }

    @Test
    fun onlyAnAcceptedOutgoingInviteAnnouncesANewFriend() {
        val outgoing = stored(ConnectionState.OUTGOING_INVITE, NotificationState.NONE)
        assertEquals(NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
            NotificationStateResolver.resolveNotificationState(outgoing, ConnectionState.CONNECTED))
        val friend = stored(ConnectionState.CONNECTED, NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED)
        assertEquals(NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED,
            NotificationStateResolver.resolveNotificationState(friend, ConnectionState.CONNECTED))
        // A friend who becomes BLOCKED drops to NONE, losing the notified state.
        assertEquals(NotificationState.NONE,
            NotificationStateResolver.resolveNotificationState(friend, ConnectionState.BLOCKED))
    }

    @Test
    fun aServerRecordWithoutEvidenceKeepsTheStoredEvidenceAndKeys() {
        val current = stored(ConnectionState.OUTGOING_INVITE, NotificationState.NONE)
        // The update has no evidence and different ids ("other", "x"). The merged entry keeps the
        // stored evidence and the "me"/"them" keys, and takes only the new relationship.
        val update = SocialPlayerEntry.fromServerEntry(
            record(ConnectionState.CONNECTED).copy(profileUcid = "other", ucid = "x"), current,
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED)
        assertEquals(listOf(SocialEvidence.SAME_ACCOUNT), update.socialEvidences)
        assertEquals("me" to "them", update.profileUcid to update.ucid)
        assertEquals(ConnectionState.CONNECTED, update.relationship)
    }
}
