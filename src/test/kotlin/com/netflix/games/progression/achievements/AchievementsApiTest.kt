/*
 * Runs AchievementsApiImpl on a signed-in platform and checks what its backend records under
 * "profile/achievement" keys. It also checks what the unlock popup's data source returns. Before
 * each unlock, connectivity is set through Robolectric's ConnectivityManager shadow. The callback
 * API is turned into blocking results with call, and await polls until a condition on the backend
 * or a collected flow holds. The popup's data source sits on a new AchievementUiAgentImpl that is
 * wired by hand to the platform's user agent and GraphQL repository.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.GamesLogger
import backend.BackendStandIn
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource as PopupDataSource
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J17: the game's unlocks reach the backend and the unlock popup lists them once (an offline unlock: AchievementPopupJobTest). */
@RunWith(RobolectricTestRunner::class)
class AchievementsApiTest {
    /**
     * Built first, because the achievements API below needs its platform. awaitReady runs only
     * after that API exists.
     */
    private val sdk = SignedInPlatform()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // As NetflixSdkImpl.createAchievementsApi builds it.
    private val achievements: AchievementsApi =
        AchievementsApiImpl(AchievementsDataSource(context, sdk.platform, GamesLogger()), GamesLogger()).also { sdk.awaitReady() }

    @After
    fun close() = sdk.close()

    /**
     * Keys have the form "profile-1/first_win", the profile and the achievement name.
     */
    private val unlockedOnServer get() = sdk.backend.records("unlockedAchievements").keys

    /**
     * Blocks until the callback fires. The result's error is null on success.
     */
    private fun unlock(name: String) = call<NetflixResult<Unit>> { done -> achievements.unlockAchievement(name) { done(it) } }

    /**
     * Replaces the active network's capabilities. Without INTERNET, the device counts as offline.
     */
    private fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @Test
    fun anUnlockReachesTheServerAndThePopupListsItUntilShown() {
        online(true)
        assertNull(unlock("first_win").error)
        assertEquals(setOf("profile-1/first_win"), unlockedOnServer)

        // The popup's data source on what the achievements UI agent holds (AchievementUiAgentImpl.doInit).
        val userAgent = sdk.platform.agentRegistry.getAgentOfType(UserAgent::class.java)!!
        val popup = PopupDataSource(AchievementUiAgentImpl(context).also {
            it.userAgent = userAgent
            // Gives the UI agent the user agent's repository, so the popup's queries reach the
            // same backend as the unlocks.
            it.networkClient.graphQLRepository = (userAgent as AgentBase).graphQLRepository
        })
        // first_win is listed because it is unlocked and not yet notified.
        assertEquals(listOf("first_win"), runBlocking { popup.loadAchievements() }.map { it.id })
        runBlocking { popup.markNotified(listOf("first_win")) }
        // After markNotified, the list is empty, so each unlock is listed once.
        assertEquals(emptyList<Any>(), runBlocking { popup.loadAchievements() })
        // Awaited because the read mark reaches the backend after markNotified returns.
        await { sdk.backend.records("readAchievements").containsKey("profile-1/first_win") }
    }

    /** The count the menu shows follows the unlocks: an unlock raises the unlocked count while the total stays. */
    @Test
    fun theCountFollowsTheUnlocks() {
        online(true)
        unlock("first_win")
        val userAgent = sdk.platform.agentRegistry.getAgentOfType(UserAgent::class.java)!!
        val repo = PopupDataSource(AchievementUiAgentImpl(context).also {
            it.userAgent = userAgent
            it.networkClient.graphQLRepository = (userAgent as AgentBase).graphQLRepository
        })
        // The collector runs on an IO thread while the test thread reads, hence a thread-safe
        // list.
        val counts = CopyOnWriteArrayList<AchievementCount>()
        val watching = CoroutineScope(Dispatchers.IO).launch { repo.getAchievementCount().collect { counts += it } }
        // One of three achievements is unlocked. After "collector", the count becomes 2 of 3 with
        // the total unchanged.
        await { counts.lastOrNull() == AchievementCount(1, 3) }
        unlock("collector")
        await { counts.lastOrNull() == AchievementCount(2, 3) }
        // Stops the collection so the scope does not outlive the test.
        watching.cancel()
    }

    /** The device is online but the server can't be reached: the game hears it is a network error. */
    @Test
    fun anUnlockThatCantReachTheServerGetsTheNetworkError() {
        online(true)
        unlock("first_win")
        // The device still reports INTERNET, so the failure comes from the unreachable server
        // rather than from being offline.
        sdk.backend.close()
        assertEquals(AchievementError.ERROR_NETWORK.code, unlock("collector").error?.code)
    }

    /** While its unlock is sent, the achievement is kept as awaiting the server (a later sync sends it should no answer come). */
    @Test
    fun anUnlockAwaitsTheServerWhileItIsSent() {
        online(true)
        var stored: AchievementStatus? = null
        // The handler reads the stored state while the request is in flight, then throws so the
        // request gets no answer.
        sdk.backend.register("unlockAchievements") { _, _ ->
            stored = runBlocking { AchievementDatabase(context).getEntries(SignedInPlatform.OWNER_PROFILE, listOf("collector")) }.single().state
            throw BackendStandIn.GraphQLError("no answer")
        }
        unlock("collector")
        // The state captured mid-request is the awaiting one.
        assertEquals(AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK, stored)
    }

    @Test
    fun anUnknownAchievementGetsItsError() {
        online(true)
        assertEquals(AchievementError.ERROR_UNKNOWN_ACHIEVEMENT.code, unlock("no_such_achievement").error!!.code)
    }
}
