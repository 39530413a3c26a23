package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsUtils

/**
 * Base of the user agent's sign-in and sign-up steps (password/OAuth2 login, SSO sign-in, sign-up
 * steps): each ends with the account and its profiles the server sent, which [syncUserAndProfiles]
 * makes the session's signed-in user, MSL user and profiles, and keeps in the preferences that
 * UserAgentImpl.initialize reads them back from.
 */
open class MslUserHandler(
    val userAgent: UserAgentImpl,
    val mslAgent: MslAgent?,
    val logger: ClLogger
) {
    /** The user agent the step runs for. */
    val agent: UserAgentImpl get() = userAgent

    /** The step's name, put in front of its log lines. */
    val name: String get() = javaClass.simpleName

    /** Keeps the SSO token other games on the device share (cleared when the server refuses it). */
    val ssoManager: UserSsoManager by lazy { UserSsoManager(userAgent.baseContext, userAgent.getHost()) }

    fun syncUserAndProfiles(accountProfiles: AccountProfiles): Status {
        val user = accountProfiles.primaryProfile
        if (user == null || accountProfiles.profiles.isEmpty()) {
            Log.error(StringDecryptor.Tex(""), name + StringDecryptor.Tex("") + accountProfiles)
            return AppHolder.PROFILE_MISSING_DATA
        }
        val session = userAgent.session
        // The signed-in user is the MSL user from now on
        session.sessionStore.setToken(user.userGuid)
        session.currentUser = user
        session.profiles = accountProfiles.profiles.toMutableList<UserProfile>()
        session.currentProfile = null
        session.profileUnlocked = false
        PrefsUtils.putString(userAgent.baseContext, StringDecryptor.Tex(""), user.toString())
        ProfileHandleUtils.saveProfiles(userAgent.baseContext, session.profiles)
        PrefsUtils.commit2(userAgent.baseContext)
        Log.debug(StringDecryptor.Tex(""), name + StringDecryptor.Tex("") + accountProfiles.accountId)
        return AppHolder.OK
    }
}
