/*
 * Dismiss event data: an endOfFlow flag and an optional follow-up event.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnReportConfirmationBottomSheetDismiss(
    val endOfFlow: Boolean,
    val uiEventAfterDismiss: SocialUiEvent? = null,
) : SocialUiEvent
