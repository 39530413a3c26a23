/*
 * Checks PlayerAccessInfoResolver.resolvePlayerAccessInfo against user agents and profiles built
 * as dynamic proxies that answer each method by its name alone. The three cases change one input
 * at a time, and only a selected state with a profile gives info.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The player info an access result carries exists only for a selected profile. */
@RunWith(RobolectricTestRunner::class)
class PlayerAccessInfoResolverTest {

    /**
     * The handler ignores the arguments and returns answer(name). A method left unanswered returns
     * null, and a primitive return type would then throw on unboxing.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name)
        } as T

    /**
     * Kotlin reads currentProfile and userState through these getter names. Any other call gets
     * null.
     */
    private fun agent(profile: UserProfile?, state: UserAgent.UserState): UserAgent = fake { name ->
        when (name) {
            "getCurrentProfile" -> profile
            "getUserState" -> state
            else -> null
        }
    }

    @Test
    fun onlyASelectedProfileGivesPlayerInfo() {
        val profile: UserProfile = fake { name -> if (name == "getUcid") "ucid-1" else null }
        val resolve = { a: UserAgent -> PlayerAccessInfoResolver.resolvePlayerAccessInfo(a) }

        // A selected profile gives info carrying that profile's ucid, "ucid-1".
        assertEquals(PlayerAccessInfo("ucid-1"), resolve(agent(profile, UserAgent.UserState.PROFILE_SELECTED)))
        // The same profile gives null while it is not selected.
        assertNull(resolve(agent(profile, UserAgent.UserState.PROFILE_NOT_SELECTED)))
        // A selected state gives null when there is no current profile.
        assertNull(resolve(agent(null, UserAgent.UserState.PROFILE_SELECTED)))
    }
}
