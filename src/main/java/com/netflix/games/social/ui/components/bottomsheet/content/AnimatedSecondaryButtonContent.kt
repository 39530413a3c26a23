/*
 * Renders a bottom sheet's secondary action button for an animated block. It takes the text and
 * click handler from the action model, and the enabled, progress, success and after-success states
 * from the bottom sheet actions.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.internal.HawkinsSecondaryAction

internal class AnimatedSecondaryButtonContent(
    private val buttonModel: HawkinsSecondaryAction,
    private val params: BottomSheetActions
) {
    @Composable
    fun AnimatedVisibilityScope.content() = actionButtonWithSuccess(
            text = buttonModel.text,
            type = ButtonVariant.Secondary,
            enabled = params.secondaryActionEnabled,
            inProgress = params.secondaryActionInProgress,
            success = params.secondaryActionSuccess,
            onClick = buttonModel.onClick,
            testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
            modifier = Modifier.fillMaxSize(),
            afterSuccess = params.secondaryActionActionAfterSuccess
    )
}
