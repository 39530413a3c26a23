package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.DialogInterface
import androidx.compose.ui.test.onAllNodesWithText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import com.netflix.games.progression.achievements.AchievementFeature
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import example.jobs.withSdkFromStart
import example.placeholderPixels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewLeftAligned
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned
import com.netflix.nfgsdk.internal.SignedInPlatform
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import backend.config
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import example.saveScreenPng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import org.junit.runner.RunWith
import android.os.Looper
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.RequestAccessLambda
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J12: the SDK starts from its manifest (GameSdkInitializer puts SdkUiImpl on the game's context),
 * the player signs in, the example game shows the Netflix menu button, the player taps it, and
 * the menu opens (MenuActivity); its achievements action opens the achievements panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun menuButtonTapOpensTheMenu() {
        val sdk = SdkFromStart()
        val gameAppContext = sdk.games.sdkImpl.gameAppContext
        val userAgent = sdk.platform.agentRegistry.getAgent(UserAgent::class.java)!!
        // The player signs in (the stand-in's test account), then the example game starts: it
        // shows the Netflix menu button (AccessApi.showNetflixAccessButton) for the signed-in player
        sdk.signIn()
        assertTrue(sdk.waitFor { userAgent.isUserLoggedIn })
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        assertTrue("menu button shown", sdk.waitFor { gameAppContext.menuController.getGamesMenuButtonInfoProvider().getLocation(game) == Location.TopRight })

        // The player taps the button in its popup window
        val button = menuButtonView()
        assertNotNull("menu button on screen", button)
        // its welcome header greets the player by their handle
        val handle = userAgent.currentProfile!!.fullHandle!!
        val header = (button as GameMenuButtonView).headerText
        assertTrue("welcome names the player", header.text.contains(handle))
        assertTrue("the welcome is read in full: ${header.width}", header.paint.measureText(header.text.toString()) <= header.width)
        saveScreenPng(game, "j12-menu-button")
        button!!.performClick()

        val started = shadowOf(game).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup().get()
        SignedInPlatform.await { menu.supportFragmentManager.fragments.isNotEmpty() }
        compose.waitForIdle()
        // the profile card shows the selected profile and its avatar, the stand-in's image; in loaded runs it
        // arrives after the idle above, and only the compose rule's frame clock (not the looper) recomposes the card
        assertTrue("avatar shown", sdk.waitFor { compose.waitForIdle(); placeholderPixels(saveScreenPng(menu, "j12-menu")) > 60 * 60 })

        // An action from the menu: its achievements item opens the achievements panel
        val achievements = menu.getString(R.string.social_menu_achievements_cta_button)
        compose.onNodeWithText(achievements).performClick()
        compose.waitForIdle()
        assertEquals(AchievementsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }

    /**
     * J12, each action of the social menu not run by another test (achievements: above; friends:
     * SocialScreensTest; help, account: WebViewsJobTest; sign out: MenuSignOutJobTest): the profile
     * settings sheet's switch profile, game handle, online visibility, blocked players and community
     * guidelines each open their screen (MenuActionHandler); back to game closes the menu.
     */
    @Test
    fun socialMenuActionsOpenTheirScreens() = withSdkFromStart {
        signIn()
        assertTrue("the game's achievements found", waitFor { AchievementFeature.isEnabled() })
        val menu = openMenu()
        assertTrue(waitFor { menu.supportFragmentManager.fragments.any { it is SocialMenuFragment } })
        // the achievements item shows the player's count beside its label (the stand-in's game has three)
        val achievementsItem = menu.getString(R.string.social_menu_achievements_cta_button)
        assertTrue("achievement count shown", waitFor {
            compose.waitForIdle()
            runCatching {
                compose.onNodeWithText(achievementsItem, useUnmergedTree = true).onParent().onChildren()
                    .fetchSemanticsNodes().count { SemanticsProperties.Text in it.config } == 2
            }.getOrDefault(false)
        })
        // a screen reader reads the item by its own label
        assertEquals(listOf(achievementsItem), compose.onNodeWithText(achievementsItem, useUnmergedTree = true).onParent()
            .fetchSemanticsNode().config[SemanticsProperties.ContentDescription])
        // the profile card says which game the player is playing (their online visibility is friends)
        val playing = menu.getString(R.string.social_profile_card_playing_status, gameTitle())
        assertTrue("playing the game", waitFor { compose.onAllNodesWithText(playing, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
        assertTrue(playing.contains(gameTitle()))
        val actions = listOf(
            R.string.g2g_discovery_switch_profile to ProfilesGateActivity::class.java,
            R.string.menu_manage_game_handle_button to IdentityActivity::class.java,
            R.string.g2g_discovery_online_visibility to OnlineVisibilityActivity::class.java,
            R.string.g2g_discovery_blocked_players to BlockedPlayersActivity::class.java,
            R.string.g2g_discovery_game_community_guidelines to ExternalLinkActivity::class.java,
        )
        for ((label, screen) in actions) {
            tapSheetAction(compose, menu, label)
            started(menu, screen)
        }
        saveScreenPng(menu, "j12-social-menu-sheet")
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        assertTrue("back to game closes the menu", waitFor { menu.isFinishing })
    }

    /**
     * J12, the classic menu (MenuFragment: the config has social off): each of its actions from
     * its own view - switch profile, game handle, community guidelines, help, account (after the
     * stand-in's auto-login token), achievements open their screens; sign out, confirmed, signs
     * the player out; close closes the menu.
     */
    @Test
    fun classicMenuActionsOpenTheirScreens() {
        @Suppress("UNCHECKED_CAST")
        (ExampleGameApplication.backend.config["flags"] as MutableMap<String, Any?>)["socialEnabled"] = false
        withSdkFromStart {
            signIn()
            assertTrue("the game's achievements found", waitFor { AchievementFeature.isEnabled() })
            val menu = openMenu()
            assertTrue(waitFor { menu.supportFragmentManager.fragments.any { it is MenuFragment } })
            val profileName = platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentProfile!!.profileName
            assertTrue("profile shown", waitFor { menu.findViewById<TextView>(R.id.profile_name)?.text?.toString() == profileName })
            // the profile's avatar (the stand-in's image) sits in the profile card, not over the menu's actions
            val avatar = menu.findViewById<ImageView>(R.id.avatar)!!
            assertTrue("avatar shown", waitFor { avatar.drawable != null && avatar.height > 0 })
            assertTrue("avatar ${avatar.height} of ${menu.window.decorView.height}", avatar.height < menu.window.decorView.height / 4)
            // the achievements item shows the player's count of the game's achievements (the stand-in's game has three)
            assertTrue("achievement count shown", waitFor {
                menu.findViewById<View>(R.id.achievement_count_group)!!.visibility == View.VISIBLE &&
                    !menu.findViewById<TextView>(R.id.achievement_count)!!.text.isNullOrEmpty()
            })
            // each action's button is labelled; the about lines give their values: the SDK version,
            // and after a long press on it the game's version and build and the device's ESN
            val labelled = listOf(R.id.switch_profile_button, R.id.manage_game_handle_button, R.id.account_settings,
                R.id.help_settings, R.id.community_guidelines_settings, R.id.signOutSetting)
            assertEquals(emptyList<String>(), labelled.filter { menu.findViewById<TextView>(it)!!.text.isNullOrBlank() }.map { menu.resources.getResourceEntryName(it) })
            val about = ViewModelProvider(menu)[MenuSettingsViewModel::class.java].getAboutGame().value!!
            val details = listOf(R.id.gameAppVersion to about.gameVersion, R.id.game_app_build_version to about.gameBuildVersion!!, R.id.deviceEsn to about.esn)
            assertTrue("the details wait for the long press", details.all { menu.findViewById<View>(it.first)!!.visibility != View.VISIBLE })
            menu.findViewById<View>(R.id.ngpUserVer)!!.performLongClick()
            assertTrue("a value to show", details.any { it.second.isNotEmpty() })
            for ((id, value) in details) {
                val line = menu.findViewById<TextView>(id)!!
                assertTrue("${line.text} gives $value", line.visibility == View.VISIBLE && line.text.contains(value))
            }
            saveScreenPng(menu, "j12-classic-menu")
            val actions = listOf(
                R.id.switch_profile_button to ProfilesGateActivity::class.java,
                R.id.manage_game_handle_button to IdentityActivity::class.java,
                R.id.community_guidelines_settings to ExternalLinkActivity::class.java,
                R.id.help_settings to ExternalLinkActivity::class.java,
                R.id.account_settings to AccountWebViewActivity::class.java,
                R.id.achievement_count_group to AchievementsActivity::class.java,
            )
            for ((id, screen) in actions) {
                menu.findViewById<View>(id)!!.performClick()
                started(menu, screen)
            }

            menu.findViewById<View>(R.id.signOutSetting)!!.performClick()
            assertTrue("confirm dialog", waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } })
            (ShadowDialog.getShownDialogs().last { it is AlertDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
            assertTrue("signed out", waitFor { !userAgent.isUserLoggedIn })

            menu.findViewById<View>(R.id.closeButton)!!.performClick()
            assertTrue("close closes the menu", waitFor { menu.isFinishing })
        }
    }

    /**
     * J12, the game's calls on the button (AccessApi -> GameMenuButtonManager): shown at another
     * corner it moves there (one button, aligned to that side), hidden it leaves the screen, shown
     * again it comes back.
     */
    @Test
    fun gameMovesHidesAndShowsTheMenuButton() = withSdkFromStart {
        signIn()
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        val button = games.sdkImpl.gameAppContext.menuController.getGamesMenuButtonInfoProvider()
        assertTrue("shown", waitFor { button.getLocation(game) == Location.TopRight && menuButtonViews().size == 1 })

        games.accessApi.showNetflixAccessButton(game, Location.BottomLeft)
        assertTrue("moved", waitFor { button.getLocation(game) == Location.BottomLeft && menuButtonViews().singleOrNull() is GameMenuButtonViewLeftAligned })
        saveScreenPng(game, "j12-menu-button-bottom-left")

        games.accessApi.hideNetflixAccessButton(game)
        assertTrue("hidden", waitFor { button.getLocation(game) == null && menuButtonViews().isEmpty() })

        games.accessApi.showNetflixAccessButton(game)
        assertTrue("shown again", waitFor { button.getLocation(game) == Location.TopRight && menuButtonViews().singleOrNull() is GameMenuButtonViewRightAligned })

        // the game asks for the access UI if necessary (showNetflixAccessUIIfNecessary's check): the signed-in
        // player needs none, and the button stays where the game put it
        var checked = false
        CoroutineScope(Dispatchers.IO).launch { RequestAccessLambda((games.accessApi as AccessClientImpl).accessService, true).invoke(); checked = true }
        assertTrue("access checked", waitFor { checked })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("still shown", button.getLocation(game) == Location.TopRight && menuButtonViews().size == 1)
    }

    /**
     * J12, the effect of switch profile: the profiles gate (opened for its result) picks another
     * profile, and back on the menu its profile card shows the profile now playing.
     */
    @Test
    fun menuShowsTheProfilePickedOnTheProfilesGate() = withSdkFromStart {
        signIn()
        val menu = openMenu()
        tapSheetAction(compose, menu, R.string.g2g_discovery_switch_profile)
        val gate = shadowOf(menu).nextStartedActivityForResult
        assertEquals(ProfilesGateActivity::class.java.name, gate?.intent?.component?.className)
        // on the gate the player picks the PIN-locked profile (its PIN given), and the gate closes with its result
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertTrue(runBlocking { userAgent.selectProfile("profile-3", "1234") }.isSucceeded)
        shadowOf(menu).receiveResult(gate!!.intent, Activity.RESULT_OK, null)
        assertTrue("the menu shows the profile picked", waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithText("Locked", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        })
        saveScreenPng(menu, "j12-menu-profile-switched")
    }

    /**
     * J12, the menu closed by back: as its close action does, back closes the menu and, for a
     * profile that has not yet made the handle its account requires, opens the profile gate for it.
     */
    @Test
    fun backClosesTheMenuAsCloseDoes() = withSdkFromStart {
        signIn()
        val menu = openMenu()
        switchToTheProfileWithoutHandle(menu)
        menu.onBackPressedDispatcher.onBackPressed()
        started(menu, ProfilesGateActivity::class.java)
        assertTrue("back closes the menu", waitFor { menu.isFinishing })
    }

    /**
     * J12, sign out while the menu is open on a profile without its handle: the player is signed out and
     * the menu closes, and no profile gate opens (a signed-out player has no profile to make a handle for).
     */
    @Test
    fun signOutClosesTheMenuWithoutAProfileGate() = withSdkFromStart {
        signIn()
        val menu = openMenu()
        switchToTheProfileWithoutHandle(menu)
        tapSheetAction(compose, menu, R.string.g2g_discovery_sign_out)
        assertTrue("confirm dialog", waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } })
        (ShadowDialog.getShownDialogs().last { it is AlertDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertTrue("signed out", waitFor { !userAgent.isUserLoggedIn })
        assertTrue("the menu closes", waitFor { menu.isFinishing })
        assertEquals(null, shadowOf(menu).nextStartedActivity?.component?.className)
    }

    /** On the menu's profiles gate the player switches to the PIN-locked profile, which has no handle yet. */
    private fun SdkFromStart.switchToTheProfileWithoutHandle(menu: MenuActivity) {
        tapSheetAction(compose, menu, R.string.g2g_discovery_switch_profile)
        val gate = shadowOf(menu).nextStartedActivityForResult!!
        while (shadowOf(menu).nextStartedActivity != null) Unit
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertTrue(runBlocking { userAgent.selectProfile("profile-3", "1234") }.isSucceeded)
        shadowOf(menu).receiveResult(gate.intent, Activity.RESULT_OK, null)
        assertTrue("the menu shows the profile", waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithText("Locked", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        })
    }

    private fun SdkFromStart.gameTitle(): String = (backend.config["game"] as Map<*, *>)["title"] as String

    /** The menu as the SDK's home menu flow opens it over the example game. */
    private fun SdkFromStart.openMenu(): MenuActivity {
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        CoroutineScope(Dispatchers.Main).launch {
            games.sdkImpl.gameAppContext.uiFlowController.completeShowHomeMenuFlow(game, MenuSettingType.MENU_SETTINGS)
        }
        return Robolectric.buildActivity(MenuActivity::class.java, started(game, MenuActivity::class.java)).setup().get()
    }


    private fun menuButtonView(): View? = menuButtonViews().firstOrNull()

    /** The Netflix menu buttons in the windows on screen. */
    private fun menuButtonViews(): List<View> {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }.mapNotNull { findButton(it) }
    }

    private fun findButton(view: View): View? = when (view) {
        is GameMenuButtonView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }
}
