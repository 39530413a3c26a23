/*
 * Renders a bottom sheet's secondary action button inside an animated block and wraps it in a
 * custom layout so that its measured size is written into shared state. The button's text and
 * click handler come from the action model. Its enabled, in-progress, success and after-success
 * values come from the bottom sheet actions.
 */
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

internal class AnimatedSecondaryButton(
    private val buttonModel: HawkinsSecondaryAction,
    private val params: BottomSheetActions,
    private val size: MutableState<IntSize>
) {
    @Composable
    fun AnimatedVisibilityScope.content() = Layout(content = {
        actionButtonWithSuccess(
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
    }, measurePolicy = remember { MeasuredSizePolicy(size) })
}
