package example

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    fun sdkStartsFromItsManifestAndThePlatformReportsReady() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val started = AppInitializer.getInstance(app).initializeComponent(NetflixSdkInitializer::class.java)
        assertSame(started, NetflixGames.getInstance())

        // The platform's own status: every agent in the factory's list started.
        val platform = started.sdkImpl.netflixPlatform as NetflixPlatformImpl
        var status: Status? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (status == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            status = runBlocking { withTimeoutOrNull(20) { platform.awaitStart() } }
        }
        assertTrue("platform start: $status", status?.isSucceeded == true)
        assertTrue("the stand-in got: ${ExampleGameApplication.backend.operationsReceived}", "NgpSdkConfig" in ExampleGameApplication.backend.operationsReceived)
        // The game-facing start callback reports the platform's user agent, not AGENT_UNAVAILABLE.
        var told: Any? = null
        platform.addInitializationListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) { told = userAgent }
            override fun onInitializationFailed(status: Status) { told = status }
        })
        assertTrue("start callback: $told", told is UserAgentImpl)
    }
}
