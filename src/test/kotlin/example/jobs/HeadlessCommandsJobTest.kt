package example.jobs

import android.content.Intent
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J39: the headless (broadcast) commands the SDK registers at its start answer each with their
 * `_COMPLETE` broadcast: access check and reset, blob store cache clear, automation prefs load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class HeadlessCommandsJobTest {
    @Test
    fun commandsAnswerWithTheirCompleteBroadcasts() = withSdkFromStart {
        val app = RuntimeEnvironment.getApplication()
        val commands = listOf(
            "com.netflix.games.CHECK_PLAYER_ACCESS",
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS",
            "com.netflix.games.BLOB_STORE_CLEAR_CACHE",
            "com.netflix.games.AUTOMATION_PREFS_LOAD"
        )
        for (command in commands) app.sendBroadcast(Intent(command))
        assertTrue("broadcasts: ${broadcastActions()}", waitFor { commands.all { "${it}_COMPLETE" in broadcastActions() } })
    }
}
