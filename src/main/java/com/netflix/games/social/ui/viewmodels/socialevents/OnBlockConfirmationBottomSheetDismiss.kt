package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * When the block confirmation bottom sheet is dismissed
 */
data class OnBlockConfirmationBottomSheetDismiss(
    val endOfFlow: Boolean,
    val uiEventAfterDismiss: UiEvent? = null
) : SocialUiEvent
