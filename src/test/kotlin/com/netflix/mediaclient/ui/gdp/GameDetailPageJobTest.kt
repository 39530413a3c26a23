package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import backend.config
import com.netflix.cl.model.AppView
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.decodePng
import example.placeholderColour
import example.saveScreenPng
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** J13: the game detail page, opened as the SDK opens it, shows the game the backend knows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class, qualifiers = "w360dp-h1500dp")  // tall enough for the PNG to show the whole page
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameDetailPageJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    init { ShadowLog.stream = System.out }

    private val sdk = SdkFromStart().apply { signIn() }

    @After
    fun close() = sdk.close()

    /** The SDK screen the page is opened from (the discovery menu in the SDK). */
    class Opener : NetflixActivity() {
        override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity
        override fun getNetflixActivityResult(): NetflixActivityResult? = null
        override fun getUiScreen(): AppView? = null
    }

    @Test
    fun gameDetailPageShowsTheGameFromTheBackend() {
        @Suppress("UNCHECKED_CAST") val gameId = (sdk.backend.config["game"] as Map<String, Any?>)["gameId"] as Int
        val opener = Robolectric.buildActivity(Opener::class.java, Intent().also { NetflixActivity.addNetflixActivitySessionKey(it, "test-session") }).setup().get()
        GdpActivity.startGdpActivity(opener, "test-session", gameId, "shared-metadata-1",
            GameTrackingInfo(0, "", "", 0, 0, null, null))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val gdp = Robolectric.buildActivity(GdpActivity::class.java, started).setup().get()

        sdk.waitFor { "pinotGameDetailPage" in sdk.backend.operationsReceived && runCatching { compose.onNodeWithText("Example Game").assertExists() }.isSuccess }
        compose.onNodeWithText("Example Game").assertExists()
        compose.onNodeWithText("Match the tiles and clear the board before time runs out.").assertExists()
        compose.onNodeWithText("Kart Rally").assertExists()
        // the page's images come from the stand-in (its one placeholder PNG): the billboard at the top, the related games' icons at the top of their cards
        val placeholder = placeholderColour
        val cards = listOf("Kart Rally", "Word Towers").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInWindow }
        assertTrue("billboard and related games' icons", sdk.waitFor {
            decodePng(saveScreenPng(gdp, "gdp_game_detail_page")).let { shown ->
                shown.getPixel(shown.width / 2, 100) == placeholder && cards.all { shown.getPixel(it.center.x.toInt(), it.top.toInt() + 30) == placeholder }
            }
        })
    }
}
