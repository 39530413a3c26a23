package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.internal.HawkinsSecondaryAction

/**
 * Same button as AnimatedSecondaryButton, but without the measuring Layout, so no size is
 * recorded. fillMaxSize takes all space the parent allows; both share one test tag.
 */
internal class AnimatedSecondaryButtonContent(
    private val buttonModel: HawkinsSecondaryAction,
    private val params: BottomSheetActions
) {
    @Composable
    fun AnimatedVisibilityScope.content() = BottomSheetContent.actionButtonWithSuccess(
            text = buttonModel.text,
            variant = ButtonVariant.Secondary,
            enabled = params.secondaryActionEnabled,
            showProgress = params.secondaryActionInProgress,
            showCheckmark = params.secondaryActionSuccess,
            onClick = buttonModel.onClick,
            testTag = "test_tag_socials_bottom_sheet_secondary",
            modifier = Modifier.fillMaxSize(),
            onProgressEnd = params.secondaryActionAfterSuccess
    )
}
