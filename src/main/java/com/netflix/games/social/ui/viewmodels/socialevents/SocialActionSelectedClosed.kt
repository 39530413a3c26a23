package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * The social action widget was closed
 *
 * @param parentView which view is presenting the actions
 */
data class SocialActionSelectedClosed(
    val socialPlayer: SocialPlayer,
    val parentView: AppView,
    val appView: AppView
) : SocialEvent2
