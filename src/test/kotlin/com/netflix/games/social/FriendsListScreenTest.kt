package com.netflix.games.social

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import backend.friendships
import backend.invitations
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
 * J29: the friends list as the Netflix menu opens it (FriendsListActivity.start) shows the
 * invitation the stand-in holds for the signed-in player; accepting it on the screen makes the two
 * players friends on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class FriendsListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    @Test
    fun acceptsAnInvitationFromTheFriendsList() {
        FriendsListActivity.start(social.context, newTask = true)
        val activity = social.started(FriendsListActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription(activity.getString(R.string.social_accept_request_cta))).onFirst().performClick()
        await { "profile-5>profile-1" !in social.backend.invitations && social.backend.friendships.keys.any { it == "profile-1|profile-5" } }

        saveScreenPng(activity, "j29-friends-list")
    }
}
