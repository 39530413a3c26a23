package com.netflix.games.social

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import backend.blocks
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import example.saveScreenPng
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import example.ExampleGameApplication

/**
 * J31: the blocked players screen as the Netflix menu opens it (BlockedPlayersActivity.start)
 * lists the player the signed-in player blocked on the stand-in; unblocking there lifts the block.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class BlockedPlayersScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    @Test
    fun unblocksAPlayer() {
        social.backend.blocks["profile-1>profile-6"] = "2026-01-05T00:00:00Z"
        BlockedPlayersActivity.start(social.context, newTask = true)
        val activity = social.started(BlockedPlayersActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_blocked_player_row")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasText(activity.getString(R.string.social_unblock_player_cta)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1>profile-6" !in social.backend.blocks }

        saveScreenPng(activity, "j31-blocked-players")
    }
}
