package com.netflix.games.social

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import backend.invitations
import com.netflix.games.social.ui.FailedSocialState
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import example.ExampleGameApplication

/**
 * J30: find friends as the friends list opens it (FindFriendsActivity.start): a suggested player
 * is invited (the stand-in records the invitation) and a handle search opens that player's card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class FindFriendsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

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

        saveScreenWithWindowsPng(activity, "j30-find-friends")
    }
}
