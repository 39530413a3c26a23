/*
 * Renders one entity from a list, chosen by index, inside a lazy item, and wraps the renderer's
 * output in a Box with the stored modifier.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

class EntityItemContent(
    val entities: List<ServerElementEntityData>,
    val modifier: Modifier,
    val renderer: Renderer,
    val context: RendererContext,
) {
    @Composable
    fun LazyItemScope.renderEntityItem(
        index: Int,
    ) {
        // The index must lie within entities, or the list lookup throws.
        val entity = entities[index]
        Box(
            modifier = modifier
        ) {
            renderer.renderElement(
                context,
                entity
            )
        }
    }
}
