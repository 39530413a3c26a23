/*
 * Selects a profile by GUID through a chain of checks, each returning a failure status early. The
 * profile must be in the session list with a gamer token, the MSL agent must hold its user ID
 * token, the session must hold a user token, and a PIN-locked profile needs a matching stored PIN.
 * On success it flushes logging, stores the GUID as the session token, updates profile and locale,
 * and marks it selected; every exit notifies listeners through reportError.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils2

/**
 * Tags and message texts used only in the log calls below.
 */
private val logTag = StringDecryptor.Tex("")
private val pinNotLockedMessage = StringDecryptor.Tex("")
private val missingGamerTokenMessage = StringDecryptor.Tex("")
private val pinMismatchMessage = StringDecryptor.Tex("")
private val setGuidMessage = StringDecryptor.Tex("")
private val missingCodeMessage = StringDecryptor.Tex("")
private val nullGuidMessage = StringDecryptor.Tex("")
private val profileNotFoundMessage = StringDecryptor.Tex("")
private val startMessage = StringDecryptor.Tex("")
private val loggingTag = StringDecryptor.Tex("")
private val languageMessage = StringDecryptor.Tex("")
private val profileSetMessage = StringDecryptor.Tex("")
private val lockFailedMessage = StringDecryptor.Tex("")
private val pinAcceptedMessage = StringDecryptor.Tex("")
private val flushingMessage = StringDecryptor.Tex("")
private val profileTag = StringDecryptor.Tex("")

internal suspend fun selectProfile(
                                   profileGuid: String?,
                                   host: UserAgentImpl,
                                   profilePin: String?,
): Status {
        Log.error(logTag, startMessage + profileGuid)

        val profile = with(host.session) {
            // An empty GUID skips the search, leaving profile null; otherwise the first profile
            // with an equal GUID is taken.
            profiles?.takeIf { !StringUtils2.isEmpty(profileGuid) }?.find { profileGuid == it.profileGuid }
        }

        if (profile == null) {
            Log.error(logTag, profileNotFoundMessage + profileGuid)
            return host.reportError(AppHolder.PROFILE_NOT_FOUND, null)
        }

        // Narrows profileGuid to non-null for the token and lock calls below.
        if (profileGuid == null) {
            Log.error(logTag, nullGuidMessage)
            return host.reportError(AppHolder.PROFILE_NOT_FOUND, null)
        }

        if (profile.gamerAccessToken == null) {
            Log.error(logTag, missingGamerTokenMessage + profileGuid)
            return host.reportError(AppHolder.GAMER_TOKEN_MISSING, null)
        }

        // A null agent or no user ID token for this GUID both count as a failed lock.
        if ((host.mslAgent.value as MslAppbootAgent?)?.hasUserIdToken(profileGuid) != true) {
            Log.error(logTag, lockFailedMessage + profileGuid)
            return host.reportError(AppHolder.LOCK_FAILED, null)
        }

        val msl = host.session
        val authCode = msl.sessionStore.userToken
        // An empty session user token is reported as PROFILE_NOT_FOUND.
        if (StringUtils2.isEmpty(authCode)) {
            Log.error(logTag, missingCodeMessage + authCode)
            return host.reportError(AppHolder.PROFILE_NOT_FOUND, null)
        }

        // The stored PIN for this GUID must exist and equal profilePin exactly, so a null stored
        // PIN fails even when profilePin is null.
        if (profile.isProfilePinLocked) {
            val selectedProfilePin = with(msl) {
                if (profile.isProfilePinLocked) profileStore.pins[profile.profileGuid] else null
            }
            if (selectedProfilePin != null && selectedProfilePin == profilePin) {
                Log.debug(logTag, pinAcceptedMessage)
            } else {
                Log.error(logTag, pinMismatchMessage)
                return host.reportError(AppHolder.PIN_MISMATCH, null)
            }
        } else {
            Log.debug(logTag, pinNotLockedMessage)
        }

        val logging = host.loggingAgent.value as LoggingAgent2
        Log.debug(loggingTag, flushingMessage)
        // Reading the session throws if it was never initialized.
        logging.session
        // Flushing comes before the session token changes below.
        Logger.flush()

        with(host.session) {
            sessionStore.setToken(profileGuid)

            Log.debugFormat(profileTag, setGuidMessage, profileGuid)
            updateProfile(profile)
            Log.debugFormat(profileTag, languageMessage, profile.primaryLanguage)
            LanguageSettings.getLocaleManager(context).applyLocale(profile.primaryLanguage)
            currentProfile = profile
            Log.debugFormat(profileTag, profileSetMessage, profile)
            // A PIN-locked profile is recorded as UNLOCKED, since its PIN passed above; others as
            // SELECTED.
            selectProfile(profile.profileGuid, if (profile.isProfilePinLocked) ProfileSelectMode.UNLOCKED else ProfileSelectMode.SELECTED)
        }
        // Success also goes through reportError, so listeners hear a succeeded status.
        return host.reportError(AppHolder.SUCCESS, null)
    }

/** Tells the user's listeners how the profile selection ended and gives back its [status]. */
private fun UserAgentImpl.reportError(status: Status, profile: UserProfile?): Status {
    // Listeners receive only status.isSucceeded, then the same status returns to the caller.
    notifyProfileChanged(status.isSucceeded)
    return status
}
