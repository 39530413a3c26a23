package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.Account
import backend.Profile
import backend.accounts
import backend.currentProfile
import backend.signIn
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import example.ExampleGameApplication
import example.saveScreenPng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J12: the SDK starts from its manifest (GameSdkInitializer puts SdkUiImpl on the game's context),
 * the game shows the Netflix menu button for a signed-in player, the player taps it, and
 * the menu opens (MenuActivity with the classic menu).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuJobTest {

    @Test
    fun menuButtonTapOpensTheMenu() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val games = AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(NetflixSdkInitializer::class.java)
        val gameAppContext = games.sdkImpl.gameAppContext
        val backend = ExampleGameApplication.backend
        backend.signIn(backend.accounts.values.first() as Account)
        // The signed-in player (the harness's user with the stand-in's profile) until the user
        // agent signs in from the start
        val player = ProfiledUser(SignedInPlatform.SignedInUser(gameAppContext, backend.currentProfile()!!.guid), backend.currentProfile()!!)

        // The game's activity (the example game's own needs the user agent in the factory for its access API)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = gameAppContext.menuController.showNetflixMenuButton(player, game, Location.TopRight)
        assertEquals("show: $shown", null, shown.error)
        SignedInPlatform.await { gameAppContext.menuController.getGamesMenuButtonInfoProvider().getLocation(game) == Location.TopRight }

        // The player taps the button in its popup window
        val button = menuButtonView()
        assertNotNull("menu button on screen", button)
        saveScreenPng(game, "j12-menu-button")
        button!!.performClick()

        val started = shadowOf(game).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup().get()
        SignedInPlatform.await { menu.supportFragmentManager.fragments.isNotEmpty() }
        saveScreenPng(menu, "j12-menu")
    }

    /** A signed-in user with the stand-in's chosen profile as its current profile. */
    private class ProfiledUser(user: UserAgent, profile: Profile) : UserAgent by user {
        override val currentProfile: UserProfile = UserProfileImpl(
            ProfileFields(profile.guid, profile.userId, profile.name, profile.isAccountOwner, profile.isKids,
                profile.pin != null, profile.primaryLanguage, null, null, null, null)
        ).apply { fullHandle = profile.handle }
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
