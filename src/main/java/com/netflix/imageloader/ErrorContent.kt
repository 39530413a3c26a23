/*
 * Provides an error slot for a Box that draws nothing, whatever throwable it receives.
 */
package com.netflix.imageloader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ErrorContent {
    @Composable
    fun BoxScope.showError(throwable: Throwable) {
    }
}
