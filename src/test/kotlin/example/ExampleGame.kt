package example

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendStandIn
import backend.registerAll
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.util.PrefsUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The example game's app (the host's part and no more): before the SDK starts from the manifest it
 * starts the backend stand-in and points the SDK's service-URL setting at it. The setting's file
 * and key are the ones the SDK reads (their names are hidden strings, so both are blank here).
 */
class ExampleGameApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        backend = BackendStandIn().apply { registerAll() }
        base.getSharedPreferences("", 0).edit().putString("", backend.url + "/").commit()  // PrefsUtils writes no blank key
        PrefsUtils.commit2(base)
        println("example: backend stand-in at ${backend.url}")
    }

    /** The activities on screen, the last resumed last. */
    private val onScreen = LinkedHashSet<Activity>()

    init {
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) { onScreen += activity }
            override fun onActivityPaused(activity: Activity) { onScreen -= activity }
        })
    }

    /**
     * The run ends (Robolectric ends each test's app so): the activities still on screen pause, top
     * first, as when the player leaves the game, so what the SDK does over them (a notification
     * popup on its way) stops with them instead of reaching the next test's start.
     */
    override fun onTerminate() {
        onScreen.reversed().forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        super.onTerminate()
    }

    companion object {
        lateinit var backend: BackendStandIn
    }
}

/** The example game's one activity: asks for player access, shows the Netflix menu button. */
class ExampleGameActivity : Activity() {
    val answers = CopyOnWriteArrayList<String>()

    private fun report(what: String, value: Any?) {
        println("example: $what -> $value")
        answers.add("$what -> $value")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { setBackgroundColor(Color.rgb(20, 40, 60)) })
        val games = NetflixGames.getInstance()
        games.accessApi.registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) = report("access event", event)
        })
        games.accessApi.requestPlayerAccess { result -> report("requestPlayerAccess", result) }
        games.accessApi.showNetflixAccessButton(this)
    }
}
