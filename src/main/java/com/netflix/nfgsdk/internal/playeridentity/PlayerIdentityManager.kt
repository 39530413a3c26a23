package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.Session2

/**
 * Keeps the identity of the player who plays now (the chosen profile and its player id) in step
 * with the user agent; the games/social agent starts it (AgentInitLambda) and [IdentityListener]
 * follows sign-in, profile switches and sign-out.
 */
internal class PlayerIdentityManager(val context: Context) {
    lateinit var userAgent: UserAgent
    var session: Session2? = null
    val identityStore: PlayerIdentityStore = PlayerIdentityStore(DefaultClLogger())
    var statusProvider: IdentityUpdater? = null
    var listener: IdentityListener? = null

    /** The chosen profile's guid; null while nobody is signed in or no profile is chosen. */
    @Volatile
    var profileGuid: String? = null
        private set

    /** The current player's id, as the user agent last gave it. */
    @Volatile
    var currentPlayerId: String? = null
        private set

    /** Takes [guid] as the chosen profile; [changed] tells a switch from the start's first read. */
    fun applyProfile(guid: String, changed: Boolean) {
        if (changed || profileGuid == null) {
            Log.debug(TAG, "applyProfile changed=$changed")
        }
        profileGuid = guid
    }

    /** A user is signed in ([reason] says where from): takes its chosen profile. */
    fun applyLoggedInUser(userAgent: UserAgent, reason: String) {
        Log.debug(TAG, "applyLoggedInUser $reason")
        userAgent.currentProfileGuid?.let { applyProfile(it, false) }
    }

    /** Reads the current player again; a signed-out user leaves no player. */
    fun refresh() {
        if (!::userAgent.isInitialized) return
        if (userAgent.isUserLoggedIn) {
            profileGuid = userAgent.currentProfileGuid
            currentPlayerId = userAgent.getCurrentPlayerId()
        } else {
            profileGuid = null
            currentPlayerId = null
        }
        Log.debug(TAG, "refresh session=${statusProvider?.sessionId}")
    }

    private companion object {
        const val TAG = "nf_PlayerIdentity"
    }
}
