/*
 * Provides a fixed empty box 6 dp tall as a lazy list item, leaving a vertical gap between the
 * neighbouring items.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem {
    @Composable
    fun LazyItemScope.item()
    {
        Box(modifier = Modifier.height(6.dp))
    }
}
