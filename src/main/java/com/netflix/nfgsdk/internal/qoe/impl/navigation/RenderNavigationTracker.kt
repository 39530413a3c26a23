package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Times one screen's render as a CL RenderNavigationLevel session: the activity starts it, and
 * [endSession] ends it with how the render ended.
 */
class RenderNavigationTracker {
    @Volatile
    var currentSession: RenderNavigationLevel? = null

    fun endSession(reason: RenderCompletionReason) {
        val session = currentSession ?: return
        currentSession = null
        session.completionReason = reason.name
        Logger.endSession(session.id)
    }

    companion object {
        const val logTag = "nf_render_navigation"
    }
}
