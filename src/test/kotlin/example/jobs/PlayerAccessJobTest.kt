package example.jobs

import android.content.Intent
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessState
import example.ExampleGameActivity
import example.ExampleGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J2: with a player signed in, the example game's requestPlayerAccess grants access and the access
 * event reaches the game's EventHandler; the RESET_LAST_PLAYER_ACCESS command forgets the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class PlayerAccessJobTest {
    @Test
    fun signedInPlayerGetsAccess() = withSdkFromStart {
        signIn()
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        assertTrue("the game got: ${game.answers}", waitFor {
            game.answers.any { it.startsWith("requestPlayerAccess") } && game.answers.any { it.startsWith("access event") }
        })
        val answer = game.answers.first { it.startsWith("requestPlayerAccess") }
        assertTrue(answer, "NetflixResult(data=" in answer)
        val access = (games.accessApi as AccessClientImpl).accessService
        assertEquals(AccessState.READY, access.lastResult.state)

        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"))
        assertTrue(waitFor { "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE" in shadowOf(app).broadcastIntents.map { it.action } })
        assertEquals(AccessState.NOT_READY, access.lastResult.state)
    }
}
