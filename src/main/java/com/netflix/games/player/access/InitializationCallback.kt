/*
 * Turns the outcome of platform initialization into a Status that resumes the suspended caller:
 * onInitialized resumes with AppHolder.status, and onInitializationFailed resumes with the failure
 * status it receives. On success it first stores the SessionAgent on the owner. Then, once per
 * owner, it seeds lastAccessEvent, notifies registered listeners, tags the crash reporter with the
 * player id and subscribes to user status changes.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.ServiceLocator
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.android.app.Status
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.UserCrashReporter
import com.netflix.nfgsdk.internal.session.SessionAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback for NetflixPlatform initialization
 */
internal class InitializationCallback(
    private val owner: AccessServiceImpl,
    private val continuation: Continuation<Status>
): AgentCallback {
    override fun onInitialized(userAgent: UserAgent) {
        Log.info("nf_AccessServiceImpl", "onInitialized")
        val className = SessionAgent::class.java

        // Throws IllegalStateException when the service locator has no SessionAgent, so neither
        // the steps below nor the resume are reached.
        owner.gameSession = (owner.netflixPlatform.serviceLocator as ServiceLocator)[className] as SessionAgent?
            ?: throw IllegalStateException("GameSession wasn't initialized.")

        if (owner.needsSdkStateInit) {
            Log.error("nf_AccessServiceImpl", "Initializing SDK state")
            // The flag is cleared before the work, so a later onInitialized skips this block and
            // the UserStatusListenerImpl is not added twice.
            owner.needsSdkStateInit = false
            val info = PlayerAccessInfoResolver.resolvePlayerAccessInfo(owner.userAgent
            )
            val current = owner.lastAccessEvent.current
            owner.lastAccessEvent =
                PlayerAccessEvent(info, current)
            // Handlers the game registered before this first check get the event now; later ones
            // get it when they register.
            if (info != null) owner.launch(Dispatchers.Main) { owner.eventManager.listeners.forEach { it.onPlayerAccessChanged(owner.lastAccessEvent) } }
            val crashReporter = CrashReporterProvider.getReporter()
            val currentPlayerId: String? = owner.userAgent.getCurrentPlayerId()
            (crashReporter as UserCrashReporter).setPlayerId(currentPlayerId)
            owner.userAgent.addListener(UserStatusListenerImpl(owner))
        }

        // Reached only after the optional block above, so the caller resumes with gameSession
        // already set.
        continuation.resume(AppHolder.status)
    }

    override fun onInitializationFailed(status : Status) {
        Log.info("nf_AccessServiceImpl", "onInitializationFailed")
        continuation.resume(status)
    }
}
