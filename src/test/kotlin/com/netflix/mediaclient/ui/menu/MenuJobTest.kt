package com.netflix.mediaclient.ui.menu

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.nfgsdk.internal.SignedInPlatform
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import com.netflix.mediaclient.service.user.LoginParams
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
        val login = runBlocking { userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)) }
        assertTrue("login: $login", login.status.isSucceeded)
        assertTrue(sdk.waitFor { userAgent.isUserLoggedIn })
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        assertTrue("menu button shown", sdk.waitFor { gameAppContext.menuController.getGamesMenuButtonInfoProvider().getLocation(game) == Location.TopRight })

        // The player taps the button in its popup window
        val button = menuButtonView()
        assertNotNull("menu button on screen", button)
        saveScreenPng(game, "j12-menu-button")
        button!!.performClick()

        val started = shadowOf(game).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup().get()
        SignedInPlatform.await { menu.supportFragmentManager.fragments.isNotEmpty() }
        compose.waitForIdle()
        saveScreenPng(menu, "j12-menu")

        // An action from the menu: its achievements item opens the achievements panel
        val achievements = menu.getString(R.string.social_menu_achievements_cta_button)
        compose.onNodeWithText(achievements).performClick()
        compose.waitForIdle()
        assertEquals(AchievementsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }

    private fun menuButtonView(): View? {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }.firstNotNullOfOrNull { findButton(it) }
    }

    private fun findButton(view: View): View? = when (view) {
        is GameMenuButtonView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }
}
