/*
 * Chosen online visibility setting, sent as a VisibilityEvent with no parent view.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.games.social.ui.models.OnlineVisibilitySetting

data class SelectVisibility(
    val onlineVisibilitySetting: OnlineVisibilitySetting
) : VisibilityEvent
