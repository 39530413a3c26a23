/*
 * Holds a composable lambda and calls it unchanged in renderContent.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.runtime.Composable

internal class ContentWrapper(
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun renderContent() {
        content()
    }
}
