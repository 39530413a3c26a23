package com.netflix.mediaclient.service.configuration

import backend.config
import android.content.Intent
import android.os.Looper
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.RefreshReceiver
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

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
            val menu = Robolectric.buildActivity(MenuActivity::class.java, started(game, MenuActivity::class.java)).setup().get()
            assertTrue(waitFor { menu.supportFragmentManager.findFragmentByTag("menu") is SocialMenuFragment })
            saveScreenPng(menu, "j37-social-menu")
        }
    }

    /** J37 by broadcast: the platform's RefreshReceiver, told on its action, fetches the config again (a second later). */
    @Test
    fun aRefreshBroadcastFetchesTheConfig() {
        flags["socialEnabled"] = false
        withSdkFromStart {
            val config = platform.agentRegistry.getAgent(ConfigAgent2::class.java)!!
            assertTrue(waitFor { config.isReady })
            flags["socialEnabled"] = true
            assertFalse("no refresh before the broadcast", config.hasSocialFlag())

            // Its action is a hidden string (blank here): the broadcast carries the one it was registered for.
            val app = RuntimeEnvironment.getApplication()
            val refresh = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is RefreshReceiver }.intentFilter.getAction(0)
            app.sendBroadcast(Intent(refresh))
            // The receiver refreshes a second after the last broadcast: the main looper's clock moves on while waiting.
            assertTrue("the broadcast's refresh brings the server's config", waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                config.hasSocialFlag()
            })
        }
    }
}
