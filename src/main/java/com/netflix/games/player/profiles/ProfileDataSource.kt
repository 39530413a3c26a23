/*
 * Reads the game's current profile from the user agent and stores a preferred language on it. A
 * profile is given only in the LOGGED_IN or PROFILE_SELECTED state: as a LegacyCurrentProfile when
 * both gamer values exist, otherwise as a CurrentProfile whose legacy getters answer -9.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.Session2

/**
 * The profile now playing, read from the user agent: its player id (ucid), name and avatar, and
 * its legacy gamer values when it carries them. No selected profile answers -3.
 */
internal class ProfileDataSource(
    private val netflixPlatform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val gameSessionAgent: Session2,
    private val configAgent: ConfigAgent,
    private val clLogger: ClLogger,
    override val logger: Logger,
    override val tag: String = TAG
) : ProfileStore, LoggingContext {

    override val currentProfile: NetflixResult<CurrentProfile>
        get() {
            val profile = userAgent.currentProfile
            // The user session reports a chosen profile whose gamer tokens are in as LOGGED_IN.
            if (profile == null || userAgent.userState !in setOf(UserAgent.UserState.LOGGED_IN, UserAgent.UserState.PROFILE_SELECTED)) {
                // A null profile and any other user state both give -3, so callers cannot tell
                // them apart.
                return NetflixResult.withError(-3, "no profile selected")
            }
            // Read once into locals so the null check and the use see the same values.
            val gamerProfileId = profile.gamerProfileId
            val gamerAccessToken = profile.gamerAccessToken
            if (gamerProfileId == null || gamerAccessToken == null) {
                // Either value missing, for example a token without a gamer profile id, gives the
                // plain profile.
                return NetflixResult.withData(CurrentProfile(profile.ucid, profile.profileName, profile.avatarUrl))
            }
            return NetflixResult.withData(
                LegacyCurrentProfile(
                    profile.ucid,
                    profile.profileName,
                    profile.avatarUrl,
                    LegacyProfileFields(
                        NetflixResult.withData(gamerAccessToken),
                        NetflixResult.withData(gamerProfileId)
                    )
                )
            )
        }

    override fun setPreferredLanguage(preferredLanguage: String) {
        // Without a current profile the language is dropped with no log; otherwise it is only set
        // on the profile object here.
        val profile = userAgent.currentProfile ?: return
        logInfo("preferred language of the current profile: $preferredLanguage")
        profile.gamePreferredLanguage = preferredLanguage
    }

    private companion object {
        const val TAG = "ProfileDataSource"
    }
}
