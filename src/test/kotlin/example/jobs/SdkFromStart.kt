package example.jobs

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendStandIn
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The SDK started as the example game's app starts it (manifest -> androidx.startup ->
 * NetflixSdkInitializer -> NetflixGames -> platform), for the feature-job tests. The SDK keeps one
 * instance and one platform a process; tests share the JVM, so the ones an earlier test left
 * behind are dropped first and the SDK starts afresh on this test's app and backend stand-in.
 */
class SdkFromStart {
    val games: NetflixGames
    val platform: NetflixPlatformImpl
    val backend: BackendStandIn

    init {
        ShadowLog.stream = System.out
        forget(NetflixGames::class.java, "current")
        forget(NetflixPlatformProvider::class.java, "netflixPlatform")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        games = AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(NetflixSdkInitializer::class.java)
        backend = ExampleGameApplication.backend
        platform = games.sdkImpl.netflixPlatform as NetflixPlatformImpl
        var status: Status? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (status == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            status = runBlocking { withTimeoutOrNull(20) { platform.awaitStart() } }
        }
        assertTrue("platform start: $status", status?.isSucceeded == true)
    }

    /** Idles the main looper until [done] holds (at most [millis]); whether it does. */
    fun waitFor(millis: Long = 15_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** The client-logging payloads the stand-in received (request bodies that are no GraphQL operation). */
    fun clPayloads(): List<String> = backend.received.filter { it.method == "POST" }.map { it.body }

    private fun forget(owner: Class<*>, name: String) {
        val field = (owner.declaredFields.firstOrNull { it.name == name }
            ?: owner.getDeclaredField("Companion").type.declaredFields.first { it.name == name })
        field.isAccessible = true
        val holder = if (java.lang.reflect.Modifier.isStatic(field.modifiers)) null else owner.getDeclaredField("Companion").get(null)
        field.set(holder, null)
    }
}
