/*
 * Reacts to user-agent callbacks by keeping the access service current. It updates the crash
 * reporter's player id, resets Netflix menus, and rewrites the service's lastResult. On logout and
 * on user change it then launches UserStateChangeLambda on the main thread. The other callbacks
 * only record state and do not notify.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.UserCrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener for user status changes.
 */
internal class UserStatusListenerImpl(private val accessService: AccessServiceImpl) : UserStatusListener {

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        // The cast throws ClassCastException if the provider returns any other reporter type. The
        // same holds in onUserStatusChanged and onProfilesFetched.
        val crashReporter = CrashReporterProvider.getReporter() as UserCrashReporter
        crashReporter.setPlayerId(accessService.userAgent.getCurrentPlayerId())

        // Reset all menus
        try {
            accessService.gameAppContext.menuController.clearAndResetAllNetflixMenus()
        } catch (t: Throwable) {
            Log.errorWithThrowableFormat(
                "nf_AccessServiceImpl",
                t,
                "Failed hideNetflixMenu!"
            )
        }

        val reason = logoutReason.name
        // lastResult is set before the main-thread launch, so it is already in place when the
        // lambda runs. The logout reason's enum name is stored in the result.
        accessService.lastResult = CheckAccessResult(
            AccessState.SHOW_LOGIN_SCREEN,
            AppHolder.OK,
            reason,
            null
        )
        val dbgMsg = "OnLogout " + logoutReason
        Log.info(
            "nf_AccessServiceImpl",
            "sendSdkReady send onPlayerAccessChanged - reason=" + dbgMsg
        )
        accessService.launch(Dispatchers.Main) { UserStateChangeLambda(accessService).invoke() }

    }

    override fun onUserStatusChanged() {
        val crashReporter = CrashReporterProvider.getReporter() as UserCrashReporter
        crashReporter.setPlayerId(accessService.userAgent.getCurrentPlayerId())
        var state: AccessState? = null
        // Maps the user state to an access state. For example, PROFILE_NOT_SELECTED maps to
        // SHOW_PROFILE_GATE, and any state other than the two named ones falls to
        // SHOW_LOGIN_SCREEN.
        when (accessService.userAgent.userState) {
            UserAgent.UserState.PROFILE_SELECTED -> {
                state = AccessState.PLAYER_ACCESS_OK
            }
            UserAgent.UserState.PROFILE_NOT_SELECTED -> {
                state = AccessState.SHOW_PROFILE_GATE
            }
            else -> {
                state = AccessState.SHOW_LOGIN_SCREEN
            }
        }
        // Only records the result, with no event sent.
        accessService.lastResult = CheckAccessResult(state, AppHolder.OK, null, null)
    }

    override fun onProfileChanged(success: Boolean) {
        // Menus are reset only on a successful profile change, and failures are logged, not
        // rethrown.
        if (success) {
            try {
                accessService.gameAppContext.menuController.clearAndResetAllNetflixMenus()
            } catch (t: Throwable) {
                Log.errorWithThrowableFormat(
                    "nf_AccessServiceImpl",
                    t,
                    "Failed resetAllNetflixMenus!"
                )
            }
        }
    }

    override fun onProfilesFetched(success: Boolean) {
        // The player id is refreshed only after a successful fetch.
        if (success) {
            val crashReporter = CrashReporterProvider.getReporter() as UserCrashReporter
            crashReporter.setPlayerId(accessService.userAgent.getCurrentPlayerId())
        }
    }

    override fun onUserChanged() {
        Log.debug("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        // Runs in the service's own coroutine scope, so checkPlayerAccess can suspend without
        // blocking the listener thread.
        accessService.launch {
            accessService.checkPlayerAccess("onProfileReadyToUse")
            val dbgMsg = "onProfileReadyToUse"
            Log.info(
                "nf_AccessServiceImpl",
                "sendSdkReady send onPlayerAccessChanged - reason=" + dbgMsg
            )
            // Launched only after the awaited access check returns, so the main-thread
            // notification follows the new check.
            accessService.launch(Dispatchers.Main) { UserStateChangeLambda(accessService).invoke() }
        }
    }

}
