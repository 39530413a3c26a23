/*
 * Turns SDK UI requests into either menu-button operations or activity launches. Menu-button calls
 * all go to one GameMenuButtonManager. Each suspend complete…Flow method hands a launcher lambda
 * to NetflixActivityResultHolder.waitForNetflixActivityResult, along with a key from
 * NetflixActivitySessionKeyGenerator, and passes the requestId it receives to the started
 * activity. Most status-based error flows end in completeErrorActivityForStatusFlow, which packs
 * the Status into a Bundle for SdkErrorActivity. The profile gate flow uses a per-reason Mutex map
 * to drop overlapping calls, and the achievement notifier is created at most once per instance.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.errors.SdkErrorFragment
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievement.ui.impl.AchievementPopupHost
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.util.Collections
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL
) : SdkUiApi {

    /**
     * Activities are started from this context whenever no caller Activity is supplied, which is
     * every flow except completeShowHomeMenuFlow with a non-null activity.
     */
    private val context: Context = gameAppContext.context

    /**
     * The cast requires the application context to be an Application, or construction fails with
     * ClassCastException. Every menu-button method and getGamesMenuButtonInfoProvider share this
     * one manager instance.
     */
    private val menuButtonManager = GameMenuButtonManager(sdkUILogger, context.applicationContext as Application)
    /**
     * Stays null until startAchievementNotifications finds an ActivityTracker. Nothing in this
     * class sets it back to null.
     */
    private var achievementNotifier: AchievementPopupHost? = null

    // Per-reason Mutex: the first completeShowProfileGateFlow call for a reason enters the flow,
    // concurrent calls for the same reason skip with a log line.
    private val gateMutexes = Collections.synchronizedMap(mutableMapOf<ProfileGateReason, Mutex>())

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> =
        menuButtonManager.hide(activity)

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> = menuButtonManager.show(userAgent, activity, location)

    /**
     * Calls clearAll and then reset on the same manager, in that order.
     */
    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    override fun refreshAllNetflixMenus() {
        menuButtonManager.refreshAll()
    }

    /**
     * Returns the manager itself, so the info provider sees the same state that show, hide and
     * refresh change.
     */
    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider = menuButtonManager

    /**
     * The launch source depends on the caller. A non-null activity starts the menu from that
     * Activity with false as the third argument; a null activity starts it from the stored context
     * with true.
     */
    override suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType) {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.xorDecode(""))
        ) { requestId ->
            if (activity != null) {
                MenuActivity.startMenuSettingsActivity(activity, type, false, requestId)
            } else {
                MenuActivity.startMenuSettingsActivity(context, type, true, requestId)
            }
        }
    }

    /**
     * Logs the status code at error level, then shows the same error screen as the other
     * status-based flows.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.error(
            SdkUICLImpl.xorDecode(""),
            "${SdkUICLImpl.xorDecode("")}${status.statusCode()}"
        )
        // Just like onSdkInitFailed, handle the same way.
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Every status-driven error path ends here, so changing the extras keys or values affects all
     * of them.
     */
    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.debug(
            SdkUICLImpl.xorDecode(""),
            "${SdkUICLImpl.xorDecode("")}$status"
        )
        // The Bundle is built before the launch, so the lambda only captures finished extras. It
        // holds the numeric status code, the retryable flag and the message. Bundle.putString
        // accepts a null message.
        val extras = Bundle().apply {
            putInt(
                SdkErrorFragment.statusCodeKey,
                status.statusCode().value
            )
            putBoolean(
                SdkErrorFragment.statusFlagKey,
                status.isRetryable
            )
            putString(
                SdkErrorFragment.messageKey,
                status.message
            )
        }
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.xorDecode(""))
        ) { requestId ->
            SdkErrorActivity.startSdkErrorActivity(
                context, extras, requestId
            )
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.xorDecode(""))
        ) { requestId ->
            SdkAuthActivity.startSdkAuthActivity(context, requestId)
        }
    }

    /**
     * Example: if two coroutines call this with the same reason, the first tryLock succeeds and
     * starts the auth activity. The second tryLock fails, so that call logs and returns at once
     * without waiting for the first. A call with a different reason gets its own Mutex and
     * proceeds.
     */
    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        // Drop duplicate if the gate is already being shown.
        val mutex = gateMutexes.getOrPut(reason) { Mutex() }
        if (!mutex.tryLock()) {
            Log.info(SdkUICLImpl.xorDecode(""), "${SdkUICLImpl.xorDecode("")}$reason${SdkUICLImpl.xorDecode("")}")
            return
        }
        Log.info(SdkUICLImpl.xorDecode(""), SdkUICLImpl.xorDecode(""))
        // The finally block runs even if the wait throws or the coroutine is cancelled. Without it
        // the Mutex would stay locked and every later gate request for that reason would be
        // dropped.
        try {
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.xorDecode(""))
            ) { requestId ->
                SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason, requestId)
            }
        } finally {
            mutex.unlock()
            // Removing the entry after unlocking means the next call for this reason creates a
            // fresh Mutex. The map therefore only holds reasons whose gate is currently showing.
            gateMutexes.remove(reason)
        }
    }

    /**
     * Logs the status at debug level and then reuses the common error-screen flow.
     */
    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.debug(
            SdkUICLImpl.xorDecode(""),
            "${SdkUICLImpl.xorDecode("")}$status"
        )
        // Just like onSdkInitFailed, handle the same way.
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Goes straight to the common error screen without any logging.
     */
    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * The error log carries no status detail; the status itself goes on to the error screen.
     */
    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.error(
            SdkUICLImpl.xorDecode(""),
            SdkUICLImpl.xorDecode("")
        )
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.debug(
            SdkUICLImpl.xorDecode(""),
            "${SdkUICLImpl.xorDecode("")}$status"
        )
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Takes no argument. The Status comes from AppHolder.appUpdateRequired, so the error screen
     * shows whatever that value holds when this is called.
     */
    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.debug(SdkUICLImpl.xorDecode(""), SdkUICLImpl.xorDecode(""))
        val status = AppHolder.appUpdateRequired
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Always launches from the stored context, with null as the second argument and true as the
     * third.
     */
    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.xorDecode(""))
        ) { requestId ->
            AchievementsActivity.startAchievementsActivity(context, null, true, requestId)
        }
    }

    /**
     * All three player panels use the gameSocialInGamePlayerCard AppView.
     * SocialConstants.useWebView() chooses between the web-view activity and InGameSocialActivity
     * with a matching WorkflowType.
     */
    override fun showReportPlayerPanel(playerId: String) {
        val appView: AppView = AppView.gameSocialInGamePlayerCard
        if (SocialConstants.useWebView()) {
            SocialWebViewActivity.launchReportPlayer(context, playerId)
        } else {
            InGameSocialActivity.launch(
                context,
                playerId,
                appView,
                InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION,
                true
            )
        }
    }

    /**
     * Same branch structure as showReportPlayerPanel, with the SOCIAL_PLAYER workflow or the
     * web-view player-action entry.
     */
    override fun showSocialPlayerPanel(playerId: String) {
        val appView: AppView = AppView.gameSocialInGamePlayerCard
        if (SocialConstants.useWebView()) {
            SocialWebViewActivity.launchPlayerAction(context, playerId)
        } else {
            InGameSocialActivity.launch(
                context,
                playerId,
                appView,
                InGameSocialActivity.WorkflowType.SOCIAL_PLAYER,
                true
            )
        }
    }

    /**
     * Same branch structure again, with the BLOCK_CONFIRMATION workflow or the web-view block
     * entry.
     */
    override fun showBlockPlayerPanel(playerId: String) {
        val appView: AppView = AppView.gameSocialInGamePlayerCard
        if (SocialConstants.useWebView()) {
            SocialWebViewActivity.launchBlockPlayer(context, playerId)
        } else {
            InGameSocialActivity.launch(
                context,
                playerId,
                appView,
                InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION,
                true
            )
        }
    }

    override fun showInviteSharePanel(linkToShare: String) {
        throw NotImplementedError(SdkUICLImpl.xorDecode(""))
    }

    /** Creates the achievement notifier once the platform's activity tracker is available. */
    override fun startAchievementNotifications() {
        // If the platform, its agent registry or its activity tracker is null, the method returns
        // silently without creating anything. A later call can try again.
        val platformProvider: NetflixPlatformProvider = NetflixPlatformProvider
        val platform: NetflixPlatform? = platformProvider.getNetflixPlatform()
        if (platform != null) {
            val serviceRegistry: AgentRegistry? = platform.agentRegistry
            if (serviceRegistry != null) {
                val activityTracker: ActivityTracker? = serviceRegistry.activityTracker
                if (activityTracker != null) {
                    // A repeat call after a successful creation only logs, so there is never more
                    // than one popup host per SdkUiImpl.
                    if (achievementNotifier == null) {
                        // The host gets the current game-play session id when it is created. The
                        // context combines Dispatchers.IO with a SupervisorJob, so a failing child
                        // coroutine does not cancel its siblings, plus a CoroutineName.
                        achievementNotifier = AchievementPopupHost(
                            activityTracker,
                            platformProvider.getGamePlaySessionId(),
                            context,
                            Dispatchers.IO.plus(SupervisorJob()).plus(CoroutineName(SdkUICLImpl.xorDecode("")))
                        )
                    } else {
                        Log.info(
                            SdkUICLImpl.xorDecode(""),
                            SdkUICLImpl.xorDecode("")
                        )
                    }
                }
            }
        }
    }

    companion object
}
