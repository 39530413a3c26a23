/*
 * Draws the success checkmark and, on entering composition, turns it from -90 degrees to upright.
 * It then reports completion through onFinished after a further 500 ms pause.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

internal class SuccessIconContent(
    private val iconStyle: IconSize,
    private val onFinished: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.renderSuccessIcon() {
        // The rotation starts a quarter turn back, and remember keeps the same Animatable across
        // recompositions.
        val rotationState = remember { Animatable(-90f) }
        // Keyed on Unit, the effect runs once each time this content enters composition. Leaving
        // composition cancels it, and IconResetCoroutine still calls onFinished in that case.
        LaunchedEffect(Unit) {
            IconResetCoroutine(rotationState, onFinished).run()
        }
        HawkinsIconComponent(
            icon = HawkinsIcon.CircleCheckmarkIcon,
            contentDescription = stringResource(R.string.social_action_success_content_description),
            size = iconStyle,
            color = Token.Color.SurfaceSystemSuccess,
            modifier = Modifier
                .rotate(degrees = rotationState.value),
        )
    }
}
