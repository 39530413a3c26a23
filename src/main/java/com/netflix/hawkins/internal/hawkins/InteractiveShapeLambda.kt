package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDefaults

/** Composable content that draws the default container box for the captured state. */
internal class InteractiveShapeLambda(
    val enabled: Boolean,
    val focused: Boolean,
    val interactionSource: InteractionSource,
    val colors: TextFieldColors,
    val shape: Shape
) : @Composable () -> Unit {
    /**
     * All properties are fixed at construction, so a change in enabled, focused or colors needs a
     * new instance.
     */
    @Composable
    override fun invoke() {
        render()
    }
    @Composable
    fun render() {
        // Only the captured values vary between instances; focused fills the error slot.
        TextFieldDefaults.HawkinsContainerBox(
            enabled,
            focused,
            interactionSource,
            colors,
            shape
        )
    }
}
