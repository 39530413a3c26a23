package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws one type of server element, either as a composable or as items of a lazy list.
 */
interface ElementRenderer<T : ServerElement> {
    @Composable
    fun render(renderer: Renderer, rendererContext: RendererContext, element: T, modifier: Modifier)

    fun addListItems(
        renderer: Renderer,
        rendererContext: RendererContext,
        element: T,
        listScope: LazyListScope,
        modifier: Modifier,
    ): RenderResult
}
