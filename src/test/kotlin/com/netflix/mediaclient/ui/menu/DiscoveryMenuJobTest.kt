package com.netflix.mediaclient.ui.menu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import androidx.compose.ui.test.performClick
import backend.catalogue
import backend.config
import backend.BackendStandIn
import backend.registerDiscoveryOperations
import android.net.ConnectivityManager
import android.os.Looper
import java.time.Duration
import com.netflix.games.progression.achievements.AchievementFeature
import com.netflix.games.social.FriendsListActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.jobs.withSdkFromStart
import example.placeholderPixels
import example.saveScreenPng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J12 (discovery menu): the stand-in's config asks for the discovery home after sign-in
 * (ngpPostLoginNavigation PRIMARY), so the example game's player access request opens the discovery
 * home as the access result says (AccessServiceImpl -> SdkUiImpl.completeShowHomeMenuFlow ->
 * MenuActivity with DiscoveryMenuFragment); its page lists the stand-in's catalogue (its sections
 * one a page, their games one a page: each list asks for its next page when it ends), and a tap on
 * a game runs that game's action (its detail page, or its app); the bottom menu's switch-profile action opens the profiles gate;
 * the billboard's server-sent buttons open the achievements panel and the friends list, and its play button closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryMenuJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun discoveryMenuListsTheCatalogueAndOpensAGame() {
        ExampleGameApplication.backend.config["postLoginNavigation"] = "PRIMARY"
        ExampleGameApplication.backend.config["homePageRows"] = 1  // one section a page: the menu asks for the next as its list ends
        ExampleGameApplication.backend.config["homePageDelayMs"] = 1_000  // the page comes after the menu is first drawn
        ExampleGameApplication.backend.config["sectionPageSize"] = 1  // one game a section page: a row asks for the next as it ends
        withSdkFromStart {
            signIn()
            assertTrue("the game's achievements found", waitFor { AchievementFeature.isEnabled() })
            val menu = discoveryMenuTheGameOpens()
            val app = shadowOf(RuntimeEnvironment.getApplication())

            val titles = listOf("Your games", "More games", "Example Game", "Kart Rally", "Word Towers")
            assertTrue("the page lists the catalogue", waitFor {
                titles.all { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            })
            // the billboard shows its buttons once the page brings them
            val play = menu.getString(R.string.g2g_discovery_play_game_button)
            assertTrue("the billboard's buttons", waitFor { compose.waitForIdle(); runCatching { compose.onNodeWithText(play).assertIsDisplayed() }.isSuccess })
            // the billboard names the game in its subheader typography
            val name = compose.onAllNodes(hasAnyAncestor(hasTestTag("ContinuePlayingExpanded_game_name")), useUnmergedTree = true).onFirst().fetchSemanticsNode()
            assertEquals(TypographyToken.SubheaderStandardHeavy.toTextStyle().fontSize, mutableListOf<TextLayoutResult>().also { name.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.fontSize)
            // each section and each game came once, however often a list reported its end
            compose.waitForIdle()
            assertEquals(listOf(1, 1), listOf("More games", "Word Towers").map { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().size })
            // the toolbar names the game being played (the page's billboard), not a stored setting
            assertTrue(compose.onAllNodesWithText(backend.url, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
            // the three games' app icons are the stand-in's images (its placeholder PNG)
            assertTrue("the app icons show", waitFor { compose.waitForIdle(); placeholderPixels(saveScreenPng(menu, "j12-discovery-home")) > 3 * 40 * 40 })

            compose.onAllNodesWithText("Kart Rally", useUnmergedTree = true)[0].performClick()
            compose.waitForIdle()
            assertTrue("the game opens", waitFor { app.peekNextStartedActivity() != null })
            // The game's action (its onPress, the stand-in's display-page action) opens the game's
            // detail page, which shows the game whose id it was given
            val gdpIntent = app.nextStartedActivity
            assertEquals(GdpActivity::class.java.name, gdpIntent.component?.className)
            val gdp = Robolectric.buildActivity(GdpActivity::class.java, gdpIntent).setup()
            val synopsis = backend.catalogue().values.single { it.title == "Kart Rally" }.synopsis
            assertTrue("the page shows the game tapped", waitFor {
                compose.onAllNodesWithText(synopsis, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            })
            saveScreenPng(gdp.get(), "j12-discovery-game-detail-page")
            gdp.pause().stop().destroy()

            // A game whose action is its app (the stand-in's app-store action, the game installed) starts the game
            val words = ComponentName("com.example.words", "com.example.words.GameActivity")
            shadowOf(menu.packageManager).apply {
                installPackage(PackageInfo().apply { packageName = words.packageName })
                addActivityIfNotPresent(words)
                addIntentFilterForActivity(words, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
            compose.onAllNodesWithText("Word Towers", useUnmergedTree = true)[0].performClick()
            compose.waitForIdle()
            assertTrue("the game's app starts", waitFor { app.peekNextStartedActivity()?.component == words })
            app.nextStartedActivity

            // The profile button opens the page's bottom menu; its switch-profile action opens the
            // profiles gate (MenuActionHandler)
            compose.onNodeWithContentDescription(menu.getString(R.string.accessibility_select_profile_formatter), substring = true).performClick()
            compose.waitForIdle()
            saveScreenPng(menu, "j12-discovery-bottom-menu")
            compose.onNodeWithText(menu.getString(R.string.g2g_discovery_switch_profile)).performClick()
            compose.waitForIdle()
            val gate = shadowOf(menu).nextStartedActivityForResult?.intent
            assertEquals(ProfilesGateActivity::class.java.name, gate?.component?.className)
            saveScreenPng(Robolectric.buildActivity(ProfilesGateActivity::class.java, gate).setup().get(), "j12-discovery-profiles-gate")

            // The billboard's buttons, as the page's server sends them: achievements opens the
            // achievements panel, friends the friends list, play closes the menu for the game
            while (shadowOf(menu).nextStartedActivity != null) Unit  // the screens opened above
            compose.waitForIdle()
            compose.onNodeWithText(menu.getString(R.string.g2g_discovery_achievements_button), useUnmergedTree = true).performClick()
            started(menu, AchievementsActivity::class.java)
            compose.onNodeWithText(menu.getString(R.string.social_menu_friends_button), useUnmergedTree = true).performClick()
            started(menu, FriendsListActivity::class.java)
            compose.onNodeWithText(menu.getString(R.string.g2g_discovery_play_game_button)).performClick()
            assertTrue("play closes the menu", waitFor { menu.isFinishing })
        }
    }
    /**
     * J12 (discovery profile gate): the stand-in's config asks for the profile gate after sign-in
     * (ngpPostLoginNavigation SECONDARY), so the access result opens the discovery menu's profile
     * gate, which asks the player to confirm the profile they play as: its profile button opens
     * the bottom menu, its switch-profile action opens the profiles gate, and the profile's card
     * (play as this profile) closes the menu.
     */
    @Test
    fun discoveryProfileGateConfirmsOrSwitchesTheProfile() {
        ExampleGameApplication.backend.config["postLoginNavigation"] = "SECONDARY"
        withSdkFromStart {
            signIn()
            val menu = discoveryMenuTheGameOpens()

            val profile = platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentProfile!!.profileName!!
            assertTrue("the page shows the profile to confirm", waitFor {
                compose.onAllNodesWithText(profile, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            })
            saveScreenPng(menu, "j12-discovery-profile-gate")
            // the profile button opens the page's bottom menu, and its close button closes it
            compose.onAllNodesWithContentDescription(menu.getString(R.string.accessibility_select_profile_formatter), substring = true).onFirst().performClick()
            compose.waitForIdle()
            compose.onNodeWithContentDescription(menu.getString(R.string.accessibility_close_button_description)).performClick()
            compose.waitForIdle()

            compose.onNodeWithText(menu.getString(R.string.g2g_discovery_switch_profile)).performClick()
            compose.waitForIdle()
            assertEquals(ProfilesGateActivity::class.java.name, shadowOf(menu).nextStartedActivityForResult?.intent?.component?.className)

            compose.onAllNodesWithText(profile, useUnmergedTree = true).onLast().performClick()
            assertTrue("playing as the profile closes the menu", waitFor { menu.isFinishing })
        }
    }

    /**
     * J12 (server-driven rows): a section of a kind the menu does not know (a newer server's) is left
     * out, and the sections after it still page their games: "More games", one game a page, asks
     * for its next page as its row ends and shows it in its own row.
     */
    @Test
    fun theSectionsAfterOneTheMenuDoesNotKnowStillPage() {
        ExampleGameApplication.backend.config["postLoginNavigation"] = "PRIMARY"
        ExampleGameApplication.backend.config["homeUnknownSection"] = true
        ExampleGameApplication.backend.config["sectionPageSize"] = 1
        withSdkFromStart {
            signIn()
            discoveryMenuTheGameOpens()
            val titles = listOf("Your games", "More games", "Example Game", "Kart Rally", "Word Towers")
            assertTrue("the page lists the catalogue", waitFor {
                titles.all { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            })
            compose.waitForIdle()
            assertEquals(listOf(1, 1, 1), listOf("Your games", "More games", "Word Towers").map { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().size })
            assertTrue(compose.onAllNodesWithText("Coming soon", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        }
    }

    /**
     * J12 (failed home): the home page the menu asks for fails; the menu shows its error notice, and
     * when the network comes back it asks again and shows the page.
     */
    @Test
    fun aFailedHomeShowsItsNoticeAndLoadsWhenTheNetworkComesBack() {
        val backend = ExampleGameApplication.backend
        backend.config["postLoginNavigation"] = "PRIMARY"
        withSdkFromStart {
            signIn()
            backend.register("pinotGamesSdkMenuPageNew") { _, _ -> throw BackendStandIn.GraphQLError("home unavailable", "INTERNAL") }
            val menu = discoveryMenuTheGameOpens()
            val notice = menu.getString(R.string.discovery_error_notice_title)
            assertTrue("error notice", waitFor { compose.waitForIdle(); compose.onAllNodesWithText(notice, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
            saveScreenPng(menu, "j12-discovery-home-failed")

            backend.registerDiscoveryOperations()
            val connectivity = menu.getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork!!
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue("the page loads", waitFor { compose.waitForIdle(); compose.onAllNodesWithText("Word Towers", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
            assertTrue(compose.onAllNodesWithText(notice, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        }
    }

    /** The example game starts; its access result opens the menu, which shows the discovery menu. */
    private fun SdkFromStart.discoveryMenuTheGameOpens(): MenuActivity {
        Robolectric.buildActivity(ExampleGameActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue("the access result opens the menu", waitFor { app.peekNextStartedActivity() != null })
        val started = app.nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup().get()
        assertTrue(menu.supportFragmentManager.fragments.single() is DiscoveryMenuFragment)
        return menu
    }
}
