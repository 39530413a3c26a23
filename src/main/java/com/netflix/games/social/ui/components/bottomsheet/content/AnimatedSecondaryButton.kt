package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.internal.HawkinsSecondaryAction

/**
 * Unlike AnimatedSecondaryButtonContent, this wraps the button in a Layout whose policy writes the
 * button's measured size into size.
 */
internal class AnimatedSecondaryButton(
    private val buttonModel: HawkinsSecondaryAction,
    private val params: BottomSheetActions,
    private val size: MutableState<IntSize>
) {
    @Composable
    fun AnimatedVisibilityScope.content() = Layout(content = {
        BottomSheetContent.actionButtonWithSuccess(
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
    }, measurePolicy = remember { MeasuredSizePolicy(size) })
}
