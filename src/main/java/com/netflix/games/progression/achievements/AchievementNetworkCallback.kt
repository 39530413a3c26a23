/*
 * Watches for newly available networks and, for a selected profile, launches the agent's refresh
 * on the agent's coroutine scope. Repeat triggers are limited by the agent's refresh interval, but
 * a refresh always runs while availability is still UNKNOWN. The callback reads and writes the
 * agent's lastNetworkCheckTime, which the agent also resets when it registers this callback.
 */
package com.netflix.games.progression.achievements

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.games.progression.achievements.AchievementUiAgentImpl.Companion.TAG
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementAvailability
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

internal class AchievementNetworkCallback(
    private val uiAgent: AchievementUiAgentImpl,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Log.debug(TAG, "network onAvailable")
        val currentTime: Long = SystemClock.elapsedRealtime()
        // Both values come from elapsedRealtime, so the difference is monotonic milliseconds.
        // Example: last check at 100000 and now 125000 gives 25000, which is over 20000, so a
        // refresh runs.
        val timeElapsed = currentTime - uiAgent.lastNetworkCheckTime
        if (userAgent.currentProfileGuid != null) {
            if (
                uiAgent.uiState.availability == AchievementAvailability.UNKNOWN ||
                timeElapsed > uiAgent.refreshIntervalMs
            ) {
                uiAgent.launch {
                    Log.debug(TAG,"onAvailable: $timeElapsed, sendEventsInBackground")
                    uiAgent.refreshAndCheckToEnable(userAgent)
                }
                // The time is stamped right after launching, not when the refresh finishes, so
                // another onAvailable within 20 s is skipped even while this refresh is still
                // running.
                uiAgent.lastNetworkCheckTime = currentTime
            }
        }
    }
}
