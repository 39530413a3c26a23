/*
 * Draws the small lock icon inside a box. Its tint is the container color that the text field
 * color provider picks for the enabled flag, the pressed state and the interaction source.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.internal.material3.TextFieldColors

internal class PinIconContent(
    private val colorProvider: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val pressed: MutableState<Boolean>,
) {
    @Composable
    fun renderIcon() {
        Box {
            Icon(
                painter = painterResource(HawkinsIcon.LockIcon.smallRes),
                contentDescription = null,
                tint = colorProvider.containerColor(enabled, pressed.value, interactionSource).value,
            )
        }
    }
}
