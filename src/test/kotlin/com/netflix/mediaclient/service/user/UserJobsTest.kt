/*
 * Drives the user agent of a platform that SignedInPlatform starts and waits ready for, then
 * checks sign-out, another game's shared sign-out and profile switching against what the backend
 * and the shared NGP store hold afterwards. Each test adds the listener, which records every
 * callback as a short string in events. Callbacks can land after the call that caused them
 * returns, so assertions poll those strings with SignedInPlatform.await. The platform is closed
 * after each test.
 */
package com.netflix.mediaclient.service.user

import backend.currentAccount
import backend.currentProfile
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J7, J5, J16 through the platform's user agent (UserAgentImpl, as NetflixPlatformFactory starts
 * it), signed in with the stand-in's test account: sign out, the shared sign-out check, profiles.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    /**
     * JUnit makes a new instance per test, so this initializer gives every test its own platform,
     * already signed in with the owner profile current, before the test body runs.
     */
    private val sdk = SignedInPlatform().also { it.awaitReady() }
    private val userAgent = sdk.userAgent
    /**
     * Holds entries such as "logout USER_INITIATED" or "profile true"; tests match whole strings
     * or filter on a prefix.
     */
    private val events = mutableListOf<String>()
    private val listener = object : UserStatusListener {
        override fun onLogout(reason: UserAgent.LogoutReason) { events += "logout $reason" }
        override fun onProfileChanged(isSuccess: Boolean) { events += "profile $isSuccess" }
        override fun onProfilesFetched(isSuccess: Boolean) { events += "profiles $isSuccess" }
    }

    /**
     * Closing here lets the next test's instance start a fresh platform.
     */
    @After
    fun close() = sdk.close()

    @Test
    fun j7SignOutTellsTheListenersAndClearsTheStores() {
        assertTrue(userAgent.isUserLoggedIn)
        assertEquals(SignedInPlatform.OWNER_PROFILE, userAgent.currentProfileGuid)
        userAgent.addListener(listener)

        val status = runBlocking { userAgent.logoutUser() }

        assertTrue("logout: $status", status.isSucceeded)
        // The reason in the string must be USER_INITIATED; a sign-out for any other reason would
        // not satisfy the wait.
        SignedInPlatform.await { "logout USER_INITIATED" in events }
        assertFalse(userAgent.isUserLoggedIn)
        assertNull(userAgent.currentProfile)
        assertNull(userAgent.allProfiles)
        assertNull(userAgent.session.sessionStore.token)
        assertNull("the server session ended", sdk.backend.currentAccount())
        val ngpStore = sdk.platform.agentRegistry.ngpStore
        // The safe call lets the check pass whether the SSO blob is gone entirely or only its
        // token is null.
        assertNull("shared SSO token dropped", read { cb -> ngpStore.readSsoStore(cb) }?.ssoToken)
        // The logout blob must exist after a sign-out, so a missing one fails here with a
        // NullPointerException.
        val logout = read<NgpStoreApi.LogoutStoreBlob> { cb -> ngpStore.readLogoutStore(cb) }!!
        assertEquals("the other games are told", sdk.gameAppContext.applicationContext.packageName, logout.writer)
        // A positive time shows that a shared sign-out time was written, not left at zero.
        assertTrue(logout.sharedSignOutTime > 0)
        // The next start's access check signs in from a shared SSO token: none is left, so it asks for login.
        assertEquals(AccessState.SHOW_LOGIN_SCREEN, runBlocking { userAgent.startSsoFlow() }.state)
        assertFalse(userAgent.isUserLoggedIn)
        // Signed out, a second sign-out has nothing to do.
        assertTrue(runBlocking { userAgent.logoutUser() }.isSucceeded)
    }

    @Test
    fun j5AnotherGamesSharedSignOutSignsThisGameOut() {
        // With no logout blob in the store yet, the check reports nothing to act on.
        assertFalse("nothing shared yet", runBlocking { userAgent.performSharedLogoutCheck() })
        // Writes a logout blob as if another package had signed out, with its shared sign-out time
        // equal to its creation time.
        sdk.platform.agentRegistry.ngpStore.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
            writer = "com.example.othergame"
            creationTimeInMs = System.currentTimeMillis()
            sharedSignOutTime = creationTimeInMs
        })
        userAgent.addListener(listener)

        // The check now sees the foreign blob and returns true; it does not sign out by itself, so
        // the request on the next line does that.
        assertTrue(runBlocking { userAgent.performSharedLogoutCheck() })
        assertTrue(runBlocking { userAgent.requestSharedLogout() }.isSucceeded)

        SignedInPlatform.await { "logout SHARED_LOGOUT" in events }
        assertFalse(userAgent.isUserLoggedIn)
    }

    @Test
    fun j16ProfilesAreSwitchedThroughTheUserAgent() {
        val holder = sdk.platform.agentRegistry.getAgent(GameUserManager::class.java)!!
        val told = mutableListOf<String?>()
        holder.addStatusListener(object : GameUserManager.Callback() {
            override fun onProfileChangeComplete(status: Status, profileId: String?, name: String?, signupFlowState: SignupFlowState?) {
                told += profileId
            }
        })
        userAgent.addListener(listener)
        assertEquals(listOf("Player", "Kid", "Locked"), holder.getAllProfiles()!!.map { it.profileName })

        // PIN "0000" is wrong for profile-3; the status must be the very PIN_MISMATCH object, and
        // the owner profile stays current.
        val wrongPin = runBlocking { holder.selectProfile("profile-3", "0000") }
        assertSame(AppHolder.PIN_MISMATCH, wrongPin.status)
        assertEquals(SignedInPlatform.OWNER_PROFILE, userAgent.currentProfileGuid)

        val locked = runBlocking { holder.selectProfile("profile-3", "1234") }
        assertTrue("switch: ${locked.status}", locked.status.isSucceeded)
        assertEquals("profile-3", locked.profileGuid)
        assertEquals("Locked", holder.getCurrentProfile()!!.profileName)
        assertTrue(userAgent.isCurrentProfileActivated())
        assertEquals("the server switched too", "profile-3", sdk.backend.currentProfile()!!.guid)
        SignedInPlatform.await { "profile-3" in told }
        // The failed switch reports false before the successful one reports true, and no other
        // profile callback comes in between.
        assertEquals(listOf("profile false", "profile true"), events.filter { it.startsWith("profile ") })

        // The account's profiles read again from the server keep the one in use.
        assertTrue(runBlocking { userAgent.refreshUser() }.isSucceeded)
        SignedInPlatform.await { "profiles true" in events }
        assertEquals("profile-3", userAgent.currentProfileGuid)

        // Picked without its PIN, a PIN-locked profile stays locked, though the profile picked before it was unlocked.
        userAgent.session.selectProfile(SignedInPlatform.OWNER_PROFILE, ProfileSelectMode.SELECTED)
        assertTrue(userAgent.isCurrentProfileActivated())
        userAgent.session.selectProfile("profile-3", ProfileSelectMode.SELECTED)
        assertFalse(userAgent.isCurrentProfileActivated())
    }

    /**
     * Adapts the store's callback reads to a return value: single() throws unless the callback ran
     * exactly once before request returned. isResponseValid accepts every result, null included.
     */
    private fun <T> read(request: (NgpStoreApi.NgpStoreReadCallback<T>) -> Unit): T? {
        val results = mutableListOf<T?>()
        request(object : NgpStoreApi.NgpStoreReadCallback<T> {
            override fun isResponseValid(result: T?) = true
            override fun onNgpStoreReadDone(result: T?) { results += result }
        })
        return results.single()
    }
}
