/*
 * Keeps at most one CL navigation-level session per AppView, in a map from view to session id.
 * Starting a view first ends any session still open for it. endNavigation ends a view's session
 * normally, and endNavigationLevel can cancel it instead. Ending a view with no open session only
 * logs.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.Log
import android.app.Activity
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import java.util.concurrent.ConcurrentHashMap

/**
 * One CL NavigationLevel session per screen (AppView) while it is shown; ending a level says how
 * the screen's render ended.
 */
class NavigationLoggerImpl : NavigationLogger {
    /**
     * An entry is removed before its session is ended or cancelled, so each session id is closed
     * at most once, even if two ends race.
     */
    private val sessions = ConcurrentHashMap<AppView, Long>()

    override fun startNavigation(activity: Activity, view: AppView) {
        startNavigationLevel(activity, view, null)
    }

    override fun endNavigation(activity: Activity, view: AppView) {
        sessions.remove(view)?.let { Logger.endSession(it) }
    }

    fun startNavigationLevel(activity: Activity, view: AppView, trackingInfo: TrackingInfo?) {
        // Without this, restarting a view that is still open would overwrite the old id, and that
        // session would never be ended.
        sessions.remove(view)?.let { Logger.endSession(it) }
        val sessionId = Logger.startSession(NavigationLevel(view, trackingInfo))
        // A null id from startSession stores nothing, so a later end for this view does nothing.
        if (sessionId != null) sessions[view] = sessionId
        Log.debug(TAG, "navigation level started: $view in ${activity.localClassName}")
    }

    fun endNavigationLevel(
        activity: Activity,
        view: AppView,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean
    ) {
        Log.debug(TAG, "navigation level ended: $view ($reason) in ${activity.localClassName}")
        // The debug line is written even when nothing is open. For example, a second
        // endNavigationLevel for the same view returns here without touching Logger.
        val sessionId = sessions.remove(view) ?: return
        // Cancel or end is chosen by the flag alone; reason only reaches the log.
        if (isCancelNavigationLevelSession) Logger.cancelSession(sessionId) else Logger.endSession(sessionId)
    }

    private companion object {
        const val TAG = "nf_navigation"
    }
}
