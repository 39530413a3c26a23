/*
 * Exercises the leaderboards API, built as the game gets it, against the signed-in platform's
 * backend. Each test seeds score records straight into the backend's statValues, keyed
 * "<player>/<stat>". It then asks for top pages, pages around the player, board info, the player's
 * own entry, or cursor-paged neighbours. Results come back through the callback helpers as status
 * plus page or entry. Rankings run best first with 1-based positions, and the player is profile-1.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.GamesLogger
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.leaderboards.internal.LeaderboardsClientImpl
import backend.startNextOccurrence
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import com.netflix.nfgsdk.internal.leaderboard.cl.LeaderboardEventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the game's leaderboard calls come back on its callback with the backend's ranking. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardClientTest {
    /**
     * A fresh platform for each test; the client below is built on it before it is made ready.
     */
    private val sdk = SignedInPlatform()

    // As NetflixSdkImpl.createLeaderboardsApi builds it.
    private val leaderboards: LeaderboardsApi =
        LeaderboardsClientImpl(LeaderboardClient(LeaderboardEventReporter(sdk.session2), sdk.platform), GamesLogger())
            .also { sdk.awaitReady() }

    /**
     * Closes each test's platform, whether the test passed or failed.
     */
    @After
    fun close() = sdk.close()

    /** The high_score aggregates the players submitted; the signed-in one is profile-1. */
    private fun scores(vararg values: Pair<String, Long>) = values.forEach { (guid, v) -> sdk.backend.records("statValues")["$guid/high_score"] = v }


    /**
     * Wraps a callback-based entries request so the test gets the result back directly.
     */
    private fun entries(request: (Leaderboards.LeaderboardEntriesCallback) -> Unit): Leaderboards.LeaderboardEntriesResult =
        call { done -> request(Leaderboards.LeaderboardEntriesCallback { done(it) }) }

    @Test
    fun topEntriesComeBestFirst() {
        // Ranked 500, 300, 100, a page of 2 holds profile-1 and p-a, and hasNextPage is true
        // because p-b remains.
        scores("p-a" to 300L, "profile-1" to 500L, "p-b" to 100L)
        val top = entries { leaderboards.getTopEntries("high_score", 2, LeaderboardOption.CURRENT, it) }
        assertEquals(LeaderboardStatus.OK, top.status)
        assertEquals(listOf("profile-1" to 500L, "p-a" to 300L), top.page!!.entries.map { it.playerId to it.score })
        assertEquals("PlayerOne", top.page!!.entries[0].handle)
        assertEquals(true, top.page!!.hasNextPage)
    }

    @Test
    fun entriesAroundThePlayerCenterOnTheirEntry() {
        // Seven scores, 100 to 700, plus profile-1's 450: the ranking runs 700, 600, 500, 450,
        // ..., so profile-1 is 4th.
        scores(*(1..7).map { "p-$it" to it * 100L }.toTypedArray(), "profile-1" to 450L)
        val around = entries { leaderboards.getEntriesAroundCurrentPlayer("high_score", 3, LeaderboardOption.CURRENT, it) }
        // A page of 3 around the player takes one entry on each side: 500, 450 and 400.
        assertEquals(listOf(500L, 450L, 400L), around.page!!.entries.map { it.score })
        // Positions are ranks counted from 1, not offsets into the page.
        assertEquals(listOf(3, 4, 5), around.page!!.entries.map { it.position })
    }

    /** The board's info and the player's entry; a page's end cursor gets the page after it, its start cursor the page before. */
    @Test
    fun infoEntryAndMorePagesFollowTheCursor() {
        // Scores 100 to 400 plus profile-1's 450 give a roster of 5, with profile-1 at position 1.
        scores(*(1..4).map { "p-$it" to it * 100L }.toTypedArray(), "profile-1" to 450L)
        val info = call<Leaderboards.LeaderboardInfoResult> { done -> leaderboards.getLeaderboardInfo("high_score", LeaderboardOption.CURRENT) { done(it) } }
        assertEquals(5, info.info!!.rosterCount)
        val mine = call<Leaderboards.LeaderboardEntryResult> { done -> leaderboards.getCurrentPlayerEntry("high_score", LeaderboardOption.CURRENT) { done(it) } }
        assertEquals(Triple("profile-1", 450L, 1), Triple(mine.entry!!.playerId, mine.entry!!.score, mine.entry!!.position))

        // The top page of 2 is 450 and 400.
        val top = entries { leaderboards.getTopEntries("high_score", 2, LeaderboardOption.CURRENT, it) }.page!!
        // Its end cursor with AFTER gives the next two, 300 and 200.
        val next = entries { leaderboards.getMoreEntries("high_score", top.endCursor!!, 2, FetchDirection.AFTER, LeaderboardOption.CURRENT, it) }.page!!
        assertEquals(listOf(300L, 200L), next.entries.map { it.score })
        // That page's start cursor with BEFORE gives the two above it, back to 450 and 400.
        val back = entries { leaderboards.getMoreEntries("high_score", next.startCursor!!, 2, FetchDirection.BEFORE, LeaderboardOption.CURRENT, it) }.page!!
        assertEquals(listOf(450L, 400L), back.entries.map { it.score })
    }

    /** A recurring board's previous occurrence keeps its final ranking: its info, its top page and the pages next to it. */
    @Test
    fun thePreviousOccurrenceKeepsItsRanking() {
        // Scores for the coins board go in first, so they belong to the occurrence that
        // startNextOccurrence then closes.
        sdk.backend.records("statValues").putAll(mapOf("p-a/coins" to 30L, "profile-1/coins" to 20L, "p-b/coins" to 10L))
        sdk.backend.startNextOccurrence("coins")
        // PREVIOUS reads the closed occurrence, which still has all three players.
        val info = call<Leaderboards.LeaderboardInfoResult> { done -> leaderboards.getLeaderboardInfo("coins", LeaderboardOption.PREVIOUS) { done(it) } }
        assertEquals(LeaderboardStatus.OK to 3, info.status to info.info?.rosterCount)
        // The top page of 1 is the best score, 30.
        val top = entries { leaderboards.getTopEntries("coins", 1, LeaderboardOption.PREVIOUS, it) }.page!!
        assertEquals(listOf(30L), top.entries.map { it.score })
        // After that page come 20 and 10.
        val next = entries { leaderboards.getMoreEntries("coins", top.endCursor!!, 2, FetchDirection.AFTER, LeaderboardOption.PREVIOUS, it) }.page!!
        assertEquals(listOf(20L, 10L), next.entries.map { it.score })
        // Before 20, one entry back, is 30 again.
        val back = entries { leaderboards.getMoreEntries("coins", next.startCursor!!, 1, FetchDirection.BEFORE, LeaderboardOption.PREVIOUS, it) }.page!!
        assertEquals(listOf(30L), back.entries.map { it.score })
    }

    @Test
    fun aPlayerWithoutAnEntryOrAnUnknownBoardGetsItsError() {
        // Only p-a has a score, so profile-1 has no entry on the board.
        scores("p-a" to 300L)
        val mine = call<Leaderboards.LeaderboardEntryResult> { done ->
            leaderboards.getCurrentPlayerEntry("high_score", LeaderboardOption.CURRENT) { done(it) }
        }
        // The player's own entry and a page around the player both fail with
        // ERROR_ENTRY_NOT_FOUND.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, mine.status)
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
            entries { leaderboards.getEntriesAroundCurrentPlayer("high_score", 3, LeaderboardOption.CURRENT, it) }.status)
        // A board name the backend doesn't know fails with ERROR_UNKNOWN_LEADERBOARD.
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
            entries { leaderboards.getTopEntries("no_such_board", 3, LeaderboardOption.CURRENT, it) }.status)
    }
}
