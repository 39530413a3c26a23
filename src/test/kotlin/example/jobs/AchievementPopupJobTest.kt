package example.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.AchievementNetworkCallback
import example.ExampleGameActivity
import example.ExampleGameApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/**
 * J17 popup: the SDK starts from the manifest, the player signs in (the achievements UI agent finds
 * the game's achievements and starts the unlock popups), the game is in front and unlocks an
 * achievement through its AchievementsApi: the unlock popup shows its title over the game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AchievementPopupJobTest {

    @Test
    fun anUnlockShowsThePopupOverTheGame() = withSdkFromStart {
        online()
        signIn()
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()

        var unlock: NetflixResult<Unit>? = null
        games.achievementApi.unlockAchievement("first_win") { unlock = it }
        assertTrue("unlocked", waitFor { unlock != null })
        assertNull(unlock!!.error)

        assertTrue("the popup shows the unlock", waitFor { popupShowing("First win") != null })
        savePng(game.window.decorView, popupShowing("First win")!!, "j17-achievement-popup")
        // The host re-arms on the same activity for the next unlock: the popup stays up meanwhile
        waitFor(1_000) { false }
        assertNotNull("popup still up", popupShowing("First win"))
        // Shown once: the device marks it shown and the read receipt reaches the stand-in
        assertTrue(waitFor { backend.records("readAchievements").keys.any { it.endsWith("/first_win") } })
    }

    /** J17 sync: an unlock made offline is sent by the achievements agent when the network is back, with no further unlock. */
    @Test
    fun anOfflineUnlockIsSentWhenTheNetworkIsBack() = withSdkFromStart {
        online()
        signIn()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        assertTrue("the agent follows the network", waitFor { shadowOf(cm).networkCallbacks.any { it is AchievementNetworkCallback } })
        // The sign-in's refreshes (login, profile) send the unlocks stored by then: the network callback comes with the
        // first to end, so the others end too (their lists fetched, the stand-in quiet) before the network goes
        assertTrue("refreshed", waitFor { "Achievements" in backend.operationsReceived })
        settle()
        online(false)
        var unlock: NetflixResult<Unit>? = null
        games.achievementApi.unlockAchievement("collector") { unlock = it }
        assertTrue("unlocked", waitFor { unlock != null })
        assertNull(unlock!!.error)
        assertFalse("profile-1/collector" in backend.records("unlockedAchievements"))

        online()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        assertTrue("synced", waitFor { "profile-1/collector" in backend.records("unlockedAchievements") })
    }

    private fun online(on: Boolean = true) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** The root of a window on screen that shows [text] apart from the activity's own window. */
    private fun popupShowing(text: String): View? {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
            .firstOrNull { shows(it, text) }
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The game's window with the popup's window drawn where it stands (top, centred). */
    private fun savePng(game: View, popup: View, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(game.width.takeIf { it > 0 } ?: 1080, game.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        game.draw(canvas)
        val params = popup.layoutParams as WindowManager.LayoutParams
        canvas.save()
        canvas.translate((bitmap.width - popup.width) / 2f + params.x, params.y.toFloat())
        popup.draw(canvas)
        canvas.restore()
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
