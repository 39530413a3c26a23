package com.netflix.games.social

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.currentProfile
import backend.invitations
import backend.now
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import org.json.JSONObject
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.models.SocialPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import example.ExampleGameApplication
import java.time.Duration

/**
 * J34: while the game is in front, an invitation that the stand-in pushes on the social agent's
 * NRTS invite topic comes up as the SDK's invite popup over the game, naming the sender; tapping it
 * opens the sender's player card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class SocialNotificationTest {
    // The pushed invitation is the player's only one (the stand-in's seeded one is dropped before the SDK starts).
    private val seeded = ExampleGameApplication.backend.invitations.remove("profile-5>profile-1")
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
            .put("payload", JSONObject().put("targetPlayerId", social.backend.currentProfile()!!.userId).put("playerId", "profile-6")))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // a popup shown before the push came in (the stand-in's accepted invite) keeps its display time (a delay on the
        // main looper) before the next shows: the looper's clock moves on while waiting
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.latestPopupWindow?.let { it.isShowing && texts(it.contentView).any { t -> "RivalRaven" in t } } == true
        }
        await { example.placeholderPixels(example.saveScreenPng(game, "j34-invite-popup-game")) > 20 * 20 }  // the sender's avatar, the stand-in's image

        // Tapping the popup opens the sender's player card over the game.
        clickable(app.latestPopupWindow!!.contentView)!!.performClick()
        val card = social.started(InGameSocialActivity::class.java)
        await { ((card.inGameSocialViewModel.playerState.value as? LoadedSocialState<*>)?.player as? SocialPlayer)?.id == "profile-6" }
        assertEquals("RivalRaven", ((card.inGameSocialViewModel.playerState.value as LoadedSocialState<*>).player as SocialPlayer).handle)
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
