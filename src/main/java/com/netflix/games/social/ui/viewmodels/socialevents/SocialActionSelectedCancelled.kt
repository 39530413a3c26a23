package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Unlike SocialActionSelected, parentView here is non-null, and it keeps the generated toString.
 */
data class SocialActionSelectedCancelled(
    val socialPlayer: SocialPlayer,
    val parentView: AppView,
    val appView: AppView
) : SocialEvent2
