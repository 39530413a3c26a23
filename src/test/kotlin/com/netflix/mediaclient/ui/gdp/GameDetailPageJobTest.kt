package com.netflix.mediaclient.ui.gdp

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import backend.config
import com.netflix.cl.model.AppView
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.nfgsdk.internal.graphql.data.GameFields
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallation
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

/** J13: the game detail page, opened as the SDK opens it, shows the game the backend knows, and its buttons act. */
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

    /** The detail page of [gameId] as the SDK opens it (GdpActivity.startGdpActivity from an SDK screen). */
    private fun openPage(gameId: Int): ActivityController<GdpActivity> {
        val opener = Robolectric.buildActivity(Opener::class.java, Intent().also { NetflixActivity.addNetflixActivitySessionKey(it, "test-session") }).setup().get()
        GdpActivity.startGdpActivity(opener, "test-session", gameId, "shared-metadata-1",
            GameTrackingInfo(0, "", "", 0, 0, null, null))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(GdpActivity::class.java, started).setup()
    }

    private val exampleGameId: Int
        @Suppress("UNCHECKED_CAST") get() = (sdk.backend.config["game"] as Map<String, Any?>)["gameId"] as Int

    private fun shown(text: String) = sdk.waitFor { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun gameDetailPageShowsTheGameFromTheBackend() {
        val gdp = openPage(exampleGameId).get()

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
        // the media row between the synopsis and the related games shows the game's screenshot (the stand-in's placeholder),
        // and a tap on it opens the screenshot viewer, which shows it too
        val synopsis = compose.onNodeWithText("Match the tiles and clear the board before time runs out.").fetchSemanticsNode().boundsInWindow
        val related = compose.onNodeWithText(gdp.getString(R.string.game_sims_header)).fetchSemanticsNode().boundsInWindow
        val media = Offset(related.left + 40, (synopsis.bottom + related.top) / 2)
        assertTrue("the media row shows the game's screenshot", sdk.waitFor {
            decodePng(saveScreenPng(gdp, "gdp_game_detail_page")).getPixel(media.x.toInt(), media.y.toInt()) == placeholder
        })
        compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("at the media row") {
            it.boundsInWindow.contains(media) }).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        assertTrue("the viewer opens", sdk.waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() })
        assertTrue("the viewer shows the screenshot", sdk.waitFor {
            decodePng(saveScreenPng(gdp, "gdp_media_viewer")).let { it.getPixel(it.width / 2, it.height / 2) == placeholder }
        })
        compose.onNode(hasClickAction() and hasAnyAncestor(isDialog())).performClick()  // its close button
        assertTrue("the viewer closes", sdk.waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() })
        // the more details: the age rating of its content advisory, and the modes row opens to the game's modes
        compose.onAllNodesWithText("12+", useUnmergedTree = true).onFirst().assertExists()
        compose.onNodeWithText(gdp.getString(R.string.gdp_more_data_modes)).performScrollTo().performClick()
        assertTrue("the game's modes", shown("Single player") && shown("Multiplayer"))

        // a game the backend gives no Android installation: its page fails, the app goes on
        val repo = DiscoveryRepoImpl(sdk.platform.agentRegistry.getAgent(GamesSocialAgent::class.java)!!.discoveryUi)
        val noAndroid = object : DiscoveryRepo by repo {
            override suspend fun getGameDetailPage(gameId: Int) = repo.getGameDetailPage(gameId).let { game -> game.onGame.run {
                PinotGameDetailPageQuery.Game(game.__typename, game.unifiedEntityId, GameFields(__typename, gameDetails, gameSummary,
                    gameBillboard, gameTrailer, GameInstallation(gameInstallationInfo.gameId, null), gameArtwork))
            } }
        }
        val viewModel = GdpViewModel(noAndroid, exampleGameId, "shared-1", null).apply { fetchGame() }
        assertTrue("the page fails", sdk.waitFor { viewModel.state.value is Async.Fail })
    }

    /**
     * J13, the page's buttons: play launches the installed game, share offers the game's link to
     * the apps that share, a related game opens its own page (whose game is not installed, so its
     * button offers the download), and its close button goes back.
     */
    @Test
    fun gameDetailPageButtonsPlayShareAndOpenARelatedGame() {
        // the example game is installed on the device: its launcher activity
        val launcher = ComponentName("com.example.game", "com.example.game.GameActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = launcher.packageName })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val page = openPage(exampleGameId)
        val gdp = page.get()
        assertTrue("the page", shown("Match the tiles and clear the board before time runs out."))

        compose.onNodeWithText(gdp.getString(R.string.play_game)).performClick()
        assertEquals("play launches the game", launcher, shadowOf(gdp).nextStartedActivity?.component)

        compose.onNodeWithText(gdp.getString(R.string.share_button_name)).performClick()
        val chooser = shadowOf(gdp).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.extras!!
        assertTrue("the game's link is shared", shared.keySet().any { "${shared.get(it)}".contains(launcher.packageName) })

        compose.onNodeWithText("Kart Rally").performScrollTo().performClick()
        assertTrue("the page gives way to the related game's", gdp.isFinishing)
        val next = sdk.started(gdp, GdpActivity::class.java)
        page.pause().stop().destroy()
        val kart = Robolectric.buildActivity(GdpActivity::class.java, next).setup().get()
        assertTrue("the related game's page", shown("Race your friends across twelve tracks."))
        compose.onNodeWithText(kart.getString(R.string.download_game)).assertExists()
        saveScreenPng(kart, "gdp_related_game_page")
        // the billboard's close button (the page's first) goes back
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        assertTrue("close goes back", sdk.waitFor { kart.isFinishing })
    }
}
