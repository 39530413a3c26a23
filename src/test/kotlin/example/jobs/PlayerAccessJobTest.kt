package example.jobs

import android.content.Intent
import android.net.ConnectivityManager
import backend.config
import backend.session
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import example.ExampleGameActivity
import example.ExampleGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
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
 * A player who signs in after the game asked reaches the game through the access event. The sign-in
 * makes the test account a paying member, but in the case of a player who has not paid.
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
        assertTrue(waitFor { "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE" in broadcastActions() })
        assertEquals(AccessState.NOT_READY, access.lastResult.state)
    }

    /** Offline: a signed-in check keeps the play token's expiry on the device; without a network the check lets the player in from it. */
    @Test
    fun signedInPlayerPlaysOfflineUntilTheTokenExpires() = withSdkFromStart {
        signIn()
        val access = (games.accessApi as AccessClientImpl).accessService
        val online = runBlocking { access.checkPlayerAccess("online") }
        assertEquals(AccessState.READY, online.state)
        assertFalse(online.isCached)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = runBlocking { access.checkPlayerAccess("offline") }
        assertEquals("offline: $offline", AccessState.READY, offline.state)
        assertTrue(offline.isCached)
    }

    /** The device has a network but the check can't reach the server: the check falls back to the offline one, and the stored expiry lets the player in. */
    @Test
    fun signedInPlayerWhoseCheckCantReachTheServerPlaysOffline() = withSdkFromStart {
        signIn()
        val access = (games.accessApi as AccessClientImpl).accessService
        assertEquals(AccessState.READY, runBlocking { access.checkPlayerAccess("online") }.state)

        backend.close()
        val unreachable = runBlocking { access.checkPlayerAccess("unreachable") }
        assertEquals("unreachable: $unreachable", AccessState.READY, unreachable.state)
        assertTrue(unreachable.isCached)
    }

    /** The account may play in one game session at a time: this game's session, checked again and again, keeps its access. */
    @Test
    fun repeatedChecksOfOneGameSessionTakeOneSlot() = withSdkFromStart {
        signIn()
        backend.config["maxOnlineSlots"] = 1
        val access = (games.accessApi as AccessClientImpl).accessService
        repeat(3) { assertEquals(AccessState.READY, runBlocking { access.checkPlayerAccess("again") }.state) }
    }

    /** The server takes the player's access away: the next check signs the player out, the game is told, and its next request opens the login. */
    @Test
    fun accessTheServerDeniesSendsThePlayerToTheLogin() = withSdkFromStart {
        signIn()
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        assertTrue("the game got: ${game.answers}", waitFor { game.answers.any { it.startsWith("requestPlayerAccess -> NetflixResult(data=") } })

        backend.session.remove("ownerGuid")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS"))
        assertTrue("the game got: ${game.answers}", waitFor {
            game.answers.any { it == "access event -> PlayerAccessEvent(current=null, previous=PlayerAccessInfo(playerId=profile-1))" }
        })
        assertTrue(waitFor { "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE" in broadcastActions() })
        games.accessApi.requestPlayerAccess { }
        started(game, SdkAuthActivity::class.java)
    }

    /**
     * A player who has not paid, while the game's trial is not open (the stand-in's default): the check refuses play as
     * expired, and the SDK keeps the player signed in and opens its auth flow on the trial-over page.
     */
    @Test
    fun nonMemberWithoutAnOpenTrialIsRefusedPlay() = withSdkFromStart {
        signIn(member = false)
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started(game, SdkAuthActivity::class.java)).setup().get()
        assertTrue("trial-over page", waitFor { auth.supportFragmentManager.fragments.any { it is TrialOverDialogFragment && it.view != null } })
        assertTrue("still signed in", platform.agentRegistry.getAgent(UserAgent::class.java)!!.isUserLoggedIn)
        assertTrue("the game got: ${game.answers}", game.answers.none { it.startsWith("requestPlayerAccess -> NetflixResult(data=") })
    }

    /** Nobody signed in when the game asks: login opens; once the player signs in and picks a profile, the game is told. */
    @Test
    fun playerWhoSignsInLaterReachesTheGame() = withSdkFromStart {
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        var login: Intent? = null
        assertTrue("login opened", waitFor { login = login ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(game).nextStartedActivity; login != null })
        assertEquals(SdkAuthActivity::class.java.name, login?.component?.className)
        assertTrue(game.answers.none { it.startsWith("access event") })

        signIn()
        assertTrue("the game got: ${game.answers}", waitFor { game.answers.any { it.startsWith("access event") } })
        assertEquals("access event -> PlayerAccessEvent(current=PlayerAccessInfo(playerId=profile-1), previous=null)",
            game.answers.last { it.startsWith("access event") })
        assertEquals(AccessState.READY, (games.accessApi as AccessClientImpl).accessService.lastResult.state)
    }
}
