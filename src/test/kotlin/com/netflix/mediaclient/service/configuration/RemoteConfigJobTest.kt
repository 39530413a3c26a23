package com.netflix.mediaclient.service.configuration

import android.app.Activity
import backend.config
import android.content.Intent
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.jobs.withSdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J37: the config agent fetches the SDK config at the platform's start and again when a player
 * signs in. The stand-in's config has social off at start, so the games agent starts with social
 * off and waits on the config; the backend turns social on, the sign-in's refresh brings it, and
 * the social features come up: the menu opens as the social menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigJobTest {
    @Suppress("UNCHECKED_CAST")
    private val flags get() = ExampleGameApplication.backend.config["flags"] as MutableMap<String, Any?>

    @Test
    fun signInRefreshTurnsSocialOn() {
        flags["socialEnabled"] = false
        withSdkFromStart {
            val config = platform.agentRegistry.getAgent(ConfigAgent2::class.java)!!
            val social = platform.agentRegistry.getAgent(GamesSocialAgent::class.java)!!
            assertTrue(waitFor { social.isReady })
            assertFalse("social off at start", config.hasSocialFlag() || SocialConstants.isSocialEnabled())

            flags["socialEnabled"] = true
            assertFalse("no refresh before the sign-in", config.hasSocialFlag())
            signIn()
            assertTrue("the sign-in's refresh brings the server's config", waitFor { config.hasSocialFlag() })
            assertTrue("social comes up", waitFor(25_000) { social.enabled.get() && SocialConstants.isSocialEnabled() })

            val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
            CoroutineScope(Dispatchers.Main).launch {
                games.sdkImpl.gameAppContext.uiFlowController.completeShowHomeMenuFlow(game, MenuSettingType.MENU_SETTINGS)
            }
            val menu = Robolectric.buildActivity(MenuActivity::class.java, started(game)).setup().get()
            assertTrue(waitFor { menu.supportFragmentManager.findFragmentByTag("menu") is SocialMenuFragment })
            saveScreenPng(menu, "j37-social-menu")
        }
    }

    private fun SdkFromStart.started(from: Activity): Intent {
        var intent: Intent? = null
        assertTrue("menu started", waitFor { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null })
        assertEquals(MenuActivity::class.java.name, intent!!.component?.className)
        return intent!!
    }
}
