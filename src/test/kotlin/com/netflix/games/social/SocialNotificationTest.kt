package com.netflix.games.social

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.invitations
import backend.now
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J34: while the game is in front, an invitation that the stand-in pushes on the social agent's
 * NRTS invite topic comes up as the SDK's invite popup over the game (batched with the invitation
 * the player already had).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialNotificationTest {
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    @Test
    fun anInvitePushShowsTheInvitePopup() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        await { social.backend.subscribedTopics.any { "INVITE_RECEIVED" in it } }
        val topic = social.backend.subscribedTopics.first { "INVITE_RECEIVED" in it }

        social.backend.invitations["profile-6>profile-1"] = now()
        social.backend.push(topic, JSONObject().put("msgId", "invite-1")
            .put("payload", JSONObject().put("targetPlayerId", "profile-1").put("playerId", "profile-6")))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        await { app.latestPopupWindow?.isShowing == true }
        val texts = texts(app.latestPopupWindow.contentView)
        // The player had one invitation already: the popup batches both.
        val invites = social.backend.invitations.keys.count { it.endsWith(">profile-1") }
        assertTrue("popup shows $texts", invites == 2 && texts.any { it.startsWith("$invites ") })
        saveScreenWithWindowsPng(game, "j34-invite-popup-game")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
