package com.netflix.games.social

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import backend.visibility
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import example.saveScreenPng
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import example.ExampleGameApplication

/**
 * J35: the online visibility screen as the Netflix menu opens it (OnlineVisibilityActivity.start):
 * choosing "only me" saves the setting on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class OnlineVisibilityScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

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
