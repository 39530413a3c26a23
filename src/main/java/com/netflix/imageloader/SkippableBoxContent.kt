/*
 * Supplies a Box content slot that draws nothing.
 */
package com.netflix.imageloader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object SkippableBoxContent {
    @Composable
    fun BoxScope.content() {
    }
}
