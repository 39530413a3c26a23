package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDefaults

/** Composable content that draws the default container box for the captured state. */
internal class InteractiveShapeLambda(
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: InteractionSource,
    val colors: TextFieldColors,
    val shape: Shape
) : @Composable () -> Unit {
    /**
     * All properties are fixed at construction, so a change in enabled, isError or colors needs a
     * new instance. Focus is read from the interaction source.
     */
    @Composable
    override fun invoke() {
        render()
    }
    @Composable
    fun render() {
        // Only the captured values vary between instances.
        TextFieldDefaults.HawkinsContainerBox(
            enabled,
            isError,
            interactionSource,
            colors,
            shape
        )
    }
}
