package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * What the SDK asks of its screens: the Netflix menu button, the flows that end in a screen
 * (sign-in, profile gate, menu, error pages, achievements) and the social panels.
 */
interface SdkUiApi {
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    fun clearAndResetAllNetflixMenus()

    /** Draws the Netflix menu buttons shown again, for the player now playing. */
    fun refreshAllNetflixMenus()

    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider

    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeShowAchievementsPanelFlow()

    fun showReportPlayerPanel(playerId: String)

    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showInviteSharePanel(linkToShare: String)

    fun startAchievementNotifications()
}
