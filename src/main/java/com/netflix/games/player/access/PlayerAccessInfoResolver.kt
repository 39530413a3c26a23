/*
 * Builds a PlayerAccessInfo from the user agent's current profile. A private singleton is reached
 * only through the companion's resolvePlayerAccessInfo.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Create [PlayerAccessInfo] snapshot
 */
class PlayerAccessInfoResolver private constructor() {

    /**
     * Returns null unless a profile exists and the user state is exactly PROFILE_SELECTED. For
     * example, a profile present with state PROFILE_NOT_SELECTED yields null.
     */
    private fun findPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
        val prof: UserProfile? = userAgent.currentProfile
        Log.debug(
            "nf_AccessServiceImpl", "Current user profile: ${prof} " +
                    "userState=${userAgent.userState}"
        )
        if (prof != null && userAgent.userState == UserAgent.UserState.PROFILE_SELECTED) {
            // The snapshot keeps only the profile's ucid.
            val profile = PlayerAccessInfo(prof.ucid)
            Log.debugFormat("nf_AccessServiceImpl", "Returned Netflix user profile: %s", profile)
            return profile
        }

        return null
    }

    companion object {

        /**
         * The constructor is private, so this single instance is the only resolver.
         */
        private val resolver = PlayerAccessInfoResolver()

        fun resolvePlayerAccessInfo(agent: UserAgent): PlayerAccessInfo? {
            return resolver.findPlayerAccessInfo(agent)
        }
    }
}
