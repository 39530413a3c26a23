package example

import android.view.View
import com.netflix.cl.model.InteractionMode
import com.netflix.games.NetflixGames
import example.jobs.withSdkFromStart
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLog

/**
 * J1, the README's start command: the example game's app comes up with the SDK's manifest, the
 * system creates the startup provider (Robolectric creates manifest providers only when asked, so
 * the test asks for it as the system does at launch), androidx.startup runs NetflixSdkInitializer,
 * whose NetflixGames brings up the platform, and the platform reports ready. Then the example game
 * starts (J2, nobody signed in): its access request is answered and the SDK opens the screen the
 * access result asks for, the auth flow, on its trial-over page (nobody has paid and the game's trial
 * is not open, as the stand-in holds them); both screens are written as PNGs (target/screens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleGameStart {

    @Before
    fun showLogs() {
        ShadowLog.stream = System.out
    }

    @Test
    fun sdkStartsFromItsManifestAndThePlatformReportsReady() = withSdkFromStart {
        // SdkFromStart runs the start above and waits for the platform's own status: every agent in the factory's list started.
        assertSame(games, NetflixGames.getInstance())
        assertTrue("the stand-in got: ${backend.operationsReceived}", "NgpSdkConfig" in backend.operationsReceived)
        // The game-facing start callback reports the platform's user agent, not AGENT_UNAVAILABLE.
        var told: Any? = null
        platform.addInitializationListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) { told = userAgent }
            override fun onInitializationFailed(status: Status) { told = status }
        })
        assertTrue("start callback: $told", told is UserAgentImpl)
        // The agents' dependencies meet again (the user agent waits for the device and for MSL, which waits for the device too) and hold no cycle.
        platform.agentGraph.agentsByName.forEach { (name, agent) -> platform.agentGraph.checkCycles(name, agent) }

        // No activity of the app is resumed before the game's: the logger's platform reports no direct interaction until it is.
        val logPlatform = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!.config
        assertEquals(InteractionMode.indirect, logPlatform.currentInteractionMode)
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        assertEquals(InteractionMode.direct, logPlatform.currentInteractionMode)
        var opened: android.content.Intent? = null
        assertTrue("the game got: ${game.answers}", waitFor { opened = opened ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(game).nextStartedActivity; opened != null })
        saveScreenPng(game, "j2-example-game")
        assertEquals(SdkAuthActivity::class.java.name, opened?.component?.className)
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, opened).setup().get()
        var page: androidx.fragment.app.DialogFragment? = null
        assertTrue("trial-over page", waitFor { page = auth.supportFragmentManager.fragments.filterIsInstance<TrialOverDialogFragment>().firstOrNull { it.isAdded && it.view != null }; page != null })
        // The page's window is transparent (its text light) over the flow's activity: drawn over it, at its size (the host leaves the window unlaid)
        val pageWindow = page!!.requireView().rootView
        saveScreenPng(auth.window.decorView, "j2-sdk-trial-over") { canvas ->
            pageWindow.measure(View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY))
            pageWindow.layout(0, 0, canvas.width, canvas.height)
            pageWindow.draw(canvas)
        }
    }
}
