/*
 * Pins down ConnectionState.resolve, with the receiver as the stored state and the argument as the
 * incoming one, by asserting the stored result for chosen pairs. Each test covers one group of
 * rules: removal and blocking, invites from both sides, acceptances, and suggestions.
 */
package com.netflix.games.social.db

import com.netflix.games.social.db.ConnectionState.BLOCKED
import com.netflix.games.social.db.ConnectionState.CONNECTED
import com.netflix.games.social.db.ConnectionState.INCOMING_INVITE
import com.netflix.games.social.db.ConnectionState.MUTUAL_INVITE
import com.netflix.games.social.db.ConnectionState.NONE
import com.netflix.games.social.db.ConnectionState.OUTGOING_INVITE
import com.netflix.games.social.db.ConnectionState.OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.ConnectionState.SUGGESTED
import org.junit.Assert.assertEquals
import org.junit.Test

/** The state a friends sync stores when a new relationship meets the stored one. */
class RelationshipTransitionsTest {

    @Test
    fun removeAndBlockAlwaysWinButNothingUnblocksExceptRemove() {
        // Loops over every stored state, so NONE and BLOCKED are each checked as overriding every
        // value, BLOCKED itself included.
        for (stored in ConnectionState.values()) {
            assertEquals(NONE, stored.resolve(NONE))
            assertEquals(BLOCKED, stored.resolve(BLOCKED))
        }
        // A blocked entry ignores a later friendship or invite; only the NONE checked in the loop
        // clears it.
        assertEquals(BLOCKED, BLOCKED.resolve(CONNECTED))
        assertEquals(BLOCKED, BLOCKED.resolve(INCOMING_INVITE))
        // Unlike a block, a pending outgoing invite yields to CONNECTED.
        assertEquals(CONNECTED, OUTGOING_INVITE.resolve(CONNECTED))
    }

    @Test
    fun invitesFromBothSidesBecomeMutual() {
        assertEquals(MUTUAL_INVITE, OUTGOING_INVITE.resolve(INCOMING_INVITE))
        assertEquals(MUTUAL_INVITE, INCOMING_INVITE.resolve(OUTGOING_INVITE))
        assertEquals(MUTUAL_INVITE, MUTUAL_INVITE.resolve(OUTGOING_INVITE))
        assertEquals(MUTUAL_INVITE, INCOMING_INVITE.resolve(MUTUAL_INVITE))
        // A stale state gives way to the new invite.
        assertEquals(INCOMING_INVITE, SUGGESTED.resolve(INCOMING_INVITE))
        assertEquals(OUTGOING_INVITE, OUTGOING_INVITE_ACCEPTED.resolve(OUTGOING_INVITE))
        // Friends stay friends when a late invite arrives.
        assertEquals(CONNECTED, CONNECTED.resolve(INCOMING_INVITE))
        assertEquals(CONNECTED, CONNECTED.resolve(MUTUAL_INVITE))
    }

    @Test
    fun anAcceptanceOnlyAppliesToAPendingOutgoingInvite() {
        // Only a pending outgoing invite turns into OUTGOING_INVITE_ACCEPTED; from NONE,
        // INCOMING_INVITE or BLOCKED the stored state stays as it was.
        assertEquals(OUTGOING_INVITE_ACCEPTED, OUTGOING_INVITE.resolve(OUTGOING_INVITE_ACCEPTED))
        assertEquals(NONE, NONE.resolve(OUTGOING_INVITE_ACCEPTED))
        assertEquals(INCOMING_INVITE, INCOMING_INVITE.resolve(OUTGOING_INVITE_ACCEPTED))
        assertEquals(BLOCKED, BLOCKED.resolve(OUTGOING_INVITE_ACCEPTED))
    }

    @Test
    fun aSuggestionOnlyFillsAnEmptyState() {
        // SUGGESTED replaces NONE, but the next two asserts show it leaves CONNECTED and
        // OUTGOING_INVITE untouched.
        assertEquals(SUGGESTED, NONE.resolve(SUGGESTED))
        assertEquals(CONNECTED, CONNECTED.resolve(SUGGESTED))
        assertEquals(OUTGOING_INVITE, OUTGOING_INVITE.resolve(SUGGESTED))
    }
}
