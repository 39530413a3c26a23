package com.netflix.games.social

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import backend.blocks
import backend.friendships
import backend.invitations
import backend.visibility
import com.netflix.games.social.ui.FailedSocialState
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import example.ExampleGameApplication
import example.decodePng
import example.placeholderColour
import example.saveScreenPng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The social screens (J29-J32, J35) opened the way the SDK opens them, each on the SDK started
 * from its manifest with the stand-in's account signed in (SocialPlatform): a user action on the
 * screen changes what the stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class SocialScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    /**
     * J29: the Netflix menu (MenuActivity, the social menu) opens the friends list from its friends
     * item (MenuActionHandler.openFriends); the list shows the invitation the stand-in holds for the
     * signed-in player; accepting it on the screen makes the two players friends on the backend.
     */
    @Test
    fun acceptsAnInvitationFromTheFriendsList() {
        MenuActivity.startMenuSettingsActivity(social.context, netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(""))
        val menu = social.started(MenuActivity::class.java)
        await { menu.supportFragmentManager.fragments.any { it is SocialMenuFragment } }
        saveScreenPng(menu, "j29-social-menu")
        compose.onAllNodes(hasText(menu.getString(R.string.social_menu_friends_button))).onFirst().performClick()
        compose.waitForIdle()
        val activity = social.started(FriendsListActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription(activity.getString(R.string.social_accept_request_cta))).onFirst().performClick()
        await { "profile-5>profile-1" !in social.backend.invitations && social.backend.friendships.keys.any { it == "profile-1|profile-5" } }

        // the PNG once both players' avatars (the stand-in's image) show
        compose.waitUntil(30_000) {
            val avatars = listOf("StrangeOwl", "FriendlyFox").map {
                compose.onAllNodes(hasContentDescription(it) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image), useUnmergedTree = true).fetchSemanticsNodes()
            }
            avatars.all { it.isNotEmpty() } && decodePng(saveScreenPng(activity, "j29-friends-list")).let { shown ->
                avatars.all { it.first().boundsInWindow.center.let { c -> shown.getPixel(c.x.toInt(), c.y.toInt()) == placeholderColour } }
            }
        }
    }

    /**
     * J30: find friends as the friends list opens it (FindFriendsActivity.start): a suggested player
     * is invited (the stand-in records the invitation) and a handle search opens that player's card.
     */
    @Test
    fun invitesASuggestedPlayerAndFindsAPlayerByHandle() {
        FindFriendsActivity.start(social.context, newTask = true)
        val activity = social.started(FindFriendsActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_suggested_friend_row")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription("Invite friend")).onFirst().performClick()
        await { "profile-1>profile-6" in social.backend.invitations }

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("strangeowl")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        await { activity.findFriendsViewModel.playerState.value is FailedSocialState<*> }
        val found = (activity.findFriendsViewModel.playerState.value as FailedSocialState<*>).player as SocialPlayer
        assertEquals("StrangeOwl", found.handle)

        saveScreenPng(activity, "j30-find-friends")
    }

    /**
     * J31: the blocked players screen as the Netflix menu opens it (BlockedPlayersActivity.start)
     * lists the player the signed-in player blocked on the stand-in; unblocking there lifts the block.
     */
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

    /**
     * J32: the in-game block panel as the SDK's UI flow opens it for a game (showBlockPlayerPanel ->
     * InGameSocialActivity): confirming the block blocks the friend on the stand-in and ends the
     * friendship.
     */
    @Test
    fun blocksAFriendFromTheInGamePanel() {
        GameAppContext.instance!!.uiFlowController.showBlockPlayerPanel("profile-4")
        val activity = social.started(InGameSocialActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_block_confirmation_bottom_sheet")).fetchSemanticsNodes().isNotEmpty() }
        saveScreenPng(activity, "j32-in-game-block-panel")

        compose.onAllNodes(hasText(activity.getString(R.string.social_block)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1>profile-4" in social.backend.blocks }
        assertFalse("profile-1|profile-4" in social.backend.friendships)
    }

    /**
     * J35: the online visibility screen as the Netflix menu opens it (OnlineVisibilityActivity.start):
     * choosing "only me" saves the setting on the stand-in.
     */
    @Test
    fun setsVisibilityToOnlyMe() {
        // The menu starts it from its own activity.
        OnlineVisibilityActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = social.started(OnlineVisibilityActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_option_ONLY_ME")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("test_tag_option_ONLY_ME").performClick()
        await { social.backend.visibility["profile-1"] == "YOU" }

        saveScreenPng(activity, "j35-online-visibility")
    }
}
