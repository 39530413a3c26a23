/*
 * Report chosen from a player's drop-down, with the view that hosted it.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer

data class OnDropDownReportPlayerClick(
    val socialPlayer: SocialPlayer,
    val parentView: AppView
) : SocialUiEvent
