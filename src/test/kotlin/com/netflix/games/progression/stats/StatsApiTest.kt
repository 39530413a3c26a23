/*
 * Drives StatsApiImpl through its callback API against the signed-in platform's backend, blocking
 * on each callback with call. The backend folds repeated submissions of a stat: coins adds up and
 * high_score keeps the largest. Refusals come back as negative error codes: -4 for an unknown
 * stat, -6 for old_stat, and -5 for a read of a known stat with no value.
 */
package com.netflix.games.progression.stats

import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.cl.StatsClEventsProvider
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: the game's stat values are folded by the backend and read back as the aggregate. */
@RunWith(RobolectricTestRunner::class)
class StatsApiTest {
    /**
     * Created first, because the stats service below needs its session and platform.
     */
    private val sdk = SignedInPlatform()

    // As NetflixSdkImpl.createStatsApi builds it.
    private val stats = StatsApiImpl(StatsService(StatsClEventsProvider(sdk.session2), ApplicationProvider.getApplicationContext(), sdk.platform))
        .also { sdk.awaitReady() }

    @After
    fun close() = sdk.close()

    private fun submit(values: Map<String, Int>) = call<NetflixResult<Unit>> { done -> stats.submitStats(values) { done(it) } }
    private fun read(name: String) = call<NetflixResult<Int>> { done -> stats.getAggregatedStat(name) { done(it) } }

    @Test
    fun eachSubmissionIsFoldedIntoTheAggregate() {
        assertNull(submit(mapOf("coins" to 10, "high_score" to 500)).error)
        assertNull(submit(mapOf("coins" to 5, "high_score" to 300)).error)
        // 10 + 5 = 15.
        assertEquals(15, read("coins").data)
        // 500 is the larger of 500 and 300.
        assertEquals(500, read("high_score").data)
    }

    @Test
    fun aStatTheServerRefusesOrHasNoValueForComesBackAsAnError() {
        // One unknown stat fails the whole batch. The message names that stat.
        val unknown = submit(mapOf("coins" to 1, "no_such_stat" to 2)).error!!
        assertEquals(-4 to "no_such_stat", unknown.code to unknown.message)
        assertEquals(-6, submit(mapOf("old_stat" to 1)).error!!.code)
        assertEquals(-4, read("no_such_stat").error!!.code)
        // "level" is known but has no submitted value, which gives -5 rather than -4.
        assertEquals(-5, read("level").error!!.code)
    }
}
