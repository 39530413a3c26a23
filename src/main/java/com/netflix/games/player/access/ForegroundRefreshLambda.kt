/*
 * Runs when the app comes to the foreground. It first asks the ConfigAgent to refresh with a
 * FOREGROUND reason, then re-runs the player access check. For some states only, it passes the
 * fresh result to the owner's handling so that the Netflix UI appears.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgentImpl
import com.netflix.mediaclient.service.config.ConfigRefreshReason
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.android.app.AppHolder

internal class ForegroundRefreshLambda internal constructor(val owner: AccessServiceImpl) {

    suspend fun invoke() {
        Log.debug("nf_AccessServiceImpl", "refreshPlatformConfigOnForeground")
        val configAgent: ConfigAgent? = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(ConfigAgent::class.java) as ConfigAgent?
        (configAgent!! as ConfigAgentImpl).handleEvent(ConfigRefreshReason.FOREGROUND)
        val accessResult = owner.checkPlayerAccess("app_foregrounded")
        val state: AccessState = accessResult.state
        // True when the Netflix activity that was most recently stopped is one of the owner's
        // blocking activities.
        val isBlocking = AccessServiceImpl.blockingActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
        // States 3 and 4 show the UI only after a blocking activity; state 7 also on the account hold statuses
        val showUi = when (state.ordinal) {
            // For example, state ordinal 3 with a last stopped activity outside blockingActivities
            // gives false, so nothing is shown.
            3, 4 -> isBlocking
            7 -> isBlocking
                    || accessResult.status == AppHolder.errorStateAccountHold
                    || accessResult.status == AppHolder.accountHoldResID
            else -> false
        }
        if (showUi) {
            Log.debug("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
            owner.handleCheckAccessResult(accessResult, false)
        }
    }


}
