/*
 * Supplies the in-game menu with profile, account, device and game data by getting platform agents
 * through NetflixPlatformProvider. A GameUserManager, fetched on first use, backs listing,
 * refreshing, selecting and logging out of profiles. If that manager cannot be obtained, these
 * calls return an unavailable status with empty or null data instead of throwing. The other
 * methods wait for UserAgent or DeviceAuthAgent on every call to build an auto-login token, fetch
 * a localized logo or read a device identifier part. Loading the profile list records the current
 * profile, which clear resets, and the game title is kept after its first non-null read.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.nfgsdk.internal.config.LocalizedLogoRequest
import com.netflix.nfgsdk.internal.graphql.data.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.OperationType
import com.netflix.nfgsdk.internal.webview.WebViewStatus
import com.netflix.nfgsdk.internal.webview.network.AutoLoginToken
import com.netflix.nfgsdk.internal.webview.network.AutoLoginTokenRequest

internal class MenuSettingsRepository : MenuRepository {
    // Profile that was active when the profile list was last loaded
    private var currentProfile: UserProfile? = null

    // Game title is fetched once and then served from here
    private var cachedGameTitle: String? = null

    /**
     * Set by waitForGameUserManager and reused afterwards; it stays null if the wait yields
     * nothing, so the next call waits again.
     */
    private var gameUserManager: GameUserManager? = null

    companion object : LogContext("") {
        const val TAG: String = ""
    }

    /**
     * Returns the stored manager if there is one; otherwise it waits for the agent, stores the
     * result and logs an error when that result is null.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }
        gameUserManager = NetflixPlatformProvider.waitForAgent(
            GameUserManager::class.java,
        )
        if (gameUserManager == null) {
            Log.error("", "")
        }
        return gameUserManager
    }

    override fun clear() {
        currentProfile = null
    }

    override suspend fun getProfilesList(): ProfilesResult =
        waitForGameUserManager()?.let { userManager ->
            currentProfile = userManager.getCurrentProfile()
            // Status stays successful even when getAllProfiles returns null, in which case the
            // list is empty.
            ProfilesResult(
                AppHolder.successStatus,
                userManager
                    .getAllProfiles()
                    ?.toList()
                    ?: emptyList(),
                currentProfile,
            )
        } ?: ProfilesResult(
            AppHolder.unavailable,
            emptyList(),
            null,
        )

    /**
     * Both this and logout map a missing manager to AppHolder.unavailable.
     */
    override suspend fun refreshProfiles(): Status =
        waitForGameUserManager()?.refreshUser() ?: AppHolder.unavailable

    override suspend fun logout(): Status =
        waitForGameUserManager()?.logoutUser() ?: AppHolder.unavailable

    /**
     * Without a UserAgent, no request is sent and the token carries Unknown status and a null
     * value.
     */
    override suspend fun createAutoLoginToken(): AutoLoginToken {
        val userAgent = NetflixPlatformProvider.waitForAgent(
            UserAgent::class.java,
        ) ?: return AutoLoginToken(WebViewStatus.Unknown, null)
        return AutoLoginTokenRequest(
            userAgent,
            OperationType.ACCOUNT_LITE_SESSION_TRANSFER,
        ).execute()
    }

    override fun getGameAppBuildVersion(context: Context): String = AppPackageInfo.getVersionCode(context)

    /**
     * A null version name becomes an empty string.
     */
    override fun getGameAppVersion(context: Context): String = AppPackageInfo.getVersionName(context) ?: ""

    override fun getNgpUserVersion(): String = ""

    override suspend fun getEsn(): String = NetflixPlatformProvider
        .waitForAgent(
            DeviceAuthAgent::class.java,
        )?.let {
            // runCatching turns a failed cast to DeviceAuthAgent2, or a failure reading
            // esnProvider, into null, so the method returns an empty string.
            runCatching { (it as DeviceAuthAgent2).esnProvider.modelPart }.getOrNull()
        }
        ?: ""

    /**
     * Returns null when no UserAgent is available.
     */
    override suspend fun getLocalizedNetflixGamelogo(): String? {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null
        return LocalizedLogoRequest(userAgent.graphQLRepository).execute()
    }

    override suspend fun getCurrentGameTitle(): String? {
        if (cachedGameTitle != null) {
            return cachedGameTitle
        }
        // A missing platform or registry returns null, but a registry without a ConfigAgent throws
        // IllegalArgumentException.
        val agentRegistry = NetflixPlatformProvider
            .netflixPlatform
            ?.agentRegistry ?: return null
        val agentImpl = agentRegistry.getAgent(
            ConfigAgent::class.java,
        ) ?: throw IllegalArgumentException("")
        val configAgentImpl = agentImpl as ConfigAgent
        val gameSummary: GameSummary? = (configAgentImpl as ConfigAgent2).fetchCachedData()
        // A null summary or null title is not cached, so later calls read the config data again.
        if (gameSummary != null) {
            val title = gameSummary.title
            if (title != null) {
                cachedGameTitle = title
                return cachedGameTitle
            }
        }
        return null
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSelectionResult {
        val userManager = waitForGameUserManager()
        return userManager?.let {
            // Only the status of the selection result is kept; the profile returned is read again
            // from the manager after selection.
            val status: Status = it.selectProfile(profileGuid, pin).status
            UserAgent.ProfileSelectionResult(
                status = status,
                profile = it.getCurrentProfile(),
            )
        } ?: UserAgent.ProfileSelectionResult(
            status = AppHolder.unavailable,
            profile = null,
        )
    }
}
