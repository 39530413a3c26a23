package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerCardPresented as SocialPlayerCardPresented2
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/**
 * Logs that the report-player card was shown, using the current view as the parent surface. It
 * logs only for a LoadedSocialState; any other result logs nothing.
 */
fun ReportPlayerEffect(
    result: SocialPlayerLoadingResult,
    clEventHandler: ClEventHandler,
    currentAppView: AppView,
) {
    when (result) {
        is LoadedSocialState<*> -> {
            clEventHandler.onClEvent(
                SocialPlayerCardPresented2(
                    socialPlayer = result.player as SocialPlayer,
                    parentView = currentAppView,
                    appView = AppView.reportPlayer,
                )
            )
        }
        else -> {}
    }
}
