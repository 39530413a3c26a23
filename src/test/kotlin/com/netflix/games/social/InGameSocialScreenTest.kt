package com.netflix.games.social

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import backend.blocks
import backend.friendships
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import example.ExampleGameApplication

/**
 * J32: the in-game block panel as the SDK's UI flow opens it for a game (showBlockPlayerPanel ->
 * InGameSocialActivity): confirming the block blocks the friend on the stand-in and ends the
 * friendship.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class InGameSocialScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    @Test
    fun blocksAFriendFromTheInGamePanel() {
        GameAppContext.instance!!.uiFlowController.showBlockPlayerPanel("profile-4")
        val activity = social.started(InGameSocialActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_block_confirmation_bottom_sheet")).fetchSemanticsNodes().isNotEmpty() }
        saveScreenWithWindowsPng(activity, "j32-in-game-block-panel")

        compose.onAllNodes(hasText(activity.getString(R.string.social_block)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1>profile-4" in social.backend.blocks }
        assertFalse("profile-1|profile-4" in social.backend.friendships)
    }
}
