/*
 * Implements the gate's logging on top of the Logger sessions and the QoE navigation logger. Each
 * submission opens a Navigate session for the parental controls modal with a Submit command and
 * closes it at once, either as success or as an ActionFailed carrying the attempt count.
 * Navigation start and end calls are forwarded only when a view is given and the activity is a
 * NetflixActivity; otherwise they do nothing.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationLoggerImpl

internal class PlayerGateClImpl : PlayerGateCl {

    /**
     * On failure, the session is ended with ActionFailed built from the live session. If the
     * logger no longer returns it, the session is cancelled instead, so it never stays open. For
     * example, attempts 3 appends 3 to the failure prefix.
     */
    override fun logSubmitBirthdate(isSuccess: Boolean, location: PlayerGateLocation?, attempts: Int) {
        val startSession = Logger.startSession(
            Navigate(
                AppView.parentalControlsModal,
                null,
                CommandValue.SubmitCommand,
                location?.toTrackingInfo()
            )
        )
        if (isSuccess) {
            Logger.endSession(startSession)
            return
        }
        val session: Session? = Logger.getSession(startSession)
        if (session != null) {
            Logger.endSession(ActionFailed(session, PlayerGateClImpl.failureMessagePrefix + attempts))
        } else {
            Logger.cancelSession(startSession)
        }
    }

    override fun startNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        location: PlayerGateLocation?
    ) {
        val netflixActivity = activity as? NetflixActivity
        // A null view, or an activity that is null or not a NetflixActivity, turns the call into a
        // no-op.
        if (view == null || netflixActivity == null) {
            return
        }
        // A null QoE instance or a null navigationLogger skips logging. A non-null instance must
        // be a NetworkQoeProvider for this cast to hold.
        val navigationLogger: NavigationLoggerImpl? =
            (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger
        navigationLogger?.startNavigationLevel(netflixActivity, view, location?.toTrackingInfo())
    }

    override fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean
    ) {
        val netflixActivity = activity as? NetflixActivity
        // Uses the same guard as startNavigationLevel, so both calls are skipped under the same
        // conditions.
        if (view == null || netflixActivity == null) {
            return
        }
        val navigationLogger: NavigationLoggerImpl? =
            (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger
        navigationLogger?.endNavigationLevel(
            netflixActivity,
            view,
            reason = reason,
            isCancelNavigationLevelSession = isCancelNavigationLevelSession
        )
    }

    companion object {

        /**
         * Prefix of the ActionFailed message; logSubmitBirthdate appends the attempt count to it
         * as text.
         */
        private val failureMessagePrefix: String =
            PlayerGateConfigProviderImpl.decryptString("")
    }
}
