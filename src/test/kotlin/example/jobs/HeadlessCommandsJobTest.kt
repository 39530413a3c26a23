/*
 * Tests the SDK's headless commands, sent as application broadcasts. Each test starts the SDK with
 * withSdkFromStart, sends intents and then polls with waitFor until the matching answer broadcast,
 * backend record or stored state shows up. The first test only checks that four commands answer
 * with their `_COMPLETE` actions. The second signs in and checks each command's effect after its
 * answer. The third signs in online and goes through the achievement commands in order: unlock,
 * list, panel, delete one, clear all.
 */
package example.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.netflix.games.Callback
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessState
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J39: the headless (broadcast) commands the SDK registers at its start answer each with their
 * `_COMPLETE` broadcast: access check and reset, blob store cache clear, automation prefs load;
 * and each has done its work by then. The achievements commands unlock, list, show the panel and
 * forget stored achievements.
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
        // All four are sent before any wait, so their answers may arrive in any order; the check
        // only needs each `_COMPLETE` action to be somewhere in the list.
        for (command in commands) app.sendBroadcast(Intent(command))
        assertTrue("broadcasts: ${broadcastActions()}", waitFor { commands.all { "${it}_COMPLETE" in broadcastActions() } })
    }

    @Test
    fun eachCommandHasDoneItsWorkWhenItAnswers() = withSdkFromStart {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Blocks until the action's `_COMPLETE` broadcast is present, so the assertion after each
        // call sees finished work. The list holds every broadcast of this start, so the check is
        // met by the first answer to that action.
        fun command(intent: Intent) {
            app.sendBroadcast(intent)
            assertTrue("${intent.action} answered", waitFor { "${intent.action}_COMPLETE" in broadcastActions() })
        }
        val access = (games.accessApi as AccessClientImpl).accessService
        // The reset runs first, so the READY seen after the check comes from that check and not
        // from an earlier result.
        command(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"))
        assertEquals(AccessState.NOT_READY, access.lastResult.state)
        command(Intent("com.netflix.games.CHECK_PLAYER_ACCESS"))
        assertEquals(AccessState.READY, access.lastResult.state)

        val blobStore = games.blobStoreApi as BlobStoreClientImpl
        var saved: Any? = null
        // The callback's result is only compared with null, so the wait ends on any answer to the
        // write.
        blobStore.writePlayerBlob("slot1", BlobContainer("level 3".toByteArray()), Callback { saved = it })
        assertTrue(waitFor { saved != null })
        // A slot has a row per state (its local copy, and its server copy once the write is synced)
        assertEquals(listOf("slot1"), runBlocking { blobStore.localDb.getSlotIds(SignedInPlatform.OWNER_PROFILE) }.distinct())
        command(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE"))
        // After the clear, no rows are left for the owner profile in any state, so no distinct()
        // is needed here.
        assertEquals(emptyList<String>(), runBlocking { blobStore.localDb.getSlotIds(SignedInPlatform.OWNER_PROFILE) })

        // The lowercase country passed in test_params is read back from prefs as "CA".
        command(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD").putExtra("test_params", """{"country":"ca"}"""))
        assertEquals("CA", PrefsUtils.getString2(app, "debug_override_preference_country", null))
    }

    @Test
    fun achievementCommands() = withSdkFromStart {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so code that asks the connectivity
        // manager sees the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val stored = platform.agentRegistry.getAgent(GamesSocialAgent::class.java)!!.achievements.statsDao
        fun storedNames() = runBlocking { stored.getEntries(SignedInPlatform.OWNER_PROFILE) }.map { it.name }.toSet()

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_UNLOCK").putExtra("name", "first_win"))
        // The backend keys unlock records as profile id, a slash, then the achievement name.
        assertTrue(waitFor { "profile-1/first_win" in backend.records("unlockedAchievements") })

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"))
        assertTrue(waitFor { "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE" in broadcastActions() })
        // Takes the newest list answer under the list's own lock, as broadcastActions does,
        // because SDK threads may add to the list while it is read.
        val list = shadowOf(app).broadcastIntents.let { synchronized(it) { it.last { i -> i.action == "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE" } } }
        assertEquals(listOf("first_win", "collector", "secret"),
            list.getParcelableArrayListExtra("achievementInfos", Bundle::class.java)!!.map { it.getString("name") })

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_PANEL"))
        var panel: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the first intent found is kept
        // across polls.
        assertTrue(waitFor { panel = panel ?: shadowOf(app).nextStartedActivity; panel != null })
        assertEquals(AchievementsActivity::class.java.name, panel!!.component?.className)

        assertTrue(waitFor { "first_win" in storedNames() })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE").putExtra("name", "first_win"))
        // Only the named entry is deleted: the other stored entries must still be there.
        assertTrue(waitFor { "first_win" !in storedNames() && storedNames().isNotEmpty() })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"))
        // The clear removes every stored entry for the owner profile.
        assertTrue(waitFor { storedNames().isEmpty() })
    }
}
