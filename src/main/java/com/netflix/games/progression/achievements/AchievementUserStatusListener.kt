/*
 * Listens for user status changes and reruns the agent's refresh on profile changes and logins,
 * each in a coroutine on the agent's IO scope. A profile change refreshes only while availability
 * is UNKNOWN or AVAILABLE, so NOT_AVAILABLE stays until a login. A login first removes stats for
 * profiles no longer on the device. A logout only logs.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.AchievementUiAgentImpl.Companion.TAG
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementAvailability
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

internal class AchievementUserStatusListener(
    private val uiAgent: AchievementUiAgentImpl,
    private val userAgent: UserAgent,
) : UserStatusListener {

    override fun onProfileChanged(isSuccess: Boolean) {
        // Failed profile changes are ignored without logging.
        if (!isSuccess) {
            return
        }
        Log.debug(TAG, "onProfileChange userStatusListener ")
        // NOT_AVAILABLE skips the refresh.
        if (
            uiAgent.uiState.availability == AchievementAvailability.UNKNOWN ||
            uiAgent.uiState.availability == AchievementAvailability.AVAILABLE
        ) {
            uiAgent.launch {
                uiAgent.refreshAndCheckToEnable(userAgent)
            }
        } else {
            Log.debug(
                TAG,
                "skipping refresh onProfileChange, ${uiAgent.uiState.availability == AchievementAvailability.AVAILABLE}",
            )
        }
    }

    override fun onLogin() {
        Log.debug(TAG, "onLogin - initAfterProfileSelection userStatusListener")

        uiAgent.launch {
            // Both calls run in one coroutine, so cleanup finishes before the refresh starts.
            uiAgent.cleanupAchievementsFromOldAccount(userAgent)
            uiAgent.refreshAndCheckToEnable(userAgent)
        }
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        Log.debug(TAG, "onLogout userStatusListener ")
    }
}
