package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.games.social.ui.models.ReportPlayerData

/** The player confirmed the report sheet with [reportPlayerData]. */
data class ReportPlayerEvent(
    val reportPlayerData: ReportPlayerData
) : SocialUiEvent
