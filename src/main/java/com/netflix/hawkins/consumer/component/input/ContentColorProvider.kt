/*
 * Makes trailing content draw in the field's indicator color by providing it as LocalContentColor,
 * then renders the content through ContentWrapper.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.internal.material3.TextFieldColors

internal class ContentColorProvider(
    internal val colors: TextFieldColors,
    internal val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val content: @Composable () -> Unit
) {

    @Composable
    fun renderContent() {
        // isError is always false here, so the error indicator color is never chosen for this
        // content.
        CompositionLocalProvider(
            LocalContentColor provides
                    colors.indicatorColor(enabled, false, interactionSource).value
        ) { ContentWrapper(content).renderContent() }
    }
}
