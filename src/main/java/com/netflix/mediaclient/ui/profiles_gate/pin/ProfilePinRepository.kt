/*
 * Selects a profile through GameUserManager and returns the resulting status together with the
 * profile that is current afterward.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent

class ProfilePinRepository : IProfilePinRepository {

    override suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult {

        // Suspends until the platform supplies the agent; a null result yields AGENT_UNAVAILABLE
        // with no profile.
        val userManager: GameUserManager? = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        val status: Status
        return userManager?.run {
            // A null guid is sent as an empty string, while the pin is passed on as given, null
            // included.
            status = selectProfile(profileGuid ?: "", pin).status
            UserAgent.SelectProfileResult(status, getCurrentProfile())
        } ?: run {
            Log.error(TAG, "")
            UserAgent.SelectProfileResult(AppHolder.AGENT_UNAVAILABLE, null)
        }
    }
    companion object {
        const val TAG = ""
    }
}
