package example.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendStandIn
import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import backend.makeMember
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.games.NetflixGames
import device.WidevineSessionReset
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The SDK started as the example game's app starts it (manifest -> androidx.startup ->
 * NetflixSdkInitializer -> NetflixGames -> platform), for J1 and the job tests; it waits until the
 * platform reports its status. The SDK keeps one instance, app context and platform a process
 * (androidx.startup one initializer result): [close] drops them, so a test can start the SDK
 * again as at the game's next run.
 */
class SdkFromStart {
    val games: NetflixGames
    val platform: NetflixPlatformImpl
    val backend: BackendStandIn

    init {
        ShadowLog.stream = System.out
        lastBackend?.settle()  // work the previous start in this JVM set off ends before its SDK and platform are dropped, not in this start
        close()
        forget(NetflixPlatformProvider::class.java, "netflixPlatform")
        GameAppContext.instance = null
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        games = AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(NetflixSdkInitializer::class.java)
        backend = ExampleGameApplication.backend.also { lastBackend = it }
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

    /** The next activity [from] started (waited for), which must be an [expected]. */
    fun started(from: Activity, expected: Class<out Activity>): Intent {
        var intent: Intent? = null
        assertTrue("${expected.simpleName} started", waitFor { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null })
        assertEquals(expected.name, intent!!.component?.className)
        return intent!!
    }

    /**
     * Signs the stand-in's test account in through the SDK's user agent and picks the owner's profile; a paying
     * member unless [member] is false (the stand-in holds every account unpaid).
     */
    fun signIn(member: Boolean = true) {
        if (member) backend.makeMember()
        val userAgent = platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!
        val login = runBlocking { userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)) }
        assertTrue("login: ${login.status}", login.status.isSucceeded)
        val selected = runBlocking { userAgent.selectProfile(SignedInPlatform.OWNER_PROFILE, "") }
        assertTrue("profile: $selected", selected.isSucceeded)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the stand-in is quiet: the work the start and the sign-in set off (refreshes, syncs) has ended. */
    fun settle() = backend.settle()

    /** The actions of the broadcasts sent so far, copied under the list's lock (the SDK sends from its own threads while the test reads). */
    fun broadcastActions(): List<String?> = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.let { sent -> synchronized(sent) { sent.map { it.action } } }

    /** The client-logging payloads the stand-in received (request bodies that are no GraphQL operation). */
    fun clPayloads(): List<String> = backend.received.filter { it.method == "POST" }.map { it.body }

    /**
     * Drops this start's instance and DRM session, so the next start (a next run, or the next test in this JVM)
     * starts the SDK afresh; that start waits until this start's stand-in is quiet, then drops the platform.
     */
    fun close() {
        forget(AppInitializer::class.java, "sInstance")
        forget(NetflixGames::class.java, "current")
        WidevineSessionReset().onSetupApplicationState()
    }

    private companion object {
        var lastBackend: BackendStandIn? = null

        /** Waits (at most 5 s) until the stand-in has had no request for half a second. */
        fun BackendStandIn.settle() {
            val deadline = System.currentTimeMillis() + 5_000
            var seen = -1
            while (System.currentTimeMillis() < deadline && seen != received.size + operationsReceived.size) {
                seen = received.size + operationsReceived.size
                Thread.sleep(500)
            }
        }
    }

    private fun forget(owner: Class<*>, name: String) {
        val field = (owner.declaredFields.firstOrNull { it.name == name }
            ?: owner.getDeclaredField("Companion").type.declaredFields.first { it.name == name })
        field.isAccessible = true
        val holder = if (java.lang.reflect.Modifier.isStatic(field.modifiers)) null else owner.getDeclaredField("Companion").get(null)
        field.set(holder, null)
    }
}

/** Starts the SDK as the example game's app does, runs [job] on it, and drops it afterwards. */
fun withSdkFromStart(job: SdkFromStart.() -> Unit) {
    val sdk = SdkFromStart()
    try {
        sdk.job()
    } finally {
        sdk.close()
    }
}
