package example

import com.netflix.games.NetflixGames
import example.jobs.withSdkFromStart
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * J1, the README's start command: the example game's app comes up with the SDK's manifest, the
 * system creates the startup provider (Robolectric creates manifest providers only when asked, so
 * the test asks for it as the system does at launch), androidx.startup runs NetflixSdkInitializer,
 * whose NetflixGames brings up the platform, and the platform reports ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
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
    }
}
