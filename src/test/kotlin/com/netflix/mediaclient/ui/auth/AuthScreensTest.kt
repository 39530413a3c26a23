package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProviderImpl
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import backend.currentAccount
import backend.currentProfile
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import example.saveScreenPng
import android.content.Intent
import android.view.ViewGroup
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The auth screens as the SDK opens them: the SDK starts from its manifest against the backend
 * stand-in, then the SDK's own entry (SdkAuthActivity.startSdkAuthActivity...) starts the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun showLogs() {
        ShadowLog.stream = System.out
    }

    /** J6: the sign-up flow opens on its welcome page; "sign in" goes on to the login page. */
    @Test
    fun welcomePageLeadsToLogin() {
        startSdk()
        val activity = openAuthFlow()
        val welcome = await { activity.page<WelcomeDialogFragment>() }
        savePagePng(activity, "auth-welcome")
        welcome.requireView().findViewById<View>(R.id.next_button)!!.performClick()
        await { activity.page<LoginDialogFragment>() }
        savePagePng(activity, "auth-login")
    }

    /** J3: email and password of the stand-in's account sign in; the flow goes on to the profiles gate. */
    @Test
    fun emailAndPasswordSignIn() {
        startSdk()
        val next = signIn()
        assertEquals(ProfilesGateActivity::class.java.name, next.component?.className)
        assertEquals(ACCOUNT_EMAIL, ExampleGameApplication.backend.currentAccount()?.email)
    }

    /** J8: after sign-in the profiles gate lists the account's profiles; picking one makes it the current profile. */
    @Test
    fun pickAProfileOnTheGate() {
        startSdk()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, signIn()).setup().get()
        val player = await { gate.profileViews().also { v -> println("profiles: " + v.map { it.profileName.text }) }.firstOrNull { it.profileName.text.toString() == "Player" } }
        saveScreenPng(gate, "profiles-gate")
        player.performClick()
        try { await { if (gate.isFinishing) true else null } } finally { println("received: " + ExampleGameApplication.backend.operationsReceived) }
        assertEquals("profile-1", ExampleGameApplication.backend.currentProfile()?.guid)
    }

    /** Signs in through the auth flow's pages as a player would; the intent of the screen that comes next. */
    private fun signIn(): Intent {
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.next_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        login.fill(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        savePagePng(activity, "auth-login-filled")
        login.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        return await { shadowOf(activity).nextStartedActivity }
    }

    private fun Activity.profileViews(): List<ProfileView> {
        val found = mutableListOf<ProfileView>()
        fun walk(view: View) {
            if (view is ProfileView) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    /**
     * J9: the menu's settings behind the parental gate (the menu button's popup opens it this way):
     * a birth year in the allowed range opens the gate and the menu's settings come up.
     */
    @Test
    fun birthYearOpensTheGate() {
        PlayerGateConfigProviderImpl.enablePlayerGateForTest = true
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        PlayerGateDialogActivity.showIfConfigured(app, PlayerGateLocation.MenuSettings, true, "gate-test")
        val activity = startedActivity<PlayerGateDialogActivity>()
        await { activity.page<PlayerGateDialog>() }
        savePagePng(activity, "parental-gate")
        // The pad's digit labels are hidden strings (blank here): the year goes in through the display's text input
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("1990")) }
        await { if (activity.isFinishing) true else null }
        assertEquals(MenuActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun startSdk() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val games = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
            .initializeComponent(NetflixSdkInitializer::class.java)
        val platform = games.sdkImpl.netflixPlatform as NetflixPlatformImpl
        await { runBlocking { withTimeoutOrNull(20) { platform.awaitStart() } } }
    }

    /** The SDK's entry starts the auth flow; the host (here Robolectric) creates the activity it asked for. */
    private fun openAuthFlow(): SdkAuthActivity {
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "auth-test")
        return startedActivity()
    }

    private fun LoginDialogFragment.fill(email: String, password: String) {
        requireView().findViewById<TextView>(R.id.login_email)!!.text = email
        requireView().findViewById<TextView>(R.id.login_password)!!.text = password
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

    /** The activity with the dialog pages shown over it, to target/screens/<name>.png. */
    private fun savePagePng(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: 1080, root.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private companion object {
        const val ACCOUNT_EMAIL = "player@example.com"
        const val ACCOUNT_PASSWORD = "correct-horse"
    }
}
