package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import example.ExampleGameApplication
import example.saveScreenPng
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The auth screens as the SDK opens them: the SDK starts from its manifest against the backend
 * stand-in, then the SDK's own entry (SdkAuthActivity.startSdkAuthActivity...) starts the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthScreensTest {

    @Before
    fun startSdk() {
        ShadowLog.stream = System.out
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val games = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(NetflixSdkInitializer::class.java)
        val platform = games.sdkImpl.netflixPlatform as NetflixPlatformImpl
        await { runBlocking { withTimeoutOrNull(20) { platform.awaitStart() } } != null }
    }

    /** J6: the sign-up flow opens on its welcome page; "sign in" goes on to the login page. */
    @Test
    fun welcomePageLeadsToLogin() {
        val app = RuntimeEnvironment.getApplication()
        SdkAuthActivity.startSdkAuthActivity(app, "auth-test")
        val activity = startedActivity<SdkAuthActivity>()
        val welcome = await { activity.page<WelcomeDialogFragment>() }
        saveScreenPng(activity, "auth-welcome")
        welcome.requireView().findViewById<android.view.View>(com.netflix.nfgsdk.R.id.next_button)!!.performClick()
        await { activity.page<LoginDialogFragment>() }
        saveScreenPng(activity, "auth-login")
    }

    private inline fun <reified T : Activity> startedActivity(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("the SDK started ${intent?.component}", intent?.component?.className == T::class.java.name)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private inline fun <reified T : DialogFragment> FragmentActivity.page(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            result = value()
        }
        return result ?: throw AssertionError("no answer in time")
    }
}
