/*
 * Renders a list item section inside a lazy item by handing it to the ComponentFactory instance
 * with a plain Modifier, with no renderer or context involved.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.ComponentFactory
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class SectionItemContent(
    val serverElement: ServerElementSectionData.ListItemSectionData,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        ComponentFactory.get().renderElement(
            serverElement = serverElement,
            modifier = Modifier
        )
    }
}
